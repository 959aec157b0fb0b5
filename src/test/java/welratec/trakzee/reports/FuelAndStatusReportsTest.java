/*
 * Robolectric tests that follow fuel and object status reports from their summary into detail,
 * chart and map activities. Most tests open a summary through the runner, click its first row with
 * clickRow, take the started activity from openStarted, and compare its rows with the data served
 * for the method it asked. The map tests choose the OSM provider in MapSettings before a map
 * opens. Object status is also checked as the start-up screen of the bottom navigation shell, and
 * as a map activity opened directly with a served row.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import app.map.MapSettings;
import app.reports.ReportView;
import report.ReportItem;

/**
 * The fuel and object status reports, each opened as the user reaches it and showing
 * the rows the server answered.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelAndStatusReportsTest {

    /**
     * Made new for each test and stopped after it.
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
     * Unchecked casts: the summary is treated as a ReportView of ReportItem and given its first
     * table row, as a tap would; an empty table throws IndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    private static void clickRow(Fragment summary) throws Exception {
        List<ReportItem> rows = (List<ReportItem>) DetailScreenRunner.tableRows(summary);
        ((ReportView<ReportItem>) summary).onItemClick(rows.get(0));
    }

    /** Fuel fill/drain (2903): a summary row opens its detail table; its chart item opens the fuel graph, with ignition bars. */
    @Test
    public void fillDrainRowOpensDetailAndItsGraph() throws Exception {
        Fragment summary = runner.open("2903", "getFillDrain");
        clickRow(summary);
        Activity detail = runner.openStarted("getFillDrainDetail");
        // The served detail is an object whose rows sit in report_data.
        assertEquals(DetailScreenRunner.servedData("getFillDrainDetail").getAsJsonObject()
                .getAsJsonArray("report_data").size(), DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getFillDrainDetail"));
        // The chart menu item starts the graph, which must ask getFuelLevelChartData.
        detail.onOptionsItemSelected(new RoboMenuItem(com.rmadeindia.rvms.bike.R.id.menu_chart));
        Activity graph = runner.openStarted("getFuelLevelChartData");
        assertEquals("welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity", graph.getClass().getName());
        com.github.mikephil.charting.charts.CombinedChart chart =
                graph.findViewById(com.rmadeindia.rvms.bike.R.id.lineChartFuelDrain);
        assertTrue(chart.getData() != null && chart.getData().getEntryCount() > 0);
        // Settling lets the chart lay out before its visible rect is checked.
        DetailScreenRunner.settle();
        // The chart must be on screen, and its first line data set holds one entry per element of
        // fuel_data in the first fuel_info item served.
        assertTrue(chart.getGlobalVisibleRect(new android.graphics.Rect()) && chart.getLineData().getDataSetByIndex(0).getEntryCount()
                == DetailScreenRunner.servedData("getFuelLevelChartData").getAsJsonObject().getAsJsonArray("fuel_info")
                        .get(0).getAsJsonObject().getAsJsonArray("fuel_data").size());
        // Ignition ticked: its bars are drawn beside the fuel line, in the ignition colour.
        graph.findViewById(com.rmadeindia.rvms.bike.R.id.chkIgnition).performClick();
        // A Canvas subclass records the paint colour of every drawRect call while the chart draws
        // itself onto it; the ignition colour must be among them.
        List<Integer> colours = new java.util.ArrayList<>();
        chart.draw(new android.graphics.Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
                colours.add(paint.getColor());
            }
        });
        assertTrue(colours.contains(graph.getColor(com.rmadeindia.rvms.bike.R.color.colorIgnition)));
    }

    /** Fuel abnormal (3459): a summary row opens its detail with the served rows. */
    @Test
    public void fuelAbnormalRowOpensItsDetail() throws Exception {
        Fragment summary = runner.open("3459", "getFuelAbnormalSummary");
        clickRow(summary);
        Activity detail = runner.openStarted("getFuelAbnormalDetail");
        assertEquals("welratec.trakzee.reports.fuelabnormal.FuelAbnormalDetailActivity", detail.getClass().getName());
        assertEquals(DetailScreenRunner.servedRows("getFuelAbnormalDetail").size(),
                DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getFuelAbnormalDetail"));
    }

    /** Fuel trip cost (3287): a summary row opens the day-wise trips as one numbered list; a trip opens its map. */
    @Test
    @SuppressWarnings("unchecked")
    public void fuelTripRowOpensItsTripsAndATripItsMap() throws Exception {
        Fragment summary = runner.open("3287", "getFuelTripSummary");
        clickRow(summary);
        Activity detail = runner.openStarted("getFuelTripDetail");
        List<welratec.trakzee.models.FuelTripListItem.TripData> trips =
                (List<welratec.trakzee.models.FuelTripListItem.TripData>) DetailScreenRunner.tableRows(detail);
        // The detail flattens the served days into one list: each day's trip_data entries are
        // summed, so days with 3 and 2 trips give 5 rows.
        int served = 0;
        for (com.google.gson.JsonElement day : DetailScreenRunner.servedRows("getFuelTripDetail")) {
            served += day.getAsJsonObject().getAsJsonArray("trip_data").size();
        }
        assertEquals(served, trips.size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getFuelTripDetail"));
        // The last row's trip number must equal the total, "5" in that example, so numbering runs
        // on across days rather than restarting each day.
        assertEquals(String.valueOf(served), trips.get(served - 1).getTripNo());
        // The provider is chosen before the trip is clicked, so the map activity opens with OSM.
        MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        ((ReportView<welratec.trakzee.models.FuelTripListItem.TripData>) detail).onItemClick(trips.get(0));
        // The map activity must ask getPlayBackDataFlion before it is returned.
        Activity map = runner.openStarted("getPlayBackDataFlion");
        assertEquals("welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailMapActivity", map.getClass().getName());
    }

    /** Alternator voltage (2680) from the drawer lists the served objects; a row opens its voltage detail. */
    @Test
    @SuppressWarnings("unchecked")
    public void alternatorVoltageRowOpensItsDetail() throws Exception {
        Fragment summary = runner.open("2680", "getEngineBrareRiaReport");
        List<ReportItem> rows = (List<ReportItem>) DetailScreenRunner.tableRows(summary);
        // The served-data key here carries the screen id after the method name.
        assertEquals(DetailScreenRunner.servedData("getEngineBrareRiaReport.2680").getAsJsonArray().size(), rows.size());
        assertTrue(DetailScreenRunner.showsServed(summary.requireActivity(), "getEngineBrareRiaReport.2680"));
        // This summary's row clicks go through the adapter's onItemClick field, a Kotlin
        // Function2. Reflection reads the fragment's adapter field and that field, then invokes it
        // with 0 and the first row.
        java.lang.reflect.Field click = table.ReportTableAdapterUtil.class.getDeclaredField("onItemClick");
        click.setAccessible(true);
        java.lang.reflect.Field field = summary.getClass().getDeclaredField("adapter");
        field.setAccessible(true);
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) click.get(field.get(summary))).invoke(0, rows.get(0));
        Activity detail = runner.openStarted("getEngineTemperatureDetailReport");
        assertEquals("welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity", detail.getClass().getName());
        // The detail is checked against the data kept under its own suffixed key.
        assertTrue(DetailScreenRunner.showsServed(detail, "getEngineTemperatureDetailReport.2681"));
    }

    /** Object status (2347) as the start-up screen of the main shell shows the served vehicles. */
    @Test
    public void objectStatusStartUpScreenShowsServedVehicles() throws Exception {
        // The start-up position is stored before the shell is built, so the shell opens the screen
        // with id 2347 at start-up.
        MapSettings.factory.from(DetailScreenRunner.context()).setStartUpPosition("2347");
        FragmentActivity shell = (FragmentActivity) Robolectric.buildActivity(
                Class.forName("welratec.trakzee.main.BottomNavigationActivity").asSubclass(Activity.class)).setup().get();
        // The shell's start-up screen must ask getDashboardData before the fragment is looked up.
        runner.waitFor("getDashboardData");
        // The status fragment may sit inside another fragment, so the search walks child managers
        // too.
        Fragment status = find(shell.getSupportFragmentManager());
        assertEquals(DetailScreenRunner.servedRows("getDashboardData").size(), DetailScreenRunner.tableRows(status).size());
        assertTrue(DetailScreenRunner.showsServed(shell, "getDashboardData"));
    }

    /** The object status map, as a table row's location opens it (the row under "dataItem"), shows the row's location. */
    @Test
    public void objectStatusLocationOpensItsMap() throws Exception {
        MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
        // The first served dashboard row is parsed with Gson and put under "dataItem", the extra
        // the map activity reads.
        welratec.trakzee.models.DashboardDetailItem row = new com.google.gson.Gson().fromJson(
                DetailScreenRunner.servedRows("getDashboardData").get(0), welratec.trakzee.models.DashboardDetailItem.class);
        Activity map = Robolectric.buildActivity(welratec.trakzee.reports.objectstatus.ObjectStatusMapActivity.class,
                new Intent(DetailScreenRunner.context(), welratec.trakzee.reports.objectstatus.ObjectStatusMapActivity.class)
                        .putExtra("dataItem", row)).setup().get();
        // Runs the posted main-thread work so the detail panel is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView location = map.findViewById(com.rmadeindia.rvms.bike.R.id.layoutDetail)
                .findViewById(com.rmadeindia.rvms.bike.R.id.tvLocation);
        // The location text must match the row's exactly and be visible.
        assertEquals(row.getLocation(), location.getText().toString());
        assertTrue(location.isShown());
    }

    /**
     * Depth-first walk over the manager's fragments and each one's children, matched by exact
     * class name; returns the first match or null when there is none.
     */
    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getClass().getName().equals("welratec.trakzee.reports.objectstatus.ObjectStatus")) return fragment;
            Fragment child = find(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }
}
