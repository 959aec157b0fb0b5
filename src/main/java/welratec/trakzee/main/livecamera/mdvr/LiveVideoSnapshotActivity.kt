/*
 * Lists a vehicle's camera channels so the user can pick one for a still snapshot. onCreate reads
 * the vehicle id, IMEI and toolTipModel extra, and builds the list only when the intent carries
 * extras. The list holds one VideoData per channel, numbered "01" upward, with no stream URL.
 * Selecting a channel opens LiveImageActivity with the vehicle data, the chosen VideoData and its
 * channel number.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.VideoChannelAdapter
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LiveVideoSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import java.util.Locale

class LiveVideoSnapshotActivity : BaseActivity<LiveVideoSnapshotBinding>(LiveVideoSnapshotBinding::inflate), VideoChannelAdapter.OnChannelClickListener {
    /**
     * Serves both as a cache and as the list given to the adapter.
     */
    private val channelItems = ArrayList<VideoData>()
    private lateinit var adapter: VideoChannelAdapter
    private var vehicleId = 0
    private var imeiNo: Long = 0
    private var vehicleItem: SingleVehicleOptionItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIconResource(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.snapshot))
        intent.extras?.let {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            // When any extras exist, the toolTipModel extra must be present for this cast.
            vehicleItem = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            setupChannelList()
        }
    }

    private fun setupChannelList() {
        binding.channelList.layoutManager = LinearLayoutManager(this)
        adapter = VideoChannelAdapter(this, this)
        binding.channelList.adapter = adapter
        adapter.setVideos(buildChannelItems())
        binding.noDataPanel.noDataView.visibility = View.GONE
        binding.channelList.visibility = View.VISIBLE
        // The list is empty when the vehicle has no videoData or totalChannel is zero or less; the
        // no-data panel is shown then.
        if (channelItems.isEmpty()) {
            binding.noDataPanel.noDataView.visibility = View.VISIBLE
            binding.channelList.visibility = View.GONE
        }
    }

    /**
     * Build channel items for the snapshot list.
     */
    private fun buildChannelItems(): ArrayList<VideoData> {
        // The list is built on the first call only; later calls return the same list.
        if (channelItems.isEmpty()) return buildChannelsList()
        return channelItems
    }

    override fun onChannelSelected(liveVideoItem: VideoData, channelNum: String) {
        startActivity(
            Intent(this, LiveImageActivity::class.java)
                .putExtra("toolTipModel", vehicleItem)
                .putExtra("vehicleId", vehicleId)
                .putExtra("imeiNo", imeiNo)
                .putExtra("videoData", liveVideoItem)
                .putExtra("channelNumber", channelNum)
        )
    }

    // Create channel items from vehicleItem videoData metadata. Does not build RTMP URLs.
    private fun buildChannelsList(): ArrayList<VideoData> {
        vehicleItem?.videoData?.let { source ->
            for (channel in 1..source.totalChannel) {
                val channelNumber = String.format(Locale.ENGLISH, "%02d", channel)

                val videoData = VideoData()
                videoData.channelNumber = channelNumber
                videoData.channelTitle = "${getString(R.string.channel)} $channelNumber"
                videoData.storageServer = source.storageServer
                videoData.cameraTypeName = source.cameraTypeName

                // Items are appended to the field, which is how buildChannelItems reuses them.
                channelItems.add(videoData)
            }
        }
        return channelItems
    }
}
