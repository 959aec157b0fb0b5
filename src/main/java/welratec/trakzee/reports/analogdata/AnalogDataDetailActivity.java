/*
 * Shows the detail rows for one analog input port of one vehicle over a date range. checkAndLoad
 * reads the summary row passed in the intent and copies its vehicle id, vehicle number, port id
 * and date range into the base activity's state. It then fills the port header card and registers
 * the observer. reloadData asks the shared report view model for rows using that state and empties
 * both adapters. When the view model's analog detail data emits, observeData hands the same list
 * to the table adapter and the card adapter, or shows the error.
 */
package welratec.trakzee.reports.analogdata;

import androidx.appcompat.widget.AppCompatImageView;

import app.map2.ViewResult;
import app.reports.BaseReportDetailActivity;
import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.AnalogDataDetailAdapter;

import table.TitleItem;

import kotlin.Pair;

import table.ReportTableAdapter;

import welratec.trakzee.models.AnalogDataDetailItem;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AnalogDataDetailActivity extends BaseReportDetailActivity<AnalogDataDetailItem> {

    /**
     * Port id taken from the summary row in checkAndLoad and sent with every reload; it stays 0
     * when no summary extra is passed.
     */
    private int aiPortId;

    @Override
    public ReportTableAdapter<AnalogDataDetailItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public AnalogDataDetailAdapter createTableAdapter() {
        return new AnalogDataDetailAdapter(this);
    }

    @Override
    public void onItemClick(AnalogDataDetailItem data) {

    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.ai_port_no);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headerList) {
        return AnalogDataDetailItem.Companion.getTitleItems(this, headerList);
    }

    /**
     * Pairs the shimmer placeholder layout with the number 7; both values are read by the base
     * class.
     */
    @Override
    public Pair<Integer, Integer> getRowRange() {
        return new Pair<>(R.layout.lay_analog_details_card_shimmer_item, 7);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.analog_detail);
    }

    @Override
    public String getReportKey() {
        return "analog_detail";
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportId() {
        return "1398";
    }

    @Override
    public String getReportCode() {
        return "1397";
    }

    @Override
    public void reloadData() {
        // Sends the vehicle, calendars and port stored by checkAndLoad, so the request uses the
        // defaults (port 0) if those values were never set.
        getReportViewModel().loadAnalogDetail(
                getSelectedIndex(),
                getCalendarFrom(),
                getCalendarTo(),
                aiPortId,
                getLastAction()
        );
        // Both adapters are emptied right after the request is issued, so rows from the previous
        // range are gone while the observer waits; either adapter can be null, hence the checks.
        ReportTableAdapter<AnalogDataDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        if (getDetailAdapter() != null) {
            getDetailAdapter().clearItems();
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

    /**
     * Observes with the activity as lifecycle owner, so results are delivered only while the
     * activity is started and the observer is removed when it is destroyed.
     */
    public void observeData() {
        getReportViewModel().getAnalogDataDetails().observe(this, result -> {
            hideLoading(); // Always hide loading first

            // A Success carries an ArrayList of detail items, and the same list instance goes to
            // both adapters; a result that is neither Success nor Failure only hides the loader.
            if (result instanceof ViewResult.Success) {
                ReportTableAdapter<AnalogDataDetailItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    tableAdapter.setData(((ViewResult.Success<ArrayList<AnalogDataDetailItem>>) result).getData());
                }
                if (getDetailAdapter() != null) {
                    getDetailAdapter().setData(((ViewResult.Success<ArrayList<AnalogDataDetailItem>>) result).getData());
                }
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, this);
            }
        });
    }

    @Override
    public void checkAndLoad() {
        AppCompatImageView appCompatImageView;
        // The port card is shown only when the table state's report mode equals 1, and hidden for
        // any other mode.
        UtilsKt.setVisible(getBinding().analogPort.getRoot(), getTableState().getReportMode() == 1);

        Serializable serializable = getIntent().getSerializableExtra("AnalogDataSummaryData");
        if (serializable != null) {
            AnalogDataSummaryItem summaryData = (AnalogDataSummaryItem) serializable;
            setSelectedIndex(summaryData.getVehicleId());
            setVehicleNumber(summaryData.getVehicleNo());
            aiPortId = summaryData.getAiPortId();
            // Missing from/to extras default to 0 milliseconds, the epoch, and a missing
            // datePosition defaults to 1.
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));

            getBinding().analogPort.portText.setText(summaryData.getAiPortNo());
            getBinding().analogPort.valueText.setText(summaryData.getCurrentVal());
            // The summary's image code picks the card icon: "3" fuel, "5" temperature, "10"
            // ignition, "107" rpm; any other code leaves the image view as it was.
            switch (summaryData.getImage()) {
                case "3":
                    getBinding().analogPort.imageView.setImageResource(R.drawable.ic_analog_fuel);
                    break;
                case "5":
                    getBinding().analogPort.imageView.setImageResource(R.drawable.ic_analog_temperature);
                    break;
                case "10":
                    appCompatImageView = getBinding().analogPort.imageView;
                    appCompatImageView.setImageResource(R.drawable.ic_digital_report_ignition);
                    break;
                case "107":
                    appCompatImageView = getBinding().analogPort.imageView;
                    appCompatImageView.setImageResource(R.drawable.ic_analog_rpm);
                    break;
            }
        }

        // The observer is registered whether or not the summary extra was present.
        observeData();
    }
}
