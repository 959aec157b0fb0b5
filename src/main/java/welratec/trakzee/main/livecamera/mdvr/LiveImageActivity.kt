/*
 * requestSnapshot needs location turned on. When it is off, the request is marked as pending and
 * the user is asked to enable location. onResume then retries once location is on. When the
 * request goes ahead, it shows the progress bar and stamps the request time. It then calls the
 * streaming-status endpoint for this channel, and Glide loads the returned image into the
 * full-screen view. Failures hide the progress bar and show a message, and any image already shown
 * stays in place.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import android.view.View
import app.filter.BaseActivity
import app.ui.binding.FullScreenImageBinding2
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.models.VideoData
import welratec.trakzee.network.ApiResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One MDVR channel's snapshot (LiveVideoSnapshotActivity's channel list). Extras: toolTipModel,
 * vehicleId (Int), imeiNo (Long), videoData (VideoData), channelNumber ("01"...). It asks the server
 * for the channel's snapshot through setStreamingStatus (video type "snapshot", the channel, the
 * vehicle's streaming server) and shows the image the answer names (data.image_url, on the vehicle's
 * storage server when relative), with the time it was asked.
 */
class LiveImageActivity : BaseActivity<FullScreenImageBinding2>(FullScreenImageBinding2::inflate) {
    /**
     * These values come from the extras in onCreate. The defaults apply when an extra is missing.
     */
    private var vehicleId = 0
    private var imeiNo = 0L
    private var channelNumber = "01"
    private var videoData: VideoData? = null
    /**
     * Set to true only when requestSnapshot is deferred for location. It is cleared before the
     * retry, so the retry happens once.
     */
    private var snapshotPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        channelNumber = intent.getStringExtra("channelNumber") ?: "01"
        // A missing or differently typed extra gives null. The title then uses the channel number,
        // and null server and camera values go into the request.
        videoData = intent.getSerializableExtra("videoData") as? VideoData
        // For example, channel "02" without videoData gives the channel string followed by " 02".
        setActionBarTitle(videoData?.channelTitle ?: "${getString(R.string.channel)} $channelNumber")
        requestSnapshot()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate. If location was off at that point, the flag is
        // already set but location is still off, so nothing happens until a later resume.
        if (snapshotPending && isLocationEnabled) {
            snapshotPending = false
            requestSnapshot()
        }
    }

    private fun requestSnapshot() {
        if (!isLocationEnabled) {
            snapshotPending = true
            enableLocation()
            return
        }
        binding.loadingProgress.visibility = View.VISIBLE
        // The time shown is when the snapshot was requested, not when the image was taken.
        binding.channelDateTime.text = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(Date())
        apiService.updateStreamingStatusForMedia(
            vehicleId, "snapshot", channelNumber, videoData?.streamingServer,
            videoData?.cameraTypeName, imeiNo, sessionManager.userId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: ApiResponse<JsonObject>) {
                    binding.loadingProgress.visibility = View.GONE
                    // A missing or JSON-null "image_url" gives null.
                    val image = response.data?.get("image_url")?.takeIf { !it.isJsonNull }?.asString
                    // On failure or an empty image the request stops here, after the progress bar
                    // is hidden; any previous image stays.
                    if (!response.isSuccess || image.isNullOrEmpty()) {
                        showErrorToast(response.message ?: getString(R.string.try_again))
                        return
                    }
                    // A relative path is appended to storageServer as is, with no separator added.
                    // Without videoData, the relative path is used on its own.
                    val url = if (image.startsWith("http")) image else "${videoData?.storageServer ?: ""}$image"
                    // Glide is tied to this activity, so the load follows the activity's
                    // lifecycle.
                    Glide.with(this@LiveImageActivity).load(url).into(binding.fullScreenImage)
                }

                override fun onError(e: Throwable) {
                    binding.loadingProgress.visibility = View.GONE
                    // Network and parse errors show only the generic error, not a server message.
                    showDefaultError()
                }

                override fun onComplete() {}
            })
    }
}
