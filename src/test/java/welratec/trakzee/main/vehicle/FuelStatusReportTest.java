/*
 * Checks that ReportActivity screen "1443" hosts FuelStatusFragment and sends no
 * getFuelStatusReport before a vehicle choice arrives through onSelected. The test builds the
 * fragment's menu, calls onSelected, waits for the request and checks its form fields. It then
 * reads the fragment's private adapter by reflection to count the rows.
 */
package welratec.trakzee.main.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.settle;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import table.ReportTableAdapter;
import welratec.trakzee.fuelstatus.FuelStatusFragment;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The fuel status report (ReportActivity screen "1443") loads nothing until vehicles are
 * chosen; the filter's choice loads getFuelStatusReport for them and the table holds the served rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelStatusReportTest {

    /**
     * One runner per test, stopped in tearDown.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fuelStatusLoadsTheChosenVehiclesRows() throws Exception {
        // A single served row, so the table should end with exactly one item.
        server.answers.put("getFuelStatusReport", success("["
                + "{\"vehicle_number\":\"MH12AB1234\",\"status\":\"running\",\"location\":\"Pune\",\"port\":\"Analog 1\",\"tank_number\":1,"
                + "\"tank_capacity\":200,\"last_data_time\":\"17-12-2026 10:15:00\",\"fuel_level\":142.5,\"approx_fuel\":71.3,\"vehicle_type\":\"truck\"}]"));
        // screenTag is the tag that findFragmentByTag uses below to find the fragment.
        Intent intent = new Intent(context(), ReportActivity.class).putExtra("screenId", "1443").putExtra("screenTag", "fuel");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("fuel");
        assertTrue(fragment instanceof FuelStatusFragment);
        // settle lets start-up work run first, so any early request would already be in calls
        // before the next check.
        settle();
        // Passes when nothing was called, or when the calls do not include the fuel report: no
        // rows load before vehicles are chosen.
        assertTrue(server.calls.isEmpty() || !server.calls.contains("getFuelStatusReport"));

        // The report's menu (search, filter, exports), as the activity's options panel builds it.
        fragment.onCreateOptionsMenu(new androidx.appcompat.view.menu.MenuBuilder(activity), activity.getMenuInflater());
        ((FuelStatusFragment) fragment).onSelected("11", "21", "101");
        // onSelected got three ids; the last, "101", is the one the request must carry as
        // VehicleId.
        server.waitFor("getFuelStatusReport");
        String sent = server.bodies.get("getFuelStatusReport");
        // These form keys are capitalized; Action=Filter marks the load as coming from the filter
        // choice.
        assertTrue(sent, sent.contains("VehicleId=101") && sent.contains("Action=Filter") && sent.contains("ScreenId=1443"));
        // adapter is a private field read by reflection, so renaming it breaks this test.
        java.lang.reflect.Field f = FuelStatusFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ReportTableAdapter<?> table = (ReportTableAdapter<?>) f.get(fragment);
        assertEquals(1, table.getItems().size());
        assertTrue(DetailScreenRunner.showsServed(activity, "getFuelStatusReport"));
    }
}
