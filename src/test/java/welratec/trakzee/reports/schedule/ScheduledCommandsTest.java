package welratec.trakzee.reports.schedule;

import static org.junit.Assert.assertEquals;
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

import app.adapters.ScheduleCommandTable;
import app.map.MapSettings;
import app.sendcommand.SendCommandFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import welratec.trakzee.models.ScheduleCommandItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity;

/**
 * Scheduled device commands (issue 8 job 6, list and history): ReportActivity's screen "2745"
 * lists getOverviewData's schedules from an in-process stand-in; a schedule's command opens its
 * execution history.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledCommandsTest {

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
        String json = method.equals("getOverviewData")
                ? "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                    + "{\"schedule_id\":31,\"company\":\"Demo Logistics\",\"type\":\"Weekly\",\"device_type\":\"GT06\",\"command\":\"Immobilize\",\"schedule_for\":\"MH12AB1234\"}]}"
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

    @Test
    public void schedulesListedAndACommandOpensItsHistory() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2745").putExtra("screenTag", "send_command");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SendCommandFragment fragment = (SendCommandFragment) activity.getSupportFragmentManager().findFragmentByTag("send_command");
        String body = bodies.get(calls.indexOf("getOverviewData"));
        assertTrue(body, body.contains("company_id=0") && body.contains("device_type_id=-1") && body.contains("Action=Open"));
        Field f = SendCommandFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ArrayList<ScheduleCommandItem> rows = ((ScheduleCommandTable) f.get(fragment)).getItems();
        assertEquals(1, rows.size());
        assertEquals("Immobilize", rows.get(0).getCommand());

        fragment.onCommandClick(rows.get(0));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleCommandHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(31, history.getIntExtra("scheduleCommandId", 0));
    }
}
