package app.report;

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

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

import app.map.MapSettings;
import app.reports.BaseReportDetailActivity;
import app.reports.BaseReportFragment;
import welratec.trakzee.models.DormeRaSummaryModel;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.models.TollDistanceItem;
import welratec.trakzee.reports.dormera.DormeRaDetailActivity;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;
import welratec.trakzee.reports.geofence.GeofenceReportDetailActivity;
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;
import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity;
import welratec.trakzee.reports.ReportActivity;

/**
 * The activity and driving reports of issue 6 as the drawer opens them: ReportActivity gets the
 * report's screen id, its summary fragment loads the columns and then the rows from an in-process
 * stand-in of the fleet server (answering from stubs/server/data, like the start command's
 * server, which answers a screen's columns from getReportCustomization.SCREEN.json), and the
 * report's table holds the rows served. A row's detail screen, opened with the
 * extras its summary sends (the first served summary row), shows the detail rows served. One test
 * a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityReportsTest {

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
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        java.util.regex.Matcher screen = java.util.regex.Pattern
                .compile("(?:screen_id\"?\\s*[:=]\\s*\"?|ScreenId=)(\\d+)").matcher(body);
        Path data = Paths.get("stubs/server/data", method + ".json");
        if (screen.find() && Files.isRegularFile(Paths.get("stubs/server/data", method + "." + screen.group(1) + ".json"))) {
            data = Paths.get("stubs/server/data", method + "." + screen.group(1) + ".json");
        }

        String json = Files.isRegularFile(data)
                ? new String(Files.readAllBytes(data), StandardCharsets.UTF_8)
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

    /** Opens the report from its screen id and returns the rows its table holds once the method answered. */
    private ArrayList<?> rowsOf(String screenId, String method) throws InterruptedException {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", screenId).putExtra("screenTag", "report");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("report");
        assertTrue("screen " + screenId + " opens its summary", fragment instanceof BaseReportFragment);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !calls.contains(method)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(method + " requested; calls: " + calls, calls.contains(method));
        BaseReportFragment<?> report = (BaseReportFragment<?>) fragment;
        for (int i = 0; i < 250 && (report.getTableAdapter() == null || report.getTableAdapter().getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return report.getTableAdapter().getItems();
    }

    private void assertRows(String screenId, String method) throws InterruptedException {
        assertFalse("rows of " + method, rowsOf(screenId, method).isEmpty());
    }

    /** The first row the stand-in serves for a summary method, as the summary's model. */
    private static <T> T firstServed(String method, Class<T> type) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data", method + ".json")), StandardCharsets.UTF_8);
        JsonObject answer = new Gson().fromJson(text, JsonObject.class);
        return new Gson().fromJson(answer.getAsJsonArray("data").get(0), type);
    }

    /** Starts a detail screen with its summary row extra and asserts it shows the rows its method serves. */
    private void assertDetailRows(Class<? extends Activity> screen, Intent extras, String method) throws InterruptedException {
        Intent intent = new Intent(context(), screen).putExtras(extras)
                .putExtra("from", 1765929600000L).putExtra("to", 1766015999000L).putExtra("datePosition", 1);
        BaseReportDetailActivity<?> activity = (BaseReportDetailActivity<?>) Robolectric.buildActivity(screen, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !calls.contains(method)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(method + " requested; calls: " + calls, calls.contains(method));
        for (int i = 0; i < 250 && (activity.getTableAdapter() == null || activity.getTableAdapter().getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("detail rows of " + method, activity.getTableAdapter().getItems().isEmpty());
    }

    private static Intent summaryRow(String key, Serializable row) {
        return new Intent().putExtra(key, row);
    }

    @Test
    public void stoppage1217() throws Exception {
        assertRows("1217", "getStopPageSummary");
    }

    @Test
    public void travel1228() throws Exception {
        assertRows("1228", "getTravelSummary");
    }

    @Test
    public void smsEmail1244() throws Exception {
        assertRows("1244", "getSmsMailSummaryReport");
    }

    @Test
    public void inactive1328() throws Exception {
        assertRows("1328", "getInactiveSummary");
    }

    @Test
    public void tripSummary1374() throws Exception {
        assertRows("1374", "getTripSummary");
    }

    @Test
    public void ignition1427() throws Exception {
        assertRows("1427", "getIgnitionDigitalPortSummaryReport");
    }

    @Test
    public void speedVsDistance1259() throws Exception {
        assertRows("1259", "getSpeedvsDistanceReport");
    }

    @Test
    public void geofenceVisit2317() throws Exception {
        assertRows("2317", "getTrakzeeGeofenceSummaryData");
    }

    @Test
    public void poiVisit2316() throws Exception {
        assertRows("2316", "getTrakzeePOISummaryData");
    }

    @Test
    public void rfid1785() throws Exception {
        assertRows("1785", "getRfidDataReport");
    }

    @Test
    public void tollDistance3465() throws Exception {
        assertRows("3465", "getTollTravelDistanceSummary");
    }

    @Test
    public void driverAlert2329() throws Exception {
        assertRows("2329", "getDormeRaReport");
    }

    @Test
    public void objectEfficiency2891() throws Exception {
        assertRows("2891", "getEfficiencySummary");
    }

    @Test
    public void rpmStatus1864() throws Exception {
        assertRows("1864", "getRPMStatusReport");
    }

    @Test
    public void rpmSummary1865() throws Exception {
        assertRows("1865", "getRPMSummaryReport");
    }

    @Test
    public void smsEmailDetail1245() throws Exception {
        assertDetailRows(SMSEmailDetailActivity.class, summaryRow("travelSummaryData",
                firstServed("getSmsMailSummaryReport", SMSEmailSummayModel.class)), "getSmsEmailDetailReport");
    }

    @Test
    public void tollDistanceDetail() throws Exception {
        assertDetailRows(TollDistanceDetailActivity.class, summaryRow("tollSummaryData",
                firstServed("getTollTravelDistanceSummary", TollDistanceItem.class)), "getTollTravelDistanceDetail");
    }

    @Test
    public void geofenceVisitDetail2318() throws Exception {
        assertDetailRows(GeofenceReportDetailActivity.class, summaryRow("geofenceReportData",
                firstServed("getTrakzeeGeofenceSummaryData", GeofenceSummaryReportItem.class)), "getTrakzeeGeofenceDetailSummaryData");
    }

    @Test
    public void driverAlertDetail() throws Exception {
        assertDetailRows(DormeRaDetailActivity.class, summaryRow("DormeRaSummaryData",
                firstServed("getDormeRaReport", DormeRaSummaryModel.class)), "getDormeRaDetailReport");
    }

    @Test
    public void objectEfficiencyDetail() throws Exception {
        assertDetailRows(ObjectEfficiencyDetailActivity.class, summaryRow("objectEfficiencySummaryData",
                firstServed("getEfficiencySummary", EfficiencySummaryItem.class)), "getEfficiencyDetailReport");
    }
}
