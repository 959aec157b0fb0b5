/*
 * Shows the ignition detail report for one vehicle through the hooks of BaseReportDetailActivity.
 * checkAndLoad reads the vehicle and range from the launching intent and registers the observer.
 * reloadData asks the view model for fresh data and clears both adapters, and the observer fills
 * them with the result unchanged. The summary table is an IgnitionDetailTable that calls back into
 * this activity, so both a row tap and the table's draw-path action open IgnitionDetailMapActivity
 * with the same extras.
 */
package welratec.trakzee.reports.ignition;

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

import adapters.summary.IgnitionDetailAdapter;

import ui.report.table.IgnitionDetailTable;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.models.IgnitionSummaryItem;

import app.util.ErrorHandlingKt;

public final class IgnitionDetailActivity extends
        BaseReportDetailActivity<IgnitionDetailItem>
        implements IgnitionDetailTable.Callback {

    /**
     * The fixed report id, code and category are consumed by the base class.
     */
    @Override
    public String getReportId() {
        return "1428";
    }

    @Override
    public String getReportCode() {
        return "1427";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return IgnitionDetailItem.Companion.getTitleItems(this, headers);
    }

    /**
     * This overload with arguments starts a load, unlike the no-argument getter used in
     * observeDetailData. It takes the vehicle index first, then the range and last action. Both
     * adapters are cleared afterward so old rows are not shown while loading.
     */
    @Override
    public void reloadData() {
        getReportViewModel().getIgnitionDetail(getSelectedIndex(), getCalendarFrom(), getCalendarTo(), getLastAction());
        ReportTableAdapter<IgnitionDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<IgnitionDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.status);
    }

    /**
     * Passes this activity as the IgnitionDetailTable callback, which is how onDrawPathClick is
     * reached.
     */
    @Override
    public ReportTableAdapter<IgnitionDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout,
                                                                       ArrayList<TitleItem> titleItems,
                                                                       ArrayList<TitleItem> bottomTextItems,
                                                                       String cornerText) {
        return new IgnitionDetailTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }


    /**
     * Pairs the ignition placeholder card layout with the count 4 for the base class.
     */
    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_ignition_detail_card_shimmer_item, 4);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.ignition_detail);
    }

    /**
     * Both titles show the vehicle number set in checkAndLoad.
     */
    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    /**
     * A null item is tolerated: the from and to extras become null instead of reading its start
     * and reach times. Non-null times are boxed Long values, so the Serializable overload of
     * putExtra stores them, not the primitive long one.
     */
    @Override
    public void onItemClick(IgnitionDetailItem item) {
        startActivity(new Intent(IgnitionDetailActivity.this, IgnitionDetailMapActivity.class).
                putExtra("ignitionDetailData", item).
                putExtra("vehicleId", getSelectedIndex()).
                putExtra("vehicleNo", getVehicleNumber()).
                putExtra("from", item == null ? null : Long.valueOf(item.getStartMillis())).
                putExtra("to", item == null ? null : Long.valueOf(item.getReachMillis())));
    }

    @Override
    public String getReportKey() {
        return "ignition_detail";
    }

    /**
     * Finishes directly instead of running the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Fills the vehicle id, number, range and date position from the intent before the observer is
     * registered. A missing from or to extra falls back to epoch start, and a missing datePosition
     * falls back to 1. Without a summary item the base values are kept.
     */
    @Override
    public void checkAndLoad() {
        final Serializable serializable = getIntent().getSerializableExtra("ignitionSummaryData");
        if (serializable != null) {
            IgnitionSummaryItem data = (IgnitionSummaryItem) serializable;
            setSelectedIndex(data.getVehicleId());
            setVehicleNumber(data.getVehicleNo());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeDetailData();
    }

    @Override
    public IgnitionDetailAdapter createTableAdapter() {
        return new IgnitionDetailAdapter(this);
    }

    /**
     * Every emission hides the loading state first. Success data is cast to ArrayList and handed
     * to both adapters without numbering, and failures go to the shared error helper.
     */
    public void observeDetailData() {
        getReportViewModel().getIgnitionDetail().observe(
                this,
                it -> {
                    hideLoading();
                    if (it instanceof ViewResult.Success) {
                        ReportTableAdapter<IgnitionDetailItem> tableAdapter = getTableAdapter();
                        if (tableAdapter != null) {
                            tableAdapter.setItems((ArrayList<IgnitionDetailItem>) ((ViewResult.Success<?>) it).getData());
                        }
                        BaseBindingAdapter<IgnitionDetailItem, ?> detailAdapter = getDetailAdapter();
                        if (detailAdapter != null) {
                            detailAdapter.setItems((ArrayList<IgnitionDetailItem>) ((ViewResult.Success<?>) it).getData());
                        }
                    } else if (it instanceof ViewResult.Failure) {
                        ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
                    }
                }
        );
    }

    /**
     * Called by IgnitionDetailTable with the same extras as a row tap. The item must be non-null
     * here, because its start and reach times are read directly and stored as primitive long
     * extras.
     */
    @Override
    public void onDrawPathClick(IgnitionDetailItem item) {
        startActivity(new Intent(IgnitionDetailActivity.this, IgnitionDetailMapActivity.class)
                .putExtra("ignitionDetailData", item)
                .putExtra("vehicleId", getSelectedIndex())
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("from", item.getStartMillis())
                .putExtra("to", item.getReachMillis()));
    }
}
