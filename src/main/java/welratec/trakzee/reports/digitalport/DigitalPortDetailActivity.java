/*
 * Shows the individual events of one digital port for a vehicle over a date range. checkAndLoad
 * copies the vehicle id, vehicle number, port number and date range from the summary port passed
 * in the intent. It then registers the observer and sets the table's header text colour.
 * reloadData asks the report view model for the port's details, shows the loader and clears both
 * adapters. When results arrive, observeEvents flattens the events of the detail items into one
 * list and gives it to the table adapter and the card adapter.
 */
package welratec.trakzee.reports.digitalport;

import androidx.core.content.ContextCompat;

import app.map2.ViewResult;
import app.reports.BaseReportDetailActivity;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.DigitalPortDetailAdapter;

import table.TitleItem;

import kotlin.Pair;

import table.ReportTableAdapter;

import welratec.trakzee.models.DigitalPortDetailItem;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DigitalPortDetailActivity extends BaseReportDetailActivity<DigitalPortDetailItem.Events> {

    /**
     * Port number string from the summary port; it stays null if no extra is passed and is sent
     * unchanged to the view model.
     */
    private String portNo;

    @Override
    public ReportTableAdapter<DigitalPortDetailItem.Events> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public DigitalPortDetailAdapter createTableAdapter() {
        return new DigitalPortDetailAdapter(this);
    }

    @Override
    public void onItemClick(DigitalPortDetailItem.Events data) {

    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_duration);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headerList) {
        // Titles come from the Events type because each table row is a single event, not one of
        // the detail items the view model emits.
        return DigitalPortDetailItem.Events.Companion.getTitleItems(this, headerList);
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_digital_port_detail_card_shimmer_item, 4);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.digital_ports_daily_summary);
    }

    @Override
    public String getReportKey() {
        return "digital_port_detail";
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportId() {
        return "1286";
    }

    @Override
    public String getReportCode() {
        return "1285";
    }

    @Override
    public void reloadData() {
        // The request goes out first, then the loader is shown; the observer hides the loader on
        // every emitted result.
        getReportViewModel().loadDigitalPortDetail(
                getSelectedIndex(),
                portNo,
                getCalendarFrom(),
                getCalendarTo(),
                getLastAction()
        );
        showLoading();
        ReportTableAdapter<DigitalPortDetailItem.Events> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        if (getDetailAdapter() != null) {
            getDetailAdapter().clear();
        }
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getVehicleNumber();
    }

    public void observeEvents() {
        getReportViewModel().getDigitalPortDetails().observe(this, result -> {
            hideLoading(); // Always hide loading first

            if (result instanceof ViewResult.Success) {
                // Flatten the events of every detail item into one list
                ArrayList eventList = new ArrayList();
                // Order is preserved: the first item's events come first, so items with 2 and 3
                // events give a list of 5; the list is raw-typed, so element types are not checked
                // here.
                ArrayList<DigitalPortDetailItem> data = ((ViewResult.Success<ArrayList<DigitalPortDetailItem>>) result).getData();
                for (DigitalPortDetailItem digitalPortDetailItem : data) {
                    eventList.addAll(digitalPortDetailItem.getEvents());
                }
                ReportTableAdapter<DigitalPortDetailItem.Events> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    tableAdapter.setData(eventList);
                }
                if (getDetailAdapter() != null) {
                    // The card adapter receives the same list instance as the table adapter.
                    getDetailAdapter().setData(eventList);
                }
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, this);
            }
        });
    }

    @Override
    public void checkAndLoad() {
        Serializable serializable = getIntent().getSerializableExtra("digitalPortSummaryData");
        if (serializable != null) {
            DigitalPortSummaryItem.Ports summaryData = (DigitalPortSummaryItem.Ports) serializable;
            setSelectedIndex(summaryData.getVehicleId());
            setVehicleNumber(summaryData.getVehicleNo());
            portNo = summaryData.getPortNo();
            // Missing from/to extras default to 0 milliseconds, the epoch, and a missing
            // datePosition defaults to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));

        }

        observeEvents();

        // The vertical header text uses the theme font colour and is set after the observer is
        // registered, on each checkAndLoad call.
        getBinding().tablePanel.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }
}
