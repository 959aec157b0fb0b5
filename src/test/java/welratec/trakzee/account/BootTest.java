/*
 * Opens the boot lock screen for vehicle 101 with isBoot set, lets it load the command status from
 * the stub, then confirms the switch in its dialog and checks the command that was sent. The
 * canned status has current_status off and new_command_status on. The test expects the label to
 * end in ON and the sent command to carry status on.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import welratec.trakzee.main.BootActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** Boot lock (tooltip option 17): the screen shows the served status and sends the boot command "B" once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("getCommandStatus", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"status_boot\":"
                + "{\"message\":\"Delivered\",\"current_status\":\"off\",\"last_action\":\"off\","
                + "\"new_command_status\":\"on\",\"is_switch_enable\":true,\"status\":\"ok\"}}}");
        server.answers.put("sendCommand", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void confirmedBootCommandIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BootActivity.class)
                .putExtra("imeiNo", "860000000000101").putExtra("vehicleNumber", "MH12AB1234")
                .putExtra("vehicleId", 101).putExtra("isBoot", "TRUE");
        BootActivity activity = Robolectric.buildActivity(BootActivity.class, intent).setup().get();
        server.waitFor("getCommandStatus");
        assertTrue(activity.getBinding().tvBoot.getText().toString().endsWith("ON"));
        activity.getBinding().viewBootButton.performClick();
        // The button only opens a confirmation dialog, and nothing is sent until its positive
        // button is pressed. The dialog is taken from Robolectric's shadow as the most recent one
        // shown.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.waitFor("sendCommand");
        String sent = server.bodies.get("sendCommand");
        assertTrue(sent, sent.contains("\"type\":\"B\"") && sent.contains("\"status\":\"on\"")
                && sent.contains("\"vehicle_id\":101"));
        // Settling lets the follow-up status request happen before calls are counted. The expected
        // 2 is the load on opening plus the request after the command.
        DetailScreenRunner.settle();
        // A sent command is followed at once by a fresh status request.
        assertEquals(2, server.calls.stream().filter("getCommandStatus"::equals).count());
    }
}
