/*
 * Shows the vehicle tire allocation summary as a table and a card list, filled from a view model.
 * It keeps company, branch and vehicle ids, all starting at "0", which the filter dialog replaces
 * through onSelected before a reload. Each reload requests the summary for those ids alone, with
 * no date range, and empties both adapters; the observer registered in observeReport appends the
 * rows that arrive. checkAndLoad marks the fragment as scheduled, loads when the network is up or
 * opens the filter dialog otherwise, and then subscribes. Tapping a row opens the tire events
 * screen for that row.
 */
package report.tire;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;
import app.map.NetworkUtil;
import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import adapters.summary.TireAllocationAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import table.TitleItem;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;
import welratec.trakzee.reports.vehicletireallocation.TireEvents;

import table.ReportTableAdapter;

public final class VehicleTireSummaryFragment extends BaseReportFragment<VehicleTireAllocationTireSummaryModel> implements VehicleFilterDialog.SelectionListener {

    @Override
    public String getReportKey() {
        return "vehicle_tire_allocation_summary";
    }
    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "2927";
    }

    @Override
    public String getReportId() {
        return "2928";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.vehicle_tire);
    }

    /**
     * Because these start at "0", a load before any filter choice sends "0" for every id.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_vehicle_tire_summary_card_shimmer_item, 5);
    }

    @Override
    public TireAllocationAdapter createTableAdapter() {
        return new TireAllocationAdapter(requireActivity());
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        // The fragment is the selection listener, so choices made in the dialog arrive in
        // onSelected.
        return new VehicleFilterDialog(
                requireActivity(),
                this,
                0,
                false,
                0,
                28,
                null
        );
    }

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.vehicle);
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return VehicleTireAllocationTireSummaryModel.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public ReportTableAdapter<VehicleTireAllocationTireSummaryModel> createSummaryAdapter(
            @NonNull FixTableLayout fixTableLayout,
            @NonNull ArrayList<TitleItem> titleItems,
            @NonNull ArrayList<TitleItem> bottomTextItems,
            @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        super.reloadData();

        // Only the three id strings are sent; the date range and status filter are not part of
        // this request. The adapters are cleared after the request, so rows appended by the
        // observer start from an empty list.
        getViewModel().loadVehicleTierSummary(companyIds, branchIds, vehicleIds);

        ReportTableAdapter<VehicleTireAllocationTireSummaryModel> adapter =
                getTableAdapter();

        if (adapter != null) {
            adapter.clear();
        }

        BaseBindingAdapter<VehicleTireAllocationTireSummaryModel, ?> cardAdapter =
                getCardAdapter();

        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public void onSelected(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // All three ids are stored before reloadData reads them, and the status filter is set to
        // "Filter" before the reload runs.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    /**
     * Loading is turned off for every result. On success the toolbar subtitle is cleared only when
     * the host activity is a BaseActivity, then the payload is appended to whichever adapters
     * exist. Failure shows an error, and other result types change nothing else.
     */
    private static void handleReportState(VehicleTireSummaryFragment fragment, ViewResult result) {
        fragment.setLoading(false);
        if (result instanceof ViewResult.Success) {
            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");
            ReportTableAdapter<VehicleTireAllocationTireSummaryModel> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // Raw unchecked cast: a payload that is not an ArrayList throws
                // ClassCastException.
                tableAdapter.addData((ArrayList)((ViewResult.Success)result).getData());
            }

            BaseBindingAdapter<VehicleTireAllocationTireSummaryModel, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.addItems((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ViewResult it = result;
            FragmentActivity activity = fragment.requireActivity();
            ErrorHandlingKt.showError2((ViewResult.Failure)it, activity);
        }
    }

    @Override
    public String getToolbarTitle() {
        String title = requireActivity().getString(R.string.vehicle_tire);
        return title;
    }

    @Override
    public void checkAndLoad() {
        // Set before the network check, so it applies whether a load starts or the filter dialog
        // opens.
        setScheduled(true);
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }

        observeReport();
    }

    public void observeReport() {
        VehicleTireSummaryFragment fragment = this;
        // Tied to the view lifecycle owner, so updates stop with the view; each call registers
        // another observer.
        getViewModel().getVehicleTireAllocation().observe(this.getViewLifecycleOwner(), result -> handleReportState(fragment, result));
    }

    @Override
    public void onItemClick(@NonNull VehicleTireAllocationTireSummaryModel dataItem) {
        // Only the row is passed, under the key "dataItem", so it must be Parcelable or
        // Serializable; no date range is sent.
        startActivity(new Intent(requireActivity(), TireEvents.class).putExtra("dataItem", dataItem));
    }
}
