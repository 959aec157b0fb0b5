/*
 * Supplies the idle summary report to BaseReportFragment: its keys, codes, titles, adapters,
 * shimmer layout and a vehicle filter dialog. checkAndLoad reloads when the network is available
 * and otherwise shows the filter dialog; either way it then registers the observer on the view
 * model's idle summary. reloadData asks the view model for the date range, the chosen vehicles and
 * the status filter, then clears both adapters. Each Success result fills the table and card
 * adapters, and each Failure is shown as an error. Picking vehicles in the dialog stores their
 * ids, sets the status filter to "Filter" and reloads.
 */
package app.report.idle;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import adapters.summary.IdleSummaryAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.reports.idle.IdleDetail;

public final class IdleSummaryFragment extends BaseReportFragment<IdleSummaryItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Vehicle ids from the last dialog selection; they are sent with every load.
     */
    private String vehicleFilter;

    public IdleSummaryFragment() {
        super();
        // Starts empty rather than null, since it goes to the view model on every load, the first
        // one included.
        this.vehicleFilter = "";
    }

    @Override
    public String getReportKey() {
        return "idle_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        IdleSummaryItem.Companion companion = IdleSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    /**
     * Asks the view model to load first, then empties both adapters that exist, so rows from the
     * previous request do not stay on screen.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadIdleSummary(getFromDate(), getToDate(), this.vehicleFilter, getStatusFilter());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<IdleSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<IdleSummaryItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<IdleSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "1247";
    }

    @Override
    public IdleSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new IdleSummaryAdapter(requireActivity);
    }

    /**
     * Uses the view's lifecycle owner, so the subscription follows the fragment's view rather than
     * the fragment itself.
     */
    public void observeReportState() {
        IdleSummaryFragment fragment = this;
        getViewModel().getIdleSummary().observe(getViewLifecycleOwner(), result -> handleReportState(fragment, result));
    }

    /**
     * Hides the loading state for every result. A Success's data is cast to an ArrayList and given
     * to each adapter that exists. A Failure goes to showError2 with the activity. Any other
     * result changes nothing else.
     */
    private static final void handleReportState(IdleSummaryFragment fragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            ReportTableAdapter<IdleSummaryItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ViewResult.Failure failure = (ViewResult.Failure) result;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ErrorHandlingKt.showError2(failure, requireActivity);
        }
    }

    /**
     * Only the vehicle ids are kept for the next load; the company and branch ids are just
     * null-checked. The options menu is rebuilt, the status filter set, the report reloaded and
     * the filter use tracked under this report's key.
     */
    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(IdleSummaryItem data) {
        // Passes the tapped item, the from and to times as millisecond values, and the current
        // date position to the idle detail screen.
        startActivity(new Intent(getActivity(), IdleDetail.class).putExtra("idleSummaryData", data).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
    }

    /**
     * With no network, the filter dialog is shown instead of a load. The observer is registered
     * either way, after any load request has been made.
     */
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
        observeReportState();
    }

    @Override
    public String getReportCode() {
        return "1246";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.idle_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.idle_summary)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the idle card shimmer layout with the value 4 for the base class.
        return new Pair<>(Integer.valueOf(R.layout.lay_idle_summary_card_shimmer_item), 4);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new VehicleFilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.idle);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.idle)");
        return string;
    }
}
