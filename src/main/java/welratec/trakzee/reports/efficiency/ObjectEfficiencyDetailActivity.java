/*
 * Supplies the settings that BaseReportDetailActivity asks for on a per-vehicle detail report:
 * fixed code, id, key and category, titles taken from the vehicle number, a shimmer layout, and
 * the card and table adapters. checkAndLoad reads the chosen vehicle and time range from the
 * launching intent and subscribes to the view model. reloadData then requests rows for vehicleId
 * between the two calendars and empties both adapters, and the subscription fills them when a
 * result arrives. vehicleId is the only state kept here, and it links checkAndLoad to reloadData.
 */
package welratec.trakzee.reports.efficiency;

import android.util.Log;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;
import app.reports.BaseReportDetailActivity;
import app.map2.ViewResult;
import app.util.ErrorHandlingKt;

import adapters.summary.ObjectEfficiencyDetailAdapter;

import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ObjectEfficiencyDetailItem;

import table.ReportTableAdapter;

public final class ObjectEfficiencyDetailActivity extends BaseReportDetailActivity<ObjectEfficiencyDetailItem> {
    /**
     * String form of the summary row's vehicle id, filled by checkAndLoad; until then it is empty,
     * and that empty value is what reloadData would send.
     */
    private String vehicleId = "";

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportCode() {
        return "2891";
    }

    @Override
    public String getReportId() {
        return "3339";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getTitleText() {
        return getString(R.string.object_efficiency);
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.date);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_object_efficiency_detail_card_shimmer_item, 8);
    }

    @Override
    public ObjectEfficiencyDetailAdapter createTableAdapter() {
        return new ObjectEfficiencyDetailAdapter(this);
    }

    @Override
    public ReportTableAdapter<ObjectEfficiencyDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ObjectEfficiencyDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "object_efficiency_detail";
    }

    public void observeViewModel() {
        // Every emission first hides the loading indicator, so both success and failure end the
        // loading state.
        getReportViewModel().getObjectEfficiencyDetail().observe(this, result -> {
            hideLoading();
            if (result instanceof ViewResult.Success<?>) {
                // The same payload goes to the table adapter and to the card adapter, and each is
                // skipped when null; the raw ArrayList cast is unchecked, so a payload that is not
                // an ArrayList throws ClassCastException here.
                ReportTableAdapter<ObjectEfficiencyDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null)
                    tableAdapter.setData((ArrayList) ((ViewResult.Success<?>) result).getData());
                BaseBindingAdapter detailAdapter = getDetailAdapter();
                if (detailAdapter != null)
                    detailAdapter.setItems((ArrayList) ((ViewResult.Success<?>) result).getData());
                Log.e("Dataaaaaaa","it.data + "+ ((ViewResult.Success<?>) result).getData());
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // The rows are not returned by this call but delivered to the observer registered in
        // observeViewModel; the arguments go in the order from, vehicle id, to. Both adapters are
        // then emptied so rows from an earlier range do not stay on screen while the request runs.
        getReportViewModel().getEfficiencyDetailReport(getCalendarFrom(), vehicleId, getCalendarTo());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<ObjectEfficiencyDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null)
            tableAdapter.clear();
        BaseBindingAdapter<ObjectEfficiencyDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null)
            detailAdapter.clearItems();
    }

    @Override
    public void checkAndLoad() {
        // The extra must hold an EfficiencySummaryItem or the cast below throws. The numeric
        // vehicle id is stored twice, as the selected index and as a string, so 42 becomes "42".
        Serializable ser = getIntent().getSerializableExtra("objectEfficiencySummaryData");
        if (ser != null) {
            EfficiencySummaryItem agg = (EfficiencySummaryItem) ser;
            setSelectedIndex(agg.getVehicleId());
            vehicleId = String.valueOf(agg.getVehicleId());
            setVehicleNumber(agg.getVehicleNo());
            // A missing "from" or "to" extra gives 0 ms, the epoch; a missing datePosition gives
            // 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // Subscribes whether or not the extra was present.
        observeViewModel();

    }

    /**
     * Row taps do nothing on this screen.
     */
    @Override
    public void onItemClick(ObjectEfficiencyDetailItem item) {

    }
}
