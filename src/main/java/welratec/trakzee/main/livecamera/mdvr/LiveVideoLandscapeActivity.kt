/*
 * Plays one MDVR channel in a full-screen NodePlayer view, reading the channel URL, title and live
 * flag from the launching intent in onCreate. onCreate wires the back and play buttons and then
 * builds the player through startPlayer. After that the activity lifecycle drives the player:
 * onResume starts it, onPause stops it and onDestroy releases it. Player events show and hide the
 * progress bar.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import android.util.Log
import android.view.View
import app.filter.BaseActivity
import app.map.AppUtils
import app.ui.binding.ActivityLandscapeBinding
import cn.nodemedia.NodePlayer
import welratec.trakzee.main.livecamera.createPlayer

/**
 * Full-screen player for one MDVR channel: a live stream (isFromLive) or a recorded file from
 * PlaybackVideoActivity. Extras as its two callers put them: vehicle_id, imeiNo, channelUrl,
 * channelName, channelNumber, channelReceiverUrl, channelCameraType, channelStatusUrl, isFromLive.
 */
open class LiveVideoLandscapeActivity : BaseActivity<ActivityLandscapeBinding>(ActivityLandscapeBinding::inflate) {

    protected var nodePlayer: NodePlayer? = null
    protected var channelUrl = ""
    protected var isFromLive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelUrl = intent.getStringExtra("channelUrl") ?: ""
        isFromLive = intent.getBooleanExtra("isFromLive", false)
        getBinding().channelTitle.text = intent.getStringExtra("channelName") ?: intent.getStringExtra("channelNumber") ?: ""
        getBinding().backButton.setOnClickListener { finish() }
        // The play button pauses and resumes the stream.
        getBinding().videoPlayButton.setOnClickListener {
            if (nodePlayer?.isPlaying == true) {
                // A live stream is stopped and a recorded file is paused; in both cases the next
                // tap calls start.
                if (isFromLive) nodePlayer?.stop() else nodePlayer?.pause()
            } else nodePlayer?.start()
        }
        startPlayer()
    }

    private fun startPlayer() {
        // The volume toggle is read only here: the last argument is the inverse of its checked
        // state at the moment the player is built.
        nodePlayer = AppUtils.createPlayer(this, getBinding().nodePlayerView, channelUrl, !getBinding().volumeControl.isChecked)
        nodePlayer?.setNodePlayerDelegate { _, event, msg ->
            Log.d("NodePlayer", "Event: $event Message: $msg")
            when (event) {
                // post runs the visibility change on the view's UI thread, whichever thread calls
                // the delegate. Events 1101 and 1103 show the bar, 1102 hides it, and any other
                // event leaves it unchanged.
                1101, 1103 -> getBinding().progressBar.post { getBinding().progressBar.visibility = View.VISIBLE }
                1102 -> getBinding().progressBar.post { getBinding().progressBar.visibility = View.GONE }
            }
        }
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
}
