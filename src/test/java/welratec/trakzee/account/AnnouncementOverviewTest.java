/*
 * Robolectric test that opens the announcements overview through DetailScreenRunner and checks it
 * shows two rows from the served data. It then opens the filter menu, clicks the second entry of
 * the priority dialog's list, and checks that one High row remains. A new runner is made before
 * each test and stopped after it.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.announcement.PriorityFilterDialog;
import welratec.trakzee.models.AnnouncementOverViewItem;
import welratec.trakzee.reports.DetailScreenRunner;

/** The announcements overview (screen 2910) lists the served announcements; its priority filter keeps one priority. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementOverviewTest {
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void overviewListsAnnouncementsAndThePriorityFilterNarrowsThem() throws Exception {
        Fragment screen = runner.open("2910", "setAnnouncementData");
        // The served "setAnnouncementData" set yields two rows before filtering.
        assertEquals(2, DetailScreenRunner.tableRows(screen).size());
        assertTrue(DetailScreenRunner.showsServed(screen.requireActivity(), "setAnnouncementData"));

        shadowOf(screen.requireActivity()).clickMenuItem(R.id.menu_filter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PriorityFilterDialog);
        RecyclerView list = dialog.findViewById(R.id.rvStoppage);
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        list.getChildAt(1).performClick(); // "High"
        // The rows are read again because the click changes the table that the screen holds.
        List<?> rows = DetailScreenRunner.tableRows(screen);
        assertEquals(1, rows.size());
        assertEquals("High", ((AnnouncementOverViewItem) rows.get(0)).getPriority());
    }
}
