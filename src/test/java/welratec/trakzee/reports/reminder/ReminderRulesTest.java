package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapters.ReminderTableAdapter;
import app.map.MapSettings;
import com.rmadeindia.rvms.bike.R;
import reminder.ReminderFragment;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.reports.ReportActivity;

/**
 * Reminder rules (issue 8 job 7, list): ReportActivity's screen "3021" lists getMiniReminder's
 * rules from an in-process stand-in; a tapped rule opens the reminder form in edit mode with it, the
 * add action opens the form empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        Field f = MapSettings.class.getDeclaredField("instance");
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
        String json = method.equals("getMiniReminder")
                ? "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                    + "{\"reminder_id\":5,\"reminder_type\":\"Oil change\",\"reminder_type_id\":2,\"total_vehicle\":2,\"repeat_every_month\":3,"
                    + "\"repeat_every_distance\":5000,\"repeat_every_distance_unit\":\"km\",\"based_on\":\"distance\","
                    + "\"allocated_vehicles\":[{\"vehicle_id\":101,\"vehicle_no\":\"MH12AB1234\"},{\"vehicle_id\":102,\"vehicle_no\":\"MH12CD5678\"}]}]}"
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

    private ReportActivity openRules() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "3021").putExtra("screenTag", "reminder");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 8000;
        while (!calls.contains("getMiniReminder") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private static ReminderTableAdapter table(Fragment fragment) throws Exception {
        Field f = ReminderFragment.class.getDeclaredField("reminderAdapter");
        f.setAccessible(true);
        return (ReminderTableAdapter) f.get(fragment);
    }

    @Test
    public void rulesListOpensATappedRuleForEditing() throws Exception {
        ReportActivity activity = openRules();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("reminder");
        assertTrue(fragment instanceof ReminderFragment);
        ArrayList<ReminderOverviewItem> rows = table(fragment).getItems();
        assertEquals(1, rows.size());
        assertEquals("Oil change", rows.get(0).getReminderType());
        assertEquals(2, rows.get(0).getAllocatedVehicles().size());

        java.lang.reflect.Method click = table.ReportTableAdapterUtil.class.getDeclaredMethod("onRowClick", int.class);
        click.setAccessible(true);
        click.invoke(table(fragment), 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEditMode", false));
        assertEquals(5, ((ReminderOverviewItem) edit.getSerializableExtra("reminderData")).getReminderId());
    }

    @Test
    public void addActionOpensAnEmptyForm() throws Exception {
        ReportActivity activity = openRules();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("reminder");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("isEditMode", true));
        assertEquals(0, ((ReminderOverviewItem) add.getSerializableExtra("reminderData")).getReminderId());
    }
}
