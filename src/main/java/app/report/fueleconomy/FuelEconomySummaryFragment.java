/*
 * Runs the fuel economy summary report on top of the shared report fragment, supplying its keys,
 * titles, adapters and filter dialog to the base class. A vehicle choice arrives through
 * onSelected into vehicleIds. reloadData then asks the view model to load and empties both
 * adapters. Results come back through the LiveData watched in observeReport, which fills whichever
 * adapters exist or shows an error. Tapping a row opens the detail screen with that item and the
 * current date range.
 */
package app.report.fueleconomy;

import android.content.Intent;

import app.map.NetworkUtil;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.filter3.VehicleFilterDialog;

import kotlin.Pair;

import adapters.summary.FuelEconomySummaryAdapter;

import app.map2.ViewResult;

import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity;

import app.reports.BaseReportFragment;

import table.ReportTableAdapter;

import app.util.ErrorHandlingKt;

import table.TitleItem;

public final class FuelEconomySummaryFragment extends BaseReportFragment<FuelEconomySummaryItem>
        implements VehicleFilterDialog.SelectionListener {

    /**
     * Vehicle selection sent with every load; it starts as "0" and is replaced each time the
     * filter dialog reports a choice.
     */
    private String vehicleIds = "0";

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getReportKey() {
        return "fuel_economy_summary";
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        return new VehicleFilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.FUEL_ECONOMY_SUMMARY);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.fuel_economy_summary);
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // The menu is refreshed, the status filter is set to "Filter", and the report reloads
        // before the filter use is logged. reloadData reads vehicleIds, so the assignment above
        // must come first.
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(FuelEconomySummaryItem data) {
        // The detail screen gets the tapped item, the from and to dates as long values, and the
        // chosen date position, so it receives the same range this list used.
        startActivity(new Intent(getActivity(), FuelEconomyDetailActivity.class)
                .putExtra("fuelTripSummaryData", data)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // The subtitle is cleared only when the host activity is an app.filter.BaseActivity; other
        // hosts are left alone.
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_fuel_economy_summary_card_shimmer_item, 3);
    }

    @Override
    public FuelEconomySummaryAdapter createTableAdapter() {
        return new FuelEconomySummaryAdapter(requireActivity());
    }

    @Override
    public String getReportId() {
        return "3037";
    }

    @Override
    public ReportTableAdapter<FuelEconomySummaryItem> createSummaryAdapter(
            FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void checkAndLoad() {
        // With no network, the filter dialog is shown instead of loading. The observer is attached
        // in both cases, so a later reload still delivers its results.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            if (getFilterDialog() != null) {
                Objects.requireNonNull(getFilterDialog()).show();
            }
        }
        observeReport();
    }

    public void observeReport() {
        getViewModel().getFuelEconomySummary().observe(getViewLifecycleOwner(), it -> {
            // Loading is hidden for every result; a result that is neither Success nor Failure
            // does nothing more.
            hideLoading();
            if (it instanceof ViewResult.Success) {
                if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
                if (getTableAdapter() != null) {
                    // Both adapters get the same list when present; requireNonNull throws if the
                    // getter returns null on its second call.
                    Objects.requireNonNull(getTableAdapter()).setData(((ViewResult.Success<? extends ArrayList<FuelEconomySummaryItem>>) it).getData());
                }
                if (getCardAdapter() != null) {
                    Objects.requireNonNull(getCardAdapter()).setData(((ViewResult.Success<? extends ArrayList<FuelEconomySummaryItem>>) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, requireActivity());
            }
        });
    }

    @Override
    public String getReportCode() {
        return "3036";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles are built from the headers list through FuelEconomySummaryItem's
        // companion, with the activity used for strings.
        return FuelEconomySummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the request goes out with the current dates, vehicleIds
        // and status filter. The adapters are emptied right after, so old rows disappear until the
        // observer delivers new data.
        super.reloadData();
        getViewModel().loadFuelEconomySummary(getFromDate(), getToDate(), vehicleIds, getStatusFilter());
        if (getTableAdapter() != null) {
            Objects.requireNonNull(getTableAdapter()).clear();
        }
        if (getCardAdapter() != null) {
            Objects.requireNonNull(getCardAdapter()).clear();
        }
    }
}
