/*
 * Opens the single vehicle screen for vehicle 101 through the base class, taps one option by its
 * label, and checks only the next intent the screen starts. For vehicle 101 the tests rely on the
 * same values: 18.5204 and 73.8567 for the position, MH12AB1234 for the number and 358000000000101
 * for the IMEI.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import welratec.trakzee.models.TooltipBean;

/** The vehicle's options lead to sharing, nearby places, street view and the add forms. */
public class VehicleActionsTest extends SingleVehicleScreenBase {

    @Test
    public void shareLocationHandsTheVehiclesPositionAndChannelsToTheShareScreen() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        // The intent started while the screen opens is read and thrown away, so that the
        // nextStarted call after the click returns the option's own intent.
        nextStarted();
        clickOption(activity, "Share location");
        Intent share = nextStarted();
        assertNotNull(share);
        assertEquals(ShareLocationActivity.class.getName(), share.getComponent().getClassName());
        // Both coordinates compare within 1e-6. The default of 0 makes the assert fail if the
        // extra is absent.
        assertEquals(18.5204, share.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(73.8567, share.getDoubleExtra("long", 0), 1e-6);
        assertEquals("MH12AB1234", share.getStringExtra("vehicle_number"));
        assertEquals("358000000000101", share.getStringExtra("imeiNo"));
        // The default false means only an isEmail extra explicitly set to true passes.
        assertTrue(share.getBooleanExtra("isEmail", false));
    }

    @Test
    public void findNearbyOpensWithTheShownVehicle() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        nextStarted();
        clickOption(activity, "Find nearby");
        Intent nearby = nextStarted();
        assertEquals(welratec.trakzee.main.findnearby.FindNearByActivity.class.getName(), nearby.getComponent().getClassName());
        // The bean passed under toolTipModel is the vehicle the screen was opened with, checked
        // through its vehicle id 101.
        TooltipBean bean = (TooltipBean) nearby.getSerializableExtra("toolTipModel");
        assertEquals(101, bean.getVehicleInfo().getVehicleId());
    }

    @Test
    public void streetViewAsksTheMapsAppForTheVehiclesPoint() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        nextStarted();
        clickOption(activity, "Street view");
        Intent street = nextStarted();
        assertEquals(Intent.ACTION_VIEW, street.getAction());
        // The data URI puts the vehicle's lat and long after cbll=, joined by a comma. These are
        // the same 18.5204 and 73.8567 that the share test reads as extras.
        assertEquals("google.streetview:cbll=18.5204,73.8567", street.getDataString());
        // The intent names the maps app's package, so it is not left open to any viewer of the
        // URI.
        assertEquals("com.google.android.apps.maps", street.getPackage());
    }

    @Test
    public void addGeofenceOpensTheFormForThisVehicle() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        nextStarted();
        clickOption(activity, "Add geofence");
        Intent form = nextStarted();
        assertEquals("welratec.trakzee.reports.addgeofence.AddGeofenceActivity", form.getComponent().getClassName());
        // As with isEmail, only an explicit true passes.
        assertTrue(form.getBooleanExtra("isFromTracking", false));
    }
}
