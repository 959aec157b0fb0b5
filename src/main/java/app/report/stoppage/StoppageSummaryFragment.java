/*
 * Runs the stoppage summary report on top of the shared report fragment, supplying its keys,
 * titles, adapters and vehicle filter dialog to the base class. onSelected stores the chosen
 * vehicles and triggers reloadData. That asks the view model for stop summaries and clears both
 * adapters. observeReport receives the LiveData result, clears the session sub-action on success
 * and fills the adapters, or shows the failure. Tapping a row opens the stoppage detail screen
 * with the item and the current date range.
 */
package app.report.stoppage;

import android.content.Intent;

import app.map.NetworkUtil;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.filter3.VehicleFilterDialog;

import kotlin.Pair;

import adapters.summary.StopSummaryAdapter;

import app.map2.ViewResult;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.reports.stoppage.StoppageDetailActivity;

import app.ui.base.FilterDialog;

import app.reports.BaseReportFragment;

import table.ReportTableAdapter;

import app.util.ErrorHandlingKt;

import table.TitleItem;

public final class StoppageSummaryFragment extends BaseReportFragment<StopSummaryItem> implements VehicleFilterDialog.SelectionListener {

    /**
     * Has no initial value, so it is null until onSelected runs; a load started before any filter
     * choice passes null to the view model.
     */
    private String vehicleIds;

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getReportKey() {
        return "stoppage_summary";
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new VehicleFilterDialog(requireActivity(), this);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.STOPPAGE_SUMMARY);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.stoppage_summary);
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // The menu is refreshed, the status filter is set to "Filter", and the report reloads
        // before logging. reloadData reads vehicleIds, so it must be assigned first.
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(StopSummaryItem data) {
        // The detail screen gets the tapped item, the from and to dates as long values, and the
        // date position, so it receives the same range.
        startActivity(new Intent(getActivity(), StoppageDetailActivity.class)
                .putExtra("stoppageSummaryData", data)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );
        // Here the session's sub-action is cleared after leaving for the detail screen, whatever
        // the host activity is.
        getSessionManager().setSubAction("");
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the stoppage shimmer card layout with the count 5.
        return new Pair<>(R.layout.lay_stoppage_summary_card_shimmer_item, 5);
    }

    @Override
    public StopSummaryAdapter createTableAdapter() {
        return new StopSummaryAdapter(requireActivity());
    }

    @Override
    public String getReportId() {
        return "1218";
    }

    @Override
    public ReportTableAdapter<StopSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout,
                                                                    ArrayList<TitleItem> titleItems,
                                                                    ArrayList<TitleItem> bottomTextItems,
                                                                    String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void checkAndLoad() {
        // With no network, the filter dialog is shown instead of loading; the observer is attached
        // either way.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            if (getFilterDialog() != null) {
                ((FilterDialog) getFilterDialog()).show();
            }
        }
        observeReport();
    }

    public void observeReport() {
        getViewModel().getStopSummaryList().observe(getViewLifecycleOwner(), it -> {
            // Loading is hidden for every result. Success clears the sub-action and fills both
            // adapters, Failure goes to showError2, and any other result does nothing more.
            hideLoading();
            if (it instanceof ViewResult.Success) {
                getSessionManager().setSubAction("");
                if (getTableAdapter() != null) {
                    // requireNonNull throws if the getter returns null on this second call.
                    Objects.requireNonNull(getTableAdapter()).setData(((ViewResult.Success<? extends ArrayList<StopSummaryItem>>) it).getData());
                }
                if (getCardAdapter() != null) {
                    Objects.requireNonNull(getCardAdapter()).setData(((ViewResult.Success<? extends ArrayList<StopSummaryItem>>) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, requireActivity());
            }
        });
    }

    @Override
    public String getReportCode() {
        return "1217";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles are built from the headers list through StopSummaryItem's companion, with
        // the activity used for strings.
        return StopSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the stop summary request goes out with the current
        // dates, vehicleIds and status filter. Both adapters are then emptied through their own
        // clear methods, so old rows disappear until new data arrives.
        super.reloadData();
        getViewModel().getStoppageSummary(getFromDate(), getToDate(), vehicleIds, getStatusFilter());
        if (getTableAdapter() != null) {
            Objects.requireNonNull(getTableAdapter()).clearData();
        }
        if (getCardAdapter() != null) {
            Objects.requireNonNull(getCardAdapter()).clearItems();
        }
    }
}
