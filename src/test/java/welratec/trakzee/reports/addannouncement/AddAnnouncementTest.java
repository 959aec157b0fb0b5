/*
 * Drives the announcement form in Robolectric. Each test builds AddAnnouncementActivity, fills or
 * leaves its fields, and presses save. It then reads the request body the runner recorded under
 * setAnnouncementData, or checks that the runner recorded none. A fresh runner is made before
 * every test and stopped after it. Saving finishes off the main thread, so the waiting tests
 * alternate looper drains with short sleeps. They stop when the activity finishes, when the body
 * appears, or after eight seconds.
 */
package welratec.trakzee.reports.addannouncement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The announcement form saves through setAnnouncementData with the fields typed, and
 * an empty subject shows the form's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAnnouncementTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The answer stored for setAnnouncementData carries a SUCCESS status. That is the case in
        // which saveSendsTheTypedFields expects the form to finish with RESULT_OK.
        server.answers.put("setAnnouncementData", "{\"status\":\"SUCCESS\",\"message\":\"Announcement saved\",\"data\":{}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each round drains the main looper and then sleeps 20 ms, which gives work on other threads
     * time to post back. idle(1) in a polling loop therefore costs one drain plus about 20 ms.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void saveSendsTheTypedFields() throws Exception {
        ActivityController<AddAnnouncementActivity> controller = Robolectric.buildActivity(AddAnnouncementActivity.class).setup();
        Activity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edAnnouncementSubject)).setText("Depot closed");
        ((EditText) activity.findViewById(R.id.edAnnouncementMessage)).setText("The depot is closed on Friday");
        // Choosing the high priority is what makes the body below carry "priority":"High".
        activity.findViewById(R.id.rbPriorityHigh).performClick();
        activity.findViewById(R.id.btnSaveAnnouncement).performClick();
        // The deadline is 8000 ms from now. The loop ends early once the save finishes the
        // activity. If it never does, the assertions below fail, and the body is shown as their
        // message.
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            idle(1);
        }
        String body = server.bodies.get("setAnnouncementData");
        assertTrue(body, body.contains("\"subject\":\"Depot closed\""));
        assertTrue(body, body.contains("\"message\":\"The depot is closed on Friday\""));
        assertTrue(body, body.contains("\"priority\":\"High\""));
        // A new announcement is sent with mode 1; the edit test below expects mode 2.
        assertTrue(body, body.contains("\"mode\":1"));
        assertTrue(activity.isFinishing());
        // The result code is read from the shadow, which holds what the activity passed to
        // setResult before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editKeepsTheSummaryAndTheAnnouncementsId() throws Exception {
        // An announcement with a summary, edited and saved without retyping: the summary is sent again, with its id.
        welratec.trakzee.models.AnnouncementOverViewItem item = new com.google.gson.Gson().fromJson(
                "{\"announcement_id\":11,\"subject\":\"Server maintenance\",\"summary\":\"Sunday restart\",\"message\":\"Restart at 02:00\",\"priority\":\"High\"}",
                welratec.trakzee.models.AnnouncementOverViewItem.class);
        // The item travels under "announcementData" with "isEditMode" set. Nothing is typed
        // afterwards, so every value in the body can only come from this item.
        android.content.Intent intent = new android.content.Intent(DetailScreenRunner.context(), AddAnnouncementActivity.class)
                .putExtra("announcementData", item).putExtra("isEditMode", true);
        Activity activity = Robolectric.buildActivity(AddAnnouncementActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnSaveAnnouncement).performClick();
        long end = System.currentTimeMillis() + 8000;
        // This test polls for the recorded body instead of for finishing, because only the body is
        // asserted.
        while (!server.bodies.containsKey("setAnnouncementData") && System.currentTimeMillis() < end) {
            idle(1);
        }
        String body = server.bodies.get("setAnnouncementData");
        assertTrue(body, body.contains("\"summary\":\"Sunday restart\"") && body.contains("\"mode\":2"));
        // The id went in as the JSON number 11 but is expected back as the string "11".
        assertTrue(body, body.contains("\"announcement_id\":\"11\""));
    }

    @Test
    public void titleShowsOnItsToolbar() {
        Activity activity = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // The toolbar's title must equal the add_announcement string resource.
        assertEquals(activity.getString(R.string.add_announcement), toolbar.getTitle().toString());
    }

    @Test
    public void emptySubjectShowsTheMessageAndSendsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edAnnouncementMessage)).setText("No subject");
        activity.findViewById(R.id.btnSaveAnnouncement).performClick();
        // The runner is settled before the empty-bodies check, so a request started by the click
        // would have had its chance to be recorded.
        DetailScreenRunner.settle();
        assertEquals(activity.getString(R.string.please_enter_subject), ShadowToast.getTextOfLatestToast());
        assertTrue(server.bodies.isEmpty());
        // A refused save leaves the form open.
        assertFalse(activity.isFinishing());
    }
}
