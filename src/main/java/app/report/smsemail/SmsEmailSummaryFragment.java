/*
 * Shows the SMS and email summary report as a table and as cards, supplying this report's strings,
 * adapters and vehicle filter to BaseReportFragment. checkAndLoad requests data when the network
 * is available, otherwise shows the filter dialog, and in both cases subscribes to the view
 * model's summary results. reloadData requests the current date range, selected vehicles and
 * status filter, then clears both adapters. A success result refills them and resets the session
 * sub action, while a failure shows an error. Selecting vehicles stores their ids and reloads with
 * the "Filter" status.
 */
package app.report.smsemail;

import android.content.Intent;

import table.ReportTableAdapter;

import adapters.summary.SmsEmailSummaryAdapter;

import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;

public final class SmsEmailSummaryFragment extends BaseReportFragment<SMSEmailSummayModel> implements VehicleFilterDialog.SelectionListener {

    /**
     * Holds no value until onSelected runs, so a reload before any filter choice passes null as
     * the vehicle ids.
     */
    private String selectedVehicleIds;

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.sms_email_summary);
    }

    @Override
    public String getReportKey() {
        return "sms_email_summary";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.sms_email_summary);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Uses the SMS/email shimmer layout with 8 in place of the interface default of 4.
        return new Pair<>(R.layout.lay_smsemail_summary_card_shimmer_item, 8);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return SMSEmailSummayModel.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Reads the status filter at call time, which is why onSelected sets it before reloading.
        getViewModel().fetchSmsEmailSummary(getFromDate(), getToDate(), selectedVehicleIds, getStatusFilter());
        // Clearing happens after the request, so the old rows disappear until the observer
        // delivers new data; each adapter getter is null-checked.
        if (getTableAdapter() != null) getTableAdapter().clearData();
        if (getCardAdapter() != null) getCardAdapter().clearItems();
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ReportTableAdapter<SMSEmailSummayModel> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );

    }

    @Override
    public String getReportId() {
        return "1245";
    }

    @Override
    public SmsEmailSummaryAdapter createTableAdapter() {
        return new SmsEmailSummaryAdapter(requireActivity());
    }

    @Override
    public void checkAndLoad() {
        // When offline, nothing is requested and the filter dialog is shown if one exists.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            // Show filter dialog
            if (getFilterDialog() != null) {
                getFilterDialog().show();
            }
        }

        // Registered after either branch, so later reloads triggered from the filter dialog still
        // update the views.
        observeSummaryState();
    }

    public void observeSummaryState() {
        // Observe summary state
        getViewModel().getSmsEmailSummary().observe(getViewLifecycleOwner(), result -> {
            // Runs for every result; only Success and Failure lead to further work.
            hideLoading();

            if (result instanceof ViewResult.Success) {
                // A successful load resets the session sub action to an empty string, the same
                // reset done after opening a detail screen.
                getSessionManager().setSubAction("");
                if (getTableAdapter() != null) {
                    // Both adapters receive the same list instance from the success result.
                    getTableAdapter().setData((ArrayList<SMSEmailSummayModel>) ((ViewResult.Success) result).getData());
                }
                if (getCardAdapter() != null) {
                    getCardAdapter().setItems((ArrayList<SMSEmailSummayModel>) ((ViewResult.Success) result).getData());
                }
            } else if (result instanceof ViewResult.Failure) {
                ViewResult.Failure failure = (ViewResult.Failure) result;
                ErrorHandlingKt.showError2(failure, requireActivity());
            }
        });

    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        // Company and branch ids are dropped; only vehicle ids affect this report's requests.
        selectedVehicleIds = vehicleIds;
        // Rebuild the options menu
        requireActivity().invalidateOptionsMenu();

        // Reload data with new filter
        setStatusFilter("Filter");
        // Must follow setStatusFilter so the request carries the new status and vehicle ids.
        reloadData();

        // Track filter change
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void onItemClick(SMSEmailSummayModel item) {
        // Sends the row under "travelSummaryData", the range bounds as long values and the date
        // position to the detail activity.
        startActivity(new Intent(getActivity(), SMSEmailDetailActivity.class).putExtra("travelSummaryData", item)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to",getToDate().getTime().getTime())
                .putExtra("datePosition",getDatePosition())
        );
        // Mirrors the sub action reset done on a successful load in observeSummaryState.
        getSessionManager().setSubAction("");
    }

    @Override
    public String getReportCode() {
        return "1244";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public FilterDialog createFilterDialog() {
        // Declared as FilterDialog but built as a VehicleFilterDialog with this fragment as
        // listener, so selections come back through onSelected.
        return (VehicleFilterDialog) new VehicleFilterDialog(requireActivity(), this);
    }


}
