/*
 * Covers the MDVR snapshot path with a DetailScreenRunner server. A SingleVehicleOptionItem parsed
 * from JSON, with storage_server set to the runner's baseUrl, is passed to
 * LiveVideoSnapshotActivity. A click on the second channel row is followed into LiveImageActivity.
 * The raw setStreamingStatus body is then checked for the snapshot fields. The runner is created
 * before the test and stopped after it.
 */
package welratec.trakzee.main.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.main.livecamera.mdvr.LiveImageActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity;
import welratec.trakzee.models.SingleVehicleOptionItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * MDVR snapshots: the snapshot screen as SingleVehicleActivity's camera menu opens it
 * (toolTipModel, vehicleId, imeiNo as Long) lists one row per channel of the vehicle's camera; a
 * channel opens LiveImageActivity, which asks the stand-in for that channel's snapshot.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSnapshotTest {

    /**
     * Holds the queued answers, the recorded calls and bodies, and baseUrl; one per test.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChannelsSnapshotIsRequestedForTheChosenChannel() throws Exception {
        // Queued before the image screen is built, since that screen asks for the snapshot while
        // it is set up.
        server.answers.put("setStreamingStatus", success("{\"image_url\":\"snapshots/101_02.jpg\"}"));
        // total_channel of 2 is what gives the list the two rows asserted below; storage_server
        // carries the runner's baseUrl.
        SingleVehicleOptionItem option = new Gson().fromJson("{\"video_data\":{\"total_channel\":2,"
                + "\"storage_server\":\"" + server.baseUrl + "\",\"streaming_server\":\"127.0.0.1:1935\",\"camera_type_name\":\"mdvr\"}}",
                SingleVehicleOptionItem.class);
        // imeiNo is a Long here; the body check below expects it as plain digits.
        Intent intent = new Intent(context(), LiveVideoSnapshotActivity.class)
                .putExtra("toolTipModel", option).putExtra("vehicleId", 101).putExtra("imeiNo", 860000000000101L);
        LiveVideoSnapshotActivity activity = Robolectric.buildActivity(LiveVideoSnapshotActivity.class, intent).setup().get();
        RecyclerView channels = activity.getBinding().channelList;
        // measure then layout gives the list bounds so it binds view holders;
        // findViewHolderForAdapterPosition(1) would return null otherwise.
        channels.measure(0, 0);
        channels.layout(0, 0, 1000, 1000);
        assertEquals(2, channels.getAdapter().getItemCount());

        // Position 1 is the second channel, which the next intent carries as "02".
        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvChannelTitle).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("02", next.getStringExtra("channelNumber"));

        // The built activity is not kept; only the request it sends matters.
        Robolectric.buildActivity(LiveImageActivity.class, next).setup();
        // Bodies are read only after waitFor, so the entry for setStreamingStatus is there.
        server.waitFor("setStreamingStatus");
        String sent = server.bodies.get("setStreamingStatus");
        // The body is key=value form text, so substring checks cover all four fields; passing sent
        // as the message prints the body on failure.
        assertTrue(sent, sent.contains("videotype=snapshot") && sent.contains("channelid=02")
                && sent.contains("imeino=860000000000101") && sent.contains("vehicleid=101"));
    }
}
