/*
 * Checks that a report summary row opens the matching detail screen and that the detail screen
 * loads and shows the rows served for it. Two tests start from the summary: openFirstRow opens the
 * summary fragment through the runner, clicks its first table row and returns the activity that
 * click started. The other tests build the detail activity directly with startDetail. They pass
 * the first served summary row, parsed by Gson into its model class, as the extra the screen
 * reads, plus a date range, then wait for the screen's load method. Each test gets a new runner in
 * setUp, and tearDown stops it.
 */
package app.report;

import welratec.trakzee.reports.DetailScreenRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.reports.ReportView;

/** A report summary row opens its detail screen, which loads and shows that row's detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * A new instance is made for every test, and every helper here goes through it, so it must not
     * be reused across tests.
     */
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * The unchecked warning comes from casting the row list and the fragment to generic types that
     * cannot be checked at run time.
     */
    @SuppressWarnings("unchecked")
    private Activity openFirstRow(String screenId, String summaryMethod, String detailMethod) throws Exception {
        Fragment summary = runner.open(screenId, summaryMethod);
        // rows.get(0) needs at least one served summary row; an empty table throws
        // IndexOutOfBoundsException before any click happens.
        List<report.ReportItem> rows = (List<report.ReportItem>) DetailScreenRunner.tableRows(summary);
        ((ReportView<report.ReportItem>) summary).onItemClick(rows.get(0));
        // The detail activity is found by the method it is expected to ask, so detailMethod must
        // be that screen's load call.
        return runner.openStarted(detailMethod);
    }

    @Test
    public void digitalPortRowOpensItsEvents() throws Exception {
        // The detail table has one row per event, not one per served item.
        Activity detail = openFirstRow("1285", "getDigitalPortSummary", "getDigitalPortDetail");
        assertEquals("welratec.trakzee.reports.digitalport.DigitalPortDetailActivity", detail.getClass().getName());
        List<?> rows = DetailScreenRunner.tableRows(detail);
        // The expected count is the sum of every served item's "events" array lengths: items with
        // 3 and 2 events give 5 table rows.
        int events = 0;
        for (com.google.gson.JsonElement item : DetailScreenRunner.servedRows("getDigitalPortDetail")) {
            events += item.getAsJsonObject().getAsJsonArray("events").size();
        }
        assertEquals(events, rows.size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getDigitalPortDetail"));
    }

    @Test
    public void vehicleTireRowOpensItsTireEvents() throws Exception {
        // The tire summary row's detail screen loads through getObjectVelraTroSummaryReport, the
        // same method whose first row feeds the next two-level tests.
        Activity detail = openFirstRow("2927", "getObjectTireReport", "getObjectVelraTroSummaryReport");
        assertEquals("welratec.trakzee.reports.vehicletireallocation.TireEvents", detail.getClass().getName());
        assertEquals(1, DetailScreenRunner.tableRows(detail).size()); // the served rows of the row's vehicle (101)
        assertTrue(DetailScreenRunner.showsServed(detail, "getObjectVelraTroSummaryReport"));
    }

    private Activity startDetail(String className, String extraKey, java.io.Serializable item, String method)
            throws Exception {
        // The range from 0 to the current time spans every served timestamp before now, so no
        // served row is dropped by date; the screen reads item under extraKey.
        android.content.Intent intent = new android.content.Intent().setClassName(DetailScreenRunner.context(), className)
                .putExtra(extraKey, item).putExtra("from", 0L).putExtra("to", System.currentTimeMillis())
                .putExtra("datePosition", 1);
        // setup() drives the activity through create, start and resume, which starts its request;
        // waitFor then blocks until that method is answered.
        Activity activity = org.robolectric.Robolectric.buildActivity(
                Class.forName(className).asSubclass(Activity.class), intent).setup().get();
        runner.waitFor(method);
        return activity;
    }

    /**
     * Turns the first row served for method into the model class the detail screen expects as its
     * Serializable extra; with nothing served, get(0) throws.
     */
    private static <T> T firstServed(String method, Class<T> model) throws Exception {
        return new com.google.gson.Gson().fromJson(DetailScreenRunner.servedRows(method).get(0), model);
    }

    /** The served rows show, and the date button the screen never wires is hidden. */
    private static void assertShownWithoutDateButton(Activity detail, String method) throws Exception {
        assertTrue(DetailScreenRunner.showsServed(detail, method));
        // isShown is false when the view or any ancestor is not visible, so the button counts as
        // hidden at any level.
        assertFalse(detail.findViewById(com.rmadeindia.rvms.bike.R.id.btnDateFilter).isShown());
    }

    @Test
    public void tireEventRowOpensItsEventList() throws Exception {
        Activity list = startDetail("welratec.trakzee.reports.vehicletireallocation.VelraTro", "dataItem",
                firstServed("getObjectVelraTroSummaryReport", welratec.trakzee.models.TireEventsModel.class),
                "getObjectVelraTroReport");
        assertEquals(DetailScreenRunner.servedRows("getObjectVelraTroReport").size(),
                DetailScreenRunner.tableRows(list).size());
        assertShownWithoutDateButton(list, "getObjectVelraTroReport");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tireEventDateHeaderSortsTheEventsByTime() throws Exception {
        // The event list is loaded from the first tire event summary row, as in the previous test.
        Activity list = startDetail("welratec.trakzee.reports.vehicletireallocation.VelraTro", "dataItem",
                firstServed("getObjectVelraTroSummaryReport", welratec.trakzee.models.TireEventsModel.class),
                "getObjectVelraTroReport");
        welratec.trakzee.models.EventModel november = new welratec.trakzee.models.EventModel();
        november.setEventDate("20-11-2026 08:00:00"); // before the served December events, after them as text
        ((List<welratec.trakzee.models.EventModel>) DetailScreenRunner.tableRows(list)).add(november);
        java.util.ArrayList<android.view.View> header = new java.util.ArrayList<>();
        // The header is found by its localized label rather than by an id; the click is then sent
        // to the label's parent view.
        list.getWindow().getDecorView().findViewsWithText(header,
                list.getString(com.rmadeindia.rvms.bike.R.string.event_date), android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) header.get(0).getParent()).performClick();
        // After one click on the header, the added event must be first, so the sort must order by
        // parsed time, ascending.
        assertEquals(november, DetailScreenRunner.tableRows(list).get(0));
    }

    @Test
    public void fuelEventRowOpensItsDetail() throws Exception {
        Activity detail = startDetail("welratec.trakzee.reports.fuelevent.FuelEventDetail", "fuelEventSummaryData",
                firstServed("getFuelEventSummaryReport", welratec.trakzee.models.FuelEventSummaryItem.class),
                "getFuelEventDetailReport");
        assertEquals(DetailScreenRunner.servedRows("getFuelEventDetailReport").size(),
                DetailScreenRunner.tableRows(detail).size());
        assertShownWithoutDateButton(detail, "getFuelEventDetailReport");
    }

    @Test
    public void fuelFillDrainRowOpensItsEvents() throws Exception {
        Activity detail = startDetail("welratec.trakzee.reports.fuelfilldrain.FuelFillDrainDetailActivity",
                "FuelFillDrainSummaryData",
                firstServed("getFillDrain", welratec.trakzee.models.FuelFillDrainSummaryItem.class), "getFillDrainDetail");
        // settle lets pending main-thread work run so the rows are bound before the text search.
        DetailScreenRunner.settle();
        java.util.ArrayList<android.view.View> shown = new java.util.ArrayList<>();
        // findViewsWithText collects every view whose text contains "Drain", so one match means
        // exactly one such cell is shown.
        detail.getWindow().getDecorView().findViewsWithText(shown, "Drain", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size()); // the served event type column (2904's headers)
        assertShownWithoutDateButton(detail, "getFillDrainDetail");
    }

    @Test
    public void fuelFillDrainShowsLoadingWhileItsEventsAreAsked() throws Exception {
        // The delay is set before the screen starts, so the served answers come late and the check
        // below runs while the events are still being asked.
        runner.delayMillis = 3000;
        // Only getReportCustomization is awaited, so the test continues while the later answers
        // are still held back.
        startDetail("welratec.trakzee.reports.fuelfilldrain.FuelFillDrainDetailActivity", "FuelFillDrainSummaryData",
                firstServed("getFillDrain", welratec.trakzee.models.FuelFillDrainSummaryItem.class), "getReportCustomization");
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The null check makes a missing dialog fail with this message instead of a
        // NullPointerException.
        assertTrue("loading shown while the events are asked", loading != null && loading.isShowing());
    }

    @Test
    public void fuelUsageRowOpensItsDetail() throws Exception {
        Activity detail = startDetail("welratec.trakzee.reports.fuelusage.FuelUsageDetail", "FuelUsageSummaryData",
                firstServed("getFuelUsageSummaryReport", welratec.trakzee.models.FuelUsageSummaryItem.class),
                "getFuelUsageDetailReport");
        assertEquals(DetailScreenRunner.servedRows("getFuelUsageDetailReport").size(),
                DetailScreenRunner.tableRows(detail).size());
        // The map provider is set before the click so the trip screen opens with that provider.
        assertTrue(DetailScreenRunner.showsServed(detail, "getFuelUsageDetailReport"));
        // a trip's map (on osmdroid here) opens with the trip's start shown in its sheet
        app.map.MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        // The first detail row is the trip passed to onDetailClick, the same handler a row tap
        // reaches.
        welratec.trakzee.models.FuelUsageDetailItem trip =
                (welratec.trakzee.models.FuelUsageDetailItem) DetailScreenRunner.tableRows(detail).get(0);
        ((welratec.trakzee.reports.fuelusage.FuelUsageDetail) detail).onDetailClick(trip);
        // The trip screen is found by its playback request, getPlayBackDataFlion; its
        // start-location view is then read.
        android.widget.TextView start = runner.openStarted("getPlayBackDataFlion").findViewById(com.rmadeindia.rvms.bike.R.id.tvStartLocation);
        // The shown text is the failure message, so a wrong location is printed when the check
        // fails.
        assertTrue(start.getText().toString(), start.isShown() && start.getText().toString().contains(trip.getStartLocation()));
    }
}
