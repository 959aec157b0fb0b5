package app.report.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.idle.IdleDetail;

/**
 * Jobs 2 (view mode kept per screen), 3 (filter reloads, empty selection) and 4 (detail) of the
 * report framework on the idle report, against an in-process stand-in answering from the stand-in
 * server's data files (stubs/server/data).
 */
@RunWith(RobolectricTestRunner.class)
public class IdleReportJobsTest {

    private HttpServer server;
    /** "method body" of each request, in order. */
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
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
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
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(method + " " + java.net.URLDecoder.decode(body, StandardCharsets.UTF_8));
        Path file = Path.of("stubs/server/data", method + ".json");
        byte[] bytes = Files.exists(file) ? Files.readAllBytes(file)
                : "{\"status\":\"FAIL\",\"message\":\"Unknown method\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int count(String method) {
        synchronized (calls) {
            return (int) calls.stream().filter(c -> c.startsWith(method + " ")).count();
        }
    }

    private String last(String method) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).startsWith(method + " ")) return calls.get(i);
            }
        }
        return "";
    }

    /** Runs the app until the method has been called n times and its answer is handled. */
    private void waitFor(String method, int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && count(method) < n) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        settle();
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private IdleSummaryFragment openIdleReport() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("screenId", "1246").putExtra("screenTag", "idle");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        waitFor("getIdleSummary", count("getIdleSummary") + 1);
        return (IdleSummaryFragment) activity.getSupportFragmentManager().findFragmentByTag("idle");
    }

    /** Job 4: a summary row opens IdleDetail with the row and the range, which loads its rows. */
    @Test
    public void rowOpensItsDetailWithTheRowAndRange() throws Exception {
        IdleSummaryFragment summary = openIdleReport();
        View screen = summary.requireActivity().getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewGroup rows = summary.getTableAdapter().getFixTableLayout().findViewById(R.id.recyclerView);
        rows.getChildAt(1).performClick();

        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdleDetail.class.getName(), detailIntent.getComponent().getClassName());
        IdleSummaryItem row = (IdleSummaryItem) detailIntent.getSerializableExtra("idleSummaryData");
        assertEquals("MH12CD5678", row.getVehicleNo());
        assertEquals(summary.getFromDate().getTimeInMillis(), detailIntent.getLongExtra("from", 0));

        IdleDetail detail = Robolectric.buildActivity(IdleDetail.class, detailIntent).setup().get();
        waitFor("getIdleDetailSummary", 1);
        assertTrue(last("getIdleDetailSummary").contains("vehicleId=102"));
        assertEquals(3, detail.getTableAdapter().getItems().size());
        assertEquals("JM Road, Deccan, Pune", detail.getTableAdapter().getItems().get(2).getLocation());
        assertEquals("MH12CD5678", detail.getSupportActionBar().getTitle().toString());
    }

    /** Job 3: Apply with nothing selected shows the app's message and loads nothing; a selection reloads. */
    @Test
    public void filterSelectionReloadsAndEmptySelectionIsRefused() throws Exception {
        IdleSummaryFragment summary = openIdleReport();
        int loads = count("getIdleSummary");

        Dialog dialog = summary.getFilterDialog();
        dialog.show();
        settle();
        Toolbar toolbar = findToolbar(dialog.getWindow().getDecorView());
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_company),
                ShadowToast.getTextOfLatestToast());
        assertEquals(loads, count("getIdleSummary"));

        summary.onSelected("11", "21", "102");
        waitFor("getIdleSummary", loads + 1);
        String request = last("getIdleSummary");
        assertTrue(request, request.contains("vehicleId=102"));
        assertTrue(request, request.contains("Action=Filter"));
    }

    /** Job 2: the view mode chosen for a screen is kept and restored when the screen opens again. */
    @Test
    public void viewModeIsKeptPerScreen() throws Exception {
        IdleSummaryFragment summary = openIdleReport();
        assertEquals(0, summary.getViewMode().getReportMode());
        summary.onOptionsItemSelected(new RoboMenuItem(R.id.menu_card));
        waitFor("setReportViewSelection", 1);

        IdleSummaryFragment reopened = openIdleReport();
        assertEquals(1, reopened.getViewMode().getReportMode());
        assertEquals(View.VISIBLE, reopened.getBinding().viewCardReportDataLayout.getRoot().getVisibility());
        assertFalse(reopened.getBinding().panelTableView.getRoot().isShown());
    }

    private static Toolbar findToolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = findToolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
