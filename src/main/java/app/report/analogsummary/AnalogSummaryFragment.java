/*
 * Shows the analog data summary report inside BaseReportFragment, supplying its report ids,
 * titles, loading layout, vehicle filter dialog and table and card adapters. checkAndLoad requests
 * data and then observes the view model's analog summary results. A success fills both adapters
 * with the same list, and a failure shows an error. A vehicle filter choice stores the vehicle
 * ids, sets the status filter to "Filter" and reloads. Tapping an item opens
 * AnalogDataDetailActivity with that item and the current date range.
 */
package app.report.analogsummary;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import adapters.summary.AnalogDataSummaryAdapter;

import table.TitleItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;

import table.ReportTableAdapter;

public final class AnalogSummaryFragment extends BaseReportFragment<AnalogDataSummaryItem> implements VehicleFilterDialog.SelectionListener {

    /**
     * Null until the filter dialog reports a choice; reloadData passes it to loadAnalogSummary
     * unchanged.
     */
    private String vehicleIds;

    @Override
    public String getReportId() {
        // The report id "1398" differs from the report code "1397" below; the filter dialog is
        // built from the code.
        return "1398";
    }

    @Override
    public boolean usesVehicleList() {
        return true;
    }

    @Override
    public String getReportKey() {
        return "analog_summary";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.ANALOG_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…(R.string.ANALOG_SUMMARY)");
        return string;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "1397";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.analog_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…(R.string.analog_summary)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // The first value is the layout inflated as the shimmer item while the report loads.
        return new Pair<>(R.layout.lay_analog_summary_card_shimmer_item, 5);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Passes this fragment as the listener so onSelected receives the user's choice; the code
        // "1397" is parsed to the int 1397.
        return new VehicleFilterDialog(activity, this, Integer.parseInt("1397"), false, 0, 24, null);
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.`object`)");
        return string;
    }

    @Override
    public AnalogDataSummaryAdapter createTableAdapter() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new AnalogDataSummaryAdapter(activity);
    }

    @Override
    public ReportTableAdapter<AnalogDataSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        AnalogDataSummaryItem.Companion companion = AnalogDataSummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    public void observeResults() {
        final AnalogSummaryFragment fragment = this;
        // Bound to the view lifecycle, so results stop arriving once the fragment's view is
        // destroyed.
        getViewModel().getAnalogDataSummaries().observe(getViewLifecycleOwner(), result -> handleResult(fragment, result));
    }

    @Override
    public void checkAndLoad() {
        // The request goes out before the observer attaches; LiveData still hands the new observer
        // its latest value.
        reloadData();
        observeResults();
    }

    // MARK: - Actions
    @Override
    public void onItemClick(AnalogDataSummaryItem item) {
        // The dates are passed as millisecond values read from getFromDate and getToDate, together
        // with the tapped item and the selected date position.
        startActivity(new Intent(getActivity(), AnalogDataDetailActivity.class)
                .putExtra("AnalogDataSummaryData", item)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // The subtitle is cleared only when the host activity is a BaseActivity; other hosts are
        // left unchanged.
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The company and branch ids are only null-checked; only the vehicle ids are kept and used
        // in the reload.
        this.vehicleIds = vehicleIds;
        // Rebuilds the options menu so it reflects the new filter.
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Starts a new load and then empties both adapters, so old rows disappear until
        // handleResult fills them again.
        getViewModel().loadAnalogSummary(getFromDate(), getToDate(), vehicleIds, getStatusFilter());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<AnalogDataSummaryItem> adapter = getTableAdapter();
        if (adapter != null) {
            adapter.clear();
        }
        BaseBindingAdapter<AnalogDataSummaryItem, ?> listAdapter = getCardAdapter();
        if (listAdapter != null) {
            listAdapter.clear();
        }
    }

    // MARK: - Private
    private static final void handleResult(AnalogSummaryFragment fragment, ViewResult result) {
        // Any result first hides the loading state; results that are neither Success nor Failure
        // change nothing else.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<AnalogDataSummaryItem> adapter = fragment.getTableAdapter();
            if (adapter != null) {
                // The table and card adapters receive the same data list, so both views show the
                // same rows.
                adapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter<AnalogDataSummaryItem, ?> listAdapter = fragment.getCardAdapter();
            if (listAdapter != null) {
                listAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            ViewResult.Failure failure = (ViewResult.Failure) result;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The failure is passed to showError2 together with the host activity.
            ErrorHandlingKt.showError2(failure, activity);
        }
    }
}
