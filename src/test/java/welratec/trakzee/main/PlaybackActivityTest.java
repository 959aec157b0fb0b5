package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;

/**
 * Job 3 (playback): started with the extras a report detail gives, the screen loads the route of
 * the vehicle and range from getReplay, draws its stoppage, idle and inactive markers as the
 * playback customization allows, and replays it to the last point.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {

    private static final String REPLAY = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"trips\":[{\"start_millis\":1000,"
            + "\"path\":[{\"lat\":23.02,\"lon\":72.57,\"time\":1000},{\"lat\":23.03,\"lon\":72.58,\"time\":2000},{\"lat\":23.04,\"lon\":72.59,\"time\":3000}],"
            + "\"idle\":[{\"idle_millis\":2000,\"idle_no\":\"1\",\"lat\":23.03,\"lon\":72.58}],\"alerts\":[]}],"
            + "\"stoppages\":[{\"arrival_millis\":3000,\"stop_no\":\"1\",\"lat\":23.04,\"lon\":72.59}],"
            + "\"inactive\":[{\"inactive_millis\":1000,\"inactive_no\":\"1\",\"lat\":23.02,\"lon\":72.57}],\"toll_info\":[]}}";

    private HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private volatile String customization;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        customization = "{\"show_stoppage\":true,\"show_idle\":true,\"show_inactive\":true,\"show_route\":true}";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        bodies.put(method, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String json;
        if (method.equals("getReplay")) {
            json = REPLAY;
        } else if (method.equals("getUserCustomization")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":" + customization + "}";
        } else {
            json = "{\"status\":\"FAIL\",\"message\":\"Unknown method\",\"data\":null}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private PlaybackActivity start() throws InterruptedException {
        Intent intent = new Intent(context(), PlaybackActivity.class)
                .putExtra("vehicleId", 101).putExtra("speedUnit", "km/h").putExtra("vehicleType", "car")
                .putExtra("fromTripDetail", true).putExtra("from", 1000L).putExtra("to", 3000L);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 8000;
        TextView summary = activity.findViewById(R.id.tvPlaybackSummary);
        while (System.currentTimeMillis() < end
                && !(summary.getText().length() > 0 && bodies.containsKey("getUserCustomization"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int markers(PlaybackActivity activity) {
        int n = 0;
        for (Overlay o : ((MapView) activity.getMapProviderView()).getOverlays()) {
            if (o instanceof Marker) n++;
        }
        return n;
    }

    @Test
    public void loadsTheServedRouteWithItsMarkers() throws Exception {
        PlaybackActivity activity = start();
        String body = bodies.get("getReplay");
        assertTrue(body, body.contains("vehicle_id=101") && body.contains("from_date_time=1000") && body.contains("to_date_time=3000"));
        assertEquals("3 points, 1 stoppages, 1 idle, 1 inactive",
                ((TextView) activity.findViewById(R.id.tvPlaybackSummary)).getText().toString());
        // The vehicle marker and one each for the stoppage, the idle and the inactive spell.
        assertEquals(4, markers(activity));

        activity.findViewById(R.id.ivPlayPause).performClick();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.sbPlayback)).getProgress());
    }

    @Test
    public void markersTheCustomizationHidesAreNotDrawn() throws Exception {
        customization = "{\"show_stoppage\":true,\"show_idle\":false,\"show_inactive\":false,\"show_route\":true}";
        PlaybackActivity activity = start();
        assertEquals("3 points, 1 stoppages, 0 idle, 0 inactive",
                ((TextView) activity.findViewById(R.id.tvPlaybackSummary)).getText().toString());
        assertEquals(2, markers(activity));
    }
}
