package welratec.trakzee.reports.addalert;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import app.ui.binding.ActivityAddAlertBinding;

/**
 * Alert rules (issue 8 job 1) against an in-process stand-in that answers from stubs/server/data:
 * save sends getAddAlertData with the form's fields; an empty alert name shows the app's message
 * and sends nothing; edit mode loads the alert with getEditAlertData.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAlertTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private final java.util.Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();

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
        bodies.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        Path data = Paths.get("stubs/server/data", method + ".json");
        String json = answers.containsKey(method) ? answers.get(method) : Files.exists(data) ? Files.readString(data)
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

    private AddAlertActivity open(Intent intent) throws InterruptedException {
        AddAlertActivity activity = Robolectric.buildActivity(AddAlertActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String body(String method) {
        int i = calls.lastIndexOf(method);
        assertTrue(method + " not sent: " + calls, i >= 0);
        return bodies.get(i);
    }

    @Test
    public void saveSendsTheAlert() throws Exception {
        // Ignition (9) first: the form picks the first type, and it needs no condition values.
        answers.put("getAlertTypeData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"alarm_category_id\":9,\"connected_entity\":\"Ignition\"}]}");
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class).putExtra("isEditMode", false));
        ActivityAddAlertBinding binding = (ActivityAddAlertBinding) activity.getBinding();
        assertEquals("Demo Logistics", binding.company.getValueText());
        binding.alertNameEditText.setValueText("Ignition on");
        calls.clear();
        bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String body = body("getAddAlertData");
        assertTrue(body, body.contains("Mode=insert") && body.contains("CompanyId=11")
                && body.contains("AlarmCategoryId=9") && body.contains("SpecificationName=Ignition on")
                && body.contains("valid_start_time=00:00") && body.contains("valid_end_time=23:59")
                && body.contains("Action=Insert"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAlertNameIsRefused() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class));
        calls.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals(context().getString(R.string.please_enter_alert_name), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), calls.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editModeLoadsTheAlert() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class)
                .putExtra("isEditMode", true).putExtra("alertId", "77"));
        ActivityAddAlertBinding binding = (ActivityAddAlertBinding) activity.getBinding();
        assertTrue(body("getEditAlertData"), body("getEditAlertData").contains("AlarmSpecificationId=77"));
        assertEquals("Night ignition", binding.alertNameEditText.getValueText());
    }

    @Test
    public void refusedDuplicateCheckShowsTheServerMessageAndSavesNothing() throws Exception {
        // Type 12 is not in the direct-save list, so save asks getDuplicateVehicleAlertType first.
        answers.put("getAlertTypeData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"alarm_category_id\":12,\"connected_entity\":\"State border crossing\"}]}");
        answers.put("getDuplicateVehicleAlertType", "{\"status\":\"FAIL\",\"message\":\"Alert already exists for this object\",\"data\":null}");
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class));
        ((ActivityAddAlertBinding) activity.getBinding()).alertNameEditText.setValueText("Border");
        calls.clear();
        bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        String body = body("getDuplicateVehicleAlertType");
        assertTrue(body, body.contains("CompanyId=11") && body.contains("AlarmCategoryId=12") && body.contains("Mode=insert"));
        assertFalse(calls.toString(), calls.contains("getAddAlertData"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteAfterConfirmationSendsTheDelete() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class)
                .putExtra("isEditMode", true).putExtra("alertId", "77"));
        calls.clear();
        bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        idle();
        assertTrue(calls.toString(), calls.isEmpty());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String body = body("getAddAlertData");
        assertTrue(body, body.contains("Mode=delete") && body.contains("AlarmSpecificationId=77") && body.contains("Action=Delete"));
        assertEquals(context().getString(R.string.alert_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
