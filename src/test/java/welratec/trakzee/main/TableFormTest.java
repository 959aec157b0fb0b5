/*
 * Opens TableFormActivity with a form parsed from the FORM JSON, taps save through the menu and
 * checks what the DetailScreenRunner recorded. The form names addAlertAcknowledgement as its
 * method, and setUp registers a success answer for that method so a sent save can complete.
 * settle() pumps the main looper until a request arrives or about two seconds pass, so the
 * empty-field test waits the full time before asserting that nothing was sent.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.form.field.TextFormItemView;
import welratec.trakzee.models.FormData;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Dashboard table form: a table cell's form opens TableFormActivity, which checks its required field,
 * saves through the server method the form names, and returns to the main shell.
 */
@RunWith(RobolectricTestRunner.class)
public class TableFormTest {
    private DetailScreenRunner server;

    /**
     * No test types a value for alert_id, yet the filled-form test expects its default "55" in the
     * request; Remark starts empty, which is what the first test tries to save.
     */
    private static final String FORM = "{\"main_header\":\"Acknowledge\",\"method_name\":\"addAlertAcknowledgement\","
            + "\"table_form_items\":[{\"element_type\":-1,\"request_key\":\"alert_id\",\"default_value\":\"55\"},"
            + "{\"element_type\":0,\"label\":\"Remark\",\"request_key\":\"remark\",\"validation\":\"0\",\"default_value\":\"\"}]}";

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The answer's data holds a pop_up_msg, and with this SUCCESS status the filled-form test
        // expects the screen to go on to the shell.
        server.answers.put("addAlertAcknowledgement", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"pop_up_msg\":\"Saved\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TableFormActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableFormActivity.class)
                .putExtra("tableFormData", new Gson().fromJson(FORM, FormData.class));
        return Robolectric.buildActivity(TableFormActivity.class, intent).setup().get();
    }

    /**
     * Up to 100 passes of 20 ms each, about 2 seconds, and the loop exits early once one request
     * is recorded.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 100 && server.requests.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        DetailScreenRunner.settle();
    }

    @Test
    public void emptyRequiredFieldSendsNothing() throws Exception {
        TableFormActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(server.requests.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filledFormSavesThroughItsMethodAndReturnsToTheShell() throws Exception {
        TableFormActivity activity = open();
        android.view.ViewGroup content = activity.getBinding().content;
        // Takes the last child of content as the Remark view, relying on Remark being the last
        // item in FORM; its EditText is child 1.
        TextFormItemView remark = (TextFormItemView) content.getChildAt(content.getChildCount() - 1);
        ((EditText) remark.getChildAt(1)).setText("Driver informed");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        settle();
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("addAlertAcknowledgement "));
        assertTrue(server.requests.get(0).contains("\"alert_id\":\"55\""));
        assertTrue(server.requests.get(0).contains("\"remark\":\"Driver informed\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromDashboardTableForm", false));
    }
}
