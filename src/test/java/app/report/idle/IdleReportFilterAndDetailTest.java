/*
 * Drives the idle report through ReportActivity with screenId 1246, in three scenarios. A summary
 * row opens IdleDetail with that row and the date range. Apply with nothing selected is refused
 * while a selection reloads. The chosen view mode comes back when the screen is opened again.
 * Requests are read from server.requests, where each entry starts with the method name and a
 * space; count and last hold that list's lock while scanning it. waitFor runs the main looper
 * until a method's n-th request exists and then settles, and openIdleReport waits for one more
 * getIdleSummary than already seen, so it works when called twice.
 */
package app.report.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.idle.IdleDetail;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The view mode kept per screen, the filter (reloads, empty selection) and the detail of the
 * report framework on the idle report, against an in-process stand-in answering from the stand-in
 * server's data files (stubs/server/data).
 */
@RunWith(RobolectricTestRunner.class)
public class IdleReportFilterAndDetailTest {

    /**
     * The same runner type as the other report tests, named for the request log it keeps.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The trailing space in the prefix keeps a method from matching a longer name that starts with
     * it.
     */
    private int count(String method) {
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(c -> c.startsWith(method + " ")).count();
        }
    }

    /**
     * Scans from the end so the newest request of method is returned; with none, "" is returned
     * and later contains checks fail.
     */
    private String last(String method) {
        synchronized (server.requests) {
            for (int i = server.requests.size() - 1; i >= 0; i--) {
                if (server.requests.get(i).startsWith(method + " ")) return server.requests.get(i);
            }
        }
        return "";
    }

    /** Runs the app until the method has been called n times and its answer is handled. */
    private void waitFor(String method, int n) throws InterruptedException {
        // An 8000 ms deadline; the loop stops there without throwing, so a missing call shows up
        // in the assertions after it.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && count(method) < n) {
            // idleFor runs the paused main looper's work due in the next 20 ms, and the sleep
            // gives other threads time to record requests.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        DetailScreenRunner.settle();
    }

    private IdleSummaryFragment openIdleReport() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("screenId", "1246").putExtra("screenTag", "idle");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Waiting for one more than the current count, not for 1, keeps a second openIdleReport in
        // the same test from returning at once.
        waitFor("getIdleSummary", count("getIdleSummary") + 1);
        return (IdleSummaryFragment) activity.getSupportFragmentManager().findFragmentByTag("idle");
    }

    /** Detail: a summary row opens IdleDetail with the row and the range, which loads its rows. */
    @Test
    public void rowOpensItsDetailWithTheRowAndRange() throws Exception {
        IdleSummaryFragment summary = openIdleReport();
        View screen = summary.requireActivity().getWindow().getDecorView();
        // Robolectric does no layout on its own; without this measure and layout pass the
        // RecyclerView would have no child rows to click.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewGroup rows = summary.getTableAdapter().getFixTableLayout().findViewById(R.id.recyclerView);
        // Child 1 is the second row shown, which in the served data is vehicle MH12CD5678.
        rows.getChildAt(1).performClick();

        // The started intent is read from the application shadow rather than launched, so its
        // extras can be checked before building the detail screen.
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdleDetail.class.getName(), detailIntent.getComponent().getClassName());
        IdleSummaryItem row = (IdleSummaryItem) detailIntent.getSerializableExtra("idleSummaryData");
        assertEquals("MH12CD5678", row.getVehicleNo());
        // The detail receives the summary's own from date in milliseconds, not a new one.
        assertEquals(summary.getFromDate().getTimeInMillis(), detailIntent.getLongExtra("from", 0));

        // The detail is built from the captured intent, so it gets exactly the extras the summary
        // sent.
        IdleDetail detail = Robolectric.buildActivity(IdleDetail.class, detailIntent).setup().get();
        waitFor("getIdleDetailSummary", 1);
        // The detail request carries the id of the clicked row's vehicle, 102.
        assertTrue(last("getIdleDetailSummary").contains("vehicleId=102"));
        // Three detail rows are served for that vehicle; the third row's location and the action
        // bar title come from the served data and the row.
        assertEquals(3, detail.getTableAdapter().getItems().size());
        assertEquals("JM Road, Deccan, Pune", detail.getTableAdapter().getItems().get(2).getLocation());
        assertEquals("MH12CD5678", detail.getSupportActionBar().getTitle().toString());
        assertTrue(DetailScreenRunner.showsServed(detail, "getIdleDetailSummary"));
    }

    /** Filter: Apply with nothing selected shows the app's message and loads nothing; a selection reloads. */
    @Test
    public void filterSelectionReloadsAndEmptySelectionIsRefused() throws Exception {
        IdleSummaryFragment summary = openIdleReport();
        // The request count before the filter is used, so the empty Apply below can be shown to
        // add no request.
        int loads = count("getIdleSummary");
        assertEquals(3, summary.getTableAdapter().getItems().size());

        Dialog dialog = summary.getFilterDialog();
        dialog.show();
        // settle lets the shown dialog build its views so its toolbar and menu exist before the
        // search.
        DetailScreenRunner.settle();
        Toolbar toolbar = findToolbar(dialog.getWindow().getDecorView());
        // performIdentifierAction fires the Apply item the same way a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        DetailScreenRunner.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_company),
                ShadowToast.getTextOfLatestToast());
        // An unchanged count means the refused Apply asked for nothing.
        assertEquals(loads, count("getIdleSummary"));

        // A selection ending in vehicle 102 must send a new getIdleSummary with that vehicle id
        // and Action=Filter.
        summary.onSelected("11", "21", "102");
        waitFor("getIdleSummary", loads + 1);
        String request = last("getIdleSummary");
        assertTrue(request, request.contains("vehicleId=102"));
        assertTrue(request, request.contains("Action=Filter"));
        // the server answers for the vehicle asked: only its row reaches the table
        assertEquals(1, summary.getTableAdapter().getItems().size());
        assertEquals("MH12CD5678", summary.getTableAdapter().getItems().get(0).getVehicleNo());
        assertTrue(DetailScreenRunner.showsServed(summary.requireActivity(), "getIdleSummary"));
    }

    /** View mode: the view mode chosen for a screen is kept and restored when the screen opens again. */
    @Test
    public void viewModeIsKeptPerScreen() throws Exception {
        IdleSummaryFragment summary = openIdleReport();
        // The screen opens in mode 0, shown as the table; the card menu item switches to mode 1.
        assertEquals(0, summary.getViewMode().getReportMode());
        summary.onOptionsItemSelected(new RoboMenuItem(R.id.menu_card));
        // The saved choice is sent as setReportViewSelection; waiting for it keeps the reopen
        // below from racing the save.
        waitFor("setReportViewSelection", 1);

        // A second ReportActivity for the same screen, which must read the saved mode back.
        IdleSummaryFragment reopened = openIdleReport();
        assertEquals(1, reopened.getViewMode().getReportMode());
        // In card mode the card layout is visible and the table panel is not shown.
        assertEquals(View.VISIBLE, reopened.getBinding().viewCardReportDataLayout.getRoot().getVisibility());
        assertFalse(reopened.getBinding().panelTableView.getRoot().isShown());
        // back to the table: the saved mode outlives this test in the app's database
        reopened.onOptionsItemSelected(new RoboMenuItem(R.id.menu_table));
        // The second save is the 2nd setReportViewSelection call, counted across the whole test.
        waitFor("setReportViewSelection", 2);
    }

    /**
     * Depth-first search returning the first Toolbar found in child order, or null when the tree
     * has none.
     */
    private static Toolbar findToolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = findToolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
