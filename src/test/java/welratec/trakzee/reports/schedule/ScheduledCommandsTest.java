/*
 * Opens report screen 2745 with tag send_command and waits for the getOverviewData request. It
 * checks that request's default body and the one served schedule in SendCommandFragment's private
 * adapter. It then checks that onCommandClick starts ScheduleCommandHistoryActivity with that
 * schedule's id. RxJava io work runs on the trampoline scheduler during the test, and the override
 * is reset afterwards.
 */
package welratec.trakzee.reports.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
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

import app.adapters.ScheduleCommandTable;
import app.sendcommand.SendCommandFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import welratec.trakzee.models.ScheduleCommandItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Scheduled device commands (list and history): ReportActivity's screen "2745"
 * lists getOverviewData's schedules from an in-process stand-in; a schedule's command opens its
 * execution history.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledCommandsTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The served schedule has schedule_id 31, which the history intent must carry as
        // scheduleCommandId, and command Immobilize, which the row check reads back.
        server.answers.put("getOverviewData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                + "{\"schedule_id\":31,\"company\":\"Demo Logistics\",\"type\":\"Weekly\",\"device_type\":\"GT06\",\"command\":\"Immobilize\",\"schedule_for\":\"MH12AB1234\"}]}");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void schedulesListedAndACommandOpensItsHistory() throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", "2745").putExtra("screenTag", "send_command");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        server.waitFor("getOverviewData");
        SendCommandFragment fragment = (SendCommandFragment) activity.getSupportFragmentManager().findFragmentByTag("send_command");
        String body = server.bodies.get("getOverviewData");
        // With no filter chosen, the request is expected to carry company_id=0, device_type_id=-1
        // and Action=Open. The body is also the failure message.
        assertTrue(body, body.contains("company_id=0") && body.contains("device_type_id=-1") && body.contains("Action=Open"));
        Field f = SendCommandFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ArrayList<ScheduleCommandItem> rows = ((ScheduleCommandTable) f.get(fragment)).getItems();
        assertEquals(1, rows.size());
        assertEquals("Immobilize", rows.get(0).getCommand());
        assertTrue(welratec.trakzee.reports.DetailScreenRunner.showsServed(activity, "getOverviewData"));

        // onCommandClick is called directly with the first row item rather than through a view
        // click.
        fragment.onCommandClick(rows.get(0));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleCommandHistoryActivity.class.getName(), history.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails against 31 instead of throwing.
        assertEquals(31, history.getIntExtra("scheduleCommandId", 0));
    }
}
