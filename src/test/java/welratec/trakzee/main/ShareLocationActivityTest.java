package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;

/**
 * Job 7 (share location from the vehicle's screen) against an in-process stand-in: without a
 * receiver nothing is sent and the screen says so; with a mobile number and a validity the share is
 * sent for the vehicle and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationActivityTest {

    private HttpServer server;
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) body.write(buffer, 0, n);
        bodies.add(exchange.getRequestURI().getRawQuery() + " " + body.toString("UTF-8"));
        byte[] bytes = "{\"status\":\"SUCCESS\",\"message\":\"Location shared\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private ShareLocationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLocationActivity.class)
                .putExtra("isEmail", true).putExtra("isSMS", true).putExtra("imeiNo", "356000000000101")
                .putExtra("lat", 18.5204).putExtra("long", 73.8567).putExtra("vehicleId", "101")
                .putExtra("vehicleType", "car").putExtra("location", "Pune").putExtra("vehicle_number", "MH12AB1234");
        return Robolectric.buildActivity(ShareLocationActivity.class, intent).setup().get();
    }

    @Test
    public void withoutAReceiverNothingIsSent() throws Exception {
        ShareLocationActivity activity = open();
        ((EditText) activity.findViewById(R.id.edValidity)).setText("30");
        activity.findViewById(R.id.btnShareLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(activity.getString(R.string.livemap2_enter_receiver), ShadowToast.getTextOfLatestToast());
        assertTrue(bodies.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theVehiclesLocationIsSharedWithTheReceiver() throws Exception {
        ShareLocationActivity activity = open();
        ((EditText) activity.findViewById(R.id.edMobileNumber)).setText("9800000000");
        ((EditText) activity.findViewById(R.id.edValidity)).setText("30");
        activity.findViewById(R.id.btnShareLocation).performClick();
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, bodies.size());
        assertTrue(bodies.get(0), bodies.get(0).contains("method=sendLocationOfMultipleVehicle"));
        assertTrue(bodies.get(0), bodies.get(0).contains("\"vehicle_id\":\"101\""));
        assertTrue(bodies.get(0), bodies.get(0).contains("\"mobile_number\":\"9800000000\""));
        assertTrue(activity.isFinishing());
    }
}
