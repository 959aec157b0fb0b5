/*
 * Tests the prepaid form that PaymentActivity shows first for a session with payment type 2. The
 * activity and its fragments share one PaymentViewModel from the activity's ViewModelProvider. The
 * tests therefore drive the form by setting that model's LiveData values instead of tapping
 * through selection screens. Setup marks the session's payment as expired and serves a bill of 118
 * (100 plus 18 tax) and an unpaid gateway answer.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.map.MapSettings;
import app.payment2.PaymentViewModel;
import com.rmadeindia.rvms.bike.R;
import welratec.trakzee.main.payment.AddPaymentPrepaidFragment;
import welratec.trakzee.main.payment.PaymentActivity;
import welratec.trakzee.models.PaymentVehicleSelect;
import welratec.trakzee.reports.DetailScreenRunner;

/** The prepaid payment form checks its fields itself; a complete payment goes to the gateway and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private DetailScreenRunner server;
    private MapSettings session;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveLogin(7, "demo", "demo123", "UTC", "HH:mm", 4, false, "", "", "", "", 0, false);
        session.setPaymentType(2);
        session.setPaymentExpire(true);
        server.answers.put("getAdmin", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[]}");
        server.answers.put("getBillingAmount", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"bill_amount\":118.0,"
                + "\"amount\":100.0,\"total_tax\":18.0,\"project_wise_pricing\":[],\"taxes_and_charges\":[],\"payment_vulnerability\":[]}}");
        server.answers.put("redirectToOnlinePayment", "{\"status\":\"SUCCESS\",\"message\":\"Payment pending\","
                + "\"data\":{\"payment_status\":\"unpaid\",\"payment_redirect_url\":\"http://localhost/payment/unpaid\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the nav host's current destination. Right after setup that is the prepaid form, and
     * the cast throws if another screen is on top.
     */
    private AddPaymentPrepaidFragment prepaid(PaymentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (AddPaymentPrepaidFragment) shown;
    }

    @Test
    public void emptyPrepaidFormShowsItsMessageAndSendsNothing() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        DetailScreenRunner.settle();
        // Nothing is filled in, so only the form's own validation runs. The gateway message is the
        // one expected for an empty form.
        prepaid(activity).getBinding().btnPay.performClick();
        assertEquals(activity.getString(R.string.add_payment_gateway), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("redirectToOnlinePayment"));
    }

    @Test
    public void adminListIsClearedOnceTheAdminsHaveBeenDelivered() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        PaymentViewModel vm = new ViewModelProvider(activity).get(PaymentViewModel.class);
        server.waitFor("getAdmin");
        // Once the admin request completes, the model's admin value is expected to be null rather
        // than still holding the delivered list.
        assertNull(vm.getAdminList().getValue());
    }

    @Test
    public void submittedPaymentGoesToTheGatewayAndStaysUnpaid() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        DetailScreenRunner.settle();
        AddPaymentPrepaidFragment form = prepaid(activity);
        PaymentViewModel vm = new ViewModelProvider(activity).get(PaymentViewModel.class);
        // Payment type 3 and a selection of one vehicle (id 101, duration 1) are set through the
        // shared model. The test then waits for the bill request these selections lead to.
        vm.getSelectedPaymentType().setValue(3);
        PaymentVehicleSelect select = new PaymentVehicleSelect();
        select.setDurationId(1);
        select.setVehicleId("101");
        select.setTotalNoVehicle("1");
        vm.getPaymentVehicleSelect().setValue(select);
        server.waitFor("getBillingAmount");
        form.getBinding().etName.setValueText("demo");
        form.getBinding().etEmail.setValueText("demo@example.com");
        form.getBinding().etMobileNo.setValueText("9876543210");
        // With name, email and mobile filled, the form passes validation and sends vehicle 101 and
        // the served bill of 118 to the gateway endpoint.
        form.getBinding().btnPay.performClick();
        server.waitFor("redirectToOnlinePayment");
        String body = server.bodies.get("redirectToOnlinePayment");
        assertTrue(body, body.contains("\"vehicle_ids\":\"101\"") && body.contains("\"bill_amount\":118"));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        // The unpaid answer still moves to the confirmation destination, and the session's expired
        // flag stays set because nothing was paid.
        assertEquals(R.id.paymentConfirmationFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(session.isPaymentExpire());
    }
}
