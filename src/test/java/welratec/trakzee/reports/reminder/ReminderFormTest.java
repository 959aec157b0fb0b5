/*
 * Tests ReminderActivity, which hosts its screens in a navigation host, using helpers inherited
 * from SingleVehicleScreenBase such as server, idle and request. current returns the fragment the
 * navigation host shows. waitFor polls the server's calls and then idles a while longer so the
 * reply gets applied. pickInDialog lays out the latest dialog and clicks the first clickable view
 * holding the given text. The tests fill a new or an edited form, save, and check the fields of
 * the addMiniReminder request.
 */
package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.rmadeindia.rvms.bike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ui.binding.AddReminderBinding;
import app.ui.binding.DialogReminderInputBinding;
import app.ui.binding.FragmentReminderVehicleListBinding;
import welratec.trakzee.main.SingleVehicleScreenBase;
import welratec.trakzee.models.ReminderOverviewItem;

/**
 * Reminder form (add): the add action's ReminderActivity with an empty reminder; the
 * company comes through the single admin and reseller, the type and basis are picked, a vehicle is
 * added in the vehicle list, and the save sends addMiniReminder as a new reminder; a rule opened
 * for editing is saved as an update of it. A form without a reminder type tells so and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderFormTest extends SingleVehicleScreenBase {

    /**
     * Set by openNewReminder or by the edit test; current() reads the navigation host from this
     * activity.
     */
    private ReminderActivity activity;

    private Fragment openNewReminder() throws Exception {
        // The date format is set before the activity is built, so the form uses it from its
        // creation.
        app.map.MapSettings.factory.from(RuntimeEnvironment.getApplication()).setUserDateFormat("dd-MM-yyyy");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class)
                .putExtra("reminderData", new ReminderOverviewItem()).putExtra("isEditMode", false);
        activity = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        waitFor("getMiniReminderType");
        return current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // Uses the primary navigation fragment if one is set, else the host's first child
        // fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                ? host.getChildFragmentManager().getPrimaryNavigationFragment()
                : host.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Waits up to 10 s for the method. It then runs 25 more rounds, about 0.5 s of real time and
     * 0.5 s of looper time, so the reply is handled. It does not fail if the call never comes: the
     * later assertions do.
     */
    private void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !server.calls.contains(method)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Taps the row of the latest dialog that shows the text. */
    private static void pickInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // AT_MOST lets the dialog take the height its content needs, and layout then uses that
        // measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 360, root.getMeasuredHeight());
        View view = find(root, text);
        assertNotNull("no " + text + " in the dialog", view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewReminderIsSavedWithItsTypeBasisAndVehicle() throws Exception {
        AddReminderFragment form = (AddReminderFragment) openNewReminder();
        AddReminderBinding binding = form.getBinding();
        assertEquals("Demo Logistics", binding.companyText.getValueText());

        binding.reminderTypeText.performClick();
        pickInDialog("Tyre rotation");
        binding.reminderBasedOnText.performClick();
        pickInDialog("Date");
        binding.everyMonth.getValueEditText().setText("6");

        // This tap navigates to the vehicle list. There, a vehicle is added from a dialog together
        // with its distance, and pressing back returns to the form with one vehicle counted.
        binding.totalVehicleText.performClick();
        idle();
        Fragment list = current();
        assertTrue(list instanceof ReminderVehicleListFragment);
        ((FragmentReminderVehicleListBinding) ((ReminderVehicleListFragment) list).getBinding()).btnAddVehicle.performClick();
        idle();
        pickInDialog("MH12AB1234");
        DialogReminderInputBinding input = DialogReminderInputBinding.bind(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        input.distanceEdit.setText("120");
        input.saveButton.performClick();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        AddReminderFragment back = (AddReminderFragment) current();
        assertEquals("1", back.getBinding().totalVehicleText.getValueText());
        back.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        waitFor("addMiniReminder");
        Map<String, String> sent = request("addMiniReminder");
        // mode 0 marks a new reminder. The typed distance 120 comes back as 120.0 in the
        // allocated_vehicle JSON.
        assertEquals("0", sent.get("mode"));
        assertEquals("11", sent.get("company_id"));
        assertEquals("3", sent.get("reminder_type_id"));
        assertEquals("date", sent.get("based_on"));
        assertEquals("6", sent.get("repeat_every_month"));
        assertEquals("101", sent.get("vehicle_list"));
        assertTrue(sent.get("allocated_vehicle"), sent.get("allocated_vehicle").contains("\"distance_cover_after_last_reminder\":120.0"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEditedReminderIsSavedAsAnUpdate() throws Exception {
        // Reads the first rule of the stub file. The path is relative to the working directory, so
        // the test must run from the project root.
        ReminderOverviewItem rule = new com.google.gson.Gson().fromJson(
                com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                        java.nio.file.Paths.get("stubs/server/data/getMiniReminder.json")))).getAsJsonObject()
                        .getAsJsonArray("data").get(0), ReminderOverviewItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class)
                .putExtra("reminderData", rule).putExtra("isEditMode", true);
        activity = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        waitFor("getMiniReminderType");
        AddReminderFragment form = (AddReminderFragment) current();
        assertEquals("Oil change", form.getBinding().reminderTypeText.getValueText());
        form.getBinding().everyDistance.getValueEditText().setText("6000");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        waitFor("addMiniReminder");
        Map<String, String> sent = request("addMiniReminder");
        // mode 1 marks an update of reminder 5. The typed 6000 is sent as 6000.0, and the rule's
        // existing vehicles 101 and 102 are sent as well.
        assertEquals("1", sent.get("mode"));
        assertEquals("5", sent.get("reminder_id"));
        assertEquals("6000.0", sent.get("repeat_every_distance"));
        assertEquals("101,102", sent.get("vehicle_list"));
    }

    @Test
    public void aReminderWithoutTypeTellsSoAndSendsNothing() throws Exception {
        AddReminderFragment form = (AddReminderFragment) openNewReminder();
        // Saving with no reminder type picked must show the toast, send no addMiniReminder and
        // leave the activity open.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals(activity.getString(R.string.please_select_reminder_type), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("addMiniReminder"));
        assertFalse(activity.isFinishing());
    }
}
