/*
 * Drives the violation summary report on top of BaseReportFragment, with no status filter and with
 * a network check before loading. When online, checkAndLoad reloads, which requests violations for
 * the date range and the chosen vehicle ids and empties both adapters. When offline, it opens the
 * filter dialog instead. It always attaches observeViewState, so later results fill the table and
 * card adapters. A filter selection stores the vehicle ids, refreshes the options menu and
 * reloads. A row tap opens ViolationDetailActivity with the row, its vehicle id and the date
 * range.
 */
package app.report.violation;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import app.map.NetworkUtil;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import adapters.summary.ViolationSummaryAdapter;

import kotlin.Pair;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ViolationSummaryItem;
import welratec.trakzee.reports.violation.ViolationDetailActivity;

public final class ViolationSummaryFragment
        extends BaseReportFragment<ViolationSummaryItem>
        implements VehicleFilterDialog.SelectionListener {

    /**
     * Starts empty rather than null, so a load before any filter selection sends an empty id
     * string.
     */
    private String vehicleIds = "";

    /**
     * Stays 1, since nothing in this class reassigns it; it is the datePosition extra that
     * onItemClick sends.
     */
    private int datePosition = 1;

    @Override
    public String getReportKey() {
        return "violation_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3231";
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "3230";
    }

    @NonNull
    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.violation_summary);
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
        return new Pair<>(R.layout.lay_violation_summary_card_shimmer_item, 3);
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
    public ViolationSummaryAdapter createTableAdapter() {
        return new ViolationSummaryAdapter(requireActivity());
    }

    @NonNull
    @Override
    public ReportTableAdapter<ViolationSummaryItem> createSummaryAdapter(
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
        return ViolationSummaryItem.Companion
                .getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.VIOLATION_SUMMARY);
    }

    @Override
    public void reloadData() {

        super.reloadData();
        // Only the date range and vehicle ids are sent; this report takes no status filter.
        getViewModel().loadViolationSummary(
                getFromDate(),
                getToDate(),
                vehicleIds
        );

        ReportTableAdapter<ViolationSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Old rows are dropped at each reload so the previous range or filter does not stay
            // beside the new request.
            tableAdapter.clear();
        }

        if (getCardAdapter() != null) {
            getCardAdapter().setItems(new ArrayList<>());
        }
    }

    public void observeViewState() {
        getViewModel().getViolationSummary().observe(
                getViewLifecycleOwner(),
                viewResult -> {

                    // Loading is hidden for every result; a result that is neither Success nor
                    // Failure is otherwise ignored.
                    hideLoading();

                    if (viewResult instanceof ViewResult.Success) {
                        getSessionManager().setSubAction("");

                        // The same list goes to the table adapter and the card adapter, each only
                        // when present.
                        if (getTableAdapter() != null) {
                            getTableAdapter().setItems(
                                    ((ViewResult.Success<ArrayList<ViolationSummaryItem>>) viewResult)
                                            .getData()
                            );
                        }

                        if (getCardAdapter() != null) {
                            getCardAdapter().setItems(
                                    ((ViewResult.Success<ArrayList<ViolationSummaryItem>>) viewResult)
                                            .getData()
                            );
                        }

                    } else if (viewResult instanceof ViewResult.Failure) {
                        ErrorHandlingKt.showError2((ViewResult.Failure) viewResult,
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

        // Only the vehicle ids are kept; company and branch ids from the dialog are not used here.
        this.vehicleIds = vehicleIds;

        // The options menu is invalidated so the activity rebuilds it before the reload starts.
        requireActivity().invalidateOptionsMenu();
        reloadData();

        trackFeature(
                "report_filter",
                getReportKey()
        );
    }

    @Override
    public void onItemClick(ViolationSummaryItem item) {

        // A null item gives a null vehicleId extra, while the item extra is still put.
        startActivity(
                new Intent(getActivity(), ViolationDetailActivity.class)
                        .putExtra("violationSummaryData", item)
                        .putExtra("from", getFromDate().getTime().getTime())
                        .putExtra("to", getToDate().getTime().getTime())
                        .putExtra("vehicleId", item == null ? null : item.getVehicleId())
                        .putExtra("datePosition", datePosition)
        );
        getSessionManager().setSubAction("");

    }

    @Override
    public void checkAndLoad() {
        // Without a network connection no request is made. The filter dialog, if one exists, is
        // shown instead, and a choice made in it leads to reloadData through onSelected.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {

            reloadData();

        } else {

            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }

        }

        // Subscribed on both paths, so results from a reload started later by the filter dialog
        // still reach the adapters.
        observeViewState();
    }
}
