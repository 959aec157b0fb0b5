/*
 * Drives the inactive summary report on top of BaseReportFragment, supplying its keys, titles,
 * shimmer layout, filter dialog and adapters. checkAndLoad first runs reloadData, which asks the
 * view model for the summary over the current date range, the chosen vehicle ids and the status
 * filter, and clears both adapters. It then runs observeViewState, which fills the table and card
 * adapters from the result or shows the error. Choosing vehicles in the filter dialog stores their
 * ids and reloads. Tapping a row opens InactiveDetail with the row and the date range.
 */
package app.report.inactive;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapters.summary.InactiveSummaryAdapter;

import kotlin.Pair;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.InactiveSummaryItem;
import welratec.trakzee.reports.inactive.InactiveDetail;

public final class InactiveSummaryFragment
        extends BaseReportFragment<InactiveSummaryItem>
        implements VehicleFilterDialog.SelectionListener {

    /**
     * Null until the filter dialog reports a selection, so the first load sends no vehicle ids.
     */
    private String vehicleIds;

    @Override
    public String getReportKey() {
        // Also used as the label for the report_filter event sent by onSelected.
        return "inactive_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "1327";
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "1328";
    }

    @NonNull
    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.inactive_report);
    }

    @NonNull
    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    // Shimmer item layout and the number of placeholder items
    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_inactive_summary_card_shimmer_item, 4);
    }

    @NonNull
    @Override
    public FilterDialog createFilterDialog() {
        // Mask 28 leaves the last three constructor parameters at their defaults
        return new VehicleFilterDialog(
                requireActivity(),
                this,
                0,
                false,
                0,
                28,
                null
        );
    }

    @NonNull
    @Override
    public InactiveSummaryAdapter createTableAdapter() {
        return new InactiveSummaryAdapter(requireActivity());
    }

    @NonNull
    @Override
    public ReportTableAdapter<InactiveSummaryItem> createSummaryAdapter(
            @NonNull FixTableLayout fixTableLayout,
            @NonNull ArrayList<TitleItem> titleItems,
            @NonNull ArrayList<TitleItem> bottomTextItems,
            @NonNull String cornerText
    ) {
        return new ReportTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return InactiveSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.inactive_summary);
    }

    @Override
    public void reloadData() {

        // Calls the base version first, so its reload steps come before this report's request.
        super.reloadData();

        getViewModel().loadInactiveSummary(
                getFromDate(),
                getToDate(),
                vehicleIds,
                getStatusFilter()
        );

        // Old rows are cleared at each reload so the previous range or filter does not stay on
        // screen beside the new request.
        ReportTableAdapter<InactiveSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }

        if (getCardAdapter() != null) {
            getCardAdapter().setItems(new ArrayList<>());
            // The card adapter gets an empty list and an explicit refresh, so its view empties at
            // once.
            getCardAdapter().notifyDataSetChanged();
        }
    }

    public void observeViewState() {
        getViewModel().getInactiveSummaryLiveData().observe(
                getViewLifecycleOwner(),
                viewResult -> {

                    // Loading is hidden for every result, success or not, before the result is
                    // handled.
                    hideLoading();

                    if (viewResult instanceof ViewResult.Success) {
                        getSessionManager().setSubAction("");

                        // The same list is handed to both the table and the card adapter, each
                        // only when present.
                        if (getTableAdapter() != null) {
                            getTableAdapter().setItems(
                                    ((ViewResult.Success<ArrayList<InactiveSummaryItem>>) viewResult).getData()
                            );
                        }

                        if (getCardAdapter() != null) {
                            getCardAdapter().setItems(
                                    ((ViewResult.Success<ArrayList<InactiveSummaryItem>>) viewResult).getData()
                            );
                        }

                    } else if (viewResult instanceof ViewResult.Failure) {
                        // Failures are shown against the activity; a result that is neither
                        // Success nor Failure only hides the loading indicator.
                        ErrorHandlingKt.showError2(
                                (ViewResult.Failure) viewResult,
                                requireActivity()
                        );
                    }
                }
        );
    }

    @Override
    public void onSelected(
            @NonNull String companyIds,
            @NonNull String branchIds,
            @NonNull String vehicleIds
    ) {

        // Marks the status filter as Filter before reloading, so reloadData passes it along with
        // the new vehicle ids. Company and branch ids are not used.
        setStatusFilter("Filter");

        this.vehicleIds = vehicleIds;

        reloadData();

        trackFeature(
                "report_filter",
                getReportKey()
        );
    }

    @Override
    public void onItemClick(InactiveSummaryItem item) {

        // The date range is passed as milliseconds, and datePosition comes from the base class.
        startActivity(
                new Intent(getActivity(), InactiveDetail.class)

                        .putExtra("inactiveSummaryData", item)
                        .putExtra("from", getFromDate().getTime().getTime())
                        .putExtra("to", getToDate().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );

        getSessionManager().setSubAction("");
    }

    @Override
    public void checkAndLoad() {

        // The load starts before the observer is attached; LiveData hands its latest value to a
        // new observer, so the result still reaches observeViewState.
        reloadData();

        observeViewState();

    }
}
