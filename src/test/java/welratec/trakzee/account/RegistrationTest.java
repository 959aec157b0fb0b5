/*
 * Covers both steps of account creation against a DetailScreenRunner that answers the IMEI check
 * with a record for user 7. The sign-up test types an IMEI, submits it and follows the started
 * intent into RegistrationActivity. The registration tests build that activity directly with an
 * empty SignUpItem and an IMEI, then fill its form. They check that a validation toast appears and
 * that no addInventoryCompanyObject request is sent. tearDown stops the runner after each test.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.ActivityRegistrationBinding;
import welratec.trakzee.main.RegistrationActivity;
import welratec.trakzee.main.SignUpActivity;
import welratec.trakzee.models.SignUpItem;
import welratec.trakzee.reports.DetailScreenRunner;

/** Sign-up checks the device's IMEI with the server, then registration checks its form. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // Served data for the IMEI check; its user_id of 7 is what the registration intent must
        // carry on.
        server.answers.put("checkInventoryIMEIAvailability", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":"
                + "{\"user_id\":7,\"admin_entity_id\":1,\"reseller_entity_id\":2,\"country\":\"91\",\"state\":\"27\","
                + "\"zone_name\":\"Asia/Kolkata\",\"sim_card\":\"9876543210\",\"gps_device_model_id\":5,\"is_kyc_enable\":false}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpChecksTheImeiAndOpensRegistrationWithTheServedData() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.getBinding().imeiInput.setText("866551037000001");
        activity.getBinding().submit.performClick();
        // Blocks until the request arrives; its body carries the typed IMEI as imei_no.
        server.waitFor("checkInventoryIMEIAvailability");
        assertTrue(server.bodies.get("checkInventoryIMEIAvailability").contains("imei_no=866551037000001"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The IMEI is passed on as a long extra, not as the typed string.
        assertEquals(866551037000001L, next.getLongExtra("imeiNo", 0));
        assertEquals(7, ((SignUpItem) next.getSerializableExtra("signUpData")).getUserId());
    }

    @Test
    public void registrationWithoutAnObjectNameShowsTheMessageAndSendsNothing() throws Exception {
        // Both extras are supplied by hand here, under the same keys that sign-up puts on its
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("signUpData", new SignUpItem()).putExtra("imeiNo", 866551037000001L);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        ActivityRegistrationBinding form = activity.getBinding();
        // Every field except the object name is filled, so the object-name check is the one that
        // must fail.
        form.fName.setValueText("Demo User");
        form.email.setValueText("demo@example.com");
        form.password.setValueText("secret1");
        form.retypePassword.setValueText("secret1");
        form.btnRegisterUser.performClick();
        // Lets the click's work finish before the toast is read.
        DetailScreenRunner.settle();
        assertEquals(activity.getString(com.rmadeindia.rvms.bike.R.string.object_name_validation_message),
                ShadowToast.getTextOfLatestToast());
        // Validation failed, so the registration request must never have gone out.
        assertFalse(server.calls.contains("addInventoryCompanyObject"));
    }

    @Test
    public void registrationWithDifferentPasswordsShowsTheMessageAndSendsNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("signUpData", new SignUpItem()).putExtra("imeiNo", 866551037000001L);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        ActivityRegistrationBinding form = activity.getBinding();
        form.oName.setValueText("MH12AB1234");
        form.fName.setValueText("Demo User");
        form.email.setValueText("demo@example.com");
        form.password.setValueText("secret1");
        // The retyped password differs from the password by one character.
        form.retypePassword.setValueText("secret2");
        // Both password fields mask their input.
        assertTrue(form.password.getValueEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(form.retypePassword.getValueEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        form.btnRegisterUser.performClick();
        DetailScreenRunner.settle();
        assertEquals(activity.getString(com.rmadeindia.rvms.bike.R.string.password_retype_password_validation_message),
                ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("addInventoryCompanyObject"));
    }
}
