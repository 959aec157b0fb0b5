/*
 * Loads the replay only after the map is ready, then merges the path points of every trip into one
 * list sorted by TripPathTimeComparator. A main-thread Handler moves one vehicle marker along that
 * list by reposting the step runnable every 1000 / speedFactor ms. The seek bar's range is the
 * list's index range, so position, seek progress and the marker always change together through
 * showPosition. The markers are redrawn from the cached replay whenever the settings change,
 * whether the change comes from the settings dialog callbacks or from the view model's
 * settingsResult. The activity puts itself in a static slot in onCreate and clears that slot in
 * onDestroy.
 */
package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.PlaybackViewModel
import app.filter.PlaybackSettingsDialog
import app.map2.BaseMapActivity
import app.map2.ViewResult
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.ui.binding.ActivityPlaybackBinding
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.network.ApiResponse

/**
 * Replays a vehicle's route between the "from" and "to" extras (epoch ms): the path of getReplay
 * as a polyline, the stoppage, idle and inactive markers the playback settings allow, and a
 * vehicle marker moved point by point (play/pause, seek, speed 1x to 8x). Callers pass vehicleId,
 * speedUnit, vehicleType and the range; the single-vehicle screen reads "playbackConfigChange".
 */
class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(PlaybackBindingInflater),
    PlaybackSettingsDialog.SettingsListener {

    companion object {
        /**
         * Read by getInstance. The `!!` throws if getInstance is called before onCreate fills the
         * slot or after onDestroy clears it.
         */
        private var instance: PlaybackActivity? = null

        @JvmStatic
        fun getInstance(): PlaybackActivity = instance!!
    }

    private lateinit var viewModel: PlaybackViewModel
    private var vehicleId = 0
    private var speedUnit = ""
    private var from = 0L
    private var to = 0L
    /**
     * Changed only through setSettingsChanged. finish returns it to the caller as
     * "playbackConfigChange".
     */
    private var settingsChanged = false
    /**
     * Every marker kind and the route start switched on. onCreate replaces this with the stored
     * settings, and the view model's loaded settings replace it again when they arrive.
     */
    private var settings = PlaybackSettingItem(showStoppage = true, showIdle = true, showInactive = true, showRoute = true)
    private var replay: TripWisePlaybackItem? = null
    /**
     * The merged, sorted points. Their indices are the seek bar's range and the values position
     * can take.
     */
    private val path = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * The stoppage, idle and inactive markers now on the map. They are kept so that drawMarkers
     * can remove them before drawing again.
     */
    private val markers = ArrayList<Any>()
    /**
     * These hold whatever the base activity's add methods return. They stay null until showReplay
     * finds a non-empty path.
     */
    private var routeLine: Any? = null
    private var vehicleMarker: Any? = null
    private var position = 0
    private var speedFactor = 1
    private var playing = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run moves one point forward and posts itself again. At the last point it stops
     * playback, which ends the chain. If playing has turned false in the meantime, a pending run
     * returns without posting again.
     */
    private val step = object : Runnable {
        override fun run() {
            if (!playing) return
            if (position < path.size - 1) {
                showPosition(position + 1)
                // A speed change takes effect at the next post, because the delay is computed each
                // time.
                handler.postDelayed(this, 1000L / speedFactor)
            } else {
                setPlaying(false)
            }
        }
    }

    /** The speed the settings' speed switch starts from: the saved one, else 60. */
    val defaultSpeed: Int
        get() = if (settings.speed > 0) settings.speed else 60

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so the slot is already filled while the base activity
        // sets up.
        instance = this
        super.onCreate(savedInstanceState)
        // The extra can be of any type. Its text form is parsed, and a missing or non-numeric
        // value gives 0.
        vehicleId = intent.extras?.get("vehicleId")?.toString()?.toIntOrNull() ?: 0
        speedUnit = intent.getStringExtra("speedUnit") ?: ""
        from = intent.getLongExtra("from", 0L)
        to = intent.getLongExtra("to", 0L)
        viewModel = ViewModelProvider(this)[PlaybackViewModel::class.java]

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnSetting.setOnClickListener {
            PlaybackSettingsDialog(this, R.style.FullScreenDialogFilter, speedUnit).also {
                it.setListener(this)
                // The dialog reads the current settings through playbackItem, so they are
                // published before it shows.
                viewModel.playbackItem.value = settings
                it.show()
            }
        }
        binding.btnAreaMeasurement.setOnClickListener {
            // The area measurement screen reads the shared path list, so its contents are replaced
            // with the current sorted path before that screen starts.
            ApplicationPrefs.getPlaybackTripPaths().clear()
            ApplicationPrefs.getPlaybackTripPaths().addAll(path)
            startActivity(Intent(this, AreaMeasurementActivity::class.java))
        }
        binding.playbackController.ivPlayPause.setOnClickListener { setPlaying(!playing) }
        binding.playbackController.tvPlaybackSpeed.setOnClickListener {
            // Each tap doubles the speed and wraps after 8: 1x, 2x, 4x, 8x, then back to 1x. The
            // step delay goes 1000, 500, 250 and 125 ms.
            speedFactor = if (speedFactor >= 8) 1 else speedFactor * 2
            binding.playbackController.tvPlaybackSpeed.text = "${speedFactor}x"
        }
        binding.playbackController.sbPlayback.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags move the marker. When showPosition sets the progress itself,
                // fromUser is false, so the change does not loop back.
                if (fromUser) showPosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The saved settings decide which markers are shown; without them the stored preference
        // (or all markers) applies.
        sessionManager.playBackSettings?.takeIf { it.isNotEmpty() }?.let { json ->
            runCatching { Gson().fromJson(json, PlaybackSettingItem::class.java) }.getOrNull()?.let { settings = it }
        }
        // Loaded settings replace the stored ones, and the raw JSON text is kept in the view
        // model. drawMarkers returns at once if the replay has not arrived yet; showReplay draws
        // the markers again once it does.
        viewModel.settingsResult.observe(this) { result ->
            if (result is ViewResult.Success) {
                result.data?.let { data ->
                    viewModel.settingsJson = data.toString()
                    settings = Gson().fromJson(data, PlaybackSettingItem::class.java)
                    viewModel.playbackItem.value = settings
                    drawMarkers()
                }
            }
        }
        viewModel.loadSettings()
    }

    override fun onMapReady() {
        // The replay is requested only here because showReplay adds the polyline and markers to
        // the map.
        loadReplay()
    }

    private fun loadReplay() {
        showProgressDialog()
        // The request runs on the IO scheduler and its results arrive on the main thread. The
        // subscription is registered through addDisposable.
        apiService.getReplay(sessionManager.userId, vehicleId, sessionManager.selectedProjectId, from, to, "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<TripWisePlaybackItem>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: ApiResponse<TripWisePlaybackItem>) {
                    hideProgressDialog()
                    val data = response.data
                    // If the request fails or returns no data, the server's message is shown, or
                    // the no-data text when the message is null.
                    if (response.isSuccess && data != null) showReplay(data)
                    else showToast(response.message ?: getString(R.string.playback_no_data))
                }

                override fun onError(e: Throwable) {
                    hideProgressDialog()
                    showToast(e.message ?: getString(R.string.playback_no_data))
                }

                override fun onComplete() {}
            })
    }

    private fun showReplay(data: TripWisePlaybackItem) {
        replay = data
        path.clear()
        // Trips or paths that are null are skipped. Points from all trips are merged before
        // sorting, so playback runs across trip boundaries without a break.
        data.trips?.forEach { trip -> trip.path?.let { path.addAll(it) } }
        path.sortWith(TripPathTimeComparator())
        // For an empty path, no route or vehicle marker is created. setPlaying then refuses to
        // start.
        if (path.isEmpty()) {
            showToast(getString(R.string.playback_no_data))
            return
        }
        val latLngs = ArrayList(path.map { LatLng(it.lat, it.lon) })
        routeLine = addPolyline2(Color.BLUE, 6, latLngs)
        vehicleMarker = addMarker(latLngs[0], R.drawable.ic_playback_map, 0.5f, 0.5f, 0f)
        // The maximum is the last index. For example, 120 points give a seek range of 0 to 119.
        binding.playbackController.sbPlayback.max = path.size - 1
        drawMarkers()
        // The camera is fitted last, over every path point.
        boundCamera(80, latLngs, false)
    }

    /** The stoppage, idle and inactive markers of the replay, as far as the settings show them. */
    private fun drawMarkers() {
        // Settings changes made before the replay arrives only show once showReplay calls this.
        val data = replay ?: return
        routeLine?.let { setPolylineVisible(it, settings.showRoute) }
        // Old markers are removed first, so repeated calls never stack duplicate markers.
        markers.forEach { removeMarker(it) }
        markers.clear()
        // Each kind is sorted and then numbered from 1 on its own. For example, three stoppages
        // and two idles give stoppages 1 to 3 and idles 1 to 2.
        val stoppages = if (settings.showStoppage) data.stoppages.orEmpty().sortedWith(StoppageArrivalComparator()) else emptyList()
        val idles = if (settings.showIdle) data.trips.orEmpty().flatMap { it.idle.orEmpty() }.sortedWith(TripIdleStartComparator()) else emptyList()
        val inactives = if (settings.showInactive) data.inactive.orEmpty().sortedWith(InactiveDateComparator()) else emptyList()
        stoppages.forEachIndexed { i, stop ->
            addDetailMarker(PlayBackMarkerDetail(stop.arrivalMillis, "stoppage", i + 1, stop, stop.stopNo), stop.position(), R.drawable.ic_marker_stoppage)
        }
        idles.forEachIndexed { i, idle ->
            addDetailMarker(PlayBackMarkerDetail(idle.idleMillis, "idle", i + 1, idle, idle.idleNo), idle.position(), R.drawable.ic_marker_idle)
        }
        inactives.forEachIndexed { i, inactive ->
            addDetailMarker(PlayBackMarkerDetail(inactive.inactiveMillis, "inactive", i + 1, inactive, inactive.inactiveNo), inactive.position(), R.drawable.ic_marker_inactive)
        }
        // The counts include only the kinds that are shown, so a hidden kind counts as 0.
        binding.playbackBottomSheet.tvPlaybackSummary.text =
            getString(R.string.playback_summary, path.size, stoppages.size, idles.size, inactives.size)
    }

    private fun addDetailMarker(detail: PlayBackMarkerDetail<*>, latLng: LatLng, icon: Int) {
        // If the drawable cannot be loaded, no marker is added and nothing is recorded for it.
        val bitmap = ContextCompat.getDrawable(this, icon)?.toBitmap() ?: return
        markers.add(addPlaybackMarker(detail, latLng, bitmap, 0.5f, 1.0f, 0f))
    }

    private fun showPosition(index: Int) {
        // Indices outside the path are ignored, which covers seeking on an empty path.
        if (index !in path.indices) return
        position = index
        binding.playbackController.sbPlayback.progress = index
        vehicleMarker?.let { updateMarker(it, LatLng(path[index].lat, path[index].lon), R.drawable.ic_playback_map, 0f) }
    }

    private fun setPlaying(play: Boolean) {
        // Playback cannot start on an empty path.
        playing = play && path.isNotEmpty()
        binding.playbackController.ivPlayPause.setImageResource(
            if (playing) R.drawable.ic_playback_detail_pause else R.drawable.ic_playback_detail_play
        )
        // Any pending step is cleared first, so toggling play never leaves two chains running.
        handler.removeCallbacks(step)
        if (playing) {
            // Pressing play at the last point restarts from the first point.
            if (position >= path.size - 1) showPosition(0)
            handler.postDelayed(step, 1000L / speedFactor)
        }
    }

    fun setSettingsChanged(changed: Boolean) {
        settingsChanged = changed
    }

    fun showProgressDialog() = showLoading()

    fun hideProgressDialog() = hideLoading()

    override fun finish() {
        // The caller gets RESULT_OK on every exit. The extra tells it whether the settings were
        // marked as changed.
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", settingsChanged))
        super.finish()
    }

    override fun onDestroy() {
        // Stops pending steps so they do not run after the activity is destroyed.
        handler.removeCallbacks(step)
        // The slot is cleared only while it still points to this activity, so a newer instance is
        // not wiped.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onShowAlertChanged(showAlert: Boolean) {
        // These dialog callbacks update the settings. The callbacks for stoppage, idle and
        // inactive also redraw the markers.
        settings.showAlert = showAlert
    }

    override fun onStoppageChanged(stoppage: Int, showStoppage: Boolean) {
        settings.stoppage = stoppage
        settings.showStoppage = showStoppage
        drawMarkers()
    }

    override fun onShowIdleChanged(showIdle: Boolean, idle: Int) {
        settings.showIdle = showIdle
        settings.idle = idle
        drawMarkers()
    }

    override fun onShowInactiveChanged(showInactive: Boolean) {
        settings.showInactive = showInactive
        drawMarkers()
    }

    override fun onShowRouteChanged(showRoute: Boolean) {
        settings.showRoute = showRoute
        // The route only changes visibility; the markers are not redrawn.
        routeLine?.let { setPolylineVisible(it, showRoute) }
    }

    override fun onSpeedSettingChanged(applySpeed: Boolean, speedAbove: Boolean, speed: String?) {
        settings.applySpeed = applySpeed
        settings.speedType = if (speedAbove) 1 else 0
        // A non-numeric or null speed keeps the previous value.
        speed?.toIntOrNull()?.let { settings.speed = it }
    }

    override fun onShowDataPointsChanged(showData: Boolean) {
        settings.showdatapoints = showData
    }

    override fun onShowTollChanged(showToll: Boolean) {
        settings.showToll = showToll
    }
}
