/*
 * Drives the announcements screen against a local stub server whose canned JSON answers are keyed
 * by API call name. Setup registers the answers before any activity is built, because the screen
 * asks for its data during setup(). Each test waits for the named call before asserting. The list
 * test lays the RecyclerView out by hand so that a row exists to click, then checks both the
 * read-status request and the intent that opens the web view.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.main.AnnouncementWebViewActivity;
import welratec.trakzee.main.AnnouncementsActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** The announcement list shows the served page; tapping an unread one opens it and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The bare key answers announcement requests with an empty list. The one-row assertion
        // relies on the first-page request, whose body contains "page":1, matching the longer key
        // below and getting the single unread item with id 11.
        server.answers.put("getAnnouncementData", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[]}");
        server.answers.put("getAnnouncementData \"page\":1,", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":["
                + "{\"announcement_id\":11,\"subject\":\"Service window\",\"message\":\"Servers restart at 02:00\","
                + "\"message_url\":\"https://example.com/a/11\",\"millis\":1700000000000,\"is_read\":false}]}");
        server.answers.put("updateReadStatusOfAnnouncement", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":null}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void screenShowsItsTitle() throws Exception {
        AnnouncementsActivity activity = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        server.waitFor("getAnnouncementData");
        assertEquals(activity.getString(com.rmadeindia.rvms.bike.R.string.announcement), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void listShowsTheServedAnnouncementAndOpensIt() throws Exception {
        AnnouncementsActivity activity = Robolectric.buildActivity(AnnouncementsActivity.class).setup().get();
        server.waitFor("getAnnouncementData");
        RecyclerView list = activity.getBinding().rvAnnouncements;
        assertEquals(1, list.getAdapter().getItemCount());
        // Robolectric does not lay views out on its own. Without measuring and laying out at a
        // fixed 1080x1920 size, getChildAt(0) would be null and the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        server.waitFor("updateReadStatusOfAnnouncement");
        assertTrue(server.bodies.get("updateReadStatusOfAnnouncement").contains("\"announcement_id\":11"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/a/11", opened.getStringExtra("announcementData"));
    }
}
