/*
 * Opens the sensor, fuel and tire report summaries by screenId and checks, in order, the fragment
 * class, that the server method was asked, a row count equal to the served rows and a served value
 * on screen. Two screens differ and are tested on their own. The lock/unlock report asks for its
 * summary only after a vehicle is picked in its filter dialog. The digital-port report shows one
 * row per port, so its expected count comes from the served ports rather than the served items.
 */
package app.report;

import welratec.trakzee.reports.DetailScreenRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The sensor, fuel and tire summaries on the report framework (BaseReportFragment): each opens from its
 * screenId, asks its server method and holds the rows served.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorFuelTireSummariesTest {

    /**
     * Created fresh in setUp and stopped in tearDown for every test.
     */
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * The same four checks as the other summary tests; the row count compares the served rows of
     * method with the fragment's table rows one to one.
     */
    private Fragment assertServed(String screenId, String method, String fragmentClass) throws Exception {
        Fragment fragment = runner.open(screenId, method);
        assertEquals(fragmentClass, fragment.getClass().getName());
        assertTrue(method + " asked", runner.calls.contains(method));
        List<?> rows = DetailScreenRunner.tableRows(fragment);
        assertEquals(DetailScreenRunner.servedRows(method).size(), rows.size());
        assertTrue("a served value of " + method + " shown", DetailScreenRunner.showsServed(fragment.requireActivity(), method));
        return fragment;
    }

    @Test
    public void acMisused() throws Exception {
        assertServed("1361", "getAcMisusedSummaryReport", "ui.acmisusedsummary.AcMisusedSummaryFragment");
    }

    @Test
    public void analogData() throws Exception {
        assertServed("1397", "getAnalogDataSummaryReport", "app.report.analogsummary.AnalogSummaryFragment");
    }

    @Test
    public void elockViolation() throws Exception {
        assertServed("3230", "getElockViolationSummary", "app.report.violation.ViolationSummaryFragment");
    }

    /** Lock/unlock loads nothing until vehicles are picked in its filter dialog. */
    @Test
    public void lockUnlockLoadsAfterTheVehicleSelection() throws Exception {
        // The screen is opened waiting on getReportVehicle, since its summary method is not asked
        // until a vehicle is chosen.
        Fragment fragment = runner.open("3232", "getReportVehicle");
        // The latest dialog is expected to be the vehicle filter, already showing once the screen
        // opens.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // No summary request may exist before the selection; this is checked before onSelected is
        // called.
        assertFalse(runner.calls.contains("getElockUnlockSummary"));
        ((app.filter3.VehicleFilterDialog.SelectionListener) fragment).onSelected("", "", "101");
        // Calling the fragment's listener with vehicle "101" stands for the dialog's selection and
        // must trigger the summary request awaited here.
        runner.waitFor("getElockUnlockSummary");
        assertEquals(1, DetailScreenRunner.tableRows(fragment).size()); // the served rows of vehicle 101
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getElockUnlockSummary"));
    }

    @Test
    public void fuelAbnormal() throws Exception {
        assertServed("3459", "getFuelAbnormalSummary", "app.report.fuelabnormal.FuelAbnormalSummaryFragment");
    }

    @Test
    public void fuelEconomy() throws Exception {
        assertServed("3036", "getFuelEconomySummary", "app.report.fueleconomy.FuelEconomySummaryFragment");
    }

    @Test
    public void vehicleTireAllocation() throws Exception {
        assertServed("2927", "getObjectTireReport", "report.tire.VehicleTireSummaryFragment");
    }

    /** The digital-port summary shows one row per port of the served vehicles. */
    @Test
    public void digitalPortRowsArePorts() throws Exception {
        // Each served vehicle holds a "ports" array, and the table has one row per port.
        Fragment fragment = runner.open("1285", "getDigitalPortSummary");
        // The expected count sums the ports over all served vehicles: vehicles with 2 and 4 ports
        // give 6 rows.
        int ports = 0;
        for (com.google.gson.JsonElement v : DetailScreenRunner.servedRows("getDigitalPortSummary")) {
            ports += v.getAsJsonObject().getAsJsonArray("ports").size();
        }
        assertEquals(ports, DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getDigitalPortSummary"));
    }
}
