/*
 * Checks under Robolectric that each report's summary screen leads to its detail screen, and that
 * a detail row leads on to a map, a video player or a PDF export. Every test opens a report by
 * screen id through DetailScreenRunner, which answers each request from its data files. openDetail
 * clicks the first summary row and builds the detail activity that click started. It then checks
 * the detail's class, its row count and that a served value is drawn. setUp chooses the osmdroid
 * provider and the card view before each test, some tests switch to the table view before opening,
 * and tearDown stops the server.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.reports.ReportView;
import report.ReportItem;
import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.AdasDmsObjectDetailItem;

/**
 * ADAS/DMS driver, object and event summaries, the alert summary, driver rating and tire
 * events, each from the drawer's ReportActivity: a summary row opens its detail with the served rows, and a
 * detail row opens its map or its clip.
 */
@RunWith(RobolectricTestRunner.class)
public class AdasAlertTireDetailsTest {

    /**
     * A fresh runner per test: its constructor clears the cached MapSettings and AppDatabase
     * instances, resets SessionManager and points the session at a new local server, so no test
     * sees another's requests or settings.
     */
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        // Comes first because the runner's constructor drops the MapSettings instance and writes
        // the server address; the provider and view settings below are written after that.
        runner = new DetailScreenRunner();
        // The maps draw on osmdroid here (Google Maps needs Play services).
        app.map.MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        // 1 selects the card view; tests that need the table view's Map column call
        // setDefaultReportView(0) before opening.
        app.map.MapSettings.factory.from(DetailScreenRunner.context()).setDefaultReportView(1); // the login's card view (doLogin.json)
    }

    @After
    public void tearDown() {
        // Stops the local server with no grace delay, releasing its port and handler.
        runner.stop();
    }

    /** Clicks the summary's first row and checks that the detail it opens shows the served rows. */
    @SuppressWarnings("unchecked")
    private Activity openDetail(Fragment summary, String detailMethod, String detailClass, int servedRows) throws Exception {
        // tableRows returns the items of the first non-null ReportTableAdapterUtil field found on
        // the fragment or its superclasses; a null result fails at get(0).
        List<ReportItem> rows = (List<ReportItem>) DetailScreenRunner.tableRows(summary);
        ((ReportView<ReportItem>) summary).onItemClick(rows.get(0));
        // The row click only records a started intent; openStarted builds that activity from the
        // intent and waits until detailMethod was answered.
        Activity detail = runner.openStarted(detailMethod);
        assertEquals(detailClass, detail.getClass().getName());
        // servedRows reads the whole "data" list of the file, so comparing sizes shows that no row
        // was dropped on the way to the table.
        assertEquals(servedRows, DetailScreenRunner.tableRows(detail).size());
        // showsServed looks through the laid-out, shown views for any served string of 3 or more
        // characters, so rows that are held but never drawn fail here.
        assertTrue("a served value of " + detailMethod + " shown", DetailScreenRunner.showsServed(detail, detailMethod));
        return detail;
    }

    /** Starts the screen the detail started and returns it. */
    private Activity startedFrom(Activity detail, String expectedClass) throws Exception {
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(expectedClass, started.getComponent().getClassName());
        // setup() brings the activity up to resumed and visible, so its views, such as tvLocation,
        // are filled before the test reads them.
        return Robolectric.buildActivity(Class.forName(expectedClass).asSubclass(Activity.class), started).setup().get();
    }

    private static String text(Activity screen, String idName) {
        // Looks the view id up by name at run time, so the test needs no reference to the app's
        // generated id constants.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void adasDmsDriverRowOpensItsEventsAndAnEventsMap() throws Exception {
        // Screen 3366 asks getSummaryDriverEvent first; its first row must open the driver event
        // detail.
        Activity detail = openDetail(runner.open("3366", "getSummaryDriverEvent"), "getDetailDriverEvent",
                "welratec.trakzee.reports.adas.AdasDmsDriverDetail",
                DetailScreenRunner.servedRows("getDetailDriverEvent").size());
        // Calls the table listener's map callback directly; the map screen's tvLocation must then
        // equal this event's location.
        AdasDmsObjectDetailItem event = (AdasDmsObjectDetailItem) DetailScreenRunner.tableRows(detail).get(0);
        ((ui.report.table.AdasDmsObjectTable.AdasDmsListener) detail).onShowMap(event);
        Activity map = startedFrom(detail, "welratec.trakzee.reports.adas.ADASDMSDetailActivity");
        assertEquals(event.getLocation(), text(map, "tvLocation"));
    }

    @Test
    public void adasDmsObjectEventPlaysItsClip() throws Exception {
        Activity detail = openDetail(runner.open("3363", "getSummaryVehicleEvent"), "getDetailVehicleEvent",
                "welratec.trakzee.reports.adas.AdasDmsObjectDetail",
                DetailScreenRunner.servedRows("getDetailVehicleEvent").size());
        List<?> events = DetailScreenRunner.tableRows(detail);
        // Takes the last shown event as the one with a clip; onAction with "video" must start the
        // player with that event's video URL under "videoUrl".
        AdasDmsObjectDetailItem withClip = (AdasDmsObjectDetailItem) events.get(events.size() - 1);
        ((ui.report.table.AdasDmsObjectTable.AdasDmsListener) detail).onAction(withClip, "video");
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals("welratec.trakzee.main.livecamera.VideoPlayerActivity", player.getComponent().getClassName());
        assertEquals(withClip.getVideoUrl(), player.getStringExtra("videoUrl"));
    }

    /** The object events export to PDF with every served column, the Map and video ones included. */
    @Test
    public void adasDmsObjectEventsExportToPdf() throws Exception {
        Activity detail = openDetail(runner.open("3363", "getSummaryVehicleEvent"), "getDetailVehicleEvent",
                "welratec.trakzee.reports.adas.AdasDmsObjectDetail",
                DetailScreenRunner.servedRows("getDetailVehicleEvent").size());
        // generatePdf is private, so reflection finds it by its parameter types: two strings and
        // two ArrayLists.
        java.lang.reflect.Method generate = app.invoice.PdfReportExporter.class.getDeclaredMethod("generatePdf",
                String.class, String.class, java.util.ArrayList.class, java.util.ArrayList.class);
        generate.setAccessible(true);
        // The boolean result is the only check; the columns come from getAlTitleItem() and the
        // rows from the table the detail holds.
        assertTrue((Boolean) generate.invoke(new app.invoice.PdfReportExporter<AdasDmsObjectDetailItem>(detail), "ADAS", "today",
                AdasDmsObjectDetailItem.getAlTitleItem(), new java.util.ArrayList<>(DetailScreenRunner.tableRows(detail))));
    }

    /** In the table view, an object event's Map column (its pin, the served show_map column) opens the event's map. */
    @Test
    public void adasDmsObjectEventsMapColumnOpensTheEventsMap() throws Exception {
        // Overrides setUp's card view so the table draws its Map column's icon cells.
        app.map.MapSettings.factory.from(DetailScreenRunner.context()).setDefaultReportView(0); // table view
        Activity detail = openDetail(runner.open("3363", "getSummaryVehicleEvent"), "getDetailVehicleEvent",
                "welratec.trakzee.reports.adas.AdasDmsObjectDetail",
                DetailScreenRunner.servedRows("getDetailVehicleEvent").size());
        // firstShownIcon returns null when no shown android.R.id.icon view exists, so a missing
        // Map column fails here with a NullPointerException.
        firstShownIcon(detail).performClick();
        Activity map = startedFrom(detail, "welratec.trakzee.reports.adas.ADASDMSDetailActivity");
        assertEquals(((AdasDmsObjectDetailItem) DetailScreenRunner.tableRows(detail).get(0)).getLocation(), text(map, "tvLocation"));
    }

    /** The first shown table cell icon (the first row's pin). */
    private static android.view.View firstShownIcon(Activity detail) {
        // Views are popped from the front and children added at the back, so the search is
        // breadth-first and returns the shallowest shown icon, the first in child order at that
        // depth.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(List.of(detail.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            android.view.View v = views.pop();
            // isShown skips icons inside hidden rows or containers.
            if (v.getId() == android.R.id.icon && v.isShown()) return v;
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** The event summary loads once a date range is picked; a row opens its events, an event its map. */
    @Test
    @SuppressWarnings("unchecked")
    public void adasEventSummaryAfterADateRangeOpensEventsAndMap() throws Exception {
        // Screen 2831 first asks getADASEventFilterData; the summary is only requested once a date
        // range comes back.
        Fragment summary = runner.open("2831", "getADASEventFilterData");
        Activity host = summary.requireActivity();
        // The filter button starts the date screen for a result, which is then delivered through
        // the shadow with from 0, to now and datePosition 1.
        host.findViewById(host.getResources().getIdentifier("btnDateFilter", "id", host.getPackageName())).performClick();
        Intent dateDialog = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(dateDialog, Activity.RESULT_OK, new Intent().putExtra("from", 0L)
                .putExtra("to", System.currentTimeMillis()).putExtra("datePosition", 1));
        // Polls the main looper for up to 10 seconds until the summary was answered, then runs it
        // for another half second.
        runner.waitFor("getADASEventSummary");
        table.ReportTableAdapterUtil<ReportItem> adapter = null;
        // The adapter is read from the field named summaryAdapter; if there is no such field,
        // adapter stays null and getItems() fails.
        for (java.lang.reflect.Field f : summary.getClass().getDeclaredFields()) {
            if (f.getName().equals("summaryAdapter")) {
                f.setAccessible(true);
                adapter = (table.ReportTableAdapterUtil<ReportItem>) f.get(summary);
            }
        }
        assertEquals(DetailScreenRunner.servedData("getADASEventSummary").getAsJsonObject()
                .getAsJsonArray("adas_event_summary").size(), adapter.getItems().size());
        assertTrue(DetailScreenRunner.showsServed(host, "getADASEventSummary"));
        // onItemClick is a private field holding a two-argument Kotlin function; invoking it with
        // position 0 and the first item acts as a tap on the first row.
        java.lang.reflect.Field click = table.ReportTableAdapterUtil.class.getDeclaredField("onItemClick");
        click.setAccessible(true);
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) click.get(adapter)).invoke(0, adapter.getItem(0));
        Activity detail = runner.openStarted("getADASEventDetail");
        assertEquals("welratec.trakzee.reports.adas.ADASDetailActivity", detail.getClass().getName());
        assertEquals(DetailScreenRunner.servedData("getADASEventDetail").getAsJsonObject()
                .getAsJsonArray("adas_event_detail").size(), DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getADASEventDetail"));
        // The first detail event's onDetailClick must open ADASDetailMapActivity showing that
        // event's location.
        ADASDetailModel.AdasEventDetail event = (ADASDetailModel.AdasEventDetail) DetailScreenRunner.tableRows(detail).get(0);
        ((ui.report.table.AdasDetailTable.AdasDetailListener) detail).onDetailClick(event);
        Activity map = startedFrom(detail, "welratec.trakzee.reports.adas.ADASDetailMapActivity");
        assertEquals(event.getLocation(), text(map, "tvLocation"));
    }

    @Test
    public void alertDetailRowOpensItsMap() throws Exception {
        // Screen 2326: the first alert card row opens AlertDetailActivity with the
        // getTrakzeeAlertDataSecondLevel rows.
        Activity detail = openDetail(runner.open("2326", "getCardViewAlertData"), "getTrakzeeAlertDataSecondLevel",
                "welratec.trakzee.reports.alert.AlertDetailActivity",
                DetailScreenRunner.servedRows("getTrakzeeAlertDataSecondLevel").size());
        welratec.trakzee.models.AlertDetailCardItem alert =
                (welratec.trakzee.models.AlertDetailCardItem) DetailScreenRunner.tableRows(detail).get(0);
        ((ReportView<welratec.trakzee.models.AlertDetailCardItem>) (ReportView<?>) detail).onItemClick(alert);
        // The double cast through ReportView<?> above lets the item click be called with the
        // AlertDetailCardItem type.
        Activity map = startedFrom(detail, "welratec.trakzee.reports.alert.AlertDetailMapActivity");
        assertEquals(alert.getLocation(), text(map, "tvLocation"));
    }

    @Test
    public void driverRatingRowOpensItsDetailAndMap() throws Exception {
        // The row count comes from the "valmedor_details" array because this answer's "data" is an
        // object, not the list that servedRows expects.
        Activity detail = openDetail(runner.open("2811", "getValmeDorSummary"), "getValmeDorDetail",
                "welratec.trakzee.reports.valmedor.ValmeDorDetailActivity",
                DetailScreenRunner.servedData("getValmeDorDetail").getAsJsonObject()
                        .getAsJsonArray("valmedor_details").size());
        welratec.trakzee.models.ValmeDorDetailItem.ValmeDorDetail place =
                (welratec.trakzee.models.ValmeDorDetailItem.ValmeDorDetail) DetailScreenRunner.tableRows(detail).get(0);
        ((ui.report.table.ValmeDorDetailTable.Callback) detail).onMapClick(place);
        // Only the started class is checked here; no location text is compared on this map.
        startedFrom(detail, "welratec.trakzee.reports.valmedor.DriverDetailMapActivity");
    }

    /** In the table view, a driver rating detail's Map column (served for screen 2812) opens the place's map. */
    @Test
    public void driverRatingDetailsMapColumnOpensItsMap() throws Exception {
        app.map.MapSettings.factory.from(DetailScreenRunner.context()).setDefaultReportView(0); // table view
        // The expected row count is fixed at 2, so it follows the served detail data for this
        // screen.
        Activity detail = openDetail(runner.open("2811", "getValmeDorSummary"), "getValmeDorDetail",
                "welratec.trakzee.reports.valmedor.ValmeDorDetailActivity", 2);
        firstShownIcon(detail).performClick();
        startedFrom(detail, "welratec.trakzee.reports.valmedor.DriverDetailMapActivity");
    }

    @Test
    public void tireEventRowOpensItsEvents() throws Exception {
        // For tire events only the summary-to-detail step is checked; no map or clip follows.
        openDetail(runner.open("2671", "getVelraTroSummary"), "getVelraTroDetail",
                "welratec.trakzee.reports.velratro.VelraTroDetail",
                DetailScreenRunner.servedRows("getVelraTroDetail").size());
    }

    @Test
    public void driverRatingViolationsShowTheRowsViolations() throws Exception {
        Fragment summary = runner.open("2811", "getValmeDorSummary");
        welratec.trakzee.models.ValmeDorSummaryItem.ValmeDorSummary driver =
                (welratec.trakzee.models.ValmeDorSummaryItem.ValmeDorSummary) DetailScreenRunner.tableRows(summary).get(0);
        ((valmedor.summary.ValmeDorSummaryListener) summary).onViolationClick(driver);
        // null makes openStarted build the violations screen without waiting for any request.
        Activity violations = runner.openStarted(null);
        androidx.recyclerview.widget.RecyclerView list = violations.findViewById(com.rmadeindia.rvms.bike.R.id.rvViolations);
        // The list must show exactly the clicked row's violations; the fixed count of 2 below ties
        // the test to the served summary data.
        assertEquals(driver.getViolations().size(), list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemCount());
        // Checked against the summary's data file, since the violations shown come from the
        // summary row.
        assertTrue(DetailScreenRunner.showsServed(violations, "getValmeDorSummary"));
    }
}
