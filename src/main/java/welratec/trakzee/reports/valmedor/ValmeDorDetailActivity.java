/*
 * Shows the detail rows behind one ValmeDorSummary entry, with settings read by
 * BaseReportDetailActivity: fixed code, id and key, an empty report title, the driver name as
 * toolbar title and a shimmer layout. checkAndLoad takes driverName, pId and the time range from
 * the intent and subscribes to the view model. reloadData requests the rows by pId and empties
 * both adapters, and the observer fills them. Its table is a ValmeDorDetailTable with this
 * activity as its callback, so a map action on a row opens the driver map screen with that row.
 */
package welratec.trakzee.reports.valmedor;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;
import app.reports.BaseReportDetailActivity;
import app.map2.ViewResult;
import app.util.ErrorHandlingKt;

import reportadapters.ValmeDorDetailAdapter;

import ui.report.table.ValmeDorDetailTable;

import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.ValmeDorDetailItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

public final class ValmeDorDetailActivity extends BaseReportDetailActivity<ValmeDorDetailItem.ValmeDorDetail> implements ValmeDorDetailTable.Callback {
    /**
     * Shown as the toolbar title; it is empty until checkAndLoad reads the summary.
     */
    private String driverName = "";
    /**
     * Sent with each reload, together with the last action.
     */
    private String pId;

    public ValmeDorDetailActivity() {
        // A summary instance is created here but never kept
        new ValmeDorSummaryItem.ValmeDorSummary();
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public String getReportCode() {
        return "2811";
    }

    @Override
    public String getReportId() {
        return "2812";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getTitleText() {
        return getString(R.string.eco_driving_detail);
    }

    @Override
    public String getToolbarTitle() {
        return driverName;
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_date_time);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_driver_rating_details_card_shimmer_item, 4);
    }

    @Override
    public ValmeDorDetailAdapter createTableAdapter() {
        return new ValmeDorDetailAdapter(this);
    }

    @Override
    public ReportTableAdapter<ValmeDorDetailItem.ValmeDorDetail> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // The table is a ValmeDorDetailTable given this activity as its Callback, which is how a
        // map action on a table row reaches onMapClick.
        return new ValmeDorDetailTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ValmeDorDetailItem.ValmeDorDetail.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "driver_rating_detail";
    }

    public void observeViewModel() {
        // Loading is hidden first; on success both adapters receive the same list through an
        // unchecked ArrayList cast, and on failure the error goes to showError2.
        getReportViewModel().getValmeDorDetail().observe(this, result -> {
            hideLoading();
            if (result instanceof ViewResult.Success<?>) {
                ReportTableAdapter<ValmeDorDetailItem.ValmeDorDetail> tableAdapter = getTableAdapter();
                if (tableAdapter != null)
                    tableAdapter.setData((ArrayList) ((ViewResult.Success<?>) result).getData());
                BaseBindingAdapter detailAdapter = getDetailAdapter();
                if (detailAdapter != null)
                    detailAdapter.setItems((ArrayList) ((ViewResult.Success<?>) result).getData());
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, this);

            }
        });
    }

    @Override
    public void reloadData() {
        // Only pId and the last action are sent; the from/to calendars set in checkAndLoad are not
        // part of this request. The rows arrive through the observer, and both adapters are
        // emptied meanwhile.
        getReportViewModel().loadValmeDorDetail(pId, getLastAction());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<ValmeDorDetailItem.ValmeDorDetail> tableAdapter = getTableAdapter();
        if (tableAdapter != null)
            tableAdapter.clear();
        BaseBindingAdapter<ValmeDorDetailItem.ValmeDorDetail, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null)
            detailAdapter.clearItems();
    }

    @Override
    public void checkAndLoad() {
        // Without the "valmeDorSummary" extra, driverName stays "" (empty toolbar) and pId stays
        // null, and that null pId is what reloadData sends. Missing "from"/"to" default to 0 ms
        // and datePosition to 1.
        Serializable ser = getIntent().getSerializableExtra("valmeDorSummary");
        if (ser != null) {
            // The cast throws ClassCastException if the extra is another Serializable type.
            ValmeDorSummaryItem.ValmeDorSummary summary = (ValmeDorSummaryItem.ValmeDorSummary) ser;
            driverName = summary.getDriverName();
            pId = summary.getPId();
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        observeViewModel();
    }

    /**
     * Row taps do nothing here; the map action arrives through onMapClick instead.
     */
    @Override
    public void onItemClick(ValmeDorDetailItem.ValmeDorDetail valmeDorDetail) {
    }

    @Override
    public void onMapClick(ValmeDorDetailItem.ValmeDorDetail detail) {
        // Opens the driver map screen with the chosen row under the "driver_ratting_details" key,
        // and sends no other extras.
        Intent intent = new Intent(this, DriverDetailMapActivity.class);
        intent.putExtra("driver_ratting_details", detail);
        startActivity(intent);
    }

}
