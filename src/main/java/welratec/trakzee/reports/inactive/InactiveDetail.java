/*
 * Shows the inactive detail report for one vehicle through the hooks of BaseReportDetailActivity.
 * checkAndLoad takes the vehicle and date range from the launching intent and registers the
 * observer. reloadData asks the view model for inactive details and clears both adapters. The
 * observer numbers the returned rows before filling both adapters, and tapping a row opens
 * InactiveMapActivity.
 */
package welratec.trakzee.reports.inactive;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportDetailActivity;

import table.ReportTableAdapter;

import app.map2.ViewResult;

import adapters.summary.InactiveDetailAdapter;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.InactiveSummaryItem;

import app.util.ErrorHandlingKt;

public final class InactiveDetail extends BaseReportDetailActivity<InactiveDetailItem> {

    /**
     * The fixed report id, code and category are read by the base class; the strings are used as
     * they stand.
     */
    @Override
    public String getReportId() {
        return "1327";
    }

    @Override
    public String getReportCode() {
        return "1328";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return InactiveDetailItem.Companion.getTitleItems(this, headers);
    }

    /**
     * Requests a new load with the current range, vehicle index and last action, then empties both
     * adapters so stale rows vanish until the observer delivers the result; a null adapter is
     * skipped.
     */
    @Override
    public void reloadData() {
        getReportViewModel().getInActiveDetail(getCalendarFrom(), getCalendarTo(), getSelectedIndex(), getLastAction());
        ReportTableAdapter<InactiveDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<InactiveDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_inactive_order);
    }

    @Override
    public ReportTableAdapter<InactiveDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Reuses the trip detail placeholder card layout, paired with the count 5.
     */
    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 5);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.inactive_detial_report);
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    /**
     * Opens InactiveMapActivity with the vehicle number string and the tapped item.
     */
    @Override
    public void onItemClick(InactiveDetailItem item) {
        startActivity(new Intent(InactiveDetail.this, InactiveMapActivity.class)
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("inactiveDetailItem", item));
    }

    @Override
    public String getReportKey() {
        return "inactive_detail";
    }

    /**
     * Finishes directly instead of running the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reads the summary item and range from the intent before registering the observer. A missing
     * from or to extra falls back to epoch start, and a missing datePosition falls back to 1.
     * Without a summary item the base values stay in place, but observation still starts.
     */
    @Override
    public void checkAndLoad() {
        final Serializable serializable = getIntent().getSerializableExtra("inactiveSummaryData");
        if (serializable != null) {
            InactiveSummaryItem data = (InactiveSummaryItem) serializable;
            setSelectedIndex(data.getVehicleId());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            setVehicleNumber(data.getVehicleNo());
        }
        observeDetailData();
    }

    @Override
    public InactiveDetailAdapter createTableAdapter() {
        return new InactiveDetailAdapter(this);
    }

    /**
     * Every emission hides loading first, whatever the result type. Unlike the idle report, here
     * the rows are numbered before either adapter receives the list, and the payload is assumed to
     * be an ArrayList.
     */
    public void observeDetailData() {
        getReportViewModel().getInactiveDetailLiveData().observe(
                this,
                it -> {
                    hideLoading();
                    if (it instanceof ViewResult.Success) {
                        // Row numbers start at 1
                        int inactiveNo = 1;
                        // Labels follow list order, so four rows get "1" through "4" as their
                        // inactive number.
                        for (InactiveDetailItem obj : (ArrayList<InactiveDetailItem>) ((ViewResult.Success<?>) it).getData()) {
                            obj.setInactiveNo(String.valueOf(inactiveNo));
                            inactiveNo++;
                        }
                        ReportTableAdapter<InactiveDetailItem> tableAdapter = getTableAdapter();
                        if (tableAdapter != null) {
                            tableAdapter.setItems((ArrayList<InactiveDetailItem>) ((ViewResult.Success<?>) it).getData());
                        }
                        BaseBindingAdapter<InactiveDetailItem, ?> detailAdapter = getDetailAdapter();
                        if (detailAdapter != null) {
                            detailAdapter.setItems((ArrayList<InactiveDetailItem>) ((ViewResult.Success<?>) it).getData());
                        }
                    } else if (it instanceof ViewResult.Failure) {
                        // Failures are shown by the shared error helper, with this activity as
                        // host.
                        ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
                    }
                }
        );
    }
}
