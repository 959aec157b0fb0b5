/*
 * Opens the payment activity for a saved session with payment type 2, moves the nav graph straight
 * to the offline form and presses submit with no vehicle chosen. The call list is copied before
 * the click and compared after it, so any request the click triggers fails the test, not just one
 * particular call.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.map.MapSettings;
import welratec.trakzee.main.payment.AddPaymentOfflineFragment;
import welratec.trakzee.main.payment.PaymentActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** The offline payment form with no vehicle chosen shows the app's message and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePaymentTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveLogin(7, "demo", "demo123", "UTC", "HH:mm", 4, false, "", "", "", "", 0, false);
        // The empty admin list answers the activity's admin request, so opening does not depend on
        // other served data.
        session.setPaymentType(2);
        server.answers.put("getAdmin", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void offlineFormWithoutVehicleShowsItsMessageAndSendsNothing() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        DetailScreenRunner.settle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        // The offline form is reached by navigating the controller to its destination id rather
        // than through the UI.
        host.getNavController().navigate(R.id.addPaymentOfflineFragment);
        DetailScreenRunner.settle();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        AddPaymentOfflineFragment form = (AddPaymentOfflineFragment) shown;
        // A copy is needed because server.calls keeps growing; compared with itself, the live list
        // would always be equal.
        List<String> before = new ArrayList<>(server.calls);
        form.getBinding().btnSubmit.performClick();
        DetailScreenRunner.settle();
        assertEquals(activity.getString(R.string.add_payment_vehicle), ShadowToast.getTextOfLatestToast());
        assertEquals(before, new ArrayList<>(server.calls));
    }
}
