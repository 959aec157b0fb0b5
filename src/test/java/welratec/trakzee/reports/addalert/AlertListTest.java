package welratec.trakzee.reports.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import jaltevio.JalteVioFragment;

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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.reports.ReportActivity;

/**
 * The alert list (issue 8 job 1, screen 2258) against an in-process stand-in answering from
 * stubs/server/data: the served alerts are listed, a row opens AddAlertActivity in edit mode for
 * that alert, the add action opens it in add mode.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertListTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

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
        // Login stores the screen rights; none listed leaves the add action shown.
        session.setRestrictScreenRights("[]");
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
        Path data = Paths.get("stubs/server/data", method + ".json");
        String json = Files.exists(data) ? Files.readString(data)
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

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listShowsTheAlertsAndOpensTheForm() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2258").putExtra("screenTag", "alerts");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("alerts");
        assertTrue(fragment instanceof JalteVioFragment);
        for (int i = 0; i < 50 && findText(activity.getWindow().getDecorView(), "Highway overspeed") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(calls.contains("getAddAlertDataOverview"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "Highway overspeed"));

        View cell = findText(activity.getWindow().getDecorView(), "Night ignition");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAlertActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEditMode", false));
        assertEquals("501", edit.getStringExtra("alertId"));

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAlertActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("isEditMode", true));
    }
}
