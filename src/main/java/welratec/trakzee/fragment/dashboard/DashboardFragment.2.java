package welratec.trakzee.fragment.dashboard;

import app.filter.BaseBindingFragment;

import callback.FilterSelectionCallback;

import app.dashboard.widget.ChartWidgetView;
import app.dashboard.widget.FleetStatusWidget;
import app.dashboard.widget.DistanceWidget;
import app.dashboard.widget.DashboardBarChartWidget;
import app.dashboard.widget.FleetUsageWidget;
import app.dashboard.widget.IdleWidgetView;
import app.dashboard.widget.MultiWidgetView;
import app.dashboard.widget.ProgressWidgetView;
import app.dashboard.widget.SummaryWidgetView;
import app.dashboard.widget.TableWidget;
import app.dashboard.widget.ReminderWidget;
import app.dashboard.widget.FilterWidgetView;

import app.filter3.VehicleFilterDialog;

import app.map2.ViewResult;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.DistanceClassificationBean;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.WidgetBean;

import app.apilog.TimerViewModel;
import app.dashboard2.DashboardViewModel;

import app.ui.binding.DashboardCustomizeBinding;

/**
 * Dashboard screen that feeds each widget from its own result handler. The fleet status is
 * reloaded on a timer, and every Failure result shows a server error. It also acts as the listener
 * for vehicle filter selection.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardCustomizeBinding> implements VehicleFilterDialog.SelectionListener, FilterSelectionCallback {
    private DashboardViewModel dashboardViewModel;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * One field per widget. Most are fed by one handler, but alertDashboardWidget and
     * branchSelector each take results from several handlers.
     */
    private FleetStatusWidget rightsFilterAdapter;
    private FleetUsageWidget fleetUsageWidget;
    private IdleWidgetView fleetIdleWidget;
    private ProgressWidgetView jobInformationWidget;
    private MultiWidgetView alertDashboardWidget;
    private ReminderWidget branchSelector;
    private FilterWidgetView fleetFuelWidget;
    private DistanceWidget distanceClassificationWidget;
    private TableWidget objectModeWidget;
    private TableWidget moreVehicleAlertWidget, moreDormeRaWidget;
    private SummaryWidgetView averageDriveTimeWidget;
    private ChartWidgetView driverBehaviourWidget;
    private DashboardBarChartWidget smsLogWidget;
    private TimerViewModel timerViewModel;
    /**
     * Starts true so the first usable tick requests the fleet status. onTimerTick clears it when a
     * request is sent and onFleetStatusLoaded sets it again, so at most one fleet status request
     * is pending at a time.
     */
    private boolean isReloadNeeded = true;

    /**
     * Observation is tied to the view lifecycle. getViewLifecycleOwner throws when the fragment
     * has no view, so call this only while the view exists. Each extra call adds another observer,
     * and every tick is then handled once per observer.
     */
    private void startTimer() {
        // The handler is static and gets the fragment passed in, so all state it touches goes
        // through that reference.
        timerViewModel.getTimerTick().observe(getViewLifecycleOwner(), tick -> onTimerTick(this, tick));
        timerViewModel.start(0L, 30000L);
    }

    // Reloads the fleet status once per tick while the previous result has arrived
    private static final void onTimerTick(DashboardFragment fragment, Long tick) {
        // A null tick does nothing. A tick while offline also leaves the flag and the tick value
        // untouched, so the pending reload runs on the first tick after the connection returns.
        if (tick != null && fragment.isInternetAvailable()) {
            if (fragment.isReloadNeeded) {
                fragment.dashboardViewModel.loadFleetStatus();
                // The widget's content is shown as soon as the request is sent, without waiting
                // for the result.
                fragment.rightsFilterAdapter.showContent();

                fragment.isReloadNeeded = false;
            }

            // This runs on every online tick, whether or not a reload started. The null written
            // here is skipped by the check above when it comes back around.
            fragment.timerViewModel.getTimerTick().m(null);
        }
    }

    /**
     * All handlers below share one pattern. Success hands its data to one widget and Failure shows
     * a server error. Any other ViewResult state is ignored and leaves the widget as it was.
     */
    private static final void onFleetUsageLoaded(DashboardFragment fragment, ViewResult<DashboardFleetUsageBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.fleetUsageWidget.setData(((ViewResult.Success<DashboardFleetUsageBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onFleetStatusLoaded(DashboardFragment fragment, ViewResult<DashboardStatusBean> result) {
        // The gate reopens before the type check, so success, failure or any other result allows
        // the next timed reload. If no result ever arrives, ticks continue but no further fleet
        // status request is made.
        fragment.isReloadNeeded = true;
        if (result instanceof ViewResult.Success) {
            fragment.rightsFilterAdapter.setData(((ViewResult.Success<DashboardStatusBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onFleetIdleLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.fleetIdleWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onJobInformationLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.jobInformationWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * This handler and the other onAlert handlers all call setData on the same widget in the order
     * their results arrive. Nothing here keeps their data apart.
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
     * onReminderUpdated feeds the same widget, so its results land in the same place as these.
     */
    private static final void onReminderLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.branchSelector.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onReminderUpdated(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.branchSelector.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onFleetFuelLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.fleetFuelWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onDistanceClassificationLoaded(DashboardFragment fragment, ViewResult<DistanceClassificationBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.distanceClassificationWidget.setData(((ViewResult.Success<DistanceClassificationBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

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

    private static final void onMoreVehicleAlertLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.moreVehicleAlertWidget.bindWidget(((ViewResult.Success<WidgetBean>) result).getData(), 18);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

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

    private static final void onAverageDriveTimeLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            fragment.averageDriveTimeWidget.setData(((ViewResult.Success<WidgetBean>) result).getData());
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    private static final void onDriverBehaviourLoaded(DashboardFragment fragment, ViewResult<WidgetBean> result) {
        if (result instanceof ViewResult.Success) {
            // Second argument left to its default value
            ChartWidgetView.bindWidget(fragment.driverBehaviourWidget, ((ViewResult.Success<WidgetBean>) result).getData(), 0, 2, null);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

    /**
     * Unlike its neighbours, this result carries an ObjectModeBean rather than a WidgetBean.
     */
    private static final void onSmsLogLoaded(DashboardFragment fragment, ViewResult<ObjectModeBean> result) {
        if (result instanceof ViewResult.Success) {
            // Flag argument left to its default value
            DashboardBarChartWidget.bindChartData(fragment.smsLogWidget, ((ViewResult.Success<ObjectModeBean>) result).getData(), false, 32, 2, null);
        } else if (result instanceof ViewResult.Failure) {
            fragment.showServerError();
        }
    }

}
