/*
 * Shows the fuel consumption summary, filtered by company, branch and vehicle ids that
 * FuelReportFilterDialog returns through onFiltersApplied. reloadData sends the date range and all
 * three ids to fetchFuelConsumptionSummary, then empties the table and card adapters. observeData
 * routes each result from getFuelConsumption through handleResult, which hides the loading
 * indicator and then fills both adapters or shows the error. checkAndLoad loads when a network is
 * found and otherwise opens the filter dialog. It then installs a cell binder that colours the
 * table text, while row taps do nothing.
 */
package report.fuel;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import adapters.summary.FuelConsumptionAdapter;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.ui.base.FilterDialog;

import filter.FuelReportFilterDialog;

import app.map.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.reports.BaseReportFragment;

import app.map2.ViewResult;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.Header;

import app.util.ErrorHandlingKt;

public final class FuelConsumptionSummaryFragment
        extends BaseReportFragment<FuelConsumptionItem>
        implements FuelReportFilterDialog.OnFilterApplyListener {

    /**
     * All three filters start as "0" and are sent to the view model on every reload.
     * onFiltersApplied replaces all three together.
     */
    private String companyFilter = "0";
    private String branchFilter = "0";
    private String vehicleFilter = "0";

    @Override
    public String getReportKey() {
        return "fuel_consumption_summary";
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelConsumptionItem.Companion.getTitleItems(
                this.requireActivity(),
                headers
        );
    }

    /**
     * The request is made first, then the table and the card adapter are cleared, so stale
     * rows are not shown for the new range or filter.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        this.getViewModel().fetchFuelConsumptionSummary(
                this.getFromDate(),
                this.getToDate(),
                this.companyFilter,
                this.branchFilter,
                this.vehicleFilter
        );
        ReportTableAdapter adapter = this.getTableAdapter();
        if (adapter != null) {
            adapter.clear();
        }
        BaseBindingAdapter bindingAdapter = this.getCardAdapter();
        if (bindingAdapter != null) {
            // The card adapter gets an empty list, followed by notifyDataSetChanged, so the card
            // list is told to redraw before the new result arrives.
            bindingAdapter.setData(new ArrayList<>());
            bindingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getMasterObjectName() {
        String string = this.requireActivity()
                .getString(R.string.master_object);
        return string;
    }

    @Override
    public ReportTableAdapter<FuelConsumptionItem> createSummaryAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new ReportTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public FuelConsumptionAdapter createTableAdapter() {
        FragmentActivity activity = this.requireActivity();
        return
                new FuelConsumptionAdapter(
                        activity
                );
    }

    /**
     * Runs for every value the observer receives and hides the loading indicator first. On Success
     * it clears the toolbar subtitle when the host is a BaseActivity, and the same payload list
     * goes to whichever of the two adapters exist. A Failure is shown through showError2, and any
     * other result only hides the indicator.
     */
    private static final void handleResult(
            FuelConsumptionSummaryFragment fragment,
            ViewResult result
    ) {
        fragment.hideLoading();
        if (result instanceof ViewResult.Success) {

            if (fragment.requireActivity() instanceof app.filter.BaseActivity) ((app.filter.BaseActivity) fragment.requireActivity()).setToolbarSubtitle("");

            ReportTableAdapter<FuelConsumptionItem> tableAdapter = fragment.getTableAdapter();
            if (tableAdapter != null) {
                // This unchecked cast needs the payload to be an ArrayList, or it throws
                // ClassCastException.
                tableAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }

            BaseBindingAdapter<FuelConsumptionItem, ?> cardAdapter = fragment.getCardAdapter();
            if (cardAdapter != null) {
                cardAdapter.setData((ArrayList) ((ViewResult.Success) result).getData());
            }
        } else if (result instanceof ViewResult.Failure) {

            ErrorHandlingKt.showError2(
                    (ViewResult.Failure) result,
                    fragment.requireActivity()
            );
        }
    }

    /**
     * Each call registers one more observer, bound to the view lifecycle. checkAndLoad makes this
     * call on every load.
     */
    public void observeData() {
        this.getViewModel().getFuelConsumption().observe(
                this.getViewLifecycleOwner(),
                result -> handleResult(this, result)
        );
    }

    /**
     * Stores all three id strings as given, and sets the status filter label to "Filter" before
     * the reload. It also asks the activity to rebuild its options menu and logs the filter use
     * under report_filter with the key fuel_consumption_summary.
     */
    @Override
    public void onFiltersApplied(
            String companyIds,
            String branchIds,
            String vehicleIds
    ) {
        this.companyFilter = companyIds;
        this.branchFilter = branchIds;
        this.vehicleFilter = vehicleIds;
        this.requireActivity().invalidateOptionsMenu();
        this.setStatusFilter("Filter");
        this.reloadData();
        trackFeature(
                "report_filter",
                this.getReportKey()
        );
    }

    @Override
    public void onItemClick(FuelConsumptionItem item) {
    }

    @Override
    public void checkAndLoad() {
        // Without a network no request is made and the filter dialog is shown, if the base class
        // has one. Observing and binder setup still follow.
        if (NetworkUtil.instance.isNetworkAvailable(requireActivity())) {
            this.reloadData();
        } else {
            FilterDialog dialog = this.getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        observeData();
        // The binder is attached after the load has started, and only if the base class has
        // already created the table adapter. Each bound cell then gets its text colour from
        // colorThemeFont.
        ReportTableAdapter<FuelConsumptionItem> adapter = this.getTableAdapter();
        if (adapter != null) {
            // Table cell text uses the theme font colour
            adapter.setCellBinder(
                    (fieldIndex, textView, child, row) -> {
                        // requireActivity is called on every bind, so binding a cell while the
                        // fragment is not attached throws IllegalStateException.
                        textView.setTextColor(ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorThemeFont
                        ));
                        // Returns Unit.INSTANCE because setCellBinder takes a Kotlin function type
                        // whose result is Unit.
                        return Unit.INSTANCE;
                    }
            );
        }
    }


    @Override
    public String getCategoryName() {
        return "Overview";
    }


    @Override
    public String getTitleText() {
        String string = this.requireActivity()
                .getString(R.string.consumption_summary);
        return string;
    }

    @Override
    public String getReportCode() {
        return "3455";
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = this.requireActivity();
        // The fragment itself is passed as the listener, so applying the dialog calls
        // onFiltersApplied.
        return new FuelReportFilterDialog(activity, this);
    }

    @Override
    public String getToolbarTitle() {
        String string = this.requireActivity().getString(R.string.CONSUMPTION_SUMMARY);
        return string;
    }

    static {
        // Builds one Companion when the class is loaded; the instance is not stored.
        new FuelConsumptionSummaryFragment.Companion(
                (DefaultConstructorMarker) null
        );
    }

    /**
     * Has no members. The public constructor accepts a DefaultConstructorMarker, which may be
     * null, and delegates to the private no-argument constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(
                DefaultConstructorMarker marker
        ) {
            this();
        }
    }
}
