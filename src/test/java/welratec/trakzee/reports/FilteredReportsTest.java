/*
 * Robolectric tests for report screens that wait on a filter dialog or whose rows open a detail
 * screen. Summary checks compare the number of table rows with the served data for the method.
 * Filter checks give a selection to the fragment's listener and search the recorded request body,
 * or check that no request was made at all. Row checks take the started activity from the runner
 * and compare it with the next method's data. idle advances the main looper alongside real time,
 * for work that completes off the main thread, and the invoice test runs DownloadService by hand
 * and compares the saved file with the served one.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import welratec.trakzee.models.BelroTecItem;
import welratec.trakzee.util.DownloadService;

/**
 * The report summaries that wait on a filter dialog: each opens from ReportActivity with its
 * screenId as the drawer starts it, asks its server method and shows the rows the stand-in served;
 * where the filter is the point, the selection reaches the request.
 */
@RunWith(RobolectricTestRunner.class)
public class FilteredReportsTest {

    /**
     * Made new for each test; its calls and bodies record what the screens asked and sent.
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
     * Runs 25 rounds that each advance the main looper's clock by 20 ms and then sleep 20 ms of
     * real time, about half a second in all. Results posted back from other threads in that time
     * have their main-thread callbacks run.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void alertStatusLoadsTheTypesChosenInItsFilter() throws Exception {
        Fragment fragment = runner.open("2670", "getAlertTypeData");
        assertEquals("report.alertstatus.AlertStatusFragment", fragment.getClass().getName());
        // The screen waits on its alert type filter: the dialog's selection starts the load.
        ((app.filter3.AlertTypeFilterDialog2.OnAlertFilterListener) fragment).onAlertFilterSelected("0", "0", "1,2");
        runner.waitFor("getAlertStatusReport");
        assertTrue(runner.bodies.get("getAlertStatusReport").contains("\"alarm_category_id\":\"1,2\""));
        assertEquals(DetailScreenRunner.servedData("getAlertStatusReport").getAsJsonArray().size(),
                DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getAlertStatusReport"));
    }

    @Test
    public void alertStatusFilterListsItsCompaniesAndItsTypes() throws Exception {
        // The filter dialog appears without being asked for; idle gives it time to show before
        // ShadowDialog.getLatestDialog takes it.
        runner.open("2670", "getAlertTypeData");
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.rmadeindia.rvms.bike.R.id.filterList);
        // The same list must have rows first and still have rows once the type option is chosen.
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        dialog.findViewById(com.rmadeindia.rvms.bike.R.id.rbType).performClick();
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void adasObjectSummaryShowsTheServedRows() throws Exception {
        Fragment fragment = runner.open("3363", "getSummaryVehicleEvent");
        assertEquals("adas.summary.ObjectSummaryFragment", fragment.getClass().getName());
        assertEquals(DetailScreenRunner.servedData("getSummaryVehicleEvent").getAsJsonArray().size(),
                DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getSummaryVehicleEvent"));
    }

    @Test
    public void ragScoreRowOpensItsDetail() throws Exception {
        Fragment fragment = runner.open("2205", "getBelroTecReport");
        assertEquals("app.belrotec.BelroTecFragment", fragment.getClass().getName());
        List<?> rows = DetailScreenRunner.tableRows(fragment);
        assertEquals(DetailScreenRunner.servedData("getBelroTecReport").getAsJsonArray().size(), rows.size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getBelroTecReport"));
        ((app.belrotec.BelroTecFragment) fragment).onItemClick((BelroTecItem) rows.get(0));
        // No method name is given here, and idle lets the detail's list fill before it is read.
        Activity detail = runner.openStarted(null);
        idle();
        assertEquals("welratec.trakzee.reports.belrotec.BelroTecDetailActivity", detail.getClass().getName());
        RecyclerView list = detail.findViewById(com.rmadeindia.rvms.bike.R.id.belroTecList);
        // Eleven label-and-value rows, the first the RAG score of the row.
        assertEquals(11, list.getAdapter().getItemCount());
        // The detail's values must come from the same getBelroTecReport data as the summary row.
        assertTrue(DetailScreenRunner.showsServed(detail, "getBelroTecReport"));
    }
    @Test
    public void alertSummaryShowsTheServedCardsAndKeepsTheChosenTypes() throws Exception {
        Fragment fragment = runner.open("2326", "getCardViewAlertData");
        assertEquals("ui.alertsummary.AlertSummaryFragment", fragment.getClass().getName());
        assertEquals(DetailScreenRunner.servedData("getCardViewAlertData").getAsJsonArray().size(),
                DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getCardViewAlertData"));
        // A type chosen in the filter keeps only the rows of that type (alert_type_id 3).
        runner.calls.clear();
        ((app.filter3.AlertTypeFilterDialog.FilterResultListener) fragment).onFilterSelected("0", "0", "101,102", "3");
        runner.waitFor("getCardViewAlertData");
        assertTrue(runner.bodies.get("getCardViewAlertData").contains("101,102"));
        assertEquals(1, DetailScreenRunner.tableRows(fragment).size());
    }

    @Test
    public void alertSummarySameVehiclesOnlyRefiltersWithoutANewRequest() throws Exception {
        Fragment fragment = runner.open("2326", "getCardViewAlertData");
        app.filter3.AlertTypeFilterDialog.FilterResultListener listener = (app.filter3.AlertTypeFilterDialog.FilterResultListener) fragment;
        runner.calls.clear();
        // The first selection, with an empty type, makes the request for vehicle 101; it is waited
        // for before the record is cleared again.
        listener.onFilterSelected("0", "0", "101", "");
        runner.waitFor("getCardViewAlertData");
        runner.calls.clear();
        // Only the type changes here, so the rows already held are narrowed to one without asking
        // the server.
        listener.onFilterSelected("0", "0", "101", "3");
        // idle rather than waitFor, since no request is expected; any request made in that half
        // second would still be recorded and fail the next check.
        idle();
        assertTrue(runner.calls.isEmpty());
        assertEquals(1, DetailScreenRunner.tableRows(fragment).size());
    }
    @Test
    public void rentSummaryAsksWithTheFilterSelection() throws Exception {
        // The screen is opened with no method because it asks nothing until the filter returns a
        // selection.
        Fragment fragment = runner.openWaitingOnFilter("2738");
        assertEquals("app.veldetec.VeldeTecFragment", fragment.getClass().getName());
        // The report is not asked before the filter dialog returns a selection.
        assertTrue(!runner.calls.contains("getVehicleOnVeldeTecReport"));
        ((app.filter.FilterDialog.SelectionListener) fragment).onFiltersApplied("7", "8", "9");
        runner.waitFor("getVehicleOnVeldeTecReport");
        String body = runner.bodies.get("getVehicleOnVeldeTecReport");
        // The three values passed must reach the body as company_id=7, branch_id=8 and
        // vehicle_model_id=9; the body is the failure message.
        assertTrue(body, body.contains("company_id=7") && body.contains("branch_id=8") && body.contains("vehicle_model_id=9"));
        // This method serves an object, so the rows are counted in its rent_summary array.
        assertEquals(DetailScreenRunner.servedData("getVehicleOnVeldeTecReport").getAsJsonObject()
                .getAsJsonArray("rent_summary").size(), DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getVehicleOnVeldeTecReport"));
    }

    @Test
    public void vehicleUtilizationShowsTheServedRowsAfterTheFilter() throws Exception {
        Fragment fragment = runner.openWaitingOnFilter("2741");
        assertEquals("vehicle.utilization.VehicleUtilizationFragment", fragment.getClass().getName());
        ((app.filter.FilterDialog.SelectionListener) fragment).onFiltersApplied("7", "8", "9");
        runner.waitFor("getVehicleOnRentVehicleUtilizationSummaryReport");
        // The selection must send Action=Filter; rows are counted in the served
        // vehicle_utilization_summary array.
        assertTrue(runner.bodies.get("getVehicleOnRentVehicleUtilizationSummaryReport").contains("Action=Filter"));
        assertEquals(DetailScreenRunner.servedData("getVehicleOnRentVehicleUtilizationSummaryReport").getAsJsonObject()
                .getAsJsonArray("vehicle_utilization_summary").size(), DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getVehicleOnRentVehicleUtilizationSummaryReport"));
    }
    @Test
    public void rentOverviewShowsTheServedInvoices() throws Exception {
        Fragment fragment = runner.open("2737", "getVehicleOnBrinoLinReport");
        assertEquals("brinolin.BrinoLinFragment", fragment.getClass().getName());
        // Rows are counted in the served object's rent_overview_summary array.
        assertEquals(DetailScreenRunner.servedData("getVehicleOnBrinoLinReport").getAsJsonObject()
                .getAsJsonArray("rent_overview_summary").size(), DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getVehicleOnBrinoLinReport"));
    }
    @Test
    public void rentOverviewInvoiceIconDownloadsTheServedInvoiceIntoTheAppFolder() throws Exception {
        Fragment fragment = runner.open("2737", "getVehicleOnBrinoLinReport");
        // Row 5001 serves an invoice: the download icon in its last cell (Invoice Download) starts DownloadService.
        android.view.ViewGroup row = (android.view.ViewGroup) ((RecyclerView) fragment.requireView()
                .findViewById(com.rmadeindia.rvms.bike.R.id.recyclerView)).getChildAt(0);
        android.view.View icon = row.getChildAt(row.getChildCount() - 1).findViewById(android.R.id.icon);
        // The icon must be visible for a row that serves an invoice.
        assertTrue(icon.isShown());
        icon.performClick();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Android would run the started service; Robolectric only records it.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        List<Intent> done = new java.util.ArrayList<>();
        // Up to 20 rounds of idle, each about half a second, until a broadcast with
        // DownloadService.ACTION_DONE is seen; if none arrives, done.get(0) throws and the test
        // fails.
        for (int i = 0; i < 20 && done.isEmpty(); i++) {
            idle();
            shadowOf(app).getBroadcastIntents().stream().filter(b -> DownloadService.ACTION_DONE.equals(b.getAction())).forEach(done::add);
        }
        // The broadcast's downloadStatus extra must be true, not just present.
        assertTrue(done.get(0).getBooleanExtra("downloadStatus", false));
        // The file is expected under the app's external files directory, in a folder named by the
        // app_name string, and must match the served invoice byte for byte.
        java.io.File file = new java.io.File(app.getExternalFilesDir(null), app.getString(com.rmadeindia.rvms.bike.R.string.app_name) + "/invoice-5001.pdf");
        assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/rent/invoice-5001.pdf")),
                java.nio.file.Files.readAllBytes(file.toPath()));
        // The screen's receiver got the outcome: no error message.
        assertNotEquals(app.getString(com.rmadeindia.rvms.bike.R.string.oops_something_wrong_server), ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void alertSummaryRowOpensItsDetailWithTheServedAlerts() throws Exception {
        Fragment fragment = runner.open("2326", "getCardViewAlertData");
        ui.alertsummary.AlertSummaryFragment summary = (ui.alertsummary.AlertSummaryFragment) fragment;
        // The first card is clicked as the fragment's item click would pass it.
        summary.onItemClick((welratec.trakzee.models.AlertSummaryCardItem) DetailScreenRunner.tableRows(fragment).get(0));
        // The started detail must ask getTrakzeeAlertDataSecondLevel before it is returned.
        Activity detail = runner.openStarted("getTrakzeeAlertDataSecondLevel");
        assertEquals("welratec.trakzee.reports.alert.AlertDetailActivity", detail.getClass().getName());
        // The card's vehicle and alert type reach the request (vehicle 101, type 3).
        String body = runner.bodies.get("getTrakzeeAlertDataSecondLevel");
        assertTrue(body, body.contains("vehicleId=101") && body.contains("alert_id=3"));
        // The detail shows one row per element of the served array.
        assertEquals(DetailScreenRunner.servedData("getTrakzeeAlertDataSecondLevel").getAsJsonArray().size(),
                DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getTrakzeeAlertDataSecondLevel"));
    }
}
