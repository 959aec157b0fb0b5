/*
 * Shows driver alert detail rows for one driver and alarm category over a date range. checkAndLoad
 * reads the summary model from the intent and keeps the driver id, driver name, alarm category and
 * company id along with the date range. It then registers the observer and installs a cell binder
 * that colours each table cell's text with the theme font colour. reloadData passes those ids and
 * the calendars to the report view model and clears both adapters. observeData feeds each Success
 * list to the table and card adapters and shows the error for a Failure.
 */
package welratec.trakzee.reports.dormera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.map2.ViewResult;
import app.reports.BaseReportDetailActivity;
import app.util.ErrorHandlingKt;

import kotlin.jvm.functions.Function4;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.DormeRaAdapter2;

import table.TitleItem;

import kotlin.Pair;
import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.DormeRaDetailModel;
import welratec.trakzee.models.DormeRaSummaryModel;
import welratec.trakzee.models.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DormeRaDetailActivity extends BaseReportDetailActivity<DormeRaDetailModel> {

    /**
     * Driver name used as the toolbar title; it is an empty string until checkAndLoad reads the
     * summary, so the toolbar can show blank text.
     */
    private String driver = "";

    /**
     * Ids copied from the summary model and sent with every reload; all three stay 0 when no extra
     * is passed.
     */
    private int driverId, alarmCategoryId, companyId;

    @Override
    public ReportTableAdapter<DormeRaDetailModel> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public DormeRaAdapter2 createTableAdapter() {
        return new DormeRaAdapter2(this);
    }

    @Override
    public void onItemClick(DormeRaDetailModel data) {

    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.alert_generation_time);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headerList) {
        return DormeRaDetailModel.Companion.getTitleItems(this, headerList);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_object_alert_detail_card_shimmer_item,6);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.driver_alert_detail);
    }

    @Override
    public String getReportKey() {
        return "drive_alert_detail";
    }

    @Override
    public String getToolbarTitle() {
        return driver;
    }

    @Override
    public String getReportId() {
        return "2333";
    }

    @Override
    public String getReportCode() {
        return "2329";
    }

    @Override
    public void reloadData() {
        // Filters by driver, alarm category and company rather than by vehicle, using the ids
        // stored in checkAndLoad.
        getReportViewModel().loadDormeRaDetail(
                driverId,
                getCalendarFrom(),
                getCalendarTo(),
                alarmCategoryId,
                companyId,
                getLastAction()
        );

        // Both adapters are emptied after the request is issued, so old rows are not shown while
        // the result is pending; either adapter can be null.
        ReportTableAdapter<DormeRaDetailModel> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        if (getDetailAdapter() != null) {
            getDetailAdapter().clearItems();
        }
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    public void observeData() {
        // The loader is hidden on every emission, and only Success and Failure change what is
        // shown.
        getReportViewModel().getDormeRaDetail().observe(this, it -> {
            hideLoading(); // Always hide loading first

            if (it instanceof ViewResult.Success) {
                ReportTableAdapter<DormeRaDetailModel> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // The same Success list instance is handed to the table adapter and to the
                    // card adapter.
                    tableAdapter.setData(((ViewResult.Success<ArrayList<DormeRaDetailModel>>) it).getData());
                }
                if (getDetailAdapter() != null) {
                    getDetailAdapter().setData(((ViewResult.Success<ArrayList<DormeRaDetailModel>>) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public void checkAndLoad() {

        Serializable serializable = getIntent().getSerializableExtra("DormeRaSummaryData");
        if (serializable != null) {
            // The extra must be a DormeRaSummaryModel, otherwise the cast throws a
            // ClassCastException.
            DormeRaSummaryModel object = (DormeRaSummaryModel) serializable;
            driverId = object.getDriverId();
            driver = object.getDriver();
            alarmCategoryId = object.getAlarmCategoryId();
            companyId = object.getCompanyId();
            // Missing from/to extras default to 0 milliseconds, the epoch, and a missing
            // datePosition defaults to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        observeData();

        // The binder is installed only if the table adapter already exists at this point. It
        // ignores the position, image and cell view arguments and sets only the text colour.
        ReportTableAdapter<DormeRaDetailModel> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.setCellBinder(
new Function4<Integer, TextView, ImageView, View, Unit>() {
                @Override
                public Unit invoke(Integer integer, TextView textView, ImageView imageView, View view) {
                    textView.setTextColor(ContextCompat.getColor(DormeRaDetailActivity.this, R.color.colorThemeFont));
                    // A Java implementation of a Kotlin Function4 whose result type is Unit has to
                    // return Unit.INSTANCE explicitly.
                    return Unit.INSTANCE;
                }

            });
        }
    }
}
