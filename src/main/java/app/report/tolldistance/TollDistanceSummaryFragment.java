/*
 * Shows the toll distance summary report as a table and a card list, fetching rows through the
 * shared view model for the chosen companies, vehicles and date range. checkAndLoad either starts
 * the first fetch or opens the filter dialog, then subscribes handleResult to the view model's
 * toll distance results, while onSelected stores a new filter choice and fetches again. reloadData
 * sends the request, sets loading and empties both adapters, and handleResult ends loading and
 * then fills them or reports the failure. Tapping a row opens the detail screen for that row and
 * period.
 */
package app.report.tolldistance;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;
import app.filter3.VehicleFilterDialog;
import app.reports.BaseReportFragment;
import app.map2.ViewResult;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.TollDistanceAdapter;

import table.ReportTableAdapter;

import table.TitleItem;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TollDistanceItem;
import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity;

public final class TollDistanceSummaryFragment
        extends BaseReportFragment<TollDistanceItem>
        implements VehicleFilterDialog.SelectionListener {
    /**
     * Passed to the view model on every reload; both stay empty strings until onSelected stores a
     * choice from the vehicle filter dialog.
     */
    private String vehicleIds = "";
    private String companyIds = "";

    @Override
    public String getReportCode() {
        return "3465";
    }

    @Override
    public String getReportKey() {
        return "toll_distance_summary";
    }

    @Override
    public String getReportId() {
        return "3466";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.toll_distance_summary);

        return string;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.toll_distance);

        return string;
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
    public TollDistanceAdapter createTableAdapter() {
        Context context = requireContext();

        return new TollDistanceAdapter(context);
    }

    @Override
    public ReportTableAdapter<TollDistanceItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        FragmentActivity fragmentActivity = requireActivity();

        return new VehicleFilterDialog(fragmentActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void reloadData() {
        // The request goes out before the adapters are emptied; rows come back later through the
        // observer set up in observeViewModel, which also hides loading again.
        getViewModel().getTollDistanceSummary(companyIds, vehicleIds, getFromDate(), getToDate());

        setLoading(true);
        ReportTableAdapter<TollDistanceItem> tableAdapter = getTableAdapter();

        // Either adapter may not exist yet, so each is cleared only when present.
        if (tableAdapter != null) tableAdapter.clearItems();

        BaseBindingAdapter<TollDistanceItem, ?> cardAdapter = getCardAdapter();

        if (cardAdapter != null) cardAdapter.clearItems();
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        this.companyIds = companyIds;

        // Asks the activity to rebuild its options menu, then marks the status as filtered and
        // fetches again with the ids just stored.
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");

        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void checkAndLoad() {
        // Load right away when no filter choice is needed, otherwise ask for one first.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            // Reached only when the network check passes; with no connection the filter dialog, if
            // one was created, is shown instead and nothing is fetched here.
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }

        // Runs after both branches, so the result observer is registered whether or not a fetch
        // was started.
        observeViewModel();
    }

    @Override
    public void onItemClick(TollDistanceItem item) {
        // The detail screen gets the tapped row, both range ends as millisecond timestamps and the
        // selected date position, so it can work on the same period.
        startActivity(
                new Intent(getActivity(), TollDistanceDetailActivity.class)
                        .putExtra("tollSummaryData", item)
                        .putExtra("from", getFromDate().getTime().getTime())
                        .putExtra("to", getToDate().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        TollDistanceItem.Companion companion = TollDistanceItem.Companion;

        FragmentActivity fragmentActivity = requireActivity();

        ArrayList<TitleItem> titleItems = companion.getTitleItems(fragmentActivity, headers);

        return titleItems;
    }

    public void observeViewModel() {
        getViewModel().getTollDistances()
.observe(getViewLifecycleOwner(), result -> handleResult(this, result));
    }

    /**
     * Every result ends loading first; a Success hands its data, cast to a list of toll distance
     * rows, to each existing adapter, a Failure is shown through the activity, and any other
     * result only hides loading.
     */
    private static final void handleResult(TollDistanceSummaryFragment fragment, ViewResult result) {
        fragment.hideLoading();

        if (result instanceof ViewResult.Success) {
            ReportTableAdapter<TollDistanceItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setItems((ArrayList<TollDistanceItem>) ((ViewResult.Success<?>) result).getData());
            }

            BaseBindingAdapter<TollDistanceItem, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList<TollDistanceItem>) ((ViewResult.Success<?>) result).getData());
            }

        } else if (result instanceof ViewResult.Failure) {
            FragmentActivity fragmentActivity = fragment.requireActivity();

            ErrorHandlingKt.showError2(((ViewResult.Failure) result), fragmentActivity);
        }
    }
}
