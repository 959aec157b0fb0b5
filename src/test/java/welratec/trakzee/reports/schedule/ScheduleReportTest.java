package welratec.trakzee.reports.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filter.MultiSelectDialog;
import app.map.MapSettings;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import welratec.trakzee.models.ScheduleReportDetailItem;

/**
 * Scheduled reports (issue 8 job 5) against an in-process stand-in: the list a report's schedule
 * action opens shows getScheduleReport's rows; a new FTP schedule is saved with saveSchedule; a
 * schedule without a company shows the app's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReportTest {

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
        String data;
        switch (method) {
            case "getScheduleReport":
                data = "[{\"report_name\":\"Idle every morning\",\"schedule_id\":7,\"personal_report_id\":3,\"schedule_type\":1,"
                        + "\"company\":\"11\",\"branch\":\"21\",\"vehicle\":\"101\",\"relative_type\":1,\"format\":\"PDF\","
                        + "\"email\":\"fleet@example.com\",\"action_type\":\"EMAIL\",\"generation_time\":\"07:30\",\"repeat_time\":\"\"}]";
                break;
            case "getCompanyRights":
                data = "[{\"company_id\":\"11\",\"company_name\":\"Demo Logistics\"}]";
                break;
            case "getBranch":
                data = "[{\"branch_id\":\"21\",\"branch_name\":\"North\"}]";
                break;
            case "getVehicleData":
                data = "[{\"vehicle_id\":101,\"vehicle_no\":\"MH12AB1234\"}]";
                break;
            case "saveSchedule":
                data = "{}";
                break;
            default:
                data = null;
        }
        String json = data != null ? "{\"status\":\"SUCCESS\",\"message\":\"saved\",\"data\":" + data + "}"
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

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Checks the given ids in one of the form's pickers and presses its OK button. */
    private static void pick(AddScheduleActivity activity, String dialog, String ids) throws Exception {
        MultiSelectDialog picker = (MultiSelectDialog) field(activity, dialog);
        picker.setSelectedIds(ids);
        Field apply = MultiSelectDialog.class.getDeclaredField("applyButton");
        apply.setAccessible(true);
        ((Button) apply.get(picker)).performClick();
        idle();
    }

    /** The add screen as the list's add action opens it. */
    private AddScheduleActivity openAdd() throws Exception {
        Intent intent = new Intent(context(), AddScheduleActivity.class)
                .putExtra("screenId", "1246").putExtra("detailScreenId", "").putExtra("isHideReportType", true);
        AddScheduleActivity activity = Robolectric.buildActivity(AddScheduleActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listShowsTheServedSchedules() throws Exception {
        Intent intent = new Intent(context(), ScheduleReportDetailActivity.class)
                .putExtra("screenId", "1246").putExtra("detailScreenId", "1247").putExtra("isHideReportType", false);
        ScheduleReportDetailActivity activity = Robolectric.buildActivity(ScheduleReportDetailActivity.class, intent).setup().get();
        idle();
        String body = bodies.get(calls.indexOf("getScheduleReport"));
        assertTrue(body, body.contains("screen_id=1246"));
        ArrayList<ScheduleReportDetailItem> rows = ((app.adapters.ScheduleReportAdapter) field(activity, "adapter")).getItems();
        assertEquals(1, rows.size());
        assertEquals("Idle every morning", rows.get(0).getReportName());
    }

    @Test
    public void saveSendsTheFtpSchedule() throws Exception {
        AddScheduleActivity activity = openAdd();
        pick(activity, "companyDialog", "11");
        pick(activity, "branchDialog", "21");
        pick(activity, "objectDialog", "101");
        activity.getBinding().rdEtReportName.setValueText("Idle every morning");
        activity.getBinding().rdRbAction.setCheckedAt(1, true);
        activity.getBinding().layFtp.rdEtHostAddress.setValueText("192.0.2.10");
        activity.getBinding().layFtp.rdEtPort.setValueText("21");
        activity.getBinding().layFtp.rdEtUserName.setValueText("ftpuser");
        activity.getBinding().layFtp.rdEtPassword.setValueText("secret");
        calls.clear();
        bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        String body = bodies.get(calls.indexOf("saveSchedule"));
        assertTrue(body, body.contains("\"report_name\":\"Idle every morning\"") && body.contains("\"mode\":\"insert\"")
                && body.contains("\"action_type\":\"FTP\"") && body.contains("\"host_address\":\"192.0.2.10\"")
                && body.contains("\"port\":21") && body.contains("\"company\":\"11\"")
                && body.contains("\"branch\":\"21\"") && body.contains("\"vehicle\":\"101\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scheduleWithoutCompanyIsRefused() throws Exception {
        AddScheduleActivity activity = openAdd();
        activity.getBinding().rdEtReportName.setValueText("Idle every morning");
        activity.getBinding().rdRbAction.setCheckedAt(1, true);
        activity.getBinding().layFtp.rdEtHostAddress.setValueText("192.0.2.10");
        activity.getBinding().layFtp.rdEtPort.setValueText("21");
        activity.getBinding().layFtp.rdEtUserName.setValueText("ftpuser");
        activity.getBinding().layFtp.rdEtPassword.setValueText("secret");
        calls.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals(context().getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertFalse(calls.toString(), calls.contains("saveSchedule"));
        assertFalse(activity.isFinishing());
    }
}
