/*
 * Checks that report screen 2055 sends no getReminderStatusReport request when it opens. It then
 * checks that passing picks to the fragment's onFilterSelected sends one, with those picks in its
 * body, and fills the private table adapter with the served row. setUp replaces RxJava's io
 * scheduler with the trampoline scheduler, so io work runs on the calling thread.
 * RxJavaPlugins.reset in tearDown removes that override before later test classes run.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.adapters.ReminderStatusTable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import reminder.status.ReminderStatusFragment;
import welratec.trakzee.models.ReminderStatusItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Reminder status report: ReportActivity's screen "2055" asks for a
 * filter first and requests nothing; the filter's picks load getReminderStatusReport from an
 * in-process stand-in into the table.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderStatusTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("getReminderStatusReport", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"vehicle_number\":\"MH12AB1234\",\"maintenance_type\":\"Oil change\","
                + "\"status_name\":\"Due\",\"description\":\"--\",\"last_maintenance_date\":\"01-10-2026\",\"last_maintenance_mileage\":12000,"
                + "\"last_maintenance_work_hour\":\"120\",\"remaining_days\":\"4\",\"remaining_mileage\":\"300\",\"remaining_work_hour\":\"10\",\"notification\":\"Push\"}]}");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void filterPicksLoadTheStatusRows() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2055").putExtra("screenTag", "reminder_status");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // settle runs before the absence check, so a request the screen would send on starting has
        // had a chance to appear in server.calls.
        DetailScreenRunner.settle();
        ReminderStatusFragment fragment = (ReminderStatusFragment) activity.getSupportFragmentManager().findFragmentByTag("reminder_status");
        // The list of calls doubles as the assertion message, so a failure shows which requests
        // were made.
        assertFalse(server.calls.toString(), server.calls.contains("getReminderStatusReport"));

        // The five ids are passed positionally. The body check below expects 101, 2 and 1 as
        // VehicleId, MaintenanceId and StatusId; 11 and 21 are not checked.
        fragment.onFilterSelected("11", "21", "101", "2", "1");
        server.waitFor("getReminderStatusReport");
        String body = server.bodies.get("getReminderStatusReport");
        // The body is matched as key=value text, so each pair must appear exactly as written, and
        // the body itself is the failure message.
        assertTrue(body, body.contains("VehicleId=101") && body.contains("MaintenanceId=2")
                && body.contains("StatusId=1") && body.contains("Action=Filter"));
        // The adapter field is private to ReminderStatusFragment, so it is read reflectively.
        Field f = ReminderStatusFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ArrayList<ReminderStatusItem> rows = ((ReminderStatusTable) f.get(fragment)).getItems();
        assertEquals(1, rows.size());
        assertEquals("MH12AB1234", rows.get(0).getVehicleNumber());
        assertTrue(welratec.trakzee.reports.DetailScreenRunner.showsServed(activity, "getReminderStatusReport"));
    }
}
