/*
 * Shows the per-object ADAS/DMS event summary with the same BaseReportFragment flow as the driver
 * view, but filtered by vehicle ids from a VehicleFilterDialog. checkAndLoad requests the report
 * when the network is available, otherwise opens the filter dialog. It then attaches an observer
 * on the view model's getDriverSummaryData LiveData, whose results fill both the table and the
 * card adapter. onSelected stores the chosen vehicle ids and reloads, and a row tap opens
 * AdasDmsObjectDetail for that item and date range.
 */
package adas.summary;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import adapters.summary.AdasDmsSummaryAdapter;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.AdasDmsObjectDetail;

import java.util.ArrayList;
import java.util.List;

import table.ReportTableAdapter;

public final class ObjectSummaryFragment extends BaseReportFragment<AdasDmsObjectSummaryItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Vehicle ids picked in the filter dialog; empty until onSelected runs, and passed with every
     * loadAdasDmsObjectSummary request.
     */
    private String vehicleFilter = "";

    /**
     * Handles each emitted ViewResult, and loading is hidden in every case. A success clears the
     * session sub-action and gives the result list to both adapters, and a failure is reported
     * through showError2. Other result types only stop the loading indicator.
     */
    private static final void onObjectSummaryResult(ObjectSummaryFragment objectSummaryFragment, ViewResult viewResult) {
        Intrinsics.checkNotNullParameter(objectSummaryFragment, "this$0");
        objectSummaryFragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            objectSummaryFragment.getSessionManager().setSubAction("");
            ReportTableAdapter<AdasDmsObjectSummaryItem> tableAdapter3 = objectSummaryFragment.getTableAdapter();
            if (tableAdapter3 != null) {
                tableAdapter3.setData((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
            BaseBindingAdapter cardAdapter3 = objectSummaryFragment.getCardAdapter();
            if (cardAdapter3 != null) {
                cardAdapter3.setData((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(viewResult, "it");
            FragmentActivity requireActivity = objectSummaryFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, requireActivity);
        }
    }

    @Override
    public String getReportKey() {
        return "adas_dms_object_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        AdasDmsObjectSummaryItem.Companion companion = AdasDmsObjectSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, list);
    }

    /**
     * Base reload first, then the view model request with the dates, vehicleFilter and status
     * filter. Both adapters are then emptied so stale rows disappear until the observer from
     * observeObjectData delivers new ones.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadAdasDmsObjectSummary(getFromDate(), getToDate(), this.vehicleFilter, getStatusFilter());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<AdasDmsObjectSummaryItem> tableAdapter3 = getTableAdapter();
        if (tableAdapter3 != null) {
            tableAdapter3.clearData();
        }
        BaseBindingAdapter<AdasDmsObjectSummaryItem, ?> cardAdapter3 = getCardAdapter();
        if (cardAdapter3 != null) {
            cardAdapter3.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<AdasDmsObjectSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> arrayList, ArrayList<TitleItem> arrayList2, String str) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(arrayList, "titleItems");
        Intrinsics.checkNotNullParameter(arrayList2, "bottomTextItems");
        Intrinsics.checkNotNullParameter(str, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, arrayList, arrayList2, str);
    }

    @Override
    public String getReportId() {
        return "3364";
    }

    @Override
    public AdasDmsSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new AdasDmsSummaryAdapter(requireActivity);
    }

    /**
     * Binds to the view lifecycle owner, so updates stop once the fragment's view is destroyed.
     */
    public void observeObjectData() {
        getViewModel().getDriverSummaryData().observe(getViewLifecycleOwner(), viewResult -> onObjectSummaryResult(this, viewResult));
    }

    /**
     * Only vehicleIds is kept; company and branch ids are null-checked and dropped. Setting the
     * status filter to "Filter" before reloadData makes the next request use it, and the event is
     * tracked under this report's key.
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
    public void onItemClick(AdasDmsObjectSummaryItem adasDmsObjectSummaryItem) {
        // Passes the clicked item plus the from/to dates as long timestamps and the date position,
        // so the detail screen shows the same period.
        startActivity(new Intent(getActivity(), AdasDmsObjectDetail.class).putExtra("adas_dms_object_summary_data", adasDmsObjectSummaryItem).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getSessionManager().setSubAction("");
    }

    /**
     * Unlike the driver report, no list is preloaded for the filter dialog. Offline, the dialog is
     * opened instead of a request, and the observer is attached either way.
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
        observeObjectData();
    }

    @Override
    public String getReportCode() {
        return "3363";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.adas_dms_events);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…R.string.adas_dms_events)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_adas_object_summary_card_shimmer_item), Integer.valueOf(7));
    }

    /**
     * No instance is kept here, so each call builds a fresh VehicleFilterDialog with this fragment
     * as its selection listener.
     */
    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new VehicleFilterDialog(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.adas_dms_events);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adas_dms_events)");
        return string;
    }
}
