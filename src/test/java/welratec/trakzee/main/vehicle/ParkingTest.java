/*
 * Follows the parking-violation flow across three screens with a DetailScreenRunner server.
 * ParkingViolationActivity is built from push extras, and its view-on-map button starts
 * BottomNavigationActivity. ReportActivity is then built with that intent's violationObjectId to
 * host ParkingFragment. Requests are checked through the runner's recorded JSON bodies, and stored
 * parking ids are read and written directly through MapSettings. Another test expects the generic
 * server-error toast for a FAIL answer with no message, and a third checks that exit drops the
 * reported vehicle from the stored ids.
 */
package welratec.trakzee.main.vehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import parking.ParkingFragment;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.parkingmode.ParkingViolationActivity;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;
import app.map.MapSettings;

/**
 * The parking-violation alarm (as the push opens it: parking_vehicle_id/number) lists the
 * vehicle; "view on map" clears its parking (setParking) and opens the main shell with the
 * violation, which ReportActivity shows as the parking screen (ParkingFragment), violating vehicle
 * first; a parking switch there sends the vehicle's parking mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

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
    public void violationViewOnMapOpensTheParkingScreenWithTheVehicleFirst() throws Exception {
        server.answers.put("setParking", success("{}"));
        // The server sends vehicles in the order 101, 103, 102; the violating 103 sits second, so
        // finding it first in the list shows the screen reordered them.
        server.answers.put("getParkingMapObjectData", success("["
                + "{\"vehicle_id\":101,\"vehicle_number\":\"MH12AB1234\",\"location\":\"Pune\",\"vehicle_type\":\"car\",\"vehicle_status\":\"stop\",\"is_parking_on_off\":true},"
                + "{\"vehicle_id\":103,\"vehicle_number\":\"MH14EF9012\",\"location\":\"Satara\",\"vehicle_type\":\"car\",\"vehicle_status\":\"stop\",\"is_parking_on_off\":false},"
                + "{\"vehicle_id\":102,\"vehicle_number\":\"MH12CD5678\",\"location\":\"Mumbai\",\"vehicle_type\":\"car\",\"vehicle_status\":\"idle\",\"is_parking_on_off\":true}]"));
        // The extras a push carries; 103 is the violating vehicle.
        Intent push = new Intent(context(), ParkingViolationActivity.class)
                .putExtra("parking_vehicle_id", 103).putExtra("parking_vehicle_number", "MH14EF9012");
        ParkingViolationActivity alarm = Robolectric.buildActivity(ParkingViolationActivity.class, push).setup().get();
        RecyclerView rows = alarm.getBinding().rvViolationObject;
        // Measure and layout give the list bounds so its rows are bound.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The alarm lists only the one reported vehicle.
        assertEquals(1, rows.getAdapter().getItemCount());

        // The button both sends setParking and starts the shell; the test waits for the request
        // before reading the started intent.
        alarm.getBinding().btnViewOnMap.performClick();
        server.waitFor("setParking");
        String sent = server.bodies.get("setParking");
        // parking_mode 0 turns parking off for vehicle 103 when the user goes to the map.
        assertTrue(sent, sent.contains("\"project_id\":\"37\"") && sent.contains("\"vehicle_id\":103") && sent.contains("\"parking_mode\":0"));
        Intent shell = shadowOf(alarm).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), shell.getComponent().getClassName());
        // The shell receives the vehicle id as a one-element int array.
        assertArrayEquals(new int[]{103}, shell.getIntArrayExtra("violationObjectId"));

        // ReportActivity is built directly with the array copied from the shell's intent.
        Intent report = new Intent(context(), ReportActivity.class)
                .putExtra("isFromViolation", true).putExtra("violationObjectId", shell.getIntArrayExtra("violationObjectId"));
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("parkingTag");
        assertTrue(fragment instanceof ParkingFragment);
        server.waitFor("getParkingMapObjectData");
        RecyclerView list = fragment.getView().findViewById(R.id.rvObject);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // All three served vehicles are listed; none is dropped by the reordering.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Position 0 shows MH14EF9012, vehicle 103, although the server sent it second.
        assertEquals("MH14EF9012", ((TextView) first.itemView.findViewById(R.id.vehicleNumberText)).getText().toString());

        // calls is cleared so the earlier setParking from the alarm cannot count as the checkbox's
        // request.
        server.calls.clear();
        ((CheckBox) first.itemView.findViewById(R.id.parkingCheckBox)).setChecked(true);
        server.waitFor("setParking");
        sent = server.bodies.get("setParking");
        // Checking the row's box sends parking_mode 1 for that vehicle.
        assertTrue(sent, sent.contains("\"vehicle_id\":103") && sent.contains("\"parking_mode\":1"));
        // The id is also kept locally, as a string, in the stored parking ids.
        assertTrue(MapSettings.factory.from(context()).getParkingObjectIds().contains("103"));
    }

    @Test
    public void aFailedAnswerWithoutAMessageShowsTheServerError() throws Exception {
        // FAIL with no message field and null data.
        server.answers.put("getParkingMapObjectData", "{\"status\":\"FAIL\",\"data\":null}");
        Intent report = new Intent(context(), ReportActivity.class)
                .putExtra("isFromViolation", true).putExtra("violationObjectId", new int[]{103});
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        server.waitFor("getParkingMapObjectData");
        // With no server message the screen falls back to the oops_something_wrong_server string.
        assertEquals(activity.getString(R.string.oops_something_wrong_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitTakesTheReportedVehicleOutOfTheStoredParkingIds() throws Exception {
        server.answers.put("setParking", success("{}"));
        // Two ids are stored before the alarm opens, so removal of just one can be seen.
        MapSettings.factory.from(context()).setParkingObjectIds(new java.util.ArrayList<>(java.util.Arrays.asList("101", "103")));
        Intent push = new Intent(context(), ParkingViolationActivity.class)
                .putExtra("parking_vehicle_id", 103).putExtra("parking_vehicle_number", "MH14EF9012");
        ParkingViolationActivity alarm = Robolectric.buildActivity(ParkingViolationActivity.class, push).setup().get();
        // Exit sends setParking; the stored ids are read only after that call has arrived.
        alarm.getBinding().btnExit.performClick();
        server.waitFor("setParking");
        // Compared as sets so order does not matter; 103 is gone and 101 stays.
        assertEquals(java.util.Collections.singleton("101"), new java.util.HashSet<>(MapSettings.factory.from(context()).getParkingObjectIds()));
    }
}
