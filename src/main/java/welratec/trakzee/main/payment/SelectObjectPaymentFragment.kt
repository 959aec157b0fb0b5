/*
 * Shows the vehicles from the shared PaymentViewModel's paymentVehicle result as checkboxes built
 * in code. On OK it writes the checked vehicles into paymentVehicleSelect and pops itself off the
 * navigation stack. The view model is scoped to the activity, which is how the form that opened
 * this screen sees the choice. The vehicle list is requested only when none has been loaded yet.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.map2.Result
import app.payment2.PaymentViewModel
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PaymentVehicleSelect

/**
 * The vehicles to pay for (getPaymentVehicle): the prepaid and offline forms open it from their
 * vehicle field and read the choice back from PaymentViewModel.paymentVehicleSelect, whose
 * duration stays as the form set it.
 */
class SelectObjectPaymentFragment : Fragment() {
    private lateinit var viewModel: PaymentViewModel
    /**
     * Pairs each checkbox with the vehicle it stands for; select reads the checked states from
     * here.
     */
    private val boxes = ArrayList<Pair<CheckBox, PaymentVehicleItem.VehicleDetail>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val done = Button(requireContext()).apply { text = getString(R.string.ok) }
        done.setOnClickListener { select() }
        viewModel.paymentVehicle.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // The views and the pairs are both cleared on each success, so a reloaded list
                // replaces the old one rather than adding to it. Results other than success leave
                // the list unchanged.
                list.removeAllViews()
                boxes.clear()
                result.data.vehicleList.orEmpty().forEach { vehicle ->
                    val box = CheckBox(requireContext()).apply { text = vehicle.vehicleNo }
                    list.addView(box)
                    boxes.add(box to vehicle)
                }
            }
        }
        // A new observer receives the current value at once, so a list loaded earlier is drawn
        // without a second request.
        if (viewModel.paymentVehicle.value == null) viewModel.loadPaymentDetails("", "", "")
        return ScrollView(requireContext()).apply {
            addView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(list)
                addView(done)
            })
        }
    }

    private fun select() {
        val chosen = boxes.filter { it.first.isChecked }.map { it.second.vehicleId }
        val select = viewModel.paymentVehicleSelect.value ?: PaymentVehicleSelect()
        // Checked ids 12 and 15 give vehicleId "12,15" and totalNoVehicle "2"; with nothing
        // checked these become "" and "0". The existing select object is updated in place, so its
        // other fields keep their values.
        select.vehicleId = chosen.joinToString(",")
        select.totalNoVehicle = chosen.size.toString()
        viewModel.paymentVehicleSelect.value = select
        NavHostFragment.findNavController(this).popBackStack()
    }
}
