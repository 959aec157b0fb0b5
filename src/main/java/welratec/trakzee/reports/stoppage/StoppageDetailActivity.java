/*
 * Displays the stoppage detail rows for one vehicle inside the shared report-detail screen of
 * BaseReportDetailActivity, and opens a map for a tapped row. checkAndLoad restores the vehicle
 * and date range from a StopSummaryItem in the intent and registers observeData. reloadData
 * requests rows from the view model and clears both adapters until the observer fills them. The
 * other overrides feed the base class titles, fixed identifiers, the shimmer layout and its
 * adapters.
 */
package welratec.trakzee.reports.stoppage;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.StoppageDetailAdapter;

import app.map2.ViewResult;
import app.reports.BaseReportDetailActivity;
import app.util.ErrorHandlingKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.StoppageDetailItem;

public final class StoppageDetailActivity extends BaseReportDetailActivity<StoppageDetailItem> {

    @Override
    public void checkAndLoad() {
        Intent intent = getIntent();
        // If this extra is absent the base class values stay. When it is present, a missing from
        // or to extra gives time 0, and datePosition falls back to 1.
        Serializable serializableExtra = intent.getSerializableExtra("stoppageSummaryData");
        if (serializableExtra != null) {
            StopSummaryItem stoppageSummaryData = (StopSummaryItem) serializableExtra;
            setSelectedIndex(stoppageSummaryData.getVehicleID());
            setVehicleNumber(stoppageSummaryData.getVehicleNumber());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeData();
    }

    public void observeData() {
        getReportViewModel().getStoppageDetailList().observe(this, it -> {
            // Loading is hidden for any emitted result; Success feeds both adapters the same list,
            // and Failure goes to showError2.
            hideLoading();
            if (it instanceof ViewResult.Success) {
                if (getTableAdapter() != null) {
                    getTableAdapter().setItems(((ViewResult.Success<ArrayList<StoppageDetailItem>>) it).getData());
                }
                if (getDetailAdapter() != null) {
                    getDetailAdapter().setItems(((ViewResult.Success<ArrayList<StoppageDetailItem>>) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // This view model method takes the date range before the vehicle id. Rows arrive through
        // the LiveData observed in observeData.
        getReportViewModel().loadStoppageDetail(
                getCalendarFrom(),
                getCalendarTo(),
                getSelectedIndex(),
                getLastAction()
        );
        if (getTableAdapter() != null) {
            getTableAdapter().clearItems();
        }
        if (getDetailAdapter() != null) {
            getDetailAdapter().clearItems();
        }
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        // Pairs the stoppage shimmer card layout with 4 for the base class.
        return new Pair<>(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return StoppageDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<StoppageDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // The generic ReportTableAdapter is used here, with no report-specific subclass.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public StoppageDetailAdapter createTableAdapter() {
        return new StoppageDetailAdapter(this);
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_stop_no);
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.stoppage_detail);
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportId() {
        return "1218";
    }

    @Override
    public String getReportCode() {
        return "1217";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getReportKey() {
        return "stoppage_detail";
    }

    @Override
    public void onItemClick(StoppageDetailItem item) {
        // The map screen receives the vehicle number and the tapped row. The row goes as an intent
        // extra, so StoppageDetailItem must be a type putExtra accepts, such as Serializable or
        // Parcelable.
        startActivity(new Intent(
                StoppageDetailActivity.this,
                StoppageMapActivity.class
        )
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("stoppageDetailData", item));
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen with finish and does not call super.onBackPressed.
        finish();
    }
}
