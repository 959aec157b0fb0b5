package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.map.MapSettings;
import welratec.trakzee.models.ReminderStatusReportItem;

/**
 * Reminder status acknowledge (J13) against an in-process stand-in of the fleet server: a date not
 * after the last acknowledgement shows the app's message and asks the server nothing; a save sends
 * acknowledgeReminder with the reminder's fields and closes the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAcknowledgeTest {

    private static final String FORMAT = "dd-MM-yyyy";
    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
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
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
        session.setUserDateFormat(FORMAT);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        calls.add(method);
        bodies.add(readAll(exchange.getRequestBody()));
        String json;
        if (method.equals("getReminderData")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"ok\",\"data\":{\"is_distance\":true,\"is_hour\":false,"
                    + "\"odometer\":12500.5,\"engine_hour\":0,\"days\":30}}";
        } else if (method.equals("acknowledgeReminder")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"Acknowledged\",\"data\":{}}";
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

    private ActivityController<ReminderStatusAcknowledgeActivity> open(String lastAckDate) {
        ReminderStatusReportItem item = new ReminderStatusReportItem();
        item.setReminderId(4);
        item.setVehicleId(11);
        item.setDistance(true);
        item.setObjectName("MH12 AB 1234");
        item.setLastAcknowledgeDate(lastAckDate);
        Intent intent = new Intent(context(), ReminderStatusAcknowledgeActivity.class).putExtra("reminderData", item);
        return Robolectric.buildActivity(ReminderStatusAcknowledgeActivity.class, intent).setup();
    }

    private void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.contains(method)) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(20);
        }
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(FORMAT, Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void dateNotAfterLastAcknowledgementIsRefused() throws Exception {
        ActivityController<ReminderStatusAcknowledgeActivity> controller = open(daysAgo(2));
        waitFor("getReminderData");
        calls.clear();
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -5);
        controller.get().onDateSet(null, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context().getString(R.string.acknowledge_date_validation_message)));
        Thread.sleep(200);
        assertFalse(calls.contains("getReminderData"));
        assertFalse(calls.contains("acknowledgeReminder"));
    }

    @Test
    public void saveSendsTheAcknowledgement() throws Exception {
        ActivityController<ReminderStatusAcknowledgeActivity> controller = open(daysAgo(20));
        waitFor("getReminderData");
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        waitFor("acknowledgeReminder");
        int i = calls.indexOf("acknowledgeReminder");
        String body = bodies.get(i);
        assertTrue(body, body.contains("\"reminder_id\":4") && body.contains("\"vehicle_id\":11") && body.contains("\"distance\":12500.5"));
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }
}
