/*
 * Shows the visits of one vehicle to one geofence as cards and a table, using settings that
 * BaseReportDetailActivity reads: fixed code, id, key, titles and a shimmer layout. checkAndLoad
 * fills a geofence header from the summary row in the intent, including its name, visit count and
 * shape icon. It also stores geofenceId and geofenceName and subscribes to the view model.
 * reloadData requests the rows for that geofence, and the observer numbers each row before handing
 * the list to both adapters. A row tap opens the map screen with the same vehicle and geofence
 * context.
 */
package welratec.trakzee.reports.geofence;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;
import app.reports.BaseReportDetailActivity;
import app.map2.ViewResult;
import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

import adapters.summary.GeofenceDetailAdapter;

import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.models.GeofenceReportDetailItem;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.Header;

import table.ReportTableAdapter;

public final class GeofenceReportDetailActivity extends BaseReportDetailActivity<GeofenceReportDetailItem> {
    /**
     * Set from the summary row in checkAndLoad and sent with every reload and every map launch; it
     * stays 0 when the extra is absent.
     */
    private int geofenceId;
    /**
     * Kept to pass on to the map screen.
     */
    private String geofenceName = "";

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportCode() {
        return "2317";
    }

    @Override
    public String getReportId() {
        return "2318";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        return getString(R.string.geofence_detail);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.geofence_detail);
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_no);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_geofence_detail_card_shimmer_item, 4);
    }

    @Override
    public GeofenceDetailAdapter createTableAdapter() {
        return new GeofenceDetailAdapter(this);
    }

    @Override
    public ReportTableAdapter<GeofenceReportDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return GeofenceReportDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "geofence_history_detail";
    }

    public void observeViewModel() {
        // On success the rows are relabelled before display; on failure the error goes to
        // showError2.
        getReportViewModel().getGeofenceReportDetail().observe(this, result -> {
            hideLoading();
            if (result instanceof ViewResult.Success<?>) {
                ArrayList<GeofenceReportDetailItem> list = (ArrayList) ((ViewResult.Success<?>) result).getData();
                // Labels are numbered from 1 in list order, so the third row becomes the
                // master_visit string, a space, 3, a space and the driver name. Items are changed
                // in place, so both adapters see the new labels, and an empty list simply leaves
                // both adapters empty.
                int i = 1;
                for (GeofenceReportDetailItem item : list) {

                    item.setGeofenceNo(getString(R.string.master_visit) + " " + i + " " + item.getDriver_name());
                    ++i;
                }
                ReportTableAdapter<GeofenceReportDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null)
                    tableAdapter.setData((ArrayList<GeofenceReportDetailItem>) list);
                BaseBindingAdapter detailAdapter = getDetailAdapter();
                if (detailAdapter != null)
                    detailAdapter.setItems((ArrayList) list);
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // Sends the range, the selected vehicle, geofenceId and the last action; the rows come
        // back through the observer, not from this call. The loading indicator is hidden right
        // away here and again when the observer runs.
        getReportViewModel().getGeofenceDetail(getCalendarFrom(), getCalendarTo(), getSelectedIndex(), geofenceId, getLastAction());
        Unit unit = Unit.INSTANCE;
        hideLoading();
        // Emptying both adapters removes the previous query's rows while the new one runs.
        ReportTableAdapter<GeofenceReportDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null)
            tableAdapter.clear();
        BaseBindingAdapter<GeofenceReportDetailItem, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null)
            detailAdapter.clearItems();
    }

    @Override
    public void checkAndLoad() {
        android.view.View root = getBinding().geofence.getRoot();
        // The geofence header card is visible only when the report mode is 1 and hidden in any
        // other mode, though it is still filled below.
        UtilsKt.setVisible(root, getTableState().getReportMode() == 1);

        Serializable ser = getIntent().getSerializableExtra("geofenceReportData");
        if (ser != null) {
            // The extra must be a GeofenceSummaryReportItem or the cast throws; it supplies the
            // vehicle, the range, the geofence id and name, and the header text.
            GeofenceSummaryReportItem item = (GeofenceSummaryReportItem) ser;
            setVehicleNumber(item.getVehicleNo());
            setSelectedIndex(item.getVehicleId());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0));
            geofenceId = item.getGeofenceId();
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
            geofenceName = item.getGeofenceName();
            getBinding().geofence.name.setText(item.getGeofenceName());
            getBinding().geofence.totalVisit.setText(item.getTotalVisit());
            // An exact, case-sensitive match on the shape name picks the icon; any other value
            // leaves the icon unchanged, and a null type throws NullPointerException in a string
            // switch.
            switch (item.getGeofenceType()) {
                case "Rectangle":
                    getBinding().geofence.icon.setImageResource(R.drawable.ic_rectangle);
                    break;
                case "Polygon":
                    getBinding().geofence.icon.setImageResource(R.drawable.ic_polygon);
                    break;
                case "Circle":
                    getBinding().geofence.icon.setImageResource(R.drawable.ic_circle);
                    break;
            }
        }
        observeViewModel();
    }

    @Override
    public void onItemClick(GeofenceReportDetailItem item) {
        // Passes the tapped row plus the vehicle id, geofenceId and geofenceName, so the map
        // screen gets the same context this screen was opened with.
        Intent intent = new Intent(getApplicationContext(), GeoFenceMapActivity.class);
        intent.putExtra("geofenceDetailData", item);
        intent.putExtra("vehicle_id", getSelectedIndex());
        intent.putExtra("geofence_id", geofenceId);
        intent.putExtra("geofenceName", geofenceName);
        startActivity(intent);

    }
}
