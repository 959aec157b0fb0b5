/*
 * Displays the SMS/email detail report for one vehicle inside the shared report-detail screen of
 * BaseReportDetailActivity. checkAndLoad takes the vehicle and date range from a summary passed in
 * the intent and starts observeData. reloadData asks the view model for rows and clears both
 * adapters, and the observer later fills them with the result. The other overrides give the base
 * class titles, fixed identifiers, the shimmer layout and the adapters it builds.
 */
package welratec.trakzee.reports.smsemail;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.SmsEmailDetailAdapter;

import app.adapters.SmsEmailAdapter;
import app.map2.ViewResult;
import app.reports.BaseReportDetailActivity;
import app.util.ErrorHandlingKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.SMSEmailDetailModel;
import welratec.trakzee.models.SMSEmailSummayModel;

public final class SMSEmailDetailActivity extends BaseReportDetailActivity<SMSEmailDetailModel> {

    @Override
    public void checkAndLoad() {
        Intent intent = getIntent();
        // Without this extra the vehicle, range and date position keep the base class values. With
        // it, a missing from or to extra gives time 0, the epoch.
        Serializable serializableExtra = intent.getSerializableExtra("travelSummaryData");
        if (serializableExtra != null) {
            SMSEmailSummayModel summaryModel = (SMSEmailSummayModel) serializableExtra;
            setSelectedIndex(summaryModel.getVehicleId());
            setVehicleNumber(summaryModel.getObjectNumber());
            getCalendarFrom().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getCalendarTo().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // The observer is registered on each checkAndLoad call, after the state above is set.
        observeData();
        FixTableLayout reportHeaderTable = getBinding().tablePanel.fixTableLayout;
        reportHeaderTable.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }

    public void observeData() {
        getReportViewModel().getSmsEmailDetail().observe(this, it -> {
            // Loading is hidden for every emitted result, including ones that are neither Success
            // nor Failure.
            hideLoading();
            if (it instanceof ViewResult.Success) {
                if (getTableAdapter() != null) {
                    // Both adapters get the same list, so whichever view is shown holds the latest
                    // rows.
                    getTableAdapter().setItems(((ViewResult.Success<ArrayList<SMSEmailDetailModel>>) it).getData());
                }
                if (getDetailAdapter() != null) {
                    getDetailAdapter().setItems(((ViewResult.Success<ArrayList<SMSEmailDetailModel>>) it).getData());
                }
            } else if (it instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) it, this);
            }
        });
    }

    @Override
    public void reloadData() {
        // The result comes back through the LiveData observed in observeData, not as a return
        // value. The adapters are then cleared so old rows are not shown while the new range
        // loads.
        getReportViewModel().fetchSmsEmailDetail(
                getSelectedIndex(),
                getCalendarFrom(),
                getCalendarTo(),
                getLastAction()
        );
        if (getTableAdapter() != null) {
            getTableAdapter().clearItems();
        }
        if (getDetailAdapter() != null) {
            getDetailAdapter().clearItems();
        }
    }

    @Override
    public Pair<Integer, Integer> getRowRange() {
        // Pairs the SMS/email shimmer card layout with 6; the base class reads both values.
        return new Pair<>(R.layout.lay_smsemail_detail_card_shimmer_item, 6);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return SMSEmailDetailModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public ReportTableAdapter<SMSEmailDetailModel> createSummaryAdapter(FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new SmsEmailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public SmsEmailDetailAdapter createTableAdapter() {
        return new SmsEmailDetailAdapter(this);
    }

    @Override
    public String getMasterObjectName() {
        return getString(R.string.master_alert_type);
    }

    @Override
    public String getReportTitle() {
        // Report and toolbar titles both show the vehicle number set from the summary extra.
        return getVehicleNumber();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.sms_email_detail);
    }

    @Override
    public String getToolbarTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportId() {
        return "1245";
    }

    @Override
    public String getReportCode() {
        return "1244";
    }

    @Override
    public String getCategoryName() {
        return "Detail";
    }

    @Override
    public String getReportKey() {
        return "sms_email_detail";
    }

    @Override
    public void onItemClick(SMSEmailDetailModel item) {

    }
}
