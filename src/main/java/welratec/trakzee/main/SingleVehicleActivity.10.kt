package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.GeofenceViewModel
import app.filter.VehicleTooltipView
import app.map.AppUtils
import app.map.MarkerIconHelper
import app.map.NetworkUtil
import app.map2.BaseMapActivity
import app.ui.binding.SingleVehicleBinding
import app.widgets.WidgetAdapter
import app.widgets.WidgetTooltipAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import dialog.ConnectivityMonitor
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import osm.OsmMarker
import playback.PlaybackTask
import singlevehicle.TooltipViewModel
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.WidgetTooltipData

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(),
    VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener, View.OnClickListener, WidgetAdapter.OnWidgetClickListener,WidgetTooltipAdapter.OnTooltipWidgetClickListener {

    fun setDisplayIndex(displayIndex: Int) {
        this.displayIndex = displayIndex
    }

    /**
     * Acts only when the closed tooltip belongs to the vehicle shown here. It then drops the old
     * marker, switches to the bean's vehicle and draws a fresh marker. A bean without vehicleInfo
     * returns from onClose with no change.
     */
    override fun onClose(tooltipBean: TooltipBean?) {
        tooltipBean?.let { bean ->
            try {
                val vehicle = bean.vehicleInfo ?: return
                VTSApplication.getApp().vehicleTooltipView?.let { tooltipView ->
                    if (tooltipView.getVehicleId() == vehicleId) {
                        // Set back to true so the next showVehicleTooltips call resets playback
                        // for the newly selected vehicle.
                        firstUpdate = true
                        vehicleMarker?.let {
                            removeMarker(it)
                            vehicleMarker = null
                        }
                        vehicleId = vehicle.vehicleId
                        VTSApplication.getApp().vehicleTooltipView?.clearAll()
                        selectedTooltip2 = bean
                        addVehicleMarker()
                        title = vehicle.vehicleName
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

    private lateinit var imageHelper: MarkerIconHelper

    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private var displayIndex = 0
    private var selectedIndex = 0
    private var countdownCallback: ConnectivityMonitor? = null
    private var lastDataReceivedMillis: Long = 0L
    private var selectedTooltip2: TooltipBean? = null
    private var mapLoaded = false
    private var countTooltip = 0
    private var disposable: PlaybackTask? = null

    private var playbackItem: TripWisePlaybackItem? = null
    private var primaryOverlay: Any? = null
    private var addressCache = Hashtable<Long, String>()
    private var followVehicle = false
    private var vehicleStatus = ""
    private var vehicleId = 0
    private var vehicleMarker: Any? = null
    private var currentPosition: LatLng? = null
    private var isRefreshing = false
    private var currentLatLng3: LatLng? = null
    private var firstUpdate = true
    private var selectedTimeMillis: Long? = null
    private var vehicleNumber: String? = null
    private var selectedTooltip: TooltipBean? = null
    private var cameraPadding = 0
    private var hasLoadedTrips = false
    private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>
    private var circleList: ArrayList<Any> = ArrayList()

    private lateinit var mTooltipViewModel: TooltipViewModel

    private var menuItems: ArrayList<Any> = arrayListOf()
    private var polylineOverlay: Any? = null

    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Scroll the tooltip content back to the top once the sheet collapses
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollTooltip.scrollTo(0, 0)
            }
        }
    }

    fun stopPlayback() {
        disposable?.cancel()
    }

    override fun onMapReady() {

        // The listeners and observers are registered only while hasLoadedTrips is false. The
        // trip-wise check below runs on every map-ready call.
        if (!hasLoadedTrips) {
            setOnVehicleClickListener {
                binding.layPlaybackStoppage.root.visibility = View.GONE

                isAnimating = true

                refreshVehicleMarkers()

                // The progress dialog stays up until both a tooltip bean and a start position
                // exist.
                if( getTooltipBean()!= null && getStartPosition() != null) {
                    hideProgressDialog()
                    isVehicleSelected = true
                }
            }

            setPlaybackCallback { _, model ->

                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)

                // The panel is shown with every additional-info section hidden first, so a
                // previous event's extras never carry over. An unrecognised type leaves the
                // previous texts in place.
                binding.layPlaybackStoppage.root.visibility = View.VISIBLE
                binding.layPlaybackStoppage.layAdditionalInfo.root.visibility = View.GONE
                binding.layPlaybackStoppage.additionalInfoHeader.visibility = View.GONE
                binding.layPlaybackStoppage.additionalInfoLabel.visibility = View.GONE
                binding.layPlaybackStoppage.additionalInfoValue.visibility = View.GONE
                binding.layPlaybackStoppage.additionalInfoFooter.visibility = View.GONE

                when (model.type) {
                    "typeStop" -> {
                        val titleText = "${getString(R.string.stoppage)} - "
                        binding.layPlaybackStoppage.tvStartTime.text = model.stopItem.arrivalTime
                        binding.layPlaybackStoppage.tvEndTime.text = model.stopItem.departureTime
                        binding.layPlaybackStoppage.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.color_highlight))
                        binding.layPlaybackStoppage.tvTitle.text = titleText
                        binding.layPlaybackStoppage.tvDuration.text = model.stopItem.totalDuration
                        binding.layPlaybackStoppage.tvLocation.text = model.stopItem.location
                        drawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.color_highlight))
                        binding.layPlaybackStoppage.tvNumber.background = it }
                        binding.layPlaybackStoppage.tvNumber.text = model.stopItem.stopNo
                    }

                    "typeIdle" -> {
                        val titleText = "${getString(R.string.idle)} - "
                        binding.layPlaybackStoppage.tvStartTime.text = model.idleItem.startDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = model.idleItem.endDateTime
                        binding.layPlaybackStoppage.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.idle))
                        binding.layPlaybackStoppage.tvTitle.text = titleText
                        binding.layPlaybackStoppage.tvDuration.text = model.idleItem.duration
                        binding.layPlaybackStoppage.tvLocation.text = model.idleItem.location
                        drawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.idle))
                            binding.layPlaybackStoppage.tvNumber.background = it }
                        binding.layPlaybackStoppage.tvNumber.text = model.idleItem.idleNo
                    }

                    "typeInactive" -> {
                        val titleText = "${getString(R.string.inactive)} - "
                        binding.layPlaybackStoppage.tvStartTime.text = model.inactiveItem.activeDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = model.inactiveItem.inactiveDateTime
                        binding.layPlaybackStoppage.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.color_highlight))
                        binding.layPlaybackStoppage.tvTitle.text = titleText
                        binding.layPlaybackStoppage.tvDuration.text = model.inactiveItem.duration
                        binding.layPlaybackStoppage.tvLocation.text = model.inactiveItem.activeLocation
                        drawable?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.color_highlight))
                            binding.layPlaybackStoppage.tvNumber.background = it }
                        binding.layPlaybackStoppage.tvNumber.text = model.inactiveItem.inactiveNo
                    }

                }
            }

            followVehicle = false
            centerOnLocation = false

            binding.panelMapButtons.btnMapAction.setOnClickListener(this)

            setFragmentPadding(
                0,
                resources.getDimension(R.dimen.multiple_map_scale_top_margin).toInt(),
                0,
                0
            )

            ViewModelProvider(this)[GeofenceViewModel::class.java].geofenceLiveData.observe(this) { list -> onGeofenceListReceived(list) }


            loadGeofences()

            setOnLocationListener {
                setEndLatLng(it)

                // While loading, the marker is moved to the last known position on the main
                // thread. Otherwise only the camera-follow state changes.
                if (this.isLoading()) {

                    getVehicleObject()?.let { obj ->
                        getLastPosition()?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                updateMarkerCoroutine(obj, it)
                            }
                        }
                    }

                } else {

                    if (centerOnLocation) {
                        setLocationFollowing(true)

                            binding.panelMapButtons.ivLocation.setImageResource(
                                R.drawable.ic_single_vehicle_location
                            )
                    }
                }
            }

            setOnMapClickListener {

                isVehicleSelected = false

                // On OSM the vehicle marker is taken off the map when the map is tapped. Other
                // providers keep it.
                if ((VTSApplication.getApp()).mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    val marker = getVehicleObject() as? OsmMarker
                    marker?.takeIf { it.isOnMap }?.removeFromMap()
                }

                binding.layPlaybackStoppage.root.visibility = View.GONE
            }

            mTooltipViewModel.getTooltipLiveData().observe(this) { onTooltipResponse(it) }
            mTooltipViewModel.getJobDetailLiveData().observe(this) { onJobDetailResponse(it) }
            mTooltipViewModel.getCommandResultLiveData().observe(this) { onCommandResponse(it) }

        }

        // Trip-wise playback loads only when the session enables it, and the result is kept in
        // mapLoaded.
        mapLoaded = sessionManager.isTripWiseEnabled

        if (mapLoaded) {
            loadTripWisePlayback()
        }

    }

    override fun onWidgetClick(widgetData: WidgetTooltipData) {

        val intent = when {
            // Negative ids are local widgets rather than server categories: -1 opens the engine
            // parameters and -2 opens TPMS.
            widgetData.categoryId == -1 -> {
                setFeature("tooltip_detail_widget", "tooltip_engine_parameter_detail")
                Intent(this, OBDParameterActivity::class.java).apply {
                    putExtra("ObdParameterItem", selectedTooltip2)
                    putExtra("ObdParameterTitle", AppUtils.getLocalizedString("2032", widgetData.label))
                }
            }
            widgetData.categoryId == -2 -> {
                val tpmsIntent = Intent(this, TPMSActivity::class.java)
                    tpmsIntent.putExtra("vehicleId", vehicleId)
                startActivity(tpmsIntent)
                setFeature("tooltip_detail_widget", "tooltip_tpms_detail")
                // Returns early because the TPMS activity has already been started, which skips
                // the shared startActivity below.
                return
            }
            else -> {
                val featureName = when (widgetData.categoryId) {
                    65 -> "tooltip_driving_behaviour_detail"
                    66 -> "tooltip_object_information_detail"
                    67 -> "tooltip_alert_info_detail"
                    69 -> "tooltip_live_job_summary_detail"
                    71 -> "tooltip_gps_device_parameter_detail"
                    72 -> "tooltip_network_parameter_detail"
                    89 -> "tooltip_gps_information_detail"
                    100 -> "tooltip_toll_tax_detail"
                    103 -> "tooltip_driver_information"
                    else -> null
                }
                featureName?.let { setFeature("tooltip_detail_widget", it) }
                Intent(this, TooltipWidgetDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", widgetData)
                    putExtra("vehicle_id", vehicleId)
                    putExtra("vehicle_number", vehicleNumber)
                    // imeiNo is added only when a tooltip with vehicle info has been selected.
                    selectedTooltip2?.vehicleInfo?.let { putExtra("imeiNo", it.imeiNo) }
                }
            }
        }
        startActivity(intent)
    }

    fun setFollowVehicle(follow: Boolean) {
        followVehicle = follow
    }

    override fun onGpsStatusChanged(isGpsEnabled: Boolean) {
        // Monitoring starts only when GPS is off and a network is available.
        if (!isGpsEnabled && NetworkUtil.isNetworkAvailable(this)) {
            countdownCallback?.startMonitoring()
        }
    }




    fun refreshRoute() {
        // Pending overlays are removed from the map and the list is emptied, so getPendingMarkers
        // returns an empty list afterwards.
        menuItems.forEach { removeOverlay(it) }
        menuItems.clear()

        val overlay = polylineOverlay
        // The route polyline is created once, in blue with width 8. Later calls update its points
        // in place.
        if (overlay == null) {
            polylineOverlay =
                addPolyline2(Color.BLUE, 8, getLatLngList())
        } else {
            updatePolyline(getLatLngList(), overlay)
        }
    }

    fun showVehicleTooltips(
        tooltipModelList: ArrayList<TooltipBean>,
        tooltipBean: TooltipBean
    ) {

        try {
            val vehicle = tooltipBean.vehicleInfo ?: return

            // Playback is reset before any new points are added to the route.
            if (firstUpdate) {
                resetPlayback()
            }

            togglePlaybackView(false)

            vehicle.vehicleName?.let {
                setActionBarTitleText(it)
            }
            firstUpdate = true
            if (vehicleId != vehicle.vehicleId) {
                vehicleMarker?.let { removeMarker(it) }
                vehicleId = vehicle.vehicleId
            }

            if (tooltipModelList.isNotEmpty()) {
                // The last entry's receive time is kept. If that entry has no vehicleInfo, the
                // previous value stays.
                tooltipModelList[tooltipModelList.size -1].vehicleInfo?.let {
                    lastDataReceivedMillis = it.dataReceivedMillisUtc
                }
            }
            // Tooltips are appended to the data already held, not replacing it.
            alTooltipData.addAll(tooltipModelList)
            if (tooltipModelList.size > 0) {

                for (tooltip in tooltipModelList) {
                    // Entries without vehicleInfo add no route point, so currentPosition ends at
                    // the last entry that has one.
                    val vehicleInfo = tooltip.vehicleInfo ?: continue
                    getLatLngList().add(vehicleInfo.position)
                    currentPosition = vehicleInfo.position
                    selectedTooltip2 = tooltipBean
                }

                // The index counts skipped entries too. For example, 5 entries give selectedIndex
                // 4, and an empty list gives 0.
                selectedIndex = tooltipModelList.size - 1
                currentLatLng3 = vehicle.position
            } else {
                selectedIndex = 0
            }

            // One more than the index. In the example above, 5 entries give 5, and an empty list
            // gives 1.
            countTooltip = selectedIndex + 1

            // A new polyline is drawn over the whole accumulated point list on every call.
            primaryOverlay = addPolyline2(Color.BLUE, 8, getLatLngList())

            // The sheet is collapsed before the tooltip view is cleared, so the expanded sheet
            // does not show emptied content.
            if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            VTSApplication.getApp().vehicleTooltipView?.clearAll()

            if (vehicleMarker != null) {
                removeMarker(vehicleMarker!!)
                // The anchor at 0.5, 0.5 centres the icon on the position. Fixed-angle vehicle
                // types are drawn at 0 degrees, and all others at their reported angle.
                vehicleMarker = addMarker(vehicle.position, imageHelper.getVehicleMapIconRes(vehicle.vehicleType,vehicle.vehicleStatus),0.5f, 0.5f,
                    0f.takeIf { AppUtils.isFixedAngleVehicle(vehicle.vehicleType) }
                        ?: vehicle.angle)
                centerMapOn(vehicle.position)
            } else {
                addVehicleMarker()
            }
        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Returns the live list rather than a copy, so callers see the changes made by refreshRoute.
     */
    fun getPendingMarkers() = menuItems

}
