/*
 * Covers the post-paid form reached from the drawer: ReportActivity is started for screen 2436,
 * and the intent it starts is taken from the application shadow and built as PaymentActivity. The
 * post-paid form is then read from the payment nav host. Setup saves a post-paid session (user
 * 5002, payment type 1) and serves that user's payment info from a JSON file. Two tests replace
 * that answer to check the error toasts.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.map.MapSettings;
import com.rmadeindia.rvms.bike.R;
import welratec.trakzee.main.payment.AddPaymentPostPaidFragment;
import welratec.trakzee.main.payment.PaymentActivity;
import welratec.trakzee.main.payment.PaymentConfirmationFragment;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.reports.ReportActivity;

/** A post-paid account pays its served bill on the gateway's page (unpaid); the form checks its fields itself. */
@RunWith(RobolectricTestRunner.class)
public class PostPaidPaymentTest {
    /**
     * Relative path, resolved against the directory the tests run in.
     */
    private static final Path DATA = Paths.get("stubs/server/data");
    private DetailScreenRunner server;
    private NavHostFragment host;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveLogin(5002, "postpaid", "postpaid123", "UTC", "HH:mm", 3, false, "", "", "", "", 0, false);
        session.setPaymentType(1); // as the post-paid account's login answer saves it (doLogin.postpaid.json)
        // Read during setup, so a missing or unreadable file fails every test here with an
        // IOException.
        server.answers.put("getPaymentInfo", Files.readString(DATA.resolve("getPaymentInfo.5002.json")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The drawer's Payment entry (screen 2436): ReportActivity finishes and starts PaymentActivity. */
    private AddPaymentPostPaidFragment openFromDrawer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("screenId", "2436").putExtra("screenTag", "2436");
        Robolectric.buildActivity(ReportActivity.class, intent).setup();
        // ReportActivity does not show the form itself. The PaymentActivity intent it starts is
        // taken from the shadow and built, so the extras it carries reach the payment screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        server.waitFor("getPaymentInfo");
        // Kept in the field so that tests can later find the confirmation screen in the same host.
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        return (AddPaymentPostPaidFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the gateway field and the served gateway's row in its dialog. */
    private static void pickGateway(AddPaymentPostPaidFragment form) throws Exception {
        ((View) form.getBinding().tvPaymentGateway.getValueTextView().getParent()).performClick();
        // Lets the gateway dialog open before its views are searched.
        DetailScreenRunner.settle();
        // The TextView holding Online may not take clicks itself, so the code climbs to the
        // nearest clickable ancestor, which is the row.
        View row = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Online");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Depth-first search over children in index order. It returns the first TextView whose text
     * equals the given string exactly, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void servedBillIsPaidOnTheGatewayPage() throws Exception {
        AddPaymentPostPaidFragment form = openFromDrawer();
        // The amount shown is the one in the served payment info.
        assertEquals("2360.0", form.getBinding().tvBillAmount.getValueText());
        pickGateway(form);
        form.getBinding().btnPay.performClick();
        server.waitFor("redirectToOnlinePayment");
        String body = server.bodies.get("redirectToOnlinePayment");
        // Besides the bill, the body must carry the chosen gateway, payment method 3, payment type
        // 1 from the session, and the email and mobile the test never types, so those come
        // prefilled from the payment info.
        assertTrue(body, body.contains("\"bill_amount\":2360.0") && body.contains("\"payment_method\":3")
                && body.contains("\"payment_gateway\":\"Online\"") && body.contains("\"email\":\"postpaid@example.com\"")
                && body.contains("\"mobile_no\":\"9876543210\"") && body.contains("\"payment_type\":1"));
        PaymentConfirmationFragment page = (PaymentConfirmationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The unpaid redirect URL from the gateway answer is what the confirmation page's web view
        // loads.
        assertEquals("http://localhost/payment/unpaid", shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }

    @Test
    public void emptyNameShowsTheFormsMessageAndSendsNothing() throws Exception {
        AddPaymentPostPaidFragment form = openFromDrawer();
        pickGateway(form);
        // The name is cleared after the gateway is picked, so the name check alone blocks the
        // payment.
        form.getBinding().etName.setValueText("");
        form.getBinding().btnPay.performClick();
        DetailScreenRunner.settle();
        assertEquals(form.getString(R.string.add_payment_name_validation_message), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("redirectToOnlinePayment"));
    }

    @Test
    public void refusedPaymentInfoShowsTheServersMessage() throws Exception {
        // Replacing the answer before opening makes the payment info request fail, and the
        // server's own message becomes the toast.
        server.answers.put("getPaymentInfo", "{\"status\":\"FAILURE\",\"message\":\"Bill not generated yet\",\"data\":null}");
        openFromDrawer();
        DetailScreenRunner.settle();
        assertEquals("Bill not generated yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPaymentInfoWithoutAMessageShowsTheServerError() throws Exception {
        // A SUCCESS status with null data and no message falls back to the app's generic server
        // error text.
        server.answers.put("getPaymentInfo", "{\"status\":\"SUCCESS\",\"data\":null}");
        openFromDrawer();
        DetailScreenRunner.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oops_something_wrong_server), ShadowToast.getTextOfLatestToast());
    }
}
