/*
 * Shows a POI visit summary report in a table and a card list, filling in the hooks that
 * BaseReportFragment calls. checkAndLoad requests data when the network is available and otherwise
 * opens the vehicle filter dialog, then observes the view model's POI summaries. A successful
 * result is passed unchanged to both adapters, and a failure is shown as an error. A vehicle
 * selection stores the ids, sets the status filter and reloads. Tapping a row opens the POI detail
 * screen with the date range.
 */
package app.report.poi;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Intrinsics;

import app.util.ErrorHandlingKt;

import app.ui.base.FilterDialog;

import app.map.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.reports.BaseReportFragment;

import table.ReportTableAdapter;

import app.map2.ViewResult;

import adapters.summary.PoiSummaryAdapter;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.POISummaryItem;
import welratec.trakzee.reports.poisummary.PoiDetailActivity;

import app.filter3.VehicleFilterDialog;

public final class PoiSummaryFragment extends BaseReportFragment<POISummaryItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Comma-joined vehicle ids from the filter dialog. It is null until the first onSelected call.
     */
    private String vehicleIds;
    /**
     * Passed as-is with every POI summary request. This class never assigns it, so it keeps its
     * default of 0.
     */
    private int poiType;

    /**
     * Hides loading first, so the spinner clears on success, on failure and on any other result.
     */
    private static final void onReportState(PoiSummaryFragment poiSummaryFragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(poiSummaryFragment, "this$0");
        poiSummaryFragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            // Clears the session sub-action whenever fresh data arrives. onItemClick clears it the
            // same way.
            poiSummaryFragment.getSessionManager().setSubAction("");
            ReportTableAdapter<POISummaryItem> tableAdapter = poiSummaryFragment.getTableAdapter();
            // Unlike the digital port report, no flattening is done: the result list goes to both
            // adapters as it is.
            if (tableAdapter != null) tableAdapter.setItems(((ViewResult.Success<? extends ArrayList<POISummaryItem>>) result).getData());
            
            BaseBindingAdapter<POISummaryItem, ?> cardAdapter = poiSummaryFragment.getCardAdapter();
            if (cardAdapter != null) cardAdapter.setItems(((ViewResult.Success<? extends ArrayList<POISummaryItem>>) result).getData());

        } else if (result instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            // Errors go to the shared helper with the activity as context. The adapters stay empty
            // from the last reload.
            ErrorHandlingKt.showError2((ViewResult.Failure) result, poiSummaryFragment.requireActivity());
        }
    }

    @Override
    public String getReportKey() {
        return "address_visit_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        POISummaryItem.Companion companion = POISummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Sends the request with the current range, vehicles, POI type and status filter. It then
        // empties both views at once, so old rows are not shown while the new result loads.
        getViewModel().getPOISummary(getFromDate(), getToDate(), vehicleIds, poiType, getStatusFilter());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<POISummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.clearItems();
        
        BaseBindingAdapter<POISummaryItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) cardAdapter.clearItems();
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<POISummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "0";
    }

    @Override
    public PoiSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Row layouts come from PoiSummaryAdapter, bound to the host activity.
        return new PoiSummaryAdapter(requireActivity);
    }

    public void observeState() {
        // Observer bound to the view lifecycle. Because LiveData replays its latest value, a
        // result that was emitted before this subscription is still delivered.
        getViewModel().getPoiSummaries().observe(getViewLifecycleOwner(), (result) -> {
            onReportState(this, result);
        });
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before reloadData, which reads it. Company and branch ids are dropped.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The status filter is set before reloading, because reloadData passes getStatusFilter()
        // into the request.
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", this.getReportKey());
    }

    @Override
    public void onItemClick(POISummaryItem item) {
        // Passes the tapped summary item, the range bounds in milliseconds and the date preset
        // position.
        startActivity(new Intent(getActivity(), PoiDetailActivity.class)
                .putExtra("poiSummaryData", item).putExtra("to", getToDate().getTimeInMillis())
                .putExtra("from", getFromDate().getTimeInMillis()).putExtra("datePosition", getDatePosition()));
        getSessionManager().setSubAction("");
    }

    @Override
    public void checkAndLoad() {
        // Without a network connection the filter dialog is shown in place of a request. Observing
        // starts in both cases.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) filterDialog.show();
        }
        observeState();
    }

    @Override
    public String getReportCode() {
        return "2316";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.poi_visits);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.poi_visits)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_address_summary_card_shimmer_item, 6);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Unlike the digital port report, this dialog gets 0 rather than the report code.
        return new VehicleFilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getToolbarTitle() {
        // Read through getResources rather than the activity, and it is a different string from
        // the one getTitleText returns.
        String string = getResources().getString(R.string.poi_summary);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.poi_summary)");
        return string;
    }
}
