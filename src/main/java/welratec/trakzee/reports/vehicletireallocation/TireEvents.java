/*
 * Lists tire events for one vehicle, opened with a tire allocation summary model in the "dataItem"
 * extra. checkAndLoad copies that model's vehicle id and vehicle name into inherited state, then
 * observeResults subscribes to the view model's tire events. reloadData requests the vehicle's
 * tire details by selected index and empties both adapters. handleResult then hides loading and
 * either fills both adapters from a Success or shows a Failure. Tapping a row opens VelraTro with
 * that row.
 */
package welratec.trakzee.reports.vehicletireallocation;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.filter.BaseBindingAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import adapters.summary.TireEventsAdapter;

import app.map2.ViewResult;

import app.reports.BaseReportDetailActivity;

import app.util.ErrorHandlingKt;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireEventsModel;
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;

import table.ReportTableAdapter;

public final class TireEvents extends BaseReportDetailActivity<TireEventsModel> {
    @Override
    public String getReportKey() {
        return "vehicle_tire_event_summary";
    }

    @Override
    public String getReportId() {
        return "2928";
    }

    @Override
    public String getReportCode() {
        return "2927";
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_vehicle_tier_alloccation_details_card_shimmer_item, 4);
    }

    @Override
    public String getReportTitle() {
        // The report and toolbar titles show the vehicle name set in checkAndLoad, while the title
        // text is a fixed string resource.
        return getVehicleNumber();
    }

    @Override
    public TireEventsAdapter createTableAdapter() {
        return new TireEventsAdapter(this);
    }

    @Override
    public void checkAndLoad() {
        // Only the vehicle id and name come from the intent, with no time window or date position;
        // a missing extra leaves both unchanged.
        Serializable data = getIntent().getSerializableExtra("dataItem");
        if (data != null) {
            // A non-null extra of any other type makes this cast throw ClassCastException.
            VehicleTireAllocationTireSummaryModel model = (VehicleTireAllocationTireSummaryModel) data;
            setSelectedIndex(model.getVehicleId());
            setVehicleNumber(model.getVehicle());
        }
        observeResults();
    }

    // Hands loaded rows to both adapters, or shows the failure
    private static void handleResult(TireEvents events, ViewResult result) {
        // Loading is hidden for every result; a result that is neither Success nor Failure does
        // nothing more.
        events.hideLoading();
        if (result instanceof ViewResult.Success) {
            ReportTableAdapter<TireEventsModel> tableAdapter = events.getTableAdapter();
            if (tableAdapter != null) {
                // Both adapters receive the same list object, unchecked-cast to ArrayList, and
                // each is skipped when null.
                tableAdapter.setData((ArrayList<TireEventsModel>) ((ViewResult.Success) result).getData());
            }
            BaseBindingAdapter detailAdapter = events.getDetailAdapter();
            if (detailAdapter != null) {
                detailAdapter.setItems((ArrayList<TireEventsModel>) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) result, events);
        }
    }

    public void observeResults() {
        TireEvents events = this;
        // This activity owns the observation and is passed explicitly because handleResult is
        // static.
        getReportViewModel().getTireEvents().observe(this, result -> handleResult(events, result));
    }

    @Override
    public void onItemClick(TireEventsModel dataItem) {
        if (dataItem != null) {
            // This stamps the current vehicle onto the clicked row itself, so the VelraTro screen
            // receives it inside the "dataItem" extra. A null row skips the stamp and still opens
            // the screen with a null extra.
            dataItem.setVehicleId(getSelectedIndex());
        }
        startActivity(new Intent(this, VelraTro.class).putExtra("dataItem", dataItem));
    }

    @Override
    public void reloadData() {
        // Only the selected index goes to the loader, with no time window, and both adapters are
        // emptied right after the request is sent.
        getReportViewModel().loadVehicleTierDetail(getSelectedIndex());
        ReportTableAdapter<TireEventsModel> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<TireEventsModel, ?> detailAdapter = getDetailAdapter();
        if (detailAdapter != null) {
            detailAdapter.clearItems();
        }
    }

    @Override
    public String getTitleText() {
        String string = getString(R.string.event_summary);
        return string;
    }

    @Override
    public String getMasterObjectName() {
        // The master object name, like the title text, comes from a string resource rather than
        // from the vehicle.
        String string = getString(R.string.total_tire_event);
        return string;
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles come from TireEventsModel's companion, built from the headers passed in.
        return TireEventsModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<TireEventsModel> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
