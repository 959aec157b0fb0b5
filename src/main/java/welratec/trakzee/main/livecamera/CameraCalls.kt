package welratec.trakzee.main.livecamera

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import app.map.AppUtils
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import io.reactivex.Observable
import com.google.gson.JsonObject
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.network.MobileServiceApi

// The names the camera screens call for members that are declared under other names.

fun <T> ApiResponse<T>.isSuccessful(): Boolean = isSuccess

fun <T> ApiResponse<T>.isSuccess(): Boolean = isSuccess

/** The poll timer's ticks ([TimerViewModel.timer]). */
val TimerViewModel.timerLiveData: MutableLiveData<Long?>
    get() = timer

fun TimerViewModel.startTimer(initialDelay: Long, period: Long) = start(initialDelay, period)

/** Records the requested URL in the API log. */
fun ApiLogUtility.Companion.log(url: String) = addLogData(url)

fun ApiLogUtility.Companion.logApiCall(url: String) = addLogData(url)

fun MobileServiceApi.getChannelStatusXml(url: String?): Observable<ChannelStatusXML> = getChannelStatusXML(url)

/** setStreamingStatus for an MDVR channel: [MobileServiceApi.updateStreamingStatusForMedia]. */
fun MobileServiceApi.requestLiveVideo(
    vehicleId: Int,
    videoType: String?,
    channelId: String?,
    ipDeviceMediaService: String?,
    deviceType: String?,
    imei: Long,
    userId: Int,
): Observable<ApiResponse<JsonObject>> =
    updateStreamingStatusForMedia(vehicleId, videoType, channelId, ipDeviceMediaService, deviceType, imei, userId)

/** setStreamingStatus for a recorded MDVR window: [MobileServiceApi.updateStreamingPlayback]. */
fun MobileServiceApi.updateStreamingPlayback(
    vehicleId: Int,
    docType: String?,
    fromTime: Long,
    toTime: Long,
    channelNumber: String?,
    storageServer: String?,
    cameraType: String?,
    imeiNo: Long,
    userId: Int,
): Observable<ApiResponse<JsonObject>> =
    updateStreamingPlayback(vehicleId, docType, fromTime, toTime, channelNumber, storageServer, cameraType, imeiNo, userId)

/**
 * A player bound to [view] on [url], started at once. [muted] is kept for the caller; the players
 * here have no sound to switch.
 */
@Suppress("UNUSED_PARAMETER")
fun AppUtils.Companion.createPlayer(context: Context, view: NodePlayerView, url: String, muted: Boolean): NodePlayer {
    val player = NodePlayer(context)
    player.setPlayerView(view)
    player.setInputUrl(url)
    player.start()
    return player
}

fun app.filter.BaseActivity<*>.hideProgressDialog() = hideLoading()
