/*
 * Shows the speed versus distance report, filtered by the vehicle ids chosen in
 * VehicleFilterDialog. checkAndLoad first gives the table adapter a binder that paints cell text
 * in the theme font colour, then registers the observer and requests data without any network
 * check. reloadData sends the date range, vehicle ids and status filter to loadSpeedVsDistance,
 * clears the table and refreshes the card list. handleResult then hides the loading indicator,
 * clears the session sub action and fills both adapters, or shows the error.
 */
package report.speed;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.ui.base.FilterDialog;

import app.filter3.VehicleFilterDialog;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.reports.BaseReportFragment;

import app.map2.ViewResult;

import table.ReportTableAdapter;

import welratec.trakzee.models.SpeedVsDistanceItem;

import app.util.ErrorHandlingKt;

public final class SpeedVsDistanceFragment extends BaseReportFragment<SpeedVsDistanceItem> implements VehicleFilterDialog.SelectionListener {

    /**
     * Vehicle ids from the latest onSelected call. It is null until the first selection and is
     * sent on every reload.
     */
    private String vehicleFilter;

    @Override
    public String getReportKey() {
        return "speed_vs_distance";
    }

    @Override
    public java.util.ArrayList buildTitleItems(java.util.List headers) {
        return SpeedVsDistanceItem.Companion.getTitleItems(this.requireActivity(), headers);
    }

    @Override
    public void reloadData() {
        // The request is sent before the table is cleared. The card adapter is only told to
        // refresh, so its items remain until the next Success sets new data.
        this.getViewModel().loadSpeedVsDistance(this.getFromDate(), this.getToDate(), this.vehicleFilter, this.getStatusFilter());
        ReportTableAdapter<SpeedVsDistanceItem> adapter = this.getTableAdapter();
        if (adapter != null) {
            adapter.clear();
        }

        BaseBindingAdapter<SpeedVsDistanceItem, ?> bindingAdapter = this.getCardAdapter();
        if (bindingAdapter != null) {
            bindingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(SpeedVsDistanceItem item) {
    }

    @Override
    public String getMasterObjectName() {
        String string = this.requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public ReportTableAdapter createSummaryAdapter(
            FixTableLayout fixTableLayout,
            java.util.ArrayList titleItems,
            java.util.ArrayList bottomTextItems,
            String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public BaseBindingAdapter<SpeedVsDistanceItem, ?> createTableAdapter() {
        return null;
    }

    /**
     * Hides the loading indicator for every result. On Success it resets the session manager's sub
     * action to an empty string and then passes the same payload to each adapter that exists. A
     * Failure goes to showError2.
     */
    private static final void handleResult(SpeedVsDistanceFragment fragment, ViewResult result) {
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");

            ReportTableAdapter<SpeedVsDistanceItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // The payload must be an ArrayList for this unchecked cast, or it throws
                // ClassCastException.
                tableAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }

            BaseBindingAdapter<SpeedVsDistanceItem, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) result, fragment.requireActivity());
        }
    }

    public void observeData() {
        this.getViewModel().getSpeedVsDistanceList()
.observe(this.getViewLifecycleOwner(), result -> handleResult(this, result));
    }

    /**
     * Keeps only vehicleIds; the company and branch ids are dropped. It sets the status label to
     * "Filter" so the reload sends it with the new ids, then logs the filter use under
     * report_filter with the key speed_vs_distance.
     */
    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleFilter = vehicleIds;
        this.requireActivity().invalidateOptionsMenu();
        this.setStatusFilter("Filter");
        this.reloadData();
        trackFeature("report_filter", this.getReportKey());
    }

    @Override
    public void checkAndLoad() {
        ReportTableAdapter<SpeedVsDistanceItem> adapter = this.getTableAdapter();
        if (adapter != null) {
            // Table cell text uses the theme font colour
            adapter.setCellBinder((fieldIndex, textView, child, row) -> {
                textView.setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.colorThemeFont));
                // Must return Unit.INSTANCE to satisfy the Kotlin function type expected by
                // setCellBinder.
                return Unit.INSTANCE;
            });
        }
        // The observer is registered before the request here. Each checkAndLoad call adds one more
        // observer tied to the view lifecycle.
        this.observeData();
        this.reloadData();
    }

    @Override
    public String getReportCode() {
        return "1259";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = this.requireActivity().getString(R.string.SPEED_VS_DISTANCE);
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_speed_distance_summary_card_shimmer_item, 3);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = this.requireActivity();
        // The fragment is passed as the selection listener, so confirming the dialog calls
        // onSelected with the chosen ids.
        return new VehicleFilterDialog(activity, this, 0, false, 0, 28, (DefaultConstructorMarker) null);
    }

    @Override
    public String getToolbarTitle() {
        String string = this.requireActivity().getString(R.string.SPEED_VS_DISTANCE);
        return string;
    }

}
