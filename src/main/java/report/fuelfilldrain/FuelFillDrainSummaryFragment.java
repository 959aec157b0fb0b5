/*
 * Shows a fuel fill and drain summary report. The report is requested through the shared view
 * model with the current date range and company, branch and vehicle id strings, and the rows go to
 * both a table adapter and a card adapter. checkAndLoad either loads at once when the network is
 * available or opens the filter dialog, and in both cases it then registers the result observer.
 * The filter dialog's callback stores new id strings and reloads. Tapping a row opens a detail
 * screen chosen by the view mode, passing the row and the date range.
 */
package report.fuelfilldrain;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.TalveBexAdapter;

import app.filter.BaseBindingAdapter;

import app.filter3.VehicleFilterDialog6;

import app.map.NetworkUtil;

import app.map2.ViewResult;

import app.reports.BaseReportFragment;

import app.ui.base.FilterDialog;

import app.ui.binding.ReportBaseBinding;

import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fuelfilldrain.FuelDetailCardActivity;
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainDetailActivity;

public final class FuelFillDrainSummaryFragment extends BaseReportFragment<FuelFillDrainSummaryItem> implements VehicleFilterDialog6.OnFilterApplyListener {
    /**
     * These three id strings go to the view model unchanged; "0" is what gets sent until
     * onFiltersApplied has stored a selection.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    static {
        new Companion();
    }

    @Override
    public String getReportKey() {
        return "fuel_fill_drain_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        FuelFillDrainSummaryItem.Companion companion = FuelFillDrainSummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void checkAndLoad() {
        // Without a network no request is sent; the filter dialog is shown instead, but only if
        // the base class returns one.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // The observer is registered whether or not a request was started, so a result from a
        // later reload, such as one triggered by onFiltersApplied, still reaches
        // handleSummaryResult.
        observeData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        ((ReportBaseBinding) getBinding()).viewCardReportDataLayout.noDataView.noDataText.setText("");
        getViewModel().loadFuelFillDrainSummary(getFromDate(), getToDate(), this.companyIds, this.branchIds, this.vehicleIds);
        // Both adapters are emptied right after the request starts, so rows from the previous date
        // range or filter are not shown while the new load is pending.
        ReportTableAdapter<FuelFillDrainSummaryItem> fixTableAdapter = getTableAdapter();
        if (fixTableAdapter != null) {
            fixTableAdapter.clear();
        }
        BaseBindingAdapter<FuelFillDrainSummaryItem, ?> baseBindingAdapter = getCardAdapter();
        if (baseBindingAdapter != null) {
            baseBindingAdapter.clear();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.fill_drain_summary);
        return string;
    }

    @Override
    public ReportTableAdapter<FuelFillDrainSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "2904";
    }

    @Override
    public TalveBexAdapter createTableAdapter() {
        FragmentActivity activity = requireActivity();
        return new TalveBexAdapter(activity);
    }

    public void observeData() {
        FuelFillDrainSummaryFragment fuelFillDrainSummaryFragment = this;
        // The observer is bound to the view lifecycle, so results stop arriving once the
        // fragment's view is destroyed.
        getViewModel().getFuelFillDrainSummary().observe(getViewLifecycleOwner(),
                viewResult -> handleSummaryResult(fuelFillDrainSummaryFragment, viewResult));
    }

    /**
     * Loading is hidden for every result. The no-data text stays empty only for a Success whose
     * list is non-empty: a Failure, or a Success with an empty list, shows no_data_available. On
     * Success the same list is given to both adapters and the toolbar subtitle is cleared if the
     * host is a BaseActivity. A Failure is passed to showError2, and any other result type only
     * updates the no-data text.
     */
    private static void handleSummaryResult(FuelFillDrainSummaryFragment fragment, ViewResult viewResult) {
        fragment.hideLoading();
        ((ReportBaseBinding) fragment.getBinding()).viewCardReportDataLayout.noDataView.noDataText.setText(viewResult instanceof ViewResult.Success && !((ArrayList<?>) ((ViewResult.Success) viewResult).getData()).isEmpty() ? "" : fragment.getString(R.string.no_data_available));
        if (viewResult instanceof ViewResult.Success) {
            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<FuelFillDrainSummaryItem> fixTableAdapter = fragment.getTableAdapter();
            if (fixTableAdapter != null) {
                fixTableAdapter.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
            BaseBindingAdapter<FuelFillDrainSummaryItem, ?> baseBindingAdapter = fragment.getCardAdapter();
            if (baseBindingAdapter != null) {
                baseBindingAdapter.setItems((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            ViewResult.Failure failure = (ViewResult.Failure) viewResult;
            FragmentActivity activity = fragment.requireActivity();
            ErrorHandlingKt.showError2(failure, activity);
        }
    }

    @Override
    public void onFiltersApplied(String companyIds, String branchIds, String vehicleIds) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(FuelFillDrainSummaryItem fuelFillDrainSummaryItem) {
        // Report mode 0 opens FuelFillDrainDetailActivity and any other mode opens
        // FuelDetailCardActivity. Both receive the tapped row under "FuelFillDrainSummaryData" and
        // the current from and to dates as epoch milliseconds under "from" and "to".
        Intent intent = (getViewMode().getReportMode() == 0 ? new Intent(requireActivity(), FuelFillDrainDetailActivity.class) : new Intent(requireActivity(), FuelDetailCardActivity.class)).putExtra("FuelFillDrainSummaryData", fuelFillDrainSummaryItem).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis());
        startActivity(intent);
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        return new VehicleFilterDialog6(activity, this);
    }

    @Override
    public String getReportCode() {
        return "2903";
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the card shimmer item layout with the count 3 for the loading placeholder.
        return new Pair<>(Integer.valueOf(R.layout.lay_fuel_refill_summary_card_shimmer_item), 3);
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.fill_drain_summary);
        return string;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
