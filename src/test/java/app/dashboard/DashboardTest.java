/*
 * Exercises DashboardViewModel loads and the widget views that show their results, plus the edit
 * screen's widget limit, while a DetailScreenRunner answers and records every request. Each load
 * test calls a view model method and uses await to wait until its LiveData holds a ViewResult. It
 * then casts the Success to its bean, binds that bean to the matching widget view and searches the
 * texts gathered by texts(). Some tests also check the order and content of the recorded requests.
 * View models are built directly with no activity, and widgets that need a window or a theme get
 * an activity or a themed context.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.welratec.report.detail.widget.CustomCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dashboard.widget.FleetStatusWidget;
import app.dashboard.widget.TableWidget;
import app.dashboard2.DashboardViewModel;
import app.map.MapSettings;
import app.map2.ViewResult;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Dashboard jobs against a local stand-in of the fleet server that answers
 * mobileservice?method=NAME with stubs/server/data/NAME.json: the fleet status widget shows the
 * served counts, a widget's date range is saved and reloads that widget, a widget row opens its
 * table, and the edit screen refuses a 16th widget.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * A new runner for each test, left at its own settings. requests.get(0) in a test is therefore
     * that test's first call.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        // Runs after every test so no runner outlives its test.
        server.stop();
    }

    /** Runs the main looper until the LiveData holds a value (the answer comes on OkHttp's thread). */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        // Ten-second limit. On timeout the value is still null, so the caller's instanceof check
        // or cast fails instead of the test hanging.
        long end = System.currentTimeMillis() + 10_000;
        // A null value counts as not yet answered. Idling the main looper delivers the posted
        // value, and the sleep gives the network thread time to answer.
        while (liveData.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return liveData.getValue();
    }

    private static List<String> texts(View view) {
        // Walks the tree depth first in child order and collects the text of every TextView,
        // subclasses included. A view is checked for both kinds, and a group's children are added
        // after the group itself.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void fleetStatusWidgetShowsTheServedCounts() throws Exception {
        DashboardViewModel viewModel = new DashboardViewModel();
        // The view model is created directly, and the load posts its result to getStatusData.
        viewModel.loadFleetStatus();
        ViewResult<DashboardStatusBean> result = await(viewModel.getStatusData());
        assertTrue(result instanceof ViewResult.Success);
        DashboardStatusBean bean = ((ViewResult.Success<DashboardStatusBean>) result).getData();
        // The served data holds five status entries.
        assertEquals(5, bean.getWidgetData().size());

        // The widget is bound without being attached to a window, and its texts are read straight
        // from its views.
        FleetStatusWidget widget = new FleetStatusWidget(context());
        widget.setData(bean);
        List<String> shown = texts(widget);
        assertTrue(shown.toString(), shown.contains("Fleet Status"));
        assertTrue(shown.toString(), shown.contains("Running"));
        // The message shows the first request if it was some other method.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("getFleetStatusWidgetData"));
    }

    @Test
    public void widgetDateRangeIsSavedAndReloadsTheWidget() throws Exception {
        DashboardViewModel viewModel = new DashboardViewModel();
        // The range runs from this moment yesterday to now.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -1);
        Calendar to = Calendar.getInstance();
        // The last argument is sent as default_date_filter, which the check on the first recorded
        // request confirms.
        viewModel.saveWidgetDateFilter(2, from.getTimeInMillis(), to.getTimeInMillis(), 2);
        // Waits for the save to succeed before loading, so the save is request 0 and the load is
        // request 1.
        assertTrue(await(viewModel.getEnabled()) instanceof ViewResult.Success);
        viewModel.loadFleetUsagesWidget(2, from, to);
        ViewResult<DashboardFleetUsageBean> usage = await(viewModel.getFleetUsageData());
        assertTrue(usage instanceof ViewResult.Success);
        assertEquals("Fleet Usage", ((ViewResult.Success<DashboardFleetUsageBean>) usage).getData().getWidgetHeader());
        // the per-vehicle distances show under their served caption
        app.dashboard.widget.FleetUsageWidget widget = new app.dashboard.widget.FleetUsageWidget(context());
        widget.setData(((ViewResult.Success<DashboardFleetUsageBean>) usage).getData());
        assertTrue(texts(widget).toString(), texts(widget).contains("Distance (km)"));
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("saveUserDashboardDateFilter") && server.requests.get(0).contains("\"default_date_filter\":2"));
        // The load must send the same from-millis value that was saved, matched exactly.
        assertTrue(server.requests.get(1), server.requests.get(1).contains("\"from_date\":" + from.getTimeInMillis()));
    }

    @Test
    public void distanceClassificationWidgetShowsItsClassesAndTotal() throws Exception {
        DashboardViewModel viewModel = new DashboardViewModel();
        // From and to are both the current time.
        viewModel.fetchDistanceClassification(1, Calendar.getInstance(), Calendar.getInstance());
        ViewResult<welratec.trakzee.models.DistanceClassificationBean> result = await(viewModel.getDistanceClassificationData());
        // Casting null to AttributeSet selects the (Context, AttributeSet) constructor.
        app.dashboard.widget.DistanceWidget widget = new app.dashboard.widget.DistanceWidget(context(), (android.util.AttributeSet) null);
        widget.setData(((ViewResult.Success<welratec.trakzee.models.DistanceClassificationBean>) result).getData());
        List<String> shown = texts(widget);
        assertTrue(shown.toString(), shown.contains("Business") && shown.contains("Total") && shown.contains("259"));
    }

    @Test
    public void fuelPriceWidgetShowsEachStatesPricesOnScreen() throws Exception {
        DashboardViewModel viewModel = new DashboardViewModel();
        viewModel.loadFuelPriceWidget(1, Calendar.getInstance(), Calendar.getInstance());
        ViewResult<welratec.trakzee.models.FuelPriceItem> result = await(viewModel.getFuelPriceData());
        // The widget becomes an activity's content view so it is attached to a window before data
        // arrives.
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        app.dashboard.widget.FuelPriceWidget widget = new app.dashboard.widget.FuelPriceWidget(activity, (android.util.AttributeSet) null);
        activity.setContentView(widget);
        widget.setData(((ViewResult.Success<welratec.trakzee.models.FuelPriceItem>) result).getData());
        shadowOf(Looper.getMainLooper()).idle(); // the state pager lays out its page (threw while the page was not whole)
        List<String> shown = texts(widget);
        assertTrue(shown.toString(), shown.contains("Karnataka") && shown.contains("Petrol"));
    }

    @Test
    public void socWidgetShowsItsServedRows() throws Exception {
        DashboardViewModel viewModel = new DashboardViewModel();
        // loadWidget picks the request by the SOC constant and fills getSocData.
        viewModel.loadWidget(DashboardViewModel.SOC);
        ViewResult<welratec.trakzee.models.DashboardSOCBean> result = await(viewModel.getSocData());
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        app.dashboard.widget.SocChartWidgetView widget = new app.dashboard.widget.SocChartWidgetView(activity, null);
        activity.setContentView(widget);
        widget.bind(((ViewResult.Success<welratec.trakzee.models.DashboardSOCBean>) result).getData(), 87);
        shadowOf(Looper.getMainLooper()).idle(); // the chart list lays out its rows (it had no layout manager: no rows)
        List<String> shown = texts(widget);
        assertTrue(shown.toString(), shown.contains("SOC") && shown.contains("Below 20%"));
    }

    @Test
    public void editScreenRefusesASixteenthWidget() {
        // Sixteen widgets with ids and indexes 1 to 16 and the first fifteen ticked, so one more
        // tick would pass the limit of 15.
        List<WidgetArrangementItem> items = new ArrayList<>();
        for (int id = 1; id <= 16; id++) {
            WidgetArrangementItem item = new WidgetArrangementItem();
            item.setWidgetId(id);
            item.setWidgetName("Widget " + id);
            item.setIndex(id);
            item.setRights(true);
            item.setCheck(id <= 15);
            items.add(item);
        }
        MapSettings.factory.from(context()).setDashboardWidgetArrangementJson(new Gson().toJson(items));
        // The activity is only created and started, not resumed. Idling the main looper then runs
        // the work posted during startup.
        DashboardWidgetEditActivity activity = Robolectric.buildActivity(DashboardWidgetEditActivity.class).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardWidgetEditFragment fragment = (DashboardWidgetEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment);

        // Widget 16 is the only unticked widget.
        WidgetArrangementItem sixteenth = items.get(15);
        CustomCheckBox box = new CustomCheckBox(activity);
        // A tick past the limit must be undone on the given box and reported with a toast.
        fragment.onItemChecked(sixteenth, box, true);
        assertFalse(box.isChecked());
        // The expected toast is the warning resource formatted with 15, the limit.
        assertEquals(String.format(activity.getString(com.rmadeindia.rvms.bike.R.string.max_widget_selection_warning_message), 15),
                ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void subWidgetWithThreeLabelsShowsThem() {
        // The view is built outside any activity, so the app theme is wrapped around the test
        // context.
        app.dashboard.widget.MultiWidgetView widget = new app.dashboard.widget.MultiWidgetView(
                new android.view.ContextThemeWrapper(context(), com.rmadeindia.rvms.bike.R.style.AppTheme));
        // The listed widget id 7 matches the widget_id in the data below.
        widget.setWidgetIds(new ArrayList<>(java.util.Collections.singletonList(7)));
        widget.setData(new Gson().fromJson("{\"widget_id\":7,\"widget_header\":\"Alerts\",\"widget_data\":"
                + "[{\"label\":[\"Open\",\"Closed\",\"Total\"],\"value\":\"4\"}]}", WidgetBean.class));
        // Exact 1080 by 1920 specs give the view a real size before its texts are read.
        widget.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 1080, 1920);
        assertTrue(texts(widget).toString(), texts(widget).contains("Total"));
    }

    @Test
    public void widgetRowOpensItsTable() throws Exception {
        DashboardViewModel viewModel = new DashboardViewModel();
        viewModel.loadWidget(DashboardViewModel.OBJECT_MODE);
        ViewResult<WidgetBean> result = await(viewModel.getObjectModeData());
        assertTrue(result instanceof ViewResult.Success);
        TableWidget widget = new TableWidget(new android.view.ContextThemeWrapper(context(), com.rmadeindia.rvms.bike.R.style.AppTheme));
        widget.bindWidget(((ViewResult.Success<WidgetBean>) result).getData(), 19);
        assertTrue(texts(widget).toString(), texts(widget).contains("Good to go"));

        // The row's table opens as a dialog with the served rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) widget.getChildAt(0)).getChildAt(3);
        // The rows container is child 3 of the widget's first child. Tapping its first row opens
        // the table.
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recently shown dialog, whose decor view holds every text it shows.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("MH12AB1234"));
    }
}
