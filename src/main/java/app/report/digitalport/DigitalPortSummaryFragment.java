/*
 * Shows a digital port summary report as both a table and a card list, filling in the hooks that
 * BaseReportFragment calls. checkAndLoad either requests data or, with no network, opens the
 * vehicle filter dialog, and then subscribes to the view model's summary results. Each successful
 * result is flattened from per-vehicle entries into one list of ports, and that list is given to
 * both adapters. A failed result is shown as an error. Choosing vehicles in the filter stores
 * their ids and reloads, and tapping a port opens its detail screen with the current date range.
 */
package app.report.digitalport;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Intrinsics;

import app.util.ErrorHandlingKt;

import app.ui.base.FilterDialog;

import app.map.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.reports.BaseReportFragment;

import table.ReportTableAdapter;

import app.map2.ViewResult;

import adapters.summary.DigitalPortSummaryAdapter;

import table.TitleItem;

import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity;

import app.filter3.VehicleFilterDialog;

public final class DigitalPortSummaryFragment extends BaseReportFragment<DigitalPortSummaryItem.Ports> implements VehicleFilterDialog.SelectionListener {
    /**
     * Comma-joined ids as handed over by the filter dialog. It stays null until onSelected runs,
     * so a load before any selection passes null to the view model.
     */
    private String vehicleIds;

    /**
     * Handles each result the view model emits for this report. Loading is hidden first, so the
     * spinner also goes away on failure and on any other kind of result.
     */
    private static final void onReportState(DigitalPortSummaryFragment digitalPortSummaryFragment, ViewResult result) {
        Intrinsics.checkNotNullParameter(digitalPortSummaryFragment, "this$0");
        digitalPortSummaryFragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            if (digitalPortSummaryFragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) digitalPortSummaryFragment.requireActivity()).setToolbarSubtitle("");

            // Flatten every vehicle's ports into one list, tagging each port with its vehicle and driver
            ArrayList<DigitalPortSummaryItem.Ports> ports = new ArrayList();
            // Example: two vehicles with 3 and 2 ports give a flat list of 5 ports, in vehicle
            // order and then in port order.
            for (DigitalPortSummaryItem item : ((ViewResult.Success<ArrayList<DigitalPortSummaryItem>>) result).getData()) {
                String vehicleNo = item.getVehicleNo();
                int vehicleId = item.getVehicleId();
                // The port objects themselves are changed, not copied. The vehicle number, vehicle
                // id and driver they get here are what the row, the card and the detail screen
                // read later.
                for (DigitalPortSummaryItem.Ports port : item.getPorts()) {
                    port.setVehicleNo(vehicleNo);
                    port.setVehicleId(vehicleId);
                    port.setDriverName(item.getDriver());
                    ports.add(port);
                }
            }
            // Both adapters are given the same list instance. Either may be null, for example when
            // the view shows only one of the two layouts.
            ReportTableAdapter<DigitalPortSummaryItem.Ports> tableAdapter = digitalPortSummaryFragment.getTableAdapter();
            if (tableAdapter != null) tableAdapter.setItems(ports);
            
            BaseBindingAdapter<DigitalPortSummaryItem.Ports, ?> cardAdapter = digitalPortSummaryFragment.getCardAdapter();
            if (cardAdapter != null) cardAdapter.setItems(ports);

        } else if (result instanceof ViewResult.Failure) {
            // A Failure is handed to the shared error helper with the activity as context. Nothing
            // is cleared, so the adapters keep whatever reloadData left in them, which is empty.
            Intrinsics.checkNotNullExpressionValue(result, "it");
            ErrorHandlingKt.showError2((ViewResult.Failure) result, digitalPortSummaryFragment.requireActivity());
        }
    }

    @Override
    public String getReportKey() {
        // Key used to identify this report, including in the feature tracking call in onSelected.
        return "digital_port_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        DigitalPortSummaryItem.Ports.Companion companion = DigitalPortSummaryItem.Ports.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Column titles come from the Ports companion, which maps the server-supplied headers to
        // table titles.
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void reloadData() {
        // The base reload runs first. Then the request goes out with the current date range,
        // vehicle selection and status filter.
        super.reloadData();
        getViewModel().loadDigitalPortSummary(getFromDate(), getToDate(), vehicleIds, getStatusFilter());
       
        Unit unit = Unit.INSTANCE;
        ReportTableAdapter<DigitalPortSummaryItem.Ports> tableAdapter = getTableAdapter();
        // Both views are emptied right after the request is sent, so rows from the last range are
        // not shown while the new result is loading. The table uses clearItems, and the cards are
        // given a fresh empty list.
        if (tableAdapter != null) tableAdapter.clearItems();
        
        BaseBindingAdapter<DigitalPortSummaryItem.Ports, ?> cardAdapter = getCardAdapter();
        if (cardAdapter != null) cardAdapter.setItems(new ArrayList<>());
    }

    @Override
    public String getMasterObjectName() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<DigitalPortSummaryItem.Ports> createSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportId() {
        // The report id and the report code below are two different fixed strings.
        return "1286";
    }

    @Override
    public DigitalPortSummaryAdapter createTableAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        
        return new DigitalPortSummaryAdapter(requireActivity);
    }

    public void observeState() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Because LiveData gives its latest value to a new active observer, a result posted before
        // this call still arrives.
        getViewModel().getDigitalPortSummaries().observe(getViewLifecycleOwner(), (result) -> {
            onReportState(this, result);
        });
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before reloadData because reloadData reads this field to build the request. The
        // company and branch ids are not kept.
        this.vehicleIds = vehicleIds;
        // Invalidating the options menu makes the activity rebuild its menu, so items that depend
        // on the selection are redrawn.
        requireActivity().invalidateOptionsMenu();
        reloadData();
        trackFeature("report_filter", this.getReportKey());
    }

    @Override
    public void onItemClick(DigitalPortSummaryItem.Ports port) {
        // The detail screen gets the tapped port, already tagged with its vehicle and driver, the
        // range bounds in milliseconds and the selected date preset position.
        startActivity(new Intent(getActivity(), DigitalPortDetailActivity.class)
                .putExtra("from", getFromDate().getTimeInMillis())
                .putExtra("to", getToDate().getTimeInMillis())
                .putExtra("digitalPortSummaryData", port)
                .putExtra("datePosition", getDatePosition()));
        if (requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) requireActivity()).setToolbarSubtitle("");
    }

    @Override
    public void checkAndLoad() {
        // With no network, no request is made and the filter dialog is opened instead. The
        // observer is still attached either way.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) filterDialog.show();
        }
        observeState();
    }

    @Override
    public String getReportCode() {
        return "1285";
    }

    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        String string = requireActivity().getString(R.string.digital_port_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.digital_port_summary)");
        return string;
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_digital_port_summary_card_shimmer_item, 5);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The dialog gets the same value that getReportCode returns, parsed to an int.
        int parseInt = Integer.parseInt("1285");
        return new VehicleFilterDialog(requireActivity, this, parseInt, false, 0, 24, null);
    }

    /**
     * True tells the base class that this report is driven by a vehicle list selection.
     */
    @Override
    public boolean usesVehicleList() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.digital_port_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ing.digital_port_summary)");
        return string;
    }
}
