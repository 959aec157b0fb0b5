package welratec.trakzee.main.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import table.ReportTableAdapter;
import welratec.trakzee.fuelstatus.FuelStatusFragment;
import welratec.trakzee.reports.ReportActivity;

/**
 * Job 11: the fuel status report (ReportActivity screen "1443") loads nothing until vehicles are
 * chosen; the filter's choice loads getFuelStatusReport for them and the table holds the served rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelStatusReportTest extends VehicleStandIn {

    @Test
    public void fuelStatusLoadsTheChosenVehiclesRows() throws Exception {
        answers.put("getFuelStatusReport", success("["
                + "{\"vehicle_number\":\"MH12AB1234\",\"status\":\"running\",\"location\":\"Pune\",\"port\":\"Analog 1\",\"tank_number\":1,"
                + "\"tank_capacity\":200,\"last_data_time\":\"17-12-2026 10:15:00\",\"fuel_level\":142.5,\"approx_fuel\":71.3,\"vehicle_type\":\"truck\"}]"));
        Intent intent = new Intent(context(), ReportActivity.class).putExtra("screenId", "1443").putExtra("screenTag", "fuel");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("fuel");
        assertTrue(fragment instanceof FuelStatusFragment);
        settle();
        assertTrue(calls.isEmpty() || !calls.contains("getFuelStatusReport"));

        // The report's menu (search, filter, exports), as the activity's options panel builds it.
        fragment.onCreateOptionsMenu(new androidx.appcompat.view.menu.MenuBuilder(activity), activity.getMenuInflater());
        ((FuelStatusFragment) fragment).onSelected("11", "21", "101");
        waitFor("getFuelStatusReport");
        String sent = bodies.get("getFuelStatusReport");
        assertTrue(sent, sent.contains("VehicleId=101") && sent.contains("Action=Filter") && sent.contains("ScreenId=1443"));
        java.lang.reflect.Field f = FuelStatusFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ReportTableAdapter<?> table = (ReportTableAdapter<?>) f.get(fragment);
        assertEquals(1, table.getItems().size());
    }
}
