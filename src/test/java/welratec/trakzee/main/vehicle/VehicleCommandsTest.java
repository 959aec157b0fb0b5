/*
 * Exercises ImmobilizeActivity and DoorActivity against a DetailScreenRunner server.
 * openImmobilize queues a getCommandStatus answer built from the STATUS JSON, opens the screen
 * with immobilize and security both on, and waits for the status poll. Tests then click buttons,
 * fill in or leave empty the PIN dialog, and inspect the JSON body of sendCommand or the form body
 * of the history call. The PIN tests write enableSecurityPin into the spTrack preferences before
 * opening the screen. The last test removes the active network and fires the door screen's refresh
 * listener by reflection.
 */
package welratec.trakzee.main.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.settle;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.ActivityDoorBinding;
import app.ui.binding.ActivityImmobilizeSecurityBinding;
import welratec.trakzee.main.DoorActivity;
import welratec.trakzee.main.ImmobilizeActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The immobilize/security and door screens as SingleVehicleActivity opens them (options 6
 * and 7): they poll the command status, send a command (with the security PIN where that setting
 * is on) and show the history the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCommandsTest {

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
     * One status object reused for each command type: current state off, offered next command on,
     * switch enabled. Those values yield the OFF label and the "Immobilize ON" button text
     * asserted later, and "Door ON" on the door screen.
     */
    private static final String STATUS = "{\"message\":\"Delivered\",\"current_status\":\"off\",\"last_action\":\"off\","
            + "\"new_command_status\":\"on\",\"is_switch_enable\":true,\"status\":\"success\"}";

    /**
     * Queues the status for both immobilize and security, starts the screen with both enabled and
     * returns once the status call has reached the server; answers a test needs must be queued
     * before calling it.
     */
    private ImmobilizeActivity openImmobilize() throws Exception {
        server.answers.put("getCommandStatus", success("{\"status_immobilize\":" + STATUS + ",\"status_security\":" + STATUS + "}"));
        // imeiNo is a String here while the door test passes a Long; both are expected as the same
        // quoted string in sendCommand.
        Intent intent = new Intent(context(), ImmobilizeActivity.class)
                .putExtra("vehicleId", 101).putExtra("imeiNo", "860000000000101")
                .putExtra("vehicleNumber", "MH12AB1234")
                .putExtra("isImmobilize", true).putExtra("isSecurity", true);
        ImmobilizeActivity activity = Robolectric.buildActivity(ImmobilizeActivity.class, intent).setup().get();
        server.waitFor("getCommandStatus");
        return activity;
    }

    @Test
    public void immobilizeSendsTheCommandWithThePinAndShowsHistory() throws Exception {
        // The flag is written before the screen opens, since it decides whether clicking a command
        // button asks for a PIN.
        context().getSharedPreferences("spTrack", 0).edit().putBoolean("enableSecurityPin", true).commit();
        server.answers.put("sendCommand", success("{}"));
        // Two history rows, the second with a FAIL status; both must appear in the sheet.
        server.answers.put("getImmobilizeAndSecurityHistory", success("[{\"command\":\"on\",\"remark\":\"M\",\"status\":\"SUCCESS\","
                + "\"time\":\"2026-12-17 10:00\",\"user_name\":\"demo\"},{\"command\":\"off\",\"remark\":\"W\",\"status\":\"FAIL\","
                + "\"time\":\"2026-12-16 18:05\",\"user_name\":\"fleetadmin\"}]"));
        ImmobilizeActivity activity = openImmobilize();
        ActivityImmobilizeSecurityBinding binding = activity.getBinding();
        assertEquals("OFF", binding.tvImmobilizeOnOff.getText().toString());
        assertEquals("Immobilize ON", binding.tvImmobilizeButton.getText().toString());

        // With the PIN setting on, the button opens the PIN dialog rather than sending straight
        // away.
        binding.viewImmobilizeButton.performClick();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) pin.findViewById(R.id.etSecurityPin)).setText("4321");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        server.waitFor("sendCommand");
        String sent = server.bodies.get("sendCommand");
        assertTrue(sent, sent.contains("\"type\":\"I\"") && sent.contains("\"status\":\"on\"")
                && sent.contains("\"security_pin\":4321") && sent.contains("\"imei_no\":\"860000000000101\""));

        binding.viewImmobilizeHistory.performClick();
        server.waitFor("getImmobilizeAndSecurityHistory");
        // The history request carries For=I, matching the command type.
        assertTrue(server.bodies.get("getImmobilizeAndSecurityHistory").contains("For=I"));
        assertEquals(2, binding.panelBottomSheet.history.getAdapter().getItemCount());
        // both rows are laid out in the sheet (a row as tall as the sheet left room for one)
        settle();
        // getChildCount counts rows actually laid out in the sheet, unlike the adapter count
        // above.
        assertEquals(2, binding.panelBottomSheet.history.getChildCount());
    }

    @Test
    public void anEmptySecurityPinSendsNothing() throws Exception {
        context().getSharedPreferences("spTrack", 0).edit().putBoolean("enableSecurityPin", true).commit();
        ImmobilizeActivity activity = openImmobilize();
        // The security button also goes through the PIN dialog when the setting is on.
        activity.getBinding().viewSecurityButton.performClick();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        // Confirmed with the PIN field left empty.
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Please enter the security PIN", ShadowToast.getTextOfLatestToast());
        // The dialog stays open so a PIN can still be entered.
        assertTrue(pin.isShowing());
        // No command reaches the server for an empty PIN.
        assertFalse(server.calls.contains("sendCommand"));
    }

    @Test
    public void doorShowsItsStatusAndSendsTheDoorCommand() throws Exception {
        // The door screen polls getDoorCommandStatus and reads the status_door object.
        server.answers.put("getDoorCommandStatus", success("{\"status_door\":" + STATUS + "}"));
        server.answers.put("sendCommand", success("{}"));
        Intent intent = new Intent(context(), DoorActivity.class)
                .putExtra("vehicleId", 101).putExtra("imeiNo", 860000000000101L).putExtra("vehicleNumber", "MH12AB1234");
        DoorActivity activity = Robolectric.buildActivity(DoorActivity.class, intent).setup().get();
        server.waitFor("getDoorCommandStatus");
        ActivityDoorBinding binding = activity.getBinding();
        assertEquals("Door ON", binding.tvDoor.getText().toString());

        binding.viewDoorButton.performClick();
        // The door confirmation is an AppCompat dialog, which ShadowDialog.getLatestDialog
        // returns; ShadowAlertDialog is not used for it.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        server.waitFor("sendCommand");
        String sent = server.bodies.get("sendCommand");
        // type D marks the door command; the Long IMEI arrives as a quoted string.
        assertTrue(sent, sent.contains("\"type\":\"D\"") && sent.contains("\"imei_no\":\"860000000000101\""));
    }

    /** Pulled down with no connection before any status came, the door screen asks nothing and leaves no loader up. */
    @Test
    public void doorPulledWithoutAConnectionLeavesNoLoader() throws Exception {
        // With no active network the screen's connectivity check sees it as offline.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No extras, so no vehicle is given and no status answer is queued.
        DoorActivity activity = Robolectric.buildActivity(DoorActivity.class, new Intent(context(), DoorActivity.class)).setup().get();
        // SwipeRefreshLayout keeps its listener in a private field; reflection fetches it so
        // onRefresh can be called as a pull would.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(activity.getBinding().swipeRefreshLayout)).onRefresh();
        settle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Passes if no dialog was ever shown or the latest one is closed.
        assertTrue("loader left up", loading == null || !loading.isShowing());
    }
}
