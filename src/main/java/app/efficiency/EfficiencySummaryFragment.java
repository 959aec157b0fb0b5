/*
 * Shows an efficiency summary report as both a table and a card list, fed by the view model's
 * efficiency summary stream. checkAndLoad attaches the observer first, then either requests data
 * or opens the filter dialog, depending on network availability. reloadData requests the current
 * date range with the stored vehicle ids and empties both adapters. handleSummaryResult refills
 * them on a Success or shows the error on a Failure. A vehicle choice from the filter dialog
 * arrives in onSelected, which stores the ids and reloads, and tapping an item opens a detail
 * screen for the same range.
 */
package app.efficiency;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.EfficiencyAdapter;

import app.filter.BaseBindingAdapter;

import app.filter3.VehicleFilterDialog;

import app.map.NetworkUtil;

import app.map2.ViewResult;

import app.reports.BaseReportFragment;

import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.ui.base.FilterDialog;

import app.util.ErrorHandlingKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;


import table.ReportTableAdapter;

import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;


public final class EfficiencySummaryFragment extends BaseReportFragment<EfficiencySummaryItem>
        implements VehicleFilterDialog.SelectionListener {
    /**
     * Vehicle ids passed with every summary request from reloadData; empty until the filter dialog
     * reports a selection through onSelected.
     */
    private String vehicleIds = "";

    /**
     * Handles each value posted to the observed summary stream.
     */
    private void handleSummaryResult(ViewResult result) {
        // Loading is hidden before the type check, so it ends whatever kind of result arrives.
        hideLoading();
        if (result instanceof ViewResult.Success) {
            // The session's sub action is reset to empty after a successful load, as it also is
            // after an item click.
            getSessionManager().setSubAction("");
            ReportTableAdapter<EfficiencySummaryItem> tableAdapter = getTableAdapter();
            if (tableAdapter != null) {
                // Both adapters receive the same list; the raw ArrayList cast skips the generic
                // check, so the data must hold EfficiencySummaryItem elements. Each adapter is
                // skipped while it is still null.
                tableAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter<EfficiencySummaryItem, ?> cardAdapter = getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ViewResult.Failure error = (ViewResult.Failure) result;
            FragmentActivity activity = requireActivity();
            // A Failure is shown through showError2 against the host activity.
            ErrorHandlingKt.showError2(error, activity);
        }
    }

    @Override
    public String getReportKey() {
        return "Efficiency_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        EfficiencySummaryItem.Companion companion = EfficiencySummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the request goes out, then both adapters are emptied;
        // handleSummaryResult refills them when the stream delivers a result.
        super.reloadData();
        getViewModel().getEfficiencySummary(getFromDate(), getToDate(), vehicleIds);
        ReportTableAdapter<EfficiencySummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<EfficiencySummaryItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ReportTableAdapter<EfficiencySummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3339";
    }

    @Override
    public EfficiencyAdapter createTableAdapter() {
        FragmentActivity activity = requireActivity();
        return new EfficiencyAdapter(activity);
    }

    /**
     * The no-argument getEfficiencySummary returns the stream itself. Observing with the view
     * lifecycle owner stops delivery once the fragment's view is destroyed.
     */
    public void observeData() {
        getViewModel().getEfficiencySummary()
                .observe(getViewLifecycleOwner(), result -> handleSummaryResult(result));
    }

    @Override
    public void onItemClick(EfficiencySummaryItem item) {
        // getTime().getTime() turns the from and to values into millisecond longs, and the date
        // position is passed along so the detail screen can use the same range.
        startActivity(new Intent(getActivity(), ObjectEfficiencyDetailActivity.class)
                .putExtra("objectEfficiencySummaryData", item).putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getSessionManager().setSubAction("");
    }

    @Override
    public void checkAndLoad() {
        // The observer must be attached before reloadData runs, so that its result reaches
        // handleSummaryResult.
        observeData();
        // Load directly when a filter is already chosen, otherwise ask for one first
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            // With a network connection the report loads at once, using the stored vehicle ids,
            // which are empty until a filter is chosen.
            reloadData();
        } else {
            // Without a network connection nothing is requested; the filter dialog is shown
            // instead if one exists.
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        // companyIds and branchIds are ignored; only the vehicle ids are kept for later requests.
        this.vehicleIds = vehicleIds;
        // The menu is rebuilt and the status text set before the reload with the new ids; the
        // choice is then tracked as a feature event under the report key.
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public String getReportCode() {
        return "2891";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.efficiency_summary);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_object_efficiency_summary_card_shimmer_item, 4);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        // The fragment itself is passed as the selection listener, so the dialog's choice comes
        // back through onSelected.
        return new VehicleFilterDialog(activity, this);
    }

    @Override
    public String getToolbarTitle() {

        return requireActivity().getString(R.string.efficiency);
    }
}
