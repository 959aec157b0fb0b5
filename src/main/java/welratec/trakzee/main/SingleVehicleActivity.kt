/*
 * Shows one vehicle on a map and keeps its marker, toolbar and bottom-sheet tooltip current. Data
 * arrives either from a ViewModel fetch that a 5-second timer triggers, or from MQTT pushes. Both
 * paths end in updateTooltip. updateTooltip appends each new position to alTooltipData, and
 * scheduleMovement then steps the marker through ten interpolated points per segment, drawing a
 * blue trail. selectedIndex, nextIndex, alDummyLatLng and countSmooth carry the progress between
 * ticks. Separately, a trip-wise replay draws trip paths and numbered stoppage, idle and inactive
 * markers, gated by the stored playback settings. Option menus, map buttons and widgets open
 * related screens, start or end classified trips and toggle parking mode. In onCreate,
 * setupTooltipPanel must run before init, because init registers listeners on customizeTooltip,
 * and init must run before setupMenu, because init creates mTooltipViewModel.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.map2.BaseMapActivity
import app.ui.binding.SingleVehicleBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.map.DateFormatter
import app.map.MarkerIconHelper
import app.map.NetworkUtil
import hint.HintTutorialDialog
import java.util.Calendar
import java.util.Hashtable
import params.RequestParams
import params.getParam
import params.hasParam
import params.isEnabled
import params.value
import singlevehicle.TooltipViewModel
import dialog.ConnectivityMonitor
import views.CameraMenu
import app.filter.VehicleTooltipController
import app.filter.VehicleTooltipView
import widgets.WidgetClickListener
import app.widgets.WidgetTooltipAdapter
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.map.MapSettings as AppConfig
import app.calmero.CalmeRoFragment
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.parking.ParkingFilter
import app.util.showError2
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import dialog.FragmentTransactions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale
import welratec.trakzee.extra.Constants.CameraType
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.network.ApiResponse
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import app.map.AppUtils
import org.osmdroid.views.overlay.Marker as OsmMarker
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.models.PlayBackMarkerDetail
import dialog.DialogHelper
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.activity.result.contract.ActivityResultContracts
import com.google.maps.android.SphericalUtil
import app.map.KeyboardHelper
import app.map.MapSettings as SessionPrefs
import android.content.res.Configuration
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import welratec.trakzee.models.TripClasiificationDetailItem
import dialog.ConnectivityMonitor.ConnectivityListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.math.roundToInt
import android.Manifest
import android.content.DialogInterface
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.models.LiveTrackingModel
import android.animation.Animator
import android.view.ViewAnimationUtils
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Collections
import android.app.Activity
import android.content.pm.PackageManager
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.TimeUnit
import app.adapters.DrawerMenuAdapter
import app.dashboard2.DashboardViewModel as GeofenceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.Menu
import android.view.WindowManager
import com.google.gson.Gson
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity

/**
 * One activity serves as tooltip close listener, MQTT data listener, click listener for the map
 * buttons, and widget click target for the tooltip panel.
 */
class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(SingleVehicleBinding::inflate), VehicleTooltipView.TooltipCloseListener, ConnectivityMonitor.ConnectivityListener, View.OnClickListener,
    WidgetClickListener.OnWidgetClickListener, WidgetTooltipAdapter.OnTooltipWidgetClickListener {


    /**
     * True while no segment animation is running. updateTooltip starts a new marker animation only
     * when this is true. It is set false when scheduleMovement starts and back to true after the
     * last queued point is reached or playback is reset.
     */
    private var autoCenter = true
    /**
     * Set from the intent in init and replaced when another vehicle is shown by onClose or
     * showVehicleTooltips. It keys the tooltip, option, job and widget requests and the MQTT
     * monitor.
     */
    private var vehicleId: Int = 0
    /**
     * Overwritten by every tooltip's own speedUnit. distanceUnit is then taken as the text before
     * the first "/" of it.
     */
    private var speedUnit: String = "Km/h"
    /**
     * calculateDistance compares this case-insensitively with "km" and "miles". Any other value
     * yields nautical miles.
     */
    private var distanceUnit: String = ""
    private var vehicleType: String? = null
    /**
     * Passed to the widget detail screen as "vehicle_number".
     */
    internal var vehicleNumber: String = ""
    private var vehicleStatus: String? = null
    /**
     * When true, the location listener in onMapReady updates the vehicle map object with the
     * received location instead of switching on location following. ensureLocationPermission sets
     * it only while the base map reports an animation.
     */
    private var isLoading = false
    /**
     * Every point the animated marker has passed, in order. refreshRoute and showVehicleTooltips
     * draw it as one polyline, and scheduleMovement caps it at 3000 entries by dropping the
     * oldest.
     */
    private val latLngList = ArrayList<LatLng>()
    /**
     * Last point the marker was moved to. handleFollowVehicleResponse copies it into fetched data
     * that is not newer than what is already shown, so a stale fetch does not pull the marker
     * back.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Last tooltip returned by the ViewModel fetch. onMqttData builds each push on a copy of it,
     * and the location options and job panel title read it.
     */
    private var selectedTooltip: TooltipBean? = null
    private var followVehicle = true
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var lastDistance = 0.0
    /**
     * Idle markers currently on the map, kept so they can be removed and redrawn when the playback
     * settings change.
     */
    private var idleMarkers = ArrayList<Any>()
    /**
     * Polyline showVehicleTooltips draws from the replayed history; resetPlayback removes it and
     * clears the reference.
     */
    private var primaryOverlay: Any? = null
    private var tutorialHelper: HintTutorialDialog? = null
    private var hintDialog: HintTutorialDialog? = null
    /**
     * Holds either a Google Maps Marker or an osmdroid Marker, depending on the map provider,
     * hence the Any type. updateMarkerIcon casts it per provider.
     */
    private var vehicleMarker: Any? = null
    /**
     * MQTT monitor. It is created in onCreate only when MQTT is enabled and a server and port are
     * stored, so every use goes through a null-safe call.
     */
    private var countdownCallback: ConnectivityMonitor? = null
    /**
     * Stoppage markers drawn by addStoppageMarker, removed and rebuilt in onPlaybackConfigResult.
     */
    private var circleList = ArrayList<Any>()
    /**
     * Together with longitude, the latest reported coordinates. openDirections treats 0.0, 0.0 as
     * no usable location.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Point the marker was last moved to within the current segment. Each animation tick copies it
     * into startLatLng before taking the next point, which gives the two ends of the trail line
     * for that step.
     */
    private var destinationLatLng: LatLng? = null
    private var lastAddress: String = ""
    /**
     * A getter over tooltipList, so every read sees the same list that init creates. Reading it
     * before init has run throws, because tooltipList is lateinit.
     */
    private val alTooltipData: ArrayList<TooltipBean> get() = tooltipList
    /**
     * Index into DateFormatter's date range list from the last date filter result. -1 means none;
     * it is reset after each result is handled.
     */
    private var dateFilterPosition: Int = -1
    /**
     * Tooltip currently shown for this screen. The option menu, map buttons, widgets and camera
     * actions all read the vehicle from it and do nothing while it or its vehicleInfo is null.
     */
    private var selectedTooltip2: TooltipBean? = null
    /**
     * Latest position seen by updateTooltip in previous-position mode. The value it held before
     * becomes endPoint, so the two can be compared for movement.
     */
    private var currentPosition: LatLng? = null
    private var currentLatLng: LatLng? = null
    /**
     * Previous trip path point inside drawPathSegment. Null marks the start of a path, and
     * drawTripPaths resets it after the last point.
     */
    private var currentLatLng2: LatLng? = null
    /**
     * Last point of the live trail. addVehicleTrail draws from here to the new position; null
     * means the next call only records a start point.
     */
    private var currentLatLng3: LatLng? = null
    private var endPoint: LatLng? = null
    private var startPoint: LatLng? = null
    /**
     * Chooses the branch updateTooltip takes. When false, every update just redraws the marker at
     * its new spot; when true, updates are collected for the trail or animation. init,
     * showVehicleTooltips and onClose set it; resetPlayback clears it.
     */
    private var firstUpdate: Boolean = true
    /**
     * Read from the intent's isExpire flag. When true, onMapReady skips the listeners and
     * observers, the 5-second timer is not started, and the back key goes straight to the default
     * handling.
     */
    private var hasLoadedTrips = false
    /**
     * Session setting read in init. When false, first updates redraw the marker and extend the
     * trail directly; when true, they go through the animated path.
     */
    private var hasPreviousPosition = false
    private var dummyLatLngList: ArrayList<LatLng>? = null
    /**
     * Single polyline refreshRoute creates once and then updates with latLngList. resetPlayback
     * removes it.
     */
    private var polylineOverlay: Any? = null
    private var lastLatLng2: LatLng? = null
    /**
     * Created in setupTooltipPanel. init registers its listeners, so it must exist before init
     * runs.
     */
    private lateinit var customizeTooltip: VehicleTooltipController
    /**
     * Same behavior object as bsTooltip; onBackPressed reads and sets its state through this
     * alias.
     */
    private val bottomSheetBehavior get() = bsTooltip
    /**
     * Receive time of the newest data applied, set by the first fetch and by every MQTT push.
     * Later fetches are compared against it.
     */
    private var selectedTimeMillis: Long? = null
    private lateinit var imageHelper: MarkerIconHelper
    /**
     * Visibility of the "more" options menu item. It is false while the job detail panel is shown;
     * animateTooltip then calls invalidateOptionsMenu so onCreateOptionsMenu re-reads it.
     */
    private var followVehicle2 = true
    /**
     * Set only when the user picks the job option. The next job response then opens the job panel,
     * and the flag is cleared, so the 5-minute refreshes only update the job texts.
     */
    private var jobRequested = false
    /**
     * Intent flag "openFromWindow". The first updateTooltip then replays the floating tooltip's
     * stored history through showVehicleTooltips and clears the flag.
     */
    private var isPlayback: Boolean = false
    private var playbackConfigChanged: Boolean = false
    /**
     * All path points of all trips in the replay, flattened in the server's trip order.
     * drawTripPaths walks this list.
     */
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var playbackItem: TripWisePlaybackItem? = null
    /**
     * Playback display settings parsed from the session's JSON in onCreate and again after the
     * playback screen reports a change. The add*Marker methods read their on/off switches and
     * minute thresholds from it.
     */
    private var playBackJsonObject: RequestParams = RequestParams()
    /**
     * Last known position per vehicle id. updateVehicleAngle uses it to derive a heading from
     * movement.
     */
    private var lastLatLngByVehicle = Hashtable<Int, LatLng>()
    /**
     * Last heading per vehicle id, reused when the vehicle has not moved and reports an angle of
     * 0.
     */
    private var markerRotations = Hashtable<Int, Float>()
    private var latLngList2 = ArrayList<LatLng>()
    /**
     * Trip polylines from drawTripPaths. Once it holds any, later drawTripPaths calls only toggle
     * their visibility instead of drawing again.
     */
    private var overlays = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()
    private var displayIndex: Int = 0
    private var tooltipCount = 0
    private var selectedIndex = 0
    private var markerIndex = 0
    private var pathIndex = 0
    /**
     * Inactive markers from addInactiveMarker. onPlaybackConfigResult shows or hides them in place
     * instead of redrawing them.
     */
    private var pendingItems = ArrayList<Any>()
    private var isRefreshing = false
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    /**
     * Receive time of the last tooltip appended to alTooltipData. A new update is appended only
     * when its time differs and its position has changed.
     */
    private var lastDataReceivedMillis: Long = 0L
    /**
     * Gate for onTimerTick. A tooltip fetch is sent only while this is true; the tick clears it
     * and the fetch response sets it again, so at most one fetch is in flight at a time.
     */
    private var isRecenterEnabled = true
    /**
     * Session flag for trip-wise playback. onMapReady loads the replay only when it is set, and
     * drawTripPaths draws or shows trip paths only when it is true.
     */
    private var mapLoaded: Boolean = false
    private var isPolylineVisible = false
    private var addressByTime = Hashtable<Long, String>()
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The same holds for the other launchers below.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted ->
            onLocationPermissionResult(isGranted)
        }
    /**
     * Receives the range picked in the date filter screen and opens the playback screen for it. A
     * cancelled filter changes nothing.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    dateFilterPosition = data.getIntExtra("datePosition", 1)
                    // Logs the range title only when the returned position is a valid index into
                    // the range list.
                    if (dateFilterPosition < DateFormatter.getDateRangeList(this).size) {
                        logEvent("playback_date_filter", DateFormatter.getDateRangeList(this)[dateFilterPosition].title)
                    }
                    if (isLocationEnabled()) {
                        // Without a selected tooltip holding vehicleInfo, nothing is launched, but
                        // the position is still reset below.
                        selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                            playbackLauncher.launch(
                                Intent(applicationContext, PlaybackActivity::class.java)
                                    .putExtra("toolTipModel", mTooltipViewModel.getSelectedVehicleOption())
                                    .putExtra("vehicleId", vehicleId)
                                    .putExtra("imeiNo", vehicleInfo.imeiNo)
                                    .putExtra("speedUnit", speedUnit)
                                    .putExtra("vehicleType", vehicleType)
                                    .putExtra("from", calendarFrom.timeInMillis)
                                    .putExtra("to", calendarTo.timeInMillis)
                                    .putExtra("datePosition", dateFilterPosition)
                            )
                        }
                    } else {
                        enableLocation()
                    }
                    dateFilterPosition = -1
                }
            }
        }
    /**
     * The overlay settings screen returns no meaningful result code, so the permission is checked
     * again. If it is still denied, the request dialog is shown once more.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    // A floating tooltip that shows no vehicle yet takes the selected one
                    val isFloatingViewIdle = VTSApplication.instance.floatingTooltipView?.vehicleId == 0
                    val floatingTooltipView = VTSApplication.instance.floatingTooltipView
                    if (isFloatingViewIdle) {
                        floatingTooltipView?.updateTooltip(selectedTooltip2, alTooltipData)
                        resetPlayback()
                    } else if (floatingTooltipView?.vehicleId != vehicleId) {
                        confirmUnfollow()
                    }
                } else {
                    requestOverlayPermission()
                }
            }
        }
    private val playbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            onPlaybackConfigResult(result)
        }

    /**
     * Start and end time strings come back under the Field keys. setPlaybackApiData only logs
     * them; the replay request it may trigger uses DateFormatter's start and end calendars.
     */
    private val tripDateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {

                val startTime = result.data?.getStringExtra(Field.StartTime) ?: ""
                val endTime = result.data?.getStringExtra(Field.EndTime) ?: ""
                setPlaybackApiData(result, startTime, endTime, 0, categoryFilter)
            }
        }

    /** The playback screen's result: its settings changed, so the markers follow the stored settings. */
    private fun onPlaybackConfigResult(result: ActivityResult) {
            // A cancelled result, or one without data, leaves all markers as they are.
            if (result.resultCode != Activity.RESULT_OK) return

            val data = result.data ?: return
            playbackConfigChanged =
                data.getBooleanExtra("playbackConfigChange", false)

            if (playbackConfigChanged) {
                // Re-read so the add*Marker calls below apply the new switches and minute
                // thresholds.
                playBackJsonObject = JsonParser.parseString(helper.playBackSettingJson).asJsonObject

                // Inactive markers are never removed here, only shown or hidden. If the key is
                // missing, they keep their current visibility.
                if (playBackJsonObject.has("show_inactive")) {
                    if (playBackJsonObject.get("show_inactive").asBoolean) {
                        applyToItems(pendingItems, true)
                    } else {
                        applyToItems(pendingItems, false)
                    }
                }

                // Stoppage markers are removed and redrawn because the new stoppage threshold may
                // include or exclude different entries.
                circleList.forEach { item ->
                    removeMarker(item)
                }
                circleList.clear()

                // Stoppages are renumbered from 1 in list order before redrawing, so the marker
                // labels stay consecutive.
                playbackItem?.stoppages.let { stoppages ->
                    stoppages?.forEachIndexed { index, stoppage ->
                        stoppage.stopNo = (index + 1).toString()
                        addStoppageMarker(stoppage, index + 1)
                    }
                }

                // Idle numbering restarts at 1 for each trip, the same as when the replay first
                // loads.
                idleMarkers.forEach { item -> removeMarker(item) }
                idleMarkers.clear()
                playbackItem?.trips?.forEach { item ->
                    item.idle.forEachIndexed { index, idle ->
                        idle.idleNo = (index + 1).toString()
                        addIdleMarker(idle, index + 1)
                    }
                }
            }
    }
    /**
     * Listens for connectivity broadcasts while MQTT is enabled. When the network is back and the
     * monitor reports no connection, it reconnects. It is registered in onResume and unregistered
     * in onPause.
     */
    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (NetworkUtil.isNetworkAvailable(this@SingleVehicleActivity)) {
                Log.d("Connection", "Connection Change")
                countdownCallback?.let {
                    if (!it.isConnected()) {
                        it.connect()
                    }
                }
            }
        }
    }
    /**
     * Static helpers that take the activity explicitly, plus a static reference to the latest
     * instance, set in onCreate.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity

        /**
         * The bottom sheet peek height is the panel's height plus 16dp in both orientations; for
         * example, a 200px panel at density 2 gives 200 + 32 = 232px. The playback button and
         * speed panel then get a bottom margin of the playback margin dimension plus that peek, so
         * they sit above the sheet.
         */
        private fun updateTooltipMargins(activity: SingleVehicleActivity, newConfig: Configuration, panelTooltipDetail: View) {
            val margin16dp = activity.resources.displayMetrics.let { dm ->
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm).roundToInt()
            }
            val margin4dp = activity.resources.displayMetrics.let { dm ->
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, dm).roundToInt()
            }

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.bsTooltip.peekHeight = panelTooltipDetail.height + margin16dp
            } else {
                activity.bsTooltip.peekHeight = panelTooltipDetail.height + margin16dp
            }
            val peekWithMargins = panelTooltipDetail.height + margin16dp
            // Posted to the toolbar so its height is measured before it becomes the map's top
            // padding.
            activity.binding.panelVehicleToolbar.root.post { scrollTooltipPanel(activity, peekWithMargins, margin4dp) }
            val params1 = activity.binding.btnPlayback.layoutParams as ConstraintLayout.LayoutParams

            val value = activity.resources.getDimension(R.dimen.tooltip_playback_button_margin).toInt()
            params1.setMargins(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ value,
                /* bottom = */ value + activity.bsTooltip.peekHeight
            )
            activity.binding.btnPlayback.layoutParams = params1

            val params2 = activity.binding.panelVehicleSpeedDetail.layoutParams as ConstraintLayout.LayoutParams
            params2.setMargins(
                /* left = */ value,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ value + activity.bsTooltip.peekHeight
            )
            activity.binding.panelVehicleSpeedDetail.layoutParams = params2
        }

        /**
         * Top map padding is the toolbar height, and bottom padding is the peek height less 4dp;
         * with a 232px peek at density 2 that is 232 - 8 = 224px.
         */
        private fun scrollTooltipPanel(activity: SingleVehicleActivity, peekWithMargins: Int, margin4dp: Int) {
            activity.applyMapPadding(
                0,
                activity.binding.panelVehicleToolbar.root.height,
                0,
                peekWithMargins - margin4dp
            )
        }
    
        fun getTooltipViewModel(activity: SingleVehicleActivity) = activity.mTooltipViewModel

        /**
         * Returns cameraPadding, which reads currentTripId, the trip id last returned by the
         * classify-trip request.
         */
        fun getSelectedCameraIndex(activity: SingleVehicleActivity) = activity.cameraPadding

        private fun dismissDialog(dialog: DialogInterface, which: Int) { dialog.dismiss() }

        /**
         * Positive button of the end-trip dialog: it requests the trip classification detail,
         * whose success closes the dialog and shows the summary.
         */
        private fun onConfirmVehicleInfo(activity: SingleVehicleActivity, vehicleInfo: VehicleInfo, dialog: DialogInterface, which: Int) { activity.fetchTripClassification(vehicleInfo) }

        /**
         * Returns alertDialog, the start-trip dialog, not alertDialog2.
         */
        fun getAlertDialog2(activity: SingleVehicleActivity) = activity.alertDialog


        /**
         * Null unless MQTT was set up in onCreate.
         */
        fun getLocationHelper(activity: SingleVehicleActivity) = activity.countdownCallback

    }
    private fun dismissTutorial() {
        tutorialHelper?.dismiss()
    }
    /**
     * Runs after each successful tooltip fetch. The layout adjustment is posted so the vehicle
     * info panel has been measured before the sheet peek and margins are computed from its height.
     */
    private fun showPanelLoader() {
        val panelVehicleBinding = binding.panelCustomizeTooltip
        panelVehicleBinding.loader.visibility = View.GONE
        val customizeBinding = panelVehicleBinding.panelVehicleInfo
        customizeBinding.root.visibility = View.VISIBLE
        customizeBinding.root.post {
            val config = this.resources.configuration
            val root = binding.panelCustomizeTooltip.panelVehicleInfo.root
            adjustTooltipLayout(config, root)
        }
        panelVehicleBinding.loader.start()
    }
    /**
     * Option ids come from the vehicle options response. Nothing happens until a tooltip with
     * vehicleInfo is selected, and ids not listed here are ignored.
     */
    private fun handleMenuItem(item: OptionMenuItem) {

        selectedTooltip2?.vehicleInfo?.let { vehicle ->

            when (item.id) {

                // Option 1 follows the vehicle in the floating window, which needs the
                // draw-over-apps permission on Android 6.0 and later.
                1 -> {
                    val hasPermission =
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

                    if (!hasPermission) {
                        requestOverlayPermission()
                    } else {
                        toggleTooltipAnimation()
                        syncPlaybackState()
                    }
                }

                2 -> {
                    val intent = Intent(this, AddGeofenceActivity::class.java)
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip2)

                    startActivity(intent)
                }

                3 -> {
                    val intent = Intent(this, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip2)

                    startActivity(intent)
                }

                // The shared flag is reset before the share screen opens. The email and SMS
                // switches come from the options fetched in setupMenu.
                4 -> {
                    ApplicationPrefs.locationShared = false
                    val intent = Intent(this, ShareLocationActivity::class.java)
                        .putExtra("isEmail", mTooltipViewModel.getSelectedVehicleOption().configData.isEmailConfig)
                        .putExtra("isSMS", mTooltipViewModel.getSelectedVehicleOption().configData.isSmsConfig)
                        .putExtra("imeiNo", vehicle.imeiNo.toString())
                        .putExtra("lat", vehicle.lat)
                        .putExtra("long", vehicle.lng)
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("location", vehicle.location)
                        .putExtra("vehicle_number", vehicle.vehicleName)

                    startActivity(intent)
                }

                5 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, FindNearByActivity::class.java)
                            .putExtra("toolTipModel", selectedTooltip2)
                        startActivity(intent)
                    } else enableLocation()
                }

                6 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, ImmobilizeActivity::class.java)

                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo.toString())
                        intent.putExtra("vehicleNumber", vehicle.vehicleName)
                        intent.putExtra("isImmobilize", mTooltipViewModel.getSelectedVehicleOption().configData.isImmobilize)
                        intent.putExtra("isSecurity", mTooltipViewModel.getSelectedVehicleOption().configData.isSecurity)
                        intent.putExtra("immobilizeTypeData", mTooltipViewModel.getSelectedVehicleOption().immobilizeType)

                        startActivity(intent)
                    } else enableLocation()
                }

                7 -> {
                    if (isLocationEnabled()) {
                        val intent =
                            Intent(this, DoorActivity::class.java)
                        intent.putExtra("vehicleId", vehicle.vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo)
                        intent.putExtra("vehicleNumber", vehicle.vehicleName)
                        startActivity(intent)
                    } else enableLocation()
                }

                8 -> {
                    val intent = Intent(this, MaintenanceDetailActivity::class.java)
                    intent.putExtra("vehicleId", vehicle.vehicleId.toString())
                    intent.putExtra("vehicleNumber", vehicle.vehicleName)
                    startActivity(intent)
                }

                9 -> {
                    val intent = Intent(this, ExpenseDetailActivity::class.java)
                    intent.putExtra("isFromSingleVehicle", true)
                    intent.putExtra("vehicleId", vehicle.vehicleId)
                    startActivity(intent)
                }

                // Returns quietly when the options carry no video data or no feature ids. The ids
                // are a comma list, so "4109,4110" becomes [4109, 4110], and an entry that is not
                // a number throws NumberFormatException.
                10 -> {
                    val video =
                        mTooltipViewModel.getSelectedVehicleOption().videoData ?: return
                    if (!isLocationEnabled()) {
                        enableLocation()
                        return
                    }
                    if (video.cameraFeatureIds.isNullOrEmpty()) return
                    toggleTooltipAnimation()
                    val camera_feature_Id_List = ArrayList<Int>()
                    val cameraFeatureIds = video.cameraFeatureIds
                    val split = cameraFeatureIds!!.split(",")
                    for (feature_ID in split) {
                        camera_feature_Id_List.add(feature_ID.toInt())
                    }
                    val cameraTypeName = video.cameraTypeName?.lowercase() ?: ""
                    // Only the MDVR and dashcam types open the camera popup; the popup receives
                    // the parsed feature id list.
                    if (cameraTypeName == ApplicationPrefs.CameraType.MDVR.value ||
                        cameraTypeName == ApplicationPrefs.CameraType.DASHCAM.value
                    ) {
                        CameraMenu.showPopup(
                            this,
                            com.rmadeindia.rvms.bike.R.menu.menu_dash_cam,
                            binding.panelVehicleToolbar.root,
                            Gravity.END,
                            camera_feature_Id_List
                        ).setOnMenuItemClickListener { onCameraMenuItemClick(cameraTypeName, this, vehicle, it) }
                    }
                }

                // Street View is opened through its URI with the vehicle's coordinates, preferring
                // the lite maps app when installed. A failure to launch, such as no matching app,
                // shows the not-found message.
                11 -> {
                    try {
                        val strUri =
                            "google.streetview:cbll=" + vehicle.lat + "," + vehicle.lng
                        val mapIntent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(strUri)
                        )
                        mapIntent.setPackage(if (isMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        showMessage(getString(com.rmadeindia.rvms.bike.R.string.google_map_not_found))
                        e.printStackTrace()
                    }
                }

                12 -> {
                    // imeiNo goes through the String overload, which turns a missing or
                    // non-numeric value into 0.
                    loadTripDetails(vehicle.imeiNo)
                }

                13 -> {
                    val intent = Intent(this, OBDParameterActivity::class.java)
                    intent.putExtra("ObdParameterItem", selectedTooltip2)
                    intent.putExtra("ObdParameterTitle", item.name)
                    startActivity(intent)
                }

                14 -> {
                    val intent = Intent(this, TPMSActivity::class.java)
                    intent.putExtra("vehicleId", vehicle.vehicleId)
                    startActivity(intent)
                }

                // When the check fails, the no_internet text is shown. Otherwise the job detail is
                // requested and jobRequested is set, so that response opens the job panel.
                15 -> {
                    if (!isLocationEnabled()) {
                        showErrorToast(getString(com.rmadeindia.rvms.bike.R.string.no_internet))
                        return
                    }
                    mTooltipViewModel.fetchJobDetail(vehicleId)
                    jobRequested = true
                    hideProgressDialog()
                }

                16 -> {
                    if (!isLocationEnabled()) {
                        showErrorToast(getString(com.rmadeindia.rvms.bike.R.string.no_internet))
                        return
                    }
                    val intent = Intent(this, SOCActivity::class.java)
                    intent.putExtra("SOCItem", selectedTooltip2)
                    intent.putExtra("SOCTitle", item.name)
                    startActivity(intent)
                }

                17 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, BootActivity::class.java)
                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo.toString())
                        intent.putExtra("vehicleNumber", vehicle.vehicleName)
                        intent.putExtra("isBoot", mTooltipViewModel.getSelectedVehicleOption().configData.isBoot)
                        startActivity(intent)
                    } else enableLocation()
                }
                18 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, Live2g4gImagesActivity::class.java)
                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo.toString())
                        startActivity(intent)
                    } else enableLocation()
                }
            }
        }
    }
    /**
     * Whenever the tooltip sheet collapses, its content scrolls back to the top, so reopening
     * always starts at the first row.
     */
    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }
    }
    private var disposable: Disposable? = null
    private var selectedItem: Any? = null
    private var currentValue = 0.0
    private var isTracking = false
    private var isAnimating = false
    private var selectedPosition = 0
    private var currentTripId = 0
    private var isFollowMode = false
    private var refreshDisposable: Disposable? = null
    private var isTooltipShown = false
    /** Comma-separated widget category IDs, keyed by refresh interval. */
    private var addressCache = Hashtable<Long, String>()
    private var menuItems = ArrayList<Any>()
    private var widgetItems = ArrayList<Any>()
    /** Live timer ViewModel - fires periodically to trigger API refresh. */
    private val mTimerViewModel get() = timerViewModel
    /**
     * Maps the picked popup entry and camera type to a screen. Recording exists only for dashcams,
     * and any other combination is consumed without launching anything. imeiNo is sent as a Long,
     * 0 when not numeric.
     */
    private fun onCameraMenuItemClick(cameraType: String, activity: SingleVehicleActivity, info: VehicleInfo, item: MenuItem): Boolean {
        val intent = when (item.itemId) {
            R.id.menu_live -> when (cameraType) {
                CameraType.MDVR.value -> Intent(activity, LiveVideoPortraitActivity::class.java)
                CameraType.DASHCAM.value -> Intent(activity, DashCamVideoActivity::class.java)
                else -> return true
            }
            R.id.menu_recording -> when (cameraType) {
                CameraType.DASHCAM.value -> Intent(activity, DashCamRecordActivity::class.java)
                else -> return true
            }
            R.id.menu_snap -> when (cameraType) {
                CameraType.MDVR.value -> Intent(activity, LiveVideoSnapshotActivity::class.java)
                CameraType.DASHCAM.value -> Intent(activity, DashCamSnapshotActivity::class.java)
                else -> return true
            }
            else -> return true
        }
        activity.startActivity(intent.putExtra("toolTipModel", activity.mTooltipViewModel.getSelectedVehicleOption())
            .putExtra("vehicleId", info.vehicleId)
            .putExtra("imeiNo", info.imeiNo?.toLongOrNull() ?: 0L)
        )
        return true
    }
    /**
     * Toggles follow mode. Turning it on moves the camera to currentLatLng or else to the tooltip
     * position; turning it off re-centers on currentLatLng once the map view exists, which expects
     * currentLatLng to have been set.
     */
    private fun onFollowVehicleClick(view: View) {
        setUserInteracted(false)
        if (!isFollowMode) {
            isTracking = true
            setFollowing(true)
            followVehicle()
            isFollowMode = true
            binding.panelMapControls.ivFollowVehicle.setImageResource(R.drawable.ic_single_vehicle_location)
        } else {
            isFollowMode = false
            isTracking = false
            setFollowing(false)
            binding.panelMapControls.ivFollowVehicle.setImageResource(R.drawable.ic_single_vehicle_current_location)
            if (isMapReady()) {
                animateCameraTo(currentLatLng!!)
            }
        }
    }
    /**
     * Turns the widget list into the interval-to-ids map buildCategoryIds reads. For example,
     * refreshable widgets 65 at 3000 ms, 66 and 67 at 10000 ms, plus one non-refreshable widget,
     * give {5000: "65", 10000: "66,67"}. The 3000 ms interval is raised to the 5000 ms floor, and
     * the non-refreshable widget is left out.
     */
    private fun refreshWidgetIntervals(widgets: ArrayList<WidgetTooltipData>?) {
        if (widgets.isNullOrEmpty()) return
        // Enforce 5s floor on every refreshable widget
        for (w in widgets) {
            if (w.refreshable && w.refreshInterval < 5000) {
                w.refreshInterval = 5000L
            }
        }
        val refresh = java.util.ArrayList<WidgetTooltipData>()
        for (w in widgets) {
            if (w.refreshable) {
                refresh.add(w)
            }
        }

        // LinkedHashMap keeps the intervals in first-seen order, and the ids within an interval
        // keep list order.
        val grouped = java.util.LinkedHashMap<Long, java.util.ArrayList<WidgetTooltipData>>()
        for (w in refresh) {
            val key = w.refreshInterval
            var list = grouped.get(key)
            if (list == null) {
                list = java.util.ArrayList<WidgetTooltipData>()
                grouped.set(key, list)
            }
            list.add(w)
        }

        for (entry in grouped.entries) {
            val key = entry.key
            val list = entry.value

            val ids = java.util.ArrayList<String?>()
            for (w in list) {
                ids.add(w.categoryId.toString())
            }

            val csv: String = android.text.TextUtils.join(",", ids)
            // Entries are put without clearing the cache first, so intervals from earlier
            // responses stay until the same interval is seen again.
            addressCache.put(key, csv)
        }
    }
    private fun handleGeofenceResponse(list: ArrayList<GeofenceDataBean>) {
        hideLoading()
        if (list.size > 0) {
            showGeofences(list)
        }
    }
    /**
     * Sends the new parking state for the vehicle. Only on success are the icon and the stored
     * list of parked vehicle ids updated, so a failed request leaves both unchanged.
     */
    private fun sendParkingMode(isParking: Boolean, vehicle: VehicleInfo) {
        val parkingRequest = ParkingFilter().apply {
            vehicleId = vehicle.vehicleId
            vehicleName = vehicle.vehicleName.orEmpty()
            parkingMode = isParking
            lat = vehicle.lat
            lng = vehicle.lng
            imei = vehicle.imeiNo.toString()
        }

        // The request is built first, but nothing is sent unless the location check passes.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }

        hideProgressDialog()
        apiService.setParking(ParkingRequestFactory.toFormBody(
            "fcm_key" to sessionManager.fcmToken,
            "vehicle_data" to ParkingRequestFactory.buildParkingRequests(ArrayList(), parkingRequest.vehicleId, parkingRequest),
            "lat" to parkingRequest.lat,
            "lng" to parkingRequest.lng,
            "parking_mode" to if (isParking) 1 else 0,
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(p: ApiResponse<JsonObject>) {
                   // applyPathVisibility only switches the parking icon to match the state just
                   // sent.
                   applyPathVisibility(isParking)

                    val prefs = AppConfig.getInstance(this@SingleVehicleActivity)
                    val parkingIds = prefs.parkingObjectIds.toMutableList() as ArrayList<String>

                    // The id is stored as a string. remove drops only one occurrence if the same
                    // id was added twice.
                    if (isParking) {
                        parkingIds.add(vehicle.vehicleId.toString())
                    } else {
                        parkingIds.remove(vehicle.vehicleId.toString())
                    }
                    prefs.setParkingObjectIds(parkingIds)
                }
            })
    }
    /**
     * Any response, success or failure, re-enables the timer-driven fetch.
     */
    private fun handleFollowVehicleResponse(apiResponse: ViewResult<TooltipBean>) {
        isRecenterEnabled = true
        when (apiResponse) {
            is ViewResult.Success -> {
                // Keep the last position when the received data is not newer than the applied one
                selectedTimeMillis?.let { millis ->
                    apiResponse.data.vehicleInfo?.let {
                        if (it.dataReceivedMillisUtc <= millis) {
                            selectedTimeMillis = it.dataReceivedMillisUtc
                            lastLatLng?.let { latLng ->
                                it.lat = latLng.latitude
                                it.lng = latLng.longitude
                            }
                        }
                    }
                } ?: run {
                    // The first response sets the baseline time that later fetches are compared
                    // against.
                    selectedTimeMillis = apiResponse.data.vehicleInfo?.dataReceivedMillisUtc
                }

                // The widget intervals in this response decide which category ids the next timer
                // ticks request.
                refreshWidgetIntervals(apiResponse.data.widgetTooltipData)
                updateTooltip(apiResponse.data)

                // Stored after updateTooltip, so updateTooltip still sees the previous
                // selectedTooltip while it runs.
                selectedTooltip = apiResponse.data
                showPanelLoader()
            }

            is ViewResult.Failure -> {
                stopLoading()
                showDefaultError()
            }
        }
    }
    /**
     * Matches the status case-insensitively with English rules; "RUNNING" and "running" pick the
     * same backgrounds. A null or unknown status leaves the current backgrounds unchanged.
     */
    private fun applyStatusStyle(status: String?) {
        when (status.orEmpty().lowercase(Locale.ENGLISH)) {
            "running" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_running)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_running)
            }
            "idle" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_idle)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_idle)
            }
            "stop" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_stop)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_stop)
            }
            "inactive" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_inactive)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_inactive)
            }
        }
    }
    private fun handleJobDetailResponse(apiResponse: ViewResult<JobDetailBean>) {
        stopLoading()
        when (apiResponse) {
            is ViewResult.Success -> {
                // Only a user-initiated request, where jobRequested is set, opens the job panel or
                // reports that the vehicle has no job. Periodic refreshes fall through to the text
                // update below.
                if (jobRequested) {
                    if (apiResponse.data.isVehicleOnJob) {
                        toggleTooltipAnimation()
                        animateTooltip(true)
                        // The job panel then keeps itself current through a 5-minute job detail
                        // refresh.
                        startPeriodicRefresh()
                    } else {
                        this.showErrorToast(getString(R.string.no_record_found))
                    }
                    jobRequested = false
                }
                val job = apiResponse.data.jobData
                job?.let {
                    binding.panelCustomizeTooltip.jobDetail.tvJobName.text = it.jobName
                    binding.panelCustomizeTooltip.jobDetail.tvTotalJobValue.text = it.jobTotalPoint.toString()
                    binding.panelCustomizeTooltip.jobDetail.tvVisitedJobValue.text = it.jobVisitedPoint.toString()
                    binding.panelCustomizeTooltip.jobDetail.tvUpComingJobValue.text = it.jobUpcomingPoint.toString()
                }

            }
            is ViewResult.Failure -> {
                showDefaultError()
            }
        }
    }
    /**
     * Result of the e-lock command sent from the tooltip listener. Success is reported through the
     * same toast helper used for errors.
     */
    private fun handleCommandResponse(apiResponse: ViewResult<*>) {
        stopLoading()
        when (apiResponse) {
            is ViewResult.Success -> {
                this@SingleVehicleActivity.showErrorToast(this@SingleVehicleActivity.getString(R.string.command_added_successfully))
            }
            is ViewResult.Failure -> {
                showError2(apiResponse, this)
            }
        }
    }
    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }
    private fun onVisitedJobClick(view: View) {
        // Visited points use status 1; upcoming points use status 2 below.
        openJobPointsSheet(
            pointStatus = 1,
            tagName  = "visitedPointTag",
            totalTextView = binding.panelCustomizeTooltip.jobDetail.tvVisitedJobValue
        )
    }
    private fun onUpcomingJobClick(view: View) {
        openJobPointsSheet(
            pointStatus = 2,
            tagName  = "upComingPointTag",
            totalTextView = binding.panelCustomizeTooltip.jobDetail.tvUpComingJobValue
        )
    }
    /**
     * Called for every value of the timer LiveData. A null value is ignored, and so is any tick
     * while the location check fails.
     */
    private fun onTimerTick(seconds: Long?) {
        seconds ?: return
        if (!isLocationEnabled()) return
        val objectId = vehicleId
        ApiLogUtility.log("getTrackingWidgets")
        // Check flag to decide whether to request the widgets
        if (isRecenterEnabled) {
            // buildCategoryIds multiplies the tick value by 1000 and keeps the interval groups
            // that divide it evenly.
            val categoryIds = buildCategoryIds(seconds)
            val vehicleData = selectedTooltip?.vehicleData
            mTooltipViewModel.fetchVehicleToolTipDataForMobile(objectId, categoryIds, vehicleData)
            // Reset flag after first call
            isRecenterEnabled = false
        }
        // Clearing the value makes the callback this triggers see null and return at once, so each
        // tick value is handled only once.
        mTimerViewModel.timerLiveData().value = null
    }
    /**
     * Shared logic for both Visited and Upcoming job sheet openers.
     * Reads the badge count before opening — no-ops if count is 0 or missing.
     */
    private fun openJobPointsSheet(pointStatus: Int, tagName: String, totalTextView: AppCompatTextView) {
        // The count is compared as text, so a count written any other way, such as "00", still
        // opens the sheet.
        val countText = totalTextView.text
        if (countText.isNullOrEmpty() || countText == "0") {
            return
        }

        val bundle = Bundle().apply { putInt("pointStatus", pointStatus) }
        val sheet = CalmeRoFragment().apply { arguments = bundle }

        FragmentTransactions.addFragment(
            supportFragmentManager,
            sheet,
            R.id.container,
            tagName,
            true
        )
    }
    /**
     * Asks the server whether a classified trip is running for the device and stores any returned
     * trip_id in currentTripId.
     */
    private fun loadTripDetails(tripId: Long) {
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }

        hideProgressDialog()

        // The user id and the project number 37 go with the device id.
        apiService.getClassifyTripStatus(tripId, sessionManager.userId, "37".toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(p: ApiResponse<JsonObject>) {
                    stopLoading()

                    p.data?.let { data ->
                        if (data.has("trip_id"))
                            currentTripId = data.get("trip_id").getAsInt()
                    }
                }

                // Runs after a successful response. A trip id of 0 means no trip is running and
                // opens the start dialog; any other id opens the end-trip dialog. If the response
                // held no trip_id, the previous value decides.
                override fun onComplete() {
                    super.onComplete()
                    if (getSelectedCameraIndex() == 0) {
                        handleTooltipUpdate(getTooltipBean())
                    } else {
                        refreshTrackingUi()
                    }
                }

            })
    }
    /**
     * Created in init; alTooltipData reads through to it.
     */
    private lateinit var tooltipList: ArrayList<TooltipBean>
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var googleMap2: Disposable
    /**
     * Points of the trip path not yet drawn as a polyline. drawPathSegment fills it, and
     * drawTripPaths draws and clears it at the last point.
     */
    private val pathPoints: ArrayList<LatLng> = ArrayList()
    /**
     * Reads the current classified trip id, which fetchTripClassification sends with its request.
     */
    private val cameraPadding get() = currentTripId
    private var locationUpdatesStarted = false
    private var myLocationShown = false
    /**
     * Draws the replay once and afterwards only toggles visibility. The first call with trip-wise
     * mode on feeds every path point through drawPathSegment. At the last point it flushes the
     * remaining points as one polyline, 20 wide in the private-mode color or 8 wide in blue, and
     * resets the path state for a later redraw.
     */
    private fun drawTripPaths() {
        try {
            if (overlays.size > 0) {
                overlays.forEach {
                    setOverlayVisibility(it, mapLoaded)

                }
            } else {
                if (tripPaths.isNotEmpty() && mapLoaded) {
                    tripPaths.forEachIndexed { index, _ ->
                        drawPathSegment(tripPaths[index])
                        // currentPath is set after drawPathSegment, so during the next call it
                        // holds the previous point, which drawPathSegment compares with the
                        // current one.
                        currentLatLng = tripPaths[index].position()
                        currentPath = tripPaths[index]
                        if (tripPaths.size - 1 == index) {
                            currentLatLng = null
                            currentPath = null
                            currentLatLng2 = null
                            if (tripPaths[index].isPrivateMode) {
                                // Only this closing polyline goes into overlays; the segments
                                // drawn mid-path go into menuItems, which resetPlayback removes.
                                overlays.add(
                                    drawPolylineWithColor(
                                        R.color.colorPrivateMode,
                                        20,
                                        pathPoints
                                    )
                                )
                            } else {
                                overlays.add(addPolyline2(Color.BLUE, 8, pathPoints))
                            }
                            pathPoints.clear()
                        }

                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("error", "error", ex)
        }
    }
    /**
     * A stoppage gets a marker only when show_stoppage is on and its halt, in minutes, reaches the
     * stoppage setting; for example, a 25-minute halt with a setting of 15 is drawn. A stopNo that
     * is not a number throws inside the try, so that stoppage is skipped.
     */
    private fun addStoppageMarker(stopPage: TripWisePlaybackItem.Stoppage, index: Int) {
        if (playBackJsonObject.hasParam("show_stoppage")
            && playBackJsonObject.getParam("show_stoppage").isEnabled
        ) {
            if (playBackJsonObject.hasParam("stoppage")) {
                val minutes: Int = AppUtils.durationToMinutes(stopPage.halt)
                try {
                    if (minutes >= playBackJsonObject.getParam("stoppage").value()) {
                        val markerDetail = PlayBackMarkerDetail(
                            stopPage.arrivalMillis,
                            "typeStop",
                            stopPage.stopNo.toInt(),
                            stopPage,
                            index.toString()
                        )
                        val one = addMarker(
                            markerDetail, stopPage.position(), imageHelper.getStoppageIcon(
                                stopPage.stopNo
                            ), 0.5f, 0.5f, 0.0f
                        )
                        // The marker is kept on the item and in circleList, so it can be removed
                        // when the settings change.
                        stopPage.marker = one
                        circleList.add(one)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
    /**
     * Inactive periods have no duration threshold; every one gets a marker while show_inactive is
     * on. The markers go into pendingItems, so later setting changes only toggle their visibility.
     */
    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, index: Int) {
        if (playBackJsonObject.hasParam("show_inactive") && playBackJsonObject.getParam("show_inactive").isEnabled
                ) {
            try {
                val markerDetail = PlayBackMarkerDetail(
                    inactive.inactiveMillis,
                    "typeInactive",
                    inactive.inactiveNo.toInt(),
                    inactive,
                    index.toString()
                )
                val one = addMarker(
                    markerDetail,
                    inactive.position(),
                    imageHelper.getInactiveIcon(inactive.inactiveNo),
                    0.5f, 0.5f, 0.0f
                )
                inactive.marker = one
                pendingItems.add(one)


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    /**
     * Works like addStoppageMarker but uses show_idle and the idle threshold; for example, an
     * 8-minute idle with a setting of 10 gets no marker.
     */
    private fun addIdleMarker(idle: TripWisePlaybackItem.Trip.Idle, index: Int) {
        if (playBackJsonObject.hasParam("show_idle") && playBackJsonObject.getParam("show_idle").isEnabled
                ) {
            if (playBackJsonObject.hasParam("idle")) {
                val minutes: Int = AppUtils.durationToMinutes(idle.duration)
                if (minutes >= playBackJsonObject.getParam("idle").value()) {
                    try {
                        val markerDetail = PlayBackMarkerDetail(
                            idle.idleMillis,
                            "typeIdle",
                            idle.idleNo.toInt(),
                            idle,
                            index.toString()
                        )
                        val one = addMarker(
                            markerDetail,
                            idle.position(),
                            imageHelper.getIdleIcon(
                                idle.idleNo
                            ), 0.5f, 0.5f, 0.0f
                        )
                        idle.marker = one
                        idleMarkers.add(one)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * Draws a blue, 8-wide line from the previous trail point to the vehicle's position and adds
     * it to menuItems. The first call after a reset only records the start point.
     */
    private fun addVehicleTrail(info: TooltipBean) {
        val vehicle = info.vehicleInfo ?: return
        currentLatLng3?.let { p ->
            getPendingMarkers().add(
                addPolylineBetween(
                    p,
                    vehicle.position,
                    Color.BLUE,
                    8
                )
            )
        }
        currentLatLng3 = vehicle.position
    }
    /**
     * Swaps the vehicle marker's icon and rotation for the current provider. OSM turns the other
     * way, so an angle of 90 becomes 270 there and stays 90 on Google Maps. Vehicles for which
     * isHeadingVehicle is true get 0 on Google Maps and 360 on OSM.
     */
    private fun updateMarkerIcon(info: TooltipBean, isRealTime: Boolean = false) {
        val vehicle = info.vehicleInfo ?: return
        var type = vehicle.vehicleStatus
        // In real-time mode the running icon is shown whatever the reported status
        if (isRealTime) {
            type = "RUNNING"
            if (vehicle.vehicleStatus.equals("RUNNING", true)) {
                type = vehicle.vehicleStatus
            }
        }
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_OSM -> {
                (vehicleMarker as? OsmMarker)?.let { marker ->
                    marker.setIcon(
                        BitmapDrawable(
                            resources,
                            BitmapFactory.decodeResource(
                                resources,
                                imageHelper.getVehicleIcon(vehicle.vehicleType, type)
                            )
                        )
                    )
                    val angle =
                        360 - if (AppUtils.isHeadingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                    marker.setRotation(angle)
                }
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (vehicleMarker as Marker?)?.let { marker ->
                    marker.setIcon(
                        BitmapDescriptorFactory.fromResource(
                            imageHelper.getVehicleIcon(vehicle.vehicleType, type)
                        )
                    )
                    marker.rotation =
                        if (AppUtils.isHeadingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                }
            }

            else -> {
            }
        }
    }
    /**
     * Replaces the reported angle with a heading derived from movement. A move whose bearing is
     * -45 becomes 315 and is stored for the vehicle. A vehicle that has not moved and reports 0
     * reuses its stored heading, and the first sighting stores the reported angle.
     */
    private fun updateVehicleAngle(info: TooltipBean) {
        try {
            info.vehicleInfo?.let { vehicle ->
                var angle = vehicle.angle
                if (lastLatLngByVehicle.containsKey(vehicle.vehicleId)) {
                    val lastLatLng = lastLatLngByVehicle[vehicle.vehicleId]
                    val distance = AppUtils.distanceBetween(
                        lastLatLng?.latitude!!,
                        vehicle.lat,
                        lastLatLngByVehicle[vehicle.vehicleId]?.longitude!!,
                        vehicle.lng
                    )
                    // A moved vehicle gets its heading from the last known position
                    if (distance > 0) {
                        angle = AppUtils.bearingBetween(
                            lastLatLngByVehicle[vehicle.vehicleId],
                            vehicle.position
                        ).toFloat()
                        if (angle < 0) {
                            angle += 360
                        }
                        markerRotations[vehicle.vehicleId] = angle
                    } else {
                        if (angle == 0f) {
                            // Assumes a heading was stored on an earlier call; if none exists, the
                            // exception is caught and the vehicle keeps the angle it reported.
                            angle = markerRotations[vehicle.vehicleId]!!.toFloat()
                        }
                        if (angle < 0) {
                            angle += 360
                        }
                    }
                } else {
                    markerRotations[vehicle.vehicleId] = angle
                }
                // The current position is stored for every vehicle seen, so the next update can
                // measure its movement from here.
                lastLatLngByVehicle[vehicle.vehicleId] = vehicle.position
                vehicle.angle = angle
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * With Google Maps installed, this opens a driving-directions URL with the vehicle as
     * destination; otherwise it uses a geo: query labelled "Source". Either way the user picks the
     * app from a chooser.
     */
    private fun openDirections() {
        if (latitude == 0.0 && longitude == 0.0) {
            showToast(getString(R.string.location_not_proper))
            return
        }
        var uri = String.format(Locale.ENGLISH, "geo:0,0?q=")
        val location = String.format(
            "%s@%f,%f",
            "Source", latitude, longitude
        )
        uri += Uri.encode(location, "UTF-8")
        val finalUri = if (getAppHelper().isGoogleMapsInstalled(this)) {
            "http://maps.google.com/maps?daddr=" + latitude +
                    "," + longitude
        } else uri
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW, Uri.parse(finalUri)),
                "Select an application"
            )
        )
    }
    /**
     * A floating tooltip at position 0 takes this vehicle and the local playback is reset. One at
     * a position other than selectedIndex makes the user confirm first; at the same position
     * nothing happens.
     */
    private fun syncPlaybackState() {
        val v = VTSApplication.getInstance()
        val shouldReset = v.getTooltipView()?.getSelectedPosition() == 0
        if (shouldReset) {
            v.getTooltipView()?.updateTooltipData(selectedTooltip2, tooltipList)
            resetPlayback()
        } else {
            if (v.getTooltipView()?.getSelectedPosition() != selectedIndex) {
                confirmUnfollow()
            }
        }
    }
    /**
     * When granted, location updates start only if location is on, and the my-location layer
     * follows the permission state. When denied, a dialog offers the app settings screen, and
     * cancel does nothing.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (isGpsEnabled()) {
                startLocationUpdates()
                locationUpdatesStarted = true
            }
            setMyLocationEnabled(hasLocationPermission())
            if (hasLocationPermission()) {
                myLocationShown = true
                binding.layoutMapControls.imgMyLocation.setImageResource(R.drawable.ic_single_vehicle_location)
            }
        } else {
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                false,
                object : DialogHelper.ConfirmListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        openAppSettings()
                    }
                }
            )
        }
    }
    /**
     * Index in alTooltipData of the point the marker is moving toward. selectedIndex is the point
     * it moves from.
     */
    private var nextIndex: Int = 0
    /**
     * Interpolated points of the running segment. countSmooth is the index of the next one to
     * show.
     */
    private var alDummyLatLng = ArrayList<LatLng>()
    private var mapObject: Any? = null
    private var endLatLng: LatLng? = null
    private var refreshTime: Long? = null
    private var connectivityMonitor: ConnectivityMonitor? = null
    private var lastReceivedTime: String? = ""
    private var mapOverlays = ArrayList<Any>()
    /**
     * Custom marker helpers
     */
    private fun addVehicleMarker() {
        // Adds a marker only when none exists, so repeated calls are harmless no-ops. The camera
        // is moved to the new marker using the vehicle's angle.
        selectedTooltip2?.let { data ->
            data.vehicleInfo?.let {
                if (vehicleMarker == null) {
                    val position = it.position
                    vehicleMarker = addMarker(
                        position,
                        imageHelper.getVehicleMapIconRes(it.vehicleType, it.vehicleStatus),
                        0.5f,
                        0.5f,
                        if (KeyboardHelper.hasFixedIcon(it.vehicleType)) 0f else it.angle
                    )
                    animateCamera(it.position, it.angle)
                    lastLatLng2 = it.position
                }
            }
        }
    }

    // =========================
    // STATUS / PERMISSIONS
    // =========================
    private fun setParkingIcon(isParking: Boolean) {
        binding.panelMapButtons.imgParking.setImageResource(
            if (isParking) R.drawable.ic_tooltip_parking_on
            else R.drawable.ic_tooltip_parking_off
        )
    }
    /**
     * Parked vehicles are remembered as a list of id strings in the map settings, so the icon
     * survives restarts.
     */
    private fun updateParkingStatus(vehicleId: Int) {
        val prefs = SessionPrefs.getInstance(this)
        setParkingIcon(prefs.parkingObjectIds.contains(vehicleId.toString()))
    }
    /**
     * Each geofence's points become a shape. The region is parsed as a number and the type as an
     * int, each 0 when not numeric. An exception stops the geofences after the failing one.
     */
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>) {
        try {
            for (data in geofences) {
                val type = data.geotype
                val name = data.region

                val points = ArrayList<LatLng>()

                for (point in data.geopoint) {
                    points.add(LatLng(point.lat, point.lon))
                }

                addGeoShape(points, name.toDoubleOrNull() ?: 0.0, type.toIntOrNull() ?: 0, data.fillColor, data.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Shows the explanation dialog first and opens the system overlay settings only on the
     * positive button, and only if the permission is still missing.
     */
    private fun requestOverlayPermission() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this,
                getString(R.string.permission_draw_over_application),
                getString(R.string.permission_draw_over_application_messege),
                getString(R.string.grant_permission),
                getString(R.string.cancel),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:$packageName")
                                )
                                overlayPermissionLauncher.launch(intent)
                            }
                        }
                    }

                    override fun onNegative() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // =========================
    // HELPERS
    // =========================
    private fun registerConnectivityReceiver() {
        connectivityMonitor?.startListening()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectionReceiver, filter)
    }
    /**
     * Common sink for fetched and pushed tooltips: it fills the toolbar and tooltip panel, then
     * moves the marker. Playback opened from the floating window first replays the stored history.
     * Without firstUpdate, every update simply redraws the marker. Otherwise new points are queued
     * in alTooltipData and animated one segment at a time by scheduleMovement. Any exception shows
     * an error, and the progress indicator is hidden in all cases.
     */
    private fun updateTooltip(tooltip: TooltipBean) {
        try {
            customizeTooltip.setData(tooltip)
            tooltip.vehicleInfo?.apply {
                applyStatusStyle(vehicleStatus)

                // The close button is shown only for a running vehicle.
                if (vehicleStatus.equals("running", ignoreCase = true)) {
                    binding.panelVehicleToolbar.btnClose.visibility = View.VISIBLE
                } else {
                    binding.panelVehicleToolbar.btnClose.visibility = View.GONE
                }

                // The parking control is offered only for stopped vehicles, with its icon taken
                // from the stored parked ids.
                if (vehicleStatus.equals("stop", ignoreCase = true)) {
                    binding.panelMapButtons.layoutParking.visibility = View.VISIBLE
                    // Show parking icon if vehicle present in SessionPrefs parkingObjectIds
                    updateParkingStatus(vehicleId)
                } else {
                    binding.panelMapButtons.layoutParking.visibility = View.GONE
                }
                binding.panelVehicleToolbar.tvVehicleName.text = vehicleName

                binding.panelVehicleToolbar.tvDateTime.text = dataReceivedTime
                binding.panelVehicleToolbar.tvStatus.text = msgStatus
                binding.panelVehicleToolbar.tvTripDuration.text = tripDuration
                binding.panelVehicleToolbar.tvTripDistance.text = "$tripDistance $distanceUnit"

                binding.tvSpeed.text = speed.toString()
                binding.tvSpeedUnit.text = speedUnit.toString()

                binding.panelVehicleToolbar.imgVehicleMode.setImageResource(MarkerIconHelper.getModeIcon(modeId))

                loadTooltipImage(vehicleImage)

                selectedTooltip2 = tooltip

                latitude = lat
                longitude = lng
                this@SingleVehicleActivity.speedUnit = speedUnit.toString()
                // For example, "Km/h" gives "Km"; a unit without "/" is used whole as the distance
                // unit.
                this@SingleVehicleActivity.distanceUnit = this@SingleVehicleActivity.speedUnit.split("/")[0]

                updateVehicleAngle(tooltip)

                if (isPlayback) {
                    showVehicleTooltips(
                        VTSApplication.instance.tooltipView?.tooltipList!!,
                        VTSApplication.instance.tooltipView?.tooltipBean!!
                    )
                    isPlayback = false
                    lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                    showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                } else {
                    addVehicleMarker()
                }

                this@SingleVehicleActivity.vehicleType = vehicleType

                // firstUpdate true without hasPreviousPosition: each update extends the trail by a
                // straight line and redraws the marker, with no animation.
                if (firstUpdate) {
                    if (!hasPreviousPosition) {
                        alTooltipData.add(tooltip)
                        addVehicleTrail(tooltip)
                        removeMarker(vehicleMarker)
                        vehicleMarker = addMarker(
                            position,
                            imageHelper.getVehicleMapIconRes(vehicleType, vehicleStatus),
                            0.5f,
                            0.5f,
                            if (KeyboardHelper.hasFixedIcon(vehicleType)) 0f else angle
                        )
                        showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                        lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                        // isReady reports the base map's animation state; the camera is moved only
                        // when no animation is running.
                        if (!isReady()) {
                            moveCameraAnimated(position)
                            lastLatLng2 = position
                        }
                    } else {
                        // Previous-position mode: the old position becomes endPoint and the new
                        // one currentPosition, so movement can be detected.
                        endPoint = currentPosition
                        currentPosition = position

                        if (endPoint != null) {

                            // A point joins the queue only if it moved and has a new receive time.
                            // A repeat of the last point, while fewer than two are queued, just
                            // refreshes the icon and time.
                            if (endPoint != currentPosition && lastDataReceivedMillis != dataReceivedMillisUtc) {
                                alTooltipData.add(tooltip)
                                lastDataReceivedMillis = dataReceivedMillisUtc
                            } else if (alTooltipData.size < 2) {
                                showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                                lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                                updateMarkerIcon(tooltip)
                            }
                        } else if (alTooltipData.size == 0) {
                            lastDataReceivedMillis = dataReceivedMillisUtc
                            alTooltipData.add(tooltip)
                            updateMarkerIcon(tooltip)
                            showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                            lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                        }

                        // Starts a segment only when at least two points are queued and no
                        // animation is running. Points that arrive mid-animation wait in the list
                        // until scheduleMovement reaches them.
                        if (alTooltipData.size > 1 && autoCenter) {
                            if (alTooltipData.size > nextIndex + 1) {
                                setDisplayIndex(0)
                                // After a reset nextIndex may be 0, so it is moved to 1, making
                                // the first segment run from point 0 to point 1.
                                if (nextIndex == 0) {
                                    nextIndex++
                                }

                                alTooltipData[selectedIndex].vehicleInfo?.let { info ->
                                    alTooltipData[nextIndex].vehicleInfo?.let { nextInfo ->
                                        alDummyLatLng = getLatLngInterpolator().getIntermediatePoints(
                                            info.position,
                                            nextInfo.position
                                        )
                                        // The segment takes as long as the time between the two
                                        // receive times, at most ten seconds, spread over the ten
                                        // interpolated steps. For example, 6000 ms gives 600 ms
                                        // per step, and 30000 ms is capped to 10000 ms, giving
                                        // 1000 ms per step.
                                        var duration = nextInfo.dataReceivedMillisUtc - info.dataReceivedMillisUtc

                                        // The animation between two points lasts at most ten seconds.
                                        if (duration >= 10000L) duration = 10000L

                                        val currentDuration = duration / alDummyLatLng.size

                                        // With ten steps, this holds for any duration of 2 ms or
                                        // more, so the target point's running icon and time are
                                        // shown right away.
                                        if (currentDuration < (duration / 2)) {
                                            val item: TooltipBean = alTooltipData[nextIndex]
                                            updateMarkerIcon(item, true)
                                            showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                                            lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                                        }

                                        // Steps of 1 ms or less start no animation and leave
                                        // autoCenter true; for example, points 15 ms apart give 1
                                        // ms per step.
                                        if (currentDuration > 1) {
                                            if (isAutoFollowEnabled()) {
                                                animateCameraWithBearing(
                                                    alTooltipData[selectedIndex].vehicleInfo?.position ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.computeHeading(
                                                        alTooltipData[selectedIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                            }
                                            autoCenter = false
                                            countSmooth = 0
                                            scheduleMovement(currentDuration)
                                        }
                                    }
                                }
                            } else {
                                showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                                lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                                updateMarkerIcon(tooltip)
                            }
                        }
                    }
                } else {
                    // Not in first-update mode: the marker is replaced at the new position every
                    // time, with no trail or animation.
                    removeMarker(vehicleMarker)
                    vehicleMarker = addMarker(
                        position,
                        imageHelper.getVehicleMapIconRes(vehicleType, vehicleStatus),
                        0.5f,
                        0.5f,
                        if (KeyboardHelper.hasFixedIcon(vehicleType)) 0f else angle
                    )
                    showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                    lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime

                    if (!isReady()) {
                        moveCameraAnimated(position)
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showError("Error in Tooltip")
        } finally {
            hideProgress()
        }
    }
    private lateinit var bsTooltip: BottomSheetBehavior<View>
    /**
     * Launcher with an empty callback; it is unregistered in onDestroy.
     */
    private val activityLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {}
    /**
     * Adds one replay point to the pending path. When both this point and the previous one are in
     * private mode, it draws that step as a 20-wide private-mode segment and flushes the pending
     * points as a polyline; both go into menuItems. The first point of a path has no previous
     * point, so it is only collected.
     */
    private fun drawPathSegment(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentLatLng = LatLng(path.lat, path.lon)

            if (currentLatLng2 == null) {
                pathPoints.add(currentLatLng)
            }

            if (currentLatLng2 != null) {
                // A private-mode stretch gets its own segment; the pending path is flushed as a polyline
                if (path.isPrivateMode && currentPath!!.isPrivateMode) {
                    drawSegment(currentLatLng2!!, currentLatLng, R.color.colorPrivateMode, 20)
                        .let { segment -> menuItems.add(segment) }

                    addPolyline2(-0xffff01, 8, pathPoints)
                        .let { polyline -> menuItems.add(polyline) }
                    pathPoints.clear()
                }
                pathPoints.add(currentLatLng)
            }
            currentLatLng2 = currentLatLng
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.e("error","error in polyline",e)
        }
    }
    /**
     * Posted so the panel's measured height is available for the peek and margin calculation.
     */
    private fun adjustTooltipLayout(newConfig: Configuration, panelTooltipDetail: View) {
        panelTooltipDetail.post { updateTooltipMargins(this, newConfig, panelTooltipDetail) }
    }
    /**
     * Sent from the end-trip dialog with the current trip id. On a successful response the dialog
     * is closed and the trip summary shown; without a network the no-internet dialog appears
     * instead.
     */
    private fun fetchTripClassification(vehicleInfo: VehicleInfo) {
        if (isNetworkAvailable()) {
            showProgressDialog()
            getApiService().getTripClassificationDetail(vehicleInfo.imeiNo, cameraPadding, vehicleInfo.location,
                      getSessionManager().userId, Integer.parseInt("37")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
                    override fun handleSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                            if (response.isSuccessful) {
                                alertDialog2?.dismiss()
                                response.data?.let { data ->
                                    handleClassificationItem(data)
                                }
                            }
                        }
                })
        } else showNoInternetDialog()
    }
    /**
     * Stops the marker animation, removes the live trail and replay segments, and empties the
     * queued points so the next update starts a fresh trail. nextIndex is left as it is. The
     * marker, geofence shapes and trip polylines are rebuilt only when a marker existed.
     */
    private fun resetPlayback() {
        firstUpdate = false
        autoCenter = true
        currentLatLng3 = null

        stopPlayback()

        primaryOverlay?.let {
            removePolyline(it)
            primaryOverlay = null
        }

        // Remove private-mode segments and path polylines
        menuItems.forEach { item -> removePolyline(item) }

        polylineOverlay?.let {
            removePolyline(it)
            polylineOverlay = null
        }

        // Clear all vehicle path data
        menuItems.clear()
        latLngList.clear()
        alTooltipData.clear()
        alDummyLatLng.clear()

        // Reset tracking state
        destinationLatLng = null
        lastLatLng = null
        currentPosition = null
        endPoint = null
        tooltipCount = 0
        selectedIndex = 0

        // Remove vehicle marker from map and add it again
        vehicleMarker?.let {
            removeMarker(it)
            vehicleMarker = null
            removeGeoShapes()
            clearTrips()
            addVehicleMarker()
        }
    }
    /**
     * Asks before the floating tooltip switches to this screen's vehicle. The switch needs a
     * network, and it also resets the local playback.
     */
    private fun confirmUnfollow() {
        try {
            val vehicleName = VTSApplication.getInstance().vehicleTooltip?.vehicleName
            if (vehicleName != null) {
                DialogHelper.showCancelableConfirmDialog(
                    this,
                    vehicleName,
                    getString(R.string.are_you_sure_want_to_unfollow) + " " +
                            VTSApplication.getInstance().vehicleTooltip?.vehicleName + " " +
                            getString(R.string.vehicle) + " ?",
                    getString(R.string.yes),
                    getString(R.string.no),
                    false,
                    object : DialogHelper.DualButtonListener {
                        override fun onPositive() {
                            if (!isNetworkAvailable()) {
                                showMessage(getString(R.string.no_internet))
                                return
                            }

                            VTSApplication.getInstance().vehicleTooltip?.updateTooltip(
                                (this@SingleVehicleActivity).tooltipBean, (this@SingleVehicleActivity).alTooltipData
                            )
                            refreshMapOverlays()
                        }

                        override fun onNegative() {}
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Offers to end the running trip, showing the vehicle's current location. The positive button
     * leads to fetchTripClassification.
     */
    private fun showEndTripDialog() {
        val vehicleInfo = selectedTooltip2?.vehicleInfo ?: return

        val builder = MaterialAlertDialogBuilder(this)
        builder.setMessage(getString(R.string.do_you_want_to_end_this_trip))
        builder.setSubtitle(getString(R.string.location) + " : " + vehicleInfo.location)
        builder.setCancelable(false)
        builder.setNegativeButton(
            getString(R.string.no)
        ) { dialog, which -> dismissDialog(dialog, which)
        }
        builder.setPositiveButton(
            getString(R.string.yes)
        ) { dialog, which -> onConfirmVehicleInfo(this,
                vehicleInfo, dialog, which)
        }
        alertDialog2 = builder.create()
        alertDialog2?.show()
    }
    /**
     * Reads the intent and sets up state and tooltip listeners. The ViewModel is created first
     * because the listeners and setupMenu use it.
     */
    private fun init() {
        mTooltipViewModel = ViewModelProvider(this)[TooltipViewModel::class.java]

        setShowInfoWindow(true)


        isPlayback = intent?.getBooleanExtra("openFromWindow", false) ?: false


        (intent?.getSerializableExtra("openTooltipModel") as? LiveTrackingModel)?.let { vehicle ->
            setActionBarTitleText(vehicle.vehicleNumber)
            applyStatusStyle(vehicle.vehicleStatus)


            hasLoadedTrips = vehicle.isExpire
            vehicleId = vehicle.vehicleId
            title = vehicle.vehicleNumber

            vehicleType = vehicle.vehicleType
            vehicleNumber = vehicle.vehicleNumber

            hasPreviousPosition = sessionManager.isShowPreviousPosition()

            latitude = vehicle.lat
            longitude = vehicle.lon

            // Animated tracking applies only to a real vehicle id that the floating tooltip is not
            // already showing.
            firstUpdate = vehicleId != 0 && vehicleId != VTSApplication.getInstance().tooltipView?.selectedVehicleId

        }

        imageHelper = MarkerIconHelper(this)
        lastLatLngByVehicle = Hashtable()
        markerRotations = Hashtable()
        tooltipList = ArrayList()
        dummyLatLngList = ArrayList()
        VTSApplication.getInstance().tooltipView?.setCloseListener(this)



        binding.btnPlayback.setOnClickListener { openDateFilter(this, it) }
        // An immobilizer value of "on" or "off" (any case) shows the button with the matching
        // icon; any other value hides it.
        customizeTooltip.setImmobilizeListener { widget ->
            if (widget.value.lowercase(Locale.ENGLISH) == "on") {
                binding.panelMapButtons.layoutImmobilize.isVisible = true
                binding.panelMapButtons.imgImmobilize.setImageResource(R.drawable.ic_tooltip_map_immobilize_on)
            }else
                if (widget.value.lowercase(Locale.ENGLISH) == "off") {
                    binding.panelMapButtons.layoutImmobilize.isVisible = true
                    binding.panelMapButtons.imgImmobilize.setImageResource(R.drawable.ic_tooltip_map_immobilize_off)
                }
                else {
                    binding.panelMapButtons.layoutImmobilize.isVisible = false
            }
        }

        // The first port widget always opens the immobilize screen in immobilize mode with
        // security off, once the location check passes.
        customizeTooltip.setFirstPortListener { widget ->
            setFeature(
                "tooltip_detail_widget",
                "tooltip_immobilize_widget"
            )
            getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                if (isLocationEnabled()) {
                    val intent = Intent(this, ImmobilizeActivity::class.java).apply {
                        putExtra("vehicleId", getVehicleId(this@SingleVehicleActivity))
                        putExtra("imeiNo", "${vehicleInfo.imeiNo}")
                        putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        putExtra("isImmobilize", true)
                        putExtra("isSecurity", false)
                    }
                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }

        customizeTooltip.setSecondPortListener { widget ->
            setFeature(
                "tooltip_detail_widget",
                "tooltip_door_widget"
            )
            getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                if (isLocationEnabled()) {
                    val intent =
                        Intent(this, DoorActivity::class.java).apply {
                            putExtra("vehicleId", vehicleInfo.vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo)
                            putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        }
                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }

        customizeTooltip.setThirdPortListener { widget ->

            setFeature(
                "tooltip_detail_widget",
                "tooltip_boot_widget"
            )
            getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                if (isLocationEnabled()) {
                    val intent = Intent(this, BootActivity::class.java).apply {
                        putExtra("vehicleId", getVehicleId(this@SingleVehicleActivity))
                        putExtra("imeiNo", "${vehicleInfo.imeiNo}")
                        putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        putExtra("isBoot", true)
                    }

                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }

        // Opens the camera screen for the tapped feature id. Ids 4109 and 4112 give live video,
        // 4110 and 4113 a snapshot, and 4111 a recording, which only dashcams support. Types are
        // compared with their spaces removed, and an unknown id leaves intent null, so nothing
        // opens.
        customizeTooltip.setCameraListener { featureId ->
            val tooltipViewModel = getTooltipViewModel(this)
            tooltipViewModel.selectedVehicleOption.videoData?.let { videoData ->
                if (isLocationEnabled()) {
                    val list: ArrayList<Int> = ArrayList()
                    // As in the option menu, a non-numeric feature id throws here.
                    for (item in videoData.cameraFeatureIds!!.split(",")) list.add(item.toInt())
                    var type: String = videoData.cameraTypeName

                    type = type.replace(" ", "")
                    if (type == ApplicationPrefs.CameraType.MDVR.typeName || type == ApplicationPrefs.CameraType.DASHCAM.typeName) {
                        getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                            var intent: Intent? = null
                            when (featureId) {
                                // live video
                                4109,
                                4112 -> {
                                    if (type == ApplicationPrefs.CameraType.MDVR.typeName)
                                        intent = Intent(this, LiveVideoPortraitActivity::class.java)
                                    else if (type == ApplicationPrefs.CameraType.DASHCAM.typeName)
                                        intent = Intent(this, DashCamVideoActivity::class.java)
                                    else
                                        return@setCameraListener
                                }

                                // snapshot
                                4110,
                                4113 -> {
                                    if (type == ApplicationPrefs.CameraType.MDVR.typeName)
                                        intent = Intent(this, LiveVideoSnapshotActivity::class.java)
                                    else if (type == ApplicationPrefs.CameraType.DASHCAM.typeName)
                                        intent = Intent(this, DashCamSnapshotActivity::class.java)
                                    else
                                        return@setCameraListener
                                }

                                // recording
                                4111 -> {
                                    if (type == ApplicationPrefs.CameraType.DASHCAM.typeName)
                                        intent = Intent(this, DashCamRecordActivity::class.java)
                                    else
                                        return@setCameraListener
                                }
                            }

                            intent?.let {
                                it.putExtra("toolTipModel", tooltipViewModel.selectedVehicleOption)
                                it.putExtra("vehicleId", vehicleInfo.vehicleId)
                                it.putExtra("imeiNo", vehicleInfo.imeiNo)
                                startActivity(it)
                            }
                        }
                    }
                } else {
                    enableLocation()
                }
            }
        }

        // Sends the e-lock "Off" command for the tooltip's vehicle; the result comes back through
        // handleCommandResponse.
        customizeTooltip.setTooltipListener { bean ->
            bean.vehicleInfo?.let { vehicle ->
                mTooltipViewModel.applyElockUnlockCommand(vehicle.vehicleId, vehicle.imeiNo, "Off")
                hideProgressDialog()
            }
        }
    }
    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    private fun applyToItems(items: ArrayList<Any>, visible: Boolean) {
        for (item in items) {
            setItemVisibility(item, visible)
        }
    }
    /**
     * With the permission, this enables the my-location layer; otherwise the dialog's button calls
     * refreshRoute.
     */
    private fun ensureLocationPermission() {
        if (AppUtils.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            enableMyLocation(centerOnLocation = shouldCenterOnLocation())
            if (animating) {
                hideProgressDialog()
                isLoading = true
            }
        } else {
            DialogHelper.showSingleButtonDialog(
                context = this,
                title = getString(R.string.gps_location_permission),
                message = getString(R.string.you_must_enable_current_location_permission),
                btnText = getString(R.string.allow),
                cancelable = true,
                listener = object : DialogHelper.SingleButtonListener {
                    override fun onClick() {
                        refreshRoute(this@SingleVehicleActivity)
                    }
                },
            )
        }
    }
    private var tripType = 0
    private val vehicleObject: Any? get() = vehicleMarker
    private var datePosition = -1
    /**
     * Personal maps to 0 and business to 1; any other button leaves tripType unchanged.
     */
    private fun onTripTypeChanged(group: RadioGroup, checkedId: Int) {
        tripType = when (checkedId) {
            R.id.rbPersonal -> 0
            R.id.rbBusiness -> 1
            else -> return
        }
    }
    private fun dismissTripDialog(view: View) {
        alertDialog?.dismiss()
    }
    /**
     * A blank trip name is rejected. The trimmed name is kept in lastAddress and sent as the trip
     * name when the trip starts.
     */
    private fun onStartTripClicked(et: TextInputEditText, data: TooltipBean?, view: View) {
        if (et.text.toString().trim().isEmpty()) {
            showMessage(getString(R.string.please_enter_trip_name))
        } else {
            lastAddress = et.text.toString().trim()
            data?.vehicleInfo?.let { startTrip(it) }
        }
    }
    /**
     * The dialog cannot be dismissed by tapping outside; only its cancel button or a successful
     * start closes it.
     */
    private fun showTripClassificationDialog(data: TooltipBean?) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        val dialogView: View =
            View.inflate(this, R.layout.lay_trip_classification_start, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        val tripTypeGroup = dialogView.findViewById<RadioGroup>(R.id.rgTripType)
        val etTripName = dialogView.findViewById<TextInputEditText>(R.id.etTripName)
        val tvStartLocation = dialogView.findViewById<AppCompatTextView>(R.id.tvStartLocation)
        val cancelButton = dialogView.findViewById<AppCompatButton>(R.id.btnCancelTrip)
        val okButton = dialogView.findViewById<AppCompatButton>(R.id.btnStartTrip)
        tripTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onTripTypeChanged(
                group,
                checkedId
            )
        }
        data?.vehicleInfo?.let { tvStartLocation.text = it.location }
        cancelButton.setOnClickListener { view -> dismissTripDialog(view) }
        okButton.setOnClickListener { view -> onStartTripClicked(etTripName, data, view) }
        alertDialog = dialogBuilder.create()
        alertDialog?.show()
    }
    /**
     * Loads the replay for DateFormatter's start and end calendars, then numbers and draws its
     * markers and paths. Markers and paths are drawn only when at least one path point came back.
     */
    private fun loadTripWisePlayback() {
        // Seconds are cleared on calendarTo, which this request does not itself send.
        calendarTo.set(Calendar.SECOND, 0)
        showLoading()
        apiService.getReplay(
            appPreference.userId,
            vehicleId,
            appPreference.projectId,
            DateFormatter.getStartCalendar().timeInMillis,
            DateFormatter.getEndCalendar().timeInMillis,
            "NO"
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this@SingleVehicleActivity) {

                private fun compareByStartTime(
                    o1: TripWisePlaybackItem.Trip,
                    o2: TripWisePlaybackItem.Trip
                ): Int {
                    return o1.startMillis.compareTo(o2.startMillis)
                }

                override fun handleSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        response.data?.let {
                            playbackItem = it
                            tripPaths.clear()
                            playbackItem?.trips?.forEach { trip ->
                                trip.path.forEach { position ->
                                    tripPaths.add(position)
                                }
                            }
                            // The first and the last stoppage are dropped
                            playbackItem?.stoppages?.let { stoppages ->
                                if (stoppages.isNotEmpty()) stoppages.removeAt(0)
                                if (stoppages.isNotEmpty()) playbackItem?.stoppages?.removeAt(stoppages.size - 1)
                            }
                            if (tripPaths.size > 0) {
                                playbackItem?.trips?.let { trips ->
                                    trips.forEach {
                                        it.idle.forEachIndexed { index, idlePeriod ->
                                            idlePeriod.idleNo = (index + 1).toString()
                                            notifyIdleChanged(idlePeriod, index + 1)
                                        }
                                    }
                                }

                                playbackItem?.stoppages?.let { stoppages ->
                                    stoppages.forEachIndexed { index, stoppage ->
                                        stoppage.stopNo = (index + 1).toString()
                                        openStoppage(stoppage = stoppage, index = index + 1)
                                    }
                                }

                                playbackItem?.inactive?.let { inactiveList ->
                                    inactiveList.forEachIndexed { index, inactive ->
                                        inactive.inactiveNo = (index + 1).toString()
                                        notifyInactiveChanged(inactive, index + 1)
                                    }
                                }

                                // Trips are sorted by start time only after tripPaths was filled,
                                // so the drawn path follows the server's trip order.
                                Collections.sort(playbackItem!!.trips) { o1: TripWisePlaybackItem.Trip, o2: TripWisePlaybackItem.Trip ->
                                    compareByStartTime(
                                        o1,
                                        o2
                                    )
                                }
                                notifyPlaybackChanged()
                            }

                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }
    /**
     * Converts metres to the screen's unit: km divides by 1000, miles by 1609.34, and anything
     * else gives nautical miles. For example, 5000 m gives 5.0 km, about 3.107 miles, or about 2.7
     * nautical miles. The result passes through a Float, so it keeps about seven significant
     * digits.
     */
    private fun calculateDistance(start: LatLng, end: LatLng): Double {
        val distance = SphericalUtil.computeDistanceBetween(start, end)
        val divisor: Double
        if (distanceUnit.equals("km", true)) {
            divisor = 1000.0
        } else {
            if (!distanceUnit.equals("miles", true)) {
                // Any other unit is reported in nautical miles
                return distance * 0.000539957
            }
            divisor = 1609.34
        }
        return (distance / divisor).toFloat().toDouble()
    }

    // Joins with commas the values of all keys that evenly divide the given time multiplied by 1000
    private fun buildCategoryIds(selectedMillis: Long): String {
        var lastAddresses = ""
        var seperator = ""
        // For example, with cache {5000: "65", 10000: "66,67"}, a value of 10 gives 10000, which
        // both intervals divide, so the result is "65,66,67" in the Hashtable's iteration order. A
        // value of 5 gives "65", and 0 gives "".
        if (selectedMillis != 0L) {
            for ((key, value) in addressCache.entries) {
                if (selectedMillis * 1000 % key == 0L) {
                    lastAddresses += seperator + value
                    seperator = ","
                }
            }
        }
        return lastAddresses
    }
    /**
     * Must run before init, which registers listeners on customizeTooltip. The sheet callback
     * scrolls the content up on collapse.
     */
    private fun setupTooltipPanel() {
        customizeTooltip = VehicleTooltipController(
            this,
            binding.panelCustomizeTooltip,
        )

        bsTooltip = BottomSheetBehavior.from(binding.panelCustomizeTooltip.panelTrackingTooltip)
        bsTooltip.addBottomSheetCallback(TooltipSheetCallback())

        showCustomizePanel()

        // Nested scrolling is turned off so the two lists scroll with the sheet's scroll view
        // instead of on their own.
        ViewCompat.setNestedScrollingEnabled(binding.panelCustomizeTooltip.layTooltipDetails.rvTooltipDetails, false)
        ViewCompat.setNestedScrollingEnabled(binding.panelCustomizeTooltip.layTooltipDetails.rvTooltipWidgets, false)
    }
    /**
     * Shows or hides the options panel with a circular reveal. Hiding shrinks it toward its
     * top-right corner and collapses the sheet. Showing grows it from the map's top-right corner
     * with a radius equal to the map's diagonal, about 2202px for 1080x1920, and then hides the
     * sheet.
     */
    private fun toggleTooltipAnimation() {
        val animator: Animator
        if (binding.layTooltipReveal.revealContainer.visibility == View.VISIBLE) {
            val cx: Int = binding.layTooltipReveal.revealContainer.right
            val cy: Int = binding.layTooltipReveal.revealContainer.top
            val radius: Int = minOf(binding.mapContainer.width, binding.mapContainer.height)
            // Dragging is blocked while the panel closes and allowed again only after the opening
            // animation ends.
            bsTooltip.isDraggable = false
            onConfigurationChanged(resources.configuration)
            bsTooltip.setState(BottomSheetBehavior.STATE_COLLAPSED)
            animator = ViewAnimationUtils.createCircularReveal(
                binding.layTooltipReveal.revealContainer,
                cx,
                cy,
                radius.toFloat(),
                0f
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.layTooltipReveal.revealContainer.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        } else {
            val cx: Int = binding.mapContainer.right
            val cy: Int = binding.mapContainer.top
            val radius = Math.hypot(
                binding.mapContainer.width.toDouble(),
                binding.mapContainer.height.toDouble()
            ).toInt()
            binding.layTooltipReveal.revealContainer.visibility = View.VISIBLE
            animator =
                ViewAnimationUtils.createCircularReveal(binding.layTooltipReveal.revealContainer, cx, cy, 0f, radius.toFloat())
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    bsTooltip.isDraggable = true
                    bsTooltip.setState(BottomSheetBehavior.STATE_HIDDEN)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        }
    }
    /**
     * Opens the date filter with the current range and time selection. Its result goes to
     * dateFilterLauncher.
     */
    private fun onDateFilterClick(view: View) {
        logEvent("tooltip", "tooltip_playback")
        val intent =
            Intent(this@SingleVehicleActivity, ReportDateDialogFilter::class.java)
                .apply {
                    putExtra("from", calendarFrom.timeInMillis)
                    putExtra("to", calendarTo.timeInMillis)
                    putExtra("playbackDateRange", true)
                    putExtra("isFromSingleVehicle", true)
                    putExtra("showTime", true)
                    putExtra("showInterval", false)
                    putExtra("datePosition", datePosition)
                }
        dateFilterLauncher.launch(intent)
    }
    private var tripId = 0
    /**
     * Shows the ended trip's summary in a dialog that only its close button dismisses.
     */
    private fun showTripDetailDialog(item: TripClasiificationDetailItem) {
        val builder = MaterialAlertDialogBuilder(this)
        val dialogView = View.inflate(this, R.layout.lay_trip_classification_detail, null)

        builder.setView(dialogView)
        builder.setCancelable(false)
        val detailDialog = builder.create()
        val tvTripName = dialogView.findViewById<View>(R.id.tvTripName) as AppCompatTextView
        val tvDistance = dialogView.findViewById<View>(R.id.tvDistance) as AppCompatTextView
        val tvStartTime = dialogView.findViewById<View>(R.id.tvStartTime) as AppCompatTextView
        val tvEndTime = dialogView.findViewById<View>(R.id.tvEndTime) as AppCompatTextView
        val tvTripType = dialogView.findViewById<View>(R.id.tvTripType) as AppCompatTextView
        val tvStartLocation = dialogView.findViewById<View>(R.id.tvStartLocation) as AppCompatTextView
        val tvEndLocation = dialogView.findViewById<View>(R.id.tvEndLocation) as AppCompatTextView

        val btnCloseTripDetail =
            dialogView.findViewById<View>(R.id.btnCloseTripDetail) as AppCompatButton

        tvTripName.text = item.tripName
        tvDistance.text = item.distance.toString()
        tvStartTime.text = item.tripStartTime
        tvEndTime.text = item.tripEndTime
        tvTripType.text = item.tripStatus
        tvStartLocation.text = item.tripStartLocation
        tvEndLocation.text = item.tripEndLocation

        btnCloseTripDetail.setOnClickListener {
            detailDialog.dismiss()
        }
        detailDialog.show()
    }
    /**
     * Options come from the server. A success stores them as the selected vehicle option, which
     * the share, immobilize, boot and camera extras read, and fills the menu; a failure shows the
     * message.
     */
    private fun setupMenu() {

        val menuAdapter = DrawerMenuAdapter(this)
        binding.panelVehicleOptions.rvVehicleOptions.adapter = menuAdapter
        menuAdapter.setOnItemClick { _, menuItem ->
            handleOptionItem(menuItem)
        }
        mTooltipViewModel.vehicleOptionLiveData.observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    mTooltipViewModel.setSelectedVehicleOption(result.data)
                    menuAdapter.setItems(result.data.options)
                }
                is ViewResult.Failure -> {
                    showMessage(result.message)
                }
                else -> {}
            }
        }
        mTooltipViewModel.fetchVehicleMoreOptions(vehicleId)
    }
    /**
     * Starts a classified trip with the chosen type, the current location and the entered name.
     * Success resets the type to personal, closes the dialog and stores the returned trip_id.
     */
    private fun startTrip(vehicleInfo: VehicleInfo) {
        if (isNetworkAvailable()) {
            showProgress()
            apiService.startTripRequest(
                vehicleInfo.imeiNo,
                tripType,
                vehicleInfo.location,
                lastAddress,
                helper.userId,
                Integer.parseInt("37")
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun handleSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess) {
                            tripType = 0
                            alertDialog?.dismiss()
                            val data = response.data
                            if (data != null) {
                                tripId = data.get("trip_id").asInt
                            }
                            showMessage(getString(R.string.trip_started_successfully))
                        } else {
                            showMessage(response.message)
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }
    private fun isMapsLiteInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    /**
     * Requests the job detail immediately and then every 5 minutes while a network is available.
     * Any earlier subscription is disposed first, so only one runs; onDestroy disposes the last.
     */
    private fun startPeriodicRefresh() {
        try {
            secondaryCallback?.dispose()
            Observable.interval(0, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {

                    override fun onSubscribe(d: Disposable) {
                        // keep reference
                        secondaryCallback = d
                    }

                    override fun onNext(t: Long) {

                        if (isNetworkAvailable()) {
                            val vehicleId = vehicleId
                            mTooltipViewModel.fetchJobDetail(vehicleId)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Each tick runs the MQTT monitor's retry callback, if any. The timer started here has a 10000
     * ms period.
     */
    private fun observeTimer() {
        ViewModelProvider(this)[TimerViewModel::class.java].tickLiveData.observe(this) { tick ->
            if (tick != null) {
                if (countdownCallback != null) {
                    countdownCallback?.retryCallback?.invoke()
                }
            }
        }
        mTimerViewModel.startTimer(0, 10000)
    }
    /**
     * true swaps the tooltip content for the job detail panel and hides the "more" menu item.
     * false restores the vehicle content, title and status line and shows the item again.
     * invalidateOptionsMenu makes onCreateOptionsMenu read the new followVehicle2.
     */
    private fun animateTooltip(show: Boolean) {
        val hideAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_left)
        val showAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_right)

        if (show) {
            bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED

            val dragHandleHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics
            ).toInt()

            binding.panelCustomizeTooltip.dragHandle.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    dragHandleHeight
                )

            // Swap the customize content for the job detail panel after a short delay.
            binding.panelCustomizeTooltip.panelCustomizeContent.postDelayed({
                binding.panelCustomizeTooltip.panelCustomizeContent.clearAnimation()
                binding.panelCustomizeTooltip.panelCustomizeContent.visibility = View.INVISIBLE

                binding.panelCustomizeTooltip.panelJobDetail.root.startAnimation(showAnim)
                binding.panelCustomizeTooltip.panelJobDetail.root.visibility = View.VISIBLE

                binding.panelCustomizeTooltip.panelTooltipHeader.visibility = View.GONE

                val jobDetail = getString(R.string.job_detail)
                setToolbarTitle(jobDetail)
                setLastUpdatedText("")

            }, 250)

            followVehicle2 = false

        } else {

            dismissTutorial()

            val dragHandleHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
            ).toInt()

            binding.panelCustomizeTooltip.dragHandle.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    dragHandleHeight
                )

            binding.panelCustomizeTooltip.panelJobDetail.root.clearAnimation()
            binding.panelCustomizeTooltip.panelJobDetail.root.visibility = View.GONE

            binding.panelCustomizeTooltip.panelCustomizeContent.startAnimation(hideAnim)
            binding.panelCustomizeTooltip.panelCustomizeContent.visibility = View.VISIBLE
            binding.panelCustomizeTooltip.panelTooltipHeader.visibility = View.VISIBLE

            // Restore the Tooltip title/subtitle.
            selectedTooltip?.vehicleInfo?.let { vInfo ->
                setToolbarTitle(vInfo.vehicleName!!)

                // The status line shows the vehicle status, or the receive time when there is no
                // status.
                val statusText = if (vehicleStatus.isNullOrEmpty()) {
                    vInfo.dataReceivedTime
                } else {
                    vehicleStatus
                }

                setLastUpdatedText(statusText)
            }
            followVehicle2 = true
        }

        invalidateOptionsMenu()
    }
    /**
     * Shows the shimmer placeholder and fits the sheet to it until the first tooltip arrives.
     */
    private fun showCustomizePanel() {
        binding.panelCustomizeTooltip.panelLoading.root.visibility = View.GONE
        binding.panelCustomizeTooltip.panelShimmer.visibility = View.VISIBLE

        binding.panelCustomizeTooltip.panelShimmer.post {
            val config = resources.configuration
            adjustTooltipLayout(config, binding.panelCustomizeTooltip.panelShimmer)
        }
    }
    /**
     * The vehicle photo is cached on disk in both original and resized form, and the camera
     * placeholder shows while it loads.
     */
    private fun loadTooltipImage(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_tooltip_camera_placeholder)
            .dontAnimate()
            .into(binding.panelVehicleToolbar.ivVehicleImage)
    }
    private var tooltipBean: TooltipBean? = null
    private var twlPlaybackInfo: TripWisePlaybackItem? = null
    /**
     * Moves the marker one interpolated point per interval tick, starting at once. For every step
     * it draws a blue trail line, records the point, updates the heading and camera, and moves the
     * marker with the running icon. At a segment's end it either schedules the next queued segment
     * with a new interval or stops at the last point. The subscription is stored through
     * primaryCallback, so stopPlayback can dispose it.
     */
    private fun scheduleMovement(delayMillis: Long) {
        Observable.interval(0L, delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    primaryCallback = d
                }

                override fun onNext(t: Long) {
                    try {
                        // Nothing happens without queued points, after the last point, or without
                        // a marker.
                        if (alDummyLatLng.size <= 0 || countSmooth >= alDummyLatLng.size || vehicleObject == null) return

                        startLatLng = destinationLatLng
                        destinationLatLng = alDummyLatLng[countSmooth]

                        if (destinationLatLng != null && startLatLng != null) {

                            savedMarker?.let {
                                removeOverlay(it)
                                refreshRoute()
                                pendingData = null
                            }

                            // More than 50 single-step lines are merged by refreshRoute into one
                            // polyline built from latLngList.
                            if (getPendingMarkers().size > 50) refreshRoute()

                            // Draw blue route
                            getPendingMarkers().add(
                                drawLine(
                                    startLatLng!!,
                                    destinationLatLng!!,
                                    Color.BLUE,
                                    6 + 2
                                )
                            )


                            latLngList.add(alDummyLatLng[countSmooth])
                            this@SingleVehicleActivity.lastLatLng = destinationLatLng!!
                            // distanceKm receives the heading in degrees. It is kept unchanged
                            // when a step repeats the same point, and forced to 0 when
                            // isRotationDisabled is true.
                            if (startLatLng != destinationLatLng) {
                                distanceKm = if (AppUtils.isRotationDisabled(vehicleName)) 0.0 else com.google.maps.android.SphericalUtil.computeHeading(
                                    startLatLng,
                                    destinationLatLng
                                )
                            }
                        }

                        if (autoFollow) {
                            val currentPosition = alDummyLatLng[countSmooth]
                            animateCamera(currentPosition,
                                distanceKm.toFloat(),
                                getZoomLevel(15.6F))
                        }

                        // Update moving marker
                        vehicleObject?.let {
                            updateMarker(
                                it,
                                alDummyLatLng[countSmooth],
                                imageHelper.getAlertIconRes(
                                    tooltipBean?.vehicleInfo?.vehicleType,
                                    "RUNNING"
                                ),
                                if (AppUtils.isRotationDisabled(tooltipBean?.vehicleInfo?.vehicleType)) 0f else distanceKm.toFloat()
                            )
                        }

                        countSmooth += 1

                        //trim old steps
                        if (latLngList.size > 3000) {
                            latLngList.removeAt(0)
                        }

                        // End of the current segment
                        if (countSmooth == alDummyLatLng.size) {
                            if (!this@SingleVehicleActivity.isReady()) {
                                moveCameraAnimated(alDummyLatLng[alDummyLatLng.size -1])
                            }
                            alDummyLatLng.clear()

                            if (alTooltipData.size > nextIndex + 1) {
                                // Not last tooltipBean -> continue to next segment
                                stopPlayback()
                                // The point just reached becomes the new start, and prevInfo is
                                // the entry at the advanced nextIndex, the point moved toward
                                // next.
                                selectedIndex = nextIndex
                                nextIndex = nextIndex + 1

                                val thisInfo = alTooltipData[selectedIndex].vehicleInfo
                                if (thisInfo != null) {
                                    val prevInfo = alTooltipData[nextIndex].vehicleInfo
                                    if (prevInfo != null) {
                                        alDummyLatLng =
                                            directionsHelper.getIntermediatePoints(thisInfo.position, prevInfo.position)

                                        showTooltipBean(alTooltipData[nextIndex])
                                        setToolbarSubtitle(if (getBinding().panelCustomizeTooltip.layoutDetail.getRoot().visibility == View.VISIBLE) "" else prevInfo.dataReceivedTime)
                                        categoryFilter = prevInfo.dataReceivedTime
                                        countSmooth = 0
                                        val timeDiff =
                                            prevInfo.dataReceivedMillisUtc - thisInfo.dataReceivedMillisUtc
                                        // The per-step wait is the time gap divided by the ten
                                        // steps; points 8000 ms apart give 800 ms per step.
                                        var nextWait = timeDiff / alDummyLatLng.size

                                        if (autoFollow) {
                                            val centerLatLng =
                                                alTooltipData[selectedIndex].vehicleInfo?.position
                                                    ?: LatLng(0.0, 0.0)
                                            val cameraTarget =
                                                alTooltipData[selectedIndex].vehicleInfo?.position
                                            val tooltipData =
                                                alTooltipData[nextIndex].vehicleInfo?.position
                                            val distance =
                                                com.google.maps.android.SphericalUtil.computeHeading(cameraTarget, tooltipData)
                                            animateCamera(
                                                centerLatLng, distance.toFloat(), getZoomLevel(15.6F)
                                            )
                                        }

                                        // Starts a new interval for the next segment; the one
                                        // running now was disposed by stopPlayback above.
                                        handleTimeChange(nextWait)
                                    }
                                }

                            } else {
                                // Last tooltipBean -> stop playback and set final state
                                autoCenter = true
                                // The indices still advance, so a point queued later starts its
                                // segment from the last point reached.
                                selectedIndex = nextIndex
                                nextIndex = nextIndex + 1

                                showTooltipBean(alTooltipData[alTooltipData.size - 1])
                                setToolbarSubtitle(if (getBinding().panelCustomizeTooltip.layoutDetail.getRoot().visibility == View.VISIBLE) "" else (alTooltipData[(alTooltipData.size - 1)].vehicleInfo!!.dataReceivedTime))
                                categoryFilter =
                                    alTooltipData[(alTooltipData.size - 1)].vehicleInfo!!.dataReceivedTime
                                stopPlayback()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
    /**
     * Actions from the tooltip's location menu: find nearby, street view, add geofence, add
     * address, and directions. Each is first logged as a feature use.
     */
    override fun onTooltipOptionSelected(option: Int) {
        when (option) {
            1 -> {
                setFeature("tooltip_location_option", "tooltip_find_near_by")
                if (!isLocationEnabled()) {
                    enableLocation()
                } else {
                    startActivity(
                        Intent(
                            this@SingleVehicleActivity, FindNearByActivity::class.java
                        ).putExtra("toolTipModel", selectedTooltip)
                    )
                }
            }

            2 -> {
                setFeature("tooltip_location_option", "tooltip_street_view")
                // Street view needs a fetched tooltip with vehicleInfo; otherwise the option does
                // nothing.
                if (selectedTooltip == null) return
                val vehicleInfo = selectedTooltip!!.vehicleInfo ?: return
                try {
                    val uri =
                        "google.streetview:cbll=" + vehicleInfo.lat + "," + vehicleInfo.lng
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    mapIntent.setPackage(if (isMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    showMessage(getString(R.string.google_map_not_found))
                    e.printStackTrace()
                }
            }

            3 -> {
                setFeature("tooltip_location_option", "tooltip_add_geofence")
                startActivity(
                    Intent(this@SingleVehicleActivity, AddGeofenceActivity::class.java).putExtra("toolTipModel", selectedTooltip).putExtra("isFromTracking", true)
                )
            }

            4 -> {
                setFeature("tooltip_location_option", "tooltip_add_address")
                startActivity(
                    Intent(
                        this@SingleVehicleActivity, AddPOIActivity::class.java
                    ).putExtra("poiDataIU", "insert").putExtra("toolTipModel", selectedTooltip)
                        .putExtra("isFromTracking", true)
                )
            }

            5 -> {
                setFeature("tooltip_location_option", "tooltip_driver_navigate")
                openDirections()
            }
        }
    }


    fun setDisplayIndex(displayIndex: Int) {
        this.displayIndex = displayIndex
    }
    /**
     * Called by the floating tooltip when it closes. If it was showing this screen's vehicle, the
     * marker is rebuilt from the bean and first-update tracking restarts. The no-argument onClose
     * passes null, which does nothing.
     */
    fun onClose(tooltipBean: TooltipBean?) {
        tooltipBean?.let { bean ->
            try {
                val vehicle = bean.vehicleInfo ?: return
                VTSApplication.getApp().vehicleTooltipView?.let { tooltipView ->
                    if (tooltipView.getVehicleId() == vehicleId) {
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
    private var countTooltip = 0
    /**
     * Disposes the current movement interval. Every scheduleMovement subscription replaces the
     * stored disposable, so only the latest one is stopped.
     */
    fun stopPlayback() {
        disposable?.dispose()
    }
    /**
     * Listeners and observers are registered only for a vehicle without hasLoadedTrips. The
     * trip-wise replay loads whenever the session enables it.
     */
    override fun onMapReady() {

        if (!hasLoadedTrips) {
            // Tapping the vehicle hides the playback info card and ensures the marker exists.
            setOnVehicleClickListener {
                binding.layPlaybackStoppage.root.visibility = View.GONE

                isAnimating = true

                refreshVehicleMarkers()

                if( getTooltipBean()!= null && getStartPosition() != null) {
                    hideProgressDialog()
                    isVehicleSelected = true
                }
            }

            // Fills the info card for a tapped playback marker. The type strings match the ones
            // the add*Marker methods put into PlayBackMarkerDetail.
            setPlaybackCallback { _, model ->

                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)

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

            // Every location fix is stored first. While isLoading is set, the vehicle map object
            // is updated with that fix; otherwise, when centerOnLocation is on, the map follows
            // the user's location.
            setOnLocationListener {
                setEndLatLng(it)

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

            // A map tap clears the vehicle selection and hides the info card. On OSM the tap also
            // takes the vehicle marker off the map if it is shown.
            setOnMapClickListener {

                isVehicleSelected = false

                if ((VTSApplication.getApp()).mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    val marker = getVehicleObject() as? OsmMarker
                    marker?.takeIf { it.isOnMap }?.removeFromMap()
                }

                binding.layPlaybackStoppage.root.visibility = View.GONE
            }

            // Tooltip, job and command results are observed from here, so none of them is handled
            // before the map is ready.
            mTooltipViewModel.getTooltipLiveData().observe(this) { onTooltipResponse(it) }
            mTooltipViewModel.getJobDetailLiveData().observe(this) { onJobDetailResponse(it) }
            mTooltipViewModel.getCommandResultLiveData().observe(this) { onCommandResponse(it) }

        }

        mapLoaded = sessionManager.isTripWiseEnabled

        if (mapLoaded) {
            loadTripWisePlayback()
        }

    }
    /**
     * Widget category -1 opens the engine parameters, and -2 opens TPMS and returns at once. Other
     * categories open the generic widget detail screen, after logging a feature name for the
     * categories listed.
     */
    override fun onWidgetClick(widgetData: WidgetTooltipData) {

        val intent = when {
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
                    selectedTooltip2?.vehicleInfo?.let { putExtra("imeiNo", it.imeiNo) }
                }
            }
        }
        startActivity(intent)
    }
    override fun setFollowVehicle(follow: Boolean) {
        followVehicle = follow
    }
    /**
     * When GPS is off but a network is available, the MQTT monitor starts monitoring.
     */
    override fun onGpsStatusChanged(isGpsEnabled: Boolean) {
        if (!isGpsEnabled && NetworkUtil.isNetworkAvailable(this)) {
            countdownCallback?.startMonitoring()
        }
    }
    /**
     * Replaces the single-step trail lines in menuItems with one polyline over latLngList, created
     * on first use and updated afterwards. menuItems also holds the replay's private-mode
     * segments, which this removes as well.
     */
    fun refreshRoute() {
        menuItems.forEach { removeOverlay(it) }
        menuItems.clear()

        val overlay = polylineOverlay
        if (overlay == null) {
            polylineOverlay =
                addPolyline2(Color.BLUE, 8, getLatLngList())
        } else {
            updatePolyline(getLatLngList(), overlay)
        }
    }
    /**
     * Replays a vehicle's stored history from the floating tooltip. The points are appended to the
     * queue and drawn as one polyline, and selectedIndex ends on the last of them, so the next
     * live point animates from there. For example, 4 stored tooltips give selectedIndex 3 and
     * countTooltip 4; an empty list gives 0 and 1.
     */
    fun showVehicleTooltips(
        tooltipModelList: ArrayList<TooltipBean>,
        tooltipBean: TooltipBean
    ) {

        try {
            val vehicle = tooltipBean.vehicleInfo ?: return

            if (firstUpdate) {
                resetPlayback()
            }

            togglePlaybackView(false)

            vehicle.vehicleName?.let {
                setActionBarTitleText(it)
            }
            firstUpdate = true
            // A different vehicle's marker is removed here, but vehicleMarker keeps the removed
            // reference until it is replaced below.
            if (vehicleId != vehicle.vehicleId) {
                vehicleMarker?.let { removeMarker(it) }
                vehicleId = vehicle.vehicleId
            }

            if (tooltipModelList.isNotEmpty()) {
                tooltipModelList[tooltipModelList.size -1].vehicleInfo?.let {
                    // The last stored receive time becomes the baseline, so a live update
                    // repeating it is not queued again.
                    lastDataReceivedMillis = it.dataReceivedMillisUtc
                }
            }
            alTooltipData.addAll(tooltipModelList)
            if (tooltipModelList.size > 0) {

                for (tooltip in tooltipModelList) {
                    val vehicleInfo = tooltip.vehicleInfo ?: continue
                    getLatLngList().add(vehicleInfo.position)
                    currentPosition = vehicleInfo.position
                    selectedTooltip2 = tooltipBean
                }

                selectedIndex = tooltipModelList.size - 1
                currentLatLng3 = vehicle.position
            } else {
                selectedIndex = 0
            }

            countTooltip = selectedIndex + 1

            primaryOverlay = addPolyline2(Color.BLUE, 8, getLatLngList())

            if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            VTSApplication.getApp().vehicleTooltipView?.clearAll()

            // An existing marker is replaced at the vehicle position. Vehicles for which
            // isFixedAngleVehicle is true get angle 0; others keep their reported angle.
            if (vehicleMarker != null) {
                removeMarker(vehicleMarker!!)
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
     * The same list holds the live trail lines and the replay's private-mode segments.
     */
    fun getPendingMarkers() = menuItems
    override fun getLayoutId() : Int {
        return R.id.map_container
    }
    private var isMqttEnabled: Boolean = false
    private val tooltipViewModel get() = mTooltipViewModel
    /**
     * The back key first closes what is open, in this order: a back-stack fragment, the options
     * panel, an uncollapsed sheet (4 is STATE_COLLAPSED), then the job panel. Only then does it
     * leave the screen.
     */
    override fun onBackPressed() {
        if (!hasLoadedTrips) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return
            }

            if (binding.panelVehicleOptions.content.visibility == View.VISIBLE) {
                toggleTooltipAnimation()
                return
            }

            val state = bottomSheetBehavior.state

            if (state != 4) {
                bottomSheetBehavior.state = 4
                return
            }

            if (binding.panelCustomizeTooltip.panel.visibility != View.VISIBLE) {
                animateTooltip(false)
                return
            }

        }
        super.onBackPressed()
    }
    /**
     * Handles the map buttons. Each one logs its feature and acts on the shown vehicle only when a
     * tooltip with vehicleInfo is selected.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnParking -> {
                setFeature("tooltip", "tooltip_parking")
                selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                    val isParking = SessionPrefs.getInstance(this@SingleVehicleActivity).parkingObjectIds
                        .contains(vehicleInfo.vehicleId.toString())
                    // The request sends the opposite of the stored state, so each tap toggles
                    // parking.
                    sendParkingMode(!isParking, vehicleInfo)
                }
            }

            R.id.btnImmobilize -> {
                setFeature("tooltip", "tooltip_immobilize")
                selectedTooltip2?.vehicleInfo?.let { vehicleMarker ->
                    if (isLocationEnabled()) {
                        val intent = Intent(this@SingleVehicleActivity, ImmobilizeActivity::class.java).apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleMarker.imeiNo.toString())
                            putExtra("vehicleNumber", vehicleMarker.vehicleName)
                            putExtra("isImmobilize", true)
                        }
                        startActivity(intent)
                    } else {
                        enableLocation()
                    }
                }

            }

            R.id.btnFollow -> {
                setFeature("tooltip", "tooltip_follow")
                selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                        requestOverlayPermission()
                    } else {
                        syncPlaybackState()
                    }
                }
            }

            R.id.btnShare -> {
                setFeature("tooltip", "tooltip_share_location")
                ApplicationPrefs.setShareLocationFlag(false)
                selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                    startActivity(
                        Intent(this@SingleVehicleActivity, ShareLocationActivity::class.java)
                            .putExtra(
                                "isEmail",
                                tooltipViewModel.selectedVehicleOption.configData.isEmailConfig
                            )
                            .putExtra(
                                "isSMS",
                                tooltipViewModel.selectedVehicleOption.configData.isSmsConfig
                            )
                            .putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                            .putExtra("lat", vehicleInfo.lat)
                            .putExtra("long", vehicleInfo.lng)
                            .putExtra("vehicleId", vehicleId.toString())
                            .putExtra("vehicleType", vehicleType)
                            .putExtra("location", vehicleInfo.location)
                            .putExtra("vehicle_number", vehicleInfo.vehicleName)
                    )
                }
            }

            R.id.btnTripClassification -> {
                selectedTooltip2?.vehicleInfo?.let { vehicle ->
                    loadTripDetails(vehicle.imeiNo)
                }
            }
        }
    }
    /**
     * Order matters: the settings are parsed and the timer ViewModel is created before the panels.
     * setupTooltipPanel, init and setupMenu run in that order. MQTT setup comes after init, so the
     * monitor gets the vehicle id read from the intent.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        `window`.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        playBackJsonObject =
            JsonParser.parseString(helper.playBackSettingJson).asJsonObject

        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]

        eventLogger.addEventLogin()
        instance = this
        binding.panelVehicleToolbar.btnBack.setOnClickListener { onBackClick(this, it) }
        setupToolbar()

        if (intent != null) {
            val item = intent.getSerializableExtra("openTooltipModel") as LiveTrackingModel
            setActionBarTitleText(item.vehicleNumber)
            applyStatusStyle(item.vehicleStatus)
            hasLoadedTrips = item.isExpire

        }

        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )


        setupTooltipPanel()
        init()
        setupMenu()

        binding.panelCustomizeTooltip.jobButtons.btnVisitedJobs.setOnClickListener {
            onVisitedJobClick(
                this@SingleVehicleActivity,
                it
            )
        }

        binding.panelCustomizeTooltip.jobButtons.btnUpcomingJobs.setOnClickListener {
            onUpcomingJobClick(
                this@SingleVehicleActivity,
                it
            )
        }

        // The monitor is created only when MQTT is enabled and both server and port are non-empty.
        // The address is "server:port", and missing credentials become empty strings.
        val rabbitMqttInfo = helper.rabbitMqttInfo
        val mqttInfo = Gson().fromJson(rabbitMqttInfo, MqttInfo::class.java)

        mqttInfo?.let { mqtt ->
            isMqttEnabled = helper.isMqttEnable
            if (!helper.isMqttEnable) return@let

            val server = mqtt.serverIp
            val port = mqtt.serverPort

            if (server.isNullOrEmpty() || port.isNullOrEmpty()) return@let

            countdownCallback = ConnectivityMonitor(
                this,
                "$server:$port",
                mqtt.username.orEmpty(),
                mqtt.password.orEmpty(),
                vehicleId,
                this
            )

            observeTimer()
        }

        // For the project id checked here, the trip classification button is hidden.
        if (helper.selectedProjectId == 48) {
            binding.panelMapButtons.btnTripClassification.visibility = View.GONE
        } else {
            binding.panelMapButtons.btnTripClassification.visibility = View.VISIBLE
        }

// Apply OnClick listeners to each button
        binding.panelMapButtons.btnParking.setOnClickListener(this)
        binding.panelMapButtons.btnImmobilize.setOnClickListener(this)
        binding.panelMapButtons.btnFollow.setOnClickListener(this)
        binding.panelMapButtons.btnShare.setOnClickListener(this)

        binding.panelMapButtons.btnTripClassification.setOnClickListener(this)

        timerViewModel.timerLiveData.observe(this) { time ->
            onTimerTick(this, time)
        }

        // The 5000 ms tooltip timer runs only for vehicles without hasLoadedTrips, matching
        // onMapReady.
        if (!hasLoadedTrips) {
            timerViewModel.startTimer(
                0L,
                5000L
            )
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_single_vehicle, menu)

        val item = menu.findItem(R.id.menu_more_single_vehicle)

        // Hidden while the job detail panel is shown.
        item.isVisible = followVehicle2
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_more_single_vehicle -> {
                // The "more" item opens or closes the options panel.
                toggleTooltipAnimation()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Clears the shared vehicle cache, stops the movement interval and the job refresh, and
     * detaches the floating tooltip's close listener.
     */
    override fun onDestroy() {
        VTSApplication.instance.vehicleCache.clear()
        stopPlayback()
        secondaryCallback?.dispose()

        VTSApplication.instance.tooltipManager?.setTooltipCloseListener(null)
        activityLauncher2.unregister()
        dateFilterLauncher.unregister()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // Disconnects MQTT while the screen is in the background; onResume registers the receiver
        // again, and the receiver reconnects when a network is available.
        if (isMqttEnabled) {
            unregisterReceiver(connectionReceiver)
            countdownCallback?.disconnect()
        }
    }
    override fun onResume() {
        super.onResume()
        `window`.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (isMqttEnabled) {
            registerConnectivityReceiver()
        }
    }
    /**
     * Builds a new tooltip from the last fetched one with the pushed position, speed, angle,
     * status and time, then shows it. selectedTooltip itself is not changed, so every push starts
     * from the last fetched data.
     */
    override fun onMqttData(response: MqttLiveData) {
        Log.e("TIME",response.timeInMillis.toString() )

        selectedTooltip?.let { marker ->
            val updatedBean = TooltipBean().apply {
                // The lists are copied into new ArrayLists, so the pushed tooltip never adds to
                // the fetched tooltip's lists.
                marker.sensorData?.let { this.sensorData = ArrayList(it) }
                this.vehicleInfo = marker.vehicleInfo?.copy()
                marker.widgetTooltipData?.let { this.widgetTooltipData = ArrayList(it) }
                marker.obdParameterData?.let { this.obdParameterData = ArrayList(it) }
                marker.socData?.let { this.socData = ArrayList(it) }
                this.options = ArrayList(marker.options)
            }

            updatedBean.vehicleInfo?.let { vehicle ->
                vehicle.angle = response.angle
                vehicle.lat = response.latlng.lat
                vehicle.lng = response.latlng.lng
                vehicle.speed = response.speed
                vehicle.vehicleStatus = response.status
                vehicle.dataReceivedMillis = response.timeInMillis
                vehicle.dataReceivedMillisUtc = response.timeInMillis
                currentLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                // Marks this push as the newest data, so a later fetch that is not newer keeps the
                // last position.
                selectedTimeMillis = response.timeInMillis

                // "Stopped" from the feed is rewritten to "stop", which applyStatusStyle and the
                // parking control match.
                if (vehicle.vehicleStatus.equals("Stopped", ignoreCase = true)) {
                    vehicle.vehicleStatus = "stop"
                }
            }

            updateTooltip(updatedBean)
        }
    }

    // Members the screen calls under other names: each points at the base map or activity member
    // that does the job, or holds the state the screen keeps for it.
    private var categoryFilter: String? = null
    /**
     * Index in alDummyLatLng of the next step to show; 0 starts a segment.
     */
    private var countSmooth = 0
    private var startLatLng: LatLng? = null
    private var savedMarker: Any? = null
    private var pendingData: Any? = null
    private var distanceKm = 0.0
    private var isVehicleSelected = false
    /**
     * Aliases disposable, so the subscription stored by scheduleMovement is the one stopPlayback
     * disposes.
     */
    private var primaryCallback: Disposable?
        get() = disposable
        set(value) { disposable = value }
    private var secondaryCallback: Disposable? = null
    /**
     * Reads vehicleType; scheduleMovement passes it to isRotationDisabled.
     */
    private val vehicleName: String? get() = vehicleType
    private val helper get() = sessionManager
    private val appPreference get() = sessionManager
    private val animating get() = isAnimating()
    internal val startPosition: LatLng? get() = selectedTooltip2?.vehicleInfo?.position
    /**
     * Points at this activity, so getIntermediatePoints resolves to the method defined below.
     */
    private val directionsHelper = this
    private val eventLogger = object {
        fun addEventLogin() = setFeature("single_vehicle", "single_vehicle_open")
    }

    override fun onClose() = onClose(null)

    internal fun getDistanceBetween(start: LatLng, end: LatLng) = calculateDistance(start, end)
    private fun getIntermediatePoints(start: LatLng, end: LatLng): ArrayList<LatLng> {
        // Ten evenly spaced steps from start to end, end included.
        val points = ArrayList<LatLng>()
        // For example, from (0,0) to (0,1) this gives (0,0.1) up to (0,1.0). The start point is
        // not included, and the points follow the great circle.
        for (i in 1..10) points.add(SphericalUtil.interpolate(start, end, i / 10.0))
        return points
    }
    private fun getLatLngInterpolator() = this
    private fun getLatLngList() = latLngList
    private fun getTooltipBean(): TooltipBean? = selectedTooltip2
    private fun getTooltipBean(activity: SingleVehicleActivity): TooltipBean? = activity.selectedTooltip2
    private fun getVehicleId(activity: SingleVehicleActivity) = activity.vehicleId
    private fun getStartPosition() = startPosition
    @JvmName("vehicleMarkerObject") private fun getVehicleObject() = vehicleMarker
    private fun getLastPosition() = endLatLng
    private fun setEndLatLng(latLng: LatLng) { endLatLng = latLng }
    private fun getSelectedCameraIndex() = cameraPadding
    private fun isLoading() = isLoading
    /**
     * Reports the base map's animation state, not whether the map is loaded.
     */
    private fun isReady() = isAnimating()
    /**
     * True once the base map has created its provider view.
     */
    private fun isMapReady() = mapProviderView != null
    private fun isAutoFollowEnabled() = autoFollow
    private fun isGpsEnabled() = isLocationEnabled()
    private fun isNetworkAvailable() = NetworkUtil.isNetworkAvailable(this)
    private fun hasLocationPermission() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun shouldCenterOnLocation() = centerOnLocation
    private fun enableMyLocation(centerOnLocation: Boolean, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) =
        enableMyLocation(centerOnLocation)
    private fun setMyLocationEnabled(enabled: Boolean) = enableMyLocation(enabled)
    private fun startLocationUpdates() = enableMyLocation(true)
    /**
     * Passing false sets the fetch gate open; passing true leaves it as it was.
     */
    private fun setUserInteracted(interacted: Boolean) { isRecenterEnabled = !interacted || isRecenterEnabled }
    private fun setFollowing(follow: Boolean) = setAutoFollow(follow)
    private fun setLocationFollowing(follow: Boolean) = setAutoFollow(follow)
    /**
     * Moves to the last pushed position, or to the tooltip position when none has been pushed, and
     * does nothing without either.
     */
    private fun followVehicle() { currentLatLng?.let { moveCameraAnimated(it) } ?: startPosition?.let { moveCameraAnimated(it) } }
    private fun animateCameraTo(latLng: LatLng) = moveCameraAnimated(latLng)
    private fun animateCamera(latLng: LatLng, heading: Float) = animateCamera(latLng, heading, getZoomLevel(15.6f))
    private fun animateCameraWithBearing(latLng: LatLng, bearing: Float, zoom: Float) = animateCamera(latLng, bearing, zoom)
    private fun addMarker(detail: PlayBackMarkerDetail<*>, latLng: LatLng, icon: android.graphics.Bitmap, anchorU: Float, anchorV: Float, angle: Float) =
        addPlaybackMarker(detail, latLng, icon, anchorU, anchorV, angle)
    private fun addPolylineBetween(from: LatLng, to: LatLng, color: Int, width: Int) = drawLine(from, to, color, width)
    private fun removePolyline(overlay: Any) = removeOverlay(overlay)
    private fun setOverlayVisibility(overlay: Any, visible: Boolean) = setPolylineVisible(overlay, visible)
    private fun setItemVisibility(item: Any, visible: Boolean) = setMarkerVisibility(item, visible)
    private fun clearTrips() {
        overlays.forEach { removeOverlay(it) }
        overlays.clear()
    }
    private fun showGeofences(list: ArrayList<GeofenceDataBean>) = drawGeofences(list)
    private fun onGeofenceListReceived(list: ArrayList<GeofenceDataBean>) = handleGeofenceResponse(list)
    private fun onTooltipResponse(result: ViewResult<TooltipBean>) = handleFollowVehicleResponse(result)
    private fun onJobDetailResponse(result: ViewResult<JobDetailBean>) = handleJobDetailResponse(result)
    private fun onCommandResponse(result: ViewResult<*>) = handleCommandResponse(result)
    private fun handleOptionItem(item: OptionMenuItem) = handleMenuItem(item)
    /** No trip running (trip id 0): the start-trip dialog for the shown vehicle. */
    private fun handleTooltipUpdate(tooltip: TooltipBean?) = showTripClassificationDialog(tooltip)
    private fun handleClassificationItem(item: TripClasiificationDetailItem) = showTripDetailDialog(item)
    private fun handleTimeChange(delayMillis: Long) = scheduleMovement(delayMillis)
    /** A trip is running: ask whether to end it. */
    private fun refreshTrackingUi() = showEndTripDialog()
    private fun refreshMapOverlays() = resetPlayback()
    private fun refreshVehicleMarkers() = addVehicleMarker()
    private fun refreshRoute(activity: SingleVehicleActivity) = activity.refreshRoute()
    private fun applyPathVisibility(isParking: Boolean) = setParkingIcon(isParking)
    private fun togglePlaybackView(show: Boolean) {
        binding.btnPlayback.visibility = if (show) View.GONE else View.VISIBLE
    }
    private fun showTooltipBean(tooltip: TooltipBean) {
        selectedTooltip2 = tooltip
        customizeTooltip.setData(tooltip)
    }
    private fun showTooltipTime(time: String?) = setLastUpdatedText(time)
    private fun setLastUpdatedText(text: String?) {
        binding.panelVehicleToolbar.tvLastUpdatedDataTime.text = text.orEmpty()
    }
    private fun setToolbarTitle(title: String) = setActionBarTitleText(title)
    /**
     * Records the position and category, logs the range, and reloads the trip-wise replay when the
     * session enables it.
     */
    private fun setPlaybackApiData(result: ActivityResult, startTime: String, endTime: String, position: Int, category: String?) {
        dateFilterPosition = position
        categoryFilter = category ?: categoryFilter
        Log.d("SingleVehicle", "trip range $startTime - $endTime")
        if (sessionManager.isTripWiseEnabled) loadTripWisePlayback()
    }
    private fun notifyIdleChanged(idle: TripWisePlaybackItem.Trip.Idle, index: Int) = addIdleMarker(idle, index)
    private fun notifyInactiveChanged(inactive: TripWisePlaybackItem.Inactive, index: Int) = addInactiveMarker(inactive, index)
    private fun openStoppage(stoppage: TripWisePlaybackItem.Stoppage, index: Int) = addStoppageMarker(stoppage, index)
    private fun notifyPlaybackChanged() = drawTripPaths()
    /**
     * Missing or non-numeric ids are sent as 0.
     */
    private fun loadTripDetails(imeiNo: String?) = loadTripDetails(imeiNo?.toLongOrNull() ?: 0L)
    private fun onTimerTick(activity: SingleVehicleActivity, seconds: Long?) = activity.onTimerTick(seconds)
    private fun onBackClick(activity: SingleVehicleActivity, view: View) = activity.onToolbarBackClick(view)
    private fun openDateFilter(activity: SingleVehicleActivity, view: View) = activity.onDateFilterClick(view)
    private fun onVisitedJobClick(activity: SingleVehicleActivity, view: View) = activity.onVisitedJobClick(view)
    private fun onUpcomingJobClick(activity: SingleVehicleActivity, view: View) = activity.onUpcomingJobClick(view)
    private fun logEvent(featureName: String, featureValue: String) = setFeature(featureName, featureValue)
    private fun showMessage(message: String?) = showToast(message.orEmpty())
    private fun showNoInternet() = showNoInternetDialog()
    private fun showProgress() = showLoading()
    private fun hideProgress() = hideLoading()
    private fun showProgressDialog() = showLoading()
    private fun hideProgressDialog() = hideLoading()
    private fun stopLoading() = hideLoading()
    private suspend fun updateMarkerCoroutine(marker: Any, latLng: LatLng) = updateMarkerInfo(marker, latLng)
    /**
     * Extra keys used to read the trip range returned to tripDateFilterLauncher.
     */
    private object Field {
        const val StartTime = "startTime"
        const val EndTime = "endTime"
    }
    /**
     * The text goes to the dialog title; the message set separately stays as the body.
     */
    private fun MaterialAlertDialogBuilder.setSubtitle(text: String) = setTitle(text)
}
