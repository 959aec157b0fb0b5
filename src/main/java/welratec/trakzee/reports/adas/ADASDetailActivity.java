/*
 * Shows the ADAS event detail for one driver, chosen from a summary row passed in the Intent, as a
 * table only, with no card list. checkAndLoad stores the summary's pId and driver name and sets
 * the date fields, then subscribes. reloadData queries by pId and last action and clears the
 * table. Each result wraps the event list in an ADASDetailModel, and only that list reaches the
 * table. Detail taps from the table open ADASDetailMapActivity with the event and driver name,
 * while plain row taps go to onDetailSelected.
 */
package welratec.trakzee.reports.adas;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import ui.report.table.AdasDetailTable;

import app.util.ErrorHandlingKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import app.filter.BaseBindingAdapter;

import report.ReportItem;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.ADASSummaryModel;

import app.map2.ViewResult;

public final class ADASDetailActivity extends BaseReportDetailActivity implements AdasDetailTable.AdasDetailListener {

    /**
     * Holds "" until checkAndLoad finds the summary extra; reloadData sends the value as it
     * stands.
     */
    private String pId = "";
    /**
     * Also serves as the report and toolbar title, so both are blank when no summary extra is
     * present.
     */
    private String driverName = "";

    public void observeData() {
        getReportViewModel().getAdasDetail().observe(this, it -> {
            hideLoading();
            if (it instanceof ViewResult.Success) {
                ReportTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // The success payload is a wrapper model rather than a list, so the event list
                    // is pulled out with getAdasEventDetail() before being given to the table.
                    tableAdapter.setData(((ADASDetailModel) ((ViewResult.Success) it).getData()).getAdasEventDetail());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public String getReportKey() { return "adas_event_wise_detail"; }

    @Override
    public String getReportCode() { return "2831"; }

    @Override
    public String getReportId() { return "2833"; }

    @Override
    public String getCategoryName() { return "Detail"; }

    @Override
    public String getTitleText() { return getString(R.string.adas_detail); }

    @Override
    public String getMasterObjectName() { return getString(R.string.object); }

    @Override
    public String getReportTitle() { return driverName; }

    @Override
    public String getToolbarTitle() { return driverName; }

    @Override
    public ArrayList buildTitleItems(List headers) {
        return ADASDetailModel.AdasEventDetail.Companion.getTitleItems(this, headers);
    }

    public AdasDetailTable createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        // This activity is passed as the AdasDetailListener, so the table's detail taps arrive at
        // onDetailClick.
        return new AdasDetailTable(
                fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public BaseBindingAdapter createTableAdapter() {
        // No card adapter is created, so observeData and reloadData work with the table adapter
        // alone.
        return null;
    }

    @Override
    public void checkAndLoad() {
        Serializable serializable = getIntent().getSerializableExtra("adasSummaryData");
        if (serializable != null) {
            ADASSummaryModel.AdasEventSummary acSummaryItem = (ADASSummaryModel.AdasEventSummary) serializable;
            pId = acSummaryItem.getPId();
            driverName = acSummaryItem.getDriver();
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeData();
    }

    @Override
    public void reloadData() {
        // Only pId and the last action are sent; the calendar range set in checkAndLoad is not
        // part of this request.
        getReportViewModel().getAdasDetailData(pId, getLastAction());
        ReportTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.clear();
    }


    /**
     * Receives plain row taps from onItemClick; the body is empty, so those taps have no effect.
     */
    public void onDetailSelected(ADASDetailModel.AdasEventDetail item) {

    }

    @Override
    public void onItemClick(ReportItem item) {
        // Every clicked ReportItem is cast to AdasEventDetail, so an item of another type would
        // throw ClassCastException here.
        onDetailSelected((ADASDetailModel.AdasEventDetail) item);
    }

    @Override
    public void onDetailClick(ADASDetailModel.AdasEventDetail adasEventDetail) {
        // The map screen receives the tapped event together with driverName for its heading data.
        startActivity(new Intent(this, ADASDetailMapActivity.class)
                .putExtra("adasDetailData", adasEventDetail)
                .putExtra("driverName", driverName)
        );
    }
}
