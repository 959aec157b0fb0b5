/*
 * Opens the dashcam recordings screen against the fleet server, with a canned getCameraFileList
 * answer, and checks the list, its row and the tap on that row. Robolectric's ShadowMediaPlayer is
 * given the clip's media info before the screen opens, so that the row can read a length for that
 * URL. The list is measured and laid out by hand, because a RecyclerView creates no child views
 * until it is laid out.
 */
package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.main.livecamera.CameraStandIns.IMEI;
import static welratec.trakzee.main.livecamera.CameraStandIns.context;
import static welratec.trakzee.main.livecamera.CameraStandIns.idleUntil;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import app.ui.binding.DashCamSnapshotBinding;
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity;

/**
 * Dashcam recording: the screen lists the dashcam's recordings of today
 * (getCameraFileList, type "video") with their length, and a tapped one plays in the clip player;
 * with nothing recorded it shows the no-data panel.
 */
@RunWith(RobolectricTestRunner.class)
public class DashcamRecordingTest {

    private final CameraStandIns standIns = new CameraStandIns();

    @Before
    public void setUp() throws Exception {
        standIns.start();
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    private DashCamRecordActivity open() {
        Intent intent = new Intent(context(), DashCamRecordActivity.class)
                .putExtra("toolTipModel", CameraStandIns.cameraOption("dashcam", 2))
                .putExtra("vehicleId", 121)
                .putExtra("imeiNo", IMEI);
        return Robolectric.buildActivity(DashCamRecordActivity.class, intent).setup().get();
    }

    @Test
    public void todaysRecordingIsListedAndPlays() throws Exception {
        // The clip URL sits under the server's base URL and is named from the IMEI. The same
        // string is sent as snap_shot_url and expected back as the player's videoUrl.
        String clip = standIns.server.baseUrl + "recordings/" + IMEI + "_0800.mp4";
        // The list reads each clip's length from the clip itself.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(125000, 0));
        // data is a single object, not an array, and still yields exactly one row.
        standIns.server.answers.put("getCameraFileList", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":"
                + "{\"snap_shot_url\":\"" + clip + "\",\"inserted_time\":\"17-12-2026 08:00:00\"}}");
        DashCamRecordActivity activity = open();
        RecyclerView list = activity.getBinding().rvRecordings;
        // The server's answer arrives off the main thread, so the row count is polled.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1));
        Map<String, String> form = standIns.server.formsOf("getCameraFileList").get(0);
        // The request asks for type video for the shared IMEI. The first recorded form is read.
        assertEquals("video", form.get("type"));
        assertEquals(String.valueOf(IMEI), form.get("imeiNo"));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Row 0 exists only because the list was measured and laid out just above; otherwise
        // getChildAt(0) returns null.
        DashCamSnapshotBinding row = DashCamSnapshotBinding.bind(list.getChildAt(0));
        // The length is read off the main thread, then posted to the row.
        assertTrue(idleUntil(() -> "02:05".equals(row.durationText.getText().toString())));
        assertTrue(row.container.getHeight() > 0); // the row's tap target holds the row, not an empty box
        row.container.performClick();
        // The tap starts VideoPlayerActivity with the clip URL unchanged.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(clip, player.getStringExtra("videoUrl"));
    }

    @Test
    public void noRecordingShowsTheNoDataPanel() throws Exception {
        // A null data field is how this answer says nothing was recorded.
        standIns.server.answers.put("getCameraFileList", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":null}");
        DashCamRecordActivity activity = open();
        // The call is awaited first, so the hidden list below is checked only once the request has
        // reached the server.
        assertTrue(idleUntil(() -> standIns.server.calls.contains("getCameraFileList")));
        assertTrue(idleUntil(() -> activity.getBinding().rvRecordings.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.getBinding().panelNoData.getRoot().getVisibility());
    }
}
