package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.filter.VehicleTooltipController
import app.filter.VehicleTooltipView
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import app.ui.binding.SingleVehicleBinding
import widgets.WidgetAdapter
import app.widgets.WidgetTooltipAdapter
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.network.ApiResponse
import dialog.ConnectivityMonitor.ConnectivityListener
import dialog.DialogHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Hashtable
import kotlin.math.roundToInt

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(), VehicleTooltipView.TooltipCloseListener,
    ConnectivityListener, View.OnClickListener, WidgetAdapter.WidgetClickListener,
    WidgetTooltipAdapter.OnTooltipWidgetClickListener {
    private var selectedIndex = 0
    private var tooltipCount = 0
    private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>
    private val pathPoints = ArrayList<LatLng>()
    private var latLngList = ArrayList<LatLng>()
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var googleMap2: Disposable? = null
    private var lastLatLng: LatLng? = null
    private var destinationLatLng: LatLng? = null
    private var primaryOverlay: Any? = null
    private var polylineOverlay: Any? = null
    private var menuItems = ArrayList<Any>()
    private var isLoading = false
    private var cameraPadding = 0
    private var alertDialog2: AlertDialog? = null
    private var isRefreshing = false
    private lateinit var customizeTooltip: VehicleTooltipController
    private var hasLoadedTrips = false
    var selectedTimeMillis: Long? = null
    private var currentLatLng2: LatLng? = null
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var currentPosition: LatLng? = null
    private var selectedTooltip: TooltipBean? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private lateinit var imageHelper: MarkerIconHelper
    private var currentLatLng3: LatLng? = null
    private var vehicleMarker: Any? = null
    private var selectedTooltip2: TooltipBean? = null
    private var endPoint: LatLng? = null

    private var firstUpdate = true
    private var autoCenter = true
    private var lastAddress = ""
    private var vehicleStatus = ""
    private var isRecenterEnabled = true
    private var addressCache = Hashtable<Long, String>()

    private var pendingItems = ArrayList<Any>()
    private var circleList = ArrayList<Any>()
    private val activityLauncher2: ActivityResultLauncher<Intent>

    companion object {
        lateinit var instance: SingleVehicleActivity

        private fun updateTooltipMargins(activity: SingleVehicleActivity, newConfig: Configuration, panelTooltipDetail: View) {
            // dp converted to pixels for this screen. At density 3, 16dp is 48px and 4dp is 12px.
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
            // Posted so the toolbar height is known before it is used as the top map padding.
            activity.binding.panelVehicleToolbar.root.post { scrollTooltipPanel(activity, peekWithMargins, margin4dp) }
            val params1 = activity.binding.btnPlayback.layoutParams as ConstraintLayout.LayoutParams

            val value = activity.resources.getDimension(R.dimen.tooltip_playback_button_margin).toInt()
            // The bottom margin includes the peek height so the button sits above the collapsed
            // sheet. For example, a 12px dimen and a 200px peek give a 212px bottom margin.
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

        private fun scrollTooltipPanel(activity: SingleVehicleActivity, peekWithMargins: Int, margin4dp: Int) {
            // The bottom padding is the peek height minus 4dp. At density 2 with a 180px panel,
            // the peek is 180 + 32 = 212 and the padding is 212 - 8 = 204.
            activity.applyMapPadding(
                0,
                activity.binding.panelVehicleToolbar.root.height,
                0,
                peekWithMargins - margin4dp
            )
        }
    }


    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // A collapsed sheet is scrolled back to the top, so expanding it again shows the
                // first rows.
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Consecutive points build up in pathPoints. When both this point and currentPath are
     * private-mode, the stretch from currentLatLng2 is drawn as its own segment, and the points
     * gathered so far are drawn as one polyline. Any exception, including a null currentPath, is
     * only logged, and this point is not added.
     */
    private fun drawPathSegment(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentLatLng = LatLng(path.lat, path.lon)

            // With no previous point there is nothing to join, so the point only starts the
            // pending path.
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
                    // Cleared after the flush so the same points are not drawn twice. The point
                    // added next starts the following run.
                    pathPoints.clear()
                }
                pathPoints.add(currentLatLng)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            Log.e("error","error in polyline",e)
        }
    }

    private fun adjustTooltipLayout(newConfig: Configuration, panelTooltipDetail: View) {
        // Posted so panelTooltipDetail has been measured. Before layout its height is 0, and the
        // peek height would be only the 16dp margin.
        panelTooltipDetail.post { updateTooltipMargins(this, newConfig, panelTooltipDetail) }
    }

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
                            // The dialog is dismissed only on a successful response, and the data
                            // is handled only when present. Failed responses leave it open.
                            if (response.isSuccessful()) {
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
     * Overlays are removed from the map before their lists are cleared. Clearing first would lose
     * the handles and leave the lines drawn. alTooltipData and alDummyLatLng must be initialised
     * before this runs.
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

    private fun confirmUnfollow() {
        try {
            val vehicleName = VTSApplication.getInstance().vehicleTooltip?.vehicleName
            // Without a vehicle name no dialog is shown.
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
                            // Connectivity is checked when Yes is tapped, not when the dialog
                            // opens.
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

    private fun showEndTripDialog() {
        // Without a selected tooltip carrying vehicle info, no dialog is shown.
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
        // Kept in alertDialog2 so a successful classification response can dismiss it.
        alertDialog2 = builder.create()
        alertDialog2?.show()
    }
}
