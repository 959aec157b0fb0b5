/*
 * Drives the dashboard shell, the widget edit screen and the tooltip detail screen under
 * Robolectric, while a DetailScreenRunner records each server call as a string. Tests store a
 * login and a widget arrangement as JSON through MapSettings before building an activity, because
 * the screens read them during setup. Each test then acts through the UI or a fragment callback.
 * It checks the last recorded request for a method, the arrangement JSON read back after Save, or
 * the activity a click started. waitFor and DetailScreenRunner.settle pump the main looper so
 * answers handled on other threads reach the screens.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.fragment.dashboard.DashboardFragment;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.main.TooltipWidgetDetailActivity;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetTooltipData;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The dashboard's filter, edit screen, arrangement and buttons against the stand-in data files (as DashboardTest): the vehicle
 * filter rebuilds the widgets for the chosen vehicle, the edit screen saves the chosen widgets and
 * asks the dashboard to reload, a drag reorders the saved arrangement, and the dashboard's
 * announcement button and a tooltip widget's detail open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardEditAndFilterTest {
    /**
     * A new runner is created for each test. lastCall reads its requests list under the list's own
     * lock, and one test clears it to drop the calls made during startup.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        server.delayMillis = 0;
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no runner outlives its test.
        server.stop();
    }

    private static MapSettings session() {
        // Builds a settings object over the test context on each call. Values written through one
        // call are read back through another, as openEditScreen and saved() rely on.
        return MapSettings.factory.from(context());
    }

    /** Runs the main looper until the method has been asked (or 10 s pass), then settles. */
    private void waitFor(String method) throws InterruptedException {
        // Ten-second limit. On timeout the loop simply ends, and the caller's assertNotNull
        // reports the recorded calls.
        long end = System.currentTimeMillis() + 10000;
        while (lastCall(method) == null && System.currentTimeMillis() < end) {
            // Idling the main looper delivers posted results, so the screen can go on to send its
            // next request. The 20 ms sleep gives the server's thread time to record it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        DetailScreenRunner.settle();
    }

    private String lastCall(String method) {
        String found = null;
        // The runner's thread can add entries while this loop runs, so the iteration holds the
        // list's lock.
        synchronized (server.requests) {
            // found is overwritten on each match, so the latest call wins: with entries
            // "getFleetStatusWidgetData a" and then "getFleetStatusWidgetData b", the result is
            // the second. The trailing space stops a shorter method name from matching a longer
            // one.
            for (String call : server.requests) if (call.startsWith(method + " ")) found = call;
        }
        return found;
    }

    /**
     * Makes count widgets with ids 1 to count, each with its index equal to its id and rights on.
     * Only ids up to checked are ticked, so arrangement(3, 1) gives widgets 1, 2 and 3 with only
     * widget 1 ticked.
     */
    private static List<WidgetArrangementItem> arrangement(int count, int checked) {
        List<WidgetArrangementItem> items = new ArrayList<>();
        for (int id = 1; id <= count; id++) {
            WidgetArrangementItem item = new WidgetArrangementItem();
            item.setWidgetId(id);
            item.setWidgetName("Widget " + id);
            item.setIndex(id);
            item.setRights(true);
            item.setCheck(id <= checked);
            items.add(item);
        }
        return items;
    }

    private static List<WidgetArrangementItem> saved() {
        // Decodes the arrangement JSON written by the last Save. The anonymous TypeToken subclass
        // keeps the list's element type, which Gson would otherwise lose to erasure.
        return new Gson().fromJson(session().getDashboardWidgetArrangementJson(),
                new TypeToken<ArrayList<WidgetArrangementItem>>() {}.getType());
    }

    private DashboardWidgetEditActivity openEditScreen(List<WidgetArrangementItem> items) throws Exception {
        // Stored before the activity is built, since the edit screen loads the arrangement during
        // setup.
        session().setDashboardWidgetArrangementJson(new Gson().toJson(items));
        DashboardWidgetEditActivity activity = Robolectric.buildActivity(DashboardWidgetEditActivity.class).setup().get();
        DetailScreenRunner.settle();
        return activity;
    }

    @Test
    public void vehicleFilterRebuildsTheWidgetsForTheChosenVehicle() throws Exception {
        session().saveLogin(5001, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
        session().setDashboardWidgetArrangementJson(new Gson().toJson(arrangement(1, 1)));
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The dashboard is the primary navigation fragment of the nav host's child manager, not of
        // the activity's own manager.
        DashboardFragment dashboard = (DashboardFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Startup already asked for fleet status. Clearing the list makes waitFor wait for the
        // call the filter causes, instead of returning at once.
        server.requests.clear();
        // The asserted body carries the first argument as company_id and the third as vehicle_id.
        dashboard.onSelected("3", "7", "101");
        waitFor("getFleetStatusWidgetData");
        String fleetStatus = lastCall("getFleetStatusWidgetData");
        assertNotNull(server.requests.toString(), fleetStatus);
        assertTrue(fleetStatus, fleetStatus.contains("\"vehicle_id\":\"101\"") && fleetStatus.contains("\"company_id\":\"3\""));
    }

    /** The fleet fuel widget rebuilt by the vehicle filter still opens the date range screen from its date button. */
    @Test
    public void fuelWidgetRebuiltByTheVehicleFilterOpensItsDateRange() throws Exception {
        session().saveLogin(5001, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
        // Thirteen widgets, none ticked. List position 12 holds widget id 13, so after the next
        // line only that widget is ticked.
        List<WidgetArrangementItem> items = arrangement(13, 0);
        items.get(12).setCheck(true); // widget 13, fleet fuel
        session().setDashboardWidgetArrangementJson(new Gson().toJson(items));
        session().setWidgetDateFilter(new Gson().fromJson("[{\"widget_id\":13,\"date_filter\":[1,2,3],\"default_date_filter\":1}]",
                new TypeToken<ArrayList<welratec.trakzee.models.WidgetRightsItem.WidgetDateFilter>>() {}.getType()));
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        DetailScreenRunner.settle();
        Fragment host = shell.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        DashboardFragment dashboard = (DashboardFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        dashboard.onSelected("3", "7", "101");
        DetailScreenRunner.settle();

        // findViewById returns the first view with this id in the dashboard's tree. With widget 13
        // the only ticked widget, that is its date button.
        dashboard.requireView().findViewById(R.id.btnDateFilter).performClick();
        // Takes the next recorded start from the shell's shadow. It is null if the click started
        // nothing, and assertNotNull catches that before the class check.
        Intent started = shadowOf(shell).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter", started.getComponent().getClassName());
    }

    @Test
    public void chosenWidgetsAreSavedAndTheDashboardIsAskedToReload() throws Exception {
        DashboardWidgetEditActivity activity = openEditScreen(arrangement(3, 1));
        DashboardWidgetEditFragment edit = (DashboardWidgetEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Ticks widget 3 through the fragment's callback, using the screen's own item for it and a
        // new CustomCheckBox as the row's box.
        edit.onItemChecked(findShown(activity, 3), new com.welratec.report.detail.widget.CustomCheckBox(activity), true);
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        DetailScreenRunner.settle();
        String sent = lastCall("addModifiedUserDashboardConfig");
        assertNotNull(server.requests.toString(), sent);
        // Position 2 of the saved list is widget 3.
        assertTrue(saved().get(2).isCheck());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isReloadWidget", false));
    }

    @Test
    public void scrollingTheWidgetListKeepsEachTick() throws Exception {
        // A row reused for another widget must not untick the widget it showed before.
        DashboardWidgetEditActivity activity = openEditScreen(arrangement(40, 2));
        // Forty rows with widgets 1 and 2 ticked. Scrolling 5000 px down and back pushes the first
        // rows off screen, so their views are rebound to other widgets and then back again.
        RecyclerView list = activity.findViewById(R.id.rvWidgets);
        list.scrollBy(0, 5000);
        DetailScreenRunner.settle();
        list.scrollBy(0, -5000);
        DetailScreenRunner.settle();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        DetailScreenRunner.settle();
        // Widget 2 sits at position 1 and must still be ticked after its row view was reused.
        assertTrue(saved().get(1).isCheck());
    }

    /** The edit screen's own row object for a widget id (the fragment edits the items it was given). */
    private static WidgetArrangementItem findShown(DashboardWidgetEditActivity activity, int widgetId) {
        // ViewModelProvider on the activity returns the instance the screen already holds, so the
        // items found here are the ones the fragment edits.
        app.dashboard2.DashboardWidgetEditViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity)
                .get(app.dashboard2.DashboardWidgetEditViewModel.class);
        for (WidgetArrangementItem item : viewModel.getWidgetArrangement().getValue()) {
            if (item.getWidgetId() == widgetId) return item;
        }
        throw new AssertionError("widget " + widgetId + " not shown");
    }

    @Test
    public void dragReordersTheSavedArrangement() throws Exception {
        DashboardWidgetEditActivity activity = openEditScreen(arrangement(3, 3));
        activity.findViewById(R.id.btnArrangeWidget).performClick();
        DetailScreenRunner.settle();
        Fragment arrange = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(arrange instanceof DashboardArrangementWidgetFragment);
        RecyclerView list = arrange.requireView().findViewById(R.id.rvWidgets);
        // An exact 1080 by 1920 layout makes all three rows exist.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // What the touch helper does when the first row is dragged onto the third.
        new touch.ItemTouchCallback((app.adapters.WidgetArrangementAdapter) list.getAdapter())
                .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        // Returns to the edit fragment, so the save menu item acts on the rearranged list.
        activity.getSupportFragmentManager().popBackStackImmediate();
        DetailScreenRunner.settle();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        DetailScreenRunner.settle();
        assertNotNull(server.requests.toString(), lastCall("addModifiedUserDashboardConfig"));
        List<WidgetArrangementItem> saved = saved();
        int indexOfFirst = 0, indexOfThird = 0;
        for (WidgetArrangementItem item : saved) {
            if (item.getWidgetId() == 1) indexOfFirst = item.getIndex();
            if (item.getWidgetId() == 3) indexOfThird = item.getIndex();
        }
        // Dragging row 0 onto row 2 must leave widget 1 with index 3 and widget 3 with index 1, on
        // the same 1-based scale arrangement() used. A widget missing from the saved list keeps 0
        // and fails here.
        assertEquals(3, indexOfFirst);
        assertEquals(1, indexOfThird);
    }

    @Test
    public void announcementButtonOpensTheAnnouncements() throws Exception {
        session().saveLogin(5001, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
        session().setDashboardWidgetArrangementJson(new Gson().toJson(arrangement(1, 1)));
        BottomNavigationActivity shell = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        DetailScreenRunner.settle();
        shell.findViewById(R.id.btnAnnouncement).performClick();
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertEquals("welratec.trakzee.main.AnnouncementsActivity", next.getComponent().getClassName());
    }

    @Test
    public void tooltipWidgetDetailListsItsItems() {
        WidgetTooltipData data = new Gson().fromJson("{\"category_id\":96,\"label\":\"ADAS\",\"widgets\":["
                + "{\"label\":\"Forward collision\",\"value\":\"3\",\"is_clickable\":true},"
                + "{\"label\":\"Lane departure\",\"value\":\"1\",\"is_clickable\":false}]}", WidgetTooltipData.class);
        Intent intent = new Intent(context(), TooltipWidgetDetailActivity.class)
                .putExtra("tooltipWidgetData", data).putExtra("vehicle_id", 101)
                .putExtra("vehicle_number", "MH12AB1234").putExtra("imeiNo", 860000000000101L);
        TooltipWidgetDetailActivity activity = Robolectric.buildActivity(TooltipWidgetDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().subWidgetList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ADAS", activity.getBinding().widgetName.getText().toString());
    }
}
