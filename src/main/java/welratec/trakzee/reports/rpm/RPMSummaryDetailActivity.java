/*
 * Shows an RPM detail summary for one vehicle over a date range as a report table. checkAndLoad
 * takes the vehicle id, vehicle number and dates from the Intent and registers an observer on the
 * view model's RPM detail summaries. reloadData requests them with the vehicle id as a string and
 * clears any existing rows. Successful results are pushed to whichever adapters exist, and
 * failures go to showError2.
 */
package welratec.trakzee.reports.rpm;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;

import app.map2.ViewResult;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.RPMDetailSummaryItem;

import app.util.ErrorHandlingKt;

public final class RPMSummaryDetailActivity extends BaseReportDetailActivity<RPMDetailSummaryItem> {

    @Override
    public void checkAndLoad() {
        // Missing extras give vehicle id 0 and dates of 0 milliseconds.
        setSelectedIndex(getIntent().getIntExtra("vehicle_id", 0));
        // The null check keeps the vehicle number, and so both titles, non-null; a missing extra
        // gives an empty string.
        setVehicleNumber(getIntent().getStringExtra("vehicle_number") == null ? "" : getIntent().getStringExtra("vehicle_number"));
        getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
        getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
        observeData();
    }

    // This report has no detail list adapter
    @Override
    public BaseBindingAdapter<RPMDetailSummaryItem, ?> createTableAdapter() {
        return null;
    }

    public void observeData() {
        // Loading is hidden on every result; on success the data is cast to ArrayList without a
        // type check and given to both adapters.
        getReportViewModel().getRpmDetailSummaries().observe(this, response -> {
            hideLoading();
            if (response instanceof ViewResult.Success) {
                ReportTableAdapter<RPMDetailSummaryItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    tableAdapter.setItems((ArrayList) ((ViewResult.Success) response).getData());
                }
                BaseBindingAdapter<RPMDetailSummaryItem, ?> detailAdapter = getDetailAdapter();
                if (detailAdapter != null) {
                    detailAdapter.setItems((ArrayList) ((ViewResult.Success) response).getData());
                }
            } else if (response instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) response, this);
            }
        });
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Unlike the POI report, the columns are built from the headers passed in.
        return RPMDetailSummaryItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "rpm_detail_summary";
    }

    @Override
    public ReportTableAdapter<RPMDetailSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // The selected index is sent as its decimal string, so vehicle id 42 becomes "42".
        getReportViewModel().getRPMSummaryDetail(
                getCalendarFrom(),
                getCalendarTo(),
                String.valueOf(getSelectedIndex())
        );

        // Rows from a previous load are cleared while the new request is pending; an adapter that
        // is null is skipped.
        ReportTableAdapter<RPMDetailSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        BaseBindingAdapter<RPMDetailSummaryItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public void onItemClick(RPMDetailSummaryItem rpmDetailSummaryItem) {

    }

    @Override
    public String getReportId() {
        // Fixed id and code for this report, returned unchanged on every call.
        return "1867";
    }

    @Override
    public String getReportCode() {
        return "1865";
    }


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
        // The master object name is a fixed resource string, not the vehicle number.
        return getString(R.string.from_working_date);
    }

    @Override
    public String getTitleText() {

        return getString(R.string.rpm_detail_summary);
    }
}
