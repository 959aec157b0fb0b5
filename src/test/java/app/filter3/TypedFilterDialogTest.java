package app.filter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.rmadeindia.rvms.bike.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;

/**
 * Typed filters: the alert-type filter refuses Apply while no alert type is checked,
 * shows its own message and reports nothing to the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedFilterDialogTest {

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void alertTypeFilterWithoutATypeShowsItsMessageAndReportsNothing() {
        FragmentActivity host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        List<String> reported = new ArrayList<>();
        AlertTypeFilterDialog dialog = new AlertTypeFilterDialog(host,
                (companyIds, branchIds, objectIds, alertTypes) -> reported.add(alertTypes));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = dialog.findViewById(R.id.toolbarPanel);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.please_select_alert_type), ShadowToast.getTextOfLatestToast());
        assertTrue(reported.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
