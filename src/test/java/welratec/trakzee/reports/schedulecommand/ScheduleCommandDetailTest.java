/*
 * Covers ScheduleCommandDetailActivity as reached from list screen 2745. openAdd presses the
 * list's add action, and openEdit invokes the private onRowClick on the list's first row. Both
 * hand the started activity to the runner and wait for the requests it loads. Tests drive the form
 * by clicking views, choosing entries in the open selection dialog through pick, adding a
 * condition through addCondition and pressing menu items via Robolectric's shadow. They then check
 * toasts, dialogs, the result code, finishing and whether saveCommandSchedule was requested. idle
 * pumps the main looper where no request is expected; runner.waitFor is used where one is.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.adapters.ConditionAdapter;
import app.adapters.SingleSelectionAdapter;
import app.ui.binding.ActivityScheduleCommandDetailBinding;
import table.ReportTableAdapterUtil;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Scheduled device commands: from the list (screen 2745) add a schedule with a
 * condition, edit and delete one; the conditions' duplicate check and the weekly schedule's
 * required weekdays.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCommandDetailTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private ScheduleCommandDetailActivity openAdd() throws Exception {
        Fragment list = runner.open("2745", "getOverviewData");
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        // The add action starts the detail screen. openStarted takes it with getRawData, and the
        // add form is then expected to request getDeviceBasedVehicle and getDeviceCommand as well.
        ScheduleCommandDetailActivity detail = (ScheduleCommandDetailActivity) runner.openStarted("getRawData");
        runner.waitFor("getDeviceBasedVehicle");
        runner.waitFor("getDeviceCommand");
        return detail;
    }

    private ScheduleCommandDetailActivity openEdit() throws Exception {
        Fragment list = runner.open("2745", "getOverviewData");
        // getDeclaredField is used on the fragment's runtime class, so adapter must be declared on
        // that class itself.
        Field f = list.getClass().getDeclaredField("adapter");
        f.setAccessible(true);
        Method rowClick = ReportTableAdapterUtil.class.getDeclaredMethod("onRowClick", int.class);
        rowClick.setAccessible(true);
        rowClick.invoke(f.get(list), 0);
        // In edit mode the form is expected to request getData, getRawData and
        // getDeviceBasedVehicle; unlike openAdd, this does not wait for getDeviceCommand.
        ScheduleCommandDetailActivity detail = (ScheduleCommandDetailActivity) runner.openStarted("getData");
        runner.waitFor("getRawData");
        runner.waitFor("getDeviceBasedVehicle");
        return detail;
    }

    /** Lets the screen handle what is queued (dialogs, observers) without waiting for a request. */
    private static void idle() throws InterruptedException {
        // 25 rounds of 20 ms make about half a second. Each round advances the main looper's clock
        // by 20 ms and also sleeps 20 ms of real time, so work on other threads can post back.
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static ActivityScheduleCommandDetailBinding binding(ScheduleCommandDetailActivity a) {
        // The activity's binding field is cast to the concrete generated type to reach the form's
        // views.
        return (ActivityScheduleCommandDetailBinding) a.binding;
    }

    private static ConditionAdapter conditions(ScheduleCommandDetailActivity a) {
        return (ConditionAdapter) binding(a).conditionList.getAdapter();
    }

    /** Taps the entry with this text in the selection dialog that is open (its row as the list draws it). */
    private void pick(String text) throws Exception {
        // Only the latest dialog is searched, so pick must follow right after the click that opens
        // the selection dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // find returns the first RecyclerView in the dialog. If there is none, the getAdapter call
        // throws NullPointerException.
        RecyclerView list = find(dialog.getWindow().getDecorView());
        SingleSelectionAdapter adapter = (SingleSelectionAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Entries are matched on getSpinnerText by exact equality, for example Every Day or
            // Every Week.
            if (text.equals(adapter.getItems().get(i).getSpinnerText())) {
                @SuppressWarnings({"rawtypes", "unchecked"})
                RecyclerView.Adapter rows = adapter;
                // A holder for position i is created and bound by hand, through a raw-typed
                // reference, so its itemView can be clicked without the list laying out its own
                // children.
                RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
                rows.bindViewHolder(row, i);
                row.itemView.performClick();
                idle();
                return;
            }
        }
        // Reached only when no entry has the text; the message names the missing label.
        throw new AssertionError("no entry " + text);
    }

    /**
     * Searches depth-first and returns the first RecyclerView met, or null when the tree holds
     * none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a new condition (the first of the list, Inside Geofence) and saves it. */
    private void addCondition(ScheduleCommandDetailActivity detail) throws Exception {
        binding(detail).addConditionButton.performClick();
        // The earlier getAlertGeofenceData entry is removed from calls before waiting. This way
        // the second addCondition in the duplicate test waits for its own request, not the first
        // one.
        runner.calls.remove("getAlertGeofenceData");
        runner.waitFor("getAlertGeofenceData");
        // menu_save is clicked through the detail activity's shadow. idle follows instead of
        // waitFor because no request is expected from this step.
        shadowOf(detail).clickMenuItem(R.id.menu_save);
        idle();
    }

    @Test
    public void addWithAConditionSavesTheSchedule() throws Exception {
        ScheduleCommandDetailActivity detail = openAdd();
        ((View) binding(detail).scheduleForTextView.getValueTextView().getParent()).performClick();
        // Every Day is chosen in the schedule-for dialog; the weekly test shows that Every Week
        // also requires weekdays.
        pick("Every Day");
        addCondition(detail);
        assertEquals(1, conditions(detail).getItems().size());
        assertEquals("4167", conditions(detail).getItems().get(0).getConditionId());

        // This second save press comes after a schedule-for value and a condition are set, and it
        // is expected to send saveCommandSchedule.
        shadowOf(detail).clickMenuItem(R.id.menu_save);
        runner.waitFor("saveCommandSchedule");
        assertEquals(detail.getString(R.string.command_added_successfully), ShadowToast.getTextOfLatestToast());
        // The form must set RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPastedMessageLosesOnlyItsForbiddenCharacters() throws Exception {
        ScheduleCommandDetailActivity detail = openAdd();
        android.widget.EditText message = binding(detail).messageEditText.getValueEditText();
        // setText passes through the field's input filters, so Driver's check becomes Drivers
        // check: only the apostrophe is dropped.
        message.setText("Driver's check");
        assertEquals("Drivers check", message.getText().toString());
    }

    @Test
    public void theSameConditionTwiceIsRefused() throws Exception {
        ScheduleCommandDetailActivity detail = openAdd();
        addCondition(detail);
        // Adding the same first condition again is expected to raise an alert and leave the list
        // at one item.
        addCondition(detail);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.condition_for_duplicate_record),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, conditions(detail).getItems().size());
    }

    @Test
    public void weeklyWithoutWeekdaysIsNotSent() throws Exception {
        ScheduleCommandDetailActivity detail = openAdd();
        ((View) binding(detail).scheduleForTextView.getValueTextView().getParent()).performClick();
        // Every Week is picked and no weekday is set before the save press.
        pick("Every Week");
        shadowOf(detail).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals(detail.getString(R.string.please_select_weekdays), ShadowToast.getTextOfLatestToast());
        // The refusal shows as the toast and as no saveCommandSchedule entry in the runner's
        // calls.
        assertFalse(runner.calls.contains("saveCommandSchedule"));
    }

    @Test
    public void editShowsTheStoredScheduleAndUpdatesIt() throws Exception {
        ScheduleCommandDetailActivity detail = openEdit();
        List<?> stored = conditions(detail).getItems();
        assertEquals(1, stored.size());
        // The first list row is expected to load as one Inside Geofence condition with the
        // schedule-for value Every Day.
        assertEquals("Inside Geofence", conditions(detail).getItems().get(0).getCondition());
        assertEquals("Every Day", binding(detail).scheduleForTextView.getValueText());
        shadowOf(detail).clickMenuItem(R.id.menu_save);
        runner.waitFor("saveCommandSchedule");
        // Saving an existing schedule also sends saveCommandSchedule, but it ends with the update
        // toast rather than the add toast.
        assertEquals(detail.getString(R.string.schedule_update_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void objectPickerShowsEachBoxBesideItsName() throws Exception {
        ScheduleCommandDetailActivity detail = openEdit();
        ((View) binding(detail).objectTextView.getValueTextView().getParent()).performClick();
        // idle lets the object picker dialog appear before it is fetched as the latest dialog.
        idle();
        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        // The row is measured at a fixed 1080 pixel width with unbounded height, then laid out at
        // its measured height, so its children's positions can be compared.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.itemView.layout(0, 0, 1080, row.itemView.getMeasuredHeight());
        View box = row.itemView.findViewById(R.id.checkBox);
        View name = row.itemView.findViewById(R.id.tvName);
        // The name must start at or right of the box's right edge, with its top above the box's
        // bottom, so the two sit side by side rather than stacked.
        assertTrue(name.getLeft() >= box.getRight() && name.getTop() < box.getBottom());
    }

    @Test
    public void deleteAfterConfirmation() throws Exception {
        ScheduleCommandDetailActivity detail = openEdit();
        // Delete first asks for confirmation; the request is expected only after the positive
        // button is clicked.
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete also goes through saveCommandSchedule, after which the delete toast is shown
        // and the activity finishes.
        runner.waitFor("saveCommandSchedule");
        assertEquals(detail.getString(R.string.send_command_delete_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
