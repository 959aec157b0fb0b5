package app.report.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.reports.ReportActivity;

/**
 * Jobs 1 and 2 of the report framework on the idle report: ReportActivity opens screen "1246",
 * which loads its columns (getReportCustomization) and then its rows (getIdleSummary) from an
 * in-process stand-in of the fleet server, and the table holds the rows served.
 */
@RunWith(RobolectricTestRunner.class)
public class IdleReportTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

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
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        calls.add(method);
        String json;
        if (method.equals("getReportCustomization")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"header\":["
                    + "{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"vehicle_no\"},"
                    + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"total_no_of_idle\"},"
                    + "{\"index\":2,\"showable\":true,\"printable\":true,\"name\":\"total_idle_time\"}]}}";
        } else if (method.equals("getIdleSummary")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                    + "{\"vehicle_no\":\"MH12AB1234\",\"vehicle_id\":101,\"total_no_of_idle\":\"3\",\"total_idle_time\":\"00:42\"},"
                    + "{\"vehicle_no\":\"MH12CD5678\",\"vehicle_id\":102,\"total_no_of_idle\":\"5\",\"total_idle_time\":\"01:35\"}]}";
        } else {
            json = "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}";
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

    private void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.contains(method)) {
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void idleReportShowsTheServedRows() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "1246").putExtra("screenTag", "idle");
        Activity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = ((ReportActivity) activity).getSupportFragmentManager().findFragmentByTag("idle");
        assertTrue(fragment instanceof IdleSummaryFragment);
        waitFor("getReportCustomization");
        waitFor("getIdleSummary");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ArrayList<IdleSummaryItem> rows = ((IdleSummaryFragment) fragment).getTableAdapter().getItems();
        assertEquals(2, rows.size());
        assertEquals("MH12AB1234", rows.get(0).getVehicleNo());
        assertEquals("5", rows.get(1).getTotalNoOfIdle());
    }
}
