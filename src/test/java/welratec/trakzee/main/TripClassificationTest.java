/*
 * Exercises trip classification, the live job card and trip-wise playback on
 * SingleVehicleActivity, reusing SingleVehicleScreenBase's runner, trampoline IO scheduler and
 * saved map settings. Each test opens vehicle 101, taps a map button or an option and idles the
 * main looper. It then checks the calls and form fields the runner recorded and the dialog, toast
 * or view the screen shows. Answers come from the runner's served data unless a test puts its own,
 * as the running-trip test does for getClassifyTripStatus.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;
import com.rmadeindia.rvms.bike.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Trip classification, the live job card and trip-wise playback on the vehicle map. */
public class TripClassificationTest extends SingleVehicleScreenBase {

    /**
     * The etTripName check makes the helper fail fast when the dialog shown is not the start-trip
     * one.
     */
    private Dialog openStartTripDialog(SingleVehicleActivity activity) throws Exception {
        activity.getBinding().panelMapButtons.btnTripClassification.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.etTripName));
        return dialog;
    }

    @Test
    public void withNoTripRunningTheButtonStartsANamedBusinessTrip() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        Dialog dialog = openStartTripDialog(activity);
        ((TextInputEditText) dialog.findViewById(R.id.etTripName)).setText("Client visit");
        ((RadioButton) dialog.findViewById(R.id.rbBusiness)).setChecked(true);
        dialog.findViewById(R.id.btnStartTrip).performClick();
        idle();
        // Before any start is sent the screen has made one getClassifyTripStatus call, as the
        // blank-name test shows, so a second one here is the start request.
        long statusCalls = server.calls.stream().filter("getClassifyTripStatus"::equals).count();
        assertEquals(2, statusCalls);
        // The start request is told apart from the earlier status call by its trip_name field.
        java.util.Map<String, String> start = server.formsOf("getClassifyTripStatus").stream()
                .filter(r -> r.containsKey("trip_name")).findFirst().orElse(null);
        assertNotNull(start);
        assertEquals("Client visit", start.get("trip_name"));
        assertEquals("1", start.get("trip_status"));
        // vehicle101() carries no IMEI, so this value does not come from the opening model.
        assertEquals("358000000000101", start.get("imei_no"));
        assertEquals(activity.getString(R.string.trip_started_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankTripNameShowsTheMessageAndSendsNothing() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        Dialog dialog = openStartTripDialog(activity);
        ((TextInputEditText) dialog.findViewById(R.id.etTripName)).setText("   ");
        dialog.findViewById(R.id.btnStartTrip).performClick();
        idle();
        // The single call is the one made before the click, so nothing was sent for the blank
        // name.
        assertEquals(1, server.calls.stream().filter("getClassifyTripStatus"::equals).count());
        assertEquals(activity.getString(R.string.please_enter_trip_name), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aRunningTripIsEndedAndItsClassificationShown() throws Exception {
        // A trip_id in the status answer makes the button show the end-trip AlertDialog instead of
        // the start dialog.
        server.answers.put("getClassifyTripStatus", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"trip_id\":501}}");
        SingleVehicleActivity activity = open(vehicle101());
        activity.getBinding().panelMapButtons.btnTripClassification.performClick();
        idle();
        androidx.appcompat.app.AlertDialog end = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        end.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The numeric trip_id 501 from the answer is sent on as the string "501".
        assertEquals("501", request("getClassifyTripData").get("trip_id"));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Client visit", ((android.widget.TextView) detail.findViewById(R.id.tvTripName)).getText().toString());
        assertFalse(end.isShowing());
    }

    @Test
    public void theLiveJobCardShowsTheVehiclesJob() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        clickOption(activity, "Live job card");
        assertTrue(server.calls.contains("getJobTabData"));
        android.widget.TextView jobName = activity.findViewById(R.id.tvJobName);
        // The job name and upcoming count are as served for getJobTabData, and the count of 2
        // matches the two upcoming points the sheet lists below.
        assertEquals("Pune city deliveries", jobName.getText().toString());
        assertEquals("2", ((android.widget.TextView) activity.findViewById(R.id.tvUpComingJobValue)).getText().toString());

        // The upcoming count opens the job's checkpoint sheet with the upcoming points only.
        activity.findViewById(R.id.btnUpcomingJobs).performClick();
        idle();
        androidx.fragment.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("upComingPointTag");
        assertTrue(sheet instanceof app.calmero.CalmeRoFragment);
        androidx.recyclerview.widget.RecyclerView points = sheet.requireView().findViewById(R.id.rvCheckPoints);
        assertEquals(2, points.getAdapter().getItemCount());
    }

    @Test
    public void tripWisePlaybackDrawsTheDaysTripsWhenTheSessionEnablesIt() throws Exception {
        // The flag must be in the spTrack preferences before the screen opens for the screen to
        // fetch getReplay.
        RuntimeEnvironmentPrefs.put("isTripWiseEnabled", true);
        SingleVehicleActivity activity = open(vehicle101());
        assertTrue(server.calls.toString(), server.calls.contains("getReplay"));
        assertEquals("101", request("getReplay").get("vehicle_id"));
    }
}
