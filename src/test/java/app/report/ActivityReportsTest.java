/*
 * Opens each activity and driving report by its screen id in ReportActivity and checks two things:
 * its summary table fills with rows answered by a DetailScreenRunner, and some served value is
 * shown on screen. rowsOf drives a summary: it finds the BaseReportFragment by tag, waits for the
 * named server method, then polls the main looper until the table has rows. assertDetailRows does
 * the same for a detail activity, which is started with extras built by summaryRow from
 * firstServed's first served summary row, plus a fixed date range. The shown field carries the
 * last summary activity from rowsOf to assertRows. Further tests cover the vehicle info sheet and
 * the toasts shown for a refused or empty answer.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.Serializable;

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
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The activity and driving reports as the drawer opens them: ReportActivity gets the
 * report's screen id, its summary fragment loads the columns and then the rows from an in-process
 * stand-in of the fleet server (answering from stubs/server/data, like the start command's
 * server, which answers a screen's columns from getReportCustomization.SCREEN.json), and the
 * report's table holds the rows served. A row's detail screen, opened with the
 * extras its summary sends (the first served summary row), shows the detail rows served. One test
 * a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityReportsTest {

    /**
     * Created fresh for each test and stopped after it; its calls list records which methods were
     * requested.
     */
    private DetailScreenRunner server;
    /** The screen the last rowsOf opened. */
    private Activity shown;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the report from its screen id and returns the rows its table holds once the method answered. */
    private ArrayList<?> rowsOf(String screenId, String method) throws InterruptedException {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", screenId).putExtra("screenTag", "report");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        shown = activity;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("report");
        // A screen id that does not lead to a BaseReportFragment fails here, and the message names
        // the screen.
        assertTrue("screen " + screenId + " opens its summary", fragment instanceof BaseReportFragment);
        server.waitFor(method);
        // The failure message lists every recorded call, to show what was requested instead.
        assertTrue(method + " requested; calls: " + server.calls, server.calls.contains(method));
        BaseReportFragment<?> report = (BaseReportFragment<?>) fragment;
        // Polls up to 250 times with 20 ms sleeps, about five seconds, until the adapter exists
        // and holds rows. If the adapter is still null when the loop ends, the return throws a
        // NullPointerException; if it is only empty, the caller's assertion fails.
        for (int i = 0; i < 250 && (report.getTableAdapter() == null || report.getTableAdapter().getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return report.getTableAdapter().getItems();
    }

    private void assertRows(String screenId, String method) throws InterruptedException, IOException {
        // rowsOf sets shown, and showsServed then checks that activity for a served value.
        assertFalse("rows of " + method, rowsOf(screenId, method).isEmpty());
        assertTrue("a served value of " + method + " shown", DetailScreenRunner.showsServed(shown, method));
    }

    /** The first row the stand-in serves for a summary method, as the summary's model. */
    private static <T> T firstServed(String method, Class<T> type) throws IOException {
        // servedRows gives the method's served rows as JSON strings, and the first one is parsed
        // into the summary model.
        return new Gson().fromJson(DetailScreenRunner.servedRows(method).get(0), type);
    }

    /** Starts a detail screen with its summary row extra and asserts it shows the rows its method serves. */
    private Activity assertDetailRows(Class<? extends Activity> screen, Intent extras, String method) throws InterruptedException, IOException {
        // The given extras are copied first, and then the date range and datePosition 1 are added,
        // the same for every detail screen.
        Intent intent = new Intent(context(), screen).putExtras(extras)
                .putExtra("from", 1765929600000L).putExtra("to", 1766015999000L).putExtra("datePosition", 1);
        // Every screen passed in must extend BaseReportDetailActivity, or this cast fails.
        BaseReportDetailActivity<?> activity = (BaseReportDetailActivity<?>) Robolectric.buildActivity(screen, intent).setup().get();
        server.waitFor(method);
        assertTrue(method + " requested; calls: " + server.calls, server.calls.contains(method));
        // Uses the same polling as rowsOf: up to about five seconds for the detail table to hold
        // rows.
        for (int i = 0; i < 250 && (activity.getTableAdapter() == null || activity.getTableAdapter().getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("detail rows of " + method, activity.getTableAdapter().getItems().isEmpty());
        assertTrue("a served value of " + method + " shown", DetailScreenRunner.showsServed(activity, method));
        return activity;
    }

    /**
     * Wraps one serializable summary row in an Intent under the key its detail screen reads, ready
     * for putExtras.
     */
    private static Intent summaryRow(String key, Serializable row) {
        return new Intent().putExtra(key, row);
    }

    /**
     * Each summary test pairs a drawer screen id with the method its summary must request;
     * assertRows checks both the rows and the shown value.
     */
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

    /** The RPM summary detail has no card list: it shows its table. */
    @Test
    public void rpmSummaryDetail1867() throws Exception {
        // This detail screen takes the vehicle id and number as separate extras rather than a
        // serialized summary row.
        assertDetailRows(welratec.trakzee.reports.rpm.RPMSummaryDetailActivity.class,
                new Intent().putExtra("vehicle_id", 101).putExtra("vehicle_number", "MH12AB1234"), "getRPMDetailSummaryReport");
    }

    @Test
    public void smsEmailDetail1245() throws Exception {
        // The SMS/email detail reads its row under travelSummaryData, built from the first served
        // SMS/email summary row.
        assertDetailRows(SMSEmailDetailActivity.class, summaryRow("travelSummaryData",
                firstServed("getSmsMailSummaryReport", SMSEmailSummayModel.class)), "getSmsEmailDetailReport");
    }

    @Test
    public void objectInfoSheetShowsItsCloseIconAndTitleAboveItsRows() {
        ArrayList<welratec.trakzee.models.VehicleInfoItem> rows = new ArrayList<>();
        rows.add(new welratec.trakzee.models.VehicleInfoItem("Object Model", "2", com.rmadeindia.rvms.bike.R.drawable.ic_device_info));
        // The sheet is built on a plain AppCompatActivity; no report screen is involved.
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        app.map.VehicleInfoBottomSheet sheet = new app.map.VehicleInfoBottomSheet(host, "MH12AB1234", rows);
        android.widget.ImageView close = sheet.findViewById(com.rmadeindia.rvms.bike.R.id.ivClose);
        // The close icon must have an image set.
        assertTrue(close.getDrawable() != null);
        // The title and the list are looked up in the close icon's parent, and there the title
        // must come before the list.
        android.view.ViewGroup column = (android.view.ViewGroup) close.getParent();
        assertTrue(column.indexOfChild(sheet.findViewById(com.rmadeindia.rvms.bike.R.id.tvTitle))
                < column.indexOfChild(sheet.findViewById(com.rmadeindia.rvms.bike.R.id.rvVehicleInfo)));
    }

    @Test
    public void tollDistanceDetail() throws Exception {
        app.map.MapSettings.factory.from(context()).setDefaultReportView(1); // the login's card view (doLogin.json)
        Activity detail = assertDetailRows(TollDistanceDetailActivity.class, summaryRow("tollSummaryData",
                firstServed("getTollTravelDistanceSummary", TollDistanceItem.class)), "getTollTravelDistanceDetail");
        // each toll card shows its arrival: the toll's address, date and time
        android.view.View screen = detail.getWindow().getDecorView();
        // Measures the whole window at exactly 1080 by 1920 and lays it out, so the toll cards
        // exist as views.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ArrayList<android.view.View> shown = new ArrayList<>();
        // findViewsWithText appends every view whose text contains the string, ignoring case.
        // Exactly two matches means the toll's address and the numbered toll line with its time
        // each appear once.
        screen.findViewsWithText(shown, "Talegaon Toll Plaza, Mumbai-Pune Expressway", android.view.View.FIND_VIEWS_WITH_TEXT);
        screen.findViewsWithText(shown, "Toll 1 17-12-2026 09:20:00", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, shown.size());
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

    @Test
    public void refusedPoiVisitShowsTheServersMessage() throws Exception {
        // A FAILURE status that comes with a message: that message itself must be toasted.
        server.answers.put("getTrakzeePOISummaryData", "{\"status\":\"FAILURE\",\"message\":\"No POI rights\",\"data\":null}");
        Robolectric.buildActivity(ReportActivity.class, new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2316").putExtra("screenTag", "report")).setup();
        server.waitFor("getTrakzeePOISummaryData");
        assertEquals("No POI rights", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPoiVisitWithoutAMessageShowsTheServerError() throws Exception {
        // A SUCCESS status with null data and no message falls back to the app's server-error
        // string.
        server.answers.put("getTrakzeePOISummaryData", "{\"status\":\"SUCCESS\",\"data\":null}");
        Robolectric.buildActivity(ReportActivity.class, new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2316").putExtra("screenTag", "report")).setup();
        server.waitFor("getTrakzeePOISummaryData");
        assertEquals(context().getString(com.rmadeindia.rvms.bike.R.string.oops_something_wrong_server),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
