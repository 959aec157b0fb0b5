/*
 * Opens the dashcam live screen, switches the channel, opens full screen and backs out, checking
 * the URL each player was given and each setStreamingStatus form the fleet server recorded. setUp
 * makes the server answer that call with a SUCCESS body, so the screen carries on after each
 * request. The forms are read by index in call order: the switch's toggle is form 0 and the back
 * press's stop is form 1.
 */
package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.main.livecamera.CameraStandIns.IMEI;
import static welratec.trakzee.main.livecamera.CameraStandIns.context;
import static welratec.trakzee.main.livecamera.CameraStandIns.idleUntil;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import welratec.trakzee.main.livecamera.dashcam.DashCamLandscapeActivity;
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity;

/**
 * Dashcam live: the screen plays the dashcam's RTMP stream; switching the camera asks the
 * server to toggle the stream (setStreamingStatus "dashcamp_live_toggle" for channel 02) and
 * replays it; full screen gets the same stream; leaving asks the server to stop it.
 */
@RunWith(RobolectricTestRunner.class)
public class DashcamLiveVideoTest {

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

    @Test
    public void liveStreamSwitchesCameraAndStopsOnLeaving() throws Exception {
        Intent intent = new Intent(context(), DashCamVideoActivity.class)
                .putExtra("toolTipModel", CameraStandIns.cameraOption("dashcam", 2))
                .putExtra("vehicleId", 121)
                .putExtra("imeiNo", IMEI);
        ActivityController<DashCamVideoActivity> controller = Robolectric.buildActivity(DashCamVideoActivity.class, intent).setup();
        DashCamVideoActivity activity = controller.get();
        // The expected URL joins the streaming server set by cameraOption, the path /live/ and the
        // IMEI, with no channel part.
        String stream = "rtmp://media.stand-in/live/" + IMEI;
        assertEquals(stream, activity.getBinding().nodePlayerView.getShownText().toString());
        assertEquals(activity.getString(com.rmadeindia.rvms.bike.R.string.live_video),
                ((androidx.appcompat.widget.Toolbar) activity.findViewById(com.rmadeindia.rvms.bike.R.id.toolbar)).getTitle());

        activity.getBinding().switchChannelButton.performClick();
        // The request goes out off the main thread, so the count is polled. Exactly one form means
        // the switch sent a single request.
        assertTrue(idleUntil(() -> standIns.server.formsOf("setStreamingStatus").size() == 1));
        Map<String, String> toggle = standIns.server.formsOf("setStreamingStatus").get(0);
        assertEquals("dashcamp_live_toggle", toggle.get("videotype"));
        // Switching from the first of two channels asks for channel 02. The IMEI is sent as its
        // decimal string.
        assertEquals("02", toggle.get("channelid"));
        assertEquals("dashcam", toggle.get("device_type"));
        assertEquals(String.valueOf(IMEI), toggle.get("imeino"));

        activity.getBinding().landscapeButton.performClick();
        // getNextStartedActivity only records the intent. The test builds the full-screen activity
        // itself from that same intent.
        Intent landscape = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashCamLandscapeActivity.class.getName(), landscape.getComponent().getClassName());
        assertEquals("02", landscape.getStringExtra("channelNumber"));
        DashCamLandscapeActivity full = Robolectric.buildActivity(DashCamLandscapeActivity.class, landscape).setup().get();
        // Full screen plays the same URL as the portrait screen, although the intent names channel
        // 02.
        assertEquals(stream, full.getBinding().nodePlayerView.getShownText().toString());

        activity.onBackPressed();
        // The count of two is awaited so the stop form is at index 1, behind the toggle.
        assertTrue(idleUntil(() -> standIns.server.formsOf("setStreamingStatus").size() == 2));
        Map<String, String> stop = standIns.server.formsOf("setStreamingStatus").get(1);
        assertEquals("stop", stop.get("videotype"));
        assertEquals("close", stop.get("event_by"));
    }
}
