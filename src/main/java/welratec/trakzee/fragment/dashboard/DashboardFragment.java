package welratec.trakzee.fragment.dashboard;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.filter.BaseBindingFragment;
import app.filter.ProgressWidget;
import app.filter.TollTaxWidget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.binding.DashboardCustomizeBinding;

import app.filter3.VehicleFilterDialog;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.collections.CollectionsKt;

import listener.FilterSelectionCallback;

import app.map2.ViewResult;

import app.apilog.TimerViewModel;

import welratec.trakzee.models.TollTaxWidgetBean;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetRightsItem;

import app.dashboard2.DashboardViewModel;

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
 * Dashboard screen that lays out user-configurable widgets from a saved arrangement and feeds each
 * one from DashboardViewModel. It also receives vehicle filter selections through the two listener
 * interfaces.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding> implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {

    public static final class Companion {
        private Companion() {}
    }

    private MultiWidgetView alertDashboardWidget;
    private ReminderWidget branchSelector;
    private FilterWidgetView fleetFuelWidget;
    private DistanceWidget distanceClassificationWidget;
    private TableWidget objectModeWidget;
    private TableWidget moreVehicleAlertWidget;
    private TableWidget moreDormeRaWidget;
    private SummaryWidgetView averageDriveTimeWidget;
    private ChartWidgetView driverBehaviourWidget;
    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    private ChartWidgetView2 inactiveDevicesWidgets;
    private ChartWidgetView2 deviceVsProjectWidgets;
    private SplitBarWidgetView geofenceWidget;
    private SplitBarWidgetView applicationUsageWidget;
    private SplitBarWidgetView fuelStatusWidget;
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

    private long lastRefreshTime;
    private DashboardViewModel dashboardViewModel;
    private VehicleFilterDialog filterDialog;
    private java.util.ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new java.util.ArrayList<>();
    private int selectedDateFilterIndex = 0;
    private TimerViewModel timerViewModel;

    private boolean isReloadNeeded = true;

    private TollTaxWidget tollTaxWidget;
    private FleetStatusWidget fleetStatusWidget;
    private FleetUsageWidget fleetUsageWidget;
    private IdleWidgetView idleWidget;
    private ProgressWidgetView jobInformationWidget;

    /**
     * Launchers are registered in field initializers because the Activity Result API only accepts
     * registration before the fragment reaches STARTED. Registering later throws.
     */
    private final ActivityResultLauncher<Intent> editWidgetLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> onReloadResult(this, result));

    private final ActivityResultLauncher<Intent> arrangementItemLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> handleDateFilterResult(this, result));

    static {
        new Companion();
    }

    public DashboardFragment() {
        // The base class inflates DashboardCustomizeBinding through this method reference.
        super(DashboardCustomizeBinding::inflate);
    }

    private void restoreWidgets(boolean isUpdateArrangements) {
        // Rebuilds only when asked to and a saved arrangement exists. With an empty stored string
        // the current views are left untouched rather than cleared.
        if (isUpdateArrangements && (getPreferenceHelper().getWidgetArrangement().length() > 0)) {
            // Clears the container before re-adding, so calling this again does not stack a second
            // copy of every widget.
            getBinding().widgetContainer.removeAllViews();

            // The saved arrangement is a JSON array of WidgetArrangementItem, read into a typed
            // list through the TypeToken.
            ArrayList<WidgetArrangementItem> widgetArrangementItems = new Gson().fromJson(getPreferenceHelper().getWidgetArrangement(), new TypeToken<ArrayList<WidgetArrangementItem>>() {}.getType());

            // A list of zero or one items is already in order, so sorting is skipped for it.
            if (widgetArrangementItems.size() > 1) {
                CollectionsKt.sortWith(widgetArrangementItems, new Comparator<WidgetArrangementItem>() {
                    @Override
                    public int compare(WidgetArrangementItem o1, WidgetArrangementItem o2) {
                        // Orders by ascending sequence, e.g. stored sequences 3, 1, 2 are laid out
                        // as 1, 2, 3. Integer.compare avoids the overflow a subtraction could hit
                        // at extreme values. The sort is stable, so equal sequences keep their
                        // stored order.
                        return Integer.compare(o1.getSequence(), o2.getSequence());
                    }
                });
            }

            for (WidgetArrangementItem arrangementItem :
                    widgetArrangementItems) {
                // A widget is shown only when the user has the right to it and has also checked
                // it. Either flag alone is not enough.
                if (arrangementItem.isRights() && arrangementItem.isCheck()) {
                    addWidget(arrangementItem);
                }
            }
        }
    }

    /**
     * Loading or other non-terminal results are ignored. Only Success updates the widget, and only
     * Failure shows the server error. Success dereferences tollTaxWidget, so that widget must
     * already be set when data arrives.
     */
    private static final void observeTollTax(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            fragment.tollTaxWidget.setData((TollTaxWidgetBean) ((ViewResult.Success) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    // Rebuilds the widget list and binds each view model result to its widget handler.
    private final void observeWidgetData() {
        // Widgets are rebuilt before any observer is attached. LiveData replays its latest value
        // on observe, and the handlers need their widget views in place when that value lands.
        restoreWidgets(true);
        DashboardFragment fragment = this;
        // These observers are tied to the view lifecycle. They are dropped when the view is
        // destroyed, so a recreated view does not keep handlers pointing at old widgets.
        dashboardViewModel.getStatusData().observe(getViewLifecycleOwner(), result -> onStatusLoaded(fragment, result));
        dashboardViewModel.getFleetUsageData().observe(getViewLifecycleOwner(), result -> onFleetUsageLoaded(fragment, result));
        dashboardViewModel.getFleetIdleData().observe(getViewLifecycleOwner(), result -> onFleetIdleLoaded(fragment, result));
        dashboardViewModel.getJobInformationData().observe(getViewLifecycleOwner(), result -> onJobInformationLoaded(fragment, result));
        dashboardViewModel.getAlertData().observe(getViewLifecycleOwner(), result -> onAlertLoaded(fragment, result));
        dashboardViewModel.getAlertUpdateData().observe(getViewLifecycleOwner(), result -> onAlertUpdated(fragment, result));
        dashboardViewModel.getAlertRefreshData().observe(getViewLifecycleOwner(), result -> onAlertRefreshed(fragment, result));
        dashboardViewModel.getAlertChangeData().observe(getViewLifecycleOwner(), result -> onAlertChanged(fragment, result));
        dashboardViewModel.getAlertReceiveData().observe(getViewLifecycleOwner(), result -> onAlertReceived(fragment, result));
        dashboardViewModel.getAlertFetchData().observe(getViewLifecycleOwner(), result -> onAlertFetched(fragment, result));
        dashboardViewModel.getReminderData().observe(getViewLifecycleOwner(), result -> onReminderLoaded(fragment, result));
        dashboardViewModel.getReminderUpdateData().observe(getViewLifecycleOwner(), result -> onReminderUpdated(fragment, result));
        dashboardViewModel.getFleetFuelData().observe(getViewLifecycleOwner(), result -> onFleetFuelLoaded(fragment, result));
        dashboardViewModel.getDistanceClassificationData().observe(getViewLifecycleOwner(), result -> onDistanceClassificationLoaded(fragment, result));
        dashboardViewModel.getObjectModeData().observe(getViewLifecycleOwner(), result -> onObjectModeLoaded(fragment, result));
        dashboardViewModel.getMoreVehicleAlertData().observe(getViewLifecycleOwner(), result -> onMoreVehicleAlertLoaded(fragment, result));
        dashboardViewModel.getMoreDormeRaData().observe(getViewLifecycleOwner(), result -> onMoreDormeRaLoaded(fragment, result));
        dashboardViewModel.getAlertSyncData().observe(getViewLifecycleOwner(), result -> onAlertSynced(fragment, result));
        dashboardViewModel.getAlertCountData().observe(getViewLifecycleOwner(), result -> onAlertCountLoaded(fragment, result));
        dashboardViewModel.getAlertSummaryData().observe(getViewLifecycleOwner(), result -> onAlertSummaryLoaded(fragment, result));
        dashboardViewModel.getAlertListData().observe(getViewLifecycleOwner(), result -> onAlertListLoaded(fragment, result));
        dashboardViewModel.getAlertBadgeData().observe(getViewLifecycleOwner(), result -> onAlertBadgeLoaded(fragment, result));
        dashboardViewModel.getAlertDetailData().observe(getViewLifecycleOwner(), result -> onAlertDetailLoaded(fragment, result));
        dashboardViewModel.getAverageDriveTimeData().observe(getViewLifecycleOwner(), result -> onAverageDriveTimeLoaded(fragment, result));
        dashboardViewModel.getDriverBehaviourData().observe(getViewLifecycleOwner(), result -> onDriverBehaviourLoaded(fragment, result));
        dashboardViewModel.getSmsLogData().observe(getViewLifecycleOwner(), result -> onSmsLogLoaded(fragment, result));
        // From here the handlers follow an observeX naming pattern. They are registered the same
        // way as the onX handlers above.
        dashboardViewModel.getEmailLogData().observe(getViewLifecycleOwner(), result -> observeEmailLog(fragment, result));
        dashboardViewModel.getViolationLogData().observe(getViewLifecycleOwner(), result -> observeViolationLog(fragment, result));
        dashboardViewModel.getDataFrequencyData().observe(getViewLifecycleOwner(), result -> observeDataFrequency(fragment, result));
        dashboardViewModel.getWebMobileUsageData().observe(getViewLifecycleOwner(), result -> observeWebMobileUsage(fragment, result));
        dashboardViewModel.getInactiveDevicesData().observe(getViewLifecycleOwner(), result -> observeInactiveDevices(fragment, result));
        dashboardViewModel.getDeviceVsProjectData().observe(getViewLifecycleOwner(), result -> observeDeviceVsProject(fragment, result));
        dashboardViewModel.getObjectTypeData().observe(getViewLifecycleOwner(), result -> observeObjectType(fragment, result));
        dashboardViewModel.getFaultyDeviceData().observe(getViewLifecycleOwner(), result -> observeFaultyDevice(fragment, result));
        dashboardViewModel.getModelWiseDeviceData().observe(getViewLifecycleOwner(), result -> observeModelWiseDevice(fragment, result));
        dashboardViewModel.getAdasEventData().observe(getViewLifecycleOwner(), result -> observeAdasEvent(fragment, result));
        dashboardViewModel.getDmsEventData().observe(getViewLifecycleOwner(), result -> observeDmsEvent(fragment, result));
        dashboardViewModel.getScheduleReportStatusData().observe(getViewLifecycleOwner(), result -> observeScheduleReportStatus(fragment, result));
        dashboardViewModel.getApplicationUsageData().observe(getViewLifecycleOwner(), result -> observeApplicationUsage(fragment, result));
        dashboardViewModel.getFleetWorkLoadData().observe(getViewLifecycleOwner(), result -> observeFleetWorkLoad(fragment, result));
        dashboardViewModel.getSocData().observe(getViewLifecycleOwner(), result -> observeSoc(fragment, result));
        dashboardViewModel.getVariableExpenseData().observe(getViewLifecycleOwner(), result -> observeVariableExpense(fragment, result));
        dashboardViewModel.getFixedExpenseData().observe(getViewLifecycleOwner(), result -> observeFixedExpense(fragment, result));
        dashboardViewModel.getCostDistributionData().observe(getViewLifecycleOwner(), result -> observeCostDistribution(fragment, result));
        dashboardViewModel.getFuelVsDistanceData().observe(getViewLifecycleOwner(), result -> observeFuelVsDistance(fragment, result));
        // These six use the fragment itself as lifecycle owner rather than its view. They stay
        // registered until the fragment is destroyed, across view recreation.
        dashboardViewModel.getActiveElockStatusData().observe(this, result -> observeActiveElockStatus(fragment, result));
        dashboardViewModel.getElockBatteryStatusData().observe(this, result -> observeElockBatteryStatus(fragment, result));
        dashboardViewModel.getElockViolationData().observe(this, result -> observeElockViolation(fragment, result));
        dashboardViewModel.getWorkEfficiencyData().observe(this, result -> observeWorkEfficiency(fragment, result));
        dashboardViewModel.getFuelPriceData().observe(this, result -> observeFuelPrice(fragment, result));
        dashboardViewModel.getTollTaxData().observe(this, result -> observeTollTax(fragment, result));
    }

}
