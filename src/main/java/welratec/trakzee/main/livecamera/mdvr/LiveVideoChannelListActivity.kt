package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ChannelSelectAdapter
import app.filter.BaseActivity
import app.ui.binding.LiveStreamingChannelBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.VideoData

/**
 * Picks which MDVR channels LiveVideoPortraitActivity shows ("liveVideoList" in). Leaving the
 * screen returns code 1001 with "channelList": the "All" row followed by the channels with their
 * isSelected flags, the order the portrait screen reads back.
 */
class LiveVideoChannelListActivity : BaseActivity<LiveStreamingChannelBinding>(LiveStreamingChannelBinding::inflate) {

    private lateinit var adapter: ChannelSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        setActionBarTitle(getString(R.string.select_channel))
        @Suppress("UNCHECKED_CAST")
        val liveVideoList = intent.getSerializableExtra("liveVideoList") as? ArrayList<VideoData> ?: ArrayList()
        adapter = ChannelSelectAdapter(this, sessionManager)
        getBinding().channelList.layoutManager = LinearLayoutManager(this)
        getBinding().channelList.adapter = adapter
        // The adapter needs at least one row.
        if (liveVideoList.isEmpty()) {
            getBinding().noData.root.visibility = View.VISIBLE
        } else {
            getBinding().noData.root.visibility = View.GONE
            adapter.setVideos(liveVideoList)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (adapter.itemCount > 0) {
            setResult(1001, Intent().putExtra("channelList", adapter.selectedChannels.second))
        }
        super.onBackPressed()
    }
}
