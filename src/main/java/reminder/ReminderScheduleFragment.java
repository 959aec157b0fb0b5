/*
 * Shows the reminder status report in a table whose rows can be acknowledged. Filter choices are
 * kept in three fields and sent to the view model by reloadData, which also empties the adapters.
 * observeResults then fills the adapters from the view model's reminder status results, or shows
 * an error. Tapping a reminder opens the acknowledge screen, and an OK result from it reloads the
 * report.
 */
package reminder;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.filter.BaseBindingAdapter;

import table.TitleItem;

import com.welratec.report.overview.FixTableLayout;
import com.rmadeindia.rvms.bike.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.base.FilterDialog;

import app.filter3.ReminderFilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.map.NetworkUtil;

import app.map2.ViewResult;

import app.reports.BaseReportFragment;

import tables.ReminderTable;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ReminderStatusReportItem;
import welratec.trakzee.reports.reminder.ReminderStatusAcknowledgeActivity;

import app.util.ErrorHandlingKt;

public final class ReminderScheduleFragment extends BaseReportFragment<ReminderStatusReportItem> implements
        ReminderFilterDialog.FilterCallback,
        ReminderTable.OnItemClickListener {

    /**
     * Sent as they are to fetchReminderStateReport; these defaults go out until onFilterSelected
     * replaces them.
     */
    private String vehicleIds = "0", maintenanceIds = "0";
    private String statusIds = "All";

    @Override
    public void onFilterSelected(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds) {
        this.vehicleIds = vehicleIds;
        this.maintenanceIds = maintenanceIds;
        this.statusIds = statusIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void checkAndLoad() {
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity()))
            reloadData();
        else {
            if (getFilterDialog() != null)
                getFilterDialog().show();
        }
        observeResults();
        setDateFilterVisible(false);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.REMINDER_STATUS);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.REMINDER_STATUS);
    }


    @Override
    public String getReportCode() {
        return "3026";
    }

    @Override
    public String getReportId() {
        return "3026";
    }

    @Override
    public String getReportKey() {
        return "report_schedule";
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new ReminderFilterDialog(requireActivity(), this);
    }

    @Override
    public ReminderTable createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReminderTable(fixTableLayout, titleItems, cornerText, this);
    }

    @Override
    public BaseBindingAdapter<ReminderStatusReportItem, ?> createTableAdapter() {
        return null;
    }


    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ReminderStatusReportItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void onReminderClick(ReminderStatusReportItem item) {
        acknowledgeLauncher.launch(new Intent(requireActivity(), ReminderStatusAcknowledgeActivity.class).putExtra("reminderData", item));
    }

    public void observeResults() {
        // Each result first hides loading. A success clears the stored search query and hands the
        // same list to both adapters, cast unchecked to the item type, while a failure goes to
        // showError2.
        getViewModel().getReminderStatusReports().observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            if (result instanceof ViewResult.Success) {
                getSessionManager().setSearchQuery("");
                if (getTableAdapter() != null)
                    getTableAdapter().setItems((ArrayList<ReminderStatusReportItem>) ((ViewResult.Success<?>) result).getData());
                if (getCardAdapter() != null)
                    getCardAdapter().setItems((ArrayList<ReminderStatusReportItem>) ((ViewResult.Success<?>) result).getData());
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity());
            }
        });
    }

    // Reloads the report once a reminder has been acknowledged
    private final ActivityResultLauncher<Intent> acknowledgeLauncher = registerForActivityResult(new StartActivityForResult(),

            result -> {
                // Any other result code, such as a cancel, leaves the table unchanged; after a
                // reload the loading state stays on until observeResults hides it.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    reloadData();
                    setLoading(true);
                }
            });

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().fetchReminderStateReport(vehicleIds, maintenanceIds, statusIds);
        if (getTableAdapter() != null) getTableAdapter().clear();
        if (getCardAdapter() != null) getCardAdapter().clear();
    }

    @Override
    public void onItemClick(ReminderStatusReportItem item) {
    }
}
