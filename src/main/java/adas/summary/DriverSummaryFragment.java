/*
 * Shows a per-driver ADAS/DMS event summary on top of BaseReportFragment. A table adapter and a
 * card adapter are filled from the view model's getAdasDmsObjectSummaryB LiveData. checkAndLoad
 * drives the start: it asks the remote API for the user's drivers and hands them to the
 * SimpleFilterDialog, then either requests the report or, without network, opens the filter
 * dialog, and finally registers the result observer. onApply stores the chosen driver ids in
 * driverFilter and reloads, and a row tap opens AdasDmsDriverDetail with the same date range.
 */
package adas.summary;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.SimpleFilterDialog;
import app.map.AppUtils;
import app.map2.BaseObserver;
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
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.reports.adas.AdasDmsDriverDetail;

import java.util.ArrayList;
import java.util.List;

import table.ReportTableAdapter;

public final class DriverSummaryFragment extends BaseReportFragment<AdasDmsObjectSummaryItem> implements SimpleFilterDialog.FilterApplyListener {
    /**
     * The single SimpleFilterDialog, created lazily by createFilterDialog and reused afterwards.
     * loadDrivers writes the driver list into it, so the list lands only if the dialog already
     * exists when the response arrives.
     */
    private SimpleFilterDialog presenter;
    /**
     * Driver ids chosen in the filter dialog, sent with every summary request; stays empty until
     * onApply runs.
     */
    private String driverFilter = "";

    /**
     * Fetches the session user's drivers on the IO scheduler and handles the reply on the main
     * thread; when isInternetAvailable is false, nothing is requested.
     */
    private final void loadDrivers() {
        if (isInternetAvailable()) {
            reloadScreen();
            getRemote().getDriverData(getSessionManager().getUserId(), null, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResponse<DriverItem>>(this) {
                    @Override
                    public void handleSuccess(ApiResponse<DriverItem> response) {
                        // A null response, null data or a dialog not yet created just drops the
                        // reply without showing any error.
                        if (response != null) {
                            DriverItem item = response.getData();
                            if (item != null) {
                                SimpleFilterDialog filterDialog = presenter;
                                if (filterDialog != null) {
                                    filterDialog.addDrivers(item.getDriverData());
                                }
                            }
                        }
                    }
                });
        }
    }

    /**
     * Called for every value the summary LiveData emits. Loading is hidden first, so the indicator
     * stops on success and failure alike. A success clears the session sub-action and gives the
     * same result list to both the table and the card adapter, a failure is shown through
     * showError2, and any other ViewResult only hides loading.
     */
    private static final void onDriverSummaryResult(DriverSummaryFragment driverSummaryFragment, ViewResult viewResult) {
        Intrinsics.checkNotNullParameter(driverSummaryFragment, "this$0");
        driverSummaryFragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            driverSummaryFragment.getSessionManager().setSubAction("");
            ReportTableAdapter<AdasDmsObjectSummaryItem> tableAdapter3 = driverSummaryFragment.getTableAdapter();
            if (tableAdapter3 != null) {
                tableAdapter3.setData((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
            BaseBindingAdapter cardAdapter3 = driverSummaryFragment.getCardAdapter();
            if (cardAdapter3 != null) {
                cardAdapter3.setData((ArrayList) ((ViewResult.Success) viewResult).getData());
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(viewResult, "it");
            FragmentActivity requireActivity = driverSummaryFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, requireActivity);
        }
    }

    @Override
    public String getReportKey() {
        return "adas_dms_driver_summary";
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
     * Runs the base reload, then asks the view model for the summary with the current dates,
     * driverFilter and status filter. Both adapters are then emptied so old rows are not shown
     * while waiting; new rows come back through the observer set in observeDriverData.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().getAdasDmsDriverSummary(getFromDate(), getToDate(), this.driverFilter, getStatusFilter());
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
        String string = requireActivity().getString(R.string.master_driver);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_driver)");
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
        return "3365";
    }

    @Override
    public AdasDmsSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new AdasDmsSummaryAdapter(requireActivity);
    }

    /**
     * Company and branch ids are checked for null but not kept; only driverIds becomes the filter.
     * The status filter is set to "Filter" before reloadData so the new request carries it, and
     * the options menu is rebuilt.
     */
    @Override
    public void onApply(String companyIds, String branchIds, String driverIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(driverIds, "driverIds");
        this.driverFilter = driverIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    public void observeDriverData() {
        getViewModel().getAdasDmsObjectSummaryB().observe(getViewLifecycleOwner(), viewResult -> onDriverSummaryResult(this, viewResult));
    }

    @Override
    public void onItemClick(AdasDmsObjectSummaryItem adasDmsObjectSummaryItem) {
        // The dates go out as long timestamps from getTime().getTime(), together with the date
        // position, so the detail screen opens on the same range as this summary.
        startActivity(new Intent(getActivity(), AdasDmsDriverDetail.class).putExtra("adas_dms_object_summary_data", adasDmsObjectSummaryItem).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getSessionManager().setSubAction("");
    }

    /**
     * Order matters: drivers are requested first so the filter dialog can list them. Data then
     * loads or, offline, the filter dialog is shown instead, and the observer is attached last in
     * both cases.
     */
    @Override
    public void checkAndLoad() {
        loadDrivers();
        if (app.map.NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeDriverData();
    }

    @Override
    public String getReportCode() {
        return "3366";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.drivers_adas_dms_events);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….drivers_adas_dms_events)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_adas_object_summary_card_shimmer_item), Integer.valueOf(7));
    }

    /**
     * Returns the cached dialog when one exists, so repeated calls share one instance and keep the
     * drivers already added to it.
     */
    @Override
    public FilterDialog createFilterDialog() {
        SimpleFilterDialog simpleFilterDialog = this.presenter;
        if (simpleFilterDialog != null) {
            return simpleFilterDialog;
        }
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SimpleFilterDialog simpleFilterDialog2 = new SimpleFilterDialog(requireActivity, this);
        this.presenter = simpleFilterDialog2;
        Intrinsics.checkNotNull(simpleFilterDialog2);
        return simpleFilterDialog2;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.drivers_adas_dms_events);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.drivers_adas_dms_events)");
        return string;
    }
}
