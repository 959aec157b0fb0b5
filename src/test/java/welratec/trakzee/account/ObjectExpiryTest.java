/*
 * Loads expired objects through MainViewModel against the stub, copies them into the static map
 * and the store by hand, then opens screen 0000 in ReportActivity and checks the
 * TalmeRioFragment's table. Of the three served objects, 101 and 102 are not suspended and 103 is,
 * which gives the counts asserted below. The static map is cleared around the test so the report
 * sees only these items.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dashboard2.MainViewModel;
import app.map2.ViewResult;
import app.talmerio.data.TalmeRioItem;
import app.talmerio.ui.TalmeRioFragment;
import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Object expiry summary, screen "0000": the served expired objects, once stored, are listed without
 * the suspended one; the status filter's choice keeps only the objects of that expiry status.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectExpiryTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("getReportCustomization", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"header\":[]}}");
        server.answers.put("getExpireVehicleData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                + "{\"id\":101,\"name\":\"MH12AB1234\",\"expiry_date\":\"31-12-2027\",\"expiry_status\":1,\"is_suspended\":false,\"status\":\"Expiring\"},"
                + "{\"id\":102,\"name\":\"MH12CD5678\",\"expiry_date\":\"01-12-2026\",\"expiry_status\":2,\"is_suspended\":false,\"status\":\"Expired\"},"
                + "{\"id\":103,\"name\":\"MH14EF9012\",\"expiry_date\":\"01-10-2026\",\"expiry_status\":2,\"is_suspended\":true,\"status\":\"Suspended\"}]}");
        ApplicationPrefs.getTalmeRioMap().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        ApplicationPrefs.getTalmeRioMap().clear();
    }

    @Test
    public void storedExpiredObjectsAreListedAndTheStatusFilterNarrowsThem() throws Exception {
        MainViewModel main = new MainViewModel();
        main.loadExpiredObjects();
        server.waitFor("getExpireVehicleData");
        // getExpiredData holds a ViewResult. The cast to Success assumes the stub answered
        // successfully and throws ClassCastException if it did not.
        @SuppressWarnings("unchecked")
        ArrayList<TalmeRioItem> served = ((ViewResult.Success<ArrayList<TalmeRioItem>>) main.getExpiredData().getValue()).getData();
        for (TalmeRioItem item : served) {
            ApplicationPrefs.getTalmeRioMap().put(item.getVehicleId(), item);
        }
        main.insertExpiredObjects(served);
        // Settling after the insert lets the store write finish before the report opens.
        DetailScreenRunner.settle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("screenId", "0000").putExtra("screenTag", "expiry");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("expiry");
        assertTrue(shown instanceof TalmeRioFragment);
        TalmeRioFragment screen = (TalmeRioFragment) shown;
        server.waitFor("getReportCustomization");
        // The table fills after the customization answer. Up to 20 settle rounds wait until it
        // holds the two unsuspended objects.
        for (int i = 0; i < 20 && (screen.getTableAdapter() == null || screen.getTableAdapter().getItems().size() < 2); i++) {
            DetailScreenRunner.settle();
        }
        // The suspended object is left out.
        assertEquals(2, screen.getTableAdapter().getItems().size());

        // A chosen status is matched against every stored object, suspended ones included.
        screen.onStatusSelected(2);
        // Status 2 matches 102 and 103, giving two rows even though 103 is suspended; status 1
        // below leaves only 101.
        ArrayList<?> rows = screen.getTableAdapter().getItems();
        assertEquals(2, rows.size());
        screen.onStatusSelected(1);
        rows = screen.getTableAdapter().getItems();
        assertEquals(1, rows.size());
        assertEquals("MH12AB1234", ((TalmeRioItem) rows.get(0)).getVehicleNumber());
    }
}
