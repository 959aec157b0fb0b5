package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.map.DateFormatter;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingFragment;

import gg.FilterSelectionCallback;

import app.dashboard.widget.AdasDmsEventWidget;
import app.dashboard.widget.ChartWidgetView2;
import app.dashboard.widget.DashboardBarChartWidget;
import app.dashboard.widget.SocChartWidgetView;
import app.dashboard.widget.SplitBarWidgetView;
import app.dashboard.widget.TableWidget;

import java.util.ArrayList;
import java.util.Calendar;

import app.filter3.VehicleFilterDialog;

import app.map2.ViewResult;

import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.WidgetBean;

import app.dashboard2.DashboardController;

import app.ui.binding.DashboardCustomizeBinding;

/**
 * Dashboard screen that holds one view per widget type and receives selections from both the
 * vehicle filter dialog and the generic filter callback. Each widget field is dereferenced without
 * a check by its observer, so it must be assigned before any result for that widget is delivered.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding> implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    private ChartWidgetView2 inactiveDevicesWidgets;
    private ChartWidgetView2 deviceVsProjectWidgets;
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
    private AdasDmsEventWidget adasEventWidget;
    private AdasDmsEventWidget dmsEventWidget;
    private DashboardController dashboardController;

    /**
     * Has no members, and the private constructor keeps it from being instantiated.
     */
    public static final class Companion {
        private Companion() {}
    }

    /**
     * Each observer follows the same rule. Success binds the payload to one widget, Failure shows
     * a server error, and any other ViewResult state is ignored, so the widget keeps what it last
     * showed.
     */
    private static final void observeEmailLog(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            // The mask 2 marks the second parameter as defaulted, so the false passed here is
            // ignored and the widget's declared default applies. The same holds for every other
            // bindChartData$default call in this class.
            DashboardBarChartWidget.bindChartData$default(this$0.emailLogWidget, (ObjectModeBean) ((ViewResult.Success) it).getData(), false, 33, 2, (Object) null);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeViolationLog(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            DashboardBarChartWidget.bindChartData$default(this$0.violationLogWidget, (ObjectModeBean) ((ViewResult.Success) it).getData(), false, 34, 2, (Object) null);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeSoc(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            // The payload is cast to the type each widget expects, so a success carrying another
            // type fails with a ClassCastException.
            this$0.socWidget.bindWidget((DashboardSOCBean) ((ViewResult.Success) it).getData(), 87);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeDataFrequency(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            DashboardBarChartWidget.bindChartData$default(this$0.dataFrequencyWidget, (ObjectModeBean) ((ViewResult.Success) it).getData(), false, 36, 2, (Object) null);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeWebMobileUsage(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            // Reading resources requires the fragment to be attached. Each split-bar widget takes
            // its colours from its own integer array, so a chart whose array has fewer entries
            // than it has segments depends on how the widget handles the shortfall.
            this$0.webMobileUsageWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), this$0.getResources().getIntArray(R.array.WebVsMobile), 37);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeInactiveDevices(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.inactiveDevicesWidgets.bindWidget((ObjectModeBean) ((ViewResult.Success) it).getData(), 30);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeDeviceVsProject(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.deviceVsProjectWidgets.bindWidget((ObjectModeBean) ((ViewResult.Success) it).getData(), 39);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeObjectType(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.objectTypeWidget.bindWidget((WidgetBean) ((ViewResult.Success) it).getData(), 29);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeFaultyDevice(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            DashboardBarChartWidget.bindChartData$default(this$0.faultyDeviceWidget, (ObjectModeBean) ((ViewResult.Success) it).getData(), false, 31, 2, (Object) null);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeModelWiseDevice(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.modelWiseDeviceWidget.bindWidget((WidgetBean) ((ViewResult.Success) it).getData(), 27);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeAdasEvent(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.adasEventWidget.bindWidget((AdasDmsEventItem) ((ViewResult.Success) it).getData(), 121);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeDmsEvent(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.dmsEventWidget.bindWidget((AdasDmsEventItem) ((ViewResult.Success) it).getData(), 122);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeScheduleReportStatus(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.scheduleReportStatusWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), this$0.getResources().getIntArray(R.array.ScheduleReportStatus), 35);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeApplicationUsage(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.applicationUsageWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), this$0.getResources().getIntArray(R.array.ApplicationUsage), 38);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeVariableExpense(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.variableExpenseWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), this$0.getResources().getIntArray(R.array.VariableExpense), 40);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeFixedExpense(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            this$0.fixedExpenseWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), this$0.getResources().getIntArray(R.array.FixedExpense), 41);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    private static final void observeFleetWorkLoad(DashboardFragment this$0, ViewResult it) {
        if (it instanceof ViewResult.Success) {
            // This is the only bar-chart binding that calls bindChartData directly, so its true is
            // actually used rather than replaced by the default.
            this$0.fleetWorkLoadWidget.bindChartData((ObjectModeBean) ((ViewResult.Success) it).getData(), true, 15);
        } else if (!(it instanceof ViewResult.Failure)) {
        } else {
            this$0.showServerError();
        }
    }

    // Maps a date range option to the key used to compute its calendar bounds; unknown options fall back to last month.
    private final ArrayList<Calendar> getDateRange(int rangeType) {
        String rangeKey;
        // Option 0 has a label in getDateRangeLabel but no key here, so its bounds are last
        // month's. Option 6 has no case in either method, so it gets last month for both label and
        // bounds.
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
        switch (rangeType) {
            case 0:
                // Custom is the only option with a label but no matching case in getDateRange.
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

    private static final void onWidgetSettingsResult(DashboardFragment this$0, ActivityResult result) {
        // Cancelled or other result codes change nothing on the dashboard.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // A missing extra counts as false, so that flag is passed to refreshDashboard.
            this$0.refreshDashboard(intent.getBooleanExtra("isReloadWidget", false));
        }
    }
}
