/*
 * Report screen that lists lock/unlock summary rows for a date range and a set of vehicles, built
 * on BaseReportFragment. checkAndLoad subscribes to the view model's lock/unlock summary and then
 * opens the vehicle filter dialog. Choosing vehicles stores their ids and reloads the data for the
 * current dates. Results come back through the observer, which fills the table and card adapters
 * or shows the error. Tapping a row opens the detail screen with the item, the date range and the
 * vehicle id.
 */
package report.lockunlock;

import android.content.Intent;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import adapters.summary.LockUnlockSummaryAdapter;
import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import kotlin.Pair;
import table.TitleItem;
import table.ReportTableAdapter;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity;

public final class LockUnlockSummaryFragment extends BaseReportFragment<LockUnlockSummaryItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Vehicle selection from the filter dialog. It is empty until onSelected runs, and reloadData
     * sends whatever it holds at that moment.
     */
    private String vehicleIds = "";

    @Override
    public String getReportCode() {
        return "3232";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.lock_unlock_summary);
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new VehicleFilterDialog(requireActivity(), this);
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        // Redraws the options menu so it reflects the new filter state.
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    @Override
    public void checkAndLoad() {
        // The observer is registered before the dialog opens, so it is in place when the selection
        // starts the first load.
        observeData();
        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            filterDialog.show();
        }
    }

    public void observeData() {
        getViewModel().getLockUnlockSummary().observe(getViewLifecycleOwner(), result -> {
            // Loading is hidden for every result. Only Success and Failure lead to further action.
            hideLoading();
            if (result instanceof ViewResult.Success) {
                // The subtitle is cleared only when the host activity is app.filter.BaseActivity.
                if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
                if (getTableAdapter() != null) {
                    // The data is cast unchecked to ArrayList, so it must really be an ArrayList
                    // of LockUnlockSummaryItem; any other list type fails with a
                    // ClassCastException.
                    getTableAdapter().setItems((ArrayList<LockUnlockSummaryItem>) ((ViewResult.Success<?>) result).getData());
                }
                if (getCardAdapter() != null) {
                    getCardAdapter().setItems((ArrayList<LockUnlockSummaryItem>) ((ViewResult.Success<?>) result).getData());
                }
            } else if (result instanceof ViewResult.Failure) {
                ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity());
            }
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The load is requested before the adapters are cleared. New rows arrive later through the
        // observer, not from this call.
        getViewModel().loadLockUnlock(getFromDate(), getToDate(), vehicleIds);
        if (getTableAdapter() != null) getTableAdapter().clear();
        if (getCardAdapter() != null) getCardAdapter().clearItems();
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getReportKey() {
        return "lock_unlock_summary";
    }

    @Override
    public ReportTableAdapter<LockUnlockSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String headerCornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, headerCornerText);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return LockUnlockSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_lock_unlock_summary_card_shimmer_item, 5);
    }

    @Override
    public LockUnlockSummaryAdapter createTableAdapter() {
        return new LockUnlockSummaryAdapter();
    }

    @Override
    public String getReportId() {
        return "3232";
    }

    @Override
    public void onItemClick(LockUnlockSummaryItem data) {
        // The date range is sent as millisecond values from getFromDate and getToDate. The vehicle
        // id extra is null when the clicked item is null.
        startActivity(new Intent(requireActivity(), LockUnlockDetailActivity.class)
                .putExtra("lockUnlockData", data)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("vehicleId", data == null ? null : data.getVehicleId())
                .putExtra("datePosition", getDatePosition()));
    }
}
