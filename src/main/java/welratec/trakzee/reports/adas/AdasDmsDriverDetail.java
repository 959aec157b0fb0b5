/*
 * Shows ADAS/DMS detail events for one driver entity, with video download and playback, using a
 * fixed table and a card list fed from one view-model LiveData. checkAndLoad copies the vehicle
 * number, entity id, vehicle id list and date range from the summary row in the Intent, sets a
 * theme text colour on the table cells, and subscribes. reloadData sends the dates, entity id,
 * last action and vehicle ids, then clears both adapters. onAction either downloads or plays a
 * row's video, onShowMap opens ADASDMSDetailActivity, and back press finishes.
 */
package welratec.trakzee.reports.adas;

import android.content.Intent;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.AdasDmsObjectDetailAdapter;

import ui.report.table.AdasDmsObjectTable;

import app.util.ErrorHandlingKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.reports.BaseReportDetailActivity;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;

import app.map.AppUtils;
import app.map.AppUtilsLinks;

import app.map2.ViewResult;

public final class AdasDmsDriverDetail extends BaseReportDetailActivity<AdasDmsObjectDetailItem> implements AdasDmsObjectTable.AdasDmsListener {

    /**
     * entityId and vehicleIds start empty and go into the query unchanged when no summary extra
     * arrived.
     */
    private String entityId = "";
    /**
     * vehicleNo is the report and toolbar title, so the title is blank without the summary extra.
     */
    private String vehicleNo = "";
    private String vehicleIds = "";

    static {
        new Companion(null);
    }

    @Override
    public String getReportKey() { return "adas_dms_driver_detail"; }

    @Override
    public String getReportCode() { return "3366"; }

    @Override
    public String getReportId() { return "3365"; }

    @Override
    public String getCategoryName() { return "Detail"; }

    @Override
    public String getTitleText() { return getString(R.string.adas_dms_driver); }

    @Override
    public String getMasterObjectName() { return getString(R.string.master_object); }

    @Override
    public String getReportTitle() { return vehicleNo; }

    @Override
    public String getToolbarTitle() { return vehicleNo; }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AdasDmsObjectDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        // Pairs the DMS shimmer card layout with the count 5.
        return new Pair<>(R.layout.lay_adas_dms_detail_card_shimmer_item, 5);
    }

    @Override
    public ReportTableAdapter<AdasDmsObjectDetailItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText) {
        return new AdasDmsObjectTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public AdasDmsObjectDetailAdapter createTableAdapter() {
        return new AdasDmsObjectDetailAdapter(this);
    }

    @Override
    public void checkAndLoad() {
        // Missing "from" or "to" extras default to 0 ms, and a missing "datePosition" defaults to
        // 1.
        Serializable serializable = getIntent().getSerializableExtra("adas_dms_object_summary_data");
        if (serializable != null) {
            AdasDmsObjectSummaryItem item = (AdasDmsObjectSummaryItem) serializable;
            vehicleNo = item.getVehicleNo();
            entityId = item.getEntityId();
            item.getVehicleID();
            vehicleIds = item.getVehicleIds();
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        // The binder is installed before any data arrives, so every cell rendered later gets the
        // theme font colour. If the table adapter does not exist yet at this point, no binder is
        // set.
        ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.setCellBinder((pos, textView, bg, card) -> {
                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorThemeFont));
                // The lambda implements a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }

        observeData();
    }

    public void observeData() {
        getReportViewModel().getAdasDmsObjectDetail().observe(this, it -> {
            hideLoading();
            if (it instanceof ViewResult.Success) {
                ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    // This is an unchecked cast of the payload to an ArrayList, and the same list
                    // goes to both adapters.
                    tableAdapter.setData((ArrayList<AdasDmsObjectDetailItem>) ((ViewResult.Success) it).getData());
                }
                BaseBindingAdapter<AdasDmsObjectDetailItem, ?> da = getDetailAdapter();
                if (da != null) {
                    da.setData((ArrayList<AdasDmsObjectDetailItem>) ((ViewResult.Success) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // The argument order is from, to, entityId, last action, vehicleIds. Results arrive
        // through the observer, and the adapters are cleared meanwhile.
        getReportViewModel().getAdasDmsDriverDetailsSummary(
                getCalendarFrom(),
                getCalendarTo(),
                entityId,
                getLastAction(),
                vehicleIds);
        ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.clear();
        BaseBindingAdapter<AdasDmsObjectDetailItem, ?> da = getDetailAdapter();
        if (da != null) da.clear();
    }

    @Override
    public void onAction(AdasDmsObjectDetailItem item, String type) {
        // Intrinsics.areEqual is a null-safe equals. The "download" type downloads the URL without
        // checking it and returns; any other type plays the video.
        if (Intrinsics.areEqual(type, "download")) {
            AppUtilsLinks.downloadFile(AppUtils.Companion, this, item.getVideoUrl());
            return;
        }

        // The player opens only when isValidUrl accepts the URL, so an empty or null URL does
        // nothing.
        if (URLUtil.isValidUrl(item.getVideoUrl())) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("videoUrl", item.getVideoUrl());
            startActivity(intent);
        }
    }

    /**
     * Plain row taps do nothing; the map is reached only through onShowMap.
     */
    @Override
    public void onItemClick(AdasDmsObjectDetailItem item) {
    }

    @Override
    public void onShowMap(AdasDmsObjectDetailItem item) {
        // The whole row is passed under "adasDetailData" for the map screen to read.
        startActivity(new Intent(this, ADASDMSDetailActivity.class)
                .putExtra("adasDetailData", item)
        );
    }

    @Override
    public void onBackPressed() {
        // super is not called, so any back handling in the base classes is skipped.
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
