/*
 * Tests the reminder acknowledge screen, built from a ReminderStatusReportItem that carries a last
 * acknowledge date string. setUp sets the server's answers and the session's date format. The
 * tests call onDateSet directly in place of the date picker, then check the toast and which
 * methods the server saw. The picked date must be strictly after the last acknowledgement: earlier
 * and equal dates are both refused. The date kept for the save is the one held before the refused
 * pick, which is today.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.map.MapSettings;
import welratec.trakzee.models.ReminderStatusReportItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Reminder status acknowledge (J13) against an in-process stand-in of the fleet server: a date not
 * after the last acknowledgement shows the app's message and asks the server nothing; a save sends
 * acknowledgeReminder with the reminder's fields and closes the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAcknowledgeTest {

    /**
     * Shared by the session setting and daysAgo, so the last acknowledge string is in the format
     * the screen parses.
     */
    private static final String FORMAT = "dd-MM-yyyy";
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The odometer 12500.5 in this answer is what the save must send as distance.
        server.answers.put("getReminderData", "{\"status\":\"SUCCESS\",\"message\":\"ok\",\"data\":{\"is_distance\":true,\"is_hour\":false,"
                + "\"odometer\":12500.5,\"engine_hour\":0,\"days\":30}}");
        server.answers.put("acknowledgeReminder", "{\"status\":\"SUCCESS\",\"message\":\"Acknowledged\",\"data\":{}}");
        MapSettings.factory.from(context()).setUserDateFormat(FORMAT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup runs the activity through create, start and resume, so its getReminderData request is
     * already on its way when the method returns.
     */
    private ActivityController<ReminderStatusAcknowledgeActivity> open(String lastAckDate) {
        ReminderStatusReportItem item = new ReminderStatusReportItem();
        item.setReminderId(4);
        item.setVehicleId(11);
        item.setDistance(true);
        item.setObjectName("MH12 AB 1234");
        item.setLastAcknowledgeDate(lastAckDate);
        Intent intent = new Intent(context(), ReminderStatusAcknowledgeActivity.class).putExtra("reminderData", item);
        return Robolectric.buildActivity(ReminderStatusAcknowledgeActivity.class, intent).setup();
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        // daysAgo(0) gives today's date. Locale.ENGLISH keeps the formatted digits the same
        // whatever the default locale is.
        return new SimpleDateFormat(FORMAT, Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void dateNotAfterLastAcknowledgementIsRefused() throws Exception {
        ActivityController<ReminderStatusAcknowledgeActivity> controller = open(daysAgo(2));
        server.waitFor("getReminderData");
        // Clearing the calls leaves only what happens after the pick, so the assertions below see
        // no reload and no save.
        server.calls.clear();
        Calendar picked = Calendar.getInstance();
        // The last acknowledgement was 2 days ago and 5 days ago is earlier, so the pick is
        // refused.
        picked.add(Calendar.DAY_OF_MONTH, -5);
        controller.get().onDateSet(null, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context().getString(R.string.acknowledge_date_validation_message)));
        DetailScreenRunner.settle();
        assertFalse(server.calls.contains("getReminderData"));
        assertFalse(server.calls.contains("acknowledgeReminder"));
    }

    @Test
    public void saveSendsTheAcknowledgement() throws Exception {
        ActivityController<ReminderStatusAcknowledgeActivity> controller = open(daysAgo(20));
        server.waitFor("getReminderData");
        // The screen's starting date is after the acknowledgement 20 days ago, so the save passes
        // the check and sends the reminder's id 4, vehicle 11 and the served odometer.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        server.waitFor("acknowledgeReminder");
        String body = server.bodies.get("acknowledgeReminder");
        assertTrue(body, body.contains("\"reminder_id\":4") && body.contains("\"vehicle_id\":11") && body.contains("\"distance\":12500.5"));
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void sameDayAsLastAcknowledgementIsRefusedAndTodayIsSaved() throws Exception {
        ActivityController<ReminderStatusAcknowledgeActivity> controller = open(daysAgo(2));
        server.waitFor("getReminderData");
        server.calls.clear();
        Calendar picked = Calendar.getInstance();
        // Exactly 2 days ago equals the last acknowledgement, and an equal date is refused as
        // well.
        picked.add(Calendar.DAY_OF_MONTH, -2);
        controller.get().onDateSet(null, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context().getString(R.string.acknowledge_date_validation_message)));
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        server.waitFor("acknowledgeReminder");
        String body = server.bodies.get("acknowledgeReminder");
        // The save still sends today's date, which shows that the refused pick did not replace the
        // date the screen held.
        assertTrue(body, body.contains("\"user_date\":\"" + daysAgo(0) + "\""));
    }
}
