/*
 * Lists the recorded video files of one camera channel over a time range and opens a chosen file
 * for playback. onCreate reads the extras, then fetchRequestId asks the server, with docType
 * "history_list", for a REQUEST_ID that loadFileList uses to poll for the file list. Each returned
 * record becomes a PlaybackVideoListItem with an RTMP URL from buildStreamUrl and is collected in
 * videoItems. When polling ends, setupRecyclerView shows the list or the no-data panel. Tapping an
 * item sends a "history" request for that file's time range and, on success, starts
 * LiveVideoLandscapeActivity.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.adapters.PlaybackVideoAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BaseActivity
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import welratec.trakzee.network.ApiResponse
import app.map2.BaseObserver
import app.ui.binding.PlaybackVideoBinding
import welratec.trakzee.models.PlaybackVideoListItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.main.livecamera.*

class PlaybackVideoActivity : BaseActivity<PlaybackVideoBinding>(PlaybackVideoBinding::inflate),
    PlaybackVideoAdapter.VideoClickListener {
    private var vehicleId = 0
    private var imeiNo = 0L
    private var channelNumber = ""
    private var channelName = ""
    private var channelReceiverUrl = ""
    private var channelCameraType = ""

    // Search range from the "from" and "to" extras, sent unchanged to the history_list request.
    private var fromTime: Long = 0
    private var toTime: Long = 0
    // REQUEST_ID returned by the history_list call; every file-list poll is keyed by it.
    private var requestId = 0
    private lateinit var playbackAdapter: PlaybackVideoAdapter
    // Assigned only from the toolTipModel extra; being lateinit, it must be set before onCreate
    // reads it.
    private lateinit var vehicleOptionItem: SingleVehicleOptionItem
    // Filled by the first poll that returns a non-empty FILE_LIST and handed whole to the adapter.
    private var videoItems = ArrayList<PlaybackVideoListItem>()
    // Becomes true once a poll returns at least one file; it ends polling and blocks the timer
    // retry.
    private var hasFileList = false
    // Counts loadFileList calls, including the call that finally shows the list.
    private var retryCount = 0

    // Chooses the URL shape in buildStreamUrl; this file passes only RTMP.
    enum class StreamType { HLS, RTMP }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeAsUp()

        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back_blue)

        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            fromTime = intent.getLongExtra("from", 0)
            toTime = intent.getLongExtra("to", 0)
            // A missing string extra becomes an empty string rather than null.
            channelName = intent.getStringExtra("channelName") ?: ""
            vehicleOptionItem =
                intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            channelNumber = intent.getStringExtra("channelNumber") ?: ""
            channelReceiverUrl = intent.getStringExtra("channelReceiverUrl") ?: ""
            channelCameraType = intent.getStringExtra("channelCameraType") ?: ""
        }

        setActionBarTitle(channelName)

        hideProgressDialog()
        // Without videoData nothing is requested, so setupRecyclerView is never reached and the
        // list stays unset.
        vehicleOptionItem.videoData?.let { channelData ->
            fetchRequestId(channelData)
        }
    }

    private fun fetchRequestId(channelData: VideoData) {
        // The "history_list" request takes its storage server and camera type from the vehicle's
        // video data, not from the channel extras.
        apiService.updateStreamingPlayback(
            vehicleId = vehicleId,
            docType = "history_list",
            fromTime = fromTime,
            toTime = toTime,
            channelNumber = channelNumber,
            storageServer = channelData.storageServer,
            cameraType = channelData.cameraTypeName,
            imeiNo = imeiNo,
            userId = sessionManager.userId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(response: ApiResponse<JsonObject>) {
                    if (response.isSuccess && response.data != null) {
                        response.data?.let { params ->
                            requestId = params.get("REQUEST_ID").asInt
                            loadFileList()
                        }
                    } else {
                        hideLoading()
                        setupRecyclerView()
                    }
                }
            })
    }

    // Polls the recorded file list, retrying every 10 seconds; after more than five
    // attempts or once files were found, the collected list is shown.
    private fun loadFileList() {
        // Pre-increment counts this call, so calls one to five send requests and the sixth
        // (retryCount 6) stops. At most five requests go out, and once hasFileList is set the next
        // call stops immediately.
        if (++retryCount > 5 || hasFileList) {
            // This method can run on the io thread (from flatMap) or the timer's thread, so the UI
            // work is posted to the main thread.
            runOnUiThread {
                hideLoading()
                setupRecyclerView()
            }
            return
        }
        apiService.getVideoHistoryFileList(requestId = requestId, userId = sessionManager.userId)
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                ApiResponse.error()
            }.flatMap { response ->
                if (response.isSuccess) {
                    response.data?.let { params ->
                        if (params.has("FILE_LIST")) {
                            val recM = params.getAsJsonArray("FILE_LIST")
                            // An empty FILE_LIST leaves hasFileList false, so polling goes on.
                            if (recM.size() > 0) {
                                hasFileList = true
                                recM.forEach { items ->
                                    items.asJsonObject.let { record ->
                                        val channelId =
                                            String.format(Locale.ENGLISH, "%02d", record["channel_id"].asInt)
                                        // first is the RTMP URL, second is the stream name.
                                        val streamInfo = buildStreamUrl(
                                            channelId,
                                            record["from_time"].asLong,
                                            StreamType.RTMP
                                        )
                                        videoItems.add(
                                            PlaybackVideoListItem(
                                                record["duration"].asString,
                                                record["from_date_time"].asString,
                                                record["to_date_time"].asString,
                                                record["filename"].asString,
                                                record["from_time"].asLong,
                                                record["to_time"].asLong,
                                                streamInfo.first,
                                                String.format(
                                                    Locale.ENGLISH,
                                                    "%02d",
                                                    record["channel_id"].asInt
                                                ),
                                                streamInfo.second
                                            )
                                        )
                                    }
                                }
                                // With hasFileList now true, this call only bumps retryCount and
                                // posts setupRecyclerView.
                                loadFileList()
                            }
                        }
                    }
                }
                // The response passes through unchanged; the side effects above are the real work.
                Observable.just(response)
            }.doOnComplete {
                // Files were found and the list is already shown by the call above, so no retry is
                // scheduled.
                if (hasFileList) return@doOnComplete
                // Otherwise it waits 10 seconds and polls again; the timer is registered with
                // addDisposable like the request.
                addDisposable(Observable.timer(10, TimeUnit.SECONDS)
                    .onErrorReturn {
                        // A timer error becomes 0L so doOnComplete still fires the next poll.
                        0L
                    }.doOnComplete {
                        loadFileList()
                    }.subscribe())
            }
            .subscribe().let { addDisposable(it) }
    }

    override fun onVideoSelected(liveVideoItem: PlaybackVideoListItem) {
        // Playback needs location enabled; otherwise enableLocation is called and nothing opens.
        if (isLocationEnabled())
            openVideoPlayer(liveVideoItem)
        else
            enableLocation()
    }

    private fun openVideoPlayer(liveVideoItem: PlaybackVideoListItem) {
        hideProgressDialog()
        // videoData is non-null here because items only reach the adapter through fetchRequestId,
        // which runs only when videoData exists. The "history" request covers just the chosen
        // file's time range and channel.
        apiService.updateStreamingPlayback(
            vehicleId = vehicleId,
            docType = "history",
            fromTime = liveVideoItem.fromTime,
            toTime = liveVideoItem.toTime,
            channelNumber = liveVideoItem.channelNumber,
            storageServer = vehicleOptionItem.videoData!!.storageServer,
            cameraType = vehicleOptionItem.videoData!!.cameraTypeName,
            imeiNo = imeiNo,
            userId = sessionManager.userId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(response: ApiResponse<JsonObject>) {
                    hideLoading()
                    // On failure the loading indicator hides and nothing opens.
                    if (response.isSuccess) {
                        startActivity(
                            Intent(
                                applicationContext,
                                LiveVideoLandscapeActivity::class.java
                            )
                                .putExtra("vehicle_id", vehicleId)
                                .putExtra("imeiNo", imeiNo)
                                .putExtra("channelReceiverUrl", channelReceiverUrl)
                                .putExtra("channelCameraType", channelCameraType)
                                .putExtra("channelUrl", liveVideoItem.videoUrl)
                                .putExtra("channelName", channelName)
                                .putExtra("channelNumber", channelNumber)
                                .putExtra("channelStatusUrl", liveVideoItem.channelStatusUrl)
                                .putExtra("isFromLive", false)
                        )
                    }
                }
            })
    }

    // Returns the stream URL and the stream name.
    private fun buildStreamUrl(
        channelNum: String,
        fromTime: Long,
        type: StreamType
    ): Pair<String, String> {
        val url: String
        // E.g. imeiNo 123, channel "01", fromTime 1000 gives "live_123_01_00_1000" for RTMP, and
        // HLS appends "_hi".
        val stStreamingName = if (type == StreamType.HLS) {
            "live_${imeiNo}_${channelNum}_00_${fromTime}_hi"
        } else {
            "live_${imeiNo}_${channelNum}_00_${fromTime}"
        }

        url = buildString {
            if (type == StreamType.HLS) {
                append("http://")
                append(vehicleOptionItem.videoData!!.streamingServer)
                append('/')
                append(stStreamingName)
                append(".m3u8")
            } else {
                append("rtmp://")
                append(vehicleOptionItem.videoData!!.streamingServer)
                append("/live/")
                append(stStreamingName)
            }
        }

        return Pair(url, stStreamingName)
    }

    private fun setupRecyclerView() {
        binding.playbackVideoList.layoutManager = LinearLayoutManager(this)

        // A new adapter is made on each call and given the whole videoItems list.
        playbackAdapter = PlaybackVideoAdapter(this, this)
        binding.playbackVideoList.adapter = playbackAdapter
        playbackAdapter.setVideos(videoItems)
        binding.noDataPanel.root.visibility = View.GONE
        binding.playbackVideoList.visibility = View.VISIBLE
        // An empty list swaps in the no-data panel.
        if (videoItems.size == 0) {
            binding.noDataPanel.root.visibility = View.VISIBLE
            binding.playbackVideoList.visibility = View.GONE
        }
    }

}
