package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: the vehicle's screen polls its tooltip widgets and shows the served vehicle. */
public class SingleVehicleScreenTest extends SingleVehicleScreenBase {

    @Test
    public void openingAVehiclePollsItsTooltipAndShowsIt() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        assertTrue(server.calls.toString(), server.calls.contains("getTrackingWidgets"));
        assertEquals("101", request("getTrackingWidgets").get("vehicle_id"));
        assertEquals("MH12AB1234", activity.getBinding().panelVehicleToolbar.tvVehicleName.getText().toString());
    }
}
