/*
 * Lists the user's vehicles with a parking switch for each one and highlights the ids passed as
 * violationObjectId. setupView builds the adapter, marks those ids and then loads the list.
 * Turning a switch posts setParking for that single vehicle. Only on success does it update the
 * bean and store the adapter's parking vehicle ids in the session.
 */
package parking

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ParkingListAdapter
import app.filter.BaseBindingFragment
import app.map.NetworkUtil
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.ui.binding.FragmentParkingMapBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.network.ApiResponse

/**
 * Parking mode of the user's vehicles (ReportActivity screen "008800", reached from the
 * parking-violation alarm's "view on map"): the vehicles from getParkingMapObjectData with their
 * parking switch; the violating ones (argument violationObjectId) blink at the top. A switch sends
 * setParking for that vehicle and keeps the parkingObjectIds setting in step.
 */
class ParkingFragment : BaseBindingFragment<FragmentParkingMapBinding>(FragmentParkingMapBinding::inflate),
    ParkingListAdapter.OnParkingActionListener {

    /**
     * Assigned in setupView before loadVehicles runs, so the callbacks always find it set.
     */
    private lateinit var adapter: ParkingListAdapter

    override fun getReportKey(): String = "parking"

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.parking_mode))
        adapter = ParkingListAdapter(requireContext(), this)
        binding.objectRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.objectRecycler.adapter = adapter
        // The int array is turned into an ArrayList of the same ids; when the argument is missing,
        // nothing is marked.
        arguments?.getIntArray("violationObjectId")?.let { adapter.setSelectedVehicleIds(ArrayList(it.toList())) }
        loadVehicles()
    }

    private fun loadVehicles() {
        // Without a network the dialog is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            NetworkUtil.showNoInternetDialog(requireActivity())
            return
        }
        remote.getParkingMapObjectData(
            sessionManager.userId, sessionManager.fcmToken, "Open", "008800", "Overview", sessionManager.subAction, 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ParkingObjectBean>>>(this) {
                override fun handleSuccess(apiResponse: ApiResponse<ArrayList<ParkingObjectBean>>) {
                    // A null list is shown as empty; the second argument is passed as an empty
                    // string.
                    adapter.updateItems(apiResponse.data ?: arrayListOf(), "")
                }
            })
    }

    override fun onParkingClick(position: Int, bean: ParkingObjectBean) {}

    /** Parking on sends the vehicle's id with mode 1, off with mode 0 (the request of SingleVehicleActivity's parking button). */
    override fun onParkingToggle(position: Int, bean: ParkingObjectBean, isChecked: Boolean) {
        // The request carries a one-element array that holds just this vehicle.
        val vehicleData = JsonArray()
        vehicleData.add(
            ParkingRequestFactory.toFormBody(
                "vehicle_id" to bean.vehicleId, "lng" to 0, "lat" to 0, "parking_mode" to if (isChecked) 1 else 0
            )
        )
        remote.setParking(
            ParkingRequestFactory.toFormBody(
                "fcm_key" to sessionManager.fcmToken, "project_id" to sessionManager.selectedProjectId, "vehicle_data" to vehicleData
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(apiResponse: ApiResponse<JsonObject>) {
                    // These run only in handleSuccess, so a failed request leaves both the bean
                    // and the stored ids as they were.
                    bean.isParkingOnOff = isChecked
                    sessionManager.setParkingObjectIds(adapter.getParkingVehicleIds())
                }
            })
    }
}
