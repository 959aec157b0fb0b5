/*
 * Shows live vehicle positions on a map, polls the server on a timer, and lets the user narrow the
 * vehicles by status, by a per-vehicle check filter and by search. Each poll goes from
 * loadTrackingData to loadTrackingItems, which merges the response into hashtableLive, carries
 * headings forward and hands the per-vehicle checks to a FilterDialog2. refreshVehicleList then
 * rebuilds the visible list from hashtableLive, filterChecks and selectedStatus, and passes it to
 * refreshMapOverlays for markers and camera. The needsRefresh flag keeps polls from overlapping,
 * and hasShownResult decides whether the next refresh fits the camera to the vehicles or restores
 * the stored zoom. Map options, geofence selection and the user's own location are wired through
 * MapOptionsDialog callbacks, shared view models and a permission launcher.
 */
package welratec.trakzee.fragment

import adapters.SearchAdapter
import app.adapters.StatusFilterAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.network.ApiResponse
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import app.filter.BaseActivity
import app.filter.BaseMapFragment
import base.MapOptionsDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper
import app.filter3.FilterDialog2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.map2.BaseObserver
import network.JsonParams
import org.osmdroid.views.MapView
import app.ui.binding.LiveTrackingBinding
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.ObjectStatus
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.AreaMeasurementActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.SingleVehicleActivity
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.MySearchView
import app.map.AppUtils
import app.map.MarkerIconHelper
import viewmodel.LocateMeViewModel
import app.dashboard2.DashboardViewModel
import java.util.Hashtable
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Acts as a map fragment and as the listener for FilterDialog2 (onFilterApplied) and
 * MapOptionsDialog (toggles, geofence selection, reset); the base class supplies the map,
 * clustering and camera helpers called here.
 */
class LiveTracking : BaseMapFragment<LiveTrackingBinding>(LiveTrackingBinding::inflate), FilterDialog2.OnFilterApplyListener, MapOptionsDialog.OptionsListener {

    /**
     * Drives polling: setupView starts it and reacts to each non-null value it emits.
     */
    private lateinit var mTimerViewModel: TimerViewModel
    /**
     * Scoped to the activity, so other screens hosted by that activity can set locateMe to ask
     * this map to show the user's position.
     */
    private lateinit var locateMeViewModel: LocateMeViewModel

    /**
     * Holds the latest model per vehicleId and is overwritten on every successful poll; entries
     * are only added or replaced here, so a vehicle missing from a later response keeps its last
     * model.
     */
    private lateinit var hashtableLive: Hashtable<Int, LiveTrackingModel>

    // Vehicles matching the selected status and the vehicle filter
    private lateinit var alLiveTrackData: ArrayList<LiveTrackingModel>

    /**
     * Holds the position from the previous poll for each vehicle, compared with the new one to
     * decide whether a heading can be derived from movement.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>

    /**
     * Holds the last heading used for each vehicle, reused when the vehicle has not moved and the
     * server reports angle 0.
     */
    private lateinit var htPrevAngle: Hashtable<Int, Int>

    /**
     * Data of the latest response, used for per-status counts and passed to the FilterDialog2
     * together with filterChecks.
     */
    private var trackingItems: LiveTrackingItems? = null

    /**
     * Positions of the vehicles picked in refreshVehicleList; it is emptied and refilled on every
     * refresh and used to fit the camera around them.
     */
    private var routePoints: ArrayList<LatLng>? = null

    private var searchAdapter: SearchAdapter? = null

    private lateinit var vehicleStatusFilterAdapter: StatusFilterAdapter

    /**
     * Options dialog whose callbacks (today path, labels, clusters, geofences, reset) arrive in
     * the overrides near the end of this class.
     */
    private var filterDialog: MapOptionsDialog? = null

    /**
     * False means the next refresh should reposition the camera. It is reset on setup, on a status
     * change, and when a filter is applied with state true; it is set once the camera has been
     * moved.
     */
    private var hasShownResult = false

    /**
     * Cleared only in the success handler, so a failed first request is retried with the
     * first-load parameters.
     */
    private var isFirstLoad = true

    /**
     * Kept across the permission flow so the result callback knows the location layer was asked
     * for.
     */
    private var locateRequested = false

    /**
     * Created lazily on the first successful response; until then the filter menu item does
     * nothing.
     */
    private var trackingAdapter: FilterDialog2? = null

    // Per-vehicle checkbox state from the filter dialog
    private var filterChecks = Hashtable<Int, FilterLiveTrackingCheck>()

    /**
     * Copy of alLiveTrackData that feeds the search adapter. It is replaced only when the new list
     * is non-empty, so an empty result leaves the previous set searchable.
     */
    private var filteredTrackData: ArrayList<LiveTrackingModel>? = null
    /**
     * Guards against overlapping requests. It is cleared when a request starts and set back to
     * true when the request completes or fails.
     */
    private var needsRefresh = true

    /**
     * Sets the order of entries in the status dropdown; buildStatusList leaves out the currently
     * selected one.
     */
    private val statuses = arrayOf(
        ObjectStatus.RUNNING,
        ObjectStatus.IDLE,
        ObjectStatus.STOP,
        ObjectStatus.INACTIVE,
        ObjectStatus.NODATA,
        ObjectStatus.ALL
    )

    override fun getReportKey(): String = "live_tracking"

    @IdRes override fun getMapContainerId(): Int = R.id.map_container

    /**
     * Order matters: initTracking must create the tables and dialogs before reloadScreen runs and
     * before the first timer value triggers a request.
     */
    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        initTracking()
        reloadScreen()
        // Because the value 0 is seeded before observing, the observer's first delivery starts a
        // request at once instead of waiting for a tick.
        mTimerViewModel.timer.value = 0L
        hasShownResult = false

        // After a handled tick the value is set back to null, so the observer ignores it until the
        // next value. While offline the value is left as is and nothing is requested.
        mTimerViewModel.timer.observe(viewLifecycleOwner) {
            it?.let {
                if (isInternetAvailable()) {
                    if (needsRefresh) {
                        ApiLogUtility.addLogData("getLiveTrackingData")
                        loadTrackingData()
                        needsRefresh = false
                    }
                    mTimerViewModel.timer.value = null
                }
            }
        }
        // Each tick can start at most one request, because needsRefresh stays false until the
        // running request completes or fails.
        mTimerViewModel.start(0L, 30000L)
    }

    /**
     * Resets the shared status filter to ALL so a new view does not inherit an earlier choice,
     * creates the per-vehicle tables empty, and clears any pending locate-me request.
     */
    fun initTracking() {
        selectedStatus = ObjectStatus.ALL.toString()
        setupMapFragment()

        hashtableLive = Hashtable<Int, LiveTrackingModel>()
        alLiveTrackData = ArrayList<LiveTrackingModel>()
        filteredTrackData = ArrayList<LiveTrackingModel>()

        htLastLatLng = Hashtable<Int, LatLng>()
        htPrevAngle = Hashtable<Int, Int>()

        filterDialog = MapOptionsDialog(requireActivity(), R.style.FullScreenDialogFilter).also {
            it.setOptionsListener(this@LiveTracking)
        }
        locateMeViewModel = ViewModelProvider(requireActivity())[LocateMeViewModel::class.java]
        locateMeViewModel.locateMe.value = false
    }

    /**
     * The search box, map type picker and status dropdown are wired here, so they exist only after
     * the options menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_live_tracking, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val searchMenuItem = menu.findItem(R.id.menu_search)
        // The search action view must be a MySearchView; the cast fails otherwise.
        val searchView = searchMenuItem!!.actionView as MySearchView
        searchView.maxWidth = Int.MAX_VALUE

        val textView =
            searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as AutoCompleteTextView
        textView.threshold = 0
        textView.setDropDownBackgroundResource(android.R.color.transparent)
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        val plate = searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        plate.background = null

        searchView.queryHint = requireActivity().getString(R.string.search)
        searchAdapter = SearchAdapter(requireActivity())
        textView.setAdapter(searchAdapter)
        textView.dropDownVerticalOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4.6f,
            requireActivity().resources.displayMetrics
        ).toInt()
        // Whenever the dropdown anchor is laid out again, the suggestion list is widened to the
        // full screen width.
        searchView.findViewById<View>(textView.dropDownAnchor)
            ?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                textView.dropDownWidth = requireActivity().resources.displayMetrics.widthPixels
            }

        // Picking a suggestion fills in the query. Expired and suspended vehicles then only get an
        // information dialog; any other vehicle opens SingleVehicleActivity with the model under
        // "openTooltipModel".
        textView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                AppUtils.hideKeyboard(
                    requireActivity(),
                    searchView
                )
                (searchAdapter?.getItem(position) as? LiveTrackingModel)?.let { model ->
                    searchView.setQuery(model.vehicleNumber, true)
                    if (model.isExpire) {
                        AppUtils.showExpiredDialog(
                            activity = requireActivity(),
                            title = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                            vehicleNumber = model.vehicleNumber,
                            expiryDate = model.expireDate
                        )
                        return@OnItemClickListener
                    }
                    else if (model.isVehicleSuspend) {
                        AppUtils.showSuspendedDialog(
                            activity = requireActivity(),
                            title = getString(R.string.object_suspend),
                            vehicleNumber = model.vehicleNumber
                        )
                        return@OnItemClickListener
                    }

                    val singleVehicleIntent =
                        Intent(requireActivity(), SingleVehicleActivity::class.java).apply {
                            putExtra("openTooltipModel", model)
                        }
                    startActivity(singleVehicleIntent)
                }
            }

        // Tapping the collapsed search hides every other menu item; expanding or collapsing the
        // action view shows them again.
        searchView.setOnSearchClickListener { setMenuItemsVisible(menu, searchItem!!, false) }

        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem) =
                run {
                    trackFeature("live_tracking", "live_tracking_search")
                    setMenuItemsVisible(menu, searchItem, true)
                    true
                }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                setMenuItemsVisible(menu, searchItem, true)
                return true
            }
        })

        // Map types come from a JSON string in the session; the button is hidden when that parses
        // to null or lists no types.
        val mapTypeBean =
            Gson().fromJson(sessionManager.mapProvider, MapTypeBean::class.java)
        binding.btnMapType.apply {
            visibility = if (mapTypeBean != null && mapTypeBean.types.size > 0) View.VISIBLE else View.GONE
        }

        // Example: if the stored typeId equals the typeId of the second type, index 1 is
        // preselected. Save stores the typeId at the checked index, applies it, logs an event only
        // for the Google provider, and reloads the tooltip view's map.
        binding.btnMapType.setOnClickListener {
            mapTypeBean?.let {
                val items = arrayOfNulls<String>(it.types.size)
                var tempMapTypeId = 0
                for (i in it.types.indices) {
                    items[i] = it.types[i].typeName
                    if (it.types[i].typeId == sessionManager.mapTypePosition) {
                        sessionManager.setMapTypePosition(it.types[i].typeId)
                        tempMapTypeId = i
                    }
                }
                MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogStyle)
                    .setCancelable(false).setTitle(getString(R.string.map_type))
                    .setSingleChoiceItems(items, tempMapTypeId, null)
                    .setPositiveButton(getString(R.string.save)) { dialog, which ->
                        val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                        sessionManager.setMapTypePosition(it.types[selectedPosition].typeId)
                        updateMapType()
                        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
                            trackMapTypeChange()
                        VTSApplication.instance.vehicleTooltipView?.reloadMap()
                        dialog.dismiss()
                    }.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                        dialog?.dismiss()
                    }.show()
            }
        }

        // buildStatusList also repaints the header from the adapter's colours and texts, so the
        // adapter must exist before that call.
        binding.rvObjectStatusFilter.layoutManager =
            LinearLayoutManager(requireActivity())
        vehicleStatusFilterAdapter = StatusFilterAdapter(requireActivity())
        vehicleStatusFilterAdapter.setItems(buildStatusList())
        binding.rvObjectStatusFilter.adapter = vehicleStatusFilterAdapter

        val slideDownAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down)
        val slideUp = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)
        // Toggles the dropdown: showing it plays slide_down and sets VISIBLE at once, while hiding
        // it plays slide_up and sets GONE only when the animation ends.
        binding.btnStatusFilter.setOnClickListener {
            if (binding.rvObjectStatusFilter.visibility != View.VISIBLE) {
                binding.rvObjectStatusFilter.startAnimation(slideDownAnim)
                binding.rvObjectStatusFilter.visibility = View.VISIBLE
            } else {
                binding.rvObjectStatusFilter.startAnimation(slideUp)
                slideUp.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        binding.rvObjectStatusFilter.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationStart(animation: Animation) {}
                })
            }
        }

        // Choosing a status updates the shared selectedStatus, logs it, filters the FilterDialog2
        // by it, rebuilds the dropdown without the new choice and slides the dropdown shut.
        // Clearing hasShownResult makes the next refresh refit the camera.
        vehicleStatusFilterAdapter.setOnItemClick { pos, data ->
            hasShownResult = false
            selectedStatus = data
            applyVehicleStatusFilter(selectedStatus)
            trackingAdapter?.filterByStatus(selectedStatus)
            vehicleStatusFilterAdapter.clearItems()
            vehicleStatusFilterAdapter.setItems(buildStatusList())
            binding.rvObjectStatusFilter.startAnimation(slideUp)
            slideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    binding.rvObjectStatusFilter.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
        }
    }

    /**
     * menu_filter opens the per-vehicle FilterDialog2 once it exists. menu_more reads the geofence
     * filter items in the background and then opens the options dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                trackFeature("live_tracking", "live_tracking_filter")
                trackingAdapter?.show()
            }

            R.id.menu_more -> {
                Observable.fromCallable { getDatabase().filterState.items }.subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
                    getDatabase().filterState.itemsLiveData.observe(viewLifecycleOwner) { checkedItems ->
                        val spinnerItems = ArrayList<SpinnerItem>()

                        val spinnerItem = SpinnerItem()
                        spinnerItem.spinnerId = "0"
                        spinnerItem.spinnerText = "All"
                        spinnerItem.imageId = -1
                        if (items?.size == checkedItems.size) {
                            spinnerItem.isChecked = true
                        }
                        spinnerItems.add(spinnerItem)

                        for (item in checkedItems) {
                            val spinner = SpinnerItem()
                            spinner.spinnerId = item.id.toString()
                            spinner.spinnerText = item.text
                            spinner.imageId =
                                MarkerIconHelper.getInstance(requireActivity())
                                    .getGeofenceIconRes(item.icon)
                            spinner.isChecked = item.isChecked
                            spinnerItems.add(spinner)
                        }
                        filterDialog?.setSpinnerItems(spinnerItems)
                    }
                    filterDialog?.show()
                })
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first call sends the "Open" and "Overview" parameters and objectId "0"; later calls send
     * blanks. onComplete and onError both re-enable polling.
     */
    fun loadTrackingData() {
        if (isInternetAvailable()) {
            // Captured once so that all the first-load parameters agree within a single request.
            val getForFirstTime = isFirstLoad
            remote.getLiveTrackingData(
                userId = sessionManager.userId,
                action = if (getForFirstTime) "Open" else "",
                screenId = if (getForFirstTime) "2032" else "",
                Type = if (getForFirstTime) "Overview" else "",
                Sub_action = if (getForFirstTime) sessionManager.defaultReportView.toString() else "",
                objectId = if (isFirstLoad) "0" else "",
                projectName = sessionManager.selectedProjectId.toString()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<LiveTrackingItems>>(this) {

                    override fun onComplete() {
                        super.onComplete()
                        needsRefresh = true
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        needsRefresh = true
                        Log.e("TAG", "onError: Live Tracking" + e.message)
                    }

                    // isFirstLoad is cleared before parsing, so even a response that fails in
                    // loadTrackingItems switches later polls to the blank parameters.
                    override fun handleSuccess(response: ApiResponse<LiveTrackingItems>) {
                        try {
                            isFirstLoad = false
                            sessionManager.setSource("From Tree")

                            loadTrackingItems(response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else this@LiveTracking.showMessage(getString(R.string.no_internet))
    }

    /**
     * Merges one response into the per-vehicle state but does not redraw the map; the list and
     * markers are rebuilt in refreshVehicleList.
     */
    private fun loadTrackingItems(response: ApiResponse<LiveTrackingItems>) {
        try {
            if (trackingAdapter == null) {
                trackingAdapter = FilterDialog2(requireActivity(), this)
            }

            trackingItems = response.data

            // Expired or suspended objects from talmeRioMap are appended to every response
            // with NODATA status. Suspension takes precedence, so an object is never flagged both
            // expired and suspended, and the expiry date is blank unless it is expired.
            response.data?.let { items ->
                // Expired or suspended objects are listed without live data
                for (vehicle in ApplicationPrefs.talmeRioMap.values) {
                    val isVehicleSuspended = vehicle.isVehicleSuspended
                    val isExpire: Boolean = !isVehicleSuspended && vehicle.expiryStatus == 0
                    val vehicleExpireDate = if (isExpire) vehicle.expiryDate else ""
                    if (isExpire || isVehicleSuspended) {
                        items.vehicleList.add(
                            LiveTrackingModel(
                                vehicle.vehicleId,
                                vehicle.vehicleNumber,
                                isExpire,
                                vehicleExpireDate,
                                isVehicleSuspended,
                                ObjectStatus.NODATA.name
                            )
                        )
                    }
                }
                // New vehicles start checked; known ones keep the user's checkbox and only take
                // the new status. Example: vehicle 12, unchecked earlier and now RUNNING, stays
                // unchecked with status RUNNING.
                for (model in items.vehicleList) {
                    if (filterChecks.containsKey(model.vehicleId)) {
                        filterChecks[model.vehicleId]!!.vehicleStatus = model.vehicleStatus
                    } else {
                        filterChecks[model.vehicleId] =
                            FilterLiveTrackingCheck("" + model.vehicleId, true, model.vehicleStatus)
                    }

                    // Heading: bearing from the last known position when the vehicle moved,
                    // otherwise the previous heading
                    var fAngle = model.angle
                    // Worked cases: a vehicle seen before at another point gets the bearing from
                    // its old position to its new one (-90 becomes 270), and that value is stored
                    // as its previous heading. At the same point with server angle 0, the previous
                    // heading is reused. On a first sighting, the server angle is stored as it is.
                    // Any exception is logged, the model keeps the server angle, and it is still
                    // stored below.
                    try {
                        if (htLastLatLng.containsKey(model.vehicleId)) {
                            if (calculateDistance(
                                    htLastLatLng[model.vehicleId]!!.latitude, model.lat,
                                    htLastLatLng[model.vehicleId]!!.longitude, model.lon
                                ) > 0
                            ) {
                                fAngle = AppUtils.calculateBearing(
                                    htLastLatLng[model.vehicleId], model.position
                                ).toInt()
                                if (fAngle < 0) fAngle += 360
                                htPrevAngle[model.vehicleId] = fAngle
                            } else {
                                // The !! relies on a heading having been stored when this vehicle
                                // was first seen.
                                if (fAngle == 0) fAngle = htPrevAngle[model.vehicleId]!!
                                if (fAngle < 0) fAngle += 360
                            }
                        } else {
                            htPrevAngle[model.vehicleId] = fAngle
                        }
                        // Stored after the comparison so the next poll measures movement from this
                        // position.
                        htLastLatLng[model.vehicleId] = model.position
                        model.angle = fAngle
                    } catch (e: Exception) {
                        Log.e("AngleProblem", "" + e.message)
                    }

                    // Stored after the heading update, so hashtableLive holds the corrected angle.
                    hashtableLive[model.vehicleId] = model
                }

                // Hands the updated checks and the response to the FilterDialog2, then calls
                // applySelection(false) on it.
                trackingAdapter?.applyFilter(filterChecks, trackingItems)
                trackingAdapter?.applySelection(false)

            }
        } catch (e: Exception) {
            // An error here returns early and skips hiding the progress indicator.
            showMessage("error")
            e.printStackTrace()
            return
        }

        try {
            setProgressVisible(false)
        } catch (e: Exception) {
            showMessage("error")
            e.printStackTrace()
        }
    }

    /**
     * Callback from FilterDialog2. It replaces filterChecks with the dialog's table, which must be
     * non-null, and rebuilds the list; state true also makes the next refresh refit the camera.
     */
    override fun onFilterApplied(
        htFilterData: Hashtable<Int, FilterLiveTrackingCheck>?,
        state: Boolean
    ) {
        if (state) hasShownResult = false
        filterChecks = htFilterData!!
        onFilterChecksChanged()
    }

    private fun onFilterChecksChanged() {
        trackingAdapter?.applyFilter(filterChecks, trackingItems)
        refreshVehicleList()
    }

    /**
     * Only logs an analytics event for the chosen status; NODATA and unknown values log nothing.
     */
    private fun applyVehicleStatusFilter(status: String) {
        val featureName = when (status.lowercase(Locale.ENGLISH)) {
            "all" -> "live_tracking_total_vehicle"
            "idle" -> "live_tracking_idle_vehicle"
            "stop" -> "live_tracking_stop_vehicle"
            "inactive" -> "live_tracking_inactive_vehicle"
            "running" -> "live_tracking_running_vehicle"
            else -> return
        }
        trackFeature("live_tracking_vehicle_status", featureName)
    }

    /**
     * Updates the status counts and the header count, then picks vehicles from hashtableLive.
     * Under ALL, every checked vehicle is taken and its position added to routePoints. Otherwise a
     * checked vehicle must also match the status, and NODATA vehicles are listed without adding
     * their positions.
     */
    private fun refreshVehicleList() {
        try {
            Log.e("vehicleFilter", "vehicleFilter")

            trackingItems?.let { items ->
                vehicleStatusFilterAdapter.updateCounts(items)
                binding.tvCount.text = items.getVehicleCountByStatus(selectedStatus)
            }
            // Creates routePoints on first use, otherwise empties it.
            routePoints?.clear() ?: run { routePoints = ArrayList() }
            val ids = hashtableLive.keys
            alLiveTrackData.clear()
            for (id in ids) {
                val model = hashtableLive[id]
                val checked = filterChecks[id]

                if (selectedStatus.equals("ALL", ignoreCase = true)) {
                    if (checked?.isChecked == true) {
                        alLiveTrackData.add(model!!)
                        routePoints?.add(model.position)
                    }
                } else if (model != null && model.vehicleStatus == selectedStatus && checked?.isChecked == true) {
                    if (selectedStatus != ObjectStatus.NODATA.name) {
                        routePoints?.add(model.position)
                    }
                    alLiveTrackData.add(model)
                }
            }
            // A non-empty result refreshes the search list and the markers. An empty one clears
            // the markers and zooms out once, then not again until hasShownResult is reset.
            if (alLiveTrackData.size > 0) {
                filteredTrackData?.apply {
                    clear()
                    addAll(alLiveTrackData)
                }
                searchAdapter?.setItems(filteredTrackData!!)
                searchAdapter?.notifyDataSetChanged()
                refreshMapOverlays()
            } else {
                clearClusters()

                if (!hasShownResult) {
                    hasShownResult = true
                    zoomToMinLevel()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws markers from filteredTrackData and skips expired and suspended vehicles, which stay
     * listed and searchable only. With a cluster manager, labels follow isShowMarkerLabel only at
     * zoom 14.6 or below; at zoom 16, for example, they are hidden. Without one, the OSM cluster
     * overlay is added to the MapView and attached.
     */
    private fun refreshMapOverlays() {
        try {
            clearClusters()
            filteredTrackData?.let {
                for (vehicle in it) {
                    if (!vehicle.isExpire && !vehicle.isVehicleSuspend) {
                        addVehicleMarker(vehicle)
                    }
                }
            }

            if (getClusterManager() != null) {
                if (getZoomLevel() > 14.6)
                    getClusterRenderer()?.setLabelsVisible(false)
                else
                    getClusterRenderer()?.setLabelsVisible(sessionManager.isShowMarkerLabel)

                getClusterManager()?.cluster()
            } else if (getMapHandle() != null) {
                val mv = getMapHandle() as MapView
                mv.overlays.add(getOsmClusterOverlay())
                setOverlayVisible(sessionManager.isShowMarkerLabel)
                getOsmClusterOverlay()?.attachTo(mv)
                mv.invalidate()
            }

            if (alLiveTrackData.size == 0) {
                hasShownResult = false
                showToast(requireActivity().getString(R.string.no_vehicle_found))
            }

            // When hasShownResult is false, one vehicle is centred unless it is expired, several
            // are fitted with boundCamera over routePoints, and none zooms to the minimum level.
            // Otherwise the zoom saved by storeZoomLevel is restored.
            if (!hasShownResult) {
                hasShownResult = true
                if (alLiveTrackData.size == 1) {
                    if (!alLiveTrackData[0].isExpire) setCenter(alLiveTrackData[0].position)
                } else if (alLiveTrackData.size > 0) boundCamera(
                    200,
                    routePoints!!,
                    true
                )
                else zoomToMinLevel()
            } else {
                restoreZoomLevel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: with selectedStatus IDLE it returns RUNNING, STOP, INACTIVE, NODATA and ALL, and
     * tints the header circle and sets its label using IDLE's colour and text.
     */
    private fun buildStatusList(): ArrayList<String> {
        val items = ArrayList<String>()
        for (status in statuses) {
            if (!status.toString().equals(selectedStatus, true)) {
                items.add(status.toString())
            }
        }
        val drawable =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_circle_stroke)
        drawable?.let {
            it.setTint(
                ContextCompat.getColor(requireActivity(), vehicleStatusFilterAdapter.getStatusColor(selectedStatus))
            )
            binding.ivStatus.background = it
        }
        binding.tvName.text = vehicleStatusFilterAdapter.getStatusText(selectedStatus)
        return items
    }

    /**
     * Runs once the map exists. It resets the options dialog, applies the map type and draws any
     * vehicles already loaded, then wires marker clicks, location, area measurement, sharing and
     * the geofence observers.
     */
    override fun onMapInitialized() {
        filterDialog?.reset()
        updateMapType()
        if (alLiveTrackData.size > 0) {
            refreshMapOverlays()
        }

        // Uses the same routing as the search suggestions: expired and suspended vehicles show a
        // dialog, and other vehicles open SingleVehicleActivity.
        setOnMarkerClickListener { item ->
            val model = item as? LiveTrackingModel ?: return@setOnMarkerClickListener
            if (model.isExpire) {
                AppUtils.showExpiredDialog(
                    activity = requireActivity(),
                    title = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    vehicleNumber = model.vehicleNumber,
                    expiryDate = model.expireDate
                )
            } else if (model.isVehicleSuspend) {
                AppUtils.showSuspendedDialog(
                    activity = requireActivity(),
                    title = getString(R.string.object_suspend),
                    vehicleNumber = model.vehicleNumber
                )
            } else {
                val intent = Intent(requireActivity(), SingleVehicleActivity::class.java)
                intent.putExtra("openTooltipModel", model)
                startActivity(intent)
            }
        }

        locateRequested = false
        binding.btnCurrentLocation.setOnClickListener {
            trackFeature("live_tracking", "live_tracking_current_location")
            locateRequested = true
            checkLocationPermission()
        }

        binding.btnAreaMeasurement.isVisible = sessionManager.selectedProjectId == 37

        binding.btnAreaMeasurement.setOnClickListener {
            // Any points left from an earlier measurement are cleared before the measurement
            // screen starts.
            ApplicationPrefs.areaPoints.clear()
            trackFeature("live_tracking", "live_tracking_area_measurement")
            requireActivity().startActivity(Intent(context, AreaMeasurementActivity::class.java))
        }

        binding.btnShare.setOnClickListener {
            ApplicationPrefs.setShareLocation(true)
            val intent = Intent(requireActivity(), ShareLocationActivity::class.java)
            startActivity(intent)
        }

        // A true locateMe from the shared view model enables the Google location layer, or adds
        // the location overlay for other providers, without the permission check that the button
        // does.
        locateMeViewModel.locateMe.observe(viewLifecycleOwner) { t ->
            if (t) {
                locateRequested = true
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    setMyLocationEnabled(locateRequested)
                } else {
                    addMyLocationOverlay()
                }
            }
        }

        val trakingViewModel = ViewModelProvider(requireActivity())[DashboardViewModel::class.java]
        // Each geofence emission clears all overlays first, then draws shapes only if the list is
        // non-empty.
        trakingViewModel.geofenceLiveData.observe(viewLifecycleOwner) { geofenceData ->
            clearAllOverlays()

            if (geofenceData.size > 0) drawGeofences(geofenceData)
        }

        // Any change to the stored geofence filter asks the hosting activity to reload geofences.
        getDatabase().filterState.itemsLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as BaseActivity<*>).loadGeofences()
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                setMyLocationEnabled(locateRequested)
            } else {
                (requireActivity() as BaseActivity<*>).showPermissionRationale(
                    getString(R.string.gps_location_permission),
                    getString(R.string.you_must_enable_current_location_permission),
                    getString(R.string.go_to_settings), getString(R.string.cancel)
                )
            }
        }

    private fun launchLocationRequest() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * If the permission is already granted, the layer is enabled directly. Otherwise an
     * explanation dialog comes first, and its button launches the system request.
     */
    private fun checkLocationPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        val hasLocationPermission =
            AppUtils.hasPermissions(requireActivity(), permissions)
        if (!hasLocationPermission) {
            DialogHelper.showSingleButtonDialog(
                requireActivity(),
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.enable),
                true,
                object : DialogHelper.SingleButtonListener {
                    override fun onClick() {
                        launchLocationRequest()
                    }
                }
            )
        } else {
            setMyLocationEnabled(locateRequested)
        }
    }

    /**
     * Reloads the screen, then saves the session's isShowTodayPath value to the server. Nothing
     * happens offline, and the success body is ignored.
     */
    override fun onTodayPathToggled(checked: Boolean) {
        if (checked) trackFeature("live_tracking", "live_tracking_show_today_path")
        if (isInternetAvailable()) {
            reloadScreen()
            // save today path on server
            remote.saveTooltipCustomization(
                JsonParams.of(
                    "user_id" to sessionManager.userId,
                    "project_id" to sessionManager.selectedProjectId,
                    "show_today_path" to sessionManager.isShowTodayPath
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {

                    override fun onComplete() {
                        super.onComplete()
                        hideLoading()
                    }

                    override fun handleSuccess(response: ApiResponse<JsonObject>) {}
                })
        }
    }

    @SuppressLint("CheckResult")
    override fun onGeofenceSelected(checkId: String) {
        trackFeature("live_tracking", "live_tracking_geofence")

        Observable.fromCallable {
            val blackbox = getDatabase().filterState
            when (checkId) {
                "" -> blackbox.setAllSelected(false)
                "0" -> blackbox.setAllSelected(true)
                else -> {
                    blackbox.setAllSelected(false)
                    blackbox.setSelectedIds(true, checkId.split(","))
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Unit) {
                    (requireActivity() as BaseActivity<*>).loadGeofences()
                }

                override fun onError(e: Throwable) {}
            })

        filterDialog?.dismiss()
    }

    /**
     * The zoom is stored first so refreshMapOverlays can restore it instead of refitting the
     * camera.
     */
    override fun onShowLabelToggled(checked: Boolean) {
        if (checked) {
            trackFeature("live_tracking", "live_tracking_show_label")
        }
        storeZoomLevel()
        refreshVehicleList()
    }
    /**
     * Same order as the label toggle, and cluster overlay visibility also follows the new value.
     */
    override fun onShowClusterToggled(checked: Boolean) {
        if (checked) {
            trackFeature("live_tracking", "live_tracking_show_cluster")
        }
        storeZoomLevel()
        setOverlayVisible(checked)
        refreshVehicleList()
    }

    /**
     * Resets the options dialog and reapplies the stored map type, both to this map and to the
     * tooltip view's map.
     */
    override fun onFilterReset() {
        filterDialog?.reset()
        updateMapType()
        VTSApplication.instance.vehicleTooltipView?.reloadMap()
    }

    /**
     * Each geofence's geotype must parse as an integer; a failure ends the loop, so later
     * geofences are not drawn. region is passed as shapeName and is null when it is not a number.
     */
    private fun drawGeofences(alGeofenceData: ArrayList<GeofenceDataBean>?) {
        try {
            for (bean in alGeofenceData!!) {

                val shapeType = bean.geotype.toInt()
                val shapeName = bean.region.toDoubleOrNull()

                val points = ArrayList<LatLng>()
                for (point in bean.geopoint) points.add(LatLng(point.lat, point.lon))

                addShape(points, shapeName, shapeType, bean.fillColor, bean.strokeColor)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows or hides every menu item except the one passed in.
     */
    private fun setMenuItemsVisible(menu: Menu, item: MenuItem, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            if (menuItem != item) menuItem.isVisible = visible
        }
    }

    /**
     * Map type positions 1 to 4 each log their own event; any other value logs nothing.
     */
    private fun trackMapTypeChange() {
        val trackFeature = when (sessionManager.mapTypePosition) {
            1 -> "live_tracking_inactive_roadmap"
            2 -> "live_tracking_inactive_satellite"
            3 -> "live_tracking_inactive_terrian"
            4 -> "live_tracking_inactive_hybrid"
            else -> return
        }
        trackFeature("live_tracking_map_type", trackFeature)
    }

    // Haversine distance in metres
    private fun calculateDistance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        // R is in kilometres and c is the central angle, so R times c times 1000 gives metres;
        // taking the square root of the square only makes the result non-negative. Example: points
        // 0.001 degrees of latitude apart come out at about 111 m. The caller only checks whether
        // the result exceeds 0.
        val R = 6371
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = (sin(dLat / 2) * sin(dLat / 2)
                + (cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2))
                * sin(dLon / 2) * sin(dLon / 2)))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return sqrt((R * c * 1000.0).pow(2.0))
    }

    /**
     * initTracking sets this back to ALL each time a view is set up.
     */
    companion object {
        // Status filter state shared across fragment instances
        private var selectedStatus = "ALL"
    }
}
