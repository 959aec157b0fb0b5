/*
 * Shows a dashboard built from a stored arrangement: the arrangement is parsed, sorted and
 * filtered, each enabled widget view is added to one panel, and its data is requested from
 * DashboardViewModel for its stored date range. LiveData results are routed back to the matching
 * widget, or to a server error. Widget views live in fields that initWidgets recreates before each
 * rebuild, and result handlers read those fields when a result arrives. Timer ticks reload fleet
 * status only after the previous result has come back. A date dialog result updates one widget;
 * swipe refresh, a vehicle selection and the edit screen can rebuild them all.
 */
package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import app.filter.BaseActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.apilog.TimerViewModel;
import app.dashboard.widget.ActiveElockStatusWidget;
import app.dashboard.widget.AdasDmsEventWidget;
import app.dashboard.widget.ChartWidgetView2;
import app.dashboard.widget.ChartWidgetView3;
import app.dashboard.widget.ChartWidgetView;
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
import app.dashboard2.DashboardViewModel;
import app.filter.BaseBindingFragment;
import app.filter.ProgressWidget;
import app.filter.TollTaxWidget;
import app.filter3.VehicleFilterDialog;
import app.map.AppUtils;
import app.map.DateFormatter;
import app.map2.ViewResult;
import app.ui.binding.DashboardCustomizeBinding;
import callback.FilterSelectionCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rmadeindia.rvms.bike.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.models.ActiveElockStatusBean;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.DistanceClassificationBean;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.TollTaxWidgetBean;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;
import welratec.trakzee.main.AnnouncementsActivity;

/**
 * Implements VehicleFilterDialog.SelectionListener through onSelected and FilterSelectionCallback
 * through openFilterSelection. Widgets constructed with `this` receive the fragment itself, which
 * carries both interfaces.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding> implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {

    /**
     * Declares no members and holds no state; the static block below creates one instance and
     * keeps no reference to it.
     */
    public static final class Companion {
        private Companion() {}
    }

    /**
     * Shared by the whole alert group: twelve alert-related LiveData handlers and the sub-category
     * branch of addWidget all feed this one MultiWidgetView.
     */
    private MultiWidgetView alertDashboardWidget;
    /**
     * Fed by both the reminder stream and the reminder-update stream; addWidget requests the
     * maintenance and renewal reminders for it.
     */
    private ReminderWidget reminderWidget;
    private FilterWidgetView fleetFuelWidget;
    private DistanceWidget distanceClassificationWidget;
    /**
     * These three TableWidget instances are each bound with their own widget code by their handler
     * (19, 18 and 17). The last two also have matching cases in handleDateFilterResult.
     */
    private TableWidget objectModeWidget;
    private TableWidget moreVehicleAlertWidget;
    private TableWidget moreDormeRaWidget;
    private SummaryWidgetView averageDriveTimeWidget;
    private ChartWidgetView driverBehaviourWidget;
    /**
     * Each DashboardBarChartWidget field here and below is bound with its own widget code. Only
     * fleetWorkLoadWidget is bound in percentage mode; the rest pass false.
     */
    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    /**
     * This widget, deviceVsProjectWidgets and socWidget are created with a null second argument in
     * both setupView and initWidgets, so unlike most widgets they are not handed the fragment.
     */
    private ChartWidgetView2 inactiveDevicesWidgets;
    private ChartWidgetView2 deviceVsProjectWidgets;
    /**
     * Each split bar widget is bound together with its own integer array resource, which is read
     * from the resources at bind time.
     */
    private SplitBarWidgetView webMobileUsageWidget;
    private SplitBarWidgetView applicationUsageWidget;
    private SplitBarWidgetView scheduleReportStatusWidget;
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

    /**
     * Bound through bindData with a second argument of 0, as elockViolationWidget is.
     */
    private ProgressWidget workEfficiencyWidget;
    /**
     * One class, two instances: ADAS results bind with code 121 and DMS results with code 122.
     * Both are added through addUndatedWidget.
     */
    private AdasDmsEventWidget adasEventWidget;
    private AdasDmsEventWidget dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;

    /**
     * Wall-clock time in milliseconds of the last accepted pull-to-refresh. Because it starts at
     * 0, the first swipe always passes the 30000 ms gate in onRefreshSwipe, since the current time
     * is far larger than 30000.
     */
    private long lastRefreshTime;
    /**
     * Obtained in setupView from a ViewModelProvider scoped to this fragment. Every loader call
     * and LiveData getter in this class goes through it, so nothing that touches it may run before
     * setupView.
     */
    private DashboardViewModel dashboardViewModel;
    /**
     * Replaced by a new dialog on every onResume and primed with the view model's current
     * selection. It stays null until the first resume, which is why onFilterClicked checks for
     * null.
     */
    private VehicleFilterDialog filterDialog;
    /**
     * Per-widget date filter entries, replaced in setupView by the list the session manager
     * returns. Entries are looked up by widget code, and handleDateFilterResult changes the
     * matched entry in place.
     */
    private java.util.ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new java.util.ArrayList<>();
    /**
     * Holds the widget code passed to openFilterSelection, not a list position. It is matched
     * against widget ids and switched on by code in handleDateFilterResult, and it keeps its value
     * until the next openFilterSelection.
     */
    private int selectedDateFilterIndex = 0;
    /**
     * Source of the periodic ticks that drive fleet status reloads. onRefreshSwipe, onSelected and
     * refreshDashboard also write 0L into its timer LiveData to force an immediate tick.
     */
    private TimerViewModel timerViewModel;

    /**
     * Gate for timer reloads of fleet status: it is cleared when a request is sent and set again
     * when any fleet status result arrives. It starts true so that the first tick loads.
     */
    private boolean isReloadNeeded = true;

    private TollTaxWidget tollTaxWidget;
    /**
     * Created once in setupView and not replaced by initWidgets, so its last fleet status stays on
     * screen across rebuilds until the next timer reload replaces it.
     */
    private FleetStatusWidget fleetStatusWidget;
    private FleetUsageWidget fleetUsageWidget;
    private IdleWidgetView fleetIdleWidget;
    private ProgressWidgetView jobInformationWidget;

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires. Results from the
     * widget edit screen go to onWidgetSettingsResult.
     */
    private final ActivityResultLauncher<Intent> editWidgetLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> onWidgetSettingsResult(this, result));

    /**
     * Despite its name, this launcher carries the date range dialog opened by openFilterSelection;
     * its results go to handleDateFilterResult.
     */
    private final ActivityResultLauncher<Intent> arrangementItemLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> handleDateFilterResult(this, result));

    static {
        new Companion();
    }

    public DashboardFragment() {
        // The view binding is inflated through DashboardCustomizeBinding.inflate. getBinding() in
        // this class reaches the panel, the swipe layout and the buttons through it.
        super(DashboardCustomizeBinding::inflate);
    }

    /**
     * Rebuilds the panel from the arrangement JSON held by the session manager. When the flag is
     * false or the stored JSON is empty, nothing happens and the current views stay. Every caller
     * in this class passes true.
     */
    private void restoreWidgets(boolean isUpdateArrangements) {
        if (isUpdateArrangements && (getSessionManager().getDashboardWidgetArrangementJson().length() > 0)) {
            // Views are cleared first because each widget is a single View instance. Adding a view
            // that still has a parent makes addView throw IllegalStateException, so clearing also
            // lets the same instances be added again.
            getBinding().dashboardPanel.removeAllViews();

            // The TypeToken subclass keeps the generic list type available at run time, so Gson
            // builds WidgetArrangementItem objects rather than generic maps.
            ArrayList<WidgetArrangementItem> widgetArrangementItems = new Gson().fromJson(getSessionManager().getDashboardWidgetArrangementJson(), new TypeToken<ArrayList<WidgetArrangementItem>>() {}.getType());

            // Sorts by the stored index, lowest first: indexes 3, 1, 2 come out in the order 1, 2,
            // 3, and that order is the order of the views in the panel. A list of one item needs
            // no sorting.
            if (widgetArrangementItems.size() > 1) {
                CollectionsKt.sortWith(widgetArrangementItems, new Comparator<WidgetArrangementItem>() {
                    @Override
                    public int compare(WidgetArrangementItem o1, WidgetArrangementItem o2) {
                        // Integer.compare gives the order without subtracting the indexes, so
                        // extreme values cannot overflow into a wrong sign.
                        return Integer.compare(o1.getIndex(), o2.getIndex());
                    }
                });
            }

            for (WidgetArrangementItem arrangementItem :
                    widgetArrangementItems) {
                // An item is shown only when the user has rights to it and has it ticked; if
                // either flag is false, it is left off the panel.
                if (arrangementItem.isRights() && arrangementItem.isCheck()) {
                    addWidget(arrangementItem);
                }
            }
        }
    }

    /**
     * Success data goes to the toll tax widget, and Failure shows the server error; any other
     * result type is ignored. Most handlers below have this shape with their own widget and bind
     * call.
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
        // Data requests go out inside restoreWidgets before these observers attach. LiveData keeps
        // its latest value and hands it to a new observer once active, so a result that arrives
        // first is still delivered.
        restoreWidgets(true);
        // Handlers read widget fields through this reference when a result is delivered, so after
        // initWidgets swaps in new views, later results reach the new views without
        // re-registering.
        DashboardFragment fragment = this;
        // Observers use the view lifecycle owner, so they stop with the view. A stream that
        // already holds a result, for example in a view model kept across a configuration change,
        // delivers it again to the new observer.
        dashboardViewModel.getStatusData().observe(getViewLifecycleOwner(), result -> onFleetStatusLoaded(fragment, result));
        dashboardViewModel.getFleetUsageData().observe(getViewLifecycleOwner(), result -> onFleetUsageLoaded(fragment, result));
        dashboardViewModel.getFleetIdleData().observe(getViewLifecycleOwner(), result -> onFleetIdleLoaded(fragment, result));
        dashboardViewModel.getJobInformationData().observe(getViewLifecycleOwner(), result -> onJobInformationLoaded(fragment, result));
        // This stream and eleven other alert streams registered in this method all call setData on
        // the same alertDashboardWidget, so whichever of them emitted most recently is what the
        // widget was last given.
        dashboardViewModel.getAlertData().observe(getViewLifecycleOwner(), result -> onAlertLoaded(fragment, result));
        dashboardViewModel.getAlertUpdateData().observe(getViewLifecycleOwner(), result -> onAlertUpdated(fragment, result));
        dashboardViewModel.getAlertRefreshData().observe(getViewLifecycleOwner(), result -> onAlertRefreshed(fragment, result));
        dashboardViewModel.getAlertChangeData().observe(getViewLifecycleOwner(), result -> onAlertChanged(fragment, result));
        dashboardViewModel.getAlertReceiveData().observe(getViewLifecycleOwner(), result -> onAlertReceived(fragment, result));
        dashboardViewModel.getAlertFetchData().observe(getViewLifecycleOwner(), result -> onAlertFetched(fragment, result));
        // Both reminder streams, this one and the update stream below, feed reminderWidget.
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
        // These six are also tied to the view lifecycle, so they are dropped when the view is
        // destroyed, like the ones above.
        dashboardViewModel.getActiveElockStatusData().observe(getViewLifecycleOwner(), result -> observeActiveElockStatus(fragment, result));
        dashboardViewModel.getElockBatteryStatusData().observe(getViewLifecycleOwner(), result -> observeElockBatteryStatus(fragment, result));
        dashboardViewModel.getElockViolationData().observe(getViewLifecycleOwner(), result -> observeElockViolation(fragment, result));
        dashboardViewModel.getWorkEfficiencyData().observe(getViewLifecycleOwner(), result -> observeWorkEfficiency(fragment, result));
        dashboardViewModel.getFuelPriceData().observe(getViewLifecycleOwner(), result -> observeFuelPrice(fragment, result));
        dashboardViewModel.getTollTaxData().observe(getViewLifecycleOwner(), result -> observeTollTax(fragment, result));
        // Any emission of the enabled stream hides the loading state, and Failure also shows the
        // server error. While the view exists, this is the observer that handleDateFilterResult
        // finds when it checks hasObservers.
        dashboardViewModel.getEnabled().observe(getViewLifecycleOwner(), result -> handleRefreshResult(fragment, result));
    }



    /**
     * Called once, from setupDashboard. Ticks reach onTimerTick through an observer tied to the
     * view lifecycle, and writers of 0L into the same LiveData produce an extra tick at once.
     */
    private void startTimer() {
        timerViewModel.getTimer().observe(getViewLifecycleOwner(), tick -> onTimerTick(this, tick));
        timerViewModel.start(0L, 30000L);
    }

    // Reloads the fleet status once per tick while the previous result has arrived
    private static final void onTimerTick(DashboardFragment fragment, Long tick) {
        // A null tick is the reset this method writes below, and it is ignored. Trace: tick 0
        // arrives with the flag true, so fleet status is requested and the flag is cleared; a
        // later tick with no result yet skips the request; the result sets the flag, and the next
        // tick requests again.
        if (tick != null && fragment.isInternetAvailable()) {
            if (fragment.isReloadNeeded) {
                fragment.dashboardViewModel.loadFleetStatus();
                // The widget is switched to its content state as soon as the request is sent,
                // before any result arrives.
                fragment.fleetStatusWidget.showContent();

                fragment.isReloadNeeded = false;
            }

            // Writing null clears the held tick, so an observer attached later is not replayed an
            // old tick. Observers receive the null, which the check above skips. Without internet,
            // the tick is left in place. setValue must run on the main thread, where observer
            // callbacks run.
            fragment.timerViewModel.getTimer().setValue(null);
        }
    }

    /**
     * Answers loadFleetUsagesWidget, which is sent from addWidget or from a date change for code
     * 2.
     */
    private static final void onFleetUsageLoaded(DashboardFragment fragment, ViewResult<DashboardFleetUsageBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.fleetUsageWidget.setData(((ViewResult.Success<DashboardFleetUsageBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onFleetStatusLoaded(DashboardFragment fragment, ViewResult<DashboardStatusBean> result) {
        // The flag is set again before the result type is checked, so a Failure or any other
        // result also lets the next tick request fleet status. Otherwise, one failed load would
        // stop all timer reloads.
        fragment.isReloadNeeded = true;
        if (result instanceof ViewResult.Success) {
            fragment.fleetStatusWidget.setData(((ViewResult.Success<DashboardStatusBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers fetchIdleWidgetData, which is sent from addWidget or from a date change for code 3.
     */
    private static final void onFleetIdleLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.fleetIdleWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers loadJobWidgetData, which is sent from addWidget or from a date change for code 4.
     */
    private static final void onJobInformationLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.jobInformationWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * First of the alert handlers. Each one passes its data to the shared alertDashboardWidget,
     * and they differ only in the stream they observe.
     */
    private static final void onAlertLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertUpdated(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertRefreshed(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertChanged(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertReceived(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertFetched(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Results from either the reminder stream or the reminder-update stream replace what
     * reminderWidget was last given.
     */
    private static final void onReminderLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.reminderWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onReminderUpdated(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.reminderWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers fetchFuelWidgetData, which is sent from addWidget or from a date change for code 13.
     */
    private static final void onFleetFuelLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.fleetFuelWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers fetchDistanceClassification, which is sent from addWidget or from a date change for
     * code 16.
     */
    private static final void onDistanceClassificationLoaded(DashboardFragment fragment, ViewResult<DistanceClassificationBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.distanceClassificationWidget.setData(((ViewResult.Success<DistanceClassificationBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Object mode has no date-change case; addWidget loads it by widget code through
     * addUndatedWidget.
     */
    private static final void onObjectModeLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            // The integer passed with each TableWidget bind differs per widget: 19 here, 18 for
            // moreVehicleAlertWidget and 17 for moreDormeRaWidget. Keep each value paired with
            // its widget when moving these calls.
            fragment.objectModeWidget.bindWidget(((ViewResult.Success<WidgetBean>) result).getData(), 19);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers loadMoreVehicleAlertData. Code 18 is also the case that handleDateFilterResult uses
     * for this widget.
     */
    private static final void onMoreVehicleAlertLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.moreVehicleAlertWidget.bindWidget(((ViewResult.Success<WidgetBean>) result).getData(), 18);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers loadMoreDormeRaData. Code 17 is also its case in handleDateFilterResult.
     */
    private static final void onMoreDormeRaLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.moreDormeRaWidget.bindWidget(((ViewResult.Success<WidgetBean>) result).getData(), 17);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertSynced(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertCountLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertSummaryLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertListLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertBadgeLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onAlertDetailLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.alertDashboardWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Sets the summary view. addWidget adds this view for AVERAGE_DRIVE_TIME without sending a
     * request for it.
     */
    private static final void onAverageDriveTimeLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.averageDriveTimeWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers fetchDriverBehaviorWidget, which is sent from addWidget or from a date change for
     * code 28.
     */
    private static final void onDriverBehaviourLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            // Second argument left to its default value
            ChartWidgetView.bindWidget$default(fragment.driverBehaviourWidget, ((ViewResult.Success<WidgetBean>) result).getData(), 0, 2, null);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * The 32 passed here is the same code that handleDateFilterResult switches on for the SMS log
     * widget.
     */
    private static final void onSmsLogLoaded(DashboardFragment fragment, ViewResult<ObjectModeBean> result) {
        if (result instanceof ViewResult.Success) {
            // Flag argument left to its default value
            fragment.smsLogWidget.bindChartData(((ViewResult.Success<ObjectModeBean>) result).getData(), false, 32);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }


    /**
     * The empty middle branch takes every result that is neither Success nor Failure, so only
     * Failure reaches showServerError. The handlers down to observeFleetWorkLoad use the same
     * three-way shape.
     */
    private static final void observeEmailLog(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            // false is the widget's declared default (plain values, not percentages), as for the
            // other bar charts except the fleet workload.
            fragment.emailLogWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), false, 33);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Bound with code 34, which is the date-change case for this widget.
     */
    private static final void observeViolationLog(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.violationLogWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), false, 34);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * State of charge data is bound with code 87. This widget has no date-change case and is
     * loaded through addUndatedWidget.
     */
    private static final void observeSoc(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.socWidget.bind((DashboardSOCBean) ((ViewResult.Success) it).getData(), 87);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Bound with code 36, which is its date-change case, and with plain values.
     */
    private static final void observeDataFrequency(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.dataFrequencyWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), false, 36);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Reads the WebVsMobile integer array on each success and passes it with code 37. getResources
     * needs an attached fragment, which holds while this view-lifecycle observer is active.
     */
    private static final void observeWebMobileUsage(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.webMobileUsageWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), fragment.getResources().getIntArray(R.array.WebVsMobile), 37);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Bound with code 30 to a ChartWidgetView2 that was created without the fragment.
     */
    private static final void observeInactiveDevices(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.inactiveDevicesWidgets.bindWidget((ObjectModeBean) ((ViewResult.Success) it).getData(), 30);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Bound with code 39 to the second ChartWidgetView2 instance.
     */
    private static final void observeDeviceVsProject(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.deviceVsProjectWidgets.bindWidget((ObjectModeBean) ((ViewResult.Success) it).getData(), 39);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Object type data goes to a TableWidget with code 29; it is loaded through addUndatedWidget.
     */
    private static final void observeObjectType(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.objectTypeWidget.bindWidget((WidgetBean) ((ViewResult.Success) it).getData(), 29);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Bar chart bound with code 31 and plain values; it has no date-change case.
     */
    private static final void observeFaultyDevice(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.faultyDeviceWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), false, 31);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Table bound with code 27 and loaded through addUndatedWidget.
     */
    private static final void observeModelWiseDevice(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.modelWiseDeviceWidget.bindWidget((WidgetBean) ((ViewResult.Success) it).getData(), 27);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * ADAS and DMS results use the same widget class; this handler binds with 121, and the next
     * one binds with 122.
     */
    private static final void observeAdasEvent(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.adasEventWidget.bindWidget((AdasDmsEventItem) ((ViewResult.Success) it).getData(), 121);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    private static final void observeDmsEvent(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.dmsEventWidget.bindWidget((AdasDmsEventItem) ((ViewResult.Success) it).getData(), 122);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Passes the ScheduleReportStatus array resource together with code 35.
     */
    private static final void observeScheduleReportStatus(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.scheduleReportStatusWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), fragment.getResources().getIntArray(R.array.ScheduleReportStatus), 35);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Passes the ApplicationUsage array resource together with code 38.
     */
    private static final void observeApplicationUsage(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.applicationUsageWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), fragment.getResources().getIntArray(R.array.ApplicationUsage), 38);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Answers loadFilteredWidget with selector 0, and binds with code 40, which is the matching
     * date-change case.
     */
    private static final void observeVariableExpense(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.variableExpenseWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), fragment.getResources().getIntArray(R.array.VariableExpense), 40);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Answers loadFilteredWidget with selector 1, and binds with code 41, which is the matching
     * date-change case.
     */
    private static final void observeFixedExpense(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            fragment.fixedExpenseWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), fragment.getResources().getIntArray(R.array.FixedExpense), 41);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    /**
     * Code 15 is the date-change case for this widget in handleDateFilterResult.
     */
    private static final void observeFleetWorkLoad(DashboardFragment fragment, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            // The only bar chart that shows percentages.
            fragment.fleetWorkLoadWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), true, 15);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            fragment.showServerError();
        }
    }

    // Maps a date range option to the key used to compute its calendar bounds; unknown options fall back to last month.
    private final ArrayList<Calendar> getDateRange(int rangeType) {
        // The key is passed to DateFormatter.getCalendarRange, whose list addWidget reads as start
        // at index 0 and end at index 1. Trace: 5 gives thisMonth. Both 0 (custom) and 6 have no
        // case and give lastMonth, so callers must handle custom themselves, as addWidget does
        // with the stored bounds.
        String rangeKey;
        switch (rangeType) {
            case 1:
                rangeKey = "today";
                break;
            case 2:
                rangeKey = "yesterday";
                break;
            case 3:
                rangeKey = "thisWeekSunToday";
                break;
            case 4:
                rangeKey = "lastWeekMonSun";
                break;
            case 5:
                rangeKey = "thisMonth";
                break;
            case 7:
                rangeKey = "lastSevenDays";
                break;
            default:
                rangeKey = "lastMonth";
                break;
        }
        return DateFormatter.INSTANCE.getCalendarRange(rangeKey);
    }

    // Display label of a date range option; unknown options fall back to last month.
    private final String getDateRangeLabel(int rangeType) {
        // Keep these cases in step with getDateRange. Here 0 has its own custom label, while 6 and
        // any other unlisted value get the last month label. Example: 7 gives the last 7 days
        // string.
        switch (rangeType) {
            case 0:
                return getString(R.string.custom);
            case 1:
                return getString(R.string.today);
            case 2:
                return getString(R.string.yestrd);
            case 3:
                return getString(R.string.this_week_sun_today);
            case 4:
                return getString(R.string.last_week_mon_sunday);
            case 5:
                return getString(R.string.this_month);
            case 7:
                return getString(R.string.last_7_days);
            default:
                return getString(R.string.last_month);
        }
    }

    /**
     * Only RESULT_OK counts. A missing isReloadWidget extra reads as false, which leaves the
     * dashboard as it is.
     */
    private static final void onWidgetSettingsResult(DashboardFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            fragment.refreshDashboard(intent.getBooleanExtra("isReloadWidget", false));
        }
    }


    /**
     * Applies a range chosen in the date dialog to the one widget whose code is in
     * selectedDateFilterIndex. It writes the range into the fragment's dates and into the stored
     * filter, reloads that widget and, for most widgets, records a feature event.
     */
    private static final void handleDateFilterResult(DashboardFragment this$0, ActivityResult result) {
        // A cancelled picker, or a result with no Intent, leaves the
        // dates, the stored filter and every widget unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The range is written into the Calendars returned by getFromDate and getToDate; later
            // steps read it back through those getters, not through these locals.
            Calendar fromCalendar = this$0.getFromDate();
            Intent fromData = result.getData();
            Intrinsics.checkNotNull(fromData);
            // A missing extra falls back to the current time. With both extras missing, the range
            // is a single instant at now.
            fromCalendar.setTimeInMillis(fromData.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
            Calendar toCalendar = this$0.getToDate();
            Intent toData = result.getData();
            Intrinsics.checkNotNull(toData);
            toCalendar.setTimeInMillis(toData.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
            Intent data = result.getData();
            Intrinsics.checkNotNull(data);
            // A missing position reads as 1, which both getDateRange and getDateRangeLabel map to
            // today.
            int intExtra = data.getIntExtra("datePosition", 1);
            // Requires a stored filter for the widget, because checkNotNull throws otherwise. The
            // returned object is the element held in dateFilters, so the setters below change that
            // entry directly.
            WidgetRightsItem.WidgetDateFilter widgetDateFilter = this$0.getWidgetDateFilter(this$0.selectedDateFilterIndex);
            Intrinsics.checkNotNull(widgetDateFilter);
            WidgetRightsItem.WidgetDateFilter widgetDateFilter2 = widgetDateFilter;
            widgetDateFilter2.setDefaultDateFilter(intExtra);
            widgetDateFilter2.setStartDateTime(this$0.getFromDate().getTimeInMillis());
            widgetDateFilter2.setEndDateTime(this$0.getToDate().getTimeInMillis());
            DashboardViewModel dashboardViewModel = this$0.dashboardViewModel;
            if (dashboardViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                dashboardViewModel = null;
            }
            // Passes the widget code, the start and end in milliseconds, and the chosen position
            // to the view model, all taken from the values just set.
            dashboardViewModel.saveWidgetDateFilter(this$0.selectedDateFilterIndex, this$0.getFromDate().getTimeInMillis(), this$0.getToDate().getTimeInMillis(), intExtra);
            // The loading state is shown before any widget fetch starts. Ids with no case below
            // still show it.
            this$0.showLoading();
            DashboardViewModel dashboardViewModel22 = this$0.dashboardViewModel;
            if (dashboardViewModel22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                dashboardViewModel22 = null;
            }
            // observeWidgetData registers one observer per view, so one is added here only when
            // none is registered, and the stored value is not replayed on each date change.
            // LiveData removes it when the view lifecycle is destroyed. observe must run on the
            // main thread, and getViewLifecycleOwner throws IllegalStateException when the fragment
            // has no view at this point.
            if (!dashboardViewModel22.getEnabled().hasObservers()) {
                dashboardViewModel22.getEnabled().observe(this$0.getViewLifecycleOwner(), it -> handleRefreshResult(this$0, it));
            }
            // Each case follows one order: request data with the new position and range, reset the
            // widget, set its filter label and flag, then record a feature event with the chosen
            // position's label. Codes 102, 103 and 132 record no event. A code with no case
            // reloads nothing.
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
                    fleetUsageWidget.resetWidget();
                    FleetUsageWidget fleetUsageWidget2 = this$0.fleetUsageWidget;
                    if (fleetUsageWidget2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fleetUsageDashboardWidget");
                        fleetUsageWidget2 = null;
                    }
                    // The label comes from the position just set on the filter, so it matches the
                    // tracked label. The flag is true when the filter's list of date options is
                    // not empty.
                    fleetUsageWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

                    // Example: a chosen position of 7 records the last 7 days label under this
                    // feature name.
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
                    idleWidgetView2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    progressWidgetView2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    filterWidgetView2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    workLoadWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    distanceWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    tableWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    tableWidget4.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    chartWidgetView2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    dashboardBarChartWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    dashboardBarChartWidget4.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    dashboardBarChartWidget6.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    dashboardBarChartWidget8.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    this$0.trackFeature("dashboard_data_frequency", this$0.getDateRangeLabel(intExtra));
                    break;
                case 40:
                    DashboardViewModel dashboardViewModel15 = this$0.dashboardViewModel;
                    if (dashboardViewModel15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");
                        dashboardViewModel15 = null;
                    }
                    // The last argument picks which expense widget is loaded: 0 for variable, 1
                    // for fixed and 2 for cost distribution, the same mapping that addWidget uses.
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
                    splitBarWidgetView2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    splitBarWidgetView4.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    costDistributionWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());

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
                    fuelVsDistanceChartView2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    elockViolationWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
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
                    fuelPriceWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    FuelPriceWidget fuelPriceWidget3 = this$0.fuelPriceWidget;
                    if (fuelPriceWidget3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fuelPriceWidget");
                        fuelPriceWidget3 = null;
                    }
                    // Fuel price also keeps the chosen position, just as addWidget sets it when
                    // the widget is added.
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
                    tollTaxWidget2.setFilterValue(this$0.selectedDateFilterIndex, this$0.getDateRangeLabel(widgetDateFilter2.getDefaultDateFilter()), !widgetDateFilter2.getDateFilter().isEmpty());
                    break;
            }
            // Replace the stored filter of the same widget; stays -1 when none matches
            int index = -1;
            int position = 0;
            Iterator<WidgetRightsItem.WidgetDateFilter> iterator = this$0.dateFilters.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getWidgetId() == widgetDateFilter.getWidgetId()) {
                    index = position;
                    break;
                }
                position++;
            }
            this$0.dateFilters.set(index, widgetDateFilter);
        }
    }



    @Override
    protected String getReportKey() {
        return "dashboard";
    }

    private static void onRefreshSwipe(DashboardFragment fragment) {
        // Pull-to-refresh reloads the widgets at most once every 30 seconds
        if (System.currentTimeMillis() - fragment.lastRefreshTime > 30000L) {
            // Trace: if the last accepted swipe was at time T, a swipe at T plus 20 seconds is
            // ignored and one at T plus 31 seconds rebuilds. New widget views are created first,
            // the time is stamped, a 0L tick forces a fleet status reload, and then the panel is
            // rebuilt with the new views.
            fragment.initWidgets();
            fragment.lastRefreshTime = System.currentTimeMillis();
            fragment.timerViewModel.getTimer().setValue(0L);
            fragment.restoreWidgets(true);
        }
        // Runs whether or not the gate passed, so the refresh spinner stops even for an ignored
        // swipe.
        fragment.getBinding().swipeRefresh.setRefreshing(false);
    }

    /**
     * Loading is hidden on every emission, whether or not it succeeded; this pairs with the
     * showLoading call in handleDateFilterResult.
     */
    private static void handleRefreshResult(DashboardFragment fragment, ViewResult result) {
        fragment.hideLoading();
        if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Work efficiency binds through bindData with a second argument of 0 rather than a widget
     * code.
     */
    private static void observeWorkEfficiency(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.workEfficiencyWidget.bindData((WidgetBean) widgetResult.getData(), 0);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Fuel price data is set directly; its date position was set earlier by addWidget or by a date
     * change for code 103.
     */
    private static void observeFuelPrice(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.fuelPriceWidget.setData((FuelPriceItem) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Code 42 matches the cost distribution case in handleDateFilterResult.
     */
    private static void observeCostDistribution(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.costDistributionWidget.bindData((ObjectModeBean) widgetResult.getData(), 42);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Answers loadFuelVsDistanceWidget, which is sent from addWidget or from a date change for
     * code 89.
     */
    private static void observeFuelVsDistance(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.fuelVsDistanceWidget.setData((WidgetBean) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Battery status has no date range; it is loaded by code through addUndatedWidget.
     */
    private static void observeElockBatteryStatus(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.elockBatteryStatusWidget.setData((ElockBatteryStatusBean) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Binds with a second argument of 0; the data answers fetchElockViolationWidget, which is sent
     * for code 102.
     */
    private static void observeElockViolation(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.elockViolationWidget.bindData((ElockViolationBean) widgetResult.getData(), 0);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Active status has no date range; it is loaded by code through addUndatedWidget.
     */
    private static void observeActiveElockStatus(DashboardFragment fragment, ViewResult result) {
        if (result instanceof ViewResult.Success) {
            ViewResult.Success<?> widgetResult = (ViewResult.Success<?>) result;
            fragment.activeElockStatusWidget.setData((ActiveElockStatusBean) widgetResult.getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * The edit screen's result comes back through editWidgetLauncher to onWidgetSettingsResult.
     */
    private static void onEditWidgetsClicked(DashboardFragment fragment, View it) {
        Intent intent = new Intent(fragment.requireActivity(), DashboardWidgetEditActivity.class);
        fragment.editWidgetLauncher.launch(intent);
    }

    /**
     * The keyboard is hidden before the dialog opens. Before the first onResume the dialog is null
     * and nothing opens, though the filter event is still recorded.
     */
    private static void onFilterClicked(DashboardFragment fragment, View it) {
        AppUtils.Companion.hideKeyboard(fragment.requireActivity(), fragment.getBinding().getRoot());
        VehicleFilterDialog filterDialog = fragment.filterDialog;
        if (filterDialog != null) {
            filterDialog.show();
        }
        fragment.trackFeature("dashboard", "dashboard_filter");
    }

    private static void onAnnouncementsClicked(DashboardFragment fragment, View it) {
        // Opens the announcements screen.
        Intent intent = new Intent(fragment.requireActivity(), AnnouncementsActivity.class);
        fragment.startActivity(intent);
    }

    // Creates a fresh instance of every dashboard widget
    private void initWidgets() {
        // fleetStatusWidget is not recreated here, so it keeps its last data across rebuilds.
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is attached.
        jobInformationWidget = new ProgressWidgetView(requireActivity(), this);
        distanceClassificationWidget = new DistanceWidget(requireActivity(), this);
        fleetFuelWidget = new FilterWidgetView(requireActivity(), this);
        fleetUsageWidget = new FleetUsageWidget(requireActivity(), this);
        driverBehaviourWidget = new ChartWidgetView(requireActivity(), this);
        // Unlike the instance created in setupView, the reminder widget built here also receives
        // the fragment.
        reminderWidget = new ReminderWidget(requireActivity(), this);
        fleetIdleWidget = new IdleWidgetView(requireActivity(), this);
        // objectModeWidget and alertDashboardWidget are built without the fragment here, as they
        // are in setupView.
        objectModeWidget = new TableWidget(requireActivity());
        moreVehicleAlertWidget = new TableWidget(requireActivity(), this);
        moreDormeRaWidget = new TableWidget(requireActivity(), this);
        alertDashboardWidget = new MultiWidgetView(requireActivity());
        averageDriveTimeWidget = new SummaryWidgetView(requireActivity());
        smsLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        emailLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        violationLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        dataFrequencyWidget = new DashboardBarChartWidget(requireActivity(), this);
        webMobileUsageWidget = new SplitBarWidgetView(requireActivity(), this);
        inactiveDevicesWidgets = new ChartWidgetView2(requireActivity(), null);
        deviceVsProjectWidgets = new ChartWidgetView2(requireActivity(), null);
        objectTypeWidget = new TableWidget(requireActivity(), this);
        faultyDeviceWidget = new DashboardBarChartWidget(requireActivity(), this);
        modelWiseDeviceWidget = new TableWidget(requireActivity(), this);
        applicationUsageWidget = new SplitBarWidgetView(requireActivity(), this);
        scheduleReportStatusWidget = new SplitBarWidgetView(requireActivity(), this);
        fleetWorkLoadWidget = new DashboardBarChartWidget(requireActivity(), this);
        socWidget = new SocChartWidgetView(requireActivity(), null);
        variableExpenseWidget = new SplitBarWidgetView(requireActivity(), this);
        fixedExpenseWidget = new SplitBarWidgetView(requireActivity(), this);
        costDistributionWidget = new ChartWidgetView3(requireActivity(), this);
        fuelVsDistanceWidget = new FuelVsDistanceChartView(requireActivity(), this);
        activeElockStatusWidget = new ActiveElockStatusWidget(requireActivity());
        elockBatteryStatusWidget = new ElockBatteryStatusWidget(requireActivity());
        elockViolationWidget = new ElockViolationWidget(requireActivity());
        workEfficiencyWidget = new ProgressWidget(requireActivity());
        adasEventWidget = new AdasDmsEventWidget(requireActivity());
        dmsEventWidget = new AdasDmsEventWidget(requireActivity());
        fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        tollTaxWidget = new TollTaxWidget(requireActivity());
    }


    // Creates the view models and the dashboard widgets,
    // then wires the refresh and button listeners.
    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        // Both view models must exist before startTimer and observeWidgetData run below. Because
        // they are scoped to this fragment, they survive view recreation for as long as the
        // fragment lives.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        timerViewModel = new ViewModelProvider(this).get(TimerViewModel.class);
        FragmentActivity activity2 = requireActivity();
        // The only place fleetStatusWidget is created.
        fleetStatusWidget = new FleetStatusWidget(activity2);
        FragmentActivity activity3 = requireActivity();
        fleetUsageWidget = new FleetUsageWidget(activity3, this);
        FragmentActivity activity4 = requireActivity();
        fleetIdleWidget = new IdleWidgetView(activity4, this);
        FragmentActivity activity5 = requireActivity();
        alertDashboardWidget = new MultiWidgetView(activity5);
        FragmentActivity activity6 = requireActivity();
        reminderWidget = new ReminderWidget(activity6);
        FragmentActivity activity7 = requireActivity();
        jobInformationWidget = new ProgressWidgetView(activity7, this);
        FragmentActivity activity8 = requireActivity();
        fleetFuelWidget = new FilterWidgetView(activity8, this);
        FragmentActivity activity9 = requireActivity();
        distanceClassificationWidget = new DistanceWidget(activity9, this);
        FragmentActivity activity10 = requireActivity();
        objectModeWidget = new TableWidget(activity10);
        FragmentActivity activity11 = requireActivity();
        moreVehicleAlertWidget = new TableWidget(activity11, this);
        FragmentActivity activity12 = requireActivity();
        moreDormeRaWidget = new TableWidget(activity12, this);
        FragmentActivity activity13 = requireActivity();
        averageDriveTimeWidget = new SummaryWidgetView(activity13);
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
        webMobileUsageWidget = new SplitBarWidgetView(activity19, this);
        FragmentActivity activity20 = requireActivity();
        inactiveDevicesWidgets = new ChartWidgetView2(activity20, null);
        FragmentActivity activity21 = requireActivity();
        deviceVsProjectWidgets = new ChartWidgetView2(activity21, null);
        FragmentActivity activity22 = requireActivity();
        objectTypeWidget = new TableWidget(activity22, this);
        FragmentActivity activity23 = requireActivity();
        faultyDeviceWidget = new DashboardBarChartWidget(activity23, this);
        FragmentActivity activity24 = requireActivity();
        modelWiseDeviceWidget = new TableWidget(activity24, this);
        FragmentActivity activity25 = requireActivity();
        applicationUsageWidget = new SplitBarWidgetView(activity25, this);
        FragmentActivity activity26 = requireActivity();
        scheduleReportStatusWidget = new SplitBarWidgetView(activity26, this);
        FragmentActivity activity27 = requireActivity();
        fleetWorkLoadWidget = new DashboardBarChartWidget(activity27, this);
        FragmentActivity activity28 = requireActivity();
        socWidget = new SocChartWidgetView(activity28, null);
        FragmentActivity activity29 = requireActivity();
        variableExpenseWidget = new SplitBarWidgetView(activity29, this);
        FragmentActivity activity30 = requireActivity();
        fixedExpenseWidget = new SplitBarWidgetView(activity30, this);
        FragmentActivity activity31 = requireActivity();
        costDistributionWidget = new ChartWidgetView3(activity31, this);
        FragmentActivity activity32 = requireActivity();
        fuelVsDistanceWidget = new FuelVsDistanceChartView(activity32, this);
        FragmentActivity activity33 = requireActivity();
        activeElockStatusWidget = new ActiveElockStatusWidget(activity33);
        FragmentActivity activity34 = requireActivity();
        elockBatteryStatusWidget = new ElockBatteryStatusWidget(activity34);
        FragmentActivity activity35 = requireActivity();
        elockViolationWidget = new ElockViolationWidget(activity35);
        FragmentActivity activity36 = requireActivity();
        workEfficiencyWidget = new ProgressWidget(activity36);
        FragmentActivity activity37 = requireActivity();
        adasEventWidget = new AdasDmsEventWidget(activity37);
        FragmentActivity activity38 = requireActivity();
        dmsEventWidget = new AdasDmsEventWidget(activity38);
        FragmentActivity activity39 = requireActivity();
        fuelPriceWidget = new FuelPriceWidget(activity39, this);
        FragmentActivity activity40 = requireActivity();
        tollTaxWidget = new TollTaxWidget(activity40);
        // The date filters are loaded before setupDashboard and observeWidgetData, because
        // addWidget reads them while the panel is rebuilt.
        dateFilters = getSessionManager().getWidgetDateFilter();
        // Starts the timer, so its observer is attached before the widget observers.
        setupDashboard();
        DashboardCustomizeBinding binding = getBinding();
        binding.swipeRefresh.setOnRefreshListener(() -> onRefreshSwipe(this));
        binding.editWidgetButton.setOnClickListener(view -> onEditWidgetsClicked(this, view));
        binding.filterButton.setOnClickListener(view -> onFilterClicked(this, view));
        binding.announcementButton.setOnClickListener(view -> onAnnouncementsClicked(this, view));
        // Rebuilds the panel, sends each widget's request and then attaches the result observers.
        observeWidgetData();
    }

    // Applies the selected company, branch and vehicle to the ViewModel,
    // re-initialises the widgets and resets the timer to trigger a refresh.
    @Override
    public void onSelected(String companyId, String branchId, String vehicleId) {
        // The view model keeps the selection, and onResume reads it back to prime the next filter
        // dialog. The rebuild then requests every widget for the new selection, and the 0L tick
        // reloads fleet status at once unless a fleet status request is still pending.
        dashboardViewModel.setSelectedCompanyId(companyId);
        dashboardViewModel.setSelectedBranchId(branchId);
        dashboardViewModel.setSelectedVehicleId(vehicleId);
        initWidgets();
        restoreWidgets(true);
        timerViewModel.getTimer().setValue(0L);
    }

    // Opens the date range dialog for the date filter at the given position.
    @Override
    public void openFilterSelection(int position) {
        // The argument is treated as a widget code and kept for handleDateFilterResult, which
        // reads it when the dialog returns.
        this.selectedDateFilterIndex = position;
        // The date range dialog is a ReportDateDialogFilter screen, filled from the extras below.
        Intent intent = new Intent(requireContext(), ReportDateDialogFilter.class);
        // The current range is sent in epoch milliseconds, and the dialog's result is read back
        // under the same from and to keys.
        intent.putExtra("from", getFromDate().getTime().getTime());
        intent.putExtra("to", getToDate().getTime().getTime());
        intent.putExtra("showTime", false);
        intent.putExtra("showInterval", false);
        intent.putExtra("playbackDateRange", false);
        WidgetRightsItem.WidgetDateFilter widgetDateFilter = getWidgetDateFilter(this.selectedDateFilterIndex);
        // Requires a stored filter entry for this widget code; checkNotNull throws when there is
        // none.
        Intrinsics.checkNotNull(widgetDateFilter);
        intent.putExtra("dashboardDateRange", widgetDateFilter.getDateFilter());
        intent.putExtra("isFromSingleVehicle", false);
        WidgetRightsItem.WidgetDateFilter widgetDateFilter2 = getWidgetDateFilter(this.selectedDateFilterIndex);
        Intrinsics.checkNotNull(widgetDateFilter2);
        // The current position goes out under the same datePosition key, which
        // handleDateFilterResult reads back with a default of 1.
        intent.putExtra("datePosition", widgetDateFilter2.getDefaultDateFilter());
        arrangementItemLauncher.launch(intent);
    }

    // Unregisters the activity result launchers.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, neither launcher's callback will deliver results to this fragment.
        editWidgetLauncher.unregister();
        arrangementItemLauncher.unregister();
    }

    // Pauses the fragment and disables swipe refresh.
    // Prevents refresh actions while the screen is not active.
    @Override
    public void onPause() {
        super.onPause();
        getBinding().swipeRefresh.setEnabled(false);
    }

    // Resumes the fragment and enables swipe refresh.
    // Prepares the vehicle filter dialog with the current selected company, branch, and vehicle.
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity requireActivity = requireActivity();
        // A fresh dialog is built on each resume, so it opens with the selection the view model
        // currently holds.
        filterDialog = new VehicleFilterDialog(requireActivity, this, 0, false, 0, 28, null);
        VehicleFilterDialog vehicleFilterDialog = this.filterDialog;
        String companyId = dashboardViewModel.getSelectedCompanyId();
        String branchId = dashboardViewModel.getSelectedBranchId();
        vehicleFilterDialog.setInitialSelection(companyId, branchId, dashboardViewModel.getSelectedVehicleId());
        // Re-enables the swipe that onPause disabled.
        getBinding().swipeRefresh.setEnabled(true);
    }

    /** The stored date filter of a widget, by widget code; null when the widget has none. */
    private WidgetRightsItem.WidgetDateFilter getWidgetDateFilter(int widgetId) {
        // Linear scan in list order: with duplicate codes the first entry wins, and an empty list
        // or an unknown code gives null.
        for (WidgetRightsItem.WidgetDateFilter dateFilter : dateFilters) {
            if (dateFilter.getWidgetId() == widgetId) {
                return dateFilter;
            }
        }
        return null;
    }

    /**
     * Requires the host activity to be a BaseActivity, because the cast throws ClassCastException
     * otherwise. The matching hideLoading call is in handleRefreshResult.
     */
    private void showLoading() {
        ((BaseActivity<?>) requireActivity()).showLoading();
    }

    // Starts the fleet status timer; the widgets come with observeWidgetData.
    private void setupDashboard() {
        startTimer();
    }

    // After the edit screen: rebuilds the widgets when the arrangement was saved.
    private void refreshDashboard(boolean isReloadWidget) {
        if (isReloadWidget) {
            initWidgets();
            restoreWidgets(true);
            timerViewModel.getTimer().setValue(0L);
        }
    }

    /**
     * Adds the widget of an arrangement item to the dashboard and loads it: a widget with a date
     * filter for its stored position (custom: its stored range), the others as they are. Fleet
     * status loads on the timer.
     */
    private void addWidget(WidgetArrangementItem arrangementItem) {
        LinearLayout panel = getBinding().dashboardPanel;
        int widgetId = arrangementItem.getWidgetId();
        WidgetRightsItem.WidgetDateFilter dateFilter = getWidgetDateFilter(widgetId);
        // Without a stored filter the position is 1, which means today in both getDateRange and
        // getDateRangeLabel.
        int position = dateFilter != null ? dateFilter.getDefaultDateFilter() : 1;
        Calendar from;
        Calendar to;
        // A custom range (position 0) uses the stored start and end, because getDateRange has no
        // custom case and would return last month. Example: a stored position of 5 takes the else
        // branch and loads this month.
        if (dateFilter != null && position == 0) {
            from = Calendar.getInstance();
            from.setTimeInMillis(dateFilter.getStartDateTime());
            to = Calendar.getInstance();
            to.setTimeInMillis(dateFilter.getEndDateTime());
        } else {
            ArrayList<Calendar> range = getDateRange(position);
            from = range.get(0);
            to = range.get(1);
        }
        String label = getDateRangeLabel(position);
        // The date filter flag passed to each widget is true only when a stored filter exists and
        // its list of date options is not empty.
        boolean showDateFilter = dateFilter != null && !dateFilter.getDateFilter().isEmpty();
        if (arrangementItem.isSubCategory()) {
            // A group of alert widgets shares one view, each sub-widget loaded by its own code.
            ArrayList<Integer> subWidgetIds = new ArrayList<>();
            for (WidgetArrangementItem subWidget : arrangementItem.getSubWidget()) {
                // Sub-widgets follow the same rule as top-level items: both the rights flag and
                // the check flag must be true.
                if (subWidget.isRights() && subWidget.isCheck()) {
                    subWidgetIds.add(subWidget.getWidgetId());
                }
            }
            alertDashboardWidget.setWidgetIds(subWidgetIds);
            // Retry reloads only the sub-widget whose code is passed in. The lambda returns
            // Unit.INSTANCE, as a Kotlin function type returning Unit requires.
            alertDashboardWidget.setOnRetryClick(id -> {
                dashboardViewModel.loadWidget(id);
                return kotlin.Unit.INSTANCE;
            });
            panel.addView(alertDashboardWidget);
            for (int subWidgetId : subWidgetIds) {
                // Each ticked sub-widget is requested by its own code after the shared view is
                // added; the alert handlers then feed that view.
                dashboardViewModel.loadWidget(subWidgetId);
            }
            // Returns early, so the group item's own widget id never reaches the switch below.
            return;
        }
        switch (widgetId) {
            // Fleet status is only added here; its data comes from the timer through onTimerTick.
            case DashboardViewModel.FLEET_STATUS:
                panel.addView(fleetStatusWidget);
                break;
            case DashboardViewModel.FLEET_USAGE:
                panel.addView(fleetUsageWidget);
                fleetUsageWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadFleetUsagesWidget(position, from, to);
                break;
            case DashboardViewModel.FLEET_IDLE:
                panel.addView(fleetIdleWidget);
                fleetIdleWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.fetchIdleWidgetData(position, from, to);
                break;
            case DashboardViewModel.JOB_INFORMATION:
                panel.addView(jobInformationWidget);
                jobInformationWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadJobWidgetData(position, from, to);
                break;
            // Added without a request here; it shows data only when the average drive time stream
            // emits.
            case DashboardViewModel.AVERAGE_DRIVE_TIME:
                panel.addView(averageDriveTimeWidget);
                break;
            case DashboardViewModel.FLEET_FUEL:
                panel.addView(fleetFuelWidget);
                fleetFuelWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.fetchFuelWidgetData(position, from, to);
                break;
            case DashboardViewModel.FLEET_WORK_LOAD:
                panel.addView(fleetWorkLoadWidget);
                fleetWorkLoadWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadFleetWorkLoadWidget(position, from, to);
                break;
            case DashboardViewModel.DISTANCE_CLASSIFICATION:
                panel.addView(distanceClassificationWidget);
                distanceClassificationWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.fetchDistanceClassification(position, from, to);
                break;
            case DashboardViewModel.DRIVER_WITH_MORE_ALERTS:
                panel.addView(moreDormeRaWidget);
                moreDormeRaWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadMoreDormeRaData(position, from, to);
                break;
            case DashboardViewModel.OBJECT_WITH_MORE_ALERTS:
                panel.addView(moreVehicleAlertWidget);
                moreVehicleAlertWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadMoreVehicleAlertData(position, from, to);
                break;
            case DashboardViewModel.DRIVER_BEHAVIOUR:
                panel.addView(driverBehaviourWidget);
                driverBehaviourWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.fetchDriverBehaviorWidget(position, from, to);
                break;
            case DashboardViewModel.SMS_LOG:
                panel.addView(smsLogWidget);
                smsLogWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadSmsLogData(position, from, to);
                break;
            case DashboardViewModel.EMAIL_LOG:
                panel.addView(emailLogWidget);
                emailLogWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadEmailLog(position, from, to);
                break;
            case DashboardViewModel.VIOLATION_LOG:
                panel.addView(violationLogWidget);
                violationLogWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadViolationLogData(position, from, to);
                break;
            case DashboardViewModel.DATA_FREQUENCY:
                panel.addView(dataFrequencyWidget);
                dataFrequencyWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadDataFrequency(position, from, to);
                break;
            case DashboardViewModel.VARIABLE_EXPENSE:
                panel.addView(variableExpenseWidget);
                variableExpenseWidget.setFilterValue(widgetId, label, showDateFilter);
                // Selector 0 here, 1 for fixed expense and 2 for cost distribution, the same
                // mapping that handleDateFilterResult uses.
                dashboardViewModel.loadFilteredWidget(position, from, to, 0);
                break;
            case DashboardViewModel.FIXED_EXPENSE:
                panel.addView(fixedExpenseWidget);
                fixedExpenseWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadFilteredWidget(position, from, to, 1);
                break;
            case DashboardViewModel.COST_DISTRIBUTION:
                panel.addView(costDistributionWidget);
                costDistributionWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadFilteredWidget(position, from, to, 2);
                break;
            case DashboardViewModel.FUEL_VS_DISTANCE:
                panel.addView(fuelVsDistanceWidget);
                fuelVsDistanceWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadFuelVsDistanceWidget(position, from, to);
                break;
            case DashboardViewModel.ELOCK_VIOLATION:
                panel.addView(elockViolationWidget);
                elockViolationWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.fetchElockViolationWidget(position, from, to);
                break;
            case DashboardViewModel.FUEL_PRICE:
                panel.addView(fuelPriceWidget);
                fuelPriceWidget.setFilterValue(widgetId, label, showDateFilter);
                // Fuel price is the only widget that is also given the position itself, before its
                // data is requested.
                fuelPriceWidget.setDatePosition(position);
                dashboardViewModel.loadFuelPriceWidget(position, from, to);
                break;
            case DashboardViewModel.TOLL_TAX:
                panel.addView(tollTaxWidget);
                tollTaxWidget.setFilterValue(widgetId, label, showDateFilter);
                dashboardViewModel.loadTollTaxWidget(position, from, to);
                break;
            case DashboardViewModel.REMINDERS:
                panel.addView(reminderWidget);
                // The reminders item sends two requests, maintenance and renewal, instead of one
                // request by its own code.
                dashboardViewModel.loadWidget(DashboardViewModel.MAINTENANCE_REMINDER);
                dashboardViewModel.loadWidget(DashboardViewModel.RENEWAL_REMINDER);
                break;
            case DashboardViewModel.OBJECT_MODE:
                // Each case from here to the default has no date range and goes through
                // addUndatedWidget with its own code.
                addUndatedWidget(panel, objectModeWidget, widgetId);
                break;
            case DashboardViewModel.MODEL_WISE_DEVICE:
                addUndatedWidget(panel, modelWiseDeviceWidget, widgetId);
                break;
            case DashboardViewModel.OBJECT_TYPE:
                addUndatedWidget(panel, objectTypeWidget, widgetId);
                break;
            case DashboardViewModel.INACTIVE_DEVICE:
                addUndatedWidget(panel, inactiveDevicesWidgets, widgetId);
                break;
            case DashboardViewModel.FAULTY_DEVICE:
                addUndatedWidget(panel, faultyDeviceWidget, widgetId);
                break;
            case DashboardViewModel.SCHEDULE_REPORT_STATUS:
                addUndatedWidget(panel, scheduleReportStatusWidget, widgetId);
                break;
            case DashboardViewModel.WEB_VS_MOBILE:
                addUndatedWidget(panel, webMobileUsageWidget, widgetId);
                break;
            case DashboardViewModel.APPLICATION_USAGE:
                addUndatedWidget(panel, applicationUsageWidget, widgetId);
                break;
            case DashboardViewModel.DEVICE_VS_PROJECT:
                addUndatedWidget(panel, deviceVsProjectWidgets, widgetId);
                break;
            case DashboardViewModel.SOC:
                addUndatedWidget(panel, socWidget, widgetId);
                break;
            case DashboardViewModel.ADAS_EVENT:
                addUndatedWidget(panel, adasEventWidget, widgetId);
                break;
            case DashboardViewModel.DMS_EVENT:
                addUndatedWidget(panel, dmsEventWidget, widgetId);
                break;
            case DashboardViewModel.ACTIVE_ELOCK_STATUS:
                addUndatedWidget(panel, activeElockStatusWidget, widgetId);
                break;
            case DashboardViewModel.ELOCK_BATTERY_STATUS:
                addUndatedWidget(panel, elockBatteryStatusWidget, widgetId);
                break;
            case DashboardViewModel.WORK_EFFICIENCY:
                addUndatedWidget(panel, workEfficiencyWidget, widgetId);
                break;
            // An unknown widget id adds no view and requests nothing.
            default:
                break;
        }
    }

    /**
     * For widgets with no date range, the view is added and its data requested by widget code
     * alone; results come back through the observer for that widget's stream.
     */
    private void addUndatedWidget(LinearLayout panel, View widget, int widgetId) {
        panel.addView(widget);
        dashboardViewModel.loadWidget(widgetId);
    }
}
