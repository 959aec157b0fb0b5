/*
 * Opens screen 3025 through DetailScreenRunner with the reminderReport request and checks that the
 * schedule fragment's rows match what the runner served for that request. It then lays out the
 * window and clicks a cell, which must start ReminderStatusAcknowledgeActivity for the clicked
 * vehicle. The runner is built in the constructor rather than in a @Before method. JUnit creates a
 * new instance for each test method, so each test still gets its own runner, which tearDown stops.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import reminder.ReminderScheduleFragment;
import welratec.trakzee.models.ReminderStatusReportItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Reminder schedule (schedule view): the drawer's "Reminder Schedule" (screen 3025)
 * lists reminderReport's vehicles; a tapped cell opens that vehicle's acknowledgement.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderScheduleTest {

    private final DetailScreenRunner runner;

    public ReminderScheduleTest() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given
     * string. It returns null when nothing matches, so a caller's performClick then throws
     * NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void scheduleRowsOpenTheirAcknowledgement() throws Exception {
        Fragment screen = runner.open("3025", "reminderReport");
        assertTrue(screen instanceof ReminderScheduleFragment);
        List<?> rows = DetailScreenRunner.tableRows(screen);
        // The row count is compared with servedRows rather than a fixed number, so it follows
        // whatever reminderReport data the runner holds.
        assertEquals(DetailScreenRunner.servedRows("reminderReport").size(), rows.size());
        // Index 1 is the second row. The clicked cell below is expected to belong to this same
        // vehicle, whose id is 102.
        assertEquals("MH12CD5678", ((ReminderStatusReportItem) rows.get(1)).getObjectName());
        assertTrue(welratec.trakzee.reports.DetailScreenRunner.showsServed(screen.requireActivity(), "reminderReport"));

        View root = screen.requireActivity().getWindow().getDecorView();
        // A layout pass at a fixed 360 by 640 gives the views bounds before the search and the
        // click.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        // The cell reading 5100.0 is expected to sit in the MH12CD5678 row, so the started intent
        // carries vehicle 102.
        find(root, "5100.0").performClick();
        Intent started = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(ReminderStatusAcknowledgeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102, ((ReminderStatusReportItem) started.getSerializableExtra("reminderData")).getVehicleId());
    }
}
