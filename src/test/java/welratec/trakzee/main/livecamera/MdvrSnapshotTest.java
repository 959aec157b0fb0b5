/*
 * Drives the MDVR snapshot flow under Robolectric against the server that CameraStandIns starts.
 * openChannelTwo builds the channel list screen from an intent, clicks the second row and builds
 * LiveImageActivity from the intent that the click started. Each test puts a canned
 * setStreamingStatus answer on standIns.server first. It then opens channel two and idles until
 * the loading spinner hides, which shows the answer has been handled. start in setUp and stop in
 * tearDown bracket each test.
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ui.binding.PlaybackChannelListItemBinding;
import welratec.trakzee.main.livecamera.mdvr.LiveImageActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity;

/**
 * MDVR snapshot: the snapshot screen lists the vehicle's channels; a channel opens its
 * image screen, which asks the server for that channel's snapshot (setStreamingStatus
 * "snapshot"); a refusal shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MdvrSnapshotTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own holder of the
     * server whose answers and recorded forms it reads.
     */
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
     * Opens the snapshot screen for a four-channel mdvr camera and checks its title and row count.
     * It clicks the second row's title and returns the image activity, built from exactly the
     * intent the click started, so its extras are what the list passed on.
     */
    private LiveImageActivity openChannelTwo() throws Exception {
        Intent intent = new Intent(context(), LiveVideoSnapshotActivity.class)
                .putExtra("toolTipModel", CameraStandIns.cameraOption("mdvr", 4))
                .putExtra("vehicleId", 121)
                .putExtra("imeiNo", IMEI);
        LiveVideoSnapshotActivity channels = Robolectric.buildActivity(LiveVideoSnapshotActivity.class, intent).setup().get();
        assertEquals(channels.getString(R.string.snapshot), ((androidx.appcompat.widget.Toolbar) channels.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = channels.getBinding().channelList;
        // A fixed measure and layout gives the RecyclerView real bounds so it creates child views;
        // without it getChildAt(1) would have no row to return.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        // Child index 1 is the second row, which the next assertions expect to arrive as
        // channelNumber "02".
        PlaybackChannelListItemBinding.bind(list.getChildAt(1)).channelTitle.performClick();
        Intent image = shadowOf(channels).getNextStartedActivity();
        assertEquals(LiveImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("02", image.getStringExtra("channelNumber"));
        // setup() takes the activity through create, start and resume; the snapshot answer is
        // handled later, so callers idle after this returns.
        return Robolectric.buildActivity(LiveImageActivity.class, image).setup().get();
    }

    @Test
    public void theChosenChannelsSnapshotIsAskedFor() throws Exception {
        // The answer is queued before openChannelTwo because the image screen asks for the
        // snapshot as soon as it is set up.
        standIns.server.answers.put("setStreamingStatus", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"image_url\":\"snapshots/ch02.jpg\"}}");
        LiveImageActivity activity = openChannelTwo();
        // The spinner turning GONE is the sign that the response was processed; assertTrue fails
        // if idleUntil reports the condition never held.
        assertTrue(idleUntil(() -> activity.getBinding().loadingProgress.getVisibility() == View.GONE));
        // get(0) is the first recorded setStreamingStatus form; its keys are lowercase, unlike the
        // intent extras.
        Map<String, String> form = standIns.server.formsOf("setStreamingStatus").get(0);
        assertEquals("snapshot", form.get("videotype"));
        assertEquals("02", form.get("channelid"));
        // IMEI goes through String.valueOf because the form carries each field as text.
        assertEquals(String.valueOf(IMEI), form.get("imeino"));
        assertEquals(activity.getString(R.string.channel) + " 02",
                ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void aRefusedSnapshotShowsTheServersMessage() throws Exception {
        // A FAIL status with a message: the spinner must still hide, and the message must surface
        // as the latest toast.
        standIns.server.answers.put("setStreamingStatus", "{\"status\":\"FAIL\",\"message\":\"Camera offline\",\"data\":{}}");
        LiveImageActivity activity = openChannelTwo();
        assertTrue(idleUntil(() -> activity.getBinding().loadingProgress.getVisibility() == View.GONE));
        assertEquals("Camera offline", ShadowToast.getTextOfLatestToast());
    }
}
