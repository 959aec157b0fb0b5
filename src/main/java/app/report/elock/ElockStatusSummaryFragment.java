/*
 * Drives the elock status summary report by filling in the hooks that BaseReportFragment asks for:
 * report keys and codes, titles, the column builder, the table, card and summary adapters, and the
 * shimmer layout. checkAndLoad reloads the data when the network is up and otherwise shows the
 * filter dialog. In both cases it then starts observing the view model's elock status LiveData.
 * reloadData sends vehicleNo, the date range and reportMode to the view model and empties both
 * adapters, and handleResult later fills them from the result. Picking a filter changes reportMode
 * from "Open" to "Filter" and reloads.
 */
package app.report.elock;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.ElockStatusAdapter;
import app.adapters.ElockStatusTable;
import app.filter.BaseBindingAdapter;
import app.filter3.CompanyBranchFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import table.TitleItem;

import table.ReportTableAdapter;
import welratec.trakzee.models.ElockStatusItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.elockstatus.ElockStatusMapActivity;

public final class ElockStatusSummaryFragment extends BaseReportFragment<ElockStatusItem> implements CompanyBranchFilterDialog.FilterSelectionListener {

    /**
     * This key is also the label that onFilterSelected passes to trackFeature.
     */
    @Override
    public String getReportKey() {
        return "elock_status_summary";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.ELOCK_STATUS_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.ELOCK_STATUS_SUMMARY)");
        return string;
    }

    /**
     * Column headers come from ElockStatusItem's companion, with the activity as the context for
     * resolving text.
     */
    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        ElockStatusItem.Companion companion = ElockStatusItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public ElockStatusAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new ElockStatusAdapter(requireActivity);
    }

    /**
     * Returns the report-specific ElockStatusTable rather than the generic ReportTableAdapter that
     * the RFID report uses.
     */
    @Override
    public ElockStatusTable createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ElockStatusTable(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Pairs the elock card shimmer layout resource with the number 4.
     */
    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_elock_status_summary_card_shimmer_item), 4);
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.elock_status);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.elock_status)");
        return string;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public String getReportCode() {
        return "3229";
    }

    @Override
    public String getReportId() {
        return "";
    }

    /**
     * Starts empty and nothing in this class assigns it, so every request and every map intent
     * from here carries "".
     */
    private String vehicleNo = "";

    /**
     * Stays "Open" until the first onFilterSelected sets it to "Filter"; this class never sets it
     * back.
     */
    private String reportMode = "Open";

    /**
     * The tapped row goes to ElockStatusMapActivity as an intent extra, so ElockStatusItem has to
     * be a type that Intent.putExtra accepts, such as Parcelable or Serializable.
     */
    @Override
    public void onItemClick(ElockStatusItem item) {
        Intent intent = new Intent(getContext(), ElockStatusMapActivity.class);
        intent.putExtra("vehicleNo", vehicleNo);
        intent.putExtra("elockStatusItem", item);
        startActivity(intent);
    }

    @Override
    public void checkAndLoad() {
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        new CompanyBranchFilterDialog(context, this);
        // With no network the filter dialog is shown instead of a request, if the base class has
        // one.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // Runs after either branch. LiveData hands an observer the latest value once it becomes
        // active, so a result set by the reloadData call above still arrives.
        observeResults();
    }

    @Override
    public void onFilterSelected(String companyIds, String branchIds, int filterType) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        this.pendingFilter = filterType;
        // Makes the host activity rebuild its options menu so it can show the new filter state.
        requireActivity().invalidateOptionsMenu();
        this.reportMode = "Filter";
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public FilterDialog createFilterDialog() {
        CompanyBranchFilterDialog filterDialog = new CompanyBranchFilterDialog(requireActivity(), this);
        return filterDialog;
    }

    /**
     * Holds the filterType from the most recent onFilterSelected.
     */
    private int pendingFilter;

    /**
     * Static and given the fragment explicitly, so the observer lambda passes it in. Loading is
     * hidden for every result. On Success the same data list goes to both the table and the card
     * adapter, and the toolbar subtitle is cleared only when the host is a BaseActivity. On
     * Failure the error is shown through showError2. Any other ViewResult type only hides loading.
     */
    private static final void handleResult(ElockStatusSummaryFragment fragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<ElockStatusItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // The raw cast needs getData() to be an ArrayList at run time; any other list type
                // throws ClassCastException.
                tableAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter adapter = fragment.getCardAdapter();
            if (adapter != null) {
                adapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            ViewResult.Failure failure = (ViewResult.Failure) result;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ErrorHandlingKt.showError2(failure, requireActivity);
        }
    }

    /**
     * The base reload runs first, then the request is issued, then both adapters are emptied so
     * old rows disappear until handleResult delivers new ones.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        ElockStatusSummaryFragment vm = this;
        vm.getViewModel().getElockStatusSummaryData(vm.vehicleNo, vm.getFromDate(), vm.getToDate(), vm.reportMode);
        ReportTableAdapter<ElockStatusItem> tableAdapter = this.getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clear();
        }
        BaseBindingAdapter<ElockStatusItem, ?> bindingAdapter = this.getCardAdapter();
        if (bindingAdapter != null) {
            bindingAdapter.setItems(new ArrayList<>());
        }
    }

    /**
     * Must be called while the fragment's view exists, because getViewLifecycleOwner throws
     * otherwise. The observer is removed when that view is destroyed.
     */
    public void observeResults() {
        ElockStatusSummaryFragment vm = this;
        vm.getViewModel().getElockStatus().observe(vm.getViewLifecycleOwner(), result -> handleResult(vm, result));
    }
}
