/*
 * Shows the violation detail report for one vehicle, opened from a summary row in the
 * "violationSummaryData" extra. checkAndLoad copies that row's vehicle name and id, plus the
 * from/to times and date position, from the intent, then observeResults subscribes to the view
 * model's violation detail. reloadData requests details for the selected vehicle, the window and
 * the last action, and empties both adapters. handleResult then hides loading and either refills
 * both adapters on Success or shows a Failure. Tapping a row opens ViolationMapActivity.
 */
package welratec.trakzee.reports.violation;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import adapters.summary.ViolationDetailAdapter;

import app.map2.ViewResult;

import app.reports.BaseReportDetailActivity;

import app.util.ErrorHandlingKt;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ViolationDetailItem;
import welratec.trakzee.models.ViolationSummaryItem;

import table.ReportTableAdapter;

public final class ViolationDetailActivity extends BaseReportDetailActivity<ViolationDetailItem> {
    @Override
    public String getReportKey() {
        return "violation_detail";
    }

    @Override
    public String getReportId() {
        return "3231";
    }

    @Override
    public String getReportCode() {
        return "3230";
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_violation_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen; the inherited back handling is not called.
        finish();
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public ViolationDetailAdapter createTableAdapter() {
        return new ViolationDetailAdapter(this);
    }

    @Override
    public void checkAndLoad() {
        // The summary row is optional: without it, the vehicle, id, window and date position keep
        // their base-class values, but results are still observed.
        Serializable data = getIntent().getSerializableExtra("violationSummaryData");
        if (data != null) {
            ViolationSummaryItem summaryItem = (ViolationSummaryItem) data;
            setVehicleNumber(summaryItem.getVehicleName());
            setSelectedIndex(summaryItem.getVehicleId());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            // A missing "from" or "to" extra sets that calendar to 0 milliseconds, and a missing
            // "datePosition" falls back to 1.
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeResults();
    }

    // Hands loaded rows to both adapters, or shows the failure
    private static void handleResult(ViolationDetailActivity activity, ViewResult result) {
        // Loading is hidden for every result; a result that is neither Success nor Failure does
        // nothing more.
        activity.hideLoading();
        if (result instanceof ViewResult.Success) {
            ReportTableAdapter<ViolationDetailItem> tableAdapter = activity.getTableAdapter();
            if (tableAdapter != null) {
                // Both adapters get the same list object, unchecked-cast to ArrayList, and each is
                // skipped when null.
                tableAdapter.setData((ArrayList<ViolationDetailItem>) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter detailAdapter = activity.getDetailAdapter();
            if (detailAdapter != null) {
                detailAdapter.setItems((ArrayList<ViolationDetailItem>) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) result, activity);
        }
    }

    public void observeResults() {
        ViolationDetailActivity activity = this;
        // This activity owns the observation and is passed explicitly because handleResult is
        // static.
        getReportViewModel().getViolationDetail().observe(this, result -> handleResult(activity, result));
    }

    @Override
    public void onItemClick(ViolationDetailItem dataItem) {
        // The value under "vehicleNo" is the selected vehicle id, not the name. A null row is
        // passed through as a null "violationDetailData" extra.
        startActivity(new Intent(this, ViolationMapActivity.class).putExtra("vehicleNo", getSelectedIndex()).putExtra("violationDetailData", dataItem));
    }

    @Override
    public void reloadData() {
        // The last action goes along with the vehicle id and window, and both adapters are cleared
        // after the request is sent.
        getReportViewModel().loadViolationDetail(getSelectedIndex(), getCalendarFrom(), getCalendarTo(), getLastAction());
        ReportTableAdapter<ViolationDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<ViolationDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getTitleText() {
        // The title text and master object name are string resources, while the toolbar and report
        // titles show the vehicle name.
        String string = getString(R.string.violation_detail);
        return string;
    }

    @Override
    public String getMasterObjectName() {
        String string = getString(R.string.master_date_time);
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
        // Column titles come from ViolationDetailItem's companion, built from the headers passed
        // in.
        return ViolationDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<ViolationDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
