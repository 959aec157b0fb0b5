package app.efficiency;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapter.BaseCardAdapter;

import app.reports.BaseReportFragment;

import cell.CellItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import dialog.BaseFilterDialog;

import error.ErrorHandler;

import filter.ObjectFilterDialog;

import helper.ReportHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import result.Result;

import session.SessionManager;

import table.ReportTableAdapter;

import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity;

/**
 * Efficiency summary report shown both as a table and as cards. The chosen filter arrives through
 * onFilterApplied.
 */
public final class EfficiencySummaryFragment extends BaseReportFragment<EfficiencySummaryItem>
        implements ObjectFilterDialog.FilterListener {
    /**
     * Vehicle ids from the last applied filter. The field stays empty until a filter is applied
     * and is passed unchanged to the load call.
     */
    private String vehicleIds = "";

    /**
     * On success both adapters get the same list, and the stored report filter is cleared. On
     * error the handler gets the activity. Any other result only hides the progress indicator.
     */
    private void handleSummaryResult(Result result) {
        hideProgress();
        if (result instanceof Result.Success) {
            getPreferenceHelper().setReportFilter("");
            ReportTableAdapter<EfficiencySummaryItem> tableAdapter = getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.setData((ArrayList) ((Result.Success) result).getData());
            }
            BaseCardAdapter<EfficiencySummaryItem, ?> cardAdapter = getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList) ((Result.Success) result).getData());
            }
        } else if (result instanceof Result.Error) {
            Result.Error error = (Result.Error) result;
            FragmentActivity activity = requireActivity();
            ErrorHandler.handle(error, activity);
        }
    }

    @Override
    public String getScreenName() {
        return "Efficiency_summary";
    }

    @Override
    public ArrayList<CellItem> getTitleItems(List<Header> headers) {
        EfficiencySummaryItem.Companion companion = EfficiencySummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both adapters are emptied once the request is made, so only the new result shows when it
        // arrives.
        getReportViewModel().loadEfficiencySummary(getFromCalendar(), getToCalendar(), vehicleIds);
        ReportTableAdapter<EfficiencySummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseCardAdapter<EfficiencySummaryItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ReportTableAdapter<EfficiencySummaryItem> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<CellItem> titleItems, ArrayList<CellItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "3339";
    }

    @Override
    public ReportHelper createReportHelper() {
        FragmentActivity activity = requireActivity();
        return new ReportHelper(activity);
    }

    /**
     * The observer is tied to the view lifecycle. It must be registered before the first loadData
     * call, as initData does.
     */
    public void observeData() {
        getReportViewModel().getEfficiencySummaryData()
                .observe(getViewLifecycleOwner(), result -> handleSummaryResult(result));
    }

    @Override
    public void onItemClick(EfficiencySummaryItem item) {
        // The date range is passed as epoch milliseconds of both calendars, together with the date
        // position, so the detail screen gets the same period.
        startActivity(new Intent(getActivity(), ObjectEfficiencyDetailActivity.class)
                .putExtra("objectEfficiencySummaryData", item).putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getPreferenceHelper().setReportFilter("");
    }

    @Override
    public void initData() {
        observeData();
        // Load directly when a filter is already chosen, otherwise ask for one first
        if (SessionManager.Companion.isFilterSelected()) {
            loadData();
        } else {
            BaseFilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, int index) {
        // This must be stored before loadData, which reads the field.
        this.vehicleIds = vehicleIds;
        // This makes the options menu rebuild after the filter changes.
        requireActivity().invalidateOptionsMenu();
        setReportSource("Filter");
        loadData();
        logEvent("report_filter", getScreenName());
    }

    @Override
    public String getScreenId() {
        return "2891";
    }

    @Override
    public String getReportCategory() {
        return "Overview";
    }

    @Override
    public String getReportTitle() {
        return requireActivity().getString(R.string.efficiency_summary);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // The shimmer placeholder card layout, paired with a count of 4.
        return new Pair<>(R.layout.lay_object_efficiency_summary_card_shimmer_item, 4);
    }

    @Override
    public BaseFilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        return new ObjectFilterDialog(activity, this);
    }

    @Override
    public String getModuleName() {
        return requireActivity().getString(R.string.efficiency);
    }
}
