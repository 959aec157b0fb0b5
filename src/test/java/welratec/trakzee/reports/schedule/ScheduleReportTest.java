/*
 * Exercises the scheduled-report screens: ScheduleReportDetailActivity's list, loaded by
 * getScheduleReport, and AddScheduleActivity's form, saved through saveSchedule. setUp registers
 * JSON answers for the three requests and runs RxJava io work on the trampoline scheduler. The
 * form tests fill pickers through pick, type into the binding's fields and press save through
 * onOptionsItemSelected. One test picks company, branch and vehicle, then checks the JSON body and
 * that the activity finishes. The other leaves the company unpicked and expects a toast and no
 * request.
 */
package welratec.trakzee.reports.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.widget.Button;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.filter.MultiSelectDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import welratec.trakzee.models.ScheduleReportDetailItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Scheduled reports against an in-process stand-in: the list a report's schedule
 * action opens shows getScheduleReport's rows; a new FTP schedule is saved with saveSchedule; a
 * schedule without a company shows the app's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReportTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.answers.put("getScheduleReport", "{\"status\":\"SUCCESS\",\"message\":\"saved\",\"data\":"
                + "[{\"report_name\":\"Idle every morning\",\"schedule_id\":7,\"personal_report_id\":3,\"schedule_type\":1,"
                + "\"company\":\"11\",\"branch\":\"21\",\"vehicle\":\"101\",\"relative_type\":1,\"format\":\"PDF\","
                + "\"email\":\"fleet@example.com\",\"action_type\":\"EMAIL\",\"generation_time\":\"07:30\",\"repeat_time\":\"\"}]}");
        // No test asserts on getVehicleData. Its one vehicle has vehicle_id 101, the same id the
        // save test picks.
        server.answers.put("getVehicleData", "{\"status\":\"SUCCESS\",\"message\":\"saved\",\"data\":[{\"vehicle_id\":101,\"vehicle_no\":\"MH12AB1234\"}]}");
        server.answers.put("saveSchedule", "{\"status\":\"SUCCESS\",\"message\":\"saved\",\"data\":{}}");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Reads a field declared on the object's own runtime class; getDeclaredField does not find
     * fields inherited from a superclass.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Checks the given ids in one of the form's pickers and presses its OK button. */
    private static void pick(AddScheduleActivity activity, String dialog, String ids) throws Exception {
        // The dialog argument is the name of the activity field holding the picker, such as
        // companyDialog, objectDialog or branchDialog.
        MultiSelectDialog picker = (MultiSelectDialog) field(activity, dialog);
        picker.setSelectedIds(ids);
        // After setSelectedIds, the private applyButton is clicked as a user would press OK.
        // settle follows so the form can react before the next pick.
        Field apply = MultiSelectDialog.class.getDeclaredField("applyButton");
        apply.setAccessible(true);
        ((Button) apply.get(picker)).performClick();
        DetailScreenRunner.settle();
    }

    /** The add screen as the list's add action opens it. */
    private AddScheduleActivity openAdd() throws Exception {
        // Uses the same screenId 1246 as the list test, with an empty detailScreenId and
        // isHideReportType true.
        Intent intent = new Intent(context(), AddScheduleActivity.class)
                .putExtra("screenId", "1246").putExtra("detailScreenId", "").putExtra("isHideReportType", true);
        AddScheduleActivity activity = Robolectric.buildActivity(AddScheduleActivity.class, intent).setup().get();
        DetailScreenRunner.settle();
        return activity;
    }

    @Test
    public void listShowsTheServedSchedules() throws Exception {
        Intent intent = new Intent(context(), ScheduleReportDetailActivity.class)
                .putExtra("screenId", "1246").putExtra("detailScreenId", "1247").putExtra("isHideReportType", false);
        ScheduleReportDetailActivity activity = Robolectric.buildActivity(ScheduleReportDetailActivity.class, intent).setup().get();
        server.waitFor("getScheduleReport");
        String body = server.bodies.get("getScheduleReport");
        // The list request body is matched as key=value text and serves as its own failure
        // message.
        assertTrue(body, body.contains("screen_id=1246"));
        ArrayList<ScheduleReportDetailItem> rows = ((app.adapters.ScheduleReportAdapter) field(activity, "adapter")).getItems();
        assertEquals(1, rows.size());
        assertEquals("Idle every morning", rows.get(0).getReportName());
        assertTrue(welratec.trakzee.reports.DetailScreenRunner.showsServed(activity, "getScheduleReport"));
    }

    @Test
    public void saveSendsTheFtpSchedule() throws Exception {
        AddScheduleActivity activity = openAdd();
        pick(activity, "companyDialog", "11");
        pick(activity, "branchDialog", "21");
        pick(activity, "objectDialog", "101");
        activity.getBinding().rdEtReportName.setValueText("Idle every morning");
        // Index 1 of the action radio group is the choice paired with the FTP fields filled next,
        // and the body check expects action_type FTP.
        activity.getBinding().rdRbAction.setCheckedAt(1, true);
        activity.getBinding().layFtp.rdEtHostAddress.setValueText("192.0.2.10");
        activity.getBinding().layFtp.rdEtPort.setValueText("21");
        activity.getBinding().layFtp.rdEtUserName.setValueText("ftpuser");
        activity.getBinding().layFtp.rdEtPassword.setValueText("secret");
        // Calls and bodies are cleared only after the pickers have run, so the wait and body check
        // below see just what the save press sends.
        server.calls.clear();
        server.bodies.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        server.waitFor("saveSchedule");
        String body = server.bodies.get("saveSchedule");
        // The saveSchedule body is JSON. The port typed as text 21 must appear as the number 21,
        // company, branch and vehicle stay quoted strings, and mode is insert for a new schedule.
        assertTrue(body, body.contains("\"report_name\":\"Idle every morning\"") && body.contains("\"mode\":\"insert\"")
                && body.contains("\"action_type\":\"FTP\"") && body.contains("\"host_address\":\"192.0.2.10\"")
                && body.contains("\"port\":21") && body.contains("\"company\":\"11\"")
                && body.contains("\"branch\":\"21\"") && body.contains("\"vehicle\":\"101\""));
        // isFinishing shows that the activity closed itself after the save request.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scheduleWithoutCompanyIsRefused() throws Exception {
        // This is the same form as in the save test, but no picker is used, so no company is
        // chosen.
        AddScheduleActivity activity = openAdd();
        activity.getBinding().rdEtReportName.setValueText("Idle every morning");
        activity.getBinding().rdRbAction.setCheckedAt(1, true);
        activity.getBinding().layFtp.rdEtHostAddress.setValueText("192.0.2.10");
        activity.getBinding().layFtp.rdEtPort.setValueText("21");
        activity.getBinding().layFtp.rdEtUserName.setValueText("ftpuser");
        activity.getBinding().layFtp.rdEtPassword.setValueText("secret");
        // Only calls is cleared, because the refusal check below looks for saveSchedule in calls
        // alone.
        server.calls.clear();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        DetailScreenRunner.settle();
        // please_select_company is read from resources, so the check follows the app's own
        // wording.
        assertEquals(context().getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.toString(), server.calls.contains("saveSchedule"));
        // The refused form leaves the activity open.
        assertFalse(activity.isFinishing());
    }
}
