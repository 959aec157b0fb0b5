package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapters.ReminderStatusTable;
import app.map.MapSettings;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import reminder.status.ReminderStatusFragment;
import welratec.trakzee.models.ReminderStatusItem;
import welratec.trakzee.reports.ReportActivity;

/**
 * Reminder status report (issue 8 job 7, status): ReportActivity's screen "2055" asks for a
 * filter first and requests nothing; the filter's picks load getReminderStatusReport from an
 * in-process stand-in into the table.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderStatusTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        Field f = MapSettings.class.getDeclaredField("instance");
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
        bodies.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        String json = method.equals("getReminderStatusReport")
                ? "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"vehicle_number\":\"MH12AB1234\",\"maintenance_type\":\"Oil change\","
                    + "\"status_name\":\"Due\",\"description\":\"--\",\"last_maintenance_date\":\"01-10-2026\",\"last_maintenance_mileage\":12000,"
                    + "\"last_maintenance_work_hour\":\"120\",\"remaining_days\":\"4\",\"remaining_mileage\":\"300\",\"remaining_work_hour\":\"10\",\"notification\":\"Push\"}]}"
                : "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}";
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

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void filterPicksLoadTheStatusRows() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2055").putExtra("screenTag", "reminder_status");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        idle();
        ReminderStatusFragment fragment = (ReminderStatusFragment) activity.getSupportFragmentManager().findFragmentByTag("reminder_status");
        assertFalse(calls.toString(), calls.contains("getReminderStatusReport"));

        fragment.onFilterSelected("11", "21", "101", "2", "1");
        idle();
        String body = bodies.get(calls.indexOf("getReminderStatusReport"));
        assertTrue(body, body.contains("VehicleId=101") && body.contains("MaintenanceId=2")
                && body.contains("StatusId=1") && body.contains("Action=Filter"));
        Field f = ReminderStatusFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ArrayList<ReminderStatusItem> rows = ((ReminderStatusTable) f.get(fragment)).getItems();
        assertEquals(1, rows.size());
        assertEquals("MH12AB1234", rows.get(0).getVehicleNumber());
    }
}
