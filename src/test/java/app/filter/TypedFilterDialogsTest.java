/*
 * Drives three filter dialogs on a live AddAnnouncementActivity under Robolectric, pressing their
 * toolbar's Apply item and checking what reaches the callback each dialog was built with. Each
 * test collects the callback's arguments in a list, so an empty list after Apply means the dialog
 * reported nothing. After every show, click or Apply the main looper is idled, so that posted work
 * has run before the assertions.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.filter3.StatusFilterDialog;
import app.filter3.TireBrandFilterDialog;
import app.filter3.VehicleFilterDialog2;
import app.map.MapSettings;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;

/**
 * Typed filters: the object expiry status filter hands the status the user taps to its
 * screen as the status code; the tire brand filter refuses Apply without a company, shows the
 * app's message and reports nothing; the object status filter lists the statuses on its status
 * tab and, without a company, refuses Apply with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedFilterDialogsTest {

    /**
     * Activity that owns each dialog; it is rebuilt before every test.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Clears the static MapSettings instance through reflection, so this test gets a fresh one
        // instead of one left behind by an earlier test.
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
    }

    /**
     * Presses Apply through the dialog's panel toolbar, as a menu tap would. It then idles the
     * main looper, so the dialog's response, whether a toast or a callback, has happened by the
     * time this returns.
     */
    private static void apply(android.app.Dialog dialog) {
        Toolbar toolbar = dialog.findViewById(R.id.panelToolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusFilterReportsTheTappedStatusCode() {
        List<Integer> reported = new ArrayList<>();
        StatusFilterDialog dialog = new StatusFilterDialog(host, reported::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerFilter);
        // A RecyclerView creates its child rows only once it is measured and laid out; without
        // these calls getChildCount stays zero. The 1080 by 1920 layout gives the rows a
        // screen-sized area to fit in.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View expired = null;
        // Finds the row whose name equals the expired string. If no row matches, expired stays
        // null and the next assertion fails with a NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (host.getString(R.string.expired).contentEquals(name.getText())) expired = list.getChildAt(i);
        }
        // the status's word stands beside its radio button, not over it
        assertTrue(expired.findViewById(R.id.tv_name).getLeft() >= expired.findViewById(R.id.rb_main).getRight());
        expired.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        apply(dialog);
        // Tapping expired and applying must report exactly one value, the status code 0.
        assertEquals(List.of(0), reported);
    }

    @Test
    public void tireBrandFilterWithoutACompanyShowsTheMessageAndReportsNothing() {
        List<String> reported = new ArrayList<>();
        TireBrandFilterDialog dialog = new TireBrandFilterDialog(host,
                (companyIds, branchIds, brand) -> reported.add(companyIds));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // No company has been chosen, so this Apply must be refused.
        apply(dialog);
        assertEquals(host.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertTrue(reported.isEmpty());
        // A refused Apply leaves the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void objectStatusFilterListsTheStatusesAndNeedsACompany() {
        List<Integer> reported = new ArrayList<>();
        VehicleFilterDialog2 dialog = new VehicleFilterDialog2(host,
                (company, branch, object, status) -> reported.add(status));
        dialog.show();
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbStatus)).setChecked(true);
        // Idling after checking rbStatus lets the dialog switch its list to the status entries
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerFilter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Collects the name of every laid-out row; the list doubles as the failure message if
        // running is missing.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(names.toString(), names.contains(host.getString(R.string.running)));
        // the radio that lists the statuses names them
        assertEquals(host.getString(R.string.status), ((TextView) dialog.findViewById(R.id.rbStatus)).getText().toString());
        // Apply is pressed with no company chosen, so no status may reach the callback.
        apply(dialog);
        assertEquals(host.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertTrue(reported.isEmpty());
    }
}
