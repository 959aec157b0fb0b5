/*
 * Shows the RPM status report as a table, filtered by vehicle through a vehicle filter dialog.
 * checkAndLoad styles the cells and gets an activity-scoped view model. It then fetches data if
 * the network is up, or opens the filter dialog if not, and starts observing results. Each reload
 * asks the view model for data under the current vehicle filter. Results arrive through LiveData
 * and either fill the table or show an error.
 */
package ui;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorHandlingKt;

import report.ReportItem;

import app.map.NetworkUtil;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.filter3.VehicleFilterDialog;

import app.ui.base.FilterDialog;

import kotlin.Unit;

import app.map2.ViewResult;

import welratec.trakzee.models.RPMStatusItem;

import app.reports.BaseReportFragment;

import table.ReportTableAdapter;

public final class RpmStatusFragment extends BaseReportFragment implements VehicleFilterDialog.SelectionListener {

    /**
     * Vehicle ids sent with each fetch; "0" until the filter dialog returns a selection.
     */
    private String vehicleFilter = "0";
    private RpmStatusViewModel viewModel;

    @Override
    public String getReportKey() {
        return "rpm_status";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "1864";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.rpm_status);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.rpm_status);
    }

    @Override
    public String getReportId() {
        return "1864";
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.status);
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new VehicleFilterDialog(requireActivity(), this);
    }

    @Override
    public app.filter.BaseBindingAdapter createTableAdapter() {

        return null;
    }

    @Override
    public ReportTableAdapter createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<RPMStatusItem>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        return RPMStatusItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void checkAndLoad() {
        ReportTableAdapter<RPMStatusItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Every cell's text gets the theme font color; setting the binder before data loads
            // means later rows use it.
            tableAdapter.setCellBinder((position, textView, imageView, view) -> {
                textView.setTextColor(
                        ContextCompat.getColor(
                                requireActivity(), R.color.colorThemeFont
                        )
                );
                return Unit.INSTANCE;
            });
        }
        // Activity scope keeps the same view model, and its last result, across recreation of this
        // fragment.
        viewModel =
                new ViewModelProvider(requireActivity()).get(RpmStatusViewModel.class);
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // Observing starts after the first fetch is requested; LiveData still delivers the latest
        // value once the view lifecycle is active.
        observeViewModel();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // viewModel must already be set by checkAndLoad, since it is used here without a null
        // check.
        viewModel.fetchRpmStatus(vehicleFilter);
        ReportTableAdapter<RPMStatusItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Redraws the current rows at once; the new items arrive later through handleResult.
            tableAdapter.notifyDataSetChanged();
        }
    }

    public void observeViewModel() {
        viewModel.getRpmStatus().observe(getViewLifecycleOwner(), result ->
                handleResult(
                        result
                )
        );
    }

    private void handleResult(ViewResult<?> result) {
        // Loading is hidden for every result, and a result that is neither success nor failure
        // does nothing more.
        hideLoading();
        if (result instanceof ViewResult.Success) {
            ReportTableAdapter<RPMStatusItem> tableAdapter = getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity());
        }
    }

    @Override
    public void onItemClick(ReportItem item) {
        // Casts the generic report item; an item of another type throws ClassCastException.
        onItemClick((RPMStatusItem) item);
    }

    public void onItemClick(RPMStatusItem item) {}

    @Override
    public void onSelected(
            String companyIds, String branchIds, String vehicleIds
    ) {
        // Only the vehicle ids are kept; the company and branch ids from the dialog are ignored.
        vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }
}
