/*
 * Shows the AC detail report for one vehicle, in a fixed table and a card list that are both
 * filled from the same view-model LiveData. checkAndLoad reads the summary row and date range
 * passed in the launching Intent, stores the vehicle, and then subscribes to results. reloadData
 * asks the view model for fresh rows and empties both adapters, so old rows vanish until the
 * observer refills them. Tapping a row or its path cell opens AcDetailMapActivity, using that
 * row's own start and reach times as the window.
 */
package welratec.trakzee.reports.ac;

import android.content.Intent;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.AcDetailAdapter;

import ui.report.table.AcDetailTable;

import app.util.ErrorHandlingKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportDetailActivity;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.AcDetailItem;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.Header;

import app.map2.ViewResult;

public final class AcDetailActivity extends BaseReportDetailActivity<AcDetailItem> implements AcDetailTable.AcDetailListener {

    /**
     * Vehicle id copied from the summary item in checkAndLoad and forwarded to the map screen on
     * clicks; it stays 0 when no summary extra arrived.
     */
    private int vehicleId;
    private String vehicleNo = "";

    @Override
    public String getReportKey() { return "ac_detail"; }

    @Override
    public String getReportCode() { return "1429"; }

    @Override
    public String getReportId() { return "1430"; }

    @Override
    public String getCategoryName() { return "Detail"; }

    @Override
    public String getTitleText() { return getString(R.string.ac_detail); }

    @Override
    public String getMasterObjectName() { return getString(R.string.status); }

    @Override
    public String getReportTitle() { return getVehicleNumber(); }

    @Override
    public String getToolbarTitle() { return getVehicleNumber(); }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AcDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        // The first value is the shimmer card layout resource and the second is the count 4; the
        // base class decides how the pair is used.
        return new Pair<>(R.layout.lay_ac_detail_card_shimmer_item, 4);
    }

    @Override
    public ReportTableAdapter<AcDetailItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        // Passing this activity as the AcDetailListener routes the table's row and path taps back
        // to onItemClick and onPathClick.
        return new AcDetailTable(
                fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public AcDetailAdapter createTableAdapter() {
        return new AcDetailAdapter(this);
    }

    @Override
    public void checkAndLoad() {
        // The summary extra is optional; without it, the selected index, vehicle number and date
        // range keep whatever the base class already holds, and only the observer is attached.
        Serializable serializable = getIntent().getSerializableExtra("acSummaryData");
        if (serializable != null) {
            AcSummaryItem acSummaryItem = (AcSummaryItem) serializable;
            // The vehicle id doubles as the selected index, which reloadData later sends as the
            // vehicle to query.
            setSelectedIndex(acSummaryItem.getVehicleId());
            vehicleId = acSummaryItem.getVehicleId();
            setVehicleNumber(acSummaryItem.getVehicleNo());
            // Missing "from" or "to" extras default to 0 ms, the epoch, and a missing
            // "datePosition" defaults to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeData();
    }

    public void observeData() {
        // The observer is bound to this activity's lifecycle. hideLoading runs for every result,
        // failures included, so the loading state always ends.
        getReportViewModel().getAcDetails().observe(this, it -> {
            hideLoading();
            if (it instanceof ViewResult.Success) {
                ReportTableAdapter<AcDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // The payload is cast unchecked to an ArrayList, so a payload of another type
                    // would throw ClassCastException here; the card list below is given the same
                    // list.
                    tableAdapter.setData((ArrayList<AcDetailItem>) ((ViewResult.Success) it).getData());
                }
                BaseBindingAdapter<AcDetailItem, ?> da = getDetailAdapter();
                if (da != null) {
                    da.setData((ArrayList<AcDetailItem>) ((ViewResult.Success) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // The request is asynchronous and its rows arrive through the observer set up in
        // observeData. Both adapters are cleared right away, so the screen shows nothing stale
        // while it waits.
        getReportViewModel().getAcDetail(
                getSelectedIndex(),
                getCalendarFrom(),
                getCalendarTo(),
                getLastAction());
        ReportTableAdapter<AcDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.clear();
        BaseBindingAdapter<AcDetailItem, ?> da = getDetailAdapter();
        if (da != null) da.clear();
    }

    @Override
    public void onPathClick(AcDetailItem item) {
        // The map window runs from the row's start millis to its reach millis, so the map covers
        // just that AC interval; item must not be null here.
        startActivity(new Intent(this, AcDetailMapActivity.class)
                .putExtra("acDetailData",item)
                .putExtra("vehicleId",vehicleId)
                .putExtra("vehicleNo",getVehicleNumber())
                .putExtra("from",item.getStartMillis())
                .putExtra("to",item.getReachMillis())
        );
    }

    @Override
    public void onItemClick(AcDetailItem item) {
        // This launches the same map screen as onPathClick, but a null item is passed through as
        // null extras instead of being dereferenced.
        startActivity(new Intent(this, AcDetailMapActivity.class)
                .putExtra("acDetailData",item)
                .putExtra("vehicleId",vehicleId)
                .putExtra("vehicleNo",getVehicleNumber())
                .putExtra("from",item == null ? null : Long.valueOf(item.getStartMillis()))
                .putExtra("to", item == null ? null : Long.valueOf(item.getReachMillis()))
        );
    }
}
