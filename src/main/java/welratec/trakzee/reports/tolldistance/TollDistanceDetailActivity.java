/*
 * Shows the toll distance detail report for one vehicle, opened from a summary row passed in the
 * "tollSummaryData" extra. checkAndLoad copies that row's vehicle number and id, plus the from/to
 * times and date position, into inherited state, then subscribes through observeResults.
 * reloadData asks the report view model for the selected vehicle's details over that window and
 * empties both adapters. Each result then reaches handleResult, which refills both adapters or
 * shows the error.
 */
package welratec.trakzee.reports.tolldistance;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import adapters.summary.TollDetailAdapter;

import app.map2.ViewResult;

import app.reports.BaseReportDetailActivity;

import app.util.ErrorHandlingKt;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TollDistanceDetailItem;
import welratec.trakzee.models.TollDistanceItem;

import table.ReportTableAdapter;

public final class TollDistanceDetailActivity extends BaseReportDetailActivity<TollDistanceDetailItem> {
    @Override
    public String getReportKey() {
        return "toll_distance_detail";
    }
    @Override
    public String getReportId() {
        return "3466";
    }

    @Override
    public String getReportCode() {
        return "3465";
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportTitle() {
        // The report title, title text and toolbar title all show the vehicle number, so they
        // depend on checkAndLoad having found a summary row.
        return getVehicleNumber();
    }

    @Override
    public TollDetailAdapter createTableAdapter() {
        return new TollDetailAdapter(this);
    }

    @Override
    public void checkAndLoad() {
        // The summary row is optional: without it, the vehicle, id, window and date position keep
        // whatever the base class holds, but results are still observed.
        Serializable data = getIntent().getSerializableExtra("tollSummaryData");
        if (data != null) {
            TollDistanceItem summaryItem = (TollDistanceItem) data;
            setVehicleNumber(summaryItem.getVehicleNo());
            // The vehicle id arrives as text, so it must be a decimal integer string or parseInt
            // throws NumberFormatException; "42" becomes index 42, which reloadData sends back as
            // "42".
            setSelectedIndex(Integer.parseInt(summaryItem.getVehicleId()));
            // A missing "from" or "to" extra sets that calendar to 0 milliseconds, and a missing
            // "datePosition" falls back to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeResults();
    }

    // Hands loaded rows to both adapters, or shows the failure
    private static void handleResult(TollDistanceDetailActivity activity, ViewResult result) {
        // Loading is hidden for every result; a result that is neither Success nor Failure does
        // nothing more.
        activity.hideLoading();
        if (result instanceof ViewResult.Success) {
            ReportTableAdapter<TollDistanceDetailItem> tableAdapter = activity.getTableAdapter();
            if (tableAdapter != null) {
                // Both adapters get the same list object, unchecked-cast to ArrayList, and each is
                // skipped when null.
                tableAdapter.setData((ArrayList<TollDistanceDetailItem>) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter detailAdapter = activity.getDetailAdapter();
            if (detailAdapter != null) {
                detailAdapter.setItems((ArrayList<TollDistanceDetailItem>) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) result, activity);
        }
    }

    public void observeResults() {
        TollDistanceDetailActivity activity = this;
        // The activity is the owner of this observation and is passed explicitly because
        // handleResult is static.
        getReportViewModel().getTollDistanceDetails().observe(this, result -> handleResult(activity, result));
    }

    @Override
    public void onItemClick(TollDistanceDetailItem dataItem) {
    }

    @Override
    public void reloadData() {
        // The request is sent first, then both adapters are emptied so rows from the previous
        // vehicle or window do not stay on screen.
        getReportViewModel().loadTollDistanceDetail(String.valueOf(getSelectedIndex()), getCalendarFrom(), getCalendarTo());
        ReportTableAdapter<TollDistanceDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<TollDistanceDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getTitleText() {
        return getVehicleNumber();
    }

    @Override
    public String getMasterObjectName() {
        String string = getString(R.string.master_no);
        return string;
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles come from TollDistanceDetailItem's companion, built from the headers
        // passed in.
        return TollDistanceDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<TollDistanceDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
