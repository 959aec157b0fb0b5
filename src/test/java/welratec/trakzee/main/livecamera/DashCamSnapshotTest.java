/*
 * Drives the dashcam snapshot screen under Robolectric against the fleet server and, in two tests,
 * against a broker process whose log file records what the app sent and received. setUp starts the
 * server, and tearDown stops it along with any broker. startBroker must run before open, so that
 * the MQTT settings already name the broker when the screen connects. The broker's traffic arrives
 * on other threads, so every log check polls through log() inside idleUntil while the main looper
 * idles.
 */
package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static welratec.trakzee.main.livecamera.CameraStandIns.IMEI;
import static welratec.trakzee.main.livecamera.CameraStandIns.context;
import static welratec.trakzee.main.livecamera.CameraStandIns.idleUntil;

import android.content.Intent;
import android.view.View;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity;

/**
 * Dashcam snapshot: the screen connects to the broker named in the MQTT settings, subscribes
 * to its reply topic, publishes the request for a channel on /SnapshotCameraServices, and the
 * broker stand-in's answer (the device's part) reaches the screen, which loads the link.
 */
@RunWith(RobolectricTestRunner.class)
public class DashCamSnapshotTest {

    private final CameraStandIns standIns = new CameraStandIns();

    @Before
    public void setUp() throws Exception {
        standIns.start();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    /**
     * Builds the screen for a two-channel dashcam, vehicle 121 and the shared IMEI, and runs it
     * through Robolectric's setup so it is created, started and resumed.
     */
    private ActivityController<DashCamSnapshotActivity> open() {
        Intent intent = new Intent(context(), DashCamSnapshotActivity.class)
                .putExtra("toolTipModel", CameraStandIns.cameraOption("dashcam", 2))
                .putExtra("vehicleId", 121)
                .putExtra("imeiNo", IMEI);
        return Robolectric.buildActivity(DashCamSnapshotActivity.class, intent).setup();
    }

    @Test
    public void snapshotRequestGoesOverMqttAndTheDevicesAnswerIsShown() throws Exception {
        standIns.startBroker();
        ActivityController<DashCamSnapshotActivity> controller = open();
        DashCamSnapshotActivity activity = controller.get();
        // Waits for the SUBSCRIBE entry before anything is clicked. The next line checks that the
        // subscribed topic contains i_, then the IMEI, then an underscore.
        assertTrue(idleUntil(() -> log().contains("SUBSCRIBE")));
        assertTrue(log().contains("SUBSCRIBE ") && log().contains(" i_" + IMEI + "_"));

        activity.getBinding().channel1Button.performClick();
        // Checked right after the click without idling, so the image group must show before any
        // answer comes back.
        assertEquals(View.VISIBLE, activity.getBinding().groupCameraImage.getVisibility());
        assertTrue(idleUntil(() -> log().contains("ANSWER")));
        String log = log();
        assertTrue(log, log.contains("PUBLISH") && log.contains("/SnapshotCameraServices"));
        // Channel button 1 goes out as the two-digit string 01, next to the IMEI.
        assertTrue(log, log.contains("\"channel_no\":\"01\"") && log.contains("\"imei_no\":\"" + IMEI + "\""));
        assertTrue(log, log.contains("\"video_type\":\"snapshot_list\""));
        // The answer's link is loaded; when it is done (here the stand-in serves no image), the
        // progress bar goes and refresh comes back.
        assertTrue(idleUntil(() -> activity.getBinding().progressBar.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.getBinding().refreshButton.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().groupCameraImage.getVisibility());
        // The screen is taken down here so it closes before tearDown destroys the broker process.
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingTheScreenDisconnectsAndUnbindsTheService() throws Exception {
        standIns.startBroker();
        ActivityController<DashCamSnapshotActivity> controller = open();
        assertTrue(idleUntil(() -> log().contains("SUBSCRIBE")));
        controller.pause().stop().destroy();
        assertTrue(idleUntil(() -> log().contains("DISCONNECT")));
        // An empty list of bound service connections on the application shows that the screen
        // unbound the service it had bound.
        assertTrue(org.robolectric.Shadows.shadowOf((android.app.Application) context()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutABrokerTheRequestIsNotSentAndTheAppSaysSo() throws Exception {
        // startBroker is not called in this test, so no broker runs for the screen to reach.
        DashCamSnapshotActivity activity = open().get();
        activity.getBinding().channel2Button.performClick();
        // The click on channel 2 is refused: the image group stays hidden and the latest toast is
        // the server_unreachable text.
        assertEquals(View.GONE, activity.getBinding().groupCameraImage.getVisibility());
        assertEquals(context().getString(R.string.server_unreachable), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns an empty string while the log cannot be read, including before startBroker has
     * created the file. This way a polled condition stays false instead of throwing.
     */
    private String log() {
        try {
            return standIns.brokerLog();
        } catch (Exception e) {
            return "";
        }
    }
}
