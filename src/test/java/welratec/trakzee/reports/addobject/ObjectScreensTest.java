/*
 * Walks the tiles of a stored object's form. It opens AddObjectDetailActivity for vehicle 101,
 * then steps through the nav host's fragments (sensors, fuel calibration, fuel sensor detail,
 * profile) and the document activities. At each step it asserts toasts, which fragment is shown,
 * and what the final addEditObjectDetail body holds. Selection dialogs are answered by calling
 * their private listener through reflection. Child activities are built from the intents the
 * parent's shadow recorded. Setup stores rights and a dd-MM-yyyy date format, and empties the
 * shared ApplicationPrefs document list.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.callbacks.ItemSelectListener;
import app.filter.SelectionDialog;
import app.map.MapSettings;
import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.reports.addobject.sensor.fuelcalibration.FuelCalibrationFragment;

/**
 * The object form's tiles on a stored object, against the in-process stand-in:
 * the fuel sensor's calibration refuses a missing output unit and otherwise goes out, with the
 * sensor's details, in the object's save; a document is added, viewed and deleted; the profile refuses a purchase date
 * before the manufacture date.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectScreensTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        runner = new DetailScreenRunner();
        MapSettings session = MapSettings.factory.from(DetailScreenRunner.context());
        // what login gives this user: the object screens' rights and the date format
        session.setRestrictScreenRights(
                "[{\"screen_id\":2253,\"is_add_delete\":true,\"is_modify\":true,\"is_view\":true}]");
        session.setUserDateFormat("dd-MM-yyyy");
        // The document list is static and outlives a test, so it is emptied first;
        // documentIsAddedViewedAndDeleted reads its first entry.
        ApplicationPrefs.getDocuments().clear();
    }

    @After
    public void tearDown() {
        runner.stop();
        RxJavaPlugins.reset();
    }

    /**
     * 25 rounds of 20 ms of looper time plus a 20 ms sleep, about half a second on both clocks.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The form of object 101, opened as its overview row opens it. */
    private AddObjectDetailActivity openObject() throws Exception {
        Intent intent = new Intent(DetailScreenRunner.context(), AddObjectDetailActivity.class)
                .putExtra("vehicle_id", "101");
        AddObjectDetailActivity form = Robolectric.buildActivity(AddObjectDetailActivity.class, intent).setup().get();
        // The form is returned only after the object's detail and its port specification have been
        // requested.
        runner.waitFor("getObjectDetail");
        runner.waitFor("getPortSpecification");
        return form;
    }

    private static Fragment shown(AddObjectDetailActivity form) {
        // The nav host's primary navigation fragment is the destination on top, so calling this
        // after each step gives the screen shown at that moment.
        return form.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TextView findText(View root, String text) {
        // Unlike a visibility-checked search, this returns the first TextView in depth-first order
        // with the exact text, whether or not it is shown.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a report field's value row, as the user opens its picker. */
    private static void tap(com.welratec.report.detail.componentes.ReportDetailTextView field) {
        ((View) field.getValueTextView().getParent()).performClick();
    }

    /** Picks an entry of the selection dialog showing now, as a tap on its row does. */
    private static void pick(String id, String name) throws Exception {
        // The latest dialog is read as a SelectionDialog. Its private listener is called with the
        // id and name as a row tap would, then the dialog is dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        java.lang.reflect.Field f = SelectionDialog.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((ItemSelectListener) f.get(dialog)).onItemSelected(id, name);
        dialog.dismiss();
    }

    @Test
    public void fuelCalibrationGoesOutWithTheObject() throws Exception {
        AddObjectDetailActivity form = openObject();
        form.getBinding().viewSensors.performClick();
        idle();
        // Opens the fuel sensor's row in the sensor list shown inside the nav host.
        findText(shown(form).requireView(), "Fuel (AIN1)").performClick();
        idle();
        FuelCalibrationFragment fuel = (FuelCalibrationFragment) shown(form);

        // Saving before an output unit is chosen must show the unit message and stay on the
        // calibration screen.
        fuel.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals(form.getString(R.string.sensor_output_unit_validation_message), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(form) instanceof FuelCalibrationFragment);

        // the sensor's own details, from the calibration screen's sensor detail tile
        fuel.getBinding().tvViewCalibration.performClick();
        idle();
        welratec.trakzee.reports.addobject.sensor.fuelcalibration.FuelSensorDetailFragment sensor =
                (welratec.trakzee.reports.addobject.sensor.fuelcalibration.FuelSensorDetailFragment) shown(form);
        tap(sensor.getBinding().sensorBrand);
        // Only the brand is picked here. The "LLS 5" model checked in the final body is never set
        // by this test, so it comes from the object's loaded detail.
        pick("1", "Omnicomm");
        sensor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        fuel = (FuelCalibrationFragment) shown(form);

        tap(fuel.getBinding().rdTvSensorOutputUnit);
        // Output unit id 4526 is the value the final body must carry as sensor_output_unit_id.
        pick("4526", "Percentage");
        fuel.getBinding().rdEtConversionFactor.setValueText("1.5");
        fuel.getBinding().rdEtTankCapacity.setValueText("60");
        fuel.getBinding().rdEtFillDifference.setValueText("5");
        fuel.getBinding().rdEtDrainDifference.setValueText("4");
        fuel.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        // A valid calibration returns to the sensor list; the latest toast is the failure message
        // if it does not.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                shown(form) instanceof welratec.trakzee.reports.addobject.sensor.ObjectSensorFragment);
        // Back from the sensor list to the form, whose own save sends the calibration along with
        // the object.
        form.getOnBackPressedDispatcher().onBackPressed();
        idle();

        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        runner.waitFor("addEditObjectDetail");
        String sent = runner.bodies.get("addEditObjectDetail");
        // Capacity and differences go out as numbers, and the brand goes out by name.
        assertTrue(sent, sent.contains("\"sensor_output_unit_id\":4526") && sent.contains("\"tank_capacity\":60")
                && sent.contains("\"fill_difference\":5") && sent.contains("\"drain_difference\":4")
                && sent.contains("\"sensor_brand_name\":\"Omnicomm\"") && sent.contains("\"sensor_model_name\":\"LLS 5\""));
    }

    /** The fuel sensor's calibration screen of object 101, opened from the sensors tile. */
    private FuelCalibrationFragment openFuel(AddObjectDetailActivity form) throws Exception {
        // The same taps as the first test, ending on the calibration fragment.
        form.getBinding().viewSensors.performClick();
        idle();
        findText(shown(form).requireView(), "Fuel (AIN1)").performClick();
        idle();
        return (FuelCalibrationFragment) shown(form);
    }

    @Test
    public void fuelCalibrationWithoutStopDataSaves() throws Exception {
        AddObjectDetailActivity form = openObject();
        FuelCalibrationFragment fuel = openFuel(form);
        tap(fuel.getBinding().rdTvSensorOutputUnit);
        pick("4526", "Percentage");
        fuel.getBinding().rdEtConversionFactor.setValueText("1.5");
        fuel.getBinding().rdEtTankCapacity.setValueText("60");
        // A zero minimum stoppage together with the first stop-data checkbox cleared must still
        // let the calibration save.
        fuel.getBinding().rdEtMinStoppageDuration.setValueText("0");
        fuel.getBinding().rdCbConsiderStopData.setCheckedAt(0, false);
        fuel.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                shown(form) instanceof welratec.trakzee.reports.addobject.sensor.ObjectSensorFragment);
    }

    @Test
    public void clearedTankCapacityKeepsTheCalibrationOpen() throws Exception {
        AddObjectDetailActivity form = openObject();
        FuelCalibrationFragment fuel = openFuel(form);
        // With the tank capacity cleared, the sensor detail tile must not leave the calibration
        // screen.
        fuel.getBinding().rdEtTankCapacity.setValueText("");
        fuel.getBinding().tvViewCalibration.performClick();
        idle();
        assertTrue(shown(form) instanceof FuelCalibrationFragment);
    }

    @Test
    public void documentIsAddedViewedAndDeleted() throws Exception {
        AddObjectDetailActivity form = openObject();
        form.getBinding().viewDocument.performClick();
        runner.waitFor("getDocumentType");
        // The document tile starts the list for a result; its intent is reused to build the list
        // activity.
        Intent toList = shadowOf(form).getNextStartedActivityForResult().intent;
        ObjectDocumentActivity list = Robolectric.buildActivity(ObjectDocumentActivity.class, toList).setup().get();
        idle();
        // A menu is built by hand and filled by the list's own onCreateOptionsMenu, so menu_add
        // can be fired as a tap would fire it.
        androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(list);
        list.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(R.id.menu_add, 0);
        Intent toForm = shadowOf(list).getNextStartedActivityForResult().intent;
        ObjectDocumentDialogActivity dialog = Robolectric.buildActivity(ObjectDocumentDialogActivity.class, toForm).setup().get();
        assertEquals(dialog.getString(R.string.documents), dialog.getSupportActionBar().getTitle());
        assertEquals(dialog.getString(R.string.objects_document_type), dialog.getBinding().documentTypeText.getLabelTextView().getText().toString());

        dialog.getBinding().documentNameEditText.setValueText("Insurance 2026");
        tap(dialog.getBinding().documentTypeText);
        pick("1", "Insurance");
        tap(dialog.getBinding().attachmentTypeText);
        // The image attachment is picked with id 0, yet the entry is expected to be stored with
        // attachment type 1.
        pick("0", dialog.getString(R.string.objects_attachment_image));
        Intent toPicker = shadowOf(dialog).getNextStartedActivityForResult().intent;
        // Answers the picker with a file URI as the chosen image.
        shadowOf(dialog).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/insurance.jpg")));
        dialog.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // Save finishes the dialog at once, before any looper drain.
        assertTrue(dialog.isFinishing());
        // Hands the dialog's OK result to the list, which then shows the new entry.
        shadowOf(list).receiveResult(toForm, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals("Insurance 2026", ApplicationPrefs.getDocuments().get(0).getDocumentName());
        assertEquals(1, ApplicationPrefs.getDocuments().get(0).getAttachmentType());

        View row = list.getBinding().recyclerView.getChildAt(0);
        // ivView must be laid out with a width, or the click below could not stand for a user's
        // tap.
        assertTrue(row.findViewById(R.id.ivView).getWidth() > 0);
        row.performClick();
        // A row tap opens the image viewer.
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(welratec.trakzee.widget.FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());

        // A tap on the row's ivView brings up a confirm dialog; its positive button removes the
        // row.
        row.findViewById(R.id.ivView).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getBinding().recyclerView.getAdapter().getItemCount());
        // The row leaves the list, but the stored entry stays in ApplicationPrefs, marked pending.
        assertTrue(ApplicationPrefs.getDocuments().get(0).isPending());
    }

    @Test
    public void purchaseBeforeManufactureIsRefused() throws Exception {
        AddObjectDetailActivity form = openObject();
        form.getBinding().viewSensors.performClick();
        idle();
        form.getBinding().viewProfile.performClick(); // the Profile tab, tapped on the sensors screen
        // The profile tab loads with getTrakzeeObjectList before its fragment is read.
        runner.waitFor("getTrakzeeObjectList");
        ObjectProfileFragment profile = (ObjectProfileFragment) shown(form);
        idle();
        // the profile covers the whole area below the tabs, under its own title
        int below = form.findViewById(R.id.nestedScrollView).getHeight();
        assertTrue(below > 0);
        assertEquals(below, profile.requireView().getHeight());
        assertEquals(form.getString(R.string.profile), String.valueOf(form.getSupportActionBar().getTitle()));
        Calendar manufactured = Calendar.getInstance();
        // Calendar.set(year, month, day) keeps the current time of day. Only the dates matter: May
        // 1 2024 for manufacture and January 1 2024 for purchase, four months earlier.
        manufactured.set(2024, Calendar.MAY, 1);
        Calendar purchased = Calendar.getInstance();
        purchased.set(2024, Calendar.JANUARY, 1);

        tap(profile.getBinding().manufactureDate);
        // The preceding tap picks which field receives the date, and the callback is then called
        // directly with that date.
        profile.onDateTimeSelected(manufactured, manufactured);
        tap(profile.getBinding().purchaseDate);
        profile.onDateTimeSelected(purchased, purchased);
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();

        assertEquals(form.getString(R.string.add_object_purchase_date_validation_message), ShadowToast.getTextOfLatestToast());
        // The refused purchase date never reaches the shared view model's object, which still
        // holds an empty string.
        assertEquals("", new androidx.lifecycle.ViewModelProvider(form).get(app.dashboard2.AddObjectViewModel.class).getEditObject().getPurchaseDate());
    }

    @Test
    public void downloadedLocalDocumentOpensAsAContentUri() throws Exception {
        Intent toList = new Intent(DetailScreenRunner.context(), ObjectDocumentActivity.class)
                .putExtra("objectItem", new welratec.trakzee.models.AddEditObjectItem());
        ObjectDocumentActivity list = Robolectric.buildActivity(ObjectDocumentActivity.class, toList).setup().get();
        // Downloading a file under the app's files directory must open it by a content URI, not a
        // file URI.
        list.onDownload(new java.io.File(list.getFilesDir(), "insurance.pdf").getPath());
        assertEquals("content", shadowOf(list).getNextStartedActivity().getData().getScheme());
    }
}
