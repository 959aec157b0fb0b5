/*
 * Drives ReportActivity on screen 3021 under Robolectric, with one reminder rule registered as the
 * answer to getMiniReminder. It checks that the rule reaches ReminderFragment's private adapter
 * and that both tapping it and the add action start ReminderActivity. Each test opens the screen
 * through openRules, which waits for getMiniReminder before returning, and reads the adapter
 * through table by reflection. The edit path expects the served reminder_id 5 in the intent. The
 * add path expects an item whose id is 0.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.adapters.ReminderTableAdapter;
import com.rmadeindia.rvms.bike.R;
import reminder.ReminderFragment;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Reminder rules (list): ReportActivity's screen "3021" lists getMiniReminder's
 * rules from an in-process stand-in; a tapped rule opens the reminder form in edit mode with it, the
 * add action opens the form empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The single rule has reminder_id 5 and two allocated vehicles. These values feed the
        // assertions below: a row count of 1, an allocated-vehicle count of 2 and id 5 in the edit
        // intent, so changing this JSON means changing those checks.
        server.answers.put("getMiniReminder", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                + "{\"reminder_id\":5,\"reminder_type\":\"Oil change\",\"reminder_type_id\":2,\"total_vehicle\":2,\"repeat_every_month\":3,"
                + "\"repeat_every_distance\":5000,\"repeat_every_distance_unit\":\"km\",\"based_on\":\"distance\","
                + "\"allocated_vehicles\":[{\"vehicle_id\":101,\"vehicle_no\":\"MH12AB1234\"},{\"vehicle_id\":102,\"vehicle_no\":\"MH12CD5678\"}]}]}");
    }

    @After
    public void tearDown() {
        // setUp builds a fresh runner before every test, so each one is stopped here after its
        // test.
        server.stop();
    }

    private ReportActivity openRules() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "3021").putExtra("screenTag", "reminder");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        server.waitFor("getMiniReminder");
        return activity;
    }

    private static ReminderTableAdapter table(Fragment fragment) throws Exception {
        // getDeclaredField searches only ReminderFragment's own fields, so this throws
        // NoSuchFieldException if reminderAdapter is renamed or moved to a superclass.
        Field f = ReminderFragment.class.getDeclaredField("reminderAdapter");
        f.setAccessible(true);
        return (ReminderTableAdapter) f.get(fragment);
    }

    @Test
    public void rulesListOpensATappedRuleForEditing() throws Exception {
        ReportActivity activity = openRules();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("reminder");
        assertTrue(fragment instanceof ReminderFragment);
        ArrayList<ReminderOverviewItem> rows = table(fragment).getItems();
        assertEquals(1, rows.size());
        assertEquals("Oil change", rows.get(0).getReminderType());
        assertEquals(2, rows.get(0).getAllocatedVehicles().size());
        assertTrue(welratec.trakzee.reports.DetailScreenRunner.showsServed(activity, "getMiniReminder"));

        // onRowClick is looked up on ReportTableAdapterUtil but invoked on the
        // ReminderTableAdapter instance, so Method.invoke works only while that adapter is a
        // ReportTableAdapterUtil; row 0 is the Oil change rule.
        java.lang.reflect.Method click = table.ReportTableAdapterUtil.class.getDeclaredMethod("onRowClick", int.class);
        click.setAccessible(true);
        click.invoke(table(fragment), 0);
        // Robolectric records the intent started by the row click instead of launching it, and
        // getNextStartedActivity hands that intent back.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEditMode", false));
        assertEquals(5, ((ReminderOverviewItem) edit.getSerializableExtra("reminderData")).getReminderId());
    }

    @Test
    public void addActionOpensAnEmptyForm() throws Exception {
        ReportActivity activity = openRules();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("reminder");
        // R.id.menu_add is delivered straight to the fragment's option handler through a
        // RoboMenuItem, with no inflated menu.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("isEditMode", true));
        // The add form still receives a reminderData extra, an item with reminder id 0; a missing
        // extra would make this line throw NullPointerException.
        assertEquals(0, ((ReminderOverviewItem) add.getSerializableExtra("reminderData")).getReminderId());
    }
}
