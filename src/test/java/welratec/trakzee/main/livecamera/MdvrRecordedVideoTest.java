/*
 * Walks the MDVR recordings path from channel list to player, with the fleet server holding canned
 * answers set in setUp. The playback screen needs the request id from its first setStreamingStatus
 * answer before it can ask getVideoHistoryFileList. The tapped file then triggers a second
 * setStreamingStatus call before the full-screen player starts. The forms are read by index in
 * that order.
 */
package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.main.livecamera.CameraStandIns.IMEI;
import static welratec.trakzee.main.livecamera.CameraStandIns.context;
import static welratec.trakzee.main.livecamera.CameraStandIns.idleUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity;
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoActivity;
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity;

/**
 * MDVR recorded video: a channel of the channel list opens its recordings for the
 * window; the server gives a request id (setStreamingStatus "history_list"), then the file list
 * (getVideoHistoryFileList); a tapped file is asked for ("history") and plays full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MdvrRecordedVideoTest {

    /**
     * Start of the requested window in seconds. The window ends at FROM + 3600, and the single
     * file runs from FROM to FROM + 300, matching its 00:05:00 duration.
     */
    private static final long FROM = 1765900800L;

    private final CameraStandIns standIns = new CameraStandIns();

    @Before
    public void setUp() throws Exception {
        standIns.start();
        // The same answer, REQUEST_ID 77, serves both setStreamingStatus calls: history_list and
        // history.
        standIns.server.answers.put("setStreamingStatus", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"REQUEST_ID\":77}}");
        standIns.server.answers.put("getVideoHistoryFileList", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"FILE_LIST\":["
                + "{\"channel_id\":1,\"from_time\":" + FROM + ",\"to_time\":" + (FROM + 300) + ",\"duration\":\"00:05:00\","
                + "\"from_date_time\":\"17-12-2026 08:00:00\",\"to_date_time\":\"17-12-2026 08:05:00\",\"filename\":\"ch1_0800.mp4\"}]}}");
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    @Test
    public void aRecordingOfTheChosenChannelPlays() throws Exception {
        Intent list = new Intent(context(), PlaybackVideoChannelListActivity.class)
                .putExtra("toolTipModel", CameraStandIns.cameraOption("mdvr", 2))
                .putExtra("vehicleId", 121).putExtra("imeiNo", IMEI)
                .putExtra("from", FROM).putExtra("to", FROM + 3600);
        PlaybackVideoChannelListActivity channels = Robolectric.buildActivity(PlaybackVideoChannelListActivity.class, list).setup().get();
        RecyclerView channelList = channels.getBinding().channelList;
        channelList.measure(1080, 1920);
        channelList.layout(0, 0, 1080, 1920);
        assertEquals(2, channelList.getAdapter().getItemCount());
        // The title of row 0 is clicked, which is channel 01 of the two.
        app.ui.binding.PlaybackChannelListItemBinding.bind(channelList.getChildAt(0)).channelTitle.performClick();
        Intent playback = shadowOf(channels).getNextStartedActivity();
        assertEquals(PlaybackVideoActivity.class.getName(), playback.getComponent().getClassName());

        PlaybackVideoActivity activity = Robolectric.buildActivity(PlaybackVideoActivity.class, playback).setup().get();
        // The server answers arrive off the main thread, so the adapter is polled before its count
        // is read.
        assertTrue(idleUntil(() -> activity.getBinding().playbackVideoList.getAdapter() != null));
        assertEquals(1, activity.getBinding().playbackVideoList.getAdapter().getItemCount());
        Map<String, String> first = standIns.server.formsOf("setStreamingStatus").get(0);
        assertEquals("history_list", first.get("videotype"));
        assertEquals(String.valueOf(FROM), first.get("fromtime"));
        // The window start goes out as FROM in decimal, and the tapped row as the two-digit
        // channel 01.
        assertEquals("01", first.get("channelid"));
        // The REQUEST_ID 77 from the first answer is passed back as the request_id form field, as
        // a string.
        assertEquals("77", standIns.server.formsOf("getVideoHistoryFileList").get(0).get("request_id"));

        RecyclerView files = activity.getBinding().playbackVideoList;
        files.measure(1080, 1920);
        files.layout(0, 0, 1080, 1920);
        files.getChildAt(0).findViewById(com.rmadeindia.rvms.bike.R.id.container).performClick();
        // A second form means the tap on the file sent its history request.
        assertTrue(idleUntil(() -> standIns.server.formsOf("setStreamingStatus").size() == 2));
        List<Map<String, String>> asks = standIns.server.formsOf("setStreamingStatus");
        assertEquals("history", asks.get(1).get("videotype"));
        // peekNextStartedActivity checks without consuming, so the getNextStartedActivity below
        // still returns the same intent.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoLandscapeActivity.class.getName(), player.getComponent().getClassName());
        // The playback URL is the channel's live URL with an underscore and the file's from_time,
        // FROM, appended.
        assertEquals("rtmp://media.stand-in/live/live_" + IMEI + "_01_00_" + FROM, player.getStringExtra("channelUrl"));
        LiveVideoLandscapeActivity landscape = Robolectric.buildActivity(LiveVideoLandscapeActivity.class, player).setup().get();
        assertEquals(player.getStringExtra("channelUrl"), landscape.getBinding().nodePlayerView.getShownText().toString());
    }
}
