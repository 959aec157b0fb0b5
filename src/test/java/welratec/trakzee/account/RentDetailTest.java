/*
 * Opens the rent summary through the runner and hands it a filter selection so it requests its
 * data. The test then clicks the first row and follows the started activity into the rent detail.
 * The runner serves both reports, and the test checks the row counts and that the detail shows the
 * served values.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.FilterDialog;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.vor.reports.veldetec.RentDetailActivity;

/** A row of the rent summary (screen 2738) opens its rent detail with the served rents. */
@RunWith(RobolectricTestRunner.class)
public class RentDetailTest {
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void summaryRowOpensItsRentDetail() throws Exception {
        Fragment summary = runner.open("2738", "getVehicleOnVeldeTecReport");
        // The summary asks once its filter dialog gives a selection.
        ((FilterDialog.SelectionListener) summary).onFiltersApplied("0", "0", "0");
        runner.waitFor("getVehicleOnVeldeTecReport");
        assertEquals(2, DetailScreenRunner.tableRows(summary).size());
        // A RecyclerView has no child views until it is measured and laid out, so a 360 by 640
        // layout is forced before row 0 is clicked.
        RecyclerView rows = summary.requireView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 360, 640);
        rows.getChildAt(0).performClick();

        // The detail must request getVehicleOnRentDetailReport, and its table must hold the 2
        // served rents.
        Activity detail = runner.openStarted("getVehicleOnRentDetailReport");
        assertTrue(detail instanceof RentDetailActivity);
        List<?> rents = DetailScreenRunner.tableRows(detail);
        assertEquals(2, rents.size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getVehicleOnRentDetailReport"));
    }
}
