package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.filter.VehicleTooltipView
import app.adapters.DrawerMenuAdapter
import app.apilog.TimerViewModel
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import app.map2.ViewResult
import app.ui.binding.SingleVehicleBinding
import app.widgets.WidgetTooltipAdapter
import widgets.WidgetsAdapter
import dialog.ConnectivityMonitor
import utils.JobDetailFormatter
import singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.network.ApiResponse

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(),
    VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener, View.OnClickListener,
    WidgetsAdapter.OnWidgetClickListener , WidgetTooltipAdapter.OnTooltipWidgetClickListener{

    private var selectedIndex = 0

    private lateinit var mTooltipViewModel: TooltipViewModel
    private var tripType: Int = 0
    private var tripId = 0
    private var isRefreshing = false
    private var hasLoadedTrips = false
    private var selectedTimeMillis: Long? = null
    private var countdownCallback: ConnectivityMonitor? = null

    private var selectedTooltip2: TooltipBean? = null
    private var vehicleId = 0
    private var playbackItem: TripWisePlaybackItem? = null

    private var selectedTooltip: TooltipBean? = null

    private lateinit var mTimerViewModel: TimerViewModel
    private lateinit var playBackJsonObject: JsonObject
    private lateinit var bsTooltip: BottomSheetBehavior<ViewGroup>

    private var playbackConfigChanged = false

    // Redraws the stoppage and idle markers when the playback settings screen reports a change.
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // A result without extras is ignored.
            val data = result.data ?: return@registerForActivityResult
            playbackConfigChanged =
                data.getBooleanExtra("playbackConfigChange", false)

            if (playbackConfigChanged) {
                // The settings are re-read from the stored JSON only when the settings screen
                // flags a change, so an OK result without that flag leaves every marker as it is.
                playBackJsonObject = JsonParser.parseString(helper.playBackSettingJson).asJsonObject

                // With no "show_inactive" key, pendingItems keep whatever state they already had.
                if (playBackJsonObject.has("show_inactive")) {
                    if (playBackJsonObject.get("show_inactive").asBoolean) {
                        applyToItems(pendingItems, true)
                    } else {
                        applyToItems(pendingItems, false)
                    }
                }

                // Existing circles are removed from the map before the list is cleared, so no
                // marker is left drawn without a reference and redrawing adds no duplicates.
                circleList.forEach { item ->
                    removeMarker(item)
                }
                circleList.clear()

                playbackItem?.stoppages.let { stoppages ->
                    stoppages?.forEachIndexed { index, stoppage ->
                        stoppage.stopNo = (index + 1).toString()
                        addStoppageMarker(stoppage, index + 1)
                    }
                }

                // Idle numbering restarts with each trip, because the index is per trip's idle
                // list: two trips with two idles each give 1, 2, 1, 2.
                idleMarkers.forEach { item -> removeMarker(item) }
                idleMarkers.clear()
                // When playbackItem is null, the old markers are still removed but nothing is
                // redrawn.
                playbackItem?.trips?.forEach { item ->
                    item.idle.forEachIndexed { index, idle ->
                        idle.idleNo = (index + 1).toString()
                        addIdleMarker(idle, index + 1)
                    }
                }
            }
        }

    private var menuItems = ArrayList<Any>()
    private var autoCenter = true
    private var distanceUnit = ""
    private var lastAddress = ""

    private var followVehicle2 = true
    private var vehicleStatus: String? = "";
    private var isRecenterEnabled = true;

    private var idleMarkers = ArrayList<Any>()
    private var pendingItems = ArrayList<Any>()
    private var circleList = ArrayList<Any>()

    /**
     * setCancelable(false) means only the close button dismisses this dialog.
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

    private fun setupMenu() {

        val menuAdapter = DrawerMenuAdapter(this)
        binding.panelVehicleOptions.rvVehicleOptions.adapter = menuAdapter
        menuAdapter.setOnItemClick { _, menuItem ->
            handleOptionItem(menuItem)
        }
        mTooltipViewModel.vehicleOptionLiveData.observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    // The selected option is stored before the adapter is filled, so a click
                    // handler sees the current options.
                    mTooltipViewModel.setSelectedVehicleOption(result.data)
                    menuAdapter.setItems(result.data.options)
                }
                is ViewResult.Failure -> {
                    showMessage(result.message)
                }
                else -> {}
            }
        }
        // The fetch runs after the observer is registered, so its result is delivered to it.
        mTooltipViewModel.fetchVehicleMoreOptions(vehicleId)
    }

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
                        // tripType is reset only on success, so after a failure the same type is
                        // sent again on retry.
                        if (response.isSuccess) {
                            tripType = 0
                            alertDialog?.dismiss()
                            val data = response.data
                            // Without data, tripId keeps its previous value.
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
        // getApplicationInfo throws NameNotFoundException when the package is absent, so reaching
        // the next line means it is installed.
        return try {
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun startPeriodicRefresh() {
        try {
            // The initial delay of 0 fetches job detail at once, then every 5 minutes. A tick
            // while offline is skipped, not queued for later.
            Observable.interval(0, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {

                    // The subscription is kept in secondaryCallback so that it can be disposed of,
                    // since the interval never completes on its own.
                    override fun onSubscribe(d: Disposable) {
                        // keep reference
                        secondaryCallback = d
                    }

                    override fun onNext(t: Long) {

                        if (isNetworkAvailable()) {
                            // The vehicle id is read at each tick, so a later change to the field
                            // is picked up on the next fetch.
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

    private fun observeTimer() {
        ViewModelProvider(this)[TimerViewModel::class.java].tickLiveData.observe(this) { tick ->
            if (tick != null) {
                // Ticks are ignored while no countdownCallback is set.
                if (countdownCallback != null) {
                    countdownCallback?.retryCallback?.invoke()
                }
            }
        }
        mTimerViewModel.startTimer(0, 10000)
    }

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The scroll position is reset on collapse so that the sheet opens at the top next
            // time.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    // Handle Customize Panel visibility and slide-in animation
    private fun animateTooltip(show: Boolean) {
        val hideAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_left)
        val showAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_right)

        if (show) {
            bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED

            // The dp value is converted to pixels and truncated, e.g. 13dp at density 2.0 gives
            // 26px. 24dp is restored when the panel closes.
            val dragHandleHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics
            ).toInt()

            // A new LayoutParams object carries no constraints or margins, so only the width and
            // height survive this swap.
            binding.panelCustomizeTooltip.dragHandle.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    dragHandleHeight
                )

            // Swap the customize content for the job detail panel after a short delay.
            binding.panelCustomizeTooltip.panelCustomizeContent.postDelayed({
                binding.panelCustomizeTooltip.panelCustomizeContent.clearAnimation()
                // INVISIBLE rather than GONE keeps the content's space in the layout while the job
                // detail panel slides in.
                binding.panelCustomizeTooltip.panelCustomizeContent.visibility = View.INVISIBLE

                binding.panelCustomizeTooltip.panelJobDetail.root.startAnimation(showAnim)
                binding.panelCustomizeTooltip.panelJobDetail.root.visibility = View.VISIBLE

                binding.panelCustomizeTooltip.panelTooltipHeader.visibility = View.GONE

                val jobDetail = JobDetailFormatter.format(getString(R.string.job_detail))
                setToolbarTitle(jobDetail)
                setLastUpdatedText("")

            }, 250)

            // Following the vehicle is paused while job detail is shown and resumed when the
            // tooltip is restored.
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

                // Falls back to the data-received time when no status text is set.
                val statusText = if (vehicleStatus.isNullOrEmpty()) {
                    vInfo.dataReceivedTime
                } else {
                    vehicleStatus
                }

                setLastUpdatedText(statusText)
            }
            followVehicle2 = true
        }

        // The options menu is rebuilt to match the panel now shown.
        invalidateOptionsMenu()
    }

    private fun showCustomizePanel() {
        binding.panelCustomizeTooltip.panelLoading.root.visibility = View.GONE
        binding.panelCustomizeTooltip.panelShimmer.visibility = View.VISIBLE

        // Posting defers the adjustment until the shimmer has been laid out and has a measured
        // size.
        binding.panelCustomizeTooltip.panelShimmer.post {
            val config = resources.configuration
            adjustTooltipLayout(config, binding.panelCustomizeTooltip.panelShimmer)
        }
    }

    private fun loadTooltipImage(imageUrl: String?) {
        // The placeholder shows while loading and, as no other drawable is set, for a null URL.
        // dontAnimate drops the crossfade.
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_tooltip_camera_placeholder)
            .dontAnimate()
            .into(binding.panelVehicleToolbar.ivVehicleImage)
    }

    companion object {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

}
