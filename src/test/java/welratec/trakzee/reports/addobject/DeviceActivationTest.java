/*
 * Opens DeviceActivationActivity with a SIM number and admin, reseller, company and model ids in
 * its intent. It checks the screen's title, APN label and button text. It then checks that an
 * empty APN shows a toast and makes no call, and that a typed APN sends sendSMSCommandToDevice and
 * finishes. The io scheduler is trampolined during each test and reset after it. The runner's
 * answer for the command carries a SUCCESS status.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.os.Looper;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Device activation (J6) against an in-process stand-in: an empty APN shows the app's message and
 * sends nothing; an APN sends sendSMSCommandToDevice with the object's ids and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("sendSMSCommandToDevice", "{\"status\":\"SUCCESS\",\"message\":\"Command sent to the device\",\"data\":{}}");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    private DeviceActivationActivity open() {
        // Builds the activity through setup() with the ids a caller passes.
        Intent intent = new Intent(context(), DeviceActivationActivity.class)
                .putExtra("simNumber", "9800000001")
                .putExtra("adminId", "2")
                .putExtra("resellerId", "3")
                .putExtra("companyId", "11")
                .putExtra("gpsDeviceModelTypeId ", "214");
        return Robolectric.buildActivity(DeviceActivationActivity.class, intent).setup().get();
    }

    @Test
    public void formShowsItsTitleLabelsAndButtonWord() throws Exception {
        DeviceActivationActivity activity = open();
        // The action bar title must equal the activate_device string.
        assertEquals(context().getString(R.string.activate_device), activity.getSupportActionBar().getTitle());
        assertEquals(context().getString(R.string.forms3_apn), activity.getBinding().rdEtApn.getLabelTextView().getText().toString());
        assertEquals(context().getString(R.string.activate_device), activity.getBinding().btnActivate.getText().toString());
    }

    @Test
    public void emptyApnIsRefused() throws Exception {
        DeviceActivationActivity activity = open();
        activity.getBinding().btnActivate.performClick();
        // One drain is enough for the validation toast; the refusal needs no network wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context().getString(R.string.enter_valid_apn), ShadowToast.getTextOfLatestToast());
        // The runner is settled before the calls list is checked, so a request started by the
        // click would have been recorded.
        DetailScreenRunner.settle();
        assertTrue(server.calls.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activationReachesTheServer() throws Exception {
        DeviceActivationActivity activity = open();
        activity.getBinding().rdEtApn.setValueText("internet.demo");
        activity.getBinding().btnActivate.performClick();
        // Polls for up to 5 seconds, draining the looper and sleeping 20 ms each turn, and stops
        // when the activity finishes.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The command must be the first call recorded, so nothing else reached the server before
        // it.
        assertEquals("sendSMSCommandToDevice", server.calls.get(0));
        String body = server.bodies.get("sendSMSCommandToDevice");
        // The body is checked as form fields: the typed APN, the SIM number, company 11 and model
        // 214 from the intent.
        assertTrue(body, body.contains("apn=internet.demo") && body.contains("sim_number=9800000001")
                && body.contains("company_id=11") && body.contains("gps_device_model_id=214"));
        assertTrue(activity.isFinishing());
    }
}
