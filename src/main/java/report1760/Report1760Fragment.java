/*
 * Tire status report screen built on BaseReportFragment. The fragment supplies its keys, titles
 * and a plain table adapter, and keeps the current filter (company ids, branch ids, tire brand and
 * a mode label) in fields. checkAndLoad starts the first load and attaches an observer to the view
 * model's tire statuses. reloadData asks the view model to load with the current fields and
 * empties the table while the request runs. A selection from TireBrandFilterDialog overwrites
 * those fields, switches the label from "Open" to "Filter" and reloads, and each result then
 * passes through handleResult.
 */
package report1760;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.filter3.TireBrandFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;
import table.ReportTableAdapter;
import table.TitleItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireStatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Tire status report: each tire with the vehicle and position it is on and its status. Filtering
 * comes from the tire brand dialog, which reports company, branch and tire brand.
 */
public final class Report1760Fragment extends BaseReportFragment<TireStatusItem> implements TireBrandFilterDialog.OnTireBrandSelectedListener {
    /**
     * Both start at "0" and are sent in that form until the tire brand dialog reports a selection;
     * tireBrand likewise starts at 0.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private int tireBrand;
    /**
     * Sent to loadTireStatus as the mode: "Open" for loads made before any selection, "Filter"
     * once onTireBrandSelected has run.
     */
    private String filterLabel = "Open";

    @Override
    public String getReportKey() {
        return "tire_status";
    }

    @Override
    public String getReportCode() {
        return "1760";
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.drawer_1760);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.drawer_1760);
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.serial_no);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return TireStatusItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public ReportTableAdapter<TireStatusItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> arrayList, ArrayList<TitleItem> arrayList2, String str) {
        // A plain table adapter with no click or sort wiring of its own; the base fragment owns it
        // and hands it back through getTableAdapter.
        return new ReportTableAdapter<>(fixTableLayout, arrayList, arrayList2, str);
    }

    /** The report has no card view. */
    @Override
    public BaseBindingAdapter<TireStatusItem, ?> createTableAdapter() {
        return null;
    }

    @Override
    public FilterDialog createFilterDialog() {
        return new TireBrandFilterDialog(requireActivity(), this);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The load is asynchronous: rows arrive later through the observer that checkAndLoad
        // registers on getTireStatuses, not as a return value here.
        getViewModel().loadTireStatus(companyIds, branchIds, tireBrand, filterLabel);
        ReportTableAdapter<TireStatusItem> reportTableAdapter = getTableAdapter();
        // The adapter can still be null, so the clear is guarded; emptying it drops the previous
        // filter's rows until the new result arrives.
        if (reportTableAdapter != null) {
            reportTableAdapter.clearItems();
        }
    }

    @Override
    public void checkAndLoad() {
        // Loads at once when online; otherwise the filter dialog opens and waits for a selection.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // Registered after the load has started, so it receives whatever the view model posts for
        // this request and for later reloads.
        getViewModel().getTireStatuses().observe(getViewLifecycleOwner(), result -> handleResult(this, result));
    }

    /** A tire status row opens nothing. */
    @Override
    public void onItemClick(TireStatusItem data) {
    }

    @Override
    public void onTireBrandSelected(String companyIds, String branchIds, int tireBrand) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.tireBrand = tireBrand;
        // The options menu is rebuilt after each selection, before the reload.
        requireActivity().invalidateOptionsMenu();
        filterLabel = "Filter";
        // The fields are assigned first because reloadData reads them; for example, tireBrand 5
        // here is the value sent to loadTireStatus.
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    /**
     * Loading is hidden for every result. On success the rows fill the table; on failure an error
     * is shown.
     */
    private static void handleResult(Report1760Fragment fragment, ViewResult<?> viewResult) {
        fragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            // The toolbar subtitle is cleared only when the host activity is a BaseActivity; any
            // other host skips that step.
            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<TireStatusItem> reportTableAdapter = fragment.getTableAdapter();
            if (reportTableAdapter != null) {
                // The success data is cast unchecked to the list the adapter takes, so it is
                // expected to hold TireStatusItem rows.
                reportTableAdapter.setItems((ArrayList) ((ViewResult.Success<?>) viewResult).getData());
            }
            return;
        }
        if (viewResult instanceof ViewResult.Failure) {
            FragmentActivity requireActivity = fragment.requireActivity();
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, requireActivity);
        }
    }
}
