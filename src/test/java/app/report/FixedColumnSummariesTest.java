/*
 * Opens each fixed-column report summary by its screenId and checks it through assertServed, which
 * checks four things. It checks that the expected fragment class was created, that its server
 * method was asked, that the table holds as many rows as were served, and that a served value is
 * on screen. One test instead starts ReportActivity itself with a 3000 ms delay on answers and
 * taps the Excel menu item before the temperature report's columns arrive. It then checks that the
 * fragment is still attached.
 */
package app.report;

import welratec.trakzee.reports.DetailScreenRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fixed-column report summaries that call MobileServiceApi directly (RxJava): each opens
 * from its screenId, asks its server method and its table holds the rows served.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedColumnSummariesTest {

    /**
     * Created fresh in setUp and stopped in tearDown for every test.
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
     * The class name is compared first, so a screenId that opens the wrong screen fails with both
     * names shown before any row count is compared.
     */
    private Fragment assertServed(String screenId, String method, String fragmentClass) throws Exception {
        Fragment fragment = runner.open(screenId, method);
        assertEquals(fragmentClass, fragment.getClass().getName());
        // runner.calls holds the names of methods asked, so this fails when the screen never asked
        // its method even if rows appear.
        assertTrue(method + " asked", runner.calls.contains(method));
        // Row counts must match one to one: e.g. 4 served rows need 4 table rows, neither merged
        // nor split.
        assertEquals(DetailScreenRunner.servedRows(method).size(), DetailScreenRunner.tableRows(fragment).size());
        assertTrue("a served value of " + method + " shown", DetailScreenRunner.showsServed(fragment.requireActivity(), method));
        return fragment;
    }

    @Test
    public void eventWiseFuelUsage() throws Exception {
        assertServed("2576", "getFenlaBexSummaryReport", "fenlabex.FenlaBexFragment");
    }

    @Test
    public void fuelUsage() throws Exception {
        assertServed("1970", "getFuelUsageSummaryReport", "fuelusage.FuelUsageSummaryFragment");
    }

    @Test
    public void temperature() throws Exception {
        assertServed("1611", "getMobileBrareRia", "app.brareria.BrareRiaFragment");
    }

    @Test
    public void temperatureExcelTappedBeforeItsColumnsArrive() throws Exception {
        // The delay holds back the server's answers so the menu tap below happens before the
        // screen has its columns.
        runner.delayMillis = 3000;
        android.content.Intent intent = new android.content.Intent(DetailScreenRunner.context(), welratec.trakzee.reports.ReportActivity.class)
                .putExtra("screenId", "1611").putExtra("screenTag", "1611");
        welratec.trakzee.reports.ReportActivity activity = org.robolectric.Robolectric.buildActivity(welratec.trakzee.reports.ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("1611");
        // A RoboMenuItem with the Excel id goes straight to onOptionsItemSelected, so no menu
        // needs to be inflated.
        fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.rmadeindia.rvms.bike.R.id.menu_excel));
        // The tap must leave the fragment attached to its activity while its data is still
        // pending.
        assertTrue(fragment.isAdded());
    }

    @Test
    public void credit() throws Exception {
        assertServed("2459", "getCreditReport", "credit.report.CreditReportFragment");
    }

    @Test
    public void debit() throws Exception {
        assertServed("2450", "getZalvaDex", "zalvadex.ZalvaDexFragment");
    }

    @Test
    public void fuelEvent() throws Exception {
        assertServed("1447", "getFuelEventSummaryReport", "app.talvebex.FuelEventSummaryFragment");
    }

    @Test
    public void expenseSummary() throws Exception {
        assertServed("3030", "expenseReport", "report.expense.summary.ExpenseSummaryFragment");
    }
}
