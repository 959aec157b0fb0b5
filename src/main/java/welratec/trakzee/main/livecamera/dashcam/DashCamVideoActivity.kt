/*
 * Plays a live RTMP stream from a two-channel dash cam with NodePlayer and keeps the stream alive
 * through a backend toggle call. onCreate reads the vehicle extras, fills per-channel maps for
 * "01" and "02" and starts playback on channel "01". A TimerViewModel drives checkStreamServer,
 * which queries the streaming server. When the device's publisher is missing, checkStreamServer
 * sends a live-toggle request. Switching channel changes streamUrl and sets reloadPending, and the
 * player is rebuilt only after a toggle reply reports success. Leaving the screen sends a stop
 * toggle.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import app.filter.BaseActivity
import app.map.AppUtils
import cn.nodemedia.NodePlayer
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.ui.binding.ActivityDashCamVideoBinding
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.network.ApiResponse
import java.util.Locale
import welratec.trakzee.main.livecamera.*

class DashCamVideoActivity : BaseActivity<ActivityDashCamVideoBinding>(ActivityDashCamVideoBinding::inflate) {

    // Both ids default to 0 when their extras are missing, and both are sent to the backend in
    // sendLiveToggle.
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0

    // Must be present with non-null videoData; buildStreamPair, setupChannels and
    // checkStreamServer dereference it with !!.
    private var vehicleOption: SingleVehicleOptionItem? = null
    // URL the next startPlayer call will play; switchChannel changes it before the player is
    // rebuilt.
    private var streamUrl = ""
    // Holds the stream name from urlStatusMap rather than a URL, and is only forwarded to the
    // landscape screen.
    private var channelStatusUrl = ""
    // Empty until onCreate sets "01"; after that it always holds "01" or "02".
    private var channelNumber = ""

    private lateinit var mTimerViewModel: TimerViewModel

    private var nodePlayer: NodePlayer? = null

    // Keyed by two-digit channel strings, filled once by setupChannels.
    private val videoDataMap = mutableMapOf<String, VideoData>()
    // Maps each channel to the stream name returned by buildStreamPair.
    private val urlStatusMap = mutableMapOf<String, String>()

    // Only RTMP is passed by setupChannels; the HLS branch of buildStreamPair is not reached from
    // this class.
    enum class StreamProtocol { HLS, RTMP }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeAsUp()
        // The ViewModel survives configuration changes, so the timer is not restarted by rotation
        // alone.
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]

        getAppHelper().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.live_video))
        // Without extras, no player is created; nodePlayer stays null and the lifecycle calls
        // below do nothing.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            vehicleOption = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem

            // The maps must be filled before the lookups below, whose !! would throw on a missing
            // key.
            setupChannels()
            channelNumber = "01"
            streamUrl = videoDataMap[channelNumber]?.videoUrl!!
            channelStatusUrl = urlStatusMap[channelNumber]!!
            startPlayer()
        }
        mTimerViewModel.timerLiveData.observe(this) { second ->
            second?.let {
                if (isLocationEnabled()) {
                    checkStreamServer()
                    // Clearing the value stops the same tick from being handled twice. The null
                    // emission this causes is skipped by the let above. Ticks that arrive while
                    // location is off are left unhandled.
                    mTimerViewModel.timerLiveData.value = null
                }
            }
        }
        mTimerViewModel.startTimer(0, 10000)

        getBinding().switchChannelButton.setOnClickListener { switchChannel(it) }
        getBinding().landscapeButton.setOnClickListener { openLandscape(it) }
    }

    override fun onResume() {
        super.onResume()
        nodePlayer?.start()
    }

    override fun onPause() {
        super.onPause()
        nodePlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        nodePlayer?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun buildStreamPair(protocol: StreamProtocol): Pair<String, String> {
        return if (protocol == StreamProtocol.HLS) {
            val game = "${imeiNo}_hi"
            val url = "http://${vehicleOption?.videoData!!.streamingServer}/$game.m3u8"
            Pair(url, game)
        } else {
            val game = "$imeiNo"
            val app = if (vehicleOption?.videoData!!.streamingServer == "streaming1.media.example") "live0" else "live"
            val url = "rtmp://${vehicleOption?.videoData!!.streamingServer}/$app/$game"
            Pair(url, game)
        }
    }

    // The loop index only changes number and title. URL and stream name depend on imeiNo and the
    // server alone, so both channels get the same values.
    private fun setupChannels() {
        for (i in 1..2) {
            // Zero-pads the index, so 1 becomes "01" and 2 becomes "02".
            val number = String.format(Locale.ENGLISH, "%02d", i)
            val (newUrl, status) = buildStreamPair(StreamProtocol.RTMP)
            val data = VideoData().apply {
                videoUrl = newUrl
                channelNumber = number
                channelTitle = "${getString(R.string.channel)} $number"
                storageServer = vehicleOption?.videoData!!.storageServer
                cameraTypeName = vehicleOption?.videoData!!.cameraTypeName
            }
            videoDataMap[number] = data
            urlStatusMap[number] = status
        }
    }

    private fun checkStreamServer() {
        vehicleOption?.videoData.let { videoData ->
            val url: String
            // The named streaming host is checked through its JSON stream list, and any other host
            // through an XML status call.
            if (videoData!!.streamingServer == "streaming1.media.example") {
                Log.i("Server", videoData.streamingServer)
                url = "https://streaming1.media.example/api/streams"
                apiService.fetchByUrl(url)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<JsonObject> {
                        override fun onComplete() { }

                        override fun onSubscribe(d: Disposable) { }

                        // If there is no "live0" entry, a toggle is sent. If the IMEI is missing
                        // under "live0", nothing is sent. If the IMEI entry's publisher is JSON
                        // null, a toggle is sent.
                        override fun onNext(result: JsonObject) {
                            if (!result.has("live0") || result.get("live0").isJsonNull) {
                                sendLiveToggle(channelNumber, "dashcamp_live_toggle", "")
                            } else {
                                val ob = result.getAsJsonObject("live0")
                                if (!ob.has(imeiNo.toString()) || ob.get(imeiNo.toString()).isJsonNull) {
                                    return
                                }
                                val ob1 = ob.getAsJsonObject(imeiNo.toString())
                                val ob2 = ob1.get("publisher")
                                if (ob2.isJsonNull) {
                                    sendLiveToggle(channelNumber, "dashcamp_live_toggle", "")
                                }
                            }
                        }

                        // Errors are only printed; the next timer tick tries again.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
            } else {
                url = "http://203.0.113.10/stat"
                apiService.getChannelStatusXml(url)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ChannelStatusXML> {
                        override fun onComplete() { }

                        override fun onSubscribe(d: Disposable) { }

                        override fun onNext(result: ChannelStatusXML) {
                            result.server
                            // the XML status is not evaluated
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
            }
            // Runs right after subscribing, before any reply, because both calls are asynchronous.
            ApiLogUtility.log(url)
        }
    }

    // The old player is stopped and released first, so only one player stays bound to
    // nodePlayerView.
    private fun startPlayer() {
        nodePlayer?.stop()
        nodePlayer?.release()
        nodePlayer = AppUtils.createPlayer(this@DashCamVideoActivity, getBinding().nodePlayerView, streamUrl, false)
        // player events 1101 and 1103 show the loading view, 1102 hides it
        nodePlayer?.setNodePlayerDelegate { _, event, msg ->
            Log.d("NodePlayer", "Event: $event Message: $msg")
            // Posting to the view runs the visibility change through the view's UI message queue.
            when (event) {
                1101 -> getBinding().nodePlayerView.post { showLoading() }
                1102 -> getBinding().nodePlayerView.post { hideLoading() }
                1103 -> getBinding().nodePlayerView.post { showBuffering() }
            }
        }
    }

    override fun hideLoading() {
        getBinding().loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        getBinding().loadingView.visibility = View.VISIBLE
    }

    // Uses the same view as showLoading, so buffering and loading look identical.
    private fun showBuffering() {
        getBinding().loadingView.visibility = View.VISIBLE
    }

    // Only acts while the player reports it is playing; channels alternate between "01" and "02".
    private fun switchChannel(view: View) {
        val playing = nodePlayer?.isPlaying!!
        if (playing) {
            channelNumber = if ("01" == channelNumber) "02" else "01"
            streamUrl = videoDataMap[channelNumber]?.videoUrl!!
            reloadPending = true
            sendLiveToggle(channelNumber, "dashcamp_live_toggle", "")
        }
    }

    // Hands the current channel, URL and stream name to the landscape screen, which continues from
    // this state.
    private fun openLandscape(view: View) {
        startActivity(Intent(this@DashCamVideoActivity, DashCamLandscapeActivity::class.java).apply {
            putExtra("isFromLive", true)
            putExtra("vehicleId", vehicleId)
            putExtra("imeiNo", imeiNo)
            putExtra("toolTipModel", vehicleOption)
            putExtra("channelNumber", channelNumber)
            putExtra("channelUrl", streamUrl)
            putExtra("channelStatusUrl", channelStatusUrl)
        })
    }

    // Set by switchChannel and cleared only after a successful toggle reply. If that reply fails,
    // the flag stays set and the next successful toggle, such as one from the poll, rebuilds the
    // player.
    private var reloadPending = false
    // Sends the vehicle id, action, the given channel's camera type name, IMEI, the current
    // channel field and type.
    private fun sendLiveToggle(channelNumber: String, action: String, type: String) {
        apiService.updateStreamingStatus(vehicleId, action, videoDataMap[channelNumber]?.cameraTypeName, imeiNo, this.channelNumber, type)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                override fun onComplete() {
                    Log.d("liveVideo", "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.d("liveVideo", "onSubscribe")
                }

                // Failures are swallowed, so a pending reload waits for a later successful toggle.
                override fun onError(e: Throwable) { }

                override fun onNext(result: ApiResponse<JsonObject>) {
                    Log.d("liveVideo", result.isSuccessful().toString())
                    if (result.isSuccessful()) {
                        if (reloadPending) {
                            reloadPending = false
                            startPlayer()
                        }
                    }
                }
            })
    }

    // The stop request is sent while the activity finishes, and its subscription is not tied to
    // the activity's lifecycle.
    override fun onBackPressed() {
        super.onBackPressed()
        sendLiveToggle(channelNumber, "stop", "close")
        finish()
    }
}
