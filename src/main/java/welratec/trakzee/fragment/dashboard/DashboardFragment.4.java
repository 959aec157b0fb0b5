package welratec.trakzee.fragment.dashboard;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import callback.FilterSelectionCallback;

import app.filter.BaseBindingFragment;
import app.filter.TollTaxWidget;

import app.ui.binding.DashboardCustomizeBinding;

import app.filter3.VehicleFilterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.WidgetRightsItem;

import app.dashboard2.DashboardViewModel;

import app.dashboard.widget.ChartWidgetView;
import app.dashboard.widget.ChartWidgetView3;
import app.dashboard.widget.DashboardBarChartWidget;
import app.dashboard.widget.DistanceWidget;
import app.dashboard.widget.ElockViolationWidget;
import app.dashboard.widget.FilterWidgetView;
import app.dashboard.widget.FleetUsageWidget;
import app.dashboard.widget.FuelPriceWidget;
import app.dashboard.widget.FuelVsDistanceChartView;
import app.dashboard.widget.IdleWidgetView;
import app.dashboard.widget.MultiWidgetView;
import app.dashboard.widget.ProgressWidgetView;
import app.dashboard.widget.ReminderWidget;
import app.dashboard.widget.SplitBarWidgetView;
import app.dashboard.widget.TableWidget;

/**
 * Dashboard screen that keeps one view per widget and refreshes a single widget when its date
 * range changes. It also implements the vehicle filter dialog and filter selection callbacks.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding> implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {
    /**
     * The widget fields below start null and are assigned elsewhere in the class. Every read in
     * this method goes through a guard that throws rather than continuing with null.
     */
    private ReminderWidget jobReminderWidget;
    private MultiWidgetView alertDashboardWidget;
    private FilterWidgetView fleetFuelWidget;
    private DistanceWidget distanceClassificationWidget;
    private TableWidget moreVehicleAlertWidget;
    private TableWidget moreDormeRaWidget;
    private ChartWidgetView driverBehaviourWidget;
    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    private DashboardBarChartWidget fleetWorkLoadWidget;
    private SplitBarWidgetView variableExpenseWidget;
    private SplitBarWidgetView fixedExpenseWidget;
    private ChartWidgetView3 costDistributionWidget;
    private FuelVsDistanceChartView fuelVsDistanceWidget;
    private ElockViolationWidget elockViolationWidget;
    private FuelPriceWidget fuelPriceWidget;
    /**
     * This one value plays two roles. It is the argument to get on getWidgetDateFilters() and to
     * the view-model save. It is also the widget code matched by the switch below and passed to
     * each setDateFilter. Changing how it is assigned changes all of these together.
     */
    private int selectedDateFilterIndex;
    private TollTaxWidget tollTaxWidget;
    private DashboardViewModel dashboardViewModel;
    private ProgressWidgetView jobInformationWidget;
    private IdleWidgetView fleetIdleWidget;
    private FleetUsageWidget fleetUsageWidget;
    /**
     * In-memory list of per-widget date filters, matched by widget id. After each accepted date
     * change, the matching entry is replaced with the stored filter object.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();

    /**
     * Holds only constructors, and no instance is used in this method.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only gives this constructor a distinct signature. It is ignored, and
         * the private constructor runs.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Handles the date-range picker result for the widget coded by selectedDateFilterIndex. It
     * updates widget views and observes with the view lifecycle owner, so it has to run on the
     * main thread while the fragment's view exists.
     */
    private static final void handleDateFilterResult(DashboardFragment this$0, ActivityResult result) {
        // -1 is Activity.RESULT_OK. A cancelled picker, or a result with no Intent, leaves the
        // dates, the stored filter and every widget unchanged.
        if (result.getResultCode() == -1 && result.getData() != null) {
            Calendar calendar = this$0.getFromDate();
            Intent fromData = result.getData();
            Intrinsics.checkNotNull(fromData);
            // getFromDate() returns a Calendar that is changed in place, not replaced. A missing
            // "from" extra falls back to the current time. The "to" fallback comes from a second
            // Calendar.getInstance() call, so when both extras are missing the two instants can
            // differ by a few milliseconds.
            calendar.setTimeInMillis(fromData.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
            Calendar calendar2 = this$0.getToDate();
            Intent toData = result.getData();
            Intrinsics.checkNotNull(toData);
            calendar2.setTimeInMillis(toData.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
            Intent data = result.getData();
            Intrinsics.checkNotNull(data);
            // A missing "datePosition" extra is read as 1. This position is stored as the default
            // date filter and is also what the tracking labels are built from.
            int intExtra = data.getIntExtra("datePosition", 1);
            // checkNotNull throws when nothing is stored under selectedDateFilterIndex, so a
            // stored filter must exist for the widget before its picker result arrives. The
            // returned object is edited in place below rather than replaced.
            WidgetRightsItem.WidgetDateFilter widgetDateFilter = (WidgetRightsItem.WidgetDateFilter) ApplicationPrefs.INSTANCE.getWidgetDateFilters().get(this$0.selectedDateFilterIndex);
            Intrinsics.checkNotNull(widgetDateFilter);
            WidgetRightsItem.WidgetDateFilter widgetDateFilter2 = widgetDateFilter;
            // This edits the object held by ApplicationPrefs in place. The same reference is
            // placed into dateFilters at the end of the method.
            widgetDateFilter2.setDefaultDateFilter(intExtra);
            // The millis are read back from the two Calendars after they were set above, so they
            // equal the extras or their fallbacks.
            widgetDateFilter2.setStartDateTime(this$0.getFromDate().getTimeInMillis());
            widgetDateFilter2.setEndDateTime(this$0.getToDate().getTimeInMillis());
            DashboardViewModel dashboardViewModel = this$0.dashboardViewModel;
            // Each field read repeats this guard. A null field throws
            // UninitializedPropertyAccessException carrying the quoted name, so the null
            // assignment after it does not take effect. The quoted name is not always the field's
            // own name, so search by the message text when reading a crash.
            if (dashboardViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                dashboardViewModel = null;
            }
            // The save receives the same index, instants and position that were just written to
            // the filter object, keeping the view model and the stored object in step.
            dashboardViewModel.saveWidgetDateFilter(this$0.selectedDateFilterIndex, this$0.getFromDate().getTimeInMillis(), this$0.getToDate().getTimeInMillis(), intExtra);
            // The loading state is shown before any widget fetch starts. Ids with no case below
            // still show it and still register the observer.
            this$0.showLoading();
            DashboardViewModel dashboardViewModel22 = this$0.dashboardViewModel;
            if (dashboardViewModel22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                dashboardViewModel22 = null;
            }
            // A new observer is added each time a result is accepted. After three date changes,
            // three observers on the same LiveData each call handleRefreshResult. LiveData removes
            // all of them when the view lifecycle is destroyed. observe must run on the main
            // thread, and getViewLifecycleOwner throws IllegalStateException when the fragment has
            // no view at this point.
            dashboardViewModel22.getEnabled().observe(this$0.getViewLifecycleOwner(), it -> handleRefreshResult(this$0, it));
            // Every case follows the same order: fetch data for the new range, reset the widget,
            // apply the label and the custom-range flag, then record the feature use. Cases 102,
            // 103 and 132 record no feature use. An id with no case still saves the filter and
            // shows loading, but fetches nothing and leaves every widget as it was.
            switch (this$0.selectedDateFilterIndex) {
                case 2:
                    DashboardViewModel dashboardViewModel2 = this$0.dashboardViewModel;
                    if (dashboardViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel2 = null;
                    }
                    dashboardViewModel2.loadFleetUsagesWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    FleetUsageWidget fleetUsageWidget = this$0.fleetUsageWidget;
                    if (fleetUsageWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetUsageDashboardWidget");
                        fleetUsageWidget = null;
                    }
                    // The widget is cleared after its fetch is requested and before its new label
                    // is applied. Every case keeps this order.
                    fleetUsageWidget.resetWidget();
                    FleetUsageWidget fleetUsageWidget2 = this$0.fleetUsageWidget;
                    if (fleetUsageWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetUsageDashboardWidget");
                        fleetUsageWidget2 = null;
                    }
                    // The third argument is true whenever the filter's getDateFilter() is
                    // non-empty. The label is built from the stored default filter, while the
                    // tracking call below uses intExtra, the value just passed to
                    // setDefaultDateFilter.
                    fleetUsageWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    // The event name is fixed per widget. The second argument is the label for the
                    // position the picker returned.
                    this$0.trackFeature("dashboard_fleet_usage", this$0.getDateRangeLabel(intExtra));
                    break;
                case 3:
                    DashboardViewModel dashboardViewModel3 = this$0.dashboardViewModel;
                    if (dashboardViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel3 = null;
                    }
                    dashboardViewModel3.fetchIdleWidgetData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    IdleWidgetView idleWidgetView = this$0.fleetIdleWidget;
                    if (idleWidgetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetIdleDashboardWidget");
                        idleWidgetView = null;
                    }
                    idleWidgetView.resetWidget();
                    IdleWidgetView idleWidgetView2 = this$0.fleetIdleWidget;
                    if (idleWidgetView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetIdleDashboardWidget");
                        idleWidgetView2 = null;
                    }
                    idleWidgetView2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_fleet_idle", this$0.getDateRangeLabel(intExtra));
                    break;
                case 4:
                    DashboardViewModel dashboardViewModel4 = this$0.dashboardViewModel;
                    if (dashboardViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel4 = null;
                    }
                    dashboardViewModel4.loadJobWidgetData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    ProgressWidgetView progressWidgetView = this$0.jobInformationWidget;
                    if (progressWidgetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobInformationWidget");
                        progressWidgetView = null;
                    }
                    progressWidgetView.resetWidget();
                    ProgressWidgetView progressWidgetView2 = this$0.jobInformationWidget;
                    if (progressWidgetView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobInformationWidget");
                        progressWidgetView2 = null;
                    }
                    progressWidgetView2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_job_information", this$0.getDateRangeLabel(intExtra));
                    break;
                case 13:
                    DashboardViewModel dashboardViewModel5 = this$0.dashboardViewModel;
                    if (dashboardViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel5 = null;
                    }
                    dashboardViewModel5.fetchFuelWidgetData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    FilterWidgetView filterWidgetView = this$0.fleetFuelWidget;
                    if (filterWidgetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetFuelWidget");
                        filterWidgetView = null;
                    }
                    filterWidgetView.resetWidget();
                    FilterWidgetView filterWidgetView2 = this$0.fleetFuelWidget;
                    if (filterWidgetView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetFuelWidget");
                        filterWidgetView2 = null;
                    }
                    filterWidgetView2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_fleet_fuel", this$0.getDateRangeLabel(intExtra));
                    break;
                case 15:
                    DashboardViewModel dashboardViewModel6 = this$0.dashboardViewModel;
                    if (dashboardViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel6 = null;
                    }
                    dashboardViewModel6.loadFleetWorkLoadWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    DashboardBarChartWidget workLoadWidget = this$0.fleetWorkLoadWidget;
                    if (workLoadWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetWorkLoadWidget");
                        workLoadWidget = null;
                    }
                    workLoadWidget.resetWidget();
                    DashboardBarChartWidget workLoadWidget2 = this$0.fleetWorkLoadWidget;
                    if (workLoadWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetWorkLoadWidget");
                        workLoadWidget2 = null;
                    }
                    workLoadWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_fleet_workload", this$0.getDateRangeLabel(intExtra));
                    break;
                case 16:
                    DashboardViewModel dashboardViewModel7 = this$0.dashboardViewModel;
                    if (dashboardViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel7 = null;
                    }
                    dashboardViewModel7.fetchDistanceClassification(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    DistanceWidget distanceWidget = this$0.distanceClassificationWidget;
                    if (distanceWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("distanceClassificationWidget");
                        distanceWidget = null;
                    }
                    distanceWidget.resetWidget();
                    DistanceWidget distanceWidget2 = this$0.distanceClassificationWidget;
                    if (distanceWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("distanceClassificationWidget");
                        distanceWidget2 = null;
                    }
                    distanceWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_distance_classification", this$0.getDateRangeLabel(intExtra));
                    break;
                case 17:
                    DashboardViewModel dashboardViewModel8 = this$0.dashboardViewModel;
                    if (dashboardViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel8 = null;
                    }
                    dashboardViewModel8.loadMoreDormeRaData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    TableWidget tableWidget = this$0.moreDormeRaWidget;
                    if (tableWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moreDormeRaWidget");
                        tableWidget = null;
                    }
                    tableWidget.resetWidget();
                    TableWidget tableWidget2 = this$0.moreDormeRaWidget;
                    if (tableWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moreDormeRaWidget");
                        tableWidget2 = null;
                    }
                    tableWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_driver_with_more_alerts", this$0.getDateRangeLabel(intExtra));

                    break;
                case 18:
                    DashboardViewModel dashboardViewModel9 = this$0.dashboardViewModel;
                    if (dashboardViewModel9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel9 = null;
                    }
                    dashboardViewModel9.loadMoreVehicleAlertData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    TableWidget tableWidget3 = this$0.moreVehicleAlertWidget;
                    if (tableWidget3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moreVehicleAlertWidget");
                        tableWidget3 = null;
                    }
                    tableWidget3.resetWidget();
                    TableWidget tableWidget4 = this$0.moreVehicleAlertWidget;
                    if (tableWidget4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moreVehicleAlertWidget");
                        tableWidget4 = null;
                    }
                    tableWidget4.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_object_with_more_alerts", this$0.getDateRangeLabel(intExtra));
                    break;
                case 28:
                    DashboardViewModel dashboardViewModel10 = this$0.dashboardViewModel;
                    if (dashboardViewModel10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel10 = null;
                    }
                    dashboardViewModel10.fetchDriverBehaviorWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    ChartWidgetView chartWidgetView = this$0.driverBehaviourWidget;
                    if (chartWidgetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driverBehaviourWidget");
                        chartWidgetView = null;
                    }
                    chartWidgetView.resetWidget();
                    ChartWidgetView chartWidgetView2 = this$0.driverBehaviourWidget;
                    if (chartWidgetView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("driverBehaviourWidget");
                        chartWidgetView2 = null;
                    }
                    chartWidgetView2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_driving_behavior", this$0.getDateRangeLabel(intExtra));
                    break;
                case 32:
                    DashboardViewModel dashboardViewModel11 = this$0.dashboardViewModel;
                    if (dashboardViewModel11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel11 = null;
                    }
                    dashboardViewModel11.loadSmsLogData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    DashboardBarChartWidget dashboardBarChartWidget = this$0.smsLogWidget;
                    if (dashboardBarChartWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsLogWidget");
                        dashboardBarChartWidget = null;
                    }
                    dashboardBarChartWidget.resetWidget();
                    DashboardBarChartWidget dashboardBarChartWidget2 = this$0.smsLogWidget;
                    if (dashboardBarChartWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsLogWidget");
                        dashboardBarChartWidget2 = null;
                    }
                    dashboardBarChartWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_sms_log", this$0.getDateRangeLabel(intExtra));
                    break;
                case 33:
                    DashboardViewModel dashboardViewModel12 = this$0.dashboardViewModel;
                    if (dashboardViewModel12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel12 = null;
                    }
                    dashboardViewModel12.loadEmailLog(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    DashboardBarChartWidget dashboardBarChartWidget3 = this$0.emailLogWidget;
                    if (dashboardBarChartWidget3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailLogWidget");
                        dashboardBarChartWidget3 = null;
                    }
                    dashboardBarChartWidget3.resetWidget();
                    DashboardBarChartWidget dashboardBarChartWidget4 = this$0.emailLogWidget;
                    if (dashboardBarChartWidget4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailLogWidget");
                        dashboardBarChartWidget4 = null;
                    }
                    dashboardBarChartWidget4.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_email_log", this$0.getDateRangeLabel(intExtra));
                    break;
                case 34:
                    DashboardViewModel dashboardViewModel13 = this$0.dashboardViewModel;
                    if (dashboardViewModel13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel13 = null;
                    }
                    dashboardViewModel13.loadViolationLogData(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    DashboardBarChartWidget dashboardBarChartWidget5 = this$0.violationLogWidget;
                    if (dashboardBarChartWidget5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("violationLogWidget");
                        dashboardBarChartWidget5 = null;
                    }
                    dashboardBarChartWidget5.resetWidget();
                    DashboardBarChartWidget dashboardBarChartWidget6 = this$0.violationLogWidget;
                    if (dashboardBarChartWidget6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("violationLogWidget");
                        dashboardBarChartWidget6 = null;
                    }
                    dashboardBarChartWidget6.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_violation_log", this$0.getDateRangeLabel(intExtra));

                    break;
                case 36:
                    DashboardViewModel dashboardViewModel14 = this$0.dashboardViewModel;
                    if (dashboardViewModel14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel14 = null;
                    }
                    dashboardViewModel14.loadDataFrequency(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    DashboardBarChartWidget dashboardBarChartWidget7 = this$0.dataFrequencyWidget;
                    if (dashboardBarChartWidget7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataFrequencyWidget");
                        dashboardBarChartWidget7 = null;
                    }
                    dashboardBarChartWidget7.resetWidget();
                    DashboardBarChartWidget dashboardBarChartWidget8 = this$0.dataFrequencyWidget;
                    if (dashboardBarChartWidget8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataFrequencyWidget");
                        dashboardBarChartWidget8 = null;
                    }
                    dashboardBarChartWidget8.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_data_frequency", this$0.getDateRangeLabel(intExtra));
                    break;
                case 40:
                    DashboardViewModel dashboardViewModel15 = this$0.dashboardViewModel;
                    if (dashboardViewModel15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel15 = null;
                    }
                    // Three widgets share loadFilteredWidget, and only the last argument differs.
                    // It is 0 here for variableExpenseWidget, 1 in case 41 for fixedExpenseWidget,
                    // and 2 in case 42 for costDistributionWidget.
                    dashboardViewModel15.loadFilteredWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate(), 0);
                    SplitBarWidgetView splitBarWidgetView = this$0.variableExpenseWidget;
                    if (splitBarWidgetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("variableExpenseWidget");
                        splitBarWidgetView = null;
                    }
                    splitBarWidgetView.resetWidget();
                    SplitBarWidgetView splitBarWidgetView2 = this$0.variableExpenseWidget;
                    if (splitBarWidgetView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("variableExpenseWidget");
                        splitBarWidgetView2 = null;
                    }
                    splitBarWidgetView2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_variable_expense", this$0.getDateRangeLabel(intExtra));
                    break;
                case 41:
                    DashboardViewModel dashboardViewModel16 = this$0.dashboardViewModel;
                    if (dashboardViewModel16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel16 = null;
                    }
                    dashboardViewModel16.loadFilteredWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate(), 1);
                    SplitBarWidgetView splitBarWidgetView3 = this$0.fixedExpenseWidget;
                    if (splitBarWidgetView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fixedExpenseWidget");
                        splitBarWidgetView3 = null;
                    }
                    splitBarWidgetView3.resetWidget();
                    SplitBarWidgetView splitBarWidgetView4 = this$0.fixedExpenseWidget;
                    if (splitBarWidgetView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fixedExpenseWidget");
                        splitBarWidgetView4 = null;
                    }
                    splitBarWidgetView4.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_fixed_expense", this$0.getDateRangeLabel(intExtra));
                    break;
                case 42:
                    DashboardViewModel dashboardViewModel17 = this$0.dashboardViewModel;
                    if (dashboardViewModel17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel17 = null;
                    }
                    dashboardViewModel17.loadFilteredWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate(), 2);
                    ChartWidgetView3 costDistributionWidget = this$0.costDistributionWidget;
                    if (costDistributionWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("costDistributionWidget");
                        costDistributionWidget = null;
                    }
                    costDistributionWidget.resetWidget();
                    ChartWidgetView3 costDistributionWidget2 = this$0.costDistributionWidget;
                    if (costDistributionWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("costDistributionWidget");
                        costDistributionWidget2 = null;
                    }
                    costDistributionWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    this$0.trackFeature("dashboard_cost_distribution", this$0.getDateRangeLabel(intExtra));
                    break;
                case 89:
                    DashboardViewModel dashboardViewModel18 = this$0.dashboardViewModel;
                    if (dashboardViewModel18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel18 = null;
                    }
                    dashboardViewModel18.loadFuelVsDistanceWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    FuelVsDistanceChartView fuelVsDistanceChartView = this$0.fuelVsDistanceWidget;
                    if (fuelVsDistanceChartView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fuelVsDistanceWidget");
                        fuelVsDistanceChartView = null;
                    }
                    fuelVsDistanceChartView.resetWidget();
                    FuelVsDistanceChartView fuelVsDistanceChartView2 = this$0.fuelVsDistanceWidget;
                    if (fuelVsDistanceChartView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fuelVsDistanceWidget");
                        fuelVsDistanceChartView2 = null;
                    }
                    fuelVsDistanceChartView2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_fuel_vs_distance", this$0.getDateRangeLabel(intExtra));
                    break;
                case 102:
                    DashboardViewModel dashboardViewModel19 = this$0.dashboardViewModel;
                    if (dashboardViewModel19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel19 = null;
                    }
                    dashboardViewModel19.fetchElockViolationWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    ElockViolationWidget elockViolationWidget = this$0.elockViolationWidget;
                    if (elockViolationWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("elockViolationWidget");
                        elockViolationWidget = null;
                    }
                    elockViolationWidget.resetWidget();
                    ElockViolationWidget elockViolationWidget2 = this$0.elockViolationWidget;
                    if (elockViolationWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("elockViolationWidget");
                        elockViolationWidget2 = null;
                    }
                    elockViolationWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    break;
                case 103:
                    DashboardViewModel dashboardViewModel20 = this$0.dashboardViewModel;
                    if (dashboardViewModel20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel20 = null;
                    }
                    dashboardViewModel20.loadFuelPriceWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    FuelPriceWidget fuelPriceWidget = this$0.fuelPriceWidget;
                    if (fuelPriceWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fuelPriceWidget");
                        fuelPriceWidget = null;
                    }
                    fuelPriceWidget.resetWidget();
                    FuelPriceWidget fuelPriceWidget2 = this$0.fuelPriceWidget;
                    if (fuelPriceWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fuelPriceWidget");
                        fuelPriceWidget2 = null;
                    }
                    fuelPriceWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    FuelPriceWidget fuelPriceWidget3 = this$0.fuelPriceWidget;
                    if (fuelPriceWidget3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fuelPriceWidget");
                        fuelPriceWidget3 = null;
                    }
                    // Only the fuel price widget also receives the raw position from the picker,
                    // in addition to the label set just above.
                    fuelPriceWidget3.setDatePosition(intExtra);
                    break;
                case 132:
                    DashboardViewModel dashboardViewModel21 = this$0.dashboardViewModel;
                    if (dashboardViewModel21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel21 = null;
                    }
                    dashboardViewModel21.loadTollTaxWidget(widgetDateFilter2.getDefaultDateFilter(), this$0.getFromDate(), this$0.getToDate());
                    TollTaxWidget tollTaxWidget = this$0.tollTaxWidget;
                    if (tollTaxWidget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tollTaxWidget");
                        tollTaxWidget = null;
                    }
                    tollTaxWidget.resetWidget();
                    TollTaxWidget tollTaxWidget2 = this$0.tollTaxWidget;
                    if (tollTaxWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tollTaxWidget");
                        tollTaxWidget2 = null;
                    }
                    tollTaxWidget2.setDateFilter(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    break;
            }
            // Replace the stored filter of the same widget; stays -1 when none matches
            int index = -1;
            // The first entry with a matching widget id wins, and later entries with the same id
            // are left as they are. The counted position matches the list index because an
            // ArrayList iterator visits entries in index order.
            int position = 0;
            Iterator<WidgetRightsItem.WidgetDateFilter> iterator = this$0.dateFilters.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getWidgetId() == widgetDateFilter.getWidgetId()) {
                    index = position;
                    break;
                }
                position++;
            }
            // The list slot receives the very object taken from ApplicationPrefs, the same
            // reference edited above. Any later change made through either holder shows in both.
            this$0.dateFilters.set(index, widgetDateFilter);
        }
    }
}
