/*
 * Shows one AC report entry on a map: the route driven between the entry's start and reach times,
 * with start and end markers and a bottom sheet of departure and arrival text. onCreate reads the
 * AcDetailItem, vehicle id and number from the intent and copies the item's times into the
 * inherited calendarFrom and calendarTo. When the map is ready, loadTripData formats those
 * calendars, requests the encoded path, decodes it into alPath and calls drawPath. Earlier markers
 * and the polyline are kept as opaque handles, so a reload can remove them before drawing again.
 */
package welratec.trakzee.reports.ac

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import app.map.DateFormatter
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import app.ui.binding.FuelUsageDetailMapBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.maps.android.PolyUtil as PolylineDecoder
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.network.ApiResponse

class AcDetailMapActivity :
    BaseMapActivity<FuelUsageDetailMapBinding>(
        FuelUsageDetailMapBinding::inflate
    ) {

    /**
     * Replaced in full on each successful response; an empty list makes drawPath draw nothing.
     */
    private lateinit var alPath: ArrayList<LatLng>
    private lateinit var acDetailItem: AcDetailItem
    private lateinit var bsTrip: BottomSheetBehavior<*>
    private var vehicleId: Int = 0
    private var vehicleNo: String? = null

    private var bitmapHelper: MarkerIconHelper? = null
    /**
     * These handles come from the base class's add methods; they are only ever passed back to
     * removeMarker or removeOverlay.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline : Any? = null

    override fun getLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeAsUp()
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        // Hideable lets the sheet be swiped fully off screen, not just down to its peek height.
        bsTrip.isHideable = true

        alPath = ArrayList()
        bitmapHelper = MarkerIconHelper(this)
        intent?.let {
            // The cast throws when the extra is absent, so callers must put an AcDetailItem under
            // acDetailData.
            acDetailItem = it.getSerializableExtra("acDetailData") as AcDetailItem
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")
            // These two calendars bound the path request; an entry starting at 10:00 and reaching
            // at 10:45 fetches only that 45-minute route.
            calendarFrom.timeInMillis = acDetailItem.startMillis
            calendarTo.timeInMillis = acDetailItem.reachMillis
        }
        // The !! throws when no vehicleNo extra was passed, so callers must always supply it.
        setActionBarTitleText(vehicleNo!!)
    }

    override fun onMapReady() {
        binding.panelBottomSheet.root.post { measurePanel() }
        // When isLocationEnabled is false no request is made and the map stays without a route.
        if (isLocationEnabled) {
            loadTripData()
        }
    }

    private fun measurePanel() {
        val panelHeight = binding.panelBottomSheet.peekLayout.height
    }


    private fun loadTripData() {

        // Both bounds are sent as text in the same pattern, built from the calendars set in
        // onCreate.
        val fromDate = DateFormatter.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            calendarFrom.time
        )
        val toDate = DateFormatter.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            calendarTo.time
        )

        Log.e("DATE"," Trip Detail Map fromDate :${fromDate}\n toDate${toDate}")

        // Clearing before the request means a repeated load never leaves the previous route's
        // markers or line on the map.
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        pathPolyline?.let { removeOverlay(it) }

        toggleProgress(true)

        apiService.getPathData(sessionManager.userId, vehicleId,
            fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<PathDataModel>>(this) {
                override fun handleSuccess(response: ApiResponse<PathDataModel>) {
                    // PolyUtil.decode turns the encoded polyline string into LatLng points; the
                    // cast relies on the returned list being an ArrayList.
                    alPath = PolylineDecoder.decode(response.data?.pathData) as ArrayList<LatLng>

                    // Each line joins a time and a location with a single space.
                    binding.panelBottomSheet.tvStartLocation.text = response.data?.startInfo?.departTime + " " + response.data?.startInfo?.location
                    binding.panelBottomSheet.tvEndLocation.text = response.data?.endInfo?.reachedTime + " " + response.data?.endInfo?.location

                    drawPath()

                    // Posting waits for layout so peekLayout has a measured height; reading it at
                    // once could give 0 and collapse the sheet out of view.
                    binding.panelBottomSheet.peekLayout.post {
                        bsTrip.peekHeight =
                            binding.panelBottomSheet.peekLayout.height
                        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                }
            })
    }

    private fun drawPath() {
        // An empty path skips the polyline, the markers and the camera move.
        if (alPath.size > 0) {

            pathPolyline = addPolyline2(Color.BLUE, 6, alPath)

            try {
                // The start marker goes on the first point and the end marker on the last, so for
                // a one-point path both sit on the same spot.
                startMarker = addMarkerWithIcon(alPath[0], bitmapHelper?.createStoppageIcon("start")!!, 0.0f, 1.0f, 0.0f)
                endMarker = addMarkerWithIcon(alPath[alPath.size - 1], bitmapHelper?.createStoppageIcon("end")!!, 0.0f, 1.0f, 0.0f)

                // The camera is fitted to every path point only after both markers are placed.
                boundCamera(150,alPath,true)
            }catch (e :Exception){
                e.printStackTrace()
            }

        }
    }


}
