/*
 * Shows the visits recorded at one POI for one vehicle over a date range as a report table.
 * checkAndLoad reads the POI summary item and dates from the Intent, shows the address card only
 * in report mode 1, and starts observing the view model's POI detail data. reloadData sends the
 * request with the stored poiId and clears both adapters while the result is pending. When results
 * arrive, each row gets a 1-based number and the same list goes to whichever adapters exist;
 * failures go to showError2.
 */
package welratec.trakzee.reports.poisummary;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.PoiDetailAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportDetailActivity;

import app.map2.ViewResult;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.POIDetailItem;
import welratec.trakzee.models.POISummaryItem;

import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

public final class PoiDetailActivity extends BaseReportDetailActivity<POIDetailItem> {

    /**
     * Set from the summary item in checkAndLoad and sent with every reloadData request; stays 0 if
     * the extra is missing.
     */
    private int poiId;
    private POISummaryItem poiItem;

    @Override
    public void checkAndLoad() {
        ConstraintLayout constraintLayout = getBinding().address.getRoot();
        // The address card is visible only when the table state's report mode is 1, and hidden for
        // any other mode.
        UtilsKt.setVisible(constraintLayout, getTableState().getReportMode() == 1);

        Serializable serializable = getIntent().getSerializableExtra("poiSummaryData");
        // Without the extra, vehicle, dates and poiId keep their current values, but the observer
        // is still registered below.
        if (serializable != null) {
            poiItem = (POISummaryItem) serializable;
            setPoiId(poiItem.getPoiId());
            setVehicleNumber(poiItem.getVehicleNumber());
            setSelectedIndex(poiItem.getVehicleId());
            // Missing from/to extras fall back to 0 milliseconds, the epoch start; a missing
            // datePosition falls back to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));

            getBinding().address.poiType.setText(poiItem.getPoiType());
            getBinding().address.visited.setText(poiItem.getVisited());
        }

        observeData();
    }

    public final void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    @Override
    public PoiDetailAdapter createTableAdapter() {
        return new PoiDetailAdapter(this);
    }

    public void observeData() {
        // hideLoading runs for success and failure alike, ending the loading state that reloadData
        // starts.
        getReportViewModel().getPoiDetails().observe(this, result -> {
            hideLoading();
            if (result instanceof ViewResult.Success) {
                // Rows are numbered from 1 in list order
                int index = 0;
                // Each element is cast to POIDetailItem and numbered in place before it reaches
                // the adapters, so three visits get poiNo "1", "2" and "3".
                for (Object item : (Iterable) ((ViewResult.Success) result).getData()) {
                    ((POIDetailItem) item).setPoiNo(String.valueOf(index + 1));
                    index++;
                }

                ReportTableAdapter<POIDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // Table and detail adapters receive the same list object; an adapter that is
                    // null is skipped.
                    tableAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
                }
                BaseBindingAdapter<POIDetailItem, ?> detailAdapter = getDetailAdapter();
                if (detailAdapter != null) {
                    detailAdapter.setItems((ArrayList) ((ViewResult.Success) result).getData());
                }
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, this);
            }
        });
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // The headers are ignored; the columns come from POIDetailItem's fixed title list.
        return POIDetailItem.Companion.getTitleItem(this);
    }

    @Override
    public String getReportKey() {
        return "address_visit_detail";
    }

    @Override
    public ReportTableAdapter<POIDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // Dates, selected vehicle and poiId come from checkAndLoad; getLastAction is passed
        // through as given.
        getReportViewModel().getPOIDetail(
                getCalendarFrom(),
                getCalendarTo(),
                getSelectedIndex(),
                poiId,
                getLastAction()
        );

        // Loading is shown and old rows cleared after the request is made; the result arrives
        // through the observer registered in observeData.
        showLoading();
        ReportTableAdapter<POIDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<POIDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public void onItemClick(POIDetailItem poiDetailSummaryItem) {

    }

    @Override
    public String getReportId() {
        return "0";
    }

    @Override
    public String getReportCode() {
        return "2316";
    }

    /**
     * Report and toolbar titles both show the vehicle number taken from the summary item.
     */
    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.no);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.poi_visits);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        // Pairs the shimmer card layout with the count 5.
        return new Pair<>(R.layout.lay_address_detail_card_shimmer_item, 5);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the inherited back handling.
        finish();
    }
}
