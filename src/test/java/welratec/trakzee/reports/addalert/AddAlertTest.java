package welratec.trakzee.reports.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.ActivityAddAlertBinding;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Alert rules against an in-process stand-in that answers from stubs/server/data:
 * save sends getAddAlertData with the form's fields; an empty alert name shows the app's message
 * and sends nothing; edit mode loads the alert with getEditAlertData.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAlertTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    private AddAlertActivity open(Intent intent) throws InterruptedException {
        AddAlertActivity activity = Robolectric.buildActivity(AddAlertActivity.class, intent).setup().get();
        DetailScreenRunner.settle();
        return activity;
    }

    private String body(String method) {
        assertTrue(method + " not sent: " + server.calls, server.bodies.containsKey(method));
        return server.bodies.get(method);
    }

    @Test
    public void saveSendsTheAlert() throws Exception {
        // Ignition (9) first: the form picks the first type, and it needs no condition values.
        server.answers.put("getAlertTypeData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"alarm_category_id\":9,\"connected_entity\":\"Ignition\"}]}");
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class).putExtra("isEditMode", false));
        ActivityAddAlertBinding binding = (ActivityAddAlertBinding) activity.getBinding();
        assertEquals("Demo Logistics", binding.company.getValueText());
        binding.alertNameEditText.setValueText("Ignition on");
        server.calls.clear();
        server.bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String body = body("getAddAlertData");
        assertTrue(body, body.contains("Mode=insert") && body.contains("CompanyId=11")
                && body.contains("AlarmCategoryId=9") && body.contains("SpecificationName=Ignition on")
                && body.contains("valid_start_time=00:00") && body.contains("valid_end_time=23:59")
                && body.contains("Action=Insert"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overSpeedEditSavesItsValues() throws Exception {
        // Alert 502 (Over Speed, category 1): its speed and seconds fill the panel the type shows, which the save reads.
        String body = savedEdit("502");
        assertTrue(body, body.contains("Mode=update") && body.contains("AlarmSpecificationId=502")
                && body.contains("AlarmCategoryId=1") && body.contains("MinLimit=30") && body.contains("LimitValue=80"));
    }

    @Test
    public void poiAlertEditSavesWithoutAskingThePoiTypeAgain() throws Exception {
        // Alert 503 (POI over stay, 138) carries its POI but no POI type: the type is the POI's own, so the save goes out.
        String body = savedEdit("503");
        assertTrue(body, body.contains("AlarmCategoryId=138") && body.contains("AddressBookId=51") && body.contains("MinLimit=30"));
    }

    @Test
    public void poiAlertEditNamesItsPoi() throws Exception {
        // Alert 503 carries POI 51 by id: the POI field shows its name from the POI list.
        assertEquals("Fuel station", ((ActivityAddAlertBinding) openedEdit("503").getBinding()).panelPoiOverStay.rdTvPoi.getValueText());
    }

    @Test
    public void editedAlertKeepsItsValidDay() throws Exception {
        // Alert 502 valid on Tuesdays only (3): the edit names the day and the unchanged save sends it.
        com.google.gson.JsonObject alert = DetailScreenRunner.servedData("getEditAlertData.502").getAsJsonObject();
        alert.addProperty("valid_day", "3");
        server.answers.put("getEditAlertData", DetailScreenRunner.success(alert.toString()));
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class).putExtra("isEditMode", true).putExtra("alertId", "502"));
        assertEquals("Tu", ((ActivityAddAlertBinding) activity.getBinding()).validDays.getValueText());
        String body = savedBody(activity);
        assertTrue(body, body.contains("valid_day=3") && body.contains("LimitValue=80"));
    }

    /** Opens the served alert's edit form and saves it unchanged: the body sent. */
    private String savedEdit(String alertId) throws Exception {
        return savedBody(openedEdit(alertId));
    }

    /** The served alert's edit form. */
    private AddAlertActivity openedEdit(String alertId) throws Exception {
        server.answers.put("getEditAlertData", DetailScreenRunner.success(DetailScreenRunner.servedData("getEditAlertData." + alertId).toString()));
        return open(new Intent(context(), AddAlertActivity.class).putExtra("isEditMode", true).putExtra("alertId", alertId));
    }

    @Test
    public void newFuelAlertSendsTheTypedLimit() throws Exception {
        // Fuel (3): the value typed into the panel the type shows is the limit sent.
        ActivityAddAlertBinding binding = namedNewAlert(3, "Fuel", "Low fuel");
        binding.panelFuel.fuelValueInput.setValueText("15");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=3") && body.contains("LimitType=LESSTHAN") && body.contains("MinLimit=15"));
    }

    @Test
    public void newNonStopDriveAlertSendsTheTypedDurations() throws Exception {
        // Non stop drive (146): the drive and break durations typed into the panel the type shows are the limits sent.
        ActivityAddAlertBinding binding = namedNewAlert(146, "Non stop drive", "Long drive");
        binding.panelNonStopDrive.rdEtNonStopDriveDuration.setValueText("45");
        binding.panelNonStopDrive.rdRbIsConsiderBreak.setCheckedAt(0, true);
        binding.panelNonStopDrive.valueInputOverSpeedField1.setValueText("10");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=146") && body.contains("MinLimit=45") && body.contains("MinLimit2=10"));
    }

    @Test
    public void newFreeWheelingAlertSendsTheTypedLimits() throws Exception {
        // Free wheeling (227): the RPM (its condition: less than), minimum duration and speed tolerance typed into the shown panel.
        ActivityAddAlertBinding binding = namedNewAlert(227, "Free wheeling", "Coasting");
        binding.panelFreeWheeling.checkBoxGeofenceAlert.setCheckedAt(1, true);
        binding.panelFreeWheeling.rdEtRpm.setValueText("800");
        binding.panelFreeWheeling.rdEtDuration.setValueText("20");
        binding.panelFreeWheeling.rdEtSpeed.setValueText("5");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=227") && body.contains("LimitType=LESSTHAN") && body.contains("MinLimit=800")
                && body.contains("MinLimit2=20") && body.contains("LimitValue=5"));
    }

    @Test
    public void newLowBatteryAlertsShowAndSendTheirLimits() throws Exception {
        // Low external battery (152): choosing "less than" shows the limit fields; the typed voltage and percentage are sent.
        ActivityAddAlertBinding binding = namedNewAlert(152, "Low external battery", "Weak battery");
        binding.panelExternalLowBattery.rgLowBattery.setCheckedAt(1, true);
        assertTrue(binding.panelExternalLowBattery.lowBatteryInput.isShown());
        binding.panelExternalLowBattery.etLowExtrlBtryValue.setText("11.5");
        binding.panelExternalLowBattery.lowBatteryInput.setValueText("20");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=152") && body.contains("LimitType=LESSTHAN") && body.contains("MinLimit=11.5")
                && body.contains("MinLimit2=20"));

        // Low battery (99): its own condition row; "less than" shows its percentage field, whose value is sent.
        binding = namedNewAlert(99, "Low battery", "Battery");
        binding.panelLowBattery.rgPercentLimit.setCheckedAt(1, true);
        assertTrue(binding.panelLowBattery.editTextBatteryLevel.isShown());
        binding.panelLowBattery.editTextBatteryLevel.setValueText("20");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=99") && body.contains("LimitType=LESSTHAN") && body.contains("MinLimit=20"));
    }

    @Test
    public void newPoiOverStayAlertSendsThePickedPoiAndItsDuration() throws Exception {
        // POI over stay (138; 2, 13 and 63 share its check): the POI type drop-down opens its dialog; the picked type
        // and POI pass the check, and the POI and the typed over-stay duration are sent.
        ActivityAddAlertBinding binding = namedNewAlert(138, "POI over stay", "Depot stay");
        binding.panelPoiOverStay.poiOverStayDuration.setValueText("30");
        ((android.view.View) binding.panelPoiOverStay.rdTvPoiType.getValueTextView().getParent()).performClick();
        pick("3", "Depot");
        ((android.view.View) binding.panelPoiOverStay.rdTvPoi.getValueTextView().getParent()).performClick();
        pick("51", "Fuel station");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=138") && body.contains("AddressBookId=51") && body.contains("MinLimit=30"));
    }

    /** Picks an entry of the selection dialog showing now, as a tap on its row does. */
    private static void pick(String id, String name) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        java.lang.reflect.Field f = app.filter.SelectionDialog.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((app.callbacks.ItemSelectListener) f.get(dialog)).onItemSelected(id, name);
        dialog.dismiss();
    }

    @Test
    public void newStateAlertsSendTheStateChosenOnTheShownPanel() throws Exception {
        // Tank lid (11), ship engine (29), engine (30), security (72) and tire pressure (230): the second state ("OFF")
        // chosen on the panel the type shows is the state sent.
        for (int type : new int[] {11, 29, 30, 72, 230}) {
            ActivityAddAlertBinding binding = namedNewAlert(type, "State " + type, "State " + type);
            firstOf(com.welratec.report.detail.componentes.ReportDetailRadioButton.class, binding.panelAddview.getCurrentView()).setCheckedAt(1, true);
            String body = savedBody(activity);
            assertTrue(body, body.contains("AlarmCategoryId=" + type) && body.contains("DigitalType=OFF"));
        }
    }

    @Test
    public void newSingleValueAlertsSendTheValueTypedOnTheShownPanel() throws Exception {
        // Abnormal halt (6), unauthorised halt (203; its limit value), unauthorised overstay (228) and movement (229).
        for (int type : new int[] {6, 203, 228, 229}) {
            ActivityAddAlertBinding binding = namedNewAlert(type, "Value " + type, "Value " + type);
            firstOf(com.welratec.report.detail.componentes.ReportDetailEditText.class, binding.panelAddview.getCurrentView()).setValueText("25");
            String body = savedBody(activity);
            assertTrue(body, body.contains("AlarmCategoryId=" + type) && body.contains((type == 203 ? "LimitValue=" : "MinLimit=") + "25"));
        }
    }

    @Test
    public void newIdleIgnitionAndServiceAlertsSendTheirShownPanelsValues() throws Exception {
        // Idle (22), incorrect ignition (158: duration and speed tolerance) and service (62: value and its based-on).
        ActivityAddAlertBinding binding = namedNewAlert(22, "Idle", "Idle");
        binding.panelIdle.valueEditTextIdle.setText("15");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=22") && body.contains("MinLimit=15"));

        binding = namedNewAlert(158, "Incorrect ignition", "Ignition");
        binding.panelIncorrectIgnition.editTextMinutes.setValueText("10");
        binding.panelIncorrectIgnition.editTextTolerance.setValueText("4");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=158") && body.contains("MinLimit=10") && body.contains("LimitValue=4"));

        binding = namedNewAlert(62, "Service", "Service");
        binding.panelService.serviceEditText.setValueText("5000");
        binding.panelService.serviceBasedOnRadio.setCheckedAt(1, true);
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=62") && body.contains("MinLimit=5000") && body.contains("Alertpertrip=single"));
    }

    @Test
    public void newRangeAlertsSendTheRangeTypedOnTheShownPanel() throws Exception {
        // Night driving (7): the start and end typed into the panel the type shows.
        ActivityAddAlertBinding binding = namedNewAlert(7, "Night driving", "Night");
        binding.panelNightDriving.edStartNight.setText("22");
        binding.panelNightDriving.edEndNight.setText("6");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=7") && body.contains("MinLimit=22") && body.contains("MaxLimit=6"));

        // Location (82): the schedule time and single/multiple chosen on its panel.
        binding = namedNewAlert(82, "Location", "Location");
        binding.panelLocation.rdRbLocationScheduleType.setCheckedAt(0, true);
        binding.panelLocation.rdTvScheduleTime.setValueText("08:30");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=82") && body.matches("(?s).*MinLimit=08(:|%3A)30.*") && body.contains("Alertpertrip=single"));
        // Repeating (Multiple): the time is captioned "Repeat every", and the start date picked from its field is sent.
        binding = namedNewAlert(82, "Location", "Location");
        binding.panelLocation.rdRbLocationScheduleType.setCheckedAt(1, true);
        assertEquals(context().getString(R.string.repeat_every), binding.panelLocation.rdTvScheduleTime.getLabelTextView().getText().toString());
        binding.panelLocation.rdTvScheduleTime.setValueText("02:00");
        binding.panelLocation.dateInput.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String date = binding.panelLocation.dateInput.getText().toString();
        body = savedBody(activity);
        assertTrue(body, date.length() > 10 && body.contains("MaxLimit=" + date.substring(0, 10)) && body.contains("Alertpertrip=multiple"));

        // Zone overtime (102): the minutes and distance typed into its panel, its two geofences picked from its fields,
        // whose list holds "All" and the served geofence though 102 is the first type shown.
        binding = namedNewAlert(102, "Zone overtime", "Zone");
        binding.panelZoneOvertime.thirdView.performClick();
        assertEquals(2, ((app.filter.SelectionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListAdapter().getItemCount());
        pick("61", "Pune yard");
        binding.panelZoneOvertime.secondView.performClick();
        pick("62", "Highway");
        binding.panelZoneOvertime.editTextMinutes.setText("20");
        binding.panelZoneOvertime.editTextDistance.setText("5");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=102") && body.contains("MinLimit=20") && body.contains("MaxLimit=5")
                && body.contains("GeofenceDataId=61") && body.contains("AddressBookId=62"));

        // Job route deviation (188): its based-on options worded; the deviation distance and minutes typed into its panel.
        binding = namedNewAlert(188, "Job route deviation", "Route");
        assertEquals(context().getResources().getStringArray(R.array.deviation_based_on)[0], binding.panelJobRouteDeviation.basedOn.getRadioButton(0).getText().toString());
        binding.panelJobRouteDeviation.editTextDistance.setValueText("3");
        binding.panelJobRouteDeviation.editTextMinute.setValueText("12");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=188") && body.contains("MinLimit=3") && body.contains("MinLimit2=12"));

        // Over stay (16): the range and value typed into its panel.
        binding = namedNewAlert(16, "Over stay", "Stay");
        binding.panelOverStay.edStartOverStay.setText("10");
        binding.panelOverStay.edEndOverStay.setText("50");
        binding.panelOverStay.overStayValue.setValueText("30");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=16") && body.contains("MinLimit=10") && body.contains("MaxLimit=50") && body.contains("LimitValue=30"));
    }

    @Test
    public void newGeofenceAlertsSendTheGeofencePickedOnTheShownPanel() throws Exception {
        // Fence over stay (36: condition, minutes), zone over speeding (53: speed, seconds) and enter geofence (21).
        ActivityAddAlertBinding binding = namedNewAlert(36, "Fence over stay", "Yard stay");
        binding.panelFenceOverStay.rdTvGeofence.performClick();
        pick("61", "Pune yard");
        binding.panelFenceOverStay.rdRbFenceOverStayValue.setCheckedAt(0, true);
        binding.panelFenceOverStay.minutes.setValueText("40");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=36") && body.contains("GeofenceDataId=61") && body.contains("MinLimit=40")
                && body.contains("DigitalType=ON"));

        binding = namedNewAlert(53, "Zone over speeding", "Zone speed");
        binding.panelZoneOverSpeeding.overSpeedingArea.performClick();
        pick("62", "Highway");
        binding.panelZoneOverSpeeding.overSpeedingValueInput.setValueText("70");
        binding.panelZoneOverSpeeding.overSpeedSecondsInput.setValueText("20");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=53") && body.contains("GeofenceDataId=62") && body.contains("LimitValue=70")
                && body.contains("MinLimit=20"));

        binding = namedNewAlert(21, "Enter geofence", "Depot entry");
        binding.panelEnterInGeofence.text.performClick();
        pick("63", "Depot");
        body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=21") && body.contains("GeofenceDataId=63"));
    }

    @Test
    public void newTravelDistanceAlertSendsItsRangeAndLimit() throws Exception {
        // Travel distance (97): the from/to range and the distance limit typed into the panel the type shows.
        ActivityAddAlertBinding binding = namedNewAlert(97, "Travel distance", "Long trip");
        binding.panelTravelDistance.startTravelDistance.setText("10");
        binding.panelTravelDistance.endTravelDistance.setText("90");
        binding.panelTravelDistance.travelDistanceLimit.setValueText("300");
        String body = savedBody(activity);
        assertTrue(body, body.contains("AlarmCategoryId=97") && body.contains("LimitType=BETWEEN") && body.contains("MinLimit=10")
                && body.contains("MaxLimit=90") && body.contains("LimitValue=300"));
    }

    @Test
    public void tickingSmsShowsItsRowAndKeepsTheTypesPanel() throws Exception {
        // Tank lid (11): ticking the SMS action shows the SMS row; the type's State panel stays shown.
        ActivityAddAlertBinding binding = namedNewAlert(11, "Tank lid", "Lid");
        assertFalse(binding.sms.isShown());
        binding.actionCheckBox.setChecked(0, true);
        assertTrue(binding.sms.isShown() && binding.panelTankLid.getRoot().isShown());
    }

    @Test
    public void smsNumberTypedIntoItsPickerIsSent() throws Exception {
        // The SMS picker takes typed numbers: the number added and confirmed is the recipient sent.
        ActivityAddAlertBinding binding = namedNewAlert(11, "Tank lid", "Lid");
        binding.actionCheckBox.setChecked(0, true);
        ((android.view.View) binding.sms.getValueTextView().getParent()).performClick();
        android.view.ViewGroup content = (android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        firstOf(android.widget.EditText.class, content).setText("9876543210");
        firstOf(android.widget.Button.class, content).performClick();
        ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(3).performClick();
        assertTrue(savedBody(activity).contains("MobileNo=9876543210"));
    }

    @Test
    public void smsTickedWithNoNumberIsRefused() throws Exception {
        namedNewAlert(11, "Tank lid", "Lid").actionCheckBox.setChecked(0, true);
        server.calls.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        DetailScreenRunner.settle();
        assertEquals(context().getString(R.string.please_enter_mobile_number), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.toString(), server.calls.contains("getAddAlertData"));
    }

    /** The first view of that class in the shown panel (the panel itself included). */
    private static <T extends android.view.View> T firstOf(Class<T> type, android.view.View v) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = firstOf(type, ((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The form namedNewAlert opened last. */
    private AddAlertActivity activity;

    /** Opens a new alert of that type and names it: the form's binding. */
    private ActivityAddAlertBinding namedNewAlert(int categoryId, String type, String name) throws Exception {
        activity = openNewAlertOfType(categoryId, type);
        ActivityAddAlertBinding binding = (ActivityAddAlertBinding) activity.getBinding();
        binding.alertNameEditText.setValueText(name);
        return binding;
    }

    /** A new alert form whose type list holds one type, so the form picks it. */
    private AddAlertActivity openNewAlertOfType(int categoryId, String name) throws Exception {
        server.answers.put("getAlertTypeData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"alarm_category_id\":"
                + categoryId + ",\"connected_entity\":\"" + name + "\"}]}");
        return open(new Intent(context(), AddAlertActivity.class));
    }

    /** Saves the form and returns the save request's body. */
    private String savedBody(AddAlertActivity activity) throws Exception {
        server.calls.clear();
        server.bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        server.waitFor("getAddAlertData");
        return body("getAddAlertData");
    }

    @Test
    public void emptyAlertNameIsRefused() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class));
        server.calls.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        DetailScreenRunner.settle();
        assertEquals(context().getString(R.string.please_enter_alert_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.toString(), server.calls.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editModeLoadsTheAlert() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class)
                .putExtra("isEditMode", true).putExtra("alertId", "77"));
        ActivityAddAlertBinding binding = (ActivityAddAlertBinding) activity.getBinding();
        assertTrue(body("getEditAlertData"), body("getEditAlertData").contains("AlarmSpecificationId=77"));
        assertEquals("Night ignition", binding.alertNameEditText.getValueText());
    }

    @Test
    public void refusedDuplicateCheckShowsTheServerMessageAndSavesNothing() throws Exception {
        // Type 12 is not in the direct-save list, so save asks getDuplicateVehicleAlertType first.
        server.answers.put("getAlertTypeData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"alarm_category_id\":12,\"connected_entity\":\"State border crossing\"}]}");
        server.answers.put("getDuplicateVehicleAlertType", "{\"status\":\"FAIL\",\"message\":\"Alert already exists for this object\",\"data\":null}");
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class));
        ((ActivityAddAlertBinding) activity.getBinding()).alertNameEditText.setValueText("Border");
        server.calls.clear();
        server.bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        server.waitFor("getDuplicateVehicleAlertType");
        String body = body("getDuplicateVehicleAlertType");
        assertTrue(body, body.contains("CompanyId=11") && body.contains("AlarmCategoryId=12") && body.contains("Mode=insert"));
        assertFalse(server.calls.toString(), server.calls.contains("getAddAlertData"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteAfterConfirmationSendsTheDelete() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class)
                .putExtra("isEditMode", true).putExtra("alertId", "77"));
        server.calls.clear();
        server.bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        DetailScreenRunner.settle();
        assertTrue(server.calls.toString(), server.calls.isEmpty());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        server.waitFor("getAddAlertData");
        String body = body("getAddAlertData");
        assertTrue(body, body.contains("Mode=delete") && body.contains("AlarmSpecificationId=77") && body.contains("Action=Delete"));
        assertEquals(context().getString(R.string.alert_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void conditionAreaTakesOnlyTheShownPanelsHeight() throws Exception {
        // The fields below the condition panels (description, action) follow the shown panel, not the tallest one.
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class));
        android.widget.ViewFlipper flipper = ((ActivityAddAlertBinding) activity.getBinding()).panelAddview;
        assertTrue(flipper.getHeight() > 0);
        assertEquals(flipper.getCurrentView().getHeight(), flipper.getHeight());
    }

    @Test
    public void everyConditionPanelFieldHasItsLabelOrHint() throws Exception {
        AddAlertActivity activity = open(new Intent(context(), AddAlertActivity.class));
        java.util.List<String> unlabelled = new java.util.ArrayList<>();
        collectUnlabelled(((ActivityAddAlertBinding) activity.getBinding()).panelAddview, unlabelled);
        assertTrue(unlabelled.toString(), unlabelled.isEmpty());
    }

    private static void collectUnlabelled(android.view.View v, java.util.List<String> out) {
        CharSequence word = null;
        if (v instanceof com.welratec.report.detail.componentes.ReportDetailField) {
            word = ((com.welratec.report.detail.componentes.ReportDetailField) v).getLabelTextView().getText();
        } else if (v instanceof android.widget.TextView) {
            android.widget.TextView t = (android.widget.TextView) v;
            word = t.getHint() != null && t.getHint().length() > 0 ? t.getHint() : t.getText();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectUnlabelled(((android.view.ViewGroup) v).getChildAt(i), out);
            }
            return;
        } else {
            return;
        }
        if (word == null || word.length() == 0) out.add(v.getResources().getResourceEntryName(v.getId()));
    }

    /** The form's condition panels that the layout does not hold go with the form once its screen is gone. */
    @Test
    public void conditionPanelsLetTheClosedFormGo() throws Exception {
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        ActivityAddAlertBinding binding = ActivityAddAlertBinding.inflate(screen.get().getLayoutInflater());
        screen.get().setContentView(binding.getRoot());
        AddAlertBindingNamesKt.getPanelCount(binding);
        java.lang.ref.WeakReference<android.view.View> form = new java.lang.ref.WeakReference<>(binding.getRoot());
        binding = null;
        screen.pause().stop().destroy();
        screen = null;
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && form.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertTrue("form kept after its screen closed", form.get() == null);
    }
}
