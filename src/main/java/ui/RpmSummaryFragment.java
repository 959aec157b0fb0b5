/*
 * Shows the RPM summary report for a date range and vehicle filter, in both a table adapter and a
 * card adapter. Tapping a row opens a detail screen. checkAndLoad fetches when the network is up,
 * or opens the vehicle filter dialog otherwise, then observes the view model's summaries. Each
 * success fills both adapters and clears the session sub-action. Choosing vehicles in the dialog
 * stores the filter and reloads with the current from and to dates.
 */
package ui;

import android.content.Intent;

import app.util.ErrorHandlingKt;

import report.ReportItem;

import app.map.NetworkUtil;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import app.filter3.VehicleFilterDialog;

import app.ui.base.FilterDialog;

import app.map2.ViewResult;

import welratec.trakzee.models.RPMSummaryItem;
import welratec.trakzee.reports.rpm.RPMSummaryDetailActivity;

import app.reports.BaseReportFragment;

import table.ReportTableAdapter;

public final class RpmSummaryFragment extends BaseReportFragment implements VehicleFilterDialog.SelectionListener {

    /**
     * Vehicle ids sent with each fetch; "0" until the filter dialog returns a selection.
     */
    private String vehicleFilter = "0";

    @Override
    public String getReportKey() {
        return "rpm_summary";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "1865";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.rpm_summary);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.rpm_summary);
    }

    @Override
    public String getReportId() {
        return "1867";
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new VehicleFilterDialog(requireActivity(), this);
    }

    @Override
    public BaseBindingAdapter createTableAdapter() {
        return null;
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        return RPMSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void checkAndLoad() {
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeViewModel();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The view model and the from and to dates come from the base fragment, so each fetch
        // covers the range currently set there, together with vehicleFilter.
        getViewModel().fetchRpmSummary(getFromDate(), getToDate(), vehicleFilter);
        ReportTableAdapter<RPMSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.notifyDataSetChanged();
        }
        // Both the table and the card adapter are refreshed, and either one is skipped when it is
        // null.
        BaseBindingAdapter<RPMSummaryItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    public void observeViewModel() {
        getViewModel().getRpmSummaries()
.observe(getViewLifecycleOwner(), result ->
                handleResult(
                        result
                )
        );
    }

    private void handleResult(ViewResult<?> result) {
        hideLoading();
        if (result instanceof ViewResult.Success) {
            // Clears the stored sub-action once data arrives, as onItemClick also does after
            // opening the detail screen.
            getSessionManager().setSubAction("");
            ReportTableAdapter<RPMSummaryItem> tableAdapter = getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
            // The same success data is handed to the card adapter, so the table and the cards show
            // the same rows.
            BaseBindingAdapter cardAdapter = getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity());
        }
    }

    @Override
    public ReportTableAdapter createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<RPMSummaryItem>(
                fixTableLayout, titleItems, bottomTextItems, cornerText
        );
    }

    @Override
    public void onItemClick(ReportItem item) {
        // Casts the generic report item; an item of another type throws ClassCastException.
        onItemClick((RPMSummaryItem) item);
    }

    public void onItemClick(RPMSummaryItem item) {
        // Passes the range start and end through getTime().getTime(), plus the row's vehicle label
        // and its id converted to Integer. A null item sends null for both vehicle extras, but the
        // dates are still sent.
        startActivity(
                new Intent(
                        getActivity(), RPMSummaryDetailActivity.class
                ).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime())
                        .putExtra("vehicle_number", item == null ? null : item.getVehicle())
                        .putExtra("vehicle_id", item != null ? Integer.valueOf(item.getVehicleId()) : null)
        );
        getSessionManager().setSubAction("");
    }

    @Override
    public void onSelected(
            String companyIds, String branchIds, String vehicleIds
    ) {
        // Only the vehicle ids are kept; the company and branch ids from the dialog are not used.
        vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }
}
