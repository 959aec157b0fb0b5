/*
 * Opens screen 2818 in ReportActivity, which is expected to host a PaymentOverviewFragment under
 * the given tag, and checks the payment list served for the detail report call. The customization
 * answer supplies three shown columns. The payment rows come from the runner's own answer for
 * getPaymentDetailReport, which setup leaves unchanged. A second test sets the session's recharge
 * target before opening and checks that it reaches the first request.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.map.MapSettings;
import app.payment.PaymentOverviewFragment;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** Payment history: screen "2818" lists the served payments; the invoice filter's choice goes into the request. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("getReportCustomization", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"header\":["
                + "{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"recharge_date\"},"
                + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"billing_amount\"},"
                + "{\"index\":2,\"showable\":true,\"printable\":true,\"name\":\"total_objects\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void servedPaymentsAreListedAndTheFilterChoiceIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("screenId", "2818").putExtra("screenTag", "payment");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("payment");
        assertTrue(shown instanceof PaymentOverviewFragment);
        PaymentOverviewFragment screen = (PaymentOverviewFragment) shown;
        // The report asks for its data on opening, so waiting for that call is enough before
        // reading the adapter.
        server.waitFor("getPaymentDetailReport");
        assertEquals(2, screen.getTableAdapter().getItems().size());
        assertEquals("Demo Logistics", screen.getTableAdapter().getItems().get(0).getCustomerName());
        assertEquals(2, screen.getTableAdapter().getItems().get(0).getTotalObjects());
        assertTrue(DetailScreenRunner.showsServed(activity, "getPaymentDetailReport"));

        // Clearing the recorded calls means the next waitFor sees only the request the filter
        // triggers.
        server.calls.clear();
        // The first argument is expected as recharge_for and the last as company_id, both sent as
        // JSON strings.
        screen.onFilterApplied("company", "0", "0", "12");
        server.waitFor("getPaymentDetailReport");
        String sent = server.bodies.get("getPaymentDetailReport");
        assertTrue(sent, sent.contains("\"recharge_for\":\"company\"") && sent.contains("\"company_id\":\"12\""));
    }

    @Test
    public void theSessionsRechargeTargetIsSentOnOpening() throws Exception {
        // Set before the activity is built, because the request made on opening is expected to
        // carry the session's target.
        MapSettings.factory.from(RuntimeEnvironment.getApplication()).setRechargeFor("reseller");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("screenId", "2818").putExtra("screenTag", "payment");
        Robolectric.buildActivity(ReportActivity.class, intent).setup();
        server.waitFor("getPaymentDetailReport");
        String sent = server.bodies.get("getPaymentDetailReport");
        assertTrue(sent, sent.contains("\"recharge_for\":\"reseller\""));
    }
}
