package welratec.trakzee.main

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.rmadeindia.rvms.bike.R
import dialog.ConnectivityMonitor
import app.ui.binding.SingleVehicleBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.SphericalUtil
import id.d_2
import map.MapLayerDialog
import map.MapTypeDialog
import welratec.trakzee.network.ApiResponse
import app.filter.VehicleTooltipController
import app.widgets.WidgetTooltipAdapter
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.map.DateFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Hashtable

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(),
    WidgetTooltipAdapter.WidgetClickListener,
    ConnectivityMonitor.ConnectivityListener,
    View.OnClickListener,
    MapTypeDialog.OnMapTypeChangeListener,
    MapLayerDialog.OnLayerChangeListener {

    private var alertDialog: AlertDialog? = null

    private var alertDialog2: AlertDialog? = null
    private var lastLatLng: LatLng? = null
    private var tooltipCount = 0
    private var vehicleType: String? = null
    private var vehicleId: Int = 0
    private var cameraPadding = 0
    private var tripType = 0
    private var tooltipList: ArrayList<TooltipBean>? = null
    private lateinit var customizeTooltip: VehicleTooltipController
    private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>
    private var vehicleStatus = ""
    private var lastAddress = ""
    private var distanceUnit = ""
    private var hasLoadedTrips = false
    private var isRefreshing = false
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED; registering later, such as from a click, throws.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }
    private var selectedTimeMillis: Long? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var tripPaths: ArrayList<Any> = arrayListOf()
    private var vehicleObject: Any? = null
    private var firstUpdate = true
    private var autoCenter = true
    private var datePosition = -1
    private var isRecenterEnabled = true
    /**
     * Keys are used as divisors in buildCategoryIds. Hashtable rejects null keys and values.
     */
    private val addressCache: Hashtable<Long, String> = Hashtable()

    companion object {
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        lateinit var instance: SingleVehicleActivity
    }

    private fun onTripTypeChanged(group: RadioGroup, checkedId: Int) {
        // An unrecognised id returns from the function, leaving the previous tripType unchanged.
        tripType = when (checkedId) {
            R.id.rbPersonal -> 0
            R.id.rbBusiness -> 1
            else -> return
        }
    }

    private fun dismissTripDialog(view: View) {
        alertDialog?.dismiss()
    }

    private fun onStartTripClicked(et: TextInputEditText, data: TooltipBean?, view: View) {
        // A blank or whitespace-only name shows a message and leaves the dialog open.
        if (et.text.toString().trim().isEmpty()) {
            showMessage(getString(R.string.please_enter_trip_name))
        } else {
            // The trimmed name is stored. If data or its vehicleInfo is null, no trip is started.
            lastAddress = et.text.toString().trim()
            data?.vehicleInfo?.let { startTrip(it) }
        }
    }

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
        // Kept in a field so the cancel button can dismiss it; each call replaces the previous
        // reference.
        alertDialog = dialogBuilder.create()
        alertDialog?.show()
    }

    private fun loadTripWisePlayback() {
        // Zeroes the seconds of the stored end time before the request is sent.
        calendarTo.set(Calendar.SECOND, 0)
        showLoading()
        apiService.getReplay(
            appPreference.userId,
            vehicleId,
            appPreference.projectId,
            DateFormatter.getStartCalendar().timeInMillis,
            DateFormatter.getEndCalendar().timeInMillis,
            "NO"
        ).subscribeOn(io.reactivex.schedulers.Schedulers.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this@SingleVehicleActivity) {

                private fun compareByStartTime(
                    o1: TripWisePlaybackItem.Trip,
                    o2: TripWisePlaybackItem.Trip
                ): Int {
                    // Ascending by start time.
                    return o1.startMillis.compareTo(o2.startMillis)
                }

                override fun handleSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        response.data?.let {
                            playbackItem = it
                            // Cleared before refilling so repeated loads do not pile up points
                            // from earlier responses.
                            tripPaths.clear()
                            playbackItem?.trips?.forEach { trip ->
                                trip.path.forEach { position ->
                                    tripPaths.add(position)
                                }
                            }
                            // The first and the last stoppage are dropped
                            playbackItem?.stoppages?.let { stoppages ->
                                stoppages.removeAt(0)
                                playbackItem?.stoppages?.removeAt(stoppages.size - 1)
                            }
                            // Numbering and marker notifications happen only when at least one
                            // path point arrived; otherwise the item is stored but nothing is
                            // drawn.
                            if (tripPaths.size > 0) {
                                playbackItem?.trips?.let { trips ->
                                    trips.forEach {
                                        // Idle, stop and inactive numbers are 1-based strings,
                                        // matching the index passed to each notify call.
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

                                // Sorting happens after idle numbering, so idle numbers follow the
                                // response's trip order rather than start time. Collections.sort
                                // is stable, so trips with equal start times keep their relative
                                // order.
                                Collections.sort(playbackItem!!.trips) { o1: TripWisePlaybackItem.Trip, o2: TripWisePlaybackItem.Trip ->
                                    compareByStartTime(
                                        o1,
                                        o2
                                    )
                                }
                                // Runs only after the sort, so listeners see trips in start-time
                                // order.
                                notifyPlaybackChanged()
                            }

                        }
                    } catch (ex: Exception) {
                        // Any exception is printed and swallowed. Fields assigned before the
                        // failure, such as playbackItem and tripPaths, keep those values.
                        ex.printStackTrace()
                    }
                }
            })
    }

    private fun calculateDistance(start: LatLng, end: LatLng): Double {
        val distance = SphericalUtil.computeDistanceBetween(start, end)
        val divisor: Double
        if (distanceUnit.equals("km", true)) {
            divisor = 1000.0
        } else {
            // The unit match ignores case; an empty or unknown unit takes the nautical branch,
            // where 5000 gives about 2.70.
            if (!distanceUnit.equals("miles", true)) {
                // Any other unit is reported in nautical miles
                return distance * 0.000539957
            }
            divisor = 1609.34
        }
        // The km and miles results are narrowed to Float precision; the nautical branch is not.
        // For example, a raw 5000 gives 5.0 in km and about 3.107 in miles.
        return (distance / divisor).toFloat().toDouble()
    }

    // Joins with commas the values of all keys that evenly divide the given time multiplied by 1000
    private fun buildCategoryIds(selectedMillis: Long): String {
        var lastAddresses = ""
        var seperator = ""
        // A zero time skips the scan and returns an empty string.
        if (selectedMillis != 0L) {
            for ((key, value) in addressCache.entries) {
                // With selectedMillis 3, the product is 3000, so keys 1000 and 1500 match and 700
                // does not. Hashtable iteration order is unspecified, so the order of the joined
                // values can vary.
                if (selectedMillis * 1000 % key == 0L) {
                    lastAddresses += seperator + value
                    seperator = ","
                }
            }
        }
        return lastAddresses
    }

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Scrolls back to the top on collapse so the next expansion starts from the first row.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.nsvTooltip.scrollTo(0, 0)
            }
        }
    }

    private fun setupTooltipPanel() {
        customizeTooltip = VehicleTooltipController(
            this,
            binding.panelCustomizeTooltip,
        )

        bsTooltip = BottomSheetBehavior.from(binding.panelCustomizeTooltip.panelTrackingTooltip)
        bsTooltip.addBottomSheetCallback(TooltipSheetCallback())

        showCustomizePanel()

        ViewCompat.setNestedScrollingEnabled(binding.panelCustomizeTooltip.layTooltipDetails.rvTooltipDetails, false)
        ViewCompat.setNestedScrollingEnabled(binding.panelCustomizeTooltip.layTooltipDetails.rvTooltipWidgets, false)
    }

    private fun toggleTooltipAnimation() {
        val animator: Animator
        // A visible container shrinks from its top-right corner and is set to GONE when the
        // animation ends. Otherwise it grows from the map's top-right corner.
        if (binding.layTooltipReveal.revealContainer.visibility == View.VISIBLE) {
            val cx: Int = binding.layTooltipReveal.revealContainer.right
            val cy: Int = binding.layTooltipReveal.revealContainer.top
            val radius: Int = d_2.b(binding.mapContainer.width, binding.mapContainer.height)
            bsTooltip.w0(false)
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
            // The map's diagonal is the reveal radius, so the circle covers the whole area from a
            // corner. For example, 1080 x 1920 gives about 2202.9, truncated to 2202.
            val radius = Math.hypot(
                binding.mapContainer.width.toDouble(),
                binding.mapContainer.height.toDouble()
            ).toInt()
            animator =
                ViewAnimationUtils.createCircularReveal(binding.layTooltipReveal.revealContainer, cx, cy, 0f, radius.toFloat())
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The sheet is hidden only after the reveal finishes, so it does not disappear
                    // before the container covers it.
                    bsTooltip.w0(true)
                    bsTooltip.setState(BottomSheetBehavior.STATE_HIDDEN)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        }
    }

    private fun onDateFilterClick(view: View) {
        logEvent("tooltip", "tooltip_playback")
        val intent =
            Intent(this@SingleVehicleActivity, ReportDateDialogFilter::class.java)
                .apply {
                    // Passes the current range and preset position so the filter opens with them
                    // preselected; the result arrives in onDateFilterResult.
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

}
