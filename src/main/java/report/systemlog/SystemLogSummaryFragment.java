/*
 * Shows open system log entries for the chosen vehicles and lets the user narrow the loaded rows
 * by error status without sending another request. Each successful load is kept in alSort.
 * applyCurrentFilter turns the status index chosen in the filter dialog into an error id, and
 * filterByErrorId copies the matching rows from alSort into the table adapter. applyFilter
 * compares the vehicle ids with the last ones requested to choose between filtering locally and
 * loading again. checkAndLoad must run first, because it creates alSort and the detail dialog
 * before it loads and observes. Tapping a row fills that dialog with the row's error code, data
 * string and status list.
 */
package report.systemlog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.adapters.SystemLogErrorAdapter;

import app.filter3.VehicleFilterDialog3;

import app.map.NetworkUtil;

import app.map2.ViewResult;

import app.reports.BaseReportFragment;

import app.ui.base.FilterDialog;

import app.ui.binding.SystemLogDialogBinding;

import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.SystemLogReportItem;

public final class SystemLogSummaryFragment extends BaseReportFragment<SystemLogReportItem> implements VehicleFilterDialog3.OnFilterApplyListener {
    /**
     * Holds the complete result of the last successful load. Filtering reads this list but never
     * changes it, so any status can be picked again without a request.
     */
    private ArrayList<SystemLogReportItem> alSort;
    private AlertDialog alertDialog;
    private SystemLogDialogBinding bindingDialog;
    private SystemLogErrorAdapter errorStatusAdapter = new SystemLogErrorAdapter();
    /**
     * Status index last chosen in the filter dialog. It starts at 0, which applyCurrentFilter
     * treats as all rows.
     */
    private int indexSolve;
    /**
     * Vehicle ids from the last filter that changed vehicles; applyFilter compares new ids against
     * this to decide whether a request is needed.
     */
    private String lastVehicleIds = "";
    /**
     * Stays null until applyFilter runs, so the first load started from checkAndLoad passes null
     * as the vehicle ids.
     */
    private String vehicleIdsFilter;

    @Override
    public String getReportKey() {
        return "system_log_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        SystemLogReportItem.Companion companion = SystemLogReportItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void checkAndLoad() {
        // The list and the dialog are created here, before any load or row tap can reach them.
        this.alSort = new ArrayList<>();
        createDialog();
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Only entries with status "Open" are requested; the chosen status index is applied to
        // them afterwards on the device.
        getViewModel().getSystemLogReportData(this.vehicleIdsFilter, "Open");
        ReportTableAdapter<SystemLogReportItem> fixTableAdapter = getTableAdapter();
        if (fixTableAdapter != null) {
            fixTableAdapter.clear();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.system_log);
        return string;
    }

    @Override
    public ReportTableAdapter<SystemLogReportItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "1288";
    }

    @Override
    public app.filter.BaseBindingAdapter<SystemLogReportItem, ?> createTableAdapter() {
        return null;
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds, int statusIndex) {
        this.vehicleIdsFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        this.indexSolve = statusIndex;
        requireActivity().invalidateOptionsMenu();
        // The table adapter and its item list must exist here, or requireNonNull throws. The
        // decision depends on the table's rows, not on alSort, so if the last local filter left
        // the table empty, the same vehicles trigger a new request instead of a refilter. With new
        // vehicle ids the ids are remembered, "Filter" is passed to setStatusFilter, and the data
        // is reloaded.
        if (Objects.equals(this.lastVehicleIds, vehicleIds)) {
            ReportTableAdapter<SystemLogReportItem> fixTableAdapter = getTableAdapter();
            Boolean isEmpty = null;
            if (fixTableAdapter != null) {
                ArrayList<SystemLogReportItem> itemList = fixTableAdapter.getItems();
                if (itemList != null) {
                    isEmpty = Boolean.valueOf(itemList.isEmpty());
                }
            }
            Objects.requireNonNull(isEmpty);
            // Same vehicles: filter the loaded rows locally unless nothing is loaded yet
            if (!isEmpty.booleanValue()) {
                applyCurrentFilter();
            } else {
                reloadData();
            }
        } else {
            this.lastVehicleIds = vehicleIds;
            setStatusFilter("Filter");
            reloadData();
        }
        trackFeature("report_filter", getReportKey());
    }

    /**
     * Empties the table and then refills it from alSort through filterByErrorId. For example,
     * index 5 becomes error id "4", index 13 becomes "n" and index 0 becomes "all".
     */
    private final void applyCurrentFilter() {
        String str;
        ReportTableAdapter<SystemLogReportItem> fixTableAdapter = getTableAdapter();
        if (fixTableAdapter != null) {
            fixTableAdapter.clear();
        }
        // Index 0 shows all rows, 13 shows rows with several errors, others map to error id index - 1
        int i = this.indexSolve;
        if (i != 0) {
            if (i == 13) {
                str = "n";
            } else {
                str = String.valueOf(i - 1);
            }
        } else {
            str = "all";
        }
        filterByErrorId(str);
    }

    /**
     * "all" copies every row. "n" keeps rows with more than one status. Any other id keeps only
     * rows with exactly one status whose error id equals it, so a row with statuses "4" and "7"
     * appears only under "n", and a row with no statuses appears only under "all".
     */
    private final void filterByErrorId(String id) {
        ArrayList<SystemLogReportItem> alForTable;
        if (Objects.equals(id, "all")) {
            alForTable = new ArrayList<>(this.alSort);
        } else if (Objects.equals(id, "n")) {
            alForTable = new ArrayList<>();
            for (SystemLogReportItem errorItem : this.alSort) {
                if (errorItem.getErrorStatuses().size() > 1) {
                    alForTable.add(errorItem);
                }
            }
        } else {
            alForTable = new ArrayList<>();
            for (SystemLogReportItem errorItem : this.alSort) {
                if (errorItem.getErrorStatuses().size() == 1) {
                    for (SystemLogReportItem.ErrorStatus errorStatus : errorItem.getErrorStatuses()) {
                        if (Objects.equals(errorStatus.getErrorId(), id)) {
                            alForTable.add(errorItem);
                            break;
                        }
                    }
                }
            }
        }
        ReportTableAdapter<SystemLogReportItem> fixTableAdapter = getTableAdapter();
        if (fixTableAdapter != null) {
            fixTableAdapter.setItems(alForTable);
        }
    }

    public void observeData() {
        SystemLogSummaryFragment systemLogSummaryFragment = this;
        getViewModel().getSystemLogReports().observe(getViewLifecycleOwner(),
                viewResult -> handleLogResult(systemLogSummaryFragment, viewResult));
    }

    /**
     * Loading is hidden for every result. On Success the session sub-action is cleared, alSort is
     * replaced with a fresh copy of the data, and the current status index is applied again, so a
     * reload keeps the status the user chose. A Failure is passed to showError2.
     */
    private static void handleLogResult(SystemLogSummaryFragment fragment, ViewResult viewResult) {
        fragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");
            fragment.alSort = new ArrayList<>();
            Collection collection = (Collection) ((ViewResult.Success) viewResult).getData();
            fragment.alSort.addAll(collection);
            fragment.applyCurrentFilter();
        } else if (viewResult instanceof ViewResult.Failure) {
            ViewResult.Failure failure = (ViewResult.Failure) viewResult;
            FragmentActivity activity = fragment.requireActivity();
            ErrorHandlingKt.showError2(failure, activity);
        }
    }

    /**
     * The dialog is built once and reused for every row tap. The binding is kept so that
     * showErrorDetail can write each row's values into the same views.
     */
    private final void createDialog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
            SystemLogDialogBinding binding = SystemLogDialogBinding.inflate(getLayoutInflater());
            this.bindingDialog = binding;
            alertDialog.setView(binding.getRoot());
            alertDialog.setTitle(getString(R.string.system_log_detail));
            this.bindingDialog.rvSystemLog.setAdapter(this.errorStatusAdapter);
            alertDialog.setPositiveButton(getString(R.string.close),
                    (dialogInterface, which) -> dismissDialog(dialogInterface, which));
            this.alertDialog = alertDialog.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onItemClick(SystemLogReportItem item)
 {
        // A null row is ignored, so no dialog opens.
        if (item != null) {
            showErrorDetail(item);
        }
    }

    private final void showErrorDetail(SystemLogReportItem item) {
        // More than one status shows "n". A single status with an empty id shows "0" and hides the
        // bottom panel. An empty status list is shown the same way as a single status with an
        // empty id.
        if (item.getErrorStatuses().size() > 1) {
            this.bindingDialog.tvSystemErrorCode.setText("n");
            this.bindingDialog.panelBottom.setVisibility(View.VISIBLE);
        } else if (item.getErrorStatuses().size() == 1) {
            if (Objects.equals(item.getErrorStatuses().get(0).getErrorId(), "")) {
                this.bindingDialog.tvSystemErrorCode.setText("0");
                this.bindingDialog.panelBottom.setVisibility(View.GONE);
            } else {
                this.bindingDialog.tvSystemErrorCode.setText(item.getErrorStatuses().get(0).getErrorId());
                this.bindingDialog.panelBottom.setVisibility(View.VISIBLE);
            }
        } else {
            this.bindingDialog.tvSystemErrorCode.setText("0");
            this.bindingDialog.panelBottom.setVisibility(View.GONE);
        }
        // The data string and the full status list are shown whichever code branch ran above.
        // Because the dialog is reused, each tap overwrites what the previous row showed.
        this.bindingDialog.tvDataString.setText(item.getDataString());
        this.errorStatusAdapter.setItems(item.getErrorStatuses());
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        return new VehicleFilterDialog3(activity, this);
    }

    @Override
    public String getReportCode() {
        return "1288";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.system_log);
        return string;
    }
}
