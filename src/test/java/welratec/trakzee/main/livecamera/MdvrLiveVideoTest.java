/*
 * Covers the MDVR live screen: its per-channel stream requests and players, the contrast of the
 * toolbar's back arrow, the button order of the full-screen view, and the round trip through the
 * channel list. Each test starts the fleet server with a SUCCESS answer for setStreamingStatus.
 * open() builds the portrait screen for a two-channel MDVR, polls until its player list holds two
 * items, and lays the list out at 1080 by 1920 so rows exist as child views. The channel list's
 * choice comes back through receiveResult with request code 1001, not through a real finish of
 * that screen.
 */
package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.main.livecamera.CameraStandIns.IMEI;
import static welratec.trakzee.main.livecamera.CameraStandIns.context;
import static welratec.trakzee.main.livecamera.CameraStandIns.idleUntil;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.nodemedia.NodePlayerView;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoChannelListActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity;
import welratec.trakzee.models.VideoData;

/**
 * MDVR live video: the screen asks the server to start streaming each channel of the
 * vehicle (setStreamingStatus, "live") and plays one RTMP stream per channel; the channel list
 * picks which of them stay on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MdvrLiveVideoTest {

    private final CameraStandIns standIns = new CameraStandIns();

    @Before
    public void setUp() throws Exception {
        standIns.start();
        standIns.server.answers.put("setStreamingStatus", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    private LiveVideoPortraitActivity open() throws Exception {
        Intent intent = new Intent(context(), LiveVideoPortraitActivity.class)
                .putExtra("toolTipModel", CameraStandIns.cameraOption("mdvr", 2))
                .putExtra("vehicleId", 121)
                .putExtra("imeiNo", IMEI);
        LiveVideoPortraitActivity activity = Robolectric.buildActivity(LiveVideoPortraitActivity.class, intent).setup().get();
        RecyclerView players = activity.getBinding().rvPlayer;
        // The adapter is checked for null before its count is read, because it may not be set yet.
        // Two items match the two channels of cameraOption.
        assertTrue(idleUntil(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 2));
        players.measure(1080, 1920);
        players.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void eachChannelIsRequestedAndPlayed() throws Exception {
        LiveVideoPortraitActivity activity = open();
        List<Map<String, String>> requests = standIns.server.formsOf("setStreamingStatus");
        // One form per channel. All of them share videotype, media service host, device type and
        // IMEI, and differ only in channelid.
        assertEquals(2, requests.size());
        for (int i = 0; i < 2; i++) {
            Map<String, String> form = requests.get(i);
            assertEquals("live", form.get("videotype"));
            assertEquals("storage.stand-in", form.get("ip_device_media_service"));
            assertEquals("mdvr", form.get("device_type"));
            assertEquals(String.valueOf(IMEI), form.get("imeino"));
        }
        // Only one of the two forms is required to carry 01, so the test passes whichever order
        // the requests reached the server in.
        assertTrue(requests.get(0).get("channelid").equals("01") || requests.get(1).get("channelid").equals("01"));
        NodePlayerView first = activity.getBinding().rvPlayer.getChildAt(0).findViewById(R.id.nodePlayerView);
        // The MDVR URL differs from the dashcam's. It has live_ before the IMEI and the channel,
        // then _00 after them.
        assertEquals("rtmp://media.stand-in/live/live_" + IMEI + "_01_00", first.getShownText().toString());
        android.widget.TextView title = activity.getBinding().rvPlayer.getChildAt(0).findViewById(R.id.tvChannelTitle);
        assertEquals(activity.getString(R.string.channel) + " 01", title.getText().toString());
    }

    /**
     * NATIVE graphics mode makes the drawable really render into the bitmap, so the pixel read
     * below has the arrow's colour.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the arrow drawn
    public void theBackArrowStandsOutOnTheToolbar() throws Exception {
        androidx.appcompat.widget.Toolbar toolbar = open().findViewById(R.id.toolbar);
        // The navigation icon is drawn into a 24 by 24 bitmap, and its centre pixel (12, 12) is
        // taken as the arrow's colour.
        int arrow = androidx.core.graphics.drawable.DrawableKt.toBitmap(toolbar.getNavigationIcon(), 24, 24, null).getPixel(12, 12);
        int background = ((android.graphics.drawable.ColorDrawable) toolbar.getBackground()).getColor();
        // Passes at a contrast ratio of 3 or more against the toolbar's solid colour. The failure
        // message gives both colours in hex.
        assertTrue(Integer.toHexString(arrow) + " on " + Integer.toHexString(background), androidx.core.graphics.ColorUtils.calculateContrast(arrow, background) >= 3);
    }

    @Test
    public void theFullViewShowsItsButtonsAboveThePlayer() throws Exception {
        // The full view is opened directly with a channel name and URL, without going through the
        // portrait screen.
        Intent intent = new Intent(context(), welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity.class)
                .putExtra("channelName", "Channel 01").putExtra("channelUrl", "rtmp://media.stand-in/live/ch01");
        app.ui.binding.ActivityLandscapeBinding view = (app.ui.binding.ActivityLandscapeBinding) Robolectric.buildActivity(
                welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity.class, intent).setup().visible().get().binding;
        view.getRoot().measure(1080, 1920);
        view.getRoot().layout(0, 0, 1080, 1920);
        assertEquals(context().getString(R.string.settings_sound), view.volumeControl.getText().toString());
        assertTrue(view.backButton.getDrawable() != null && view.videoPlayButton.getDrawable() != null);
        // Top to bottom the order must be back button, then play button, then player. Each top
        // must be at or below the bottom of the view before it.
        assertTrue(view.nodePlayerView.getTop() >= view.videoPlayButton.getBottom()
                && view.videoPlayButton.getTop() >= view.backButton.getBottom());
    }

    @Test
    public void theChannelListKeepsOnlyTheChosenChannels() throws Exception {
        LiveVideoPortraitActivity activity = open();
        // The filter menu item is handed straight to onOptionsItemSelected, without any menu being
        // inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_live_streaming_filter));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoChannelListActivity.class.getName(), started.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<VideoData> offered = (ArrayList<VideoData>) started.getSerializableExtra("liveVideoList");
        // Both channels of the two-channel option are offered.
        assertEquals(2, offered.size());

        // The channel list answers with its "All" row first, then the channels; only 02 is kept.
        ArrayList<VideoData> chosen = new ArrayList<>();
        chosen.add(new VideoData());
        for (VideoData channel : offered) {
            // Every offered channel is sent back, but only the one numbered 02 is marked selected,
            // so 01 returns unselected.
            channel.setSelected("02".equals(channel.getChannelNumber()));
            chosen.add(channel);
        }
        // The chosen list is delivered under request code 1001 in the channelList extra.
        shadowOf(activity).receiveResult(started, 1001, new Intent().putExtra("channelList", chosen));
        // The result of idleUntil is ignored here. The assert on the next line is what fails if
        // the count never reaches 1.
        idleUntil(() -> activity.getBinding().rvPlayer.getAdapter().getItemCount() == 1);
        assertEquals(1, activity.getBinding().rvPlayer.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.getBinding().rvPlayer.getVisibility());
        // The channel list shows its title and each channel's word beside its check box.
        welratec.trakzee.main.livecamera.mdvr.LiveVideoChannelListActivity list =
                Robolectric.buildActivity(LiveVideoChannelListActivity.class, started).setup().get();
        assertEquals(list.getString(R.string.select_channel), ((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        list.getBinding().channelList.measure(1080, 1920);
        list.getBinding().channelList.layout(0, 0, 1080, 1920);
        // Row index 1 is bound after the list was measured and laid out, which is what makes the
        // child views exist.
        app.ui.binding.LayChannelListItemBinding row = app.ui.binding.LayChannelListItemBinding.bind(list.getBinding().channelList.getChildAt(1));
        // The title's left edge must be at or past the check box's right edge, so the two cannot
        // overlap.
        assertTrue(row.tvChannelTitle.getLeft() >= row.cbChannel.getRight());
    }
}
