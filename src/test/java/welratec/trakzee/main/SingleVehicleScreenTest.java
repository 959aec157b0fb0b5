package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: the vehicle's screen polls its tooltip widgets and shows the served vehicle. */
public class SingleVehicleScreenTest extends SingleVehicleScreenBase {

    @Test
    public void openingAVehiclePollsItsTooltipAndShowsIt() throws Exception {
        // vehicle 103 as the live map's search passes it: the screen shows its own tooltip (getTrackingWidgets.103.json)
        SingleVehicleActivity activity = open(new com.google.gson.Gson().fromJson("{\"vehicle_id\":103,\"vehicle_number\":"
                + "\"MH14EF9012\",\"vehicle_status\":\"STOP\",\"vehicle_type\":\"Bus\"}", welratec.trakzee.models.LiveTrackingModel.class));
        assertTrue(server.calls.toString(), server.calls.contains("getTrackingWidgets"));
        assertEquals("103", request("getTrackingWidgets").get("vehicle_id"));
        assertEquals("MH14EF9012", activity.getBinding().panelVehicleToolbar.tvVehicleName.getText().toString());
        assertEquals("Stopped since 07:58", activity.getBinding().panelVehicleToolbar.tvSinceLastDataTime.getText().toString());
    }
}
