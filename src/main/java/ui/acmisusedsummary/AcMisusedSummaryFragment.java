/*
 * Shows the AC misuse summary report on top of BaseReportFragment, which supplies the date range,
 * view model, adapters and filter dialog used here. This class adds the report identifiers,
 * titles, column titles, adapters and data flow. checkAndLoad loads at once when the network is
 * up, otherwise it opens the filter dialog, and in both cases it then starts observing results.
 * reloadData asks the view model for the current dates, vehicleIds and filterLabel and empties
 * both adapters; onSummaryResult refills them or shows the error. Filter choices arrive through
 * onSelected, and tapping an item opens the detail screen.
 */
package ui.acmisusedsummary;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.AcMisusedSummaryAdapter;

import app.filter.BaseBindingAdapter;

import app.ui.base.FilterDialog;

import app.reports.BaseReportFragment;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Intrinsics;

import app.util.ErrorHandlingKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.acmisused.AcMisusedDetailActivity;

import app.map.NetworkUtil;

import app.filter3.VehicleFilterDialog;

import app.map2.ViewResult;

public final class AcMisusedSummaryFragment extends BaseReportFragment<AcMisusedSummaryItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Null until the filter dialog reports a selection; it is sent unchanged with every request.
     */
    private String vehicleIds;
    /**
     * Sent with each request: "Open" until the first filter selection, then "Filter" for the rest
     * of this fragment's life.
     */
    private String filterLabel = "Open";

    @Override
    public boolean usesVehicleList() {
        return true;
    }

    @Override
    public void onItemClick(AcMisusedSummaryItem item) {
        // The detail screen gets the item, both ends of the date range as millisecond values, and
        // the chosen date option.
        startActivity(new Intent(getActivity(), AcMisusedDetailActivity.class).putExtra("AcMisusedSummaryData", item).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        // The subtitle is cleared only when the host is a BaseActivity; other hosts keep theirs.
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        AcMisusedSummaryItem.Companion companion = AcMisusedSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String selectedVehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(selectedVehicleIds, "vehicleIds");
        this.vehicleIds = selectedVehicleIds;
        requireActivity().invalidateOptionsMenu();
        this.filterLabel = "Filter";
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The parsed number 1361 equals the value getReportCode returns.
        return new VehicleFilterDialog(requireActivity, this, Integer.parseInt("1361"), false, 0, 24, null);
    }

    @Override
    public void checkAndLoad() {
        // Without a network nothing is requested, and the filter dialog opens instead when
        // getFilterDialog returns one. Observing starts in both cases.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeSummaryData();
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.AC_MISUSED_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026tring.AC_MISUSED_SUMMARY)");
        return string;
    }

    @Override
    public String getReportCode() {
        return "1361";
    }

    @Override
    public String getReportKey() {
        return "ac_misused_summary";
    }

    @Override
    public String getReportId() {
        // Report id 1363 differs from report code 1361; each is handed to the base class as
        // written.
        return "1363";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.ac_misused_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026tring.ac_misused_summary)");
        return string;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<AcMisusedSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public AcMisusedSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new AcMisusedSummaryAdapter(requireActivity);
    }

    public void observeSummaryData() {
        // Bound to the view's lifecycle, so results stop arriving once the view is destroyed.
        getViewModel().getAcMisusedSummaries().observe(getViewLifecycleOwner(), result -> onSummaryResult(this, result));
    }

    private static final void onSummaryResult(AcMisusedSummaryFragment fragment, ViewResult it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Loading is hidden for every result. Results that are neither Success nor Failure change
        // nothing else.
        fragment.hideLoading();
        if (it instanceof ViewResult.Success) {
            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<AcMisusedSummaryItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                ViewResult.Success success = (ViewResult.Success) it;
                // Both adapters are filled from the same list, whichever of them exists.
                tableAdapter.setItems((ArrayList) success.getData());
            }
            BaseBindingAdapter<AcMisusedSummaryItem, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                ViewResult.Success success2 = (ViewResult.Success) it;
                cardAdapter.setItems((ArrayList) success2.getData());
            }
        } else if (it instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ErrorHandlingKt.showError2((ViewResult.Failure) it, requireActivity);
        }
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the request. Both adapters are emptied right away so
        // rows from the previous query don't stay on screen, and new rows come in through
        // onSummaryResult.
        super.reloadData();
        getViewModel().getAcMisusedSummaryData(getFromDate(), getToDate(), this.vehicleIds, this.filterLabel);
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<AcMisusedSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clear();
        }
        BaseBindingAdapter<AcMisusedSummaryItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clear();
        }
    }
}
