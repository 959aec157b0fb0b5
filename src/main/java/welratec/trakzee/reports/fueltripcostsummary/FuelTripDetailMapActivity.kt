/*
 * Shows one fuel trip on a map, with the trip's figures in a bottom sheet. onCreate reads the trip
 * and vehicle extras, sets the inherited from/to calendars from the trip's start and end millis,
 * fills the sheet and titles the toolbar. Once the map is ready and location is enabled,
 * fetchTripPath requests the points for that range, stores them in pathPoints and passes them to
 * drawPath for a polyline, start and end markers and a fitted camera. The sheet callback re-pads
 * the map and re-fits the camera on the same pathPoints whenever the sheet settles expanded or
 * collapsed.
 */
package welratec.trakzee.reports.fueltripcostsummary

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityTripDetailMapBinding
import dialog.DialogHelper
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.map2.addPolyline
import app.map2.boundCamera
import welratec.trakzee.network.LogoutResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.PlayPathItem
import app.map.AppUtils
import app.map.DateFormatter
import app.map.MarkerIconHelper

/**
 * Relies on BaseMapActivity for the map helpers, the from/to calendars, apiService, sessionManager
 * and the toast and progress helpers, and inflates its views through the binding reference.
 */
class FuelTripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    /**
     * Assigned in onCreate before the callback is attached and before any header tap can toggle
     * it.
     */
    private lateinit var bsTrip: BottomSheetBehavior<*>

    /**
     * Read from the "fuelTripDetailData" extra, so the starting intent must carry a TripData there
     * or the cast in onCreate throws.
     */
    private lateinit var tripData: FuelTripListItem.TripData
    /**
     * Defaults to 0 when the extra is absent; sent to the path request and to the playback screen.
     */
    private var vehicleId = 0
    private var vehicleNo = ""
    /**
     * Appended after the average and maximum speeds; speedUnitFirst is appended after the travel
     * distance instead.
     */
    private var speedUnit: String? = null
    private var speedUnitFirst: String? = null
    private var vehicleType: String? = null

    /**
     * Bottom map padding used by applyMapPadding; it stays 0 until drawPath reads the header
     * height.
     */
    private var peekHeight: Int =0

    // Hold drawn points for re-bounding on map padding change
    val pathPoints = ArrayList<LatLng>()

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()

        // Must come before addBottomSheetCallback and the header listener, which both use bsTrip.
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)

        bsTrip.addBottomSheetCallback(TripSheetCallback())

        intent?.let {
            tripData = it.getSerializableExtra("fuelTripDetailData") as FuelTripListItem.TripData
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
            speedUnit = it.getStringExtra("speedUnit")
            speedUnitFirst = it.getStringExtra("speedUnitFirst")
            vehicleType = it.getStringExtra("vehicleType")

            // These calendars set the toolbar title, the range sent by fetchTripPath and the
            // millis handed to playback, so they have to be filled before any of those run.
            getCalendarFrom().apply { timeInMillis = tripData.startMillis }
            getCalendarTo().apply { timeInMillis = tripData.endMillis }

            populateTripDetails()
        }

        // Both ends use "dd-MM-yyyy " followed by the time pattern that AppUtils returns for the
        // current time format, joined by " - ".
        val dateStr = "${DateFormatter.format("dd-MM-yyyy " + AppUtils.getTimePattern(AppUtils.getTimeFormat()), getCalendarFrom().time)} - ${DateFormatter.format("dd-MM-yyyy " + AppUtils.getTimePattern(AppUtils.getTimeFormat()), getCalendarTo().time)}"
        setToolbarTitle(vehicleNo, dateStr)

        binding.panelBottomSheet.bottomSheetHeader.setOnClickListener { toggleSheet(it) }

        binding.panelBottomSheet.btnCall.setOnClickListener {
            callDriver(it)
        }
    }

    /**
     * Pads the map above the bottom sheet's peek height.
     */
    private fun applyMapPadding() {
        // 30 on the left, top and right; the bottom equals the stored peekHeight so the collapsed
        // sheet does not cover the route.
        setMapPadding(30, 30, 30, peekHeight)
    }

    /**
     * Only the settled expanded and collapsed states are handled; dragging, settling and hidden
     * states leave padding and camera unchanged.
     */
    private inner class TripSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Expanded still pads by the stored peekHeight, not by the full sheet height.
                    applyMapPadding()
                    boundCamera(path = pathPoints, animate = true)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Posted so the header height is read after layout; the padding on the next
                    // line uses the height available right now.
                    binding.panelBottomSheet.bottomSheetHeader.post {
                        refreshPeekHeight()
                    }
                    setMapPadding(30, 30, 30, binding.panelBottomSheet.bottomSheetHeader.height)
                    // Re-fits on pathPoints, which holds nothing until a successful fetch has
                    // filled it.
                    boundCamera(path = pathPoints, animate = true)
                }
            }
        }

        private fun refreshPeekHeight() {
            bsTrip.peekHeight = binding.panelBottomSheet.bottomSheetHeader.height
        }
    }

    /**
     * Any state other than expanded, including hidden or dragging, moves the sheet to expanded.
     */
    private fun toggleSheet(view: View) {
        if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bsTrip.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Gathers no1 and no2 from every driver entry in order, drops empty strings and branches on
     * the count; for example entries ("111", "") and ("222", "333") give ["111", "222", "333"], so
     * the picker lists three numbers.
     */
    private fun callDriver(view: View) {

        if (tripData.driverInfo.size > 0) {
            val driverInfo = ArrayList<String>()

            tripData.driverInfo.forEach {
                driverInfo.add(it.no1)
                driverInfo.add(it.no2)
            }

            val driverNumbers = driverInfo.filter {it != ""}

            // No number shows a toast. Exactly one number skips the picker. More open the list.
            if (driverNumbers.isEmpty()) {
                showToast(getString(R.string.mobile_number_not_available))
            } else if (driverNumbers.size == 1) {
                // Single number → direct
                showCallOrSmsDialog(driverNumbers.first())
            } else {
                // Multiple numbers → show list
                DialogHelper.showListDialog(
                    this,
                    getString(R.string.select_phone_number),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    driverNumbers.toTypedArray(),
                    false,
                    object : DialogHelper.ListItemListener {
                        override fun onNegative() {}
                        override fun onItemSelected(index: Int) {
                            // index maps straight into driverNumbers because the dialog items were
                            // built from that same list.
                            showCallOrSmsDialog(driverNumbers[index])
                        }
                    }
                )
            }
        }else{
            showToast(getString(R.string.mobile_number_not_available))
        }
    }

    /**
     * The number is used as the dialog title; option 0 opens the dialer with a tel: URI, any other
     * option opens an sms: URI, and neither places a call or sends a message by itself.
     */
    private fun showCallOrSmsDialog(mobileNumber: String?) {

        val options = arrayOf(getString(R.string.call), getString(R.string.sms))

        DialogHelper.showListDialog(
            this,
            mobileNumber!!,
            getString(R.string.ok),
            getString(R.string.cancel),
            options,
            false,
            object : DialogHelper.ListItemListener {
                override fun onNegative() {}
                override fun onItemSelected(index: Int) {
                    if (index == 0) {
                        // A number equal to "NONUMBER", ignoring case, counts as absent for both
                        // actions and shows the toast instead.
                        if (!mobileNumber.equals("NONUMBER",true)) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$mobileNumber")
                            startActivity(intent)
                        }else{
                            showToast(getString(R.string.mobile_number_not_available))
                        }
                    } else {
                        if(mobileNumber.equals("NONUMBER",true).not()){
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$mobileNumber"))
                            startActivity(intent)
                        }else{
                            showToast(getString(R.string.mobile_number_not_available))
                        }
                    }
                }
            }
        )
    }

    /**
     * An exception while filling the sheet is only printed, so the fields after the failing
     * assignment keep their layout defaults.
     */
    private fun populateTripDetails() {
        try {
            binding.panelBottomSheet.tvTravelDistance.text =
                "${tripData.travelDistance} $speedUnitFirst"
            binding.panelBottomSheet.tvRunningTime.text = tripData.runningTime
            binding.panelBottomSheet.tvIdleTime.text = tripData.idleTime
            binding.panelBottomSheet.tvTravelDuration.text = tripData.travelDuration
            binding.panelBottomSheet.tvAverageSpeed.text =
                "${tripData.avrageSpeed} $speedUnit"
            binding.panelBottomSheet.tvMaxSpeed.text =
                "${tripData.maxSpeed} $speedUnit"
            binding.panelBottomSheet.tvAlerts.text = tripData.alerts
            binding.panelBottomSheet.tvDriverName.text = tripData.driverName
            setLocationText(
                binding.panelBottomSheet.tvStartLocation,
                tripData.startTime,
                tripData.startLocation
            )
            setLocationText(
                binding.panelBottomSheet.tvEndLocation,
                tripData.endTime,
                tripData.endLocation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the time before the location and colours only characters 0 to time.length; for time
     * "10:15" and location "Main Rd" the span covers "10:15", while the space and location keep
     * the default colour.
     */
    private fun setLocationText(view: AppCompatTextView, time: String, location: String) {
        val fullText = "$time $location"
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dark)),
            0,
            time.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Padding is posted until the sheet root is laid out; when location is disabled no request is
     * made and the map stays empty.
     */
    override fun onMapReady() {
        binding.panelBottomSheet.root.post {
            applyMapPadding()
        }
        if (isLocationEnabled())fetchTripPath()
    }

    /**
     * Loads the trip's path points for the selected time range and draws them on the map.
     */
    private fun fetchTripPath() {
        // The request uses the fixed 24-hour DATE_FORMAT_API, independent of the display pattern
        // used in the title.
        val from = DateFormatter.format(DATE_FORMAT_API, getCalendarFrom().time)
        val to = DateFormatter.format(DATE_FORMAT_API, getCalendarTo().time)

        Log.e(
            "DATE",
            " Trip Detail Map fromDate :${from}\n toDate${to}"
        )

        // The spinner is hidden again in both onResponse and onFailure.
        toggleProgress(true)


        apiService
            .getPlayBackDataFlion(
                sessionManager.userId,
                vehicleId,
                from,
                to
            )
            .enqueue(object : Callback<LogoutResult> {
                override fun onResponse(
                    call: Call<LogoutResult>,
                    response: Response<LogoutResult>
                ) {
                    try {
                        // Cleared first so a new response replaces the points instead of
                        // appending; on every error branch the list stays empty.
                        pathPoints.clear()

                        toggleProgress(false)
                        response.body()?.let { baseResponse ->
                            if (baseResponse.isSuccess()) {
                                baseResponse.data?.let { dataArray ->
                                    if (dataArray.size > 0) {
                                        // Only the first element of data is read, and its points
                                        // come from the "PATH" array.
                                        val firstObj = dataArray[0]

                                        // -------- PATH --------
                                        val pathArray = firstObj.getAsJsonArray("PATH")
                                        // At least two points are needed; one or zero points
                                        // report no data. A missing "PATH" key gives a null array,
                                        // whose size call throws into the catch below.
                                        if (pathArray.size() > 1) {
                                            pathPoints.apply {
                                                for (i in 0 until pathArray.size()) {
                                                    // Each element is turned back into JSON text and
                                                    // parsed as a PlayPathItem, of which only position
                                                    // is kept.
                                                    val pathItemString = pathArray.get(i).toString()
                                                    val pathItem = Gson().fromJson(
                                                        pathItemString,
                                                        PlayPathItem::class.java
                                                    )
                                                    add(pathItem.position)
                                                }
                                            }
                                            drawPath(pathPoints)
                                        }else{
                                            showErrorToast(getString(R.string.no_data))
                                        }
                                    }else{
                                        showErrorToast(getString(R.string.no_data))
                                    }
                                } ?: showDefaultError()
                            } else {
                                showDefaultError()
                            }
                        } ?: showDefaultError()
                    } catch (e: Exception) {
                        // Also catches parse failures from Gson, showing the plain "error" toast.
                        e.printStackTrace()
                        showErrorToast("error")
                    }
                }

                override fun onFailure(call: Call<LogoutResult>, t: Throwable) {
                    toggleProgress(false)
                    showErrorToast(getString(R.string.oops_something_wrong_server) + "onFailure")
                }
            })
    }

    /**
     * Draws the path with start and end markers, fits the camera to it
     * and pads the map above the bottom sheet header.
     */
    private fun drawPath(path: ArrayList<LatLng>) {
        // An empty list draws nothing and leaves padding and peek height untouched.
        if (path.size > 0) {
            addPolyline(width = 6, path = path)

            // draw
            val startPoint = path[0]
            // Start marker at the first point and end marker at the last; fetchTripPath only calls
            // this with two or more points.
            addMarkerWithIcon(startPoint, MarkerIconHelper(this)
                .createStoppageIcon("start"),0.2f,1f)

            val endPoint = path[path.size - 1]
            addMarkerWithIcon(endPoint, MarkerIconHelper(this)
                .createStoppageIcon("end"),0.2f,1f)
            boundCamera(path = path, animate = true)

            // Posted so the sheet's peek height is set from the header's measured height after
            // layout.
            binding.panelBottomSheet.bottomSheetHeader.post {
                updatePeekHeight()
            }

            //-----------Padding Height Update ------------
            peekHeight = binding.panelBottomSheet.bottomSheetHeader.height
            // Unlike applyMapPadding, this uses zero padding on the left, top and right.
            setMapPadding(0,0,0,peekHeight)

        }
    }

    private fun updatePeekHeight() {
        bsTrip.peekHeight = binding.panelBottomSheet.bottomSheetHeader.height
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_playback_and_window, menu)
        // The menu resource also holds a window item, hidden here so only playback is offered.
        menu.findItem(R.id.menu_window).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_playback) {
            if (isLocationEnabled()) {
                // Playback gets the same vehicle and the trip's range as millis, flagged with
                // fromTripDetail so it can tell where it was opened from.
                Intent(applicationContext, PlaybackActivity::class.java).apply {
                    putExtra("vehicleId", vehicleId)
                    putExtra("speedUnit", speedUnit)
                    putExtra("vehicleType", vehicleType)
                    putExtra("fromTripDetail", true)
                    putExtra("from", getCalendarFrom().timeInMillis)
                    putExtra("to", getCalendarTo().timeInMillis)
                    startActivity(this)
                }
            } else {
                // With location off, playback is not opened; enableLocation is called instead.
                enableLocation()
            }
        }
        // The superclass result is returned for every item, including after playback has been
        // started.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Fixed pattern for the path request's from and to values, such as "dd-MM-yyyy HH:mm:ss"
         * with 24-hour hours.
         */
        private const val DATE_FORMAT_API = "dd-MM-yyyy HH:mm:ss"
    }
}
