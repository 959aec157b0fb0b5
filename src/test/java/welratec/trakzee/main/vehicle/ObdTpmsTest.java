/*
 * Covers OBDParameterActivity and TPMSActivity against a DetailScreenRunner server. The OBD test
 * starts the screen with a TooltipBean parsed from JSON and checks the JSON body, the fault total,
 * the parameter rows and what is visibly laid out. It then clicks the health-issue row and builds
 * ErrorCodeListActivity from the started intent. The TPMS test serves one wheel group of two
 * wheels and one spare group, then checks the main list and the bottom sheet separately. shows
 * walks the view tree for a visible, sized TextView.
 */
package welratec.trakzee.main.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.main.OBDParameterActivity;
import welratec.trakzee.main.TPMSActivity;
import welratec.trakzee.main.healthissue.ErrorCodeListActivity;
import welratec.trakzee.models.HealthIssueItem;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The OBD parameter screen (option 13, extra ObdParameterItem) lists the served parameters
 * and its fault-code count opens the error list; the TPMS screen (option 14, extra vehicleId) lists
 * the served axles, spares only in the bottom sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ObdTpmsTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void obdParametersListTheServedDataAndOpenTheFaultCodes() throws Exception {
        // total is 2 with two errors, the second without a symptoms field; the two obd_data
        // entries become the two rows asserted below.
        server.answers.put("getEngineParameter", success("{\"health_issue\":{\"total\":2,\"errors\":["
                + "{\"title\":\"P0101\",\"subtitle\":\"Mass air flow\",\"symptoms\":[\"Stalling\"]},"
                + "{\"title\":\"P0300\",\"subtitle\":\"Misfire\"}]},"
                + "\"obd_data\":[{\"name\":\"Coolant\",\"value\":\"88 C\",\"percentage\":60.0},"
                + "{\"name\":\"RPM\",\"value\":\"1800\",\"percentage\":30.0}]}"));
        // Only vehicle_info.vehicle_id is set, and the request body below is exactly that id as
        // JSON.
        TooltipBean tooltip = new Gson().fromJson("{\"vehicle_info\":{\"vehicle_id\":101}}", TooltipBean.class);
        Intent intent = new Intent(context(), OBDParameterActivity.class)
                .putExtra("ObdParameterItem", tooltip).putExtra("ObdParameterTitle", "OBD");
        OBDParameterActivity activity = Robolectric.buildActivity(OBDParameterActivity.class, intent).setup().get();
        server.waitFor("getEngineParameter");
        // Unlike the form-encoded screens, this call sends a JSON body, so it is compared whole.
        assertEquals("{\"vehicle_id\":101}", server.bodies.get("getEngineParameter"));
        assertEquals("2", activity.getBinding().tvHealthIssue.getText().toString());
        assertEquals(2, activity.getBinding().rvOBDList.getAdapter().getItemCount());
        // Running the main looper lets layout finish, so shows can see widths and heights above
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a served parameter is shown", shows(activity.getBinding().getRoot(), "1800"));
        assertTrue("the title is shown", shows(activity.getBinding().getRoot(), "OBD"));

        // The health-issue row passes the whole served item on as the healthIssue extra.
        activity.getBinding().layHealthIssue.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorCodeListActivity.class.getName(), next.getComponent().getClassName());
        HealthIssueItem issue = (HealthIssueItem) next.getSerializableExtra("healthIssue");
        // Reading index 1 checks that the error order survives the trip through the intent.
        assertEquals("P0300", issue.getHealthIssue().getErrors().get(1).getTitle());
        ErrorCodeListActivity list = Robolectric.buildActivity(ErrorCodeListActivity.class, next).setup().get();
        // The error list shows both served errors, including the one without symptoms.
        assertEquals(2, list.getBinding().errorsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tpmsShowsTheServedAxlesAndSparesOnlyInTheSheet() throws Exception {
        // One low-pressure wheel is reused for each position, so only the counts differ between
        // groups.
        String wheel = "{\"wheel_position_name\":\"FL\",\"pressure\":\"32\",\"pressure_unit\":\"psi\",\"is_low_pressure\":true}";
        // The first group has two wheels and no spare flag; the second is marked is_spare_wheel
        // and has one wheel.
        server.answers.put("getTpmsTabData", success("{\"vid\":101,\"vehicle_number\":\"MH12AB1234\",\"tpms_wheels\":["
                + "{\"wheels\":[" + wheel + "," + wheel + "]},{\"is_spare_wheel\":true,\"wheels\":[" + wheel + "]}]}"));
        Intent intent = new Intent(context(), TPMSActivity.class).putExtra("vehicleId", 101);
        TPMSActivity activity = Robolectric.buildActivity(TPMSActivity.class, intent).setup().get();
        server.waitFor("getTpmsTabData");
        assertNotNull(server.bodies.get("getTpmsTabData"));
        // The main list holds one entry for this answer.
        assertEquals(1, activity.getBinding().rvTPMS.getAdapter().getItemCount());
        // The bottom sheet's own adapter is counted separately and holds two cards for the same
        // answer.
        assertEquals(2, activity.getBinding().panelTpmsBottomSheet.rvTpmsCards.getAdapter().getItemCount());
    }

    /** A laid-out, shown view under v holds the text. */
    private static boolean shows(View v, String text) {
        // Depth-first search: a TextView with equal text counts only if shown with a non-zero
        // width and height.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // A matching but hidden or unlaid view returns false here; the parent's loop still
            // goes on to look for a visible copy in later children.
            return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        // Non-group views without the text, and groups with no matching child, give false.
        return false;
    }
}
