/*
 * Shows the geofence summary report on top of BaseReportFragment, supplying its ids, titles,
 * shimmer layout, vehicle filter dialog and adapters. checkAndLoad either reloads or, with no
 * network, opens the filter dialog, and then subscribes to the view model's geofence summaries.
 * Each emitted state hides the loading indicator, then fills the table and card adapters or shows
 * the error. A vehicle selection from the filter is stored in vehicleIds and sent with every later
 * load, and tapping a row opens the detail activity for that item and date range.
 */
package app.report.geofence;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import adapters.summary.GeofenceSummaryAdapter;

import app.filter.BaseBindingAdapter;
import app.filter3.VehicleFilterDialog;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import table.TitleItem;
import app.reports.BaseReportFragment;
import table.ReportTableAdapter;
import app.ui.base.FilterDialog;
import app.util.ErrorHandlingKt;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.geofence.GeofenceReportDetailActivity;

public final class GeofenceSummaryFragment extends BaseReportFragment<GeofenceSummaryReportItem> implements VehicleFilterDialog.SelectionListener {
    /**
     * Null until onSelected runs; reloadData passes whatever value this holds to
     * loadGeofenceSummary.
     */
    private String vehicleIds;

    @Override
    public void onItemClick(GeofenceSummaryReportItem reportItem) {
        // The detail screen receives the tapped item, the from and to dates as long values read
        // through getTime().getTime(), and the date position. The session sub action is cleared
        // afterwards.
        startActivity(new Intent(requireActivity(), GeofenceReportDetailActivity.class).putExtra("geofenceReportData", reportItem).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getSessionManager().setSubAction("");
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusFilter("Filter");
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    public void observeViewModel() {
        GeofenceSummaryFragment fragment = this;
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        getViewModel().getGeofenceSummaries().observe(getViewLifecycleOwner(), state -> handleReportState(fragment, state));
    }

    /**
     * Loading is hidden for any state; only Success and Failure do more.
     */
    private static final void handleReportState(GeofenceSummaryFragment fragment, ViewResult state) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.hideLoading();
        if (state instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");
            ReportTableAdapter<GeofenceSummaryReportItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // Both adapters get the same Success data, which must be an ArrayList for these
                // casts; either adapter may be absent.
                tableAdapter.setData((ArrayList) ((ViewResult.Success) state).getData());
            }
            BaseBindingAdapter cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setItems((ArrayList) ((ViewResult.Success) state).getData());
                return;
            }
            return;
        }
        if (state instanceof ViewResult.Failure) {
            Intrinsics.checkNotNullExpressionValue(state, "it");
            ViewResult.Failure failure = (ViewResult.Failure) state;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ErrorHandlingKt.showError2(failure, activity);
        }
    }

    @Override
    public String getReportId() {
        return "2318";
    }

    @Override
    public String getReportKey() {
        return "geofence_history_summary";
    }

    @Override
    public String getReportCode() {
        return "2317";
    }

    @Override
    public String getToolbarTitle() {
        // Titles come from string resources through the activity, so these getters need the
        // fragment attached; requireActivity throws otherwise.
        String string = requireActivity().getString(R.string.geofence_history);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.geofence_history)");
        return string;
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.GEOFENCE_REPORT);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…R.string.GEOFENCE_REPORT)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(Integer.valueOf(R.layout.lay_address_summary_card_shimmer_item), 6);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // This fragment is passed as the selection listener, so the dialog's choice arrives in
        // onSelected.
        return new VehicleFilterDialog(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public GeofenceSummaryAdapter createTableAdapter() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new GeofenceSummaryAdapter(activity);
    }

    @Override
    public void checkAndLoad() {
        // Without a network the filter dialog opens instead of a load; the observer is attached in
        // both cases.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeViewModel();
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the request with the current dates, vehicleIds and
        // status filter. Both adapters are then emptied, so stale rows are gone until the observer
        // delivers new data.
        super.reloadData();
        getViewModel().loadGeofenceSummary(getFromDate(), getToDate(), vehicleIds, getStatusFilter());
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<GeofenceSummaryReportItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearData();
        }
        BaseBindingAdapter<GeofenceSummaryReportItem, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        GeofenceSummaryReportItem.Companion companion = GeofenceSummaryReportItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Column titles are built from the given headers by the item type's companion, using the
        // activity.
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public ReportTableAdapter<GeofenceSummaryReportItem> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // A plain ReportTableAdapter over the given layout, title row, bottom row and corner text.
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
