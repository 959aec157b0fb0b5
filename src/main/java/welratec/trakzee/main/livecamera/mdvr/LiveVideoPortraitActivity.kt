/*
 * Shows live camera streams for one vehicle, one player per channel, in a grid or a list. onCreate
 * reads the vehicle id and IMEI, starts a periodic timer and builds the adapter. handleIntentData
 * then makes one VideoData per channel from the toolTipModel extra and fires one live-video
 * request per channel; when every request has finished, the adapter is attached and given the
 * channels. videoDataByChannel and channelStatusUrls, both keyed by the two-digit channel number
 * and kept in insertion order, are shared by the click handler, the filter menu and the filter
 * result callback. Tapping a channel opens the landscape player, but only when location is
 * enabled.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.LiveVideoAdapter
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import io.reactivex.Observable
import app.ui.binding.LiveStreamingPortraitBinding
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.network.ApiResponse
import com.google.gson.JsonObject
import java.util.Locale
import welratec.trakzee.main.livecamera.*

class LiveVideoPortraitActivity : BaseActivity<LiveStreamingPortraitBinding>(LiveStreamingPortraitBinding::inflate) {
    // Chooses the span count in applyLayoutMode (LIST is 1, GRID is 2) and the toggle icon in the
    // menu.
    enum class ViewMode {
        LIST, GRID
    }

    // Selects the URL scheme and stat-name form in buildStreamUrl; loadChannels only asks for
    // RTMP.
    enum class StreamType {
        HLS, RTMP
    }

    private lateinit var adapter: LiveVideoAdapter
    private var vehicleId = 0
    private var imeiNo: Long = 0
    private lateinit var menuListGrid: MenuItem
    private var vehicleItem: SingleVehicleOptionItem? = null
    // Holds one request Observable per channel, appended by buildStreamRequests and merged in
    // handleIntentData.
    private val streamRequests: ArrayList<Observable<ApiResponse<JsonObject>>> = ArrayList()
    private var viewMode = ViewMode.GRID
    // Starts at one span; applyLayoutMode sets the real span count before the adapter is attached.
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(applicationContext, 1)
    }
    private lateinit var timerViewModel: TimerViewModel

    // Registered as a field initializer because activity-result launchers must be registered
    // before the activity is started. Only result code 1001 with non-null data is handled; any
    // other result leaves the list unchanged.
    private val channelListLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == 1001) {
            val data = result.data
            if (data != null) {
                @Suppress("UNCHECKED_CAST")
                val filteredList = data.getSerializableExtra("channelList") as ArrayList<VideoData>
                updateChannelList(filteredList)
            }
        }
    }

    private fun updateChannelList(channelList: ArrayList<VideoData>) {
        // Existing players are released before the adapter gets a new item set.
        adapter.releasePlayers()
        // The first entry of the returned list is dropped, and selection flags are then copied by
        // position. For example, a returned list of 5 entries leaves 4, whose flags go to the
        // first four channels in videoDataByChannel order.
        channelList.removeAt(0)
        val newStreams = videoDataByChannel.values.toMutableList()
        for (i in channelList.indices) {
            newStreams[i].isSelected = channelList[i].isSelected
        }
        adapter.setItems(newStreams)
    }

    private val videoDataByChannel = linkedMapOf<String, VideoData>()
    private val channelStatusUrls = linkedMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values fall back to 0 when the extras are absent.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        setupToolbar()
        enableHomeAsUp()
        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.live_video))
        initViewModel()
        setupRecyclerView()
        handleIntentData()
    }

    private fun initViewModel() {
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // LiveData delivers each timer value on the main thread while this activity is at least
        // started.
        timerViewModel.timer.observe(this) { remainingTime ->
            onTimerTick(remainingTime)
        }
        timerViewModel.startTimer(0L, 10000L)
    }

    private fun setupRecyclerView() {
        binding.rvPlayer.layoutManager = gridLayoutManager
        adapter = LiveVideoAdapter(this, object : LiveVideoAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, channel: VideoData) {
                // The landscape screen receives the channel's server, camera type, stream URL,
                // title and number, plus the stat name stored for it in channelStatusUrls.
                if (isLocationEnabled) {
                    startActivity(
                        Intent(this@LiveVideoPortraitActivity, LiveVideoLandscapeActivity::class.java)
                            .putExtra("vehicle_id", vehicleId)
                            .putExtra("imeiNo", imeiNo)
                            .putExtra("channelReceiverUrl", channel.storageServer)
                            .putExtra("channelCameraType", channel.cameraTypeName)
                            .putExtra("channelUrl", channel.videoUrl)
                            .putExtra("channelName", channel.channelTitle)
                            .putExtra("channelNumber", channel.channelNumber)
                            .putExtra("channelStatusUrl", channelStatusUrls[channel.channelNumber])
                            .putExtra("isFromLive", true)
                    )
                } else {
                    enableLocation()
                }
            }
        })
    }

    private fun handleIntentData() {
        intent.extras?.let {
            // Whenever the intent has any extras, the toolTipModel extra must be present for this
            // cast.
            vehicleItem = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            // Must run before buildStreamRequests, which iterates videoDataByChannel. With no
            // channels, the merge has no sources and completes at once, so onStreamsLoaded still
            // runs.
            loadChannels()
            showLoading()
            // The subscription is not stored. doOnComplete fires only after every per-channel
            // request has completed.
            Observable.merge(buildStreamRequests())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete {
                    onStreamsLoaded()
                }
                .subscribe()
        }
    }

    private fun buildStreamRequests(): ArrayList<Observable<ApiResponse<JsonObject>>> {
        for (channelKey in videoDataByChannel.keys) {
            val request = apiService.requestLiveVideo(
                vehicleId,
                "live",
                videoDataByChannel[channelKey]?.channelNumber,
                videoDataByChannel[channelKey]?.storageServer,
                videoDataByChannel[channelKey]?.cameraTypeName,
                imeiNo,
                sessionManager.getUserId()
            ).onErrorReturn {
                // Turning a failed request into an error response keeps the merge from erroring,
                // so completion, and with it onStreamsLoaded, is still reached.
                ApiResponse.error()
            }.flatMap { response ->
                if (response.isSuccess()) {
                    Log.d("liveVideo", "$response")
                }
                // The response is passed through unchanged; only successful ones are logged.
                Observable.just(response)
            }
            streamRequests.add(request)
        }
        return streamRequests
    }

    // Returns the stream URL and the stream name used to look up the channel status.
    private fun buildStreamUrl(channelNumber: String, streamType: StreamType): Pair<String, String> {
        val stream = when (streamType) {
            StreamType.HLS -> "http://" + vehicleItem?.videoData!!.streamingServer + "/live_" + imeiNo + "_" + channelNumber + "_00_hi.m3u8"
            StreamType.RTMP -> "rtmp://" + vehicleItem?.videoData!!.streamingServer + "/live/live_" + imeiNo + "_" + channelNumber + "_00"
        }
        val stat = when (streamType) {
            // The stat name is the stream path without scheme, server or extension, such as
            // live_123_01_00 for RTMP or live_123_01_00_hi for HLS.
            StreamType.HLS -> "live_" + imeiNo + "_" + channelNumber + "_00" + "_hi"
            StreamType.RTMP -> "live_" + imeiNo + "_" + channelNumber + "_00"
        }
        return Pair(stream, stat)
    }

    private fun loadChannels() {
        binding.panelNoData.noDataView.visibility = View.GONE
        binding.rvPlayer.visibility = View.VISIBLE
        // Channels are built only once. If the vehicle has no videoData, neither branch runs and
        // the list stays visible but empty.
        if (videoDataByChannel.isEmpty()) {
            vehicleItem?.videoData?.let { source ->
                if (source.totalChannel > 0) {
                    for (channel in 1..source.totalChannel) {
                        // Locale.ENGLISH keeps ASCII digits, so channel 7 becomes "07".
                        val channelNumber = String.format(Locale.ENGLISH, "%02d", channel)
                        val videoData = VideoData()
                        val streamPair = buildStreamUrl(channelNumber, StreamType.RTMP)
                        videoData.videoUrl = streamPair.first
                        videoData.channelNumber = channelNumber
                        videoData.channelTitle = "${getString(R.string.channel)} $channelNumber"
                        videoData.storageServer = source.storageServer
                        videoData.cameraTypeName = source.cameraTypeName
                        videoDataByChannel[channelNumber] = videoData
                        channelStatusUrls[channelNumber] = streamPair.second
                    }
                } else {
                    // A totalChannel of zero or less shows the no-data panel instead of the list.
                    binding.panelNoData.noDataView.visibility = View.VISIBLE
                    binding.rvPlayer.visibility = View.GONE
                }
            }
        }
    }

    private fun onTimerTick(aLong: Long?) {
        // Null ticks are skipped. Because the value is set back to null after each fetch, each
        // non-null value triggers at most one status fetch.
        if (aLong != null) {
            if (isLocationEnabled) {
                fetchChannelStatus()
                ApiLogUtility.logApiCall("http://203.0.113.10/stat/stat")
                timerViewModel.timer.value = null
            }
        }
    }

    private fun fetchChannelStatus() {
        // The status request runs on the IO scheduler and is delivered on the main thread; errors
        // are swallowed by the empty onError.
        apiService.getChannelStatusXml("http://203.0.113.10/stat/stat")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<ChannelStatusXML> {
                override fun onComplete() {}
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
                override fun onNext(response: ChannelStatusXML) {
                    response.server
                }

                override fun onError(e: Throwable) {}
            })
    }

    private fun onStreamsLoaded() {
        // Pairs with the showLoading call made before the requests start.
        hideLoading()
        refreshChannelView()
    }

    private fun refreshChannelView() {
        applyLayoutMode()
        // The adapter is attached here rather than in setupRecyclerView, so the list stays empty
        // until the stream requests finish.
        binding.rvPlayer.adapter = adapter
        adapter.setItems(videoDataByChannel.values.toMutableList())
    }

    private fun applyLayoutMode() {
        if (viewMode == ViewMode.LIST) {
            gridLayoutManager.spanCount = 1
            adapter.setGridMode(false)
            updatePadding(0)
        } else {
            gridLayoutManager.spanCount = 2
            adapter.setGridMode(true)
            // Only grid mode pads the list, using the player_grid_margin dimension on all four
            // sides.
            val padding = resources.getDimension(R.dimen.player_grid_margin).toInt()
            updatePadding(padding)
        }
        adapter.notifyDataSetChanged()
    }

    private fun updatePadding(padding: Int) {
        binding.rvPlayer.setPadding(padding, padding, padding, padding)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_live_streaming, menu)
        menuListGrid = menu.findItem(R.id.menu_list_grid)
        // The icon and title name the mode a tap will switch to, not the current one.
        if (viewMode == ViewMode.LIST) {
            menuListGrid.setIcon(R.drawable.ic_grid)
            menuListGrid.title = getString(R.string.grid_list)
        } else {
            menuListGrid.setIcon(R.drawable.ic_list)
            menuListGrid.title = getString(R.string.list_grid)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is always initialised here, because onCreate calls setupRecyclerView
        // unconditionally.
        adapter.releasePlayers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_list_grid -> {
                viewMode = if (viewMode == ViewMode.LIST) ViewMode.GRID else ViewMode.LIST
                // The layout is reapplied before the icon is updated, and the icon again shows the
                // opposite mode.
                applyLayoutMode()
                if (viewMode == ViewMode.LIST) {
                    item.setIcon(R.drawable.ic_grid)
                    item.title = getString(R.string.grid_list)
                } else {
                    item.setIcon(R.drawable.ic_list)
                    item.title = getString(R.string.list_grid)
                }
            }
            R.id.menu_live_streaming_filter ->
                channelListLauncher.launch(
                    Intent(
                        this,
                        LiveVideoChannelListActivity::class.java
                    ).putExtra("liveVideoList", ArrayList(videoDataByChannel.values))
                )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (isLocationEnabled) {
            // Players resume only while location is enabled, matching the check on item clicks.
            adapter.resumePlayers()
        }
    }

    override fun onPause() {
        // Players are paused before super.onPause.
        adapter.pausePlayers()
        super.onPause()
    }
}
