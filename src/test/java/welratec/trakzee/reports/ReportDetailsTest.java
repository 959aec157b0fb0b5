package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;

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
 * A summary row of an issue 6/7 report opens its detail screen (from the drawer's ReportActivity),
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
        return assertDetailRows(runner.open(screenId, summaryMethod), detailMethod, detailClass);
    }

    @SuppressWarnings("unchecked")
    private Activity assertDetailRows(Fragment summary, String detailMethod, String detailClass) throws Exception {
        List<report.ReportItem> rows = (List<report.ReportItem>) DetailScreenRunner.tableRows(summary);
        ((ReportView<report.ReportItem>) summary).onItemClick(rows.get(0));
        Activity detail = runner.openStarted(detailMethod);
        assertEquals(detailClass, detail.getClass().getName());
        assertEquals(DetailScreenRunner.servedRows(detailMethod).size(), DetailScreenRunner.tableRows(detail).size());
        return detail;
    }

    @Test
    public void stoppageRowOpensItsStops() throws Exception {
        assertDetailRows("1217", "getStopPageSummary", "getStopPageDetailSummary",
                "welratec.trakzee.reports.stoppage.StoppageDetailActivity");
    }

    @Test
    public void inactiveRowOpensItsInactivePeriods() throws Exception {
        assertDetailRows("1328", "getInactiveSummary", "getInactiveDetailData",
                "welratec.trakzee.reports.inactive.InactiveDetail");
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
        runner.waitFor("getElockUnlockSummary");
        assertDetailRows(summary, "getElockUnlockDetail", "welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity");
    }

    @Test
    public void violationRowOpensItsViolations() throws Exception {
        assertDetailRows("3230", "getElockViolationSummary", "getElockViolationDetail",
                "welratec.trakzee.reports.violation.ViolationDetailActivity");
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
}
