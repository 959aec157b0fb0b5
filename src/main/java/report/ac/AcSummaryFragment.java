/*
 * Shows the AC summary report. reloadData asks the view model for rows between the from and to
 * dates, filtered by the stored vehicle ids and the status filter, and clears both adapters while
 * the request runs. observeData binds handleResult to the summary LiveData, so each result hides
 * the loading indicator and then either fills the table and card adapters or shows the error.
 * checkAndLoad starts this path, or opens the filter dialog when no network is found. onSelected
 * reruns it after a vehicle choice, and a tapped row opens a detail screen for the current range.
 */
package report.ac;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.AcSummaryAdapter;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.ui.base.FilterDialog;

import app.filter3.VehicleFilterDialog;

import app.map.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.reports.BaseReportFragment;

import app.map2.ViewResult;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.ac.AcDetailActivity;

import app.util.ErrorHandlingKt;

public final class AcSummaryFragment
        extends BaseReportFragment<AcSummaryItem>
        implements
        VehicleFilterDialog.SelectionListener {

    /**
     * Runs for every value the observer in observeData receives, and hides the loading indicator
     * first. On Success it clears the toolbar subtitle, but only when the host is a BaseActivity,
     * and hands the same payload to each adapter that exists; either adapter may be null. A
     * Failure goes to showError2, and any other result only hides the indicator.
     */
    private static final void handleResult(
            AcSummaryFragment fragment,
            ViewResult result
    ) {
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {

            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");

            ReportTableAdapter<AcSummaryItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // The payload is cast to a raw ArrayList without a check, so it must be an
                // ArrayList of AcSummaryItem or the cast throws ClassCastException.
                tableAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }

            BaseBindingAdapter<AcSummaryItem, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {

            ErrorHandlingKt.showError2(
                    (ViewResult.Failure) result,
                    fragment.requireActivity()
            );
        }
    }

    /**
     * Vehicle ids from the latest onSelected call. It is null until the first selection and is
     * sent unchanged on every reload.
     */
    private String vehicleFilter;

    @Override
    public String getReportKey() {
        return "ac_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AcSummaryItem.Companion.getTitleItems(
                this.requireActivity(),
                headers
        );
    }

    /**
     * The new request is made first. Then the table and the card adapter are cleared, so rows
     * from the previous range don't stay on screen while the new result is pending.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        this.getViewModel().getAcSummaryData(
                this.getFromDate(),
                this.getToDate(),
                this.vehicleFilter,
                this.getStatusFilter()
        );
        ReportTableAdapter<AcSummaryItem> adapter = this.getTableAdapter();
        if (adapter != null) {
            adapter.clear();
        }
        BaseBindingAdapter<AcSummaryItem, ?> bindingAdapter = this.getCardAdapter();
        if (bindingAdapter != null) {
            bindingAdapter.setItems(new ArrayList<>());
            bindingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = this.requireActivity()
                .getString(R.string.master_object);
        return string;
    }

    @Override
    public ReportTableAdapter<AcSummaryItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public String getReportId() {
        return "1430";
    }

    @Override
    public AcSummaryAdapter createTableAdapter() {
        FragmentActivity activity = this.requireActivity();
        return
                new AcSummaryAdapter(
                        activity
                );
    }

    /**
     * Each call adds another observer, tied to the view lifecycle so that delivery stops when the
     * view is destroyed. checkAndLoad calls this on every load.
     */
    public void observeData() {
        this.getViewModel().getAcSummaries().observe(
                this.getViewLifecycleOwner(),
                result -> handleResult(this, result)
        );
    }

    /**
     * Only vehicleIds is stored; the company and branch ids are dropped. The options menu is
     * invalidated so the activity rebuilds it, the report reloads with the new ids, and the filter
     * use is logged under report_filter with the key ac_summary.
     */
    @Override
    public void onSelected(
            String companyIds,
            String branchIds,
            String vehicleIds
    ) {
        this.vehicleFilter = vehicleIds;
        this.requireActivity().invalidateOptionsMenu();
        this.reloadData();
        trackFeature(
                "report_filter",
                this.getReportKey()
        );
    }

    @Override
    public void onItemClick(AcSummaryItem item) {
        // Sends the clicked item and the current range to AcDetailActivity. Each bound goes as the
        // long from getTime().getTime(), and datePosition is passed through unchanged.
        startActivity(
                new Intent(
                        getActivity(),
                        AcDetailActivity.class
                )
                        .putExtra("acSummaryData", item)
                        .putExtra("from", getFromDate().getTime().getTime())
                        .putExtra("to", getToDate().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }


    @Override
    public void checkAndLoad() {
        // With no network the request is skipped and the base class's filter dialog is shown
        // instead, if there is one. observeData still runs in both cases.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            this.reloadData();
        } else {
            FilterDialog dialog = this.getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        observeData();
    }

    @Override
    public String getReportCode() {
        return "1429";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }


    @Override
    public String getTitleText() {
        String string = this.requireActivity()
                .getString(R.string.ac_summary);
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_ac_summary_card_shimmer_item, 4);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = this.requireActivity();
        // The report code string is parsed to an int for the dialog, so "1429" becomes 1429. A
        // non-numeric code would throw NumberFormatException here.
        int parseInt = Integer.parseInt(getReportCode());
        return new VehicleFilterDialog(activity, this, parseInt, false, 0, 24, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean usesVehicleList() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        String string = this.requireActivity()
                .getString(R.string.AC_SUMMARY);
        return string;
    }

}
