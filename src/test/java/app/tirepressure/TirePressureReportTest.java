/*
 * Drives the tire pressure report through two flows. The first test queues its own replies and
 * checks that opening screen 3513 asks only for columns. It then picks vehicle 101 through
 * onSelected and inspects the request body and the loaded wheel. Finally it follows the wheel
 * click into TirePressureDetailActivity, built from the recorded intent. The second test uses the
 * runner's per-vehicle data for vehicle 102 and checks, on a laid-out screen, that the detail
 * table shows a sample's pressure.
 */
package app.tirepressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.TPMSItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Tire pressure: ReportActivity screen "3513" asks for a vehicle first and loads nothing;
 * the choice loads getTPMSChartData, whose wheels are tagged with their vehicle, and a wheel opens
 * TirePressureDetailActivity, which charts and tabulates that wheel's samples.
 */
@RunWith(RobolectricTestRunner.class)
public class TirePressureReportTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A JSON array already escaped to sit inside another JSON string, so it arrives as the wheel's
     * graph_data string value. Its two samples lie 900000 ms (15 minutes) apart, with pressures 32
     * then 30.
     */
    private static final String SAMPLES = "[{\\\"militime\\\":1797480000000,\\\"pressure\\\":32,\\\"temperarture\\\":40,\\\"speed\\\":45,\\\"unit\\\":\\\"km/h\\\"},"
            + "{\\\"militime\\\":1797480900000,\\\"pressure\\\":30,\\\"temperarture\\\":42,\\\"speed\\\":50,\\\"unit\\\":\\\"km/h\\\"}]";

    @Test
    public void theChosenVehiclesWheelsLoadAndAWheelOpensItsDetail() throws Exception {
        server.answers.put("getReportCustomization", success("{\"header\":[]}"));
        server.answers.put("getTPMSChartData", success("[{\"vid\":101,\"vehicle_number\":\"MH12AB1234\",\"tpms_wheels\":["
                + "{\"is_spare_wheel\":false,\"wheels\":[{\"wheel_position_name\":\"FL\",\"wheel_tire_id\":\"T-1001\",\"pressure\":\"32\","
                + "\"pressure_unit\":\"psi\",\"graph_data\":\"" + SAMPLES + "\"}]}]}]"));
        Intent intent = new Intent(context(), ReportActivity.class).putExtra("screenId", "3513").putExtra("screenTag", "tire");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("tire");
        assertTrue(fragment instanceof TirePressureFragment);
        server.waitFor("getReportCustomization");
        // Until a vehicle is chosen, no wheel data is requested; only the columns have been asked
        // for.
        assertFalse(server.calls.contains("getTPMSChartData"));

        ((TirePressureFragment) fragment).onSelected("0", "0", "101");
        server.waitFor("getTPMSChartData");
        String sent = server.bodies.get("getTPMSChartData");
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("\"vehicle_id\":101") && sent.contains("\"Action\":\"Filter\""));
        TPMSItem vehicle = ((TirePressureFragment) fragment).getCardAdapter().getItems().get(0);
        // First vehicle, first wheel group, first wheel: the FL wheel with tire T-1001.
        TPMSItem.Wheels wheel = vehicle.getTpmsWheels().get(0).getWheels().get(0);
        // The wheels carry their vehicle once loaded.
        assertEquals(101, wheel.getVehicleid());
        assertEquals("MH12AB1234", wheel.getObjectNo());
        assertTrue(DetailScreenRunner.showsServed(activity, "getTPMSChartData"));

        ((TirePressureFragment) fragment).onWheelClick(0, wheel);
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back and builds the detail screen itself.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TirePressureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("vehicle_id", 0));
        assertEquals("T-1001", detail.getStringExtra("tire_id"));

        // The column answer is replaced before the detail screen is built, so that screen gets
        // time and pressure columns instead of the empty header served above.
        server.answers.put("getReportCustomization", success("{\"header\":[{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"time\"},"
                + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"pressure\"}]}"));
        TirePressureDetailActivity screen = Robolectric.buildActivity(TirePressureDetailActivity.class, detail).setup().get();
        server.waitFor("getReportCustomization");
        assertEquals(2, screen.getTableAdapter().getItems().size());
        // Item 1 is the second sample, whose pressure 30 is read back as a double.
        assertEquals(30.0, screen.getTableAdapter().getItems().get(1).getPressure(), 0.001);
        assertTrue(ApplicationPrefs.getTireGraphData().contains("militime"));
    }

    /** Served per vehicle (getTPMSChartData.102.json): only that vehicle's wheels; a wheel's detail draws its samples' table. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void oneVehiclesWheelsAndTheWheelsTableShows() throws Exception {
        // The screen opens waiting for a vehicle. Choosing 102 loads only that vehicle, hence
        // exactly one card.
        TirePressureFragment fragment = (TirePressureFragment) server.openWaitingOnFilter("3513");
        fragment.onSelected("0", "0", "102");
        server.waitFor("getTPMSChartData");
        assertEquals(1, fragment.getCardAdapter().getItems().size());
        TPMSItem vehicle = fragment.getCardAdapter().getItems().get(0);
        assertEquals("MH12CD5678", vehicle.getVehicleNumber());

        fragment.onWheelClick(0, vehicle.getTpmsWheels().get(0).getWheels().get(0));
        // The runner builds the activity that the wheel click started, and its window is then
        // searched for a cell showing 31.0.
        android.app.Activity detail = server.openStarted("getReportCustomization");
        assertTrue(shows(detail.getWindow().getDecorView(), "31.0"));
    }

    /**
     * Finds a visible, laid-out TextView whose whole text equals the given text. A view that is
     * not shown, or has zero width or height, returns false at once, so nothing under it is
     * searched. A TextView is compared and never descended into. Any other ViewGroup is searched
     * child by child, depth first.
     */
    private static boolean shows(View v, String text) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v instanceof TextView) return ((TextView) v).getText().toString().equals(text);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
