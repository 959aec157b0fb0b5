/*
 * Shows the current status of vehicles, filtered by a status tab and an optional vehicle id list.
 * checkAndLoad takes the tab position, menu visibility and vehicle ids from the fragment
 * arguments, turns the tab into a status string, reloads and subscribes. onFilterSelected updates
 * the same state from the filter dialog and reloads. Before each result list reaches the table and
 * card adapters, every vehicle is flagged as suspended or expired from the cached map in
 * ApplicationPrefs. A tap then shows one of four outcomes: an expiry dialog, a suspension dialog,
 * a no-data message, or SingleVehicleActivity at the vehicle's position.
 */
package welratec.trakzee.reports.objectstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.DashboardDetailAdapter;
import app.apilog.ApiLogUtility;
import app.filter.BaseBindingAdapter;
import app.util.ErrorHandlingKt;
import app.filter3.VehicleFilterDialog2;
import app.ui.base.FilterDialog;
import app.talmerio.data.TalmeRioItem;
import app.reports.BaseReportFragment;
import app.adapters.DashboardTableAdapter;
import app.map2.ViewResult;
import app.map.AppUtils;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import navigation.ReportArguments;

import table.TitleItem;
import table.ReportTableAdapter;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.main.SingleVehicleActivity;
import welratec.trakzee.models.DashboardDetailItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.LiveTrackingModel;

public final class ObjectStatus extends BaseReportFragment<DashboardDetailItem> implements VehicleFilterDialog2.OnFilterSelectedListener {
    /**
     * Set from the fragment arguments; when true, checkAndLoad hides the filter menu item.
     */
    private boolean hideMenuItem;
    /**
     * Index into both statusTabs and the R.array.object_status labels, so it must lie in 0..5 and
     * both arrays must keep the same order.
     */
    private int selectedTabPosition;
    /**
     * Holds the filter dialog built in createFilterDialog; it is null until that method runs, and
     * checkAndLoad skips syncing its selection in that case.
     */
    private VehicleFilterDialog2 statusTabAdapter;
    /**
     * Empty means no vehicle restriction; checkAndLoad keeps this default when the arguments carry
     * "0".
     */
    private String vehicleIds = "";
    private String selectedStatus = "TOTAL";
    /**
     * Position order matters: for example, tab position 2 sends "IDLE" as the selected status.
     */
    private final String[] statusTabs = {"TOTAL", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA"};

    @Override
    public String getReportKey() {
        return "status_dashboard";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        DashboardDetailItem.Companion companion = DashboardDetailItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void reloadData() {
        // The base reload runs first; the status, vehicle ids and status filter ("Filter" once a
        // dialog choice was made) then go to the summary request.
        super.reloadData();
        ApiLogUtility.Companion.addLogData("mobileservice?method=getDashboardData");
        getViewModel().getObjectStatusSummaryData(this.selectedStatus, this.vehicleIds, getStatusFilter());
        ReportTableAdapter<DashboardDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<DashboardDetailItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.object_name);
    }

    @Override
    public String getReportId() {
        // This report has no id, unlike the detail report.
        return "";
    }

    @Override
    public DashboardDetailAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        return new DashboardDetailAdapter(requireActivity);
    }

    @Override
    public DashboardTableAdapter createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new DashboardTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void observeStatusData() {
        // Uses the view lifecycle owner, so this must run after the fragment's view exists;
        // checkAndLoad calls it after reloadData.
        getViewModel().getDashboardDetails().observe(getViewLifecycleOwner(), viewResult -> onStatusDataResult(this, viewResult));
    }

    /**
     * A null result only hides loading; any non-null result first clears the table adapter before
     * it is refilled or an error is shown.
     */
    private static final void onStatusDataResult(ObjectStatus objectStatus, ViewResult viewResult) {
        objectStatus.hideLoading();
        if (viewResult != null) {
            ReportTableAdapter<DashboardDetailItem> tableAdapter = objectStatus.getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.clearItems();
            }
            if (viewResult instanceof ViewResult.Success) {
                Iterable<DashboardDetailItem> iterable = (Iterable) ((ViewResult.Success) viewResult).getData();
                // Mark each vehicle as suspended or expired from the cached expiry map
                for (DashboardDetailItem dashboardDetailItem : iterable) {
                    ApplicationPrefs.Companion prefs = ApplicationPrefs.Companion;
                    // The flag is reused for the expiry check, but that check only runs when the
                    // flag is still false. For example, a vehicle in the map that is not suspended
                    // and has expiryStatus 0 gets isExpire true and its expiry date. A vehicle
                    // missing from the map ends with both flags false.
                    boolean matches = false;
                    // Map values are cast to TalmeRioItem, so the expiry map must hold only
                    // that type.
                    if (prefs.getTalmeRioMap().containsKey(dashboardDetailItem.getVehicleId())) {
                        Object expiry = prefs.getTalmeRioMap().get(dashboardDetailItem.getVehicleId());
                        if (((TalmeRioItem) expiry).isVehicleSuspended()) {
                            matches = true;
                        }
                    }
                    dashboardDetailItem.setVehicleSuspend(matches);
                    if (!dashboardDetailItem.isVehicleSuspend()) {
                        if (prefs.getTalmeRioMap().containsKey(dashboardDetailItem.getVehicleId())) {
                            Object expiry = prefs.getTalmeRioMap().get(dashboardDetailItem.getVehicleId());
                            if (((TalmeRioItem) expiry).getExpiryStatus() == 0) {
                                matches = true;
                            }
                        }
                        dashboardDetailItem.setExpire(matches);
                        if (dashboardDetailItem.isExpire()) {
                            // Reached only when the vehicle was flagged expired, which requires
                            // its key in the map, so the lookup finds an entry.
                            Object expiry = prefs.getTalmeRioMap().get(dashboardDetailItem.getVehicleId());
                            dashboardDetailItem.setExpireDate(((TalmeRioItem) expiry).getExpiryDate());
                        }
                    }
                }
                // The stored search query is reset to empty each time a successful list arrives.
                objectStatus.getSessionManager().setSearchQuery("");
                ReportTableAdapter<DashboardDetailItem> tableAdapter2 = objectStatus.getTableAdapter();
                if (tableAdapter2 != null) {
                    // The loop changed the items in place, so both adapters receive the flagged
                    // list; the data must be an ArrayList for this cast.
                    tableAdapter2.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
                }
                BaseBindingAdapter cardAdapter = objectStatus.getCardAdapter();
                if (cardAdapter != null) {
                    cardAdapter.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
                }
            } else if (viewResult instanceof ViewResult.Failure) {
                ViewResult.Failure failure = (ViewResult.Failure) viewResult;
                FragmentActivity requireActivity = objectStatus.requireActivity();
                ErrorHandlingKt.showError2(failure, requireActivity);
            }
        }
    }

    @Override
    public void onFilterSelected(String companyIds, String branchIds, String vehicleIds, int position) {
        this.selectedTabPosition = position;
        this.vehicleIds = vehicleIds;
        // The dialog position picks the status string from statusTabs and must be in range. The
        // status filter is switched to "Filter" before the reload uses it.
        this.selectedStatus = this.statusTabs[position];
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(DashboardDetailItem dashboardDetailItem) {
        // A null item is ignored. Expiry takes priority over suspension, although the loop never
        // sets both flags at once.
        if (dashboardDetailItem != null) {
            if (dashboardDetailItem.isExpire()) {
                AppUtils.Companion companion = AppUtils.Companion;
                FragmentActivity requireActivity = requireActivity();
                String string = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY);
                companion.showExpiredDialog(requireActivity, string, dashboardDetailItem.getVehicleNumber(), dashboardDetailItem.getExpireDate());
            } else if (dashboardDetailItem.isVehicleSuspend()) {
                AppUtils.Companion companion2 = AppUtils.Companion;
                FragmentActivity requireActivity2 = requireActivity();
                String string2 = getString(R.string.object_suspend);
                companion2.showSuspendedDialog(requireActivity2, string2, dashboardDetailItem.getVehicleNumber());
            } else if (!StringsKt.contains(dashboardDetailItem.getVehiclestatus(), "NODATA", false)) {
                LiveTrackingModel liveTrackingModel = new LiveTrackingModel();
                liveTrackingModel.setVehicleNumber(dashboardDetailItem.getVehicleNumber());
                liveTrackingModel.setVehicleId(dashboardDetailItem.getVehicleId());
                // Latitude and longitude are kept as strings and must parse as numbers; otherwise
                // parseDouble throws and no screen is opened.
                liveTrackingModel.setLat(Double.parseDouble(dashboardDetailItem.getLat()));
                liveTrackingModel.setLon(Double.parseDouble(dashboardDetailItem.getLon()));
                liveTrackingModel.setInsertedTime(dashboardDetailItem.getDataReceivedTime());
                liveTrackingModel.setVehicletype(dashboardDetailItem.getVehicletype());
                liveTrackingModel.setVehiclestatus(dashboardDetailItem.getVehiclestatus());
                startActivity(new Intent(requireActivity(), SingleVehicleActivity.class).putExtra("openTooltipModel", liveTrackingModel));
            } else {
                showMessage(getString(R.string.no_data));
            }
        }
    }

    @Override
    public void checkAndLoad() {
        setRefreshEnabled(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ReportArguments reportArguments = ReportArguments.Companion.parse(arguments);
            this.selectedTabPosition = reportArguments.getTabPosition();
            this.hideMenuItem = reportArguments.isHideMenu();
            // The value "0" keeps the current vehicleIds, which is empty by default, meaning no
            // restriction.
            if (!"0".equals(reportArguments.getVehicleIds())) {
                this.vehicleIds = reportArguments.getVehicleIds();
            }
        }
        VehicleFilterDialog2 vehicleFilterDialog2 = this.statusTabAdapter;
        if (vehicleFilterDialog2 != null) {
            // If the dialog already exists, it is pointed at the localized label with the same
            // index as the chosen tab.
            String str = requireContext().getResources().getStringArray(R.array.object_status)[this.selectedTabPosition];
            vehicleFilterDialog2.setSelectedItem(str);
        }
        // Kept in step with selectedTabPosition so the first reload sends the status tab given in
        // the arguments.
        this.selectedStatus = this.statusTabs[this.selectedTabPosition];
        MenuItem filterMenuItem = getFilterMenuItem();
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(!this.hideMenuItem);
        }
        // This report has no date range, so the date filter is hidden before the panel is
        // refreshed.
        setDateFilterVisible(false);
        updateDateFilterPanel();
        // The data request is sent first, and the observer is attached right after it.
        reloadData();
        observeStatusData();
    }

    @Override
    public String getReportCode() {
        return "2347";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.OBJECT_STATUS);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_object_status_card_shimmer_item), 5);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        VehicleFilterDialog2 vehicleFilterDialog2 = new VehicleFilterDialog2(requireActivity, this);
        // The reference lets checkAndLoad set the dialog's selected item later.
        this.statusTabAdapter = vehicleFilterDialog2;
        return vehicleFilterDialog2;
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.OBJECT_STATUS);
    }
}
