/*
 * Runs a tire event summary report on the shared report base fragment, supplying titles, a plain
 * table adapter, a tire brand filter dialog, a shimmer layout and identifiers. checkAndLoad
 * reloads when the network is up and otherwise shows the filter dialog, then subscribes to the
 * summary result. Reloads send the company ids, branch ids, period and label stored by
 * onTireBrandSelected, and they clear both adapters first. handleResult fills both adapters on
 * success or shows the error on failure, and a row tap opens the detail screen with the report
 * dates.
 */
package app.velratro;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.VelraTroSummaryAdapter;
import app.filter.BaseBindingAdapter;
import app.filter3.TireBrandFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;
import kotlin.Pair;
import table.TitleItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.VelraTroSummaryItem;
import welratec.trakzee.reports.velratro.VelraTroDetail;
import welratec.trakzee.widget.MySearchView;
import table.ReportTableAdapter;

import java.util.ArrayList;
import java.util.List;

public final class VelraTroSummaryFragment extends BaseReportFragment<VelraTroSummaryItem> implements TireBrandFilterDialog.OnTireBrandSelectedListener {
    /**
     * Period chosen in the filter; it stays 0 until a selection is made.
     */
    private int period;
    private MySearchView searchView2;

    @Override
    public String getReportKey() {
        return "tire_event_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        var companion = VelraTroSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Before any selection this sends company "0", branch "0", period 0 and label "Open";
        // after a selection it sends the stored values. Both adapters are then emptied until the
        // new result arrives.
        getViewModel().loadVelraTroSummary(companyIds, branchIds, period, filterLabel);

        ReportTableAdapter<VelraTroSummaryItem> reportTableAdapter = getTableAdapter();
        if (reportTableAdapter != null) {
            reportTableAdapter.clearItems();
        }
        var baseBindingAdapter = getCardAdapter();
        if (baseBindingAdapter != null) {
            baseBindingAdapter.clearItems();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.serial_no);
        return string;
    }

    @Override
    public ReportTableAdapter<VelraTroSummaryItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }


    @Override
    public String getReportId() {
        return "2672";
    }

    @Override
    public VelraTroSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        return new VelraTroSummaryAdapter(requireActivity);
    }

    public void observeData()
    {
        // Each emitted result goes to handleResult only while the view lifecycle is active.
        getViewModel().getVelraTroSummary().observe(getViewLifecycleOwner(), result -> {
        handleResult(this,result);
        });

    }

    @Override
    public void onItemClick(VelraTroSummaryItem data)
    {
        // The detail screen gets the tapped item and the report's date range in millis. Afterwards
        // the subtitle is cleared, the keyboard is hidden and the search view, when set, loses
        // focus.
        startActivity(new Intent(getActivity(),VelraTroDetail.class).putExtra("velraTroData", data).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis()));
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
        app.map.KeyboardHelper.hideKeyboard(requireActivity(),getBinding().getRoot());
        MySearchView mySearchView = searchView2;
        if(mySearchView != null)
        {
            mySearchView.clearFocus();
        }
    }

    @Override
    public void checkAndLoad()
    {
        new TireBrandFilterDialog(requireActivity(),this);

        // When offline, no request is made and the filter dialog is shown if present; observation
        // starts either way.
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
    public String getReportCode() {
        return "2671";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.TIRE_EVENT_SUMMARY);
        return string;
    }


    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_tire_event_summary_card_shimmer_item), 7);
    }

    @Override
    public FilterDialog createFilterDialog()
    {
        FragmentActivity requireActivity = requireActivity();
        return new TireBrandFilterDialog(requireActivity, this);
    }


    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.TIRE_EVENT_SUMMARY);
        return string;
    }

    private static final void handleResult(VelraTroSummaryFragment velraTroSummaryFragment, ViewResult viewResult) {
        // Loading is hidden before the result kind is checked, so it also ends for results that
        // are neither success nor failure.
        velraTroSummaryFragment.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            if (velraTroSummaryFragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) velraTroSummaryFragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<VelraTroSummaryItem> reportTableAdapter = velraTroSummaryFragment.getTableAdapter();
            if (reportTableAdapter != null) {
                // Unchecked cast: the success payload is assumed to be a list of
                // VelraTroSummaryItem.
                reportTableAdapter.setItems((ArrayList) ((ViewResult.Success<?>) viewResult).getData());
            }
            BaseBindingAdapter baseBindingAdapter = velraTroSummaryFragment.getCardAdapter();
            if (baseBindingAdapter != null) {
                // The card adapter gets the same payload list as the table adapter; both casts
                // fail at runtime if the data is not an ArrayList.
                baseBindingAdapter.setItems((ArrayList<VelraTroSummaryItem>) ((ViewResult.Success<?>) viewResult).getData());
                return;
            }
            return;
        }
        if (viewResult instanceof ViewResult.Failure) {
            FragmentActivity requireActivity = velraTroSummaryFragment.requireActivity();
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, requireActivity);
            return;
        }

    }


    /**
     * Defaults used until onTireBrandSelected replaces them; the label changes from "Open" to
     * "Filter" on the first selection.
     */
    private String branchIds = "0";
    private String filterLabel = "Open";
    private String companyIds = "0";

    @Override
    public void onTireBrandSelected(String companyIds, String branchIds, int period) {
        // Fields are assigned before reloadData reads them. The options menu is then rebuilt and
        // the filter use is tracked under this report's key.
        this.branchIds = branchIds;
        this.companyIds = companyIds;
        this.period = period;
        requireActivity().invalidateOptionsMenu();
        filterLabel = "Filter";
        reloadData();
        trackFeature("report_filter", getReportKey());
    }
}
