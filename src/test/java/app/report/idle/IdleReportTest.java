/*
 * Checks that the idle report screen fills its table from served data. setUp queues canned JSON
 * replies for the column and row requests. The test opens ReportActivity on screen 1246 and waits
 * for both requests. It then reads the rows straight from the fragment's table adapter and checks
 * that they are shown on screen.
 */
package app.report.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The report framework's columns and table on the idle report: ReportActivity opens screen "1246",
 * which loads its columns (getReportCustomization) and then its rows (getIdleSummary) from an
 * in-process stand-in of the fleet server, and the table holds the rows served.
 */
@RunWith(RobolectricTestRunner.class)
public class IdleReportTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The three column names match the keys of the row objects served below, and indexes 0 to
        // 2 give their order.
        server.answers.put("getReportCustomization", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"header\":["
                + "{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"vehicle_no\"},"
                + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"total_no_of_idle\"},"
                + "{\"index\":2,\"showable\":true,\"printable\":true,\"name\":\"total_idle_time\"}]}}");
        // Two rows are served. Counts and times come as strings, so the assertions compare
        // strings, for example "5" for the second vehicle.
        server.answers.put("getIdleSummary", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                + "{\"vehicle_no\":\"MH12AB1234\",\"vehicle_id\":101,\"total_no_of_idle\":\"3\",\"total_idle_time\":\"00:42\"},"
                + "{\"vehicle_no\":\"MH12CD5678\",\"vehicle_id\":102,\"total_no_of_idle\":\"5\",\"total_idle_time\":\"01:35\"}]}");
    }

    @After
    public void tearDown() {
        // Each test builds its own runner in setUp, so that runner is stopped here whatever the
        // test's outcome.
        server.stop();
    }

    @Test
    public void idleReportShowsTheServedRows() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "1246").putExtra("screenTag", "idle");
        Activity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The fragment is looked up under the screenTag extra, "idle", that the intent carries.
        Fragment fragment = ((ReportActivity) activity).getSupportFragmentManager().findFragmentByTag("idle");
        assertTrue(fragment instanceof IdleSummaryFragment);
        // Columns are awaited before rows, matching the order in which the screen loads them.
        server.waitFor("getReportCustomization");
        server.waitFor("getIdleSummary");
        ArrayList<IdleSummaryItem> rows = ((IdleSummaryFragment) fragment).getTableAdapter().getItems();
        assertEquals(2, rows.size());
        assertEquals("MH12AB1234", rows.get(0).getVehicleNo());
        assertEquals("5", rows.get(1).getTotalNoOfIdle());
        assertTrue(DetailScreenRunner.showsServed(activity, "getIdleSummary"));
    }
}
