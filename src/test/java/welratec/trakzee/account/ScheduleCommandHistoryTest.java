/*
 * Starts ScheduleCommandHistoryActivity with scheduleCommandId 42 against a runner that serves one
 * history row. One test checks the request body and reads the private adapter by reflection to
 * find the served row. The other delays the reply, so the loading dialog can be seen open while
 * the request is pending and closed once it is answered.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.ScheduleHistoryTable;
import welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** A scheduled command's history asks for that command over the range and lists the served rows. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCommandHistoryTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // A single row, so the adapter must end with exactly one item, named Truck 1.
        server.answers.put("getScheduleHistoryData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                + "{\"object_name\":\"Truck 1\",\"sent_time\":\"17-12-2026 06:00\",\"reason\":\"\",\"mail_status\":\"success\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void historyAsksForTheCommandAndListsItsRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleCommandHistoryActivity.class)
                .putExtra("scheduleCommandId", 42);
        ScheduleCommandHistoryActivity activity = Robolectric.buildActivity(ScheduleCommandHistoryActivity.class, intent).setup().get();
        server.waitFor("getScheduleHistoryData");
        String body = server.bodies.get("getScheduleHistoryData");
        // The id from the intent extra is sent as schedule_command_id. A from_date field is
        // present too, but only its presence is checked, not its value.
        assertTrue(body, body.contains("schedule_command_id=42"));
        assertTrue(body, body.contains("from_date="));
        // The adapter is a private field, so it is read by reflection.
        java.lang.reflect.Field f = ScheduleCommandHistoryActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ScheduleHistoryTable table = (ScheduleHistoryTable) f.get(activity);
        assertEquals(1, table.getItemCount());
        assertEquals("Truck 1", table.getItem(0).getObjectName());
    }

    @Test
    public void loadingShowsWhileTheHistoryIsAskedAndGoesWhenItArrives() throws Exception {
        // Holds the reply for 3000 ms, so the loading dialog is still open when it is checked
        // right after setup.
        server.delayMillis = 3000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleCommandHistoryActivity.class)
                .putExtra("scheduleCommandId", 42);
        Robolectric.buildActivity(ScheduleCommandHistoryActivity.class, intent).setup();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("loading shown while the history is asked", loading != null && loading.isShowing());
        server.waitFor("getScheduleHistoryData");
        // By the time waitFor returns, the dialog must have been dismissed.
        assertTrue("loading gone once the history arrived", !loading.isShowing());
    }
}
