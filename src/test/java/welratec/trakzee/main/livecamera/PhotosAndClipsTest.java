/*
 * Checks two screens under Robolectric. Live2g4gImagesActivity asks the CameraStandIns server for
 * getCameraImages and fills its image list. VideoPlayerActivity hands its videoUrl extra to its
 * video view. The images test queues the answer, starts the screen with vehicleId and a string
 * imeiNo, and idles until the adapter holds both served images. The clip test needs no server
 * answer at all.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity;

/**
 * 2G/4G camera photos and the event clip player: the photos screen lists the images the
 * server gives for the vehicle (getCameraImages); the clip player plays the clip URL an ADAS
 * report hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosAndClipsTest {

    /**
     * JUnit makes one per test instance; start in setUp and stop in tearDown bracket each test.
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

    @Test
    public void cameraPhotosOfTheVehicleAreListed() throws Exception {
        // Two entries under data.images; the count of two is what the wait below looks for.
        standIns.server.answers.put("getCameraImages", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"images\":["
                + "{\"image_url\":\"images/a.jpg\",\"channel_name\":\"Front\",\"image_caption\":\"08:00\"},"
                + "{\"image_url\":\"images/b.jpg\",\"channel_name\":\"Cabin\",\"image_caption\":\"08:01\"}]}}");
        // As the vehicle tooltip's camera button starts it.
        Intent intent = new Intent(context(), Live2g4gImagesActivity.class)
                .putExtra("vehicleId", 121)
                .putExtra("imeiNo", String.valueOf(IMEI));
        Live2g4gImagesActivity activity = Robolectric.buildActivity(Live2g4gImagesActivity.class, intent).setup().get();
        // The adapter fills only after the response arrives, so the test idles until the count
        // reaches 2 instead of asserting right after setup.
        assertTrue(idleUntil(() -> activity.getBinding().rvImages.getAdapter().getItemCount() == 2));
        // With rows present, the no-data placeholder must be hidden.
        assertEquals(View.GONE, activity.getBinding().layoutNoData.noDataView.getVisibility());
        assertTrue(standIns.server.calls.contains("getCameraImages"));
    }

    @Test
    public void theEventClipPlays() {
        // Nothing is fetched from this URL; the player is only checked for the path it was given.
        String clip = "http://media.stand-in/events/adas_4711.mp4";
        Intent intent = new Intent(context(), VideoPlayerActivity.class).putExtra("videoUrl", clip);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Robolectric's VideoView shadow records the path set on the view, which proves the extra
        // reached the player unchanged.
        assertEquals(clip, shadowOf(activity.getBinding().videoPlayer).getVideoPath());
    }
}
