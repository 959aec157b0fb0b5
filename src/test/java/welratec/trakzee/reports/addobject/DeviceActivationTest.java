package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;

/**
 * Device activation (J6) against an in-process stand-in: an empty APN shows the app's message and
 * sends nothing; an APN sends sendSMSCommandToDevice with the object's ids and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        calls.add(method);
        bodies.add(URLDecoder.decode(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String json = method.equals("sendSMSCommandToDevice")
                ? "{\"status\":\"SUCCESS\",\"message\":\"Command sent to the device\",\"data\":{}}"
                : "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private DeviceActivationActivity open() {
        Intent intent = new Intent(context(), DeviceActivationActivity.class)
                .putExtra("simNumber", "9800000001")
                .putExtra("adminId", "2")
                .putExtra("resellerId", "3")
                .putExtra("companyId", "11")
                .putExtra("gpsDeviceModelTypeId ", "214");
        return Robolectric.buildActivity(DeviceActivationActivity.class, intent).setup().get();
    }

    @Test
    public void emptyApnIsRefused() throws Exception {
        DeviceActivationActivity activity = open();
        activity.getBinding().btnActivate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context().getString(R.string.enter_valid_apn), ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertTrue(calls.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activationReachesTheServer() throws Exception {
        DeviceActivationActivity activity = open();
        activity.getBinding().rdEtApn.setValueText("internet.demo");
        activity.getBinding().btnActivate.performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("sendSMSCommandToDevice", calls.get(0));
        String body = bodies.get(0);
        assertTrue(body, body.contains("apn=internet.demo") && body.contains("sim_number=9800000001")
                && body.contains("company_id=11") && body.contains("gps_device_model_id=214"));
        assertTrue(activity.isFinishing());
    }
}
