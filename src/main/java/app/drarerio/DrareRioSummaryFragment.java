/*
 * Runs a fuel trip cost summary report on a shared report base fragment, supplying the titles,
 * adapters, filter dialog, shimmer layout and identifiers the base asks for. checkAndLoad reloads
 * when the network is up and otherwise opens the filter dialog, then subscribes to the view
 * model's summary result. Each reload clears the table and card adapters first, and handleResult
 * fills both on success or shows the error on failure. Applying a filter stores the vehicle ids
 * and filter type that later reloads send, and row taps open either trip detail or playback.
 */
package app.drarerio;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.FuelTripSummaryAdapter;
import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog5;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;
import kotlin.Pair;
import table.TitleItem;
import table.ReportTableAdapter;
import ui.report.table.FuelTripSummaryTable;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailActivity;

public final class DrareRioSummaryFragment extends BaseReportFragment<FuelTripSummaryItem> implements VehicleFilterDialog5.FilterResultListener, FuelTripSummaryTable.Callback {
    /**
     * Stays null until onFilterApplied sets it, so a reload before any filter passes null vehicle
     * ids to the view model.
     */
    private String vehicleIds;
    /**
     * Filter type as text, empty until a filter is applied; for example, type 2 is stored as "2".
     */
    private String filterValue = "";

    @Override
    public String getReportKey() {
        return "fuel_trip_cost_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> listHeader) {
        var companion = FuelTripSummaryItem.Companion;
        FragmentActivity fragmentActivity = requireActivity();
        return companion.getTitleItems(fragmentActivity, listHeader);
    }

    @Override
    public void reloadData() {
        // The base reload runs first. Then the summary is requested for the current dates,
        // vehicles, status label and filter type, and both adapters are emptied so old rows are
        // not shown while the new result is pending.
        super.reloadData();
        getViewModel().getFuelTripSummary(getFromDate(), getToDate(), vehicleIds, getStatusFilter(), filterValue);

        ReportTableAdapter reportTableAdapter = getTableAdapter();
        if (reportTableAdapter != null) {
            reportTableAdapter.clearItems();
        }
        BaseBindingAdapter baseBindingAdapter = getCardAdapter();
        if (baseBindingAdapter != null) {
            baseBindingAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public String getReportId() {
        return "3288";
    }

    @Override
    public FuelTripSummaryAdapter createTableAdapter() {
        FragmentActivity fragmentActivity = requireActivity();
        return new FuelTripSummaryAdapter(fragmentActivity, this);
    }

    @Override
    public VehicleFilterDialog5 createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();
        return new VehicleFilterDialog5(fragmentActivity, this);
    }

    @Override
    public FuelTripSummaryTable createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new FuelTripSummaryTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    public void observeData() {
        // Each emitted result goes to handleResult only while the view lifecycle is active.
        getViewModel().getFuelTripSummary().observe(getViewLifecycleOwner(), result -> handleResult(this, result));

    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, int filterType) {
        this.vehicleIds = vehicleIds;
        filterValue = String.valueOf(filterType);
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(FuelTripSummaryItem data) {
        // The detail screen gets the tapped row, the report's own date range in millis and its
        // date position; the subtitle is cleared only when the host is a BaseActivity.
        startActivity(new Intent(getActivity(), FuelTripDetailActivity.class)
                .putExtra("fuelTripSummaryData", data)
                .putExtra("from", getFromDate().getTimeInMillis())
                .putExtra("to", getToDate().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public void checkAndLoad() {
        // When offline, no request is made and the filter dialog is shown if one exists;
        // observation starts in both branches.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeData();
    }

    @Override
    public void onPreviewClick(FuelTripSummaryItem fuelTripSummaryItem) {
        // Playback gets the trip's bounds; the report keeps its own from/to dates.
        startActivity(new Intent(getActivity(), PlaybackActivity.class)
                .putExtra("vehicleId", fuelTripSummaryItem.getVehicleId())
                .putExtra("speedUnit", fuelTripSummaryItem.getSpedUnit())
                .putExtra("vehicleType", fuelTripSummaryItem.getVehicleType())
                .putExtra("fromTripDetail", true)
                .putExtra("from", fuelTripSummaryItem.getFromMillis())
                .putExtra("to", fuelTripSummaryItem.getToMillis()));
    }

    @Override
    public String getReportCode() {
        return "3287";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }


    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.fuel_trip_cost_summary);
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_fuel_trip_summary_card_shimmer_item), 4);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.TRIP_FUEL_COST);
        return string;
    }

    private static final void handleResult(DrareRioSummaryFragment drareRioSummaryFragment, ViewResult result) {
        // Loading is hidden for every result kind, including ones that are neither success nor
        // failure.
        drareRioSummaryFragment.hideLoading();
        // On success the same payload goes to whichever of the table and card adapters exist. The
        // raw ArrayList cast is unchecked and throws if the data is another type.
        if (result instanceof ViewResult.Success) {
            if (drareRioSummaryFragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) drareRioSummaryFragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter reportTableAdapter = drareRioSummaryFragment.getTableAdapter();
            if (reportTableAdapter != null) {
                reportTableAdapter.setItems((ArrayList) ((ViewResult.Success<?>) result).getData());
            }
            BaseBindingAdapter baseBindingAdapter = drareRioSummaryFragment.getCardAdapter();
            if (baseBindingAdapter != null) {
                baseBindingAdapter.setItems((ArrayList) ((ViewResult.Success<?>) result).getData());
                return;
            }
            return;
        }


        // Failures are reported through the shared error helper, using the host activity.
        if (result instanceof ViewResult.Failure) {
            FragmentActivity requireActivity = drareRioSummaryFragment.requireActivity();
            ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity);
        }
    }

}
