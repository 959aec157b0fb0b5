/*
 * Starts the bottom navigation shell and checks that its startup fetch of expired objects fills
 * the shared static map. It then opens report 0000 through the runner and waits for the table to
 * fill. The map is cleared before and after so that items from other tests cannot leak in.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** The main shell loads the expired objects at its start, so report 0000 lists them without any other step. */
@RunWith(RobolectricTestRunner.class)
public class ObjectExpiryFromStartTest {
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
        ApplicationPrefs.getTalmeRioMap().clear();
    }

    @After
    public void tearDown() {
        runner.stop();
        ApplicationPrefs.getTalmeRioMap().clear();
    }

    @Test
    public void shellStartFillsTheExpiryReport() throws Exception {
        Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        runner.waitFor("getExpireVehicleData");
        assertEquals(3, ApplicationPrefs.getTalmeRioMap().size());

        Fragment report = runner.open("0000", "getReportCustomization");
        List<?> rows = DetailScreenRunner.tableRows(report);
        // The table fills asynchronously. Up to 50 waits on the customization call give it time,
        // and a null row list means the adapter is not ready yet.
        for (int i = 0; i < 50 && (rows == null || rows.size() < 3); i++) {
            runner.waitFor("getReportCustomization");
            rows = DetailScreenRunner.tableRows(report);
        }
        assertEquals(3, rows.size());
        assertTrue(DetailScreenRunner.showsServed(report.requireActivity(), "getExpireVehicleData"));
    }
}
