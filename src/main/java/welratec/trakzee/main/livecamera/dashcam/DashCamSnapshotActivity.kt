/*
 * Shows a dash-cam snapshot for one device, requested and delivered over MQTT. onCreate creates an
 * MqttClientManager with this activity as its callback and connects it. When onConnected fires,
 * the activity subscribes to a reply topic built from the IMEI and session id. A channel or
 * refresh tap publishes a JSON request that names that topic, then shows the image panel with a
 * placeholder and a spinner. onSnapshotReceived loads the returned link into the image with Glide,
 * or hides the panel if the response failed. Back and home first close a visible panel, and only
 * leave the screen when no panel is showing.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.filter.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityDashCamSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SnapShotRequestParam
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.network.ApiResponse
import dialog.MqttClientManager
import welratec.trakzee.main.livecamera.isSuccessful

class DashCamSnapshotActivity : BaseActivity<ActivityDashCamSnapshotBinding>(ActivityDashCamSnapshotBinding::inflate), MqttClientManager.MqttConnectionCallback {
    /**
     * Taken from the "imeiNo" extra and left at 0 when that extra is absent; it goes into both the
     * reply topic and each request.
     */
    private var imeiNo: Long = 0

    /**
     * Created and connected in onCreate and disconnected in onDestroy; the safe calls cover the
     * null it holds before creation.
     */
    private var mqttHelper: MqttClientManager? = null
    /**
     * Rebuilt on every requestSnapshot call, so it always holds the most recently sent request.
     */
    private var snapshotRequest: SnapShotRequestParam? = null
    /**
     * Stays empty until onConnected runs, and buildSnapshotRequest copies whatever it holds at
     * call time.
     */
    private var topicName = ""
    /**
     * Last channel actually requested; refresh resends this value, so before any channel tap a
     * refresh asks for "02".
     */
    private var channelNumber = "02" // camera 1 | camera 2

    /**
     * Back goes through hideSnapshotPanel, so the first press closes an open panel instead of
     * finishing the activity.
     */
    override fun onBackPressed() {
        hideSnapshotPanel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeAsUp()
        getAppHelper().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.snapshot))
        if (intent.extras != null) {
            intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
        }
        // start mqtt connection
        mqttHelper = MqttClientManager(this, this).also { it.connect() }

        // The panel stays hidden until the first successful requestSnapshot call makes it visible.
        getBinding().groupCameraImage.visibility = View.GONE

        // Each channel button passes a fixed channel id, while refresh reuses the last one stored.
        getBinding().channel2Button.setOnClickListener { onChannel2Click(it) }
        getBinding().channel1Button.setOnClickListener { onChannel1Click(it) }
        getBinding().refreshButton.setOnClickListener { onRefreshClick(it) }
    }

    override fun onDestroy() {
        mqttHelper?.disconnect()
        super.onDestroy()
    }

    /**
     * Home is handled exactly like back; the method returns true for every item without calling
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            hideSnapshotPanel()
            return true
        }
        return true
    }
    private fun onChannel2Click(view: View) {
        requestSnapshot("02")
    }

    private fun onChannel1Click(view: View) {
        requestSnapshot("01")
    }

    private fun onRefreshClick(view: View) {
        requestSnapshot(channelNumber)
    }

    /**
     * Implements a two-step back: the first press hides the image panel and spinner, and a second
     * press leaves the screen.
     */
    private fun hideSnapshotPanel() {
        if (getBinding().groupCameraImage.visibility == View.VISIBLE) {
            getBinding().groupCameraImage.visibility = View.GONE
            getBinding().progressBar.visibility = View.GONE
        } else {
            // Calls the superclass directly, bypassing the override above, which avoids looping
            // back into this method.
            super.onBackPressed()
        }
    }

    private fun requestSnapshot(channel: String) {
        // Only a connected client sends anything; otherwise channelNumber and the panel stay
        // unchanged and only a toast appears.
        if (mqttHelper?.isConnected() == true) {
            // Updated only when a request is really sent, so after a failed tap refresh still
            // repeats the previous channel.
            channelNumber = channel
            getBinding().groupCameraImage.visibility = View.VISIBLE
            getBinding().progressBar.visibility = View.VISIBLE
            getBinding().snapshotImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_placeholder))
            // Refresh stays hidden while a request is pending; either Glide listener callback
            // shows it again.
            getBinding().refreshButton.visibility = View.GONE
            buildSnapshotRequest(channel)
            // buildSnapshotRequest has just assigned the field, so this block runs on every
            // connected request.
            snapshotRequest?.let { request ->
                Log.d("MQTT", Gson().toJson(request))
                // The request goes to a fixed topic, and the reply is expected on topicName, which
                // the request carries.
                mqttHelper?.publish("/SnapshotCameraServices", Gson().toJson(request))
            }
        } else {
            val errorMessage = if (isLocationEnabled()) {
                getString(R.string.server_unreachable)
            } else {
                getString(R.string.no_internet)
            }
            showErrorToast(errorMessage)
        }
    }

    /**
     * Request time is the current epoch time in milliseconds written as a decimal string. The
     * other fixed fields identify the camera kind and the request kind.
     */
    private fun buildSnapshotRequest(channel: String) {
        snapshotRequest = SnapShotRequestParam().apply {
            setRequestTime(System.currentTimeMillis().toString())
            setImeiNo(this@DashCamSnapshotActivity.imeiNo.toString())
            setChannelNo(channel)
            setCameraType("dashcam")
            setDeviceType("JC400D")
            setModelId("1533")
            setVideoType("snapshot_list")
            setTopicName(this@DashCamSnapshotActivity.topicName)
        }
    }

    /**
     * The topic joins the IMEI and session id with underscores, so IMEI 123 and session id 7 give
     * "i_123_7".
     */
    override fun onConnected() {
        topicName = "i_${imeiNo}_${mqttHelper?.mSessionId}"
        mqttHelper?.subscribe(topicName)
    }

    /**
     * Only shows a toast. The same location-based message choice as requestSnapshot is used, and
     * the panel state is not touched.
     */
    override fun onConnectionFailed(error: Throwable) {
        val errorMessage = if (isLocationEnabled()) {
            getString(R.string.server_unreachable)
        } else {
            getString(R.string.no_internet)
        }
        showErrorToast(errorMessage)
    }

    /**
     * A response with null data is ignored entirely, so a visible spinner keeps showing.
     */
    override fun onSnapshotReceived(response: ApiResponse<SnapShotResponse>) {
        Log.d("MQTT", response.toString())
        val snapshotResponse = response.data
        snapshotResponse?.let { data ->
            if (response.isSuccessful()) {
                Glide.with(this)
                    .load(data.getLink())
                    .listener(object : RequestListener<Drawable> {
                        // Resets the placeholder and re-enables refresh so the user can retry.
                        // Returning false lets Glide continue its own failure handling.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            getBinding().snapshotImage.setImageDrawable(ContextCompat.getDrawable(this@DashCamSnapshotActivity, R.drawable.image_placeholder))
                            getBinding().progressBar.visibility = View.GONE
                            getBinding().refreshButton.visibility = View.VISIBLE
                            return false
                        }

                        // Returning false leaves it to Glide to put the drawable into
                        // snapshotImage.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            getBinding().progressBar.visibility = View.GONE
                            getBinding().refreshButton.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(getBinding().snapshotImage)
            } else {
                // On failure the whole panel is hidden, so refresh is unreachable until a channel
                // is tapped again.
                getBinding().groupCameraImage.visibility = View.GONE
                getBinding().progressBar.visibility = View.GONE
                showErrorToast(response.message)
            }
        }
    }

    /**
     * Connection state changes are ignored; requestSnapshot checks isConnected itself on each tap.
     */
    override fun onConnectionChanged(isConnected: Boolean) { }

}
