/*
 * Shows the ignition summary report as both a table and a card list, filled from a view model.
 * checkAndLoad starts a load when the network is available, otherwise opens the filter dialog, and
 * then subscribes to the view model's result. Choosing vehicles in the filter stores their ids and
 * reloads. Each reload requests data for the current date range, vehicle ids and status filter and
 * empties both adapters, and the observer appends the rows that arrive. Tapping an item opens a
 * detail screen with that item and the date range.
 */
package report.ignition;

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

import adapters.summary.IgnitionSummaryAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import table.TitleItem;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IgnitionSummaryItem;
import welratec.trakzee.reports.ignition.IgnitionDetailActivity;

import table.ReportTableAdapter;

public final class IgnitionSummaryFragment extends BaseReportFragment<IgnitionSummaryItem> implements VehicleFilterDialog.SelectionListener {

    @Override
    public String getReportKey() {
        return "ignition_summary";
    }
    @Override
    public String getCategoryName() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        // Must stay a numeric string: createFilterDialog parses it with Integer.parseInt, which
        // throws NumberFormatException otherwise.
        return "1427";
    }

    @Override
    public String getReportId() {
        return "1428";
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.ignition_summary);
    }

    /**
     * Null until the first onSelected call, and passed to the view model as is.
     */
    private String vehicleIds;

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_ignition_summary_card_shimmer_item, 4);
    }

    @Override
    public IgnitionSummaryAdapter createTableAdapter() {
        return new IgnitionSummaryAdapter(requireActivity());
    }

    @Override
    public FilterDialog createFilterDialog() {
        // This fragment is the selection listener, so choices made in the dialog come back through
        // onSelected.
        return new VehicleFilterDialog(
                requireActivity(),
                this,
                Integer.parseInt(getReportCode()),
                false,
                0,
                24,
                null
        );
    }

    @Override
    public boolean usesVehicleList() {return true;}

    @Override
    public String getMasterObjectName() {
        return requireActivity().getString(R.string.master_object);
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return IgnitionSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public ReportTableAdapter<IgnitionSummaryItem> createSummaryAdapter(
            @NonNull FixTableLayout fixTableLayout,
            @NonNull ArrayList<TitleItem> titleItems,
            @NonNull ArrayList<TitleItem> bottomTextItems,
            @NonNull String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        super.reloadData();

        // The request goes out before the adapters are cleared. Results reach the adapters only
        // through the observer registered in observeReport, which appends rather than replaces, so
        // clearing here keeps old rows from mixing with new ones.
        getViewModel().getIgnitionSummaryData(
                getFromDate(),
                getToDate(),
                vehicleIds,
                getStatusFilter()
        );

        ReportTableAdapter<IgnitionSummaryItem> adapter =
                getTableAdapter();

        if (adapter != null) {
            adapter.clearData();
        }

        BaseBindingAdapter<IgnitionSummaryItem, ?> cardAdapter =
                getCardAdapter();

        if (cardAdapter != null) {
            cardAdapter.clearItems();
        }
    }

    @Override
    public void onSelected(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Stored before reloadData because that method reads the field; the company and branch ids
        // are ignored in this report.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        reloadData();
        trackFeature("report_filter", getReportKey());
    }

    /**
     * Loading is hidden for every result. Success clears the session sub-action and appends the
     * payload to whichever adapters exist, Failure shows an error, and any other result type only
     * hides loading.
     */
    private static void handleReportState(IgnitionSummaryFragment fragment, ViewResult result) {
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {
            fragment.getSessionManager().setSubAction("");
            ReportTableAdapter<IgnitionSummaryItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // Raw unchecked cast: a payload that is not an ArrayList throws ClassCastException
                // here.
                tableAdapter.addData((ArrayList)((ViewResult.Success)result).getData());
            }

            BaseBindingAdapter<IgnitionSummaryItem, ?> cardAdapter = fragment.getCardAdapter();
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
        String title = requireActivity().getString(R.string.IGNITION_SUMMARY);
        return title;
    }

    @Override
    public void checkAndLoad() {
        // Without a network no request is made and the filter dialog opens instead; the observer
        // is registered either way.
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
        IgnitionSummaryFragment fragment = this;
        // Bound to the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed; each call adds one more observer.
        getViewModel().getIgnitionSummary().observe(this.getViewLifecycleOwner(), result -> handleReportState(fragment, result));
    }

    @Override
    public void onItemClick(@NonNull IgnitionSummaryItem dataItem) {
        Intent intent = new Intent(this.getActivity(), IgnitionDetailActivity.class);

        // putExtra only accepts dataItem if it is Parcelable or Serializable. These key strings
        // are what the detail activity has to read, so renaming one means changing both sides.
        intent.putExtra("ignitionSummaryData", dataItem);
        intent.putExtra("from", getFromDate().getTime().getTime());
        intent.putExtra("to", getToDate().getTime().getTime());
        intent.putExtra("datePosition", this.getDatePosition());
        startActivity(intent);
        getSessionManager().setSubAction("");
    }
}
