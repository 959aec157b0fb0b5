/*
 * Starts PlaybackActivity with the extras a report detail passes, for vehicle 101 from 1000 to
 * 3000. DetailScreenRunner answers getReplay with a fixed route and getUserCustomization with
 * flags that tests change per case. start() waits until the summary text is set and the
 * customization has been requested, so each test reads a finished screen. The tests then count
 * Marker overlays and Polylines and drive playback with the main looper's clock.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Playback: started with the extras a report detail gives, the screen loads the route of
 * the vehicle and range from getReplay, draws its stoppage, idle and inactive markers as the
 * playback customization allows, and replays it to the last point.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {

    /**
     * A full response envelope used as is, without success(). It holds one trip of three path
     * points at times 1000, 2000 and 3000, one idle spell, one stoppage and one inactive spell,
     * each at one of those points.
     */
    private static final String REPLAY = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"trips\":[{\"start_millis\":1000,"
            + "\"path\":[{\"lat\":23.02,\"lon\":72.57,\"time\":1000},{\"lat\":23.03,\"lon\":72.58,\"time\":2000},{\"lat\":23.04,\"lon\":72.59,\"time\":3000}],"
            + "\"idle\":[{\"idle_millis\":2000,\"idle_no\":\"1\",\"lat\":23.03,\"lon\":72.58}],\"alerts\":[]}],"
            + "\"stoppages\":[{\"arrival_millis\":3000,\"stop_no\":\"1\",\"lat\":23.04,\"lon\":72.59}],"
            + "\"inactive\":[{\"inactive_millis\":1000,\"inactive_no\":\"1\",\"lat\":23.02,\"lon\":72.57}],\"toll_info\":[]}}";

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        MapSettings.factory.from(context()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        server.answers.put("getReplay", REPLAY);
        // By default all four flags are true, so every marker kind and the route are drawn; the
        // later tests put their own answer before calling start.
        server.answers.put("getUserCustomization", success("{\"show_stoppage\":true,\"show_idle\":true,\"show_inactive\":true,\"show_route\":true}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PlaybackActivity start() throws InterruptedException {
        Intent intent = new Intent(context(), PlaybackActivity.class)
                .putExtra("vehicleId", 101).putExtra("speedUnit", "km/h").putExtra("vehicleType", "car")
                .putExtra("fromTripDetail", true).putExtra("from", 1000L).putExtra("to", 3000L);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        // Polls for up to 8 s in 20 ms steps, about 400 rounds at most. It stops once the summary
        // is non-empty and the customization request has a recorded body.
        long end = System.currentTimeMillis() + 8000;
        TextView summary = activity.findViewById(R.id.tvPlaybackSummary);
        while (System.currentTimeMillis() < end
                && !(summary.getText().length() > 0 && server.bodies.containsKey("getUserCustomization"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Waiting on the runner again makes sure the customization request has finished before the
        // counts are read, even if the loop above ran out of time.
        server.waitFor("getUserCustomization");
        return activity;
    }

    private static int markers(PlaybackActivity activity) {
        int n = 0;
        for (Overlay o : ((MapView) activity.getMapProviderView()).getOverlays()) {
            // Only Marker overlays are counted, so the route's Polyline does not add to the
            // number.
            if (o instanceof Marker) n++;
        }
        return n;
    }

    @Test
    public void loadsTheServedRouteWithItsMarkers() throws Exception {
        PlaybackActivity activity = start();
        String body = server.bodies.get("getReplay");
        // The request carries the extras as form fields: vehicle_id=101, from_date_time=1000 and
        // to_date_time=3000.
        assertTrue(body, body.contains("vehicle_id=101") && body.contains("from_date_time=1000") && body.contains("to_date_time=3000"));
        assertEquals("3 points, 1 stoppages, 1 idle, 1 inactive",
                ((TextView) activity.findViewById(R.id.tvPlaybackSummary)).getText().toString());
        // The vehicle marker and one each for the stoppage, the idle and the inactive spell.
        assertEquals(4, markers(activity));
        // the map is fitted to the route, so its middle point shows
        shadowOf(Looper.getMainLooper()).idle();
        // After another idle the viewport has been fitted to the route, so the middle point
        // (23.03, 72.58) lies inside the map's bounding box.
        assertTrue(((MapView) activity.getMapProviderView()).getBoundingBox().contains(23.03, 72.58));

        activity.findViewById(R.id.ivPlayPause).performClick();
        // Advancing the main looper's clock by 5 s runs the playback steps, and the seek bar
        // reaches 2, the index of the third and last point.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.sbPlayback)).getProgress());
    }

    @Test
    public void theSettingsSwitchesShowTheirWords() throws Exception {
        PlaybackActivity activity = start();
        activity.findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The idle switch shows the idle string, and the stoppage label shows the stoppage string.
        assertEquals(activity.getString(R.string.idle), ((TextView) settings.findViewById(R.id.swShowIdle)).getText().toString());
        assertEquals(activity.getString(R.string.stoppage), ((TextView) settings.findViewById(R.id.tvStoppageLabel)).getText().toString());
    }

    @Test
    public void markersTheCustomizationHidesAreNotDrawn() throws Exception {
        server.answers.put("getUserCustomization", success("{\"show_stoppage\":true,\"show_idle\":false,\"show_inactive\":false,\"show_route\":true}"));
        PlaybackActivity activity = start();
        // With idle and inactive hidden, the summary counts 0 of each, and only the vehicle and
        // stoppage markers remain, 2 in all.
        assertEquals("3 points, 1 stoppages, 0 idle, 0 inactive",
                ((TextView) activity.findViewById(R.id.tvPlaybackSummary)).getText().toString());
        assertEquals(2, markers(activity));
    }

    @Test
    public void routeTheCustomizationHidesIsNotShown() throws Exception {
        server.answers.put("getUserCustomization", success("{\"show_stoppage\":true,\"show_idle\":true,\"show_inactive\":true,\"show_route\":false}"));
        PlaybackActivity activity = start();
        int routes = 0;
        for (Overlay o : ((MapView) activity.getMapProviderView()).getOverlays()) {
            if (o instanceof org.osmdroid.views.overlay.Polyline) {
                routes++;
                // Exactly one Polyline, the route, is still added, but it is set invisible, so it
                // is counted here rather than left out.
                assertFalse(((org.osmdroid.views.overlay.Polyline) o).isVisible());
            }
        }
        assertEquals(1, routes);
    }
}
