/*
 * Drives three report detail screens under Robolectric through a DetailScreenRunner that is made
 * fresh before each test and stopped after it. A screen is started with a row parsed by Gson,
 * either from a served summary row or from inline JSON, and its table is then checked against what
 * was served for the named call. The adapter field and its onItemClick callback are reached by
 * reflection, so renaming or retyping them breaks these tests only at run time.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function2;
import table.ReportTableAdapterUtil;

/**
 * More report screens: each is opened as the program opens it and shows the rows
 * the server answered.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreReportsTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** A temperature detail row (a day) opens that day's readings. */
    @Test
    @SuppressWarnings("unchecked")
    public void temperatureDayOpensItsReadings() throws Exception {
        // Starts the detail directly, without clicking through a summary, using the first served
        // getMobileBrareRia row parsed into the model the screen reads under the "brareRiaData"
        // extra.
        Activity detail = runner.startDetail("welratec.trakzee.reports.temperature.TemperatureDetailActivity",
                "brareRiaData", new Gson().fromJson(DetailScreenRunner.servedRows("getMobileBrareRia").get(0),
                        welratec.trakzee.models.MasterBrareRiaItem.class), "getMobileTemperatureDetail");
        ReportTableAdapterUtil<report.ReportItem> table = null;
        // Only the concrete class's own declared fields are scanned. If several fields match, the
        // last one wins; if none matches, table stays null and the click below throws a
        // NullPointerException.
        for (Field f : detail.getClass().getDeclaredFields()) {
            if (ReportTableAdapterUtil.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                table = (ReportTableAdapterUtil<report.ReportItem>) f.get(detail);
            }
        }
        // onItemClick is a Kotlin two-argument function taking (position, item). Invoking it with
        // 0 and the first item acts as a tap on the first row without laying out any views.
        Field click = ReportTableAdapterUtil.class.getDeclaredField("onItemClick");
        click.setAccessible(true);
        ((Function2<Object, Object, ?>) click.get(table)).invoke(0, table.getItem(0));
        Activity day = runner.openStarted("getMobileTemperatureDetailSummary");
        assertEquals("welratec.trakzee.reports.temperature.TemperatureDetailSummaryActivity", day.getClass().getName());
        assertEquals(DetailScreenRunner.servedRows("getMobileTemperatureDetailSummary").size(),
                DetailScreenRunner.tableRows(day).size());
        assertTrue(DetailScreenRunner.showsServed(day, "getMobileTemperatureDetailSummary"));
    }

    /** The e-lock status report (3229) from the drawer shows the served locks; a row opens its map. */
    @Test
    @SuppressWarnings("unchecked")
    public void elockStatusShowsServedLocks() throws Exception {
        // Opens screen 3229 as the drawer does and waits for getElockStatusSummary. The fragment
        // is then cast to ReportView so its row click can be driven directly.
        Fragment summary = runner.open("3229", "getElockStatusSummary");
        assertEquals("app.report.elock.ElockStatusSummaryFragment", summary.getClass().getName());
        java.util.List<report.ReportItem> rows = (java.util.List<report.ReportItem>) DetailScreenRunner.tableRows(summary);
        assertEquals(DetailScreenRunner.servedRows("getElockStatusSummary").size(), rows.size());
        assertTrue(DetailScreenRunner.showsServed(summary.requireActivity(), "getElockStatusSummary"));
        ((app.reports.ReportView<report.ReportItem>) summary).onItemClick(rows.get(0));
        // The intent is read from the application's shadow, so it is found whichever context
        // started it. getNextStartedActivity also removes it from the queue.
        android.content.Intent map = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals("welratec.trakzee.reports.elockstatus.ElockStatusMapActivity", map.getComponent().getClassName());
        assertEquals(((welratec.trakzee.models.ElockStatusItem) rows.get(0)).getLocation(),
                ((welratec.trakzee.models.ElockStatusItem) map.getSerializableExtra("elockStatusItem")).getLocation());
    }

    /** The alternator voltage detail (its summary, 2680, is not in the build) shows the served readings. */
    @Test
    public void alternatorVoltageDetailShowsServedReadings() throws Exception {
        // The served answer checked below is keyed with the same 2681 as this row's
        // redirect_screen_id.
        welratec.trakzee.models.AlternatorVoltageSummaryModel row = new Gson().fromJson(
                "{\"vehicle_id\":1,\"object_number\":\"MH12AB1234\",\"redirect_screen_id\":\"2681\"}",
                welratec.trakzee.models.AlternatorVoltageSummaryModel.class);
        Activity detail = runner.startDetail("welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity",
                "EngineTemperatureDetailData", row, "getEngineTemperatureDetailReport");
        // Rows come from the report_graph_data array inside the answer, so that array's size is
        // the expected row count.
        assertEquals(DetailScreenRunner.servedData("getEngineTemperatureDetailReport.2681").getAsJsonObject()
                .getAsJsonArray("report_graph_data").size(), DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getEngineTemperatureDetailReport.2681"));
    }

    /** Restored after the process was gone (its static graph list empty), the detail files the restored graph tabs. */
    @Test
    public void alternatorVoltageDetailSurvivesARestoreWithoutItsGraphList() throws Exception {
        welratec.trakzee.models.AlternatorVoltageSummaryModel row = new Gson().fromJson(
                "{\"vehicle_id\":1,\"object_number\":\"MH12AB1234\",\"redirect_screen_id\":\"2681\"}",
                welratec.trakzee.models.AlternatorVoltageSummaryModel.class);
        // The intent carries the extras the detail reads: the row, a range from epoch 0 to now,
        // and datePosition 1.
        android.content.Intent intent = new android.content.Intent(DetailScreenRunner.context(),
                welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity.class)
                .putExtra("EngineTemperatureDetailData", row).putExtra("from", 0L)
                .putExtra("to", System.currentTimeMillis()).putExtra("datePosition", 1);
        // setup() takes the activity through create, start and resume. The waitFor below lets the
        // first load finish before the static graph list is touched.
        org.robolectric.android.controller.ActivityController<welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity>
                controller = org.robolectric.Robolectric.buildActivity(
                        welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity.class, intent).setup();
        runner.waitFor("getEngineTemperatureDetailReport");
        // Emptying the companion's static list and the recorded calls mimics a process death while
        // the saved state still holds the tabs. Only the reload after recreate is awaited.
        welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity.Companion.getFragments().clear();
        runner.calls.clear();
        controller.recreate(); // the manager restores the graph tabs without asking getItem
        runner.waitFor("getEngineTemperatureDetailReport");
        // Exactly two entries must be back in the list. A count of 0 would mean the restored tabs
        // were never filed.
        assertEquals(2, welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity.Companion.getFragments().size());
    }
}
