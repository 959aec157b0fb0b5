/*
 * Tests the maintenance entry screen with helpers inherited from SingleVehicleScreenBase: open,
 * clickOption, nextStarted, idle, request and the server. request returns the form fields of a
 * method's latest call, or null if it was never called. The server's isVehicleInMaintenance answer
 * decides which mode the form opens in, and the save's mode field records it: 0 when entering
 * maintenance, 1 for a recovery, 3 for a delete. The overview test reaches the table's private row
 * click by reflection.
 */
package welratec.trakzee.reports.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import app.map.MapSettings;
import app.ui.binding.LayMaintenanceDetailBinding;
import table.ReportTableAdapterUtil;
import welratec.trakzee.main.SingleVehicleActivity;
import welratec.trakzee.main.SingleVehicleScreenBase;
import welratec.trakzee.models.MaintenanceDetailItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Vehicle maintenance: the vehicle screen's "Maintenance" option opens the entry
 * for that vehicle; the server's status decides between putting it into maintenance and recording
 * its recovery. Saving sends addEditMaintenance; an estimated recovery before the maintenance date
 * is refused; an existing entry is deleted after confirmation. The maintenance overview (001110) lists
 * the entries and opens the form with one (edit, delete) or empty (add).
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceDetailTest extends SingleVehicleScreenBase {

    /**
     * An epoch-millisecond instant used both in the server's maintenance answer and in the item
     * built for the delete test.
     */
    private static final long MAINTENANCE_DATE = 1765756800000L;

    /** The user's date format, which the login gives the session. */
    @Before
    public void dateFormat() {
        // Runs before every test so the screens format and parse dates with dd-MM-yyyy.
        MapSettings.factory.from(RuntimeEnvironment.getApplication()).setUserDateFormat("dd-MM-yyyy");
    }

    /**
     * Robolectric only records the intent the vehicle screen starts, so the maintenance activity
     * is built from that intent. idle lets the isVehicleInMaintenance reply reach the form before
     * the caller asserts.
     */
    private MaintenanceDetailActivity openFromVehicle() throws Exception {
        SingleVehicleActivity vehicle = open(vehicle101());
        clickOption(vehicle, "Maintenance");
        Intent started = nextStarted();
        MaintenanceDetailActivity activity =
                Robolectric.buildActivity(MaintenanceDetailActivity.class, started).setup().get();
        idle();
        return activity;
    }

    private static LayMaintenanceDetailBinding binding(MaintenanceDetailActivity activity) {
        return (LayMaintenanceDetailBinding) activity.binding;
    }

    @Test
    public void putsTheVehicleIntoMaintenance() throws Exception {
        // Here the server gives its default answer, so the form opens in its first mode: the save
        // must send mode 0, maintenance_for 1 and a recovery_date of 0.
        MaintenanceDetailActivity activity = openFromVehicle();
        assertEquals(View.VISIBLE, binding(activity).b.getVisibility());
        binding(activity).d.getValueEditText().setText("Brake pads"); // the remark is typed
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        idle();
        Map<String, String> sent = request("addEditMaintenance");
        assertEquals("Brake pads", sent.get("remark"));
        assertEquals("0", sent.get("mode"));
        assertEquals("101", sent.get("vehicle_id"));
        assertEquals("1", sent.get("maintenance_for"));
        assertEquals("0", sent.get("recovery_date"));
        assertEquals("Maintenance saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsTheRecoveryOfAVehicleInMaintenance() throws Exception {
        // Overrides the answer for this test only, so the server reports the vehicle in
        // maintenance since MAINTENANCE_DATE.
        server.answers.put("isVehicleInMaintenance", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":"
                + "{\"in_maintenance\":true,\"maintenance_date_millis\":" + MAINTENANCE_DATE + "}}");
        MaintenanceDetailActivity activity = openFromVehicle();
        assertEquals(View.GONE, binding(activity).b.getVisibility());
        assertEquals(View.VISIBLE, binding(activity).f.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        idle();
        Map<String, String> sent = request("addEditMaintenance");
        // In recovery mode the save sends mode 1, recovery_date equal to MAINTENANCE_DATE and a
        // maintenance_date of 0.
        assertEquals("1", sent.get("mode"));
        assertEquals(String.valueOf(MAINTENANCE_DATE), sent.get("recovery_date"));
        assertEquals("0", sent.get("maintenance_date"));
    }

    @Test
    public void anEstimatedRecoveryBeforeTheMaintenanceIsNotSent() throws Exception {
        MaintenanceDetailActivity activity = openFromVehicle();
        ((View) binding(activity).c.getValueTextView().getParent()).performClick();
        // onDateTimeSelected is called directly with the same calendar for both arguments, just as
        // a picker would report yesterday. The save must then show the refusal toast and send no
        // addEditMaintenance.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        activity.onDateTimeSelected(yesterday, yesterday);
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals(activity.getString(R.string.maintenace_date_not_less_then_estimate_recovery_date),
                ShadowToast.getTextOfLatestToast());
        assertNull(request("addEditMaintenance"));
    }

    @Test
    public void deletesAnExistingEntryAfterConfirmation() throws Exception {
        // Gson fills the item from JSON so its fields are set through their serialized names,
        // including the key maintenance_date_millies as written. Passing the item as the extra
        // makes the form an existing entry with id 7.
        MaintenanceDetailItem item = new com.google.gson.Gson().fromJson("{\"maintenance_id\":7,\"vehicle_id\":101,"
                + "\"company_id\":11,\"branch_id\":21,\"vehicle\":\"MH12AB1234\",\"is_vehicle_in_maintenance\":true,"
                + "\"maintenance_date_millies\":" + MAINTENANCE_DATE + "}", MaintenanceDetailItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceDetailActivity.class)
                .putExtra("maintenanceDetail", item);
        MaintenanceDetailActivity activity =
                Robolectric.buildActivity(MaintenanceDetailActivity.class, intent).setup().get();
        idle();
        // The delete needs the dialog's positive button; only after it is pressed does the request
        // go out, with mode 3 and maintenance_id 7.
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Map<String, String> sent = request("addEditMaintenance");
        assertEquals("3", sent.get("mode"));
        assertEquals("7", sent.get("maintenance_id"));
    }

    @Test
    public void theOverviewOpensAnEntryOrAnEmptyFormAndReloadsAfterASave() throws Exception {
        Fragment overview = server.open("001110", "getMaintenanceData");
        assertEquals(DetailScreenRunner.servedRows("getMaintenanceData").size(),
                DetailScreenRunner.tableRows(overview).size());
        assertTrue(DetailScreenRunner.showsServed(overview.requireActivity(), "getMaintenanceData"));
        // The adapter field and the private onRowClick(int) are read by reflection.
        // getDeclaredMethod looks only in ReportTableAdapterUtil, so the method must be declared
        // there. Row 0 opens the form with the entry whose id is 7.
        java.lang.reflect.Field table = overview.getClass().getDeclaredField("adapter");
        table.setAccessible(true);
        java.lang.reflect.Method click = ReportTableAdapterUtil.class.getDeclaredMethod("onRowClick", int.class);
        click.setAccessible(true);
        click.invoke(table.get(overview), 0);
        Intent edit = shadowOf(overview.requireActivity()).getNextStartedActivity();
        assertEquals(MaintenanceDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(7, ((MaintenanceDetailItem) edit.getSerializableExtra("maintenanceDetail")).getMaintenanceId());

        // The add action starts the form with no maintenanceDetail extra, which is what makes it
        // an empty form.
        overview.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent add = shadowOf(overview.requireActivity()).getNextStartedActivity();
        assertEquals(MaintenanceDetailActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.hasExtra("maintenanceDetail"));
        // Returning RESULT_OK from the form makes the overview reload, so getMaintenanceData has
        // two calls: the first load and the reload.
        shadowOf(overview.requireActivity()).receiveResult(add, Activity.RESULT_OK, null);
        DetailScreenRunner.settle();
        assertEquals(2, server.formsOf("getMaintenanceData").size());
    }
}
