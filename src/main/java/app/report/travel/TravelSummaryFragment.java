/*
 * Supplies the travel summary report to BaseReportFragment: its keys, codes, titles, adapters,
 * shimmer layout and a vehicle filter dialog. checkAndLoad reloads when the network is available
 * and otherwise shows the filter dialog; in both cases it then observes the view model's travel
 * and stop summary. reloadData requests the date range, the chosen vehicles and the status filter,
 * and clears both adapters. A Success result fills them and a Failure is shown as an error. The
 * session sub-action is reset to an empty string after a Success and after an item opens its
 * detail screen.
 */
package app.report.travel;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import adapters.summary.TravelSummaryAdapter;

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
import welratec.trakzee.models.TravelAndStopSummaryItem;
import welratec.trakzee.reports.travelsummary.TravelDetailActivity;

public final class TravelSummaryFragment extends BaseReportFragment<TravelAndStopSummaryItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Has no initial value, so it is null until the filter dialog reports a selection, and a load
     * before that passes null.
     */
    private String vehicleFilter;

    @Override
    public String getReportKey() {
        return "travel_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TravelAndStopSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    /**
     * Asks the view model to load first, then empties both adapters that exist, so rows from the
     * previous request do not stay on screen.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadTravelSummary(getFromDate(), getToDate(), this.vehicleFilter, getStatusFilter());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<TravelAndStopSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<TravelAndStopSummaryItem, ?> cardAdapter = getCardAdapter();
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
    public ReportTableAdapter<TravelAndStopSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "1229";
    }

    @Override
    public TravelSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new TravelSummaryAdapter(requireActivity);
    }

    /**
     * Uses the view's lifecycle owner, so the subscription follows the fragment's view rather than
     * the fragment itself.
     */
    public void observeReportState() {
        TravelSummaryFragment fragment = this;
        getViewModel().getTravelAndStopSummary().observe(getViewLifecycleOwner(), result -> handleReportState(fragment, result));
    }

    /**
     * Hides the loading state for every result. On Success the session sub-action is reset before
     * the data, cast to an ArrayList, goes to each adapter that exists. A Failure goes to
     * showError2, and any other result changes nothing else.
     */
    private static final void handleReportState(TravelSummaryFragment fragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");
            ReportTableAdapter<TravelAndStopSummaryItem> tableAdapter = fragment.getTableAdapter();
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
     * null-checked. The options menu is rebuilt, the status filter becomes "Filter", the report
     * reloads and the filter use is tracked.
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
    public void onItemClick(TravelAndStopSummaryItem data) {
        // Passes the tapped item, the from and to times as millisecond values, and the date
        // position to the travel detail screen.
        startActivity(new Intent(getActivity(), TravelDetailActivity.class).putExtra("travelSummaryData", data).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        // The session sub-action is cleared after the detail screen has been started.
        getSessionManager().setSubAction("");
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
        return "1228";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.travel_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026(R.string.travel_summary)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the travel card shimmer layout with the value 3 for the base class.
        return new Pair<>(Integer.valueOf(R.layout.lay_travel_summary_card_shimmer_item), 3);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new VehicleFilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getToolbarTitle() {
        // Reads a different string resource from the one getTitleText uses.
        String string = requireActivity().getString(R.string.TRAVEL_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026(R.string.TRAVEL_SUMMARY)");
        return string;
    }
}
