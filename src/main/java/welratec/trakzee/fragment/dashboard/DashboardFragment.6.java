package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.filter.BaseBindingFragment;
import app.filter.ProgressWidget;
import app.filter.TollTaxWidget;

import callback.FilterSelectionCallback;

import app.ui.binding.DashboardCustomizeBinding;

import app.filter3.VehicleFilterDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.apilog.TimerViewModel;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.WidgetRightsItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

import app.dashboard2.DashboardViewModel;
import app.dashboard2.MainViewModel;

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
import app.dashboard.widget.FleetStatusWidget;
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
 * Main dashboard screen that holds the dashboard widgets.
 * This fragment uses DashboardViewModel and MainViewModel for data and state management.
 *
 * Implements:
 * - VehicleFilterDialog.SelectionListener for vehicle/branch/company selection events
 * - FilterSelectionCallback for handling date filter selection
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding>
        implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {

    private ProgressWidgetView jobInformationWidget;
    private FilterWidgetView fleetFuelWidget;
    private MultiWidgetView alertDashboardWidget;
    private DistanceWidget distanceClassificationWidget;
    private ReminderWidget branchSelector;
    private TableWidget objectModeWidget;
    private TableWidget moreVehicleAlertWidget, moreDormeRaWidget;
    private SummaryWidgetView averageDriveTimeWidget;
    private ChartWidgetView driverBehaviourWidget;
    private DashboardBarChartWidget smsLogWidget, emailLogWidget;
    private DashboardBarChartWidget violationLogWidget, dataFrequencyWidget;
    private SplitBarWidgetView geofenceWidget, applicationUsageWidget;
    private SplitBarWidgetView splitBarWidget3;
    private ChartWidgetView2 deviceVsProjectWidgets;
    private ChartWidgetView2 inactiveDevicesWidgets;
    private TableWidget objectTypeWidget;
    private TableWidget modelWiseDeviceWidget;
    private DashboardBarChartWidget faultyDeviceWidget;
    private DashboardBarChartWidget fleetWorkLoadWidget;
    private SocChartWidgetView socWidget;
    private SplitBarWidgetView variableExpenseWidget;
    private SplitBarWidgetView fixedExpenseWidget;
    private ChartWidgetView3 costDistributionWidget;
    private FuelVsDistanceChartView fuelVsDistanceWidget;
    private TollTaxWidget tollTaxWidget;
    private ActiveElockStatusWidget activeElockStatusWidget;
    private ElockBatteryStatusWidget elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private ProgressWidget workEfficiencyWidget;
    private IdleWidgetView fleetIdleWidget;
    private FuelPriceWidget fuelPriceWidget;
    private AdasDmsEventWidget adasEventWidget, dmsEventWidget;
    private FleetUsageWidget fleetUsageWidget;
    private FleetStatusWidget rightsFilterAdapter;
    private VehicleFilterDialog filterDialog;
    /**
     * Stays 0 until setSelectedPosition is called, so it always indexes the last filter the user
     * opened.
     */
    private int selectedDateFilterIndex;
    private DashboardViewModel dashboardViewModel;
    private TimerViewModel timerViewModel;
    /**
     * Starts as an empty list so the field is never null before setupView replaces it with the
     * helper's filters.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    /**
     * Being final, both launchers are assigned during construction, which AndroidX requires
     * because result launchers must be registered before the fragment reaches the created state.
     */
    private final ActivityResultLauncher<Intent> editWidgetLauncher;
    private final ActivityResultLauncher<Intent> arrangementItemLauncher;

    // Creates the view models and the dashboard widgets,
    // then wires the refresh and button listeners.
    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        FragmentActivity activity1 = requireActivity();
        // Scoped to the activity, so this instance is shared with the host activity and outlives
        // this fragment.
        MainViewModel mainViewModel = new ViewModelProvider(activity1).get(MainViewModel.class);
        // These two are scoped to the fragment, so they survive configuration changes and are
        // cleared with the fragment.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        timerViewModel = new ViewModelProvider(this).get(TimerViewModel.class);
        FragmentActivity activity2 = requireActivity();
        rightsFilterAdapter = new FleetStatusWidget(activity2, null, 2, null);
        FragmentActivity activity3 = requireActivity();
        fleetUsageWidget = new FleetUsageWidget(activity3, this);
        FragmentActivity activity4 = requireActivity();
        fleetIdleWidget = new IdleWidgetView(activity4, this);
        FragmentActivity activity5 = requireActivity();
        alertDashboardWidget = new MultiWidgetView(activity5, null, 2, null);
        FragmentActivity activity6 = requireActivity();
        branchSelector = new ReminderWidget(activity6, null, 2, null);
        FragmentActivity activity7 = requireActivity();
        jobInformationWidget = new ProgressWidgetView(activity7, this);
        FragmentActivity activity8 = requireActivity();
        fleetFuelWidget = new FilterWidgetView(activity8, this);
        FragmentActivity activity9 = requireActivity();
        distanceClassificationWidget = new DistanceWidget(activity9, this);
        FragmentActivity activity10 = requireActivity();
        objectModeWidget = new TableWidget(activity10, null, 2, null);
        FragmentActivity activity11 = requireActivity();
        moreVehicleAlertWidget = new TableWidget(activity11, this);
        FragmentActivity activity12 = requireActivity();
        moreDormeRaWidget = new TableWidget(activity12, this);
        FragmentActivity activity13 = requireActivity();
        averageDriveTimeWidget = new SummaryWidgetView(activity13, null, 2, null);
        FragmentActivity activity14 = requireActivity();
        driverBehaviourWidget = new ChartWidgetView(activity14, this);
        FragmentActivity activity15 = requireActivity();
        smsLogWidget = new DashboardBarChartWidget(activity15, this);
        FragmentActivity activity16 = requireActivity();
        emailLogWidget = new DashboardBarChartWidget(activity16, this);
        FragmentActivity activity17 = requireActivity();
        violationLogWidget = new DashboardBarChartWidget(activity17, this);
        FragmentActivity activity18 = requireActivity();
        dataFrequencyWidget = new DashboardBarChartWidget(activity18, this);
        FragmentActivity activity19 = requireActivity();
        geofenceWidget = new SplitBarWidgetView(activity19, this);
        FragmentActivity activity20 = requireActivity();
        inactiveDevicesWidgets = new ChartWidgetView2(activity20, null, 2, null);
        FragmentActivity activity21 = requireActivity();
        deviceVsProjectWidgets = new ChartWidgetView2(activity21, null, 2, null);
        FragmentActivity activity22 = requireActivity();
        objectTypeWidget = new TableWidget(activity22, this);
        FragmentActivity activity23 = requireActivity();
        faultyDeviceWidget = new DashboardBarChartWidget(activity23, this);
        FragmentActivity activity24 = requireActivity();
        modelWiseDeviceWidget = new TableWidget(activity24, this);
        FragmentActivity activity25 = requireActivity();
        applicationUsageWidget = new SplitBarWidgetView(activity25, this);
        FragmentActivity activity26 = requireActivity();
        splitBarWidget3 = new SplitBarWidgetView(activity26, this);
        FragmentActivity activity27 = requireActivity();
        fleetWorkLoadWidget = new DashboardBarChartWidget(activity27, this);
        FragmentActivity activity28 = requireActivity();
        socWidget = new SocChartWidgetView(activity28, null, 2, null);
        FragmentActivity activity29 = requireActivity();
        variableExpenseWidget = new SplitBarWidgetView(activity29, this);
        FragmentActivity activity30 = requireActivity();
        fixedExpenseWidget = new SplitBarWidgetView(activity30, this);
        FragmentActivity activity31 = requireActivity();
        costDistributionWidget = new ChartWidgetView3(activity31, this);
        FragmentActivity activity32 = requireActivity();
        fuelVsDistanceWidget = new FuelVsDistanceChartView(activity32, this);
        FragmentActivity activity33 = requireActivity();
        activeElockStatusWidget = new ActiveElockStatusWidget(activity33, null, 2, null);
        FragmentActivity activity34 = requireActivity();
        elockBatteryStatusWidget = new ElockBatteryStatusWidget(activity34, null, 2, null);
        FragmentActivity activity35 = requireActivity();
        elockViolationWidget = new ElockViolationWidget(activity35, null, 2, null);
        FragmentActivity activity36 = requireActivity();
        workEfficiencyWidget = new ProgressWidget(activity36, null, 2, null);
        FragmentActivity activity37 = requireActivity();
        adasEventWidget = new AdasDmsEventWidget(activity37, null, 2, null);
        FragmentActivity activity38 = requireActivity();
        dmsEventWidget = new AdasDmsEventWidget(activity38, null, 2, null);
        FragmentActivity activity39 = requireActivity();
        fuelPriceWidget = new FuelPriceWidget(activity39, this);
        FragmentActivity activity40 = requireActivity();
        tollTaxWidget = new TollTaxWidget(activity40, null, 2, null);
        // Loaded before setupDashboard() runs, and every widget above is already constructed, so
        // setup never sees a null widget or the initial empty filter list.
        dateFilters = getHelper().getDashboardDateFilters();
        setupDashboard();
        DashboardCustomizeBinding binding = getBinding();
        // Listeners are attached only after setupDashboard() so a tap or pull cannot reach widgets
        // that are still being set up.
        binding.swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh(this));
        binding.editWidgetButton.setOnClickListener(view -> onEditWidgetClick(this, view));
        binding.filterButton.setOnClickListener(view -> onFilterClick(this, view));
        binding.announcementButton.setOnClickListener(view -> onAnnouncementClick(this, view));
        // Observation starts last, once widgets and listeners exist, so emitted data always has a
        // widget to land in.
        observeData();
    }

    // Applies the selected company, branch and vehicle to the ViewModel,
    // re-initialises the widgets and resets the timer to trigger a refresh.
    @Override
    public void onSelected(String companyId, String branchId, String vehicleId) {
        // The selection is stored before initWidgets() and restoreWidgets() run, so they read the
        // new ids rather than the previous ones.
        dashboardViewModel.setSelectedCompanyId(companyId);
        dashboardViewModel.setSelectedBranchId(branchId);
        dashboardViewModel.setSelectedVehicleId(vehicleId);
        initWidgets();
        restoreWidgets(true);
        // Called only after the widgets are rebuilt, so nothing triggered by the timer touches the
        // old widget set.
        timerViewModel.getTimer().m(0L);
    }

    // Opens the date range dialog for the date filter at the given position.
    @Override
    public void setSelectedPosition(int i) {
        // Kept in a field because the dialog's result comes back later through the launcher
        // callback, not from this method.
        this.selectedDateFilterIndex = i;
        Intent intent = new Intent(getContext(), ReportDateDialogFilter.class);
        // Both bounds go out as long millisecond values, and the dialog is expected to read them
        // back under the same "from" and "to" keys.
        intent.putExtra("from", getFromDate().getTime().getTime());
        intent.putExtra("to", getToDate().getTime().getTime());
        intent.putExtra("showTime", false);
        intent.putExtra("showInterval", false);
        intent.putExtra("playbackDateRange", false);
        // The index is looked up in the list held by ApplicationPrefs, not in the dateFilters
        // field. An index outside that list makes get() throw, and a null entry makes checkNotNull
        // throw NullPointerException.
        WidgetRightsItem.WidgetDateFilter widgetDateFilter = ApplicationPrefs.Companion.getWidgetDateFilters().get(this.selectedDateFilterIndex);
        Intrinsics.checkNotNull(widgetDateFilter);
        intent.putExtra("dashboardDateRange", widgetDateFilter.getDateFilter());
        intent.putExtra("isFromSingleVehicle", false);
        // The entry is fetched a second time here, so it must be the same entry as above for the
        // two extras to agree.
        WidgetRightsItem.WidgetDateFilter widgetDateFilter2 = ApplicationPrefs.Companion.getWidgetDateFilters().get(this.selectedDateFilterIndex);
        Intrinsics.checkNotNull(widgetDateFilter2);
        intent.putExtra("datePosition", widgetDateFilter2.getDefaultDateFilter());
        // The result goes to arrangementItemLauncher, not editWidgetLauncher, so date selections
        // and widget edits are told apart by which callback fires.
        arrangementItemLauncher.launch(intent);
    }

    // Unregisters the activity result launchers.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the launchers are detached from the result registry, so nothing may call
        // launch() on them once the fragment is destroyed.
        editWidgetLauncher.unregister();
        arrangementItemLauncher.unregister();
    }

    // Pauses the fragment and disables swipe refresh.
    // Prevents refresh actions while the screen is not active.
    @Override
    public void onPause() {
        super.onPause();
        // Turning the control off blocks the pull gesture while paused. onResume turns it back on,
        // so the two calls must stay paired.
        getBinding().swipeRefresh.setEnabled(false);
    }

    // Resumes the fragment and enables swipe refresh.
    // Prepares the vehicle filter dialog with the current selected company, branch, and vehicle.
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity requireActivity = requireActivity();
        // A new dialog is built on every resume and replaces the previous one, so any state held
        // only inside the old dialog is lost.
        filterDialog = new VehicleFilterDialog(requireActivity, this, 0, false, 0, 28, null);
        VehicleFilterDialog vehicleFilterDialog = this.filterDialog;
        String companyId = dashboardViewModel.getSelectedCompanyId();
        String branchId = dashboardViewModel.getSelectedBranchId();
        // The selection is copied from the ViewModel because it outlives the dialog, so the new
        // dialog opens on the company, branch and vehicle chosen before.
        vehicleFilterDialog.setSelection(companyId, branchId, dashboardViewModel.getSelectedVehicleId());
        // Enabled only after the dialog is ready, so a refresh started right away runs with the
        // restored selection in place.
        getBinding().swipeRefresh.setEnabled(true);
    }


    /**
     * Companion object holder.
     */
    public static final class Companion {
        /** Private constructor prevents instantiation. */
        private Companion() {}
    }
}
