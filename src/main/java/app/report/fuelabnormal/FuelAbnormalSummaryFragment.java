/*
 * Shows the fuel abnormal summary report as both a table and a card list, supplying this report's
 * strings, adapters and vehicle filter to BaseReportFragment. checkAndLoad requests data when the
 * network is available, or shows the filter dialog when offline, and then subscribes to the view
 * model's summary results. reloadData asks the view model for the current date range, selected
 * vehicles and status filter, then empties both adapters. The observer refills them from a success
 * result or shows the error. Choosing vehicles in the filter dialog stores their ids, sets the
 * "Filter" status and reloads.
 */
package app.report.fuelabnormal;

import android.content.Intent;

import table.ReportTableAdapter;

import adapters.summary.FuelAbnormalSummaryAdapter;

import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.TitleItem;

import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fuelabnormal.FuelAbnormalDetailActivity;

public final class FuelAbnormalSummaryFragment extends BaseReportFragment<FuelAbnormalSummaryItem> implements VehicleFilterDialog.SelectionListener {

    /**
     * Vehicle ids sent with every reload; starts as "0" and is replaced only in onSelected by
     * whatever string the filter dialog supplies.
     */
    private String selectedVehicleIds = "0";

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.FUEL_ABNORMAL_SUMMARY);
    }

    @Override
    public String getReportKey() {
        return "fuel_abnormal_summary";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.fuel_abnormal_summary);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs this report's shimmer card layout with 3, in place of the interface default of the
        // generic layout with 4.
        return new Pair<>(R.layout.lay_fuel_abnormal_summary_card_shimmer_item, 3);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelAbnormalSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The request reads the status filter at this moment, so a caller that changes it, such as
        // onSelected, must set it before calling here.
        getViewModel().getFuelAbnormalSummary(getFromDate(), getToDate(),selectedVehicleIds, getStatusFilter());
        // Both adapters are emptied after the request so rows from the previous range or filter do
        // not stay visible while the new result is pending; each getter is null-checked.
        if (getTableAdapter() != null) getTableAdapter().clear();
        if (getCardAdapter() != null) getCardAdapter().setItems(new ArrayList<>());
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ReportTableAdapter<FuelAbnormalSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );

    }

    @Override
    public String getReportId() {
        return "3462";
    }

    @Override
    public FuelAbnormalSummaryAdapter createTableAdapter() {
        return new FuelAbnormalSummaryAdapter(requireActivity());
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        // The fragment passes itself as the selection listener, so choices made in the dialog
        // arrive in onSelected.
        return (VehicleFilterDialog) new VehicleFilterDialog(requireActivity(), this);
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        // Only the vehicle ids are kept; company and branch ids are ignored by this report.
        selectedVehicleIds = vehicleIds;
        // Rebuild the options menu
        requireActivity().invalidateOptionsMenu();

        // Reload data with new filter
        setStatusFilter("Filter");
        // Runs after the status filter is set, so the new request carries "Filter" together with
        // the new vehicle ids.
        reloadData();

        // Track filter change
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(FuelAbnormalSummaryItem item) {
        // Hands the clicked row, the current range bounds as long values and the date position to
        // the detail screen.
        startActivity(new Intent(getActivity(), FuelAbnormalDetailActivity.class).putExtra("fuelTripSummaryData", item)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to",getToDate().getTime().getTime())
                .putExtra("datePosition",getDatePosition())
        );
        // The subtitle is cleared only when the host is an app.filter.BaseActivity; other hosts
        // are left unchanged.
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public void checkAndLoad() {
        // Offline, no request is made, and the filter dialog is shown instead if one exists.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            // Show filter dialog
            if (getFilterDialog() != null) {
                getFilterDialog().show();
            }
        }

        // Subscribes in both branches, so results of a later reload, for example one triggered
        // from the filter dialog, still reach the adapters.
        observeSummaryState();
    }

    public void observeSummaryState() {
        // Observe summary state
        getViewModel().getFuelAbnormalSummaries().observe(getViewLifecycleOwner(), result -> {
            // Loading is hidden for every emission; a result that is neither Success nor Failure
            // does nothing else.
            hideLoading();

            if (result instanceof ViewResult.Success) {
                if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
                if (getTableAdapter() != null) {
                    // The same success list goes to the table and the card adapter, so both views
                    // show the same rows.
                    getTableAdapter().setData((ArrayList<FuelAbnormalSummaryItem>) ((ViewResult.Success) result).getData());
                }
                if (getCardAdapter() != null) {
                    getCardAdapter().setItems((ArrayList<FuelAbnormalSummaryItem>) ((ViewResult.Success) result).getData());
                }
            } else if (result instanceof ViewResult.Failure) {
                ViewResult.Failure failure = (ViewResult.Failure) result;
                // A failure leaves the adapters as reloadData left them and only reports the
                // error.
                ErrorHandlingKt.showError2(failure, requireActivity());
            }
        });

    }

    @Override
    public String getReportCode() {
        return "3459";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }
}
