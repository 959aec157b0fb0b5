/*
 * Lists one entry per camera channel of the vehicle's video device and passes the chosen channel,
 * with the time range, to PlaybackVideoActivity. onCreate reads the vehicle id, IMEI, time range
 * and vehicle option item from the extras, then setupChannelList fills the adapter from
 * buildChannelItems. Choosing a channel writes its number into the vehicle's videoData and, if
 * location is enabled, starts the playback screen with the option item as the toolTipModel extra.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.adapters.VideoChannelAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import io.reactivex.disposables.Disposable
import java.util.Locale
import app.ui.binding.PlaybackChannelListBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class PlaybackVideoChannelListActivity :
    BaseActivity<PlaybackChannelListBinding>(
        PlaybackChannelListBinding::inflate
    ), VideoChannelAdapter.OnChannelClickListener {
    private var vehicleId = 0
    private var imeiNo = 0L
    private var fromTime: Long = 0
    private var toTime: Long = 0
    /**
     * Disposed in onDestroy if it was set.
     */
    private var disposable: Disposable? = null
    private lateinit var channelListAdapter: VideoChannelAdapter
    private val channelVideos = ArrayList<VideoData>()
    private var channelNumbers = ArrayList<String>()
    private val channelStatusUrls = LinkedHashMap<String, String>()
    /**
     * Assigned only from the toolTipModel extra; being lateinit, it must exist before
     * setupChannelList runs.
     */
    private lateinit var vehicleOptionItem: SingleVehicleOptionItem

    // Builds one item per channel of the vehicle's video device, numbered from 01.
    private fun buildChannelItems(): java.util.ArrayList<VideoData> {
        // Built only once, so later calls return the same list and channelNumbers isn't
        // duplicated.
        if (channelVideos.size == 0) {
            // Without videoData the list stays empty.
            vehicleOptionItem.videoData?.let { channelData ->
                val totalChannels = channelData.totalChannel

                // E.g. totalChannel 4 gives channels "01" to "04"; 0 gives no items.
                for (i in 0 until totalChannels) {
                    val channelNum = String.format(Locale.ENGLISH, "%02d", i + 1)
                    channelNumbers.add(
                        channelNum
                    )

                    // Every item copies the device's storage server and camera type, which
                    // onChannelSelected later sends as receiver URL and camera type.
                    channelVideos.add(
                        VideoData().apply {
                            this.channelNumber = channelNum
                            this.channelTitle = "${getString(R.string.channel)} $channelNum"
                            this.storageServer = channelData.storageServer
                            this.cameraTypeName = channelData.cameraTypeName
                        }
                    )
                }
            }
        }
        return channelVideos


    }

    private fun setupChannelList() {
        binding.channelList.layoutManager = LinearLayoutManager(this)
        channelListAdapter = VideoChannelAdapter(this, this)
        binding.channelList.adapter = channelListAdapter

        // Needs vehicleOptionItem, so onCreate calls this only after reading the extras.
        channelListAdapter.setVideos(buildChannelItems())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()

        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.playback_video))
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            vehicleOptionItem =
                intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            fromTime = intent.getLongExtra("from", 0)
            toTime = intent.getLongExtra("to", 0)
        }


        setupChannelList()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onChannelSelected(liveVideoItem: VideoData, channelNum: String) {
        vehicleOptionItem.videoData?.let { videoData ->
            videoData.channelNumber = liveVideoItem.channelNumber
            // As on the playback screen, location must be on; otherwise enableLocation is called
            // and no screen opens.
            if (isLocationEnabled())
                startActivity(
                    Intent(
                        this,
                        PlaybackVideoActivity::class.java
                    )
                        .putExtra("from", fromTime)
                        .putExtra("to", toTime)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("imeiNo", imeiNo)
                        .putExtra("channelReceiverUrl", liveVideoItem.storageServer)
                        .putExtra("channelCameraType", liveVideoItem.cameraTypeName)
                        .putExtra("channelName", liveVideoItem.channelTitle)
                        .putExtra("channelNumber", channelNum)
                        .putExtra(
                            "channelStatusUrl",
                            channelStatusUrls[channelNum]
                        )
                        .putExtra("toolTipModel", vehicleOptionItem)
                )
            else
                enableLocation()
        }
    }
}
