/*
 * Shows the detail rows of ADAS/DMS object events for one vehicle, opened from a summary row whose
 * item arrives as an intent extra. checkAndLoad copies the vehicle, entity, date range, date
 * position and optional event type from the intent, styles table cells and then calls observeData.
 * reloadData reads eventType and entityId, so those must already be set when a load is requested.
 * Results come back through the view model's LiveData and are pushed into whichever of the table
 * and detail adapters exist. Row callbacks either open a map-style detail screen with the item or
 * download or play the row's video.
 */
package welratec.trakzee.reports.adas;

import android.content.Intent;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.map.AppUtils;
import app.map.AppUtilsLinks;

import adapters.summary.AdasDmsObjectDetailAdapter;

import app.map2.ViewResult;

import app.reports.BaseReportDetailActivity;

import app.util.ErrorHandlingKt;

import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import ui.report.table.AdasDmsObjectTable;

import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

public final class AdasDmsObjectDetail extends BaseReportDetailActivity<AdasDmsObjectDetailItem>
        implements AdasDmsObjectTable.AdasDmsListener {
    /**
     * Stays empty until checkAndLoad copies it from the summary extra, and is sent unchanged with
     * every detail load request.
     */
    private String entityId = "";

    @Override
    public String getReportCode() {
        return "3363";
    }

    @Override
    public String getReportId() {
        return "3364";
    }

    /**
     * Remains "ALL" unless the intent carries an "event_type" extra, and is passed as the event
     * filter on each load.
     */
    private String eventType = "ALL";

    public void setEventType(@NonNull String eventType) {
        Intrinsics.checkNotNullParameter(eventType, "<set-?>");
        this.eventType = eventType;
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public void onShowMap(AdasDmsObjectDetailItem item) {
        // The whole item is handed to ADASDMSDetailActivity under the key "adasDetailData", so
        // that screen receives all of the row's fields rather than an id.
        Intrinsics.checkNotNullParameter(item, "item");
        startActivity(
                new Intent(this, ADASDMSDetailActivity.class)
                        .putExtra("adasDetailData", item)
        );
    }

    @Override
    public void reloadData() {
        // The request goes out first and both adapters are then emptied, so old rows vanish while
        // loading. The new rows arrive later through the observer set up in observeData, not as a
        // return value here.
        getReportViewModel().loadAdasDmsObjectDetails(getCalendarFrom(), getCalendarTo(), getSelectedIndex(), eventType, entityId);
        Unit unit = Unit.INSTANCE;
        // Either adapter can be null, and each one is cleared only if it exists.
        if (getTableAdapter() != null) getTableAdapter().clear();
        if (getDetailAdapter() != null) getDetailAdapter().clear();
    }

    @Override
    public AdasDmsObjectDetailAdapter createTableAdapter() {
        return new AdasDmsObjectDetailAdapter(this);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles are built from the headers sent by the server, so the table's columns
        // follow the response rather than a fixed list.
        return AdasDmsObjectDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<AdasDmsObjectDetailItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            final ArrayList<TitleItem> titleItems,
            final ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // This activity is passed as the listener, so onShowMap and onAction calls from table rows
        // come back here.
        return new AdasDmsObjectTable(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText,
                this
        );
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @NonNull
    @Override
    public String getTitleText() {
        return getString(R.string.adas_dms_object);
    }

    @NonNull
    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_driver);
    }

    @NonNull
    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getReportKey() {
        return "adas_dms_object_detail";
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getRowRange() {
        // While loading, 5 copies of the shimmer card layout are shown as placeholders.
        return new Pair<>(R.layout.lay_adas_dms_detail_card_shimmer_item, 5);
    }

    @Override
    public void checkAndLoad() {
        // Without the summary extra, the vehicle, entity and dates keep their earlier values and
        // entityId stays empty.
        Serializable serializableExtra = getIntent().getSerializableExtra("adas_dms_object_summary_data");
        if (serializableExtra != null) {
            AdasDmsObjectSummaryItem item = (AdasDmsObjectSummaryItem) serializableExtra;
            // The vehicle ID string is parsed as an int, so a non-numeric ID throws
            // NumberFormatException here.
            setSelectedIndex(Integer.parseInt(item.getVehicleID()));
            setVehicleNumber(item.getVehicleNo());
            entityId = item.getEntityId();
            // A missing "from" or "to" extra becomes 0 ms, the epoch, and a missing date position
            // becomes 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        if (getIntent().getBooleanExtra("from_tooltip", false)) {
            setTableMode(1);
        }
        // The event filter is replaced only when the extra is present, so a null keeps the default
        // "ALL".
        String eventTypeExtra = getIntent().getStringExtra("event_type");
        if (eventTypeExtra != null) {
            setEventType(eventTypeExtra);
        }
        if (getTableAdapter() != null) {
            // Every cell's text is recolored to the theme font color, and the image and row views
            // are ignored.
            getTableAdapter().setCellBinder((position, textView, imageView, itemView) -> {
                Intrinsics.checkNotNullParameter(textView, "textView");
                Intrinsics.checkNotNullParameter(imageView, "$noName_2");
                Intrinsics.checkNotNullParameter(itemView, "$noName_3");
                textView.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.colorThemeFont)
                );
                return Unit.INSTANCE;
            });
        }
        // The observer is registered only after all fields above are set.
        observeData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onItemClick(@NonNull AdasDmsObjectDetailItem adasDmsObjectDetailItem) {

    }

    public void observeData() {
        final AdasDmsObjectDetail reportActivity = AdasDmsObjectDetail.this;
        // Each result hides the loading indicator first. Success data goes to both adapters,
        // Failure goes to showError2, and any other result only hides loading.
        getReportViewModel().getAdasDmsObjectDetailData().observe(this, viewResult -> {
            reportActivity.hideLoading();
            if (viewResult instanceof ViewResult.Success) {
                if (getTableAdapter() != null)
                    getTableAdapter().setData(((ViewResult.Success<ArrayList<AdasDmsObjectDetailItem>>) viewResult).getData());
                if (getDetailAdapter() != null)
                    getDetailAdapter().setItems(((ViewResult.Success<ArrayList<AdasDmsObjectDetailItem>>) viewResult).getData());
            } else if (viewResult instanceof ViewResult.Failure) {
                ViewResult<ArrayList<AdasDmsObjectDetailItem>> it = viewResult;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ErrorHandlingKt.showError2((ViewResult.Failure) it, reportActivity);
            }
        });
    }

    @Override
    public void onAction(@NonNull AdasDmsObjectDetailItem item, @NonNull String action) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(action, "action");
        // The "download" action always downloads the video URL. Any other action opens the player
        // only when URLUtil accepts the URL, so an empty or malformed URL does nothing.
        if (Intrinsics.areEqual(action, "download")) {
            AppUtilsLinks.downloadFile(AppUtils.Companion, this, item.getVideoUrl());
            return;
        }
        if (URLUtil.isValidUrl(item.getVideoUrl())) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("videoUrl", item.getVideoUrl());
            startActivity(intent);
        }
    }

    /**
     * Its only constructor is private and it has no members, so no instance can be created and it
     * holds no state.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
