/*
 * Shows a per-driver rating summary over the selected date range, loaded through the view model
 * with four filter values, the dates and the status filter. The filter dialog is created once and
 * reused, and a driver list fetched from the remote API is added to it when the dialog already
 * exists. observeResults fills the table and card adapters from the view model's summary results.
 * Taps on a row or on its violation entry open detail screens with the same date range.
 */
package valmedor.summary;

import android.content.Intent;

import welratec.trakzee.network.ApiResponse;

import adapters.summary.ValmeDorSummaryAdapter;

import table.TitleItem;

import com.welratec.report.overview.FixTableLayout;
import com.rmadeindia.rvms.bike.R;

import app.ui.base.FilterDialog;

import app.map.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.map2.BaseObserver;
import app.map2.ViewResult;

import kotlin.Pair;

import app.reports.BaseReportFragment;

import app.adapters.ValmeDorTable;

import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.valmedor.ValmeDorDetailActivity;
import welratec.trakzee.reports.valmedor.ValmeDorViolationActivityNew;

import app.util.ErrorHandlingKt;

public final class DriverRatingSummaryFragment extends
        BaseReportFragment<ValmeDorSummaryItem.ValmeDorSummary> implements ValmeDorSummaryListener, app.filter3.FilterDialog.FilterApplyListener {

    /**
     * Created lazily by createFilterDialog; loadDriver adds drivers only if this is already set
     * when the response arrives.
     */
    private app.filter3.FilterDialog driverFilterDialog;


    /**
     * These are sent to loadSummary as they are. An empty string goes out until a filter is
     * applied, and onApply replaces all four.
     */
    private String companyIds = "", branchIds = "", driverIds = "", rating = "";

    @Override
    public void checkAndLoad() {
        loadDriver();
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity()))
            reloadData();
        else {
            if (getFilterDialog() != null)
                getFilterDialog().show();
        }
        observeResults();
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.eco_driving);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.eco_driving);
    }

    @Override
    public String getReportKey() {
        return "driver_rating_summary";
    }

    @Override
    public String getReportCode() {
        return "2811";
    }

    @Override
    public String getReportId() {
        return "2812";
    }


    @Override
    public ValmeDorSummaryAdapter createTableAdapter() {
        return new ValmeDorSummaryAdapter(requireActivity(), this);
    }

    @Override
    public FilterDialog createFilterDialog() {
        // Returns the same dialog on every call, so drivers added by loadDriver stay in the
        // returned instance.
        if (driverFilterDialog == null) {
            driverFilterDialog = new app.filter3.FilterDialog(requireActivity(), this);
        }
        return driverFilterDialog;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.driver);
    }

    private void loadDriver() {
        // Skipped when the fragment is not attached. The request runs on the io scheduler and its
        // response is handled on the main thread, with BaseObserver given this fragment. A null
        // response, null data or a missing dialog drops the driver list without notice.
        if (isAdded()) {
            getRemote().getDriverData(getSessionManager().getUserId(), null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ApiResponse<DriverItem>>(this) {
                @Override
                public void handleSuccess(ApiResponse<DriverItem> response) {
                    if (response != null) {
                        DriverItem item = response.getData();
                        if (item != null) {
                            if (driverFilterDialog != null) {
                                driverFilterDialog.addDrivers(item.getDriverData());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_driver_rating_summary_card_shimmer_item, 5);
    }

    public void observeResults() {
        // Loading is hidden on every result. A success clears the session's sub action and gives
        // the same list to both adapters, cast unchecked; a failure is shown through showError2.
        getViewModel().getValmeDorSummaryData().observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            if (result instanceof ViewResult.Success) {
                getSessionManager().setSubAction("");
                if (getTableAdapter() != null)
                    getTableAdapter().setItems((ArrayList<ValmeDorSummaryItem.ValmeDorSummary>) ((ViewResult.Success<?>) result).getData());
                if (getCardAdapter() != null)
                    getCardAdapter().setItems((ArrayList<ValmeDorSummaryItem.ValmeDorSummary>) ((ViewResult.Success<?>) result).getData());
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity());
            }
        });
    }
    @Override
    public void onItemClick(ValmeDorSummaryItem.ValmeDorSummary item) {
        // The detail screen gets the range as epoch milliseconds from the from and to calendars,
        // plus the date position and the whole summary item.
        startActivity(new Intent(getActivity(), ValmeDorDetailActivity.class).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis()).putExtra("datePosition", getDatePosition()).putExtra("valmeDorSummary", item));
    }

    @Override
    public void onViolationClick(ValmeDorSummaryItem.ValmeDorSummary item) {
        // Uses the same extras as onItemClick, under the same keys, but opens the violation
        // screen.
        startActivity(new Intent(getActivity(), ValmeDorViolationActivityNew.class).putExtra("valmeDorSummary", item).putExtra("datePosition", getDatePosition()).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis()));
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ValmeDorSummaryItem.ValmeDorSummary.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public ValmeDorTable createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // bottomTextItems is passed through, and this fragment receives the table's callbacks.
        return new ValmeDorTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void onApply(String companyIds, String branchIds, String driverIds, String rating) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.driverIds = driverIds;
        this.rating = rating;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().getValmeDorSummary(this.companyIds, this.branchIds, this.driverIds, this.rating, getFromDate(), getToDate(), getStatusFilter());

        if (getTableAdapter() != null) getTableAdapter().clear();
        if (getCardAdapter() != null) getCardAdapter().clear();
    }
}
