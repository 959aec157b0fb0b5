/*
 * Shows the idle detail report for one vehicle by filling in the hooks that
 * BaseReportDetailActivity calls. checkAndLoad takes the vehicle and date range from the launching
 * intent and registers the observer. reloadData asks the view model for idle details and empties
 * both adapters. The observer numbers the returned rows and fills both adapters, and tapping a row
 * opens IdleMapActivity.
 */
package welratec.trakzee.reports.idle;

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

import adapters.summary.IdleDetailAdapter;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.IdleSummaryItem;

import app.util.ErrorHandlingKt;

public final class IdleDetail extends BaseReportDetailActivity<IdleDetailItem> {

    /**
     * The fixed report id, code and category are handed to the base class; the id and code strings
     * are used as they stand.
     */
    @Override
    public String getReportId() {
        return "1247";
    }

    @Override
    public String getReportCode() {
        return "1246";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    /**
     * Column labels come from the item model's companion helper, which gets this activity as
     * context along with the server headers.
     */
    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return IdleDetailItem.Companion.getTitleItems(this, headers);
    }

    /**
     * Starts a load with the current range, vehicle index and last action, then clears both
     * adapters so old rows disappear until the observer delivers the result; a null adapter is
     * skipped.
     */
    @Override
    public void reloadData() {
        getReportViewModel().loadIdleDetail(getCalendarFrom(), getCalendarTo(), getSelectedIndex(), getLastAction());
        ReportTableAdapter<IdleDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<IdleDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_idle_order);
    }

    @Override
    public ReportTableAdapter<IdleDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout,
                                                                   ArrayList<TitleItem> titleItems,
                                                                   ArrayList<TitleItem> bottomTextItems,
                                                                   String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /**
     * Pairs the stoppage placeholder card layout with the count 4 for the base class.
     */
    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.idle_detail_summary);
    }


    /**
     * The toolbar and report titles both show the vehicle number set in checkAndLoad.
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
     * Opens the idle map for the tapped row, passing the selected vehicle index under the
     * vehicleNo key together with the item.
     */
    @Override
    public void onItemClick(IdleDetailItem item) {
        startActivity(new Intent(IdleDetail.this, IdleMapActivity.class)
                .putExtra("vehicleNo", getSelectedIndex())
                .putExtra("idleDetailItem", item));
    }

    @Override
    public String getReportKey() {
        return "idle_detail";
    }

    /**
     * Finishes directly rather than running the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Copies the vehicle id, number, range and date position from the launching intent before the
     * observer is registered. A missing from or to extra falls back to epoch start, and a missing
     * datePosition falls back to 1. Without a summary item the base class values stay, but the
     * observer is still registered.
     */
    @Override
    public void checkAndLoad() {
        final Serializable serializable = getIntent().getSerializableExtra("idleSummaryData");
        if (serializable != null) {
            IdleSummaryItem data = (IdleSummaryItem) serializable;
            setSelectedIndex(data.getVehicleID());
            setVehicleNumber(data.getVehicleNo());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeDetailData();
    }

    @Override
    public IdleDetailAdapter createTableAdapter() {
        return new IdleDetailAdapter(this);
    }

    /**
     * Every emission hides the loading state first, so a failure or any other result type also
     * ends the spinner. The success payload is cast to ArrayList, so any other list type would
     * throw.
     */
    public void observeDetailData() {
        getReportViewModel().getIdleDetails().observe(
                this,
                it -> {
                    hideLoading();
                    if (it instanceof ViewResult.Success) {
                        ReportTableAdapter<IdleDetailItem> tableAdapter = getTableAdapter();
                        if (tableAdapter != null) {
                            tableAdapter.setItems((ArrayList<IdleDetailItem>) ((ViewResult.Success<?>) it).getData());
                        }
                        // Row numbers start at 1
                        int num = 1;
                        // Writes sequential labels onto the items in the order the view model
                        // returned them, so three rows become "1", "2" and "3".
                        for (IdleDetailItem iData : (ArrayList<IdleDetailItem>) ((ViewResult.Success<?>) it).getData()) {
                            iData.setIdleNo(String.valueOf(num));
                            num++;
                        }
                        BaseBindingAdapter<IdleDetailItem, ?> detailAdapter = getDetailAdapter();
                        if (detailAdapter != null) {
                            detailAdapter.setItems((ArrayList<IdleDetailItem>) ((ViewResult.Success<?>) it).getData());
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
