package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import app.dashboard2.AddObjectViewModel
import app.nav.sensor.ObjectSensorNavigation
import welratec.trakzee.models.AnalogCalibrationData
import welratec.trakzee.models.PortSpecification

/**
 * The object's sensors (the form's "sensors" tile): one row per port of the device model whose
 * sensor has its screen here, the fuel sensor (port allocation 3). A row makes that port the view
 * model's portSpec, taken from the object's ports or added to them, and opens its calibration.
 */
class ObjectSensorFragment : Fragment() {

    private val viewModel: AddObjectViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext())
        rows.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        for (item in viewModel.portSpecificationItems) {
            val allocation = item.selectedPortAllocationDataEntity ?: continue
            if (allocation.portAllocationId != 3) continue
            val row = TextView(requireContext())
            row.text = "${item.propertyName} (${allocation.portName})"
            row.setPadding(padding, padding, padding, padding)
            row.setOnClickListener {
                val port = viewModel.editObject.alPortSpecification.firstOrNull { it.portAllocationId == 3 && it.portName == allocation.portName }
                    ?: PortSpecification().also {
                        it.portAllocationId = 3
                        it.portName = allocation.portName
                        it.propertyName = item.propertyName
                        it.propertyCategory = item.propertyCategory
                        viewModel.editObject.alPortSpecification.add(it)
                    }
                if (port.analogCalibrationData == null) port.analogCalibrationData = AnalogCalibrationData()
                viewModel.portSpec = port
                findNavController().navigate(ObjectSensorNavigation.Companion.toFuelCalibrationFragment())
            }
            rows.addView(row)
        }
        // Opaque, so the object form's general panel under the nav host does not show through.
        return ScrollView(requireContext()).apply {
            setBackgroundColor(MaterialColors.getColor(rows, android.R.attr.colorBackground))
            addView(rows)
        }
    }
}
