package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import callback.FilterSelectionCallback;

import app.filter.BaseBindingFragment;
import app.filter.ProgressWidget;
import app.filter.TollTaxWidget;

import app.ui.binding.DashboardCustomizeBinding;

import app.ui.base.FilterDialog;

import app.filter3.VehicleFilterDialog;

import app.map2.ViewResult;

import welratec.trakzee.main.AnnouncementsActivity;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.models.ActiveElockStatusBean;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.WidgetBean;

import app.map.AppUtils;

import app.apilog.TimerViewModel;

import app.dashboard.widget.ActiveElockStatusWidget;
import app.dashboard.widget.AdasDmsEventWidget;
import app.dashboard.widget.ChartWidgetView;
import app.dashboard.widget.ChartWidgetView2;
import app.dashboard.widget.ChartWidgetView3;
import app.dashboard.widget.DashboardBarChartWidget;
import app.dashboard.widget.DistanceWidget;
import app.dashboard.widget.ElockBatteryStatusWidget;
import app.dashboard.widget.ElockViolationWidget;
import app.dashboard.widget.FilterWidgetView;
import app.dashboard.widget.FleetUsageWidget;
import app.dashboard.widget.FuelPriceWidget;
import app.dashboard.widget.FuelVsDistanceChartView;
import app.dashboard.widget.IdleWidgetView;
import app.dashboard.widget.MultiWidgetView;
import app.dashboard.widget.ProgressWidgetView;
import app.dashboard.widget.ReminderWidget;
import app.dashboard.widget.SocChartWidgetView;
import app.dashboard.widget.SplitBarWidgetView;
import app.dashboard.widget.SummaryWidgetView;
import app.dashboard.widget.TableWidget;

/**
 * Dashboard screen that holds one field per widget. It also acts as the selection listener for the
 * vehicle filter dialog and as a filter selection callback.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding> implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {

    private FilterWidgetView fleetFuelWidget;
    private FleetUsageWidget fleetUsageWidget;
    private ReminderWidget reminderWidget;
    private IdleWidgetView fleetIdleWidget;
    private TableWidget objectModeWidget;
    private TableWidget moreVehicleAlertWidget;
    private TableWidget moreDormeRaWidget;
    private MultiWidgetView alertDashboardWidget;
    private SummaryWidgetView averageDriveTimeWidget;
    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    private ChartWidgetView2 inactiveDevicesWidgets;
    private ChartWidgetView2 deviceVsProjectWidgets;
    private SplitBarWidgetView geofenceWidget;
    private SplitBarWidgetView applicationUsageWidget;
    private SplitBarWidgetView secondarySplitBarWidget;
    private TableWidget objectTypeWidget;
    private DashboardBarChartWidget faultyDeviceWidget;
    private TableWidget modelWiseDeviceWidget;
    private DashboardBarChartWidget fleetWorkLoadWidget;
    private SocChartWidgetView socWidget;
    private SplitBarWidgetView variableExpenseWidget;
    private SplitBarWidgetView fixedExpenseWidget;
    private ChartWidgetView3 costDistributionWidget;
    private FuelVsDistanceChartView fuelVsDistanceWidget;
    private ActiveElockStatusWidget activeElockStatusWidget;
    private ElockBatteryStatusWidget elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private ProgressWidget workEfficiencyWidget;
    private AdasDmsEventWidget adasEventWidget;
    private AdasDmsEventWidget dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;
    /**
     * Epoch milliseconds of the last accepted pull-to-refresh. 0 means no refresh has happened
     * yet.
     */
    private long lastRefreshTime = 0;
    private VehicleFilterDialog filterDialog;
    private TimerViewModel mTimerViewModel;
    private TollTaxWidget tollTaxWidget;
    private ChartWidgetView driverBehaviourWidget;
    private DistanceWidget distanceClassificationWidget;
    private ProgressWidgetView jobInformationWidget;
    /**
     * Final, so it is set once when the fragment is constructed and reused for every edit launch.
     */
    private final ActivityResultLauncher<Intent> editWidgetLauncher;

    public static final class Companion {
        private Companion() {}
    }

    @Override
    protected String getReportKey() {
        return "dashboard";
    }

    /**
     * Swipe handler. Because lastRefreshTime starts at 0, the first swipe always passes the check.
     * The comparison is strict, so a swipe exactly 30000 ms after the last refresh is still
     * skipped.
     */
    private static void onRefreshSwipe(DashboardFragment this$0) {
        // Pull-to-refresh reloads the widgets at most once every 30 seconds
        if (System.currentTimeMillis() - this$0.lastRefreshTime > 30000L) {
            // Widgets are rebuilt before the timestamp is taken and before restoreWidgets(true)
            // runs. The 30 s window therefore counts from after the rebuild, and the restore works
            // on the new instances.
            this$0.initWidgets();
            this$0.lastRefreshTime = System.currentTimeMillis();
            // Resets the value held by the timer view model to 0 on each accepted refresh.
            this$0.mTimerViewModel.getTimerValue().m(0L);
            this$0.restoreWidgets(true);
        }
        // This runs whether or not the refresh happened, so a throttled swipe still stops the
        // spinner instead of leaving it spinning.
        this$0.getBinding().swipeRefresh.setRefreshing(false);
    }

    /**
     * Loading is hidden for every result. Only a Failure also shows the server error; any other
     * result type just ends the loading state.
     */
    private static void handleRefreshResult(DashboardFragment this$0, ViewResult result) {
        this$0.hideLoading();
        if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    /**
     * Success binds the payload, Failure shows the server error, and any other result is ignored.
     * The cast throws ClassCastException if the payload is not a WidgetBean. The observers below
     * follow the same pattern with their own bean types.
     */
    private static void observeWorkEfficiency(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            ProgressWidget.bindData(this$0.workEfficiencyWidget, (WidgetBean) widgetResult.getData(), 0, 2, null);
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    private static void observeFuelPrice(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            this$0.fuelPriceWidget.setData((FuelPriceItem) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    private static void observeCostDistribution(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            this$0.costDistributionWidget.bindData((ObjectModeBean) widgetResult.getData(), 42);
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    private static void observeFuelVsDistance(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            this$0.fuelVsDistanceWidget.setData((WidgetBean) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    private static void observeElockBatteryStatus(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            this$0.elockBatteryStatusWidget.setData((ElockBatteryStatusBean) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    private static void observeElockViolation(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            ElockViolationWidget.bindData(this$0.elockViolationWidget, (ElockViolationBean) widgetResult.getData(), 0, 2, null);
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    private static void observeActiveElockStatus(DashboardFragment this$0, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            this$0.activeElockStatusWidget.setData((ActiveElockStatusBean) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            this$0.showServerError();
        }
    }

    /**
     * The edit screen is started through the result launcher rather than startActivity, so its
     * result comes back to the callback that was registered for editWidgetLauncher.
     */
    private static void onEditWidgetsClicked(DashboardFragment this$0, View it) {
        Intent cIntent = new Intent(this$0.requireActivity(), DashboardWidgetEditActivity.class);
        this$0.editWidgetLauncher.launch(cIntent);
    }

    private static void onFilterClicked(DashboardFragment this$0, View it) {
        // The keyboard is hidden before the dialog opens so it does not cover the dialog.
        AppUtils.KeyboardHelper.hideKeyboard(this$0.requireActivity(), this$0.getBinding().getRoot());
        FilterDialog filterDialog = this$0.filterDialog;
        // filterDialog may still be null. In that case nothing is shown.
        if (filterDialog != null) {
            filterDialog.show();
        }
        // The feature event is recorded on every click, even when no dialog was shown.
        this$0.trackFeature("dashboard", "dashboard_filter");
    }

    /**
     * Plain startActivity is used because no result is read back from the announcements screen.
     */
    private static void onAnnouncementsClicked(DashboardFragment this$0, View it) {
        Intent cIntent = new Intent(this$0.requireActivity(), AnnouncementsActivity.class);
        this$0.startActivity(cIntent);
    }

    // Creates a fresh instance of every dashboard widget
    private void initWidgets() {
        // Every field is reassigned here, so widgets built by an earlier call are no longer held
        // by this fragment. requireActivity() throws IllegalStateException if the fragment is not
        // attached, so this must only run while it is.
        jobInformationWidget = new ProgressWidgetView(requireActivity(), this);
        distanceClassificationWidget = new DistanceWidget(requireActivity(), this);
        fleetFuelWidget = new FilterWidgetView(requireActivity(), null, 2, null);
        fleetUsageWidget = new FleetUsageWidget(requireActivity(), null, 2, null);
        driverBehaviourWidget = new ChartWidgetView(requireActivity(), this);
        reminderWidget = new ReminderWidget(requireActivity(), this);
        fleetIdleWidget = new IdleWidgetView(requireActivity(), this);
        objectModeWidget = new TableWidget(requireActivity(), null, 2, null);
        moreVehicleAlertWidget = new TableWidget(requireActivity(), this);
        moreDormeRaWidget = new TableWidget(requireActivity(), this);
        alertDashboardWidget = new MultiWidgetView(requireActivity(), null, 2, null);
        averageDriveTimeWidget = new SummaryWidgetView(requireActivity(), this);
        smsLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        emailLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        violationLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        dataFrequencyWidget = new DashboardBarChartWidget(requireActivity(), this);
        geofenceWidget = new SplitBarWidgetView(requireActivity(), this);
        inactiveDevicesWidgets = new ChartWidgetView2(requireActivity(), null, 2, null);
        deviceVsProjectWidgets = new ChartWidgetView2(requireActivity(), null, 2, null);
        objectTypeWidget = new TableWidget(requireActivity(), this);
        faultyDeviceWidget = new DashboardBarChartWidget(requireActivity(), this);
        modelWiseDeviceWidget = new TableWidget(requireActivity(), this);
        applicationUsageWidget = new SplitBarWidgetView(requireActivity(), this);
        secondarySplitBarWidget = new SplitBarWidgetView(requireActivity(), this);
        fleetWorkLoadWidget = new DashboardBarChartWidget(requireActivity(), this);
        socWidget = new SocChartWidgetView(requireActivity(), null, 2, null);
        variableExpenseWidget = new SplitBarWidgetView(requireActivity(), this);
        fixedExpenseWidget = new SplitBarWidgetView(requireActivity(), this);
        costDistributionWidget = new ChartWidgetView3(requireActivity(), this);
        fuelVsDistanceWidget = new FuelVsDistanceChartView(requireActivity(), this);
        activeElockStatusWidget = new ActiveElockStatusWidget(requireActivity(), null, 2, null);
        elockBatteryStatusWidget = new ElockBatteryStatusWidget(requireActivity(), null, 2, null);
        elockViolationWidget = new ElockViolationWidget(requireActivity(), null, 2, null);
        workEfficiencyWidget = new ProgressWidget(requireActivity(), null, 2, null);
        adasEventWidget = new AdasDmsEventWidget(requireActivity(), null, 2, null);
        dmsEventWidget = new AdasDmsEventWidget(requireActivity(), null, 2, null);
        fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        tollTaxWidget = new TollTaxWidget(requireActivity(), null, 2, null);
    }
}
