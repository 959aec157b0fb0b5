/*
 * Shows the AC misuse detail report for one vehicle, with a fixed table and a card list fed from
 * one view-model LiveData. checkAndLoad takes the vehicle and date range from the summary row in
 * the Intent, keeping the vehicle id only as the selected index, then subscribes. reloadData
 * requests rows for that vehicle and range and clears both adapters until the observer refills
 * them. Row and preview taps open AcMisusedMapActivity; a row tap first requires location
 * services, and back press simply finishes.
 */
package welratec.trakzee.reports.acmisused;

import android.content.Intent;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.AcMisusedDetailAdapter;

import ui.report.table.AcMisusedDetailTable;

import app.util.ErrorHandlingKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportDetailActivity;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.AcMisusedDetailItem;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.Header;

import app.map2.ViewResult;

public final class AcMisusedDetailActivity extends BaseReportDetailActivity<AcMisusedDetailItem> implements AcMisusedDetailTable.Callback {

    @Override
    public String getReportKey() { return "ac_misused_detail"; }

    @Override
    public String getReportCode() { return "1361"; }

    @Override
    public String getReportId() { return "1363"; }

    @Override
    public String getCategoryName() { return "Detail"; }

    @Override
    public String getTitleText() { return getString(R.string.ac_misused_detail); }

    @Override
    public String getMasterObjectName() { return getString(R.string.master_no); }

    @Override
    public String getReportTitle() { return getVehicleNumber(); }

    @Override
    public String getToolbarTitle() { return getVehicleNumber(); }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AcMisusedDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_ac_misused_detail_card_shimmer_item, 4);
    }

    @Override
    public ReportTableAdapter<AcMisusedDetailItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        return new AcMisusedDetailTable(
                fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public AcMisusedDetailAdapter createTableAdapter() {
        return new AcMisusedDetailAdapter(this);
    }

    @Override
    public void checkAndLoad() {
        // This extra key starts with a capital letter, unlike the AC detail screen's key; the
        // summary screen must use exactly "AcMisusedSummaryData".
        Serializable serializable = getIntent().getSerializableExtra("AcMisusedSummaryData");
        if (serializable != null) {
            AcMisusedSummaryItem acSummaryItem = (AcMisusedSummaryItem) serializable;
            // The vehicle id is kept only as the selected index, and both the query and the map
            // launches read it back with getSelectedIndex().
            setSelectedIndex(acSummaryItem.getVehicleId());
            setVehicleNumber(acSummaryItem.getVehicleNo());
            // Missing "from" or "to" extras fall back to 0 ms, and a missing "datePosition" falls
            // back to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeData();
    }

    public void observeData() {
        // hideLoading runs on both success and failure. On failure the adapters keep the empty
        // state left by reloadData.
        getReportViewModel().getAcMisusedDetails().observe(this, it -> {
            hideLoading();
            if (it instanceof ViewResult.Success) {
                ReportTableAdapter<AcMisusedDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // This is an unchecked cast of the payload to an ArrayList, and the same list
                    // then goes to the card adapter.
                    tableAdapter.setData((ArrayList<AcMisusedDetailItem>) ((ViewResult.Success) it).getData());
                }
                BaseBindingAdapter<AcMisusedDetailItem, ?> da = getDetailAdapter();
                if (da != null) {
                    da.setData((ArrayList<AcMisusedDetailItem>) ((ViewResult.Success) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // The query runs asynchronously; clearing both adapters right after the call empties the
        // screen until the observer delivers new rows.
        getReportViewModel().getAcMisusedDetail(
                getSelectedIndex(),
                getCalendarFrom(),
                getCalendarTo(),
                getLastAction());
        ReportTableAdapter<AcMisusedDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.clear();
        BaseBindingAdapter<AcMisusedDetailItem, ?> da = getDetailAdapter();
        if (da != null) da.clear();
    }

    @Override
    public void onPreviewClick(AcMisusedDetailItem item) {

        // Unlike onItemClick, this launch skips the null and location checks, and the "from" and
        // "to" extras carry the item's getLat() and getLng() values.
        startActivity(new Intent(this,AcMisusedMapActivity.class)
                .putExtra("AcMisusedDetailData",item)
                .putExtra("vehicleId",getSelectedIndex())
                .putExtra("vehicleNo",getVehicleNumber())
                .putExtra("from",item.getLat())
                .putExtra("to",item.getLng())
        );

    }

    @Override
    public void onItemClick(AcMisusedDetailItem item) {
        // A null row is ignored, because the extras below dereference it.
        if (item == null) return;

        // The map opens only when location is enabled. Otherwise enableLocation is called and
        // nothing opens, so the user has to tap again.
        if (isLocationEnabled()) {
            startActivity(new Intent(this, AcMisusedMapActivity.class)
                    .putExtra("AcMisusedDetailData",item)
                    .putExtra("vehicleId",getSelectedIndex())
                    .putExtra("vehicleNo",getVehicleNumber())
                    .putExtra("from",item.getLat())
                    .putExtra("to",item.getLng())
            );
        } else {
            enableLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so any back handling in the base classes is skipped and the screen
        // just finishes.
        finish();
    }
}
