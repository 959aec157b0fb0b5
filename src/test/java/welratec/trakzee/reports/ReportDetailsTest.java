/*
 * Follows report screens from a summary row to their detail under Robolectric, with a fresh
 * DetailScreenRunner in each test. Most tests use assertDetailRows, which opens a screen id, taps
 * the first summary row through ReportView.onItemClick and checks three things: the started class,
 * the row count against the served rows, and that a served value is shown. openFirstRow does the
 * same without the checks, for details whose rows are not one per served entry. Other tests go one
 * step further into a map, checking that a value sits beside its caption. They also inspect the
 * toolbar, the adapter's columns and the extras of map intents.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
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

/**
 * A summary row of a report opens its detail screen (from the drawer's ReportActivity),
 * which loads that row's detail and shows the rows the server answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailsTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Opens the report, clicks its first summary row and checks the detail shows the served rows. */
    private Activity assertDetailRows(String screenId, String summaryMethod, String detailMethod, String detailClass)
            throws Exception {
        // Opens the screen and waits for summaryMethod, then hands the fragment to the overload
        // below.
        return assertDetailRows(runner.open(screenId, summaryMethod), detailMethod, detailClass);
    }

    @SuppressWarnings("unchecked")
    private Activity assertDetailRows(Fragment summary, String detailMethod, String detailClass) throws Exception {
        // rows.get(0) needs the summary answer to hold at least one row; an empty answer throws
        // IndexOutOfBoundsException before any detail opens.
        List<report.ReportItem> rows = (List<report.ReportItem>) DetailScreenRunner.tableRows(summary);
        ((ReportView<report.ReportItem>) summary).onItemClick(rows.get(0));
        // Takes the activity started by the click, with detailMethod as the call it makes.
        Activity detail = runner.openStarted(detailMethod);
        assertEquals(detailClass, detail.getClass().getName());
        // Holds only where the detail shows one row per served entry. The travel and trip tests
        // count their rows differently below.
        assertEquals(DetailScreenRunner.servedRows(detailMethod).size(), DetailScreenRunner.tableRows(detail).size());
        assertTrue("a served value of " + detailMethod + " shown", DetailScreenRunner.showsServed(detail, detailMethod));
        // Returned so callers can go on into the detail's map.
        return detail;
    }

    @Test
    public void stoppageRowOpensItsStops() throws Exception {
        assertDetailRows("1217", "getStopPageSummary", "getStopPageDetailSummary",
                "welratec.trakzee.reports.stoppage.StoppageDetailActivity");
    }

    @Test
    public void inactiveRowOpensItsInactivePeriods() throws Exception {
        // The osmdroid provider is set after the detail opens but before the click that starts the
        // map activity.
        Activity detail = assertDetailRows("1328", "getInactiveSummary", "getInactiveDetailData",
                "welratec.trakzee.reports.inactive.InactiveDetail");
        // A period's map (on osmdroid here) shows its duration beside its caption.
        app.map.MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        welratec.trakzee.models.InactiveDetailItem period =
                (welratec.trakzee.models.InactiveDetailItem) DetailScreenRunner.tableRows(detail).get(0);
        ((welratec.trakzee.reports.inactive.InactiveDetail) detail).onItemClick(period);
        Activity map = runner.openStarted(null);
        android.widget.TextView duration =
                ((welratec.trakzee.reports.inactive.InactiveMapActivity) map).getBinding().layoutDetail.tvDuration;
        // The shown duration must equal the period's own duration text exactly, with the duration
        // string as its caption.
        assertShownBesideCaption(map, duration, period.getIncativeDuration(), com.rmadeindia.rvms.bike.R.string.duration);
    }

    /** Waits for the map's value to arrive, then checks it is shown with its caption first in its row. */
    private static void assertShownBesideCaption(Activity map, android.widget.TextView value, String expected, int caption) throws Exception {
        // Loops until the view has any text or 10 seconds pass, settling pending work on each
        // pass. A still-empty value fails the equality below.
        for (long end = System.currentTimeMillis() + 10000; value.length() == 0 && System.currentTimeMillis() < end; ) {
            DetailScreenRunner.settle();
        }
        assertEquals(expected, value.getText().toString());
        assertTrue(value.isShown());
        // The caption must be the first child of the value's parent. Moving the value into another
        // container, or placing anything before the caption, fails this check.
        assertEquals(map.getString(caption),
                ((android.widget.TextView) ((android.view.ViewGroup) value.getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void inactiveCardsMapToggleShowsClosedAndOpen() throws Exception {
        // Set before the report opens, so the whole flow below runs with the card layout.
        app.map.MapSettings.factory.from(DetailScreenRunner.context()).setDefaultReportView(1); // the login's card view
        Activity detail = assertDetailRows("1328", "getInactiveSummary", "getInactiveDetailData",
                "welratec.trakzee.reports.inactive.InactiveDetail");
        app.map.MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        android.view.View toggle = detail.findViewById(com.rmadeindia.rvms.bike.R.id.mapToggle);
        // The toggle must be visible with a nonzero width both before and after the click. It is
        // looked up again after settling, so a replaced view is still found.
        assertTrue(toggle.isShown() && toggle.getWidth() > 0);
        toggle.performClick();
        DetailScreenRunner.settle();
        toggle = detail.findViewById(com.rmadeindia.rvms.bike.R.id.mapToggle);
        assertTrue(toggle.isShown() && toggle.getWidth() > 0);
    }

    @Test
    public void geofenceVisitMapShowsTheVisitBesideItsCaptions() throws Exception {
        Activity detail = assertDetailRows("2317", "getTrakzeeGeofenceSummaryData", "getTrakzeeGeofenceDetailSummaryData",
                "welratec.trakzee.reports.geofence.GeofenceReportDetailActivity");
        app.map.MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        welratec.trakzee.models.GeofenceReportDetailItem visit =
                (welratec.trakzee.models.GeofenceReportDetailItem) DetailScreenRunner.tableRows(detail).get(0);
        ((welratec.trakzee.reports.geofence.GeofenceReportDetailActivity) detail).onItemClick(visit);
        // Unlike the inactive map, this map is taken once its own getTrakzeeGeofenceDetailMapData
        // call is made.
        Activity map = runner.openStarted("getTrakzeeGeofenceDetailMapData");
        android.widget.TextView arrival =
                ((welratec.trakzee.reports.geofence.GeoFenceMapActivity) map).getBinding().tvArrivalLocation;
        assertShownBesideCaption(map, arrival, visit.getArrivalLocation(), com.rmadeindia.rvms.bike.R.string.arrival_location);
    }

    @Test
    public void ignitionRowOpensItsIgnitionEvents() throws Exception {
        assertDetailRows("1427", "getIgnitionDigitalPortSummaryReport", "getIgnitionDigitalPortDetailReport",
                "welratec.trakzee.reports.ignition.IgnitionDetailActivity");
    }

    @Test
    public void acRowOpensItsAcPeriods() throws Exception {
        assertDetailRows("1429", "getAcDigitalInputSummaryReport", "getACDigitalInputDetailReport",
                "welratec.trakzee.reports.ac.AcDetailActivity");
    }

    @Test
    public void acMisusedRowOpensItsMisuses() throws Exception {
        assertDetailRows("1361", "getAcMisusedSummaryReport", "getAcMisusedDetailReport",
                "welratec.trakzee.reports.acmisused.AcMisusedDetailActivity");
    }

    @Test
    public void analogRowOpensItsReadings() throws Exception {
        assertDetailRows("1397", "getAnalogDataSummaryReport", "getAnalogDataDetailReport",
                "welratec.trakzee.reports.analogdata.AnalogDataDetailActivity");
    }

    @Test
    public void lockUnlockRowOpensItsEvents() throws Exception {
        // The summary loads once vehicles are picked in its filter dialog.
        Fragment summary = runner.open("3232", "getReportVehicle");
        ((app.filter3.VehicleFilterDialog.SelectionListener) summary).onSelected("", "", "101");
        // The summary call is made only after onSelected, not when open returns. Once this wait
        // ends, the fragment passed on holds its rows.
        runner.waitFor("getElockUnlockSummary");
        assertDetailRows(summary, "getElockUnlockDetail", "welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity");
    }

    @Test
    public void violationRowOpensItsViolations() throws Exception {
        assertDetailRows("3230", "getElockViolationSummary", "getElockViolationDetail",
                "welratec.trakzee.reports.violation.ViolationDetailActivity");
    }

    /** A report's toolbar: its pinned action shows its word, and the title beside it shows whole. */
    @Test
    public void reportToolbarShowsWordsAndWholeTitle() throws Exception {
        // Opens 3230 only for its toolbar; the title and actions are read from the toolbar's
        // direct children.
        Activity report = runner.open("3230", "getElockViolationSummary").requireActivity();
        androidx.appcompat.widget.Toolbar toolbar = report.findViewById(com.rmadeindia.rvms.bike.R.id.toolbar);
        List<String> shown = new java.util.ArrayList<>();
        // Any TextView child must be the title with nothing ellipsized on its first line. TextView
        // children of the ActionMenuView are collected as the action words shown.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            android.view.View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                assertEquals("Violation Summary", ((android.widget.TextView) child).getText().toString());
                assertEquals(0, ((android.widget.TextView) child).getLayout().getEllipsisCount(0));
            }
            if (child instanceof androidx.appcompat.widget.ActionMenuView) {
                android.view.ViewGroup menu = (android.view.ViewGroup) child;
                for (int j = 0; j < menu.getChildCount(); j++) {
                    if (menu.getChildAt(j) instanceof android.widget.TextView)
                        shown.add(((android.widget.TextView) menu.getChildAt(j)).getText().toString());
                }
            }
        }
        // The menu's text children must hold exactly one word, Download. A second worded action
        // would add to this list.
        assertEquals(List.of("Download"), shown);
    }

    @Test
    public void addressVisitRowOpensItsVisits() throws Exception {
        assertDetailRows("2316", "getTrakzeePOISummaryData", "getTrakzeePOIDetailSummaryData",
                "welratec.trakzee.reports.poisummary.PoiDetailActivity");
    }

    @Test
    public void fuelEconomyRowOpensItsDays() throws Exception {
        assertDetailRows("3036", "getFuelEconomySummary", "getFuelEconomyDetail",
                "welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity");
    }

    /**
     * Same click path as assertDetailRows but without its checks, for details whose row count is
     * not the served list's size.
     */
    @SuppressWarnings("unchecked")
    private Activity openFirstRow(String screenId, String summaryMethod, String detailMethod) throws Exception {
        Fragment summary = runner.open(screenId, summaryMethod);
        List<report.ReportItem> rows = (List<report.ReportItem>) DetailScreenRunner.tableRows(summary);
        ((ReportView<report.ReportItem>) summary).onItemClick(rows.get(0));
        return runner.openStarted(detailMethod);
    }

    @Test
    public void travelRowOpensItsDays() throws Exception {
        Activity detail = openFirstRow("1228", "getTravelSummary", "getTravelDetailSummary");
        assertEquals("welratec.trakzee.reports.travelsummary.TravelDetailActivity", detail.getClass().getName());
        // Travel detail rows are counted from the report_data array inside the answer rather than
        // from servedRows.
        assertEquals(DetailScreenRunner.servedData("getTravelDetailSummary").getAsJsonObject()
                .getAsJsonArray("report_data").size(), DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getTravelDetailSummary"));
    }

    /** The trips of every day in the answer become one list, numbered on across the days. */
    @Test
    public void tripRowOpensTheTripsOfAllDaysNumberedOn() throws Exception {
        Activity detail = openFirstRow("1374", "getTripSummary", "getTripDetail");
        assertEquals("welratec.trakzee.reports.tripsummary.TripDetailActivity", detail.getClass().getName());
        // Sums trip_data sizes across all served days; for example, days with 2 and 3 trips give 5
        // rows.
        int trips = 0;
        for (com.google.gson.JsonElement day : DetailScreenRunner.servedRows("getTripDetail")) {
            trips += day.getAsJsonObject().getAsJsonArray("trip_data").size();
        }
        List<?> rows = DetailScreenRunner.tableRows(detail);
        assertEquals(trips, rows.size());
        // The last row's trip number must equal the total, so numbering runs on across days. In
        // the example above, the last trip is 5, not the 3 a per-day count would give.
        assertEquals(trips, ((welratec.trakzee.models.TripListItem.TripData) rows.get(trips - 1)).getTripNo());
        assertTrue(DetailScreenRunner.showsServed(detail, "getTripDetail"));
    }

    @Test
    public void temperatureRowOpensItsDays() throws Exception {
        // Started directly with the first served getMobileBrareRia row as its "brareRiaData"
        // extra; no summary is opened.
        Activity detail = runner.startDetail("welratec.trakzee.reports.temperature.TemperatureDetailActivity",
                "brareRiaData", new com.google.gson.Gson().fromJson(DetailScreenRunner.servedRows("getMobileBrareRia").get(0),
                        welratec.trakzee.models.MasterBrareRiaItem.class), "getMobileTemperatureDetail");
        assertEquals(DetailScreenRunner.servedRows("getMobileTemperatureDetail").size(),
                DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getMobileTemperatureDetail"));
    }

    /** The detail asks for its own screen's columns (3037), not the summary's (3036). */
    @Test
    public void fuelEconomyDetailShowsItsOwnColumns() throws Exception {
        Activity detail = openFirstRow("3036", "getFuelEconomySummary", "getFuelEconomyDetail");
        // Fields are searched on BaseReportDetailActivity rather than the concrete class, because
        // getDeclaredFields does not return inherited fields. If none matches, adapter stays null.
        table.ReportTableAdapterUtil<?> adapter = null;
        for (java.lang.reflect.Field f : app.reports.BaseReportDetailActivity.class.getDeclaredFields()) {
            if (table.ReportTableAdapterUtil.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                adapter = (table.ReportTableAdapterUtil<?>) f.get(detail);
            }
        }
        // The title count must equal the header array served under getReportCustomization.3037.
        assertEquals(DetailScreenRunner.servedData("getReportCustomization.3037").getAsJsonObject()
                .getAsJsonArray("header").size(), adapter.getTitles().size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getReportCustomization.3037"));
    }

    /** A row's path icon opens the AC map over that row's own start and reach times. */
    @Test
    public void acRowPathOpensTheMapOverTheRowsTimes() throws Exception {
        // The expected times come from the same first served detail row that is passed to
        // onPathClick.
        welratec.trakzee.models.AcDetailItem row = new com.google.gson.Gson().fromJson(
                DetailScreenRunner.servedRows("getACDigitalInputDetailReport").get(0), welratec.trakzee.models.AcDetailItem.class);
        Activity detail = runner.startDetail("welratec.trakzee.reports.ac.AcDetailActivity", "acSummaryData",
                new com.google.gson.Gson().fromJson(DetailScreenRunner.servedRows("getAcDigitalInputSummaryReport").get(0),
                        welratec.trakzee.models.AcSummaryItem.class), "getACDigitalInputDetailReport");
        ((ui.report.table.AcDetailTable.AcDetailListener) detail).onPathClick(row);
        // Read from this activity's shadow; getNextStartedActivity removes the intent from the
        // queue.
        android.content.Intent map = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("welratec.trakzee.reports.ac.AcDetailMapActivity", map.getComponent().getClassName());
        // 0 is only the default returned when an extra is missing, so a missing from or to fails
        // unless the row's own millis are 0.
        assertEquals(row.getStartMillis(), map.getLongExtra("from", 0));
        assertEquals(row.getReachMillis(), map.getLongExtra("to", 0));
    }

    /** A row's path icon opens the AC map of the summary row's vehicle. */
    @Test
    public void acRowOpensTheMapOfItsVehicle() throws Exception {
        welratec.trakzee.models.AcSummaryItem summary = new com.google.gson.Gson().fromJson(
                DetailScreenRunner.servedRows("getAcDigitalInputSummaryReport").get(0), welratec.trakzee.models.AcSummaryItem.class);
        Activity detail = runner.startDetail("welratec.trakzee.reports.ac.AcDetailActivity", "acSummaryData",
                summary, "getACDigitalInputDetailReport");
        ((ui.report.table.AcDetailTable.AcDetailListener) detail).onPathClick(new com.google.gson.Gson().fromJson(
                DetailScreenRunner.servedRows("getACDigitalInputDetailReport").get(0), welratec.trakzee.models.AcDetailItem.class));
        android.content.Intent map = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        // The vehicleId must come from the summary row passed as acSummaryData, not from the
        // detail row clicked.
        assertEquals(summary.getVehicleId(), map.getIntExtra("vehicleId", 0));
    }
}
