/*
 * Shows one trip on a map, with a bottom sheet of its statistics. onCreate reads the trip and
 * vehicle extras from the launching Intent and sets calendarFrom and calendarTo to the trip's
 * start and end. It then fills the sheet and wires the header toggle and the call button. When
 * onMapReady runs and location is enabled, fetchTripRoute requests the path for that window, fills
 * pathPoints and hands it to drawRoute, which draws the line and the end markers and records the
 * header height in sheetHeight. SheetCallback later reuses pathPoints and sheetHeight to re-pad
 * the map and reframe the camera as the sheet opens or closes.
 */
package welratec.trakzee.reports.tripsummary

import android.annotation.SuppressLint
import android.content.Intent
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
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.map2.addPolyline
import app.map2.boundCamera
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper
import welratec.trakzee.network.LogoutResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.binding.ActivityTripDetailMapBinding
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TripListItem
import app.map.AppUtils
import app.map.DateFormatter
import app.map.MarkerIconHelper

class TripDetailMapActivity : BaseMapActivity<ActivityTripDetailMapBinding>(BindingInflater) {

    /**
     * Set only when the Intent is non-null, and read by bindTripStats and the call button.
     */
    private lateinit var tripData: TripListItem.TripData
    private lateinit var bsTrip: BottomSheetBehavior<*>
    /**
     * Defaults to 0 when the Intent has no vehicleId extra, and is sent both to the route request
     * and to PlaybackActivity.
     */
    private var vehicleId: Int = 0
    private var vehicleType: String? = null
    private var vehicleNo = ""
    /**
     * speedUnit follows the average and max speed values and is passed on to PlaybackActivity;
     * speedUnitFirst follows the travel distance.
     */
    private var speedUnit: String? = null
    private var speedUnitFirst: String? = null
    /**
     * Header height captured in drawRoute. It stays 0 until a route is drawn, so earlier padding
     * uses a bottom inset of 0.
     */
    private var sheetHeight: Int = 0
    /**
     * Filled by fetchTripRoute and empty until a path of at least two points arrives, which keeps
     * SheetCallback from framing the camera on nothing.
     */
    val pathPoints = ArrayList<LatLng>()
    /**
     * Re-pads the map whenever the sheet settles collapsed or expanded, so the route is not hidden
     * under it; all other states are ignored.
     */
    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(sheetView: View, slideOffset: Float) {
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(sheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // The header height is read through post, after the next layout pass, so the
                    // peek height matches the header once it has been measured.
                    binding.panelBottomSheet.sheetHeader.post {
                        bsTrip.peekHeight = binding.panelBottomSheet.sheetHeader.height
                    }
                    // The bottom inset equals the current header height; with a 120 px header, for
                    // example, the camera frames the route above that 120 px strip.
                    setMapPadding(30, 30, 30, binding.panelBottomSheet.sheetHeader.height)
                    if (pathPoints.size > 0) {
                        boundCamera(path = pathPoints, animate = true)
                    }

                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setMapPadding(30, 30, 30, sheetHeight)
                    if (pathPoints.size > 0) {
                        boundCamera(path = pathPoints, animate = true)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        bsTrip.addBottomSheetCallback(SheetCallback())

        if (intent != null) {
            // The cast throws if the extra is missing or of another type, so the launcher must put
            // a TripListItem.TripData under this key.
            tripData = intent.getSerializableExtra("tripDetailData") as TripListItem.TripData
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit")
            speedUnitFirst = intent.getStringExtra("speedUnitFirst")
            vehicleType = intent.getStringExtra("vehicleType")

            calendarFrom.timeInMillis = tripData.startMillis
            calendarTo.timeInMillis = tripData.endMillis
            bindTripStats()
        }

        // Builds the toolbar subtitle as "from - to", with both ends in dd-MM-yyyy followed by the
        // time pattern that AppUtils derives from getTimeFormat.
        val dateTimeRange = AppUtils.run {
            val format = "dd-MM-yyyy ${getTimePattern(getTimeFormat())}"
            val formatFrom = DateFormatter.format(format, calendarFrom.time)
            val formatTo = DateFormatter.format(format, calendarTo.time)
            "$formatFrom - $formatTo"
        }
        setToolbarTitle(vehicleNo, dateTimeRange)
        binding.panelBottomSheet.sheetHeader.setOnClickListener {
            // Any state other than expanded, collapsed included, opens the sheet; SheetCallback
            // then adjusts the padding.
            bsTrip.state = if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_COLLAPSED
            else
                BottomSheetBehavior.STATE_EXPANDED
        }
        binding.panelBottomSheet.btnCall.setOnClickListener {
            // Each driver contributes both of its numbers and blanks are dropped. With no1 "A" and
            // no2 "", plus a second driver with two blanks, filterList is ["A"], so the call/SMS
            // choice opens directly with no picker.
            if (tripData.driverInfo.size > 0) {
                val arrayData = mutableListOf<String>()
                tripData.driverInfo.forEach { info ->
                    arrayData.add(info.no1)
                    arrayData.add(info.no2)
                }
                val filterList = arrayData.filter { it != "" }
                if (filterList.isEmpty()) {
                    showToast(getString(R.string.mobile_number_not_available))
                } else if (filterList.size == 1) {
                    val number = filterList.first()
                    showContactOptions(number)
                } else {
                    // With two or more numbers the user picks one first, and the chosen index maps
                    // back into filterList.
                    DialogHelper.showListDialog(
                        this,
                        getString(R.string.select_phone_number),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        filterList.toTypedArray(),
                        false,
                        object : DialogHelper.ListItemListener {
                            override fun onNegative() {
                            }

                            override fun onItemSelected(index: Int) {
                                val number = filterList[index]
                                showContactOptions(number)
                            }
                        }
                    )
                }
            } else {
                showToast(getString(R.string.mobile_number_not_available))
            }
        }
    }

    /**
     * Lists Call at index 0 and SMS at index 1, which matches the index test in
     * PhoneActionListener.
     */
    private fun showContactOptions(number: String?) {
        DialogHelper.showListDialog(
            this,
            number!!,
            getString(R.string.ok),
            getString(R.string.cancel),
            arrayOf(getString(R.string.call), getString(R.string.sms)),
            false,
            PhoneActionListener(number, this)
        )
    }

    /**
     * Distance is followed by speedUnitFirst and both speeds by speedUnit. Any exception while
     * filling the sheet is only printed, and the remaining fields stay unset.
     */
    private fun bindTripStats() {
        try {
            with(binding.panelBottomSheet) {
                tvTravelDistance.text = "${tripData.travelDistance} $speedUnitFirst"
                tvRunningTime.text = tripData.runningTime
                tvIdleTime.text = tripData.idleTime
                tvTravelDuration.text = tripData.travelDuration
                tvAverageSpeed.text = "${tripData.avrageSpeed} $speedUnit"
                tvMaxSpeed.text = "${tripData.maxSpeed} $speedUnit"
                tvAlerts.text = tripData.alerts
                tvDriverName.text = tripData.driverName
                setColoredAddress(tvStartLocation, tripData.startTime, tripData.startLocation)
                setColoredAddress(tvEndLocation, tripData.endTime, tripData.endLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colors only the time prefix. For "10:30" and "Main Rd" the text is "10:30 Main Rd":
     * characters 0 to 5 get color_dark, and the address keeps the view's own color.
     */
    private fun setColoredAddress(textViewLocation: AppCompatTextView, timeHrMin: String, location: String) {
        val fullText = "$timeHrMin $location"
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@TripDetailMapActivity, R.color.color_dark)),
                0, timeHrMin.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textViewLocation.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Does nothing for an empty path. Otherwise it draws the line and marks the first and last
     * points with the start and end stoppage icons.
     */
    private fun drawRoute(path: ArrayList<LatLng>) {
        if (path.size > 0) {
            addPolyline(width = 6, path = path)
            val start = path[0]
            addMarkerWithIcon(start, MarkerIconHelper(this).createStoppageIcon("start"), 0.2f, 1f)
            val end = path[path.size - 1]
            addMarkerWithIcon(end, MarkerIconHelper(this).createStoppageIcon("end"), 0.2f, 1f)

            if (path.size > 0) {
                boundCamera(path = path, animate = true)
            }
            // The peek height is updated after layout, while sheetHeight below takes the header
            // height as it reads at this moment.
            binding.panelBottomSheet.sheetHeader.post {
                bsTrip.peekHeight = binding.panelBottomSheet.sheetHeader.height
            }
            sheetHeight = binding.panelBottomSheet.sheetHeader.height
            applyMapPadding(0, 0, 0, sheetHeight)
        }
    }

    /**
     * Requests the path for the calendarFrom to calendarTo window, formatted as dd-MM-yyyy
     * HH:mm:ss, using the session's user id and vehicleId. The progress indicator stays on until
     * either callback fires.
     */
    private fun fetchTripRoute() {
        val format = "dd-MM-yyyy HH:mm:ss"
        val fromDate = DateFormatter.format(format, calendarFrom.time)
        val toDate = DateFormatter.format(format, calendarTo.time)
        Log.e("DATE", " Trip Detail Map fromDate :$fromDate\n toDate$toDate")
        toggleProgress(true)
        apiService.getPlayBackDataFlion(
            sessionManager.getUserId(),
            vehicleId,
            fromDate,
            toDate
        )
            .enqueue(object : Callback<LogoutResult> {
                override fun onFailure(call: Call<LogoutResult>, t: Throwable) {
                    toggleProgress(false)
                    showErrorToast(getString(R.string.oops_something_wrong_server) + "onFailure")
                }

                override fun onResponse(
                    call: Call<LogoutResult>,
                    response: Response<LogoutResult>
                ) {
                    try {
                        // Cleared first so that a repeated response replaces the route instead of
                        // appending to it.
                        pathPoints.clear()
                        toggleProgress(false)
                        val body = response.body()
                        // A null body, a failed isSuccess() or null data each end in
                        // showDefaultError. An empty data list, or a PATH of fewer than two
                        // entries, shows no_data instead.
                        body?.apply {
                            if (isSuccess()) {
                                data?.let {
                                    if (it.size > 0) {
                                        // Only the first element of data is read. Each entry of
                                        // its PATH array is parsed by Gson into a PlayPathItem,
                                        // and its position is kept.
                                        val pathObject = it[0]
                                        val pathList = pathObject.getAsJsonArray("PATH")
                                        if (pathList.size() > 1) { //atleast 2 points
                                            var point: PlayPathItem
                                            for (obj in pathList) {
                                                point = Gson().fromJson(
                                                    obj.toString(),
                                                    PlayPathItem::class.java
                                                )
                                                pathPoints.add(point.position)
                                            }
                                            drawRoute(pathPoints)
                                        } else {
                                            showErrorToast(getString(R.string.no_data))
                                        }
                                    } else {
                                        showErrorToast(getString(R.string.no_data))
                                    }
                                } ?: showDefaultError()
                            } else {
                                showDefaultError()
                            }
                        } ?: showDefaultError()
                    } catch (e: Exception) {
                        // JSON errors, such as a missing PATH array, land here and end in a
                        // generic error toast.
                        e.printStackTrace()
                        showErrorToast("error")
                    }
                }

            })
    }

    /**
     * Padding is deferred with post so that it runs after the sheet is laid out; the route is
     * fetched only when location is enabled.
     */
    override fun onMapReady() {
        binding.panelBottomSheet.root.post {
            setMapPadding(30, 30, 30, sheetHeight)
        }
        if (isLocationEnabled()) {
            fetchTripRoute()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The shared menu's menu_window item is hidden on this screen.
        menuInflater.inflate(R.menu.menu_playback_and_window, menu)
        menu.findItem(R.id.menu_window).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens playback for the same vehicle and trip window, flagged with fromTripDetail;
            // when location is off, it calls enableLocation instead.
            R.id.menu_playback -> {
                if (isLocationEnabled()) {
                    val intent = Intent(applicationContext, PlaybackActivity::class.java)
                    intent.putExtra("vehicleId", vehicleId)
                    intent.putExtra("speedUnit", speedUnit)
                    intent.putExtra("vehicleType", vehicleType)
                    intent.putExtra("fromTripDetail", true)
                    intent.putExtra("from", calendarFrom.timeInMillis)
                    intent.putExtra("to", calendarTo.timeInMillis)
                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
