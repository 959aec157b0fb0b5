/*
 * Tire pressure report that shows wheel data per vehicle in cards. checkAndLoad opens the vehicle
 * filter dialog and starts observing the view model's TPMS results. Choosing vehicles in that
 * dialog stores the ID and calls reloadData, which asks the view model for data and clears both
 * adapters. Results come back through handleTpmsResult, which tags each wheel with its vehicle and
 * fills the card adapter. Tapping a wheel opens the detail activity with that vehicle, tire and
 * the current date range.
 */
package app.tirepressure;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.TpmsAdapter;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map2.ViewResult;
import app.reports.BaseReportFragment;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import table.TitleItem;
import table.ReportTableAdapter;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.TPMSItem;
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class TirePressureFragment extends BaseReportFragment<TPMSItem>
        implements VehicleFilterDialog.SelectionListener, TpmsAdapter.TpmsWheelClickListener {
    /**
     * Stays "0" until onSelected stores the dialog's choice. reloadData parses it as an int.
     */
    private String vehicleIds = "0";

    @Override
    public int getInitialViewMode() {
        return 1;
    }

    @Override
    public String getReportKey() {
        return "tire_pressure_chart";
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        return new ArrayList();
    }

    @Override
    public void reloadData() {
        // Runs the base reload before the new request is sent.
        super.reloadData();
        // Integer.parseInt needs vehicleIds to be a single integer string and throws
        // NumberFormatException for anything else. The result arrives later through getTpmsItems,
        // not as a return value.
        getViewModel().getTpmsTabData(
                Integer.parseInt(vehicleIds),
                getFromDate(),
                getToDate(),
                getStatusFilter()
        );
        Unit unit2 = Unit.INSTANCE;
        // Both adapters are emptied so old rows are not shown while the new request loads.
        ReportTableAdapter<TPMSItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clear();
        }
        BaseBindingAdapter<TPMSItem, ?> bindingAdapter = getCardAdapter();
        if (bindingAdapter != null) {
            bindingAdapter.clear();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.master_object)");
        return string;
    }

    @Override
    public String getReportId() {
        return "3513";
    }

    @Override
    public TpmsAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new TpmsAdapter(requireActivity, this);
    }

    @Override
    public VehicleFilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new VehicleFilterDialog(requireActivity, this, 0, true, 1, 4, null);
    }

    @Override // app.filter3.VehicleFilterDialog.SelectionListener
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before reloadData, because reloadData reads this field for the request.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        // The status filter is set before the reload so that getStatusFilter passes "Filter" with
        // the request.
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    public ReportTableAdapter<TPMSItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Returns null after the parameter checks, so this report builds no summary table; results
        // go to getCardAdapter.
        return null;
    }

    public void observeWheelData() {
        final TirePressureFragment fragment = this;
        // Observes with the view lifecycle owner, so results reach handleTpmsResult only while the
        // view exists.
        getViewModel().getTpmsItems().observe(getViewLifecycleOwner(), (result) -> handleTpmsResult(fragment, result));
    }

    private static final void handleTpmsResult(TirePressureFragment fragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Hidden for every result type. Results other than Success and Failure only hide the
        // indicator.
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");
            // Tag every wheel with its vehicle so a click can open the detail screen
            for (TPMSItem item : ((ViewResult.Success<List<TPMSItem>>) result).getData()) {
                for (TPMSItem.TPMSWheel tpmsWheel : item.getTpmsWheels()) {
                    for (TPMSItem.Wheels wheels : tpmsWheel.getWheels()) {
                        // Copies the vehicle ID and number onto each wheel, because onWheelClick
                        // receives only the wheel and reads them from it.
                        wheels.setVehicleid(item.getVid());
                        wheels.setObjectNo(item.getVehicleNumber());
                    }
                }
            }
            BaseBindingAdapter<TPMSItem, ?> bindingAdapter = fragment.getCardAdapter();
            if (bindingAdapter != null) {
                // The data is cast to ArrayList to match setItems, so the view model must deliver
                // an ArrayList here.
                bindingAdapter.setItems((ArrayList<TPMSItem>) ((ViewResult.Success<List<TPMSItem>>) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Failures are reported on the activity, and the adapters keep whatever reloadData
            // left in them.
            ErrorHandlingKt.showError2((ViewResult.Failure) result, requireActivity);
        }
    }

    @Override
    public void onWheelClick(int rowPos, TPMSItem.Wheels wheelData) {
        Intrinsics.checkNotNullParameter(wheelData, "wheelData");
        ApplicationPrefs.Companion applicationPrefs = ApplicationPrefs.Companion;
        // The wheel's graph data is stored in ApplicationPrefs rather than put in the Intent.
        applicationPrefs.setTireGraphData(wheelData.getGraphData());
        // The date range bounds are sent as long values taken from the current from and to dates,
        // along with the date position.
        startActivity(new Intent(requireActivity(), TirePressureDetailActivity.class)
                .putExtra("vehicle_id", wheelData.getVehicleid())
                .putExtra("vehicle_number", wheelData.getObjectNo())
                .putExtra("tire_id", wheelData.getWheelTireId())
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );
        // Clears the sub-action after the activity is started.
        getSessionManager().setSubAction("");
    }

    public void onItemClick(TPMSItem item) {
    }

    @Override
    public void checkAndLoad() {
        // Resets the date selection to position 0 before the dialog opens.
        setDatePosition(0);
        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            // Opens the vehicle picker immediately. No data is requested until onSelected runs.
            filterDialog.show();
        }
        observeWheelData();
    }

    @Override
    public String getReportCode() {
        return "3513";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.tire_pressure)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the shimmer item layout with the count 3.
        return new Pair<>(R.layout.lay_tire_pressure_shimmer_item, 3);
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.tire_pressure)");
        return string;
    }
}
