/*
 * Drives the RFID summary report through the same BaseReportFragment hooks as the other report
 * screens, with a vehicle filter dialog. checkAndLoad reloads when the network is up, otherwise
 * shows the filter dialog, and then observes the view model's RFID LiveData. A vehicle selection
 * stores the chosen vehicle ids, sets the base status filter to "Filter" and reloads. reloadData
 * sends the date range, the vehicle ids and the status filter to fetchRfidData and empties both
 * adapters. handleResult then refills them or shows the error.
 */
package app.report.rfid;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.RfidSummaryAdapter;
import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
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
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RFIDDataItem;

public final class RfidSummaryFragment extends BaseReportFragment<RFIDDataItem> implements VehicleFilterDialog.SelectionListener {

    @Override
    public String getReportKey() {
        return "rfid_summary";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.rfid_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rfid_summary)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        RFIDDataItem.Companion companion = RFIDDataItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public RfidSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new RfidSummaryAdapter(requireActivity);
    }

    /**
     * Uses the generic ReportTableAdapter directly, without a report-specific subclass.
     */
    @Override
    public ReportTableAdapter<RFIDDataItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_rfid_summary_card_shimmer_item), 4);
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.rfid_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rfid_summary)");
        return string;
    }

    /**
     * Tells the base class that this report works with the vehicle list.
     */
    @Override
    public boolean usesVehicleList() {
        return true;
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

    /**
     * The same "1785" is parsed again in createFilterDialog, so the two must change together.
     */
    @Override
    public String getReportCode() {
        return "1785";
    }

    @Override
    public String getReportId() {
        return "";
    }

    /**
     * Null until onSelected runs, so the first reload from checkAndLoad passes null vehicle ids to
     * fetchRfidData.
     */
    private String vehicleIds;

    /**
     * Tapping a row does nothing in this report.
     */
    @Override
    public void onItemClick(RFIDDataItem item) {
    }

    @Override
    public void checkAndLoad() {
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = this.getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // Registered after either branch; LiveData still delivers the latest value to the new
        // observer.
        observeResults();
    }

    /**
     * Only vehicleIds is stored. The company and branch ids are null-checked and then dropped,
     * because vehicle ids alone scope the request.
     */
    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // Sets the status filter held by the base class, which reloadData reads back through
        // getStatusFilter.
        this.setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Turns the report code into the int 1785 that the dialog constructor needs.
        int parseInt = Integer.parseInt("1785");
        // mask 24 leaves the last two constructor arguments at their defaults
        VehicleFilterDialog filterDialog = new VehicleFilterDialog(requireActivity, this, parseInt, false, 0, 24, null);
        return filterDialog;
    }

    /**
     * Loading is hidden for every result. Success clears the session's sub-action and pushes the
     * same list to the table and card adapters, and Failure goes to showError2. The raw ArrayList
     * casts need getData() to return an ArrayList.
     */
    private static final void handleResult(RfidSummaryFragment fragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");
            ReportTableAdapter<RFIDDataItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter bindingAdapter = fragment.getCardAdapter();
            if (bindingAdapter != null) {
                bindingAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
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
     * The base reload runs, then the request is issued, then the old rows are cleared. The card
     * adapter gets an empty list plus an explicit notifyDataSetChanged so the cards redraw at
     * once.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        RfidSummaryFragment vm = this;
        vm.getViewModel().fetchRfidData(vm.getFromDate(), vm.getToDate(), vm.vehicleIds, vm.getStatusFilter());
        ReportTableAdapter<RFIDDataItem> tableAdapter = this.getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clear();
        }
        BaseBindingAdapter<RFIDDataItem, ?> bindingAdapter = this.getCardAdapter();
        if (bindingAdapter != null) {
            bindingAdapter.setItems(new ArrayList<>());
            bindingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Call only while the view exists; getViewLifecycleOwner throws before the view is created or
     * after it is destroyed.
     */
    public void observeResults() {
        RfidSummaryFragment vm = this;
        vm.getViewModel().getRfidData().observe(vm.getViewLifecycleOwner(), result -> handleResult(vm, result));
    }
}
