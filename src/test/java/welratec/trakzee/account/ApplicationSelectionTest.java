/*
 * Moves from the bottom navigation shell to the profile tab, opens application selection and picks
 * the second project, then checks two server requests. Setup saves a logged-in session with
 * project 37 selected and a two-project list, which the selection list is built from. Only the
 * project-change endpoint gets a canned answer here.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.map.MapSettings;
import welratec.trakzee.fragment.setting.ApplicationSelectionFragment;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** Application selection: choosing another project saves it with the server and logs in again with it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationSelectionTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("updateScreenProject", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{}}");
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveLogin(5001, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
        session.setFcmToken("stand-in");
        // Project 37 is current, so choosing the row at position 1 (project 49) is a real change
        // and should lead to both the update and the new login.
        session.setSelectedProjectId(37);
        session.setProjects("[{\"project_id\":37,\"name\":\"Fleet Suite\"},{\"project_id\":49,\"name\":\"Fleet Standard\"}]");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingAnotherProjectSavesItAndLogsInAgain() throws Exception {
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        shell.getBinding().bottomNavigation.setSelectedItemId(R.id.profileFragment);
        // Lets the tab switch finish before the profile views are looked up; the click below needs
        // viewAppSelection to be attached.
        DetailScreenRunner.settle();
        shell.findViewById(R.id.viewAppSelection).performClick();
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The nav host's primary navigation fragment is the destination on top, which the click
        // above is expected to have made the selection screen.
        Fragment selection = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(selection instanceof ApplicationSelectionFragment);
        RecyclerView list = selection.requireView().findViewById(R.id.rvOverview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.projectRow).performClick();
        server.waitFor("updateScreenProject");
        server.waitFor("doLogin");
        // The sent body is passed as the assertion message so that a failure shows what went out.
        // The project update is JSON ("project_id":49), while the login body is form-encoded
        // (project_id=49).
        assertTrue(server.bodies.get("updateScreenProject"), server.bodies.get("updateScreenProject").contains("\"project_id\":49"));
        assertTrue(server.bodies.get("doLogin"), server.bodies.get("doLogin").contains("project_id=49"));
    }
}
