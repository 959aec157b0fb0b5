/*
 * Robolectric tests that open report summary screens through DetailScreenRunner and check what
 * they show against the data served for each server method. A new runner is made before each test
 * and stopped after it, so its record of asked methods (calls) and request bodies (bodies) belongs
 * to one test. The filter tests clear the recorded calls and hand a selection to the fragment,
 * either through its listener interface or by tapping the dialog. They then wait for the method to
 * be asked again and search the body that was sent. Two tests first load the main lists through
 * MainViewModel before opening the report.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The report summaries whose filter dialogs live in app.filter3: each opens from ReportActivity as
 * the drawer starts it and shows the rows the stand-in served; for the fuel reports the vehicles
 * chosen in the dialog reach the request.
 */
@RunWith(RobolectricTestRunner.class)
public class FilteredFuelAndDriverReportsTest {

    /**
     * Made new in setUp and stopped in tearDown; the tests read its calls list and bodies map to
     * see which methods were asked and with what body.
     */
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test as well, so a runner never outlives its test.
        runner.stop();
    }

    /**
     * Shared check for reports whose served data is a JSON array. The opened fragment must be the
     * named class, show one table row per array element, and show at least one served value. The
     * fragment is returned so filter tests can go on with it.
     */
    private Fragment assertServed(String screenId, String method, String fragmentClass) throws Exception {
        Fragment fragment = runner.open(screenId, method);
        assertEquals(fragmentClass, fragment.getClass().getName());
        // Gson's getAsJsonArray throws when the served data is not an array, so reports serving an
        // object, such as the driver rating, do this check inline with the array they name.
        assertEquals(DetailScreenRunner.servedData(method).getAsJsonArray().size(),
                DetailScreenRunner.tableRows(fragment).size());
        assertTrue("a served value of " + method + " shown", DetailScreenRunner.showsServed(fragment.requireActivity(), method));
        return fragment;
    }

    @Test
    public void systemLogShowsTheServedErrors() throws Exception {
        Fragment fragment = runner.open("1288", "getSystemLogSummaryData");
        assertEquals("report.systemlog.SystemLogSummaryFragment", fragment.getClass().getName());
        // Only asks for some rows here, not a count matched to the served data.
        assertTrue(DetailScreenRunner.tableRows(fragment).size() > 0);
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getSystemLogSummaryData"));
    }

    @Test
    public void tireEventSummaryShowsTheServedTires() throws Exception {
        assertServed("2671", "getVelraTroSummary", "app.velratro.VelraTroSummaryFragment");
    }

    @Test
    public void adasDriverSummaryShowsTheServedRows() throws Exception {
        assertServed("3366", "getSummaryDriverEvent", "adas.summary.DriverSummaryFragment");
    }

    @Test
    public void fuelFillDrainAsksForTheChosenVehicles() throws Exception {
        Fragment fragment = assertServed("2903", "getFillDrain", "report.fuelfilldrain.FuelFillDrainSummaryFragment");
        // Clearing the record before applying the filter means the wait below can only be met by
        // the request the filter causes, not by the one made when the screen opened.
        runner.calls.clear();
        ((app.filter3.VehicleFilterDialog6.OnFilterApplyListener) fragment).onFiltersApplied("1", "2", "102");
        runner.waitFor("getFillDrain");
        assertTrue(runner.bodies.get("getFillDrain").contains("102"));
    }

    @Test
    public void fuelTripCostAsksForTheChosenVehicles() throws Exception {
        Fragment fragment = assertServed("3287", "getFuelTripSummary", "app.drarerio.DrareRioSummaryFragment");
        runner.calls.clear();
        ((app.filter3.VehicleFilterDialog5.FilterResultListener) fragment).onFilterApplied("1", "2", "101", 0);
        runner.waitFor("getFuelTripSummary");
        assertTrue(runner.bodies.get("getFuelTripSummary").contains("vehicleId=101"));
        assertTrue(runner.bodies.get("getFuelTripSummary").contains("Action=Filter"));
    }

    @Test
    public void fuelTripCostPreviewPlaysTheTripAndKeepsTheReportRange() throws Exception {
        app.drarerio.DrareRioSummaryFragment fragment = (app.drarerio.DrareRioSummaryFragment) runner.open("3287", "getFuelTripSummary");
        // The report range is read before the preview so it can be compared after it.
        long from = fragment.getFromDate().getTimeInMillis();
        long to = fragment.getToDate().getTimeInMillis();
        welratec.trakzee.models.FuelTripSummaryItem trip =
                (welratec.trakzee.models.FuelTripSummaryItem) DetailScreenRunner.tableRows(fragment).get(0);
        // Previewing the first trip must start an activity whose "from" and "to" extras are that
        // trip's own millis. The fragment's report dates must stay as they were.
        fragment.onPreviewClick(trip);
        // getNextStartedActivity gives null when nothing was started, and the next line then
        // fails.
        android.content.Intent playback = org.robolectric.Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(trip.getFromMillis(), playback.getLongExtra("from", 0L));
        assertEquals(trip.getToMillis(), playback.getLongExtra("to", 0L));
        assertEquals(from, fragment.getFromDate().getTimeInMillis());
        assertEquals(to, fragment.getToDate().getTimeInMillis());
    }
    @Test
    public void driverRatingShowsTheServedDrivers() throws Exception {
        Fragment fragment = runner.open("2811", "getValmeDorSummary");
        assertEquals("valmedor.summary.DriverRatingSummaryFragment", fragment.getClass().getName());
        // This method serves an object, so the rows are counted in its valmedor_summary array.
        assertEquals(DetailScreenRunner.servedData("getValmeDorSummary").getAsJsonObject()
                .getAsJsonArray("valmedor_summary").size(), DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getValmeDorSummary"));
        // the table's Driver column holds the driver's name, the stars stay in the Rating column
        fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.rmadeindia.rvms.bike.R.id.menu_table));
        // Lets the switched view settle before its text is searched.
        DetailScreenRunner.settle();
        assertTrue(shows(fragment.requireView(), "Ravi Patil"));
    }

    @Test
    public void driverRatingFilterWithTwoCheckedDriversTakesNewDrivers() throws Exception {
        Fragment fragment = openAfterTheMainLists("2811", "getValmeDorSummary");
        // Waiting for getDriverData and settling before the dialog is shown means the driver rows
        // exist when they are tapped.
        runner.waitFor("getDriverData");
        DetailScreenRunner.settle();
        app.filter3.FilterDialog dialog = (app.filter3.FilterDialog) ((app.reports.BaseReportFragment<?>) fragment).getFilterDialog();
        dialog.show();
        // Switches the dialog's list to drivers so tapRow can find the driver by name.
        dialog.findViewById(com.rmadeindia.rvms.bike.R.id.rbDriver).performClick();
        // Ravi unchecked, then checked again: both drivers are checked one by one
        tapRow(dialog, "Ravi Patil");
        tapRow(dialog, "Ravi Patil");
        // An empty driver list is passed after both checks; any exception fails the test, and the
        // dialog must still be showing afterwards.
        dialog.addDrivers(new java.util.ArrayList<>());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void fuelTripCostModePickedBeforeACompanyCheckIsApplied() throws Exception {
        Fragment fragment = openAfterTheMainLists("3287", "getFuelTripSummary");
        DetailScreenRunner.settle();
        app.filter3.VehicleFilterDialog5 dialog = (app.filter3.VehicleFilterDialog5) ((app.reports.BaseReportFragment<?>) fragment).getFilterDialog();
        dialog.show();
        // The order is the point: the mode and its Speed row are picked first, then the company
        // list is shown and a company is toggled off and on again before applying.
        dialog.findViewById(com.rmadeindia.rvms.bike.R.id.rbCountMode).performClick();
        tapRow(dialog, "Speed");
        dialog.findViewById(com.rmadeindia.rvms.bike.R.id.rbCompany).performClick();
        tapRow(dialog, "Demo Logistics");
        tapRow(dialog, "Demo Logistics");
        DetailScreenRunner.settle();
        runner.calls.clear();
        ((androidx.appcompat.widget.Toolbar) dialog.findViewById(com.rmadeindia.rvms.bike.R.id.panelToolbar)).getMenu()
                .performIdentifierAction(com.rmadeindia.rvms.bike.R.id.menu_apply, 0);
        runner.waitFor("getFuelTripSummary");
        // The body is the assertion message, so a failure shows what was sent; the mode picked
        // first must still reach it as trip_calculation_for=1.
        assertTrue(runner.bodies.get("getFuelTripSummary"), runner.bodies.get("getFuelTripSummary").contains("trip_calculation_for=1"));
    }

    /** Opens the report once the main screen has loaded its company, branch and vehicle lists. */
    private Fragment openAfterTheMainLists(String screenId, String method) throws Exception {
        // A bare FragmentActivity is built only to own the MainViewModel whose loadInitialData
        // starts the loads; the report opens once getUserVehicle has been asked.
        androidx.fragment.app.FragmentActivity shell = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        new androidx.lifecycle.ViewModelProvider(shell).get(app.dashboard2.MainViewModel.class).loadInitialData();
        runner.waitFor("getUserVehicle");
        return runner.open(screenId, method);
    }

    /** Taps the row of the dialog's list that shows the text. */
    private static void tapRow(android.app.Dialog dialog, String text) {
        android.view.View root = dialog.getWindow().getDecorView();
        // The dialog is measured and laid out at 1080 by 1920 so its list has child rows to
        // search; without a layout pass the list has no children.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        android.view.ViewGroup rows = dialog.findViewById(com.rmadeindia.rvms.bike.R.id.recyclerFilter);
        // Only rows laid out within that size are searched, so a row further down is not found and
        // the AssertionError below is thrown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView name = rows.getChildAt(i).findViewById(com.rmadeindia.rvms.bike.R.id.tv_name);
            // The match is exact on the tv_name text; rows without that view are skipped.
            if (name != null && text.equals(name.getText().toString())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. isShown needs
     * the view and every ancestor to be visible, so text in hidden layouts does not count.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
