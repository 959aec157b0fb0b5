/*
 * Opens ReportActivity for screen "2258" with tag "alerts" and checks that the fragment found
 * under that tag is a JalteVioFragment. It then waits for the "getAddAlertDataOverview" request
 * before searching the window's views for row texts. setUp gives each test a fresh server and
 * makes RxJava's io work run inline; tearDown undoes both. Started activities are read from the
 * shadow's recorded intents, so the form itself never opens.
 */
package welratec.trakzee.reports.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import jaltevio.JalteVioFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.map.MapSettings;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The alert list (screen 2258) against an in-process stand-in answering from
 * stubs/server/data: the served alerts are listed, a row opens AddAlertActivity in edit mode for
 * that alert, the add action opens it in add mode.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertListTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The trampoline runs io-scheduled work at once on the calling thread, so request results
        // are handled without a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Login stores the screen rights; none listed leaves the add action shown.
        MapSettings.factory.from(context()).setRestrictScreenRights("[]");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the io scheduler override so later tests get the normal schedulers again.
        RxJavaPlugins.reset();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null if
     * none matches; contentEquals compares characters, so styled text matches too.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listShowsTheAlertsAndOpensTheForm() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2258").putExtra("screenTag", "alerts");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("alerts");
        assertTrue(fragment instanceof JalteVioFragment);
        server.waitFor("getAddAlertDataOverview");
        assertTrue(server.calls.contains("getAddAlertDataOverview"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "Highway overspeed"));

        View cell = findText(activity.getWindow().getDecorView(), "Night ignition");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAlertActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEditMode", false));
        assertEquals("501", edit.getStringExtra("alertId"));

        // The menu item goes straight to the fragment's handler rather than through the activity.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAlertActivity.class.getName(), add.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(add.getBooleanExtra("isEditMode", true));
    }
}
