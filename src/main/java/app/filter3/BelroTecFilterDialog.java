/*
 * Lets the user pick companies, branches and one score option in a tabbed dialog, then passes all
 * three to OnRagFilterApplyListener. The radio group decides which adapter the single RecyclerView
 * shows: the base class's vehicle filter for companies, its device filter for branches, or
 * adBelroTec, whose rows come from two parallel string arrays. Search text goes to whichever
 * adapter is shown, and each finished filter shows or hides the no-data panel. Applying checks
 * every selection and the network before it stores ids and dismisses. Navigation and back instead
 * put the last applied score choice back into the adapter, copy stored ids back and dismiss.
 */
package app.filter3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.map.KeyboardHelper;

import app.map.NetworkUtil;

import com.rmadeindia.rvms.bike.R;

import com.welratec.report.overview.widget.BaseRecyclerView;

import app.ui.base.FilterDialog;

import app.adapters.FilterRadioAdapter3;

import app.ui.binding.FilterBelroTecBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import welratec.trakzee.models.BelroTecItem;

public final class BelroTecFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, FilterRadioAdapter3.OnChildCheckChangeListener {

    /**
     * May be null; applyFilter then passes validation and the network check but stores nothing,
     * calls nothing and does not dismiss.
     */
    private final OnRagFilterApplyListener listener;
    private FilterBelroTecBinding binding;
    private FilterRadioAdapter3 adBelroTec;
    private ArrayList<BelroTecItem> belroTecItems = new ArrayList<>();
    /**
     * Score value from the last successful apply, or the adapter's initial selection;
     * commitSelection writes it back to adBelroTec so an unapplied score change is dropped.
     */
    private String selectedBelroTecId;

    public interface OnRagFilterApplyListener {
        void onFiltersApplied(String selectedCompanies, String selectedBranches, String selectedBelroTec);
    }

    public BelroTecFilterDialog(FragmentActivity context, OnRagFilterApplyListener listener) {
        super(context, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created in onCreate, not in the constructor, so binding and adBelroTec
        // stay null until the dialog is first created; nothing that uses them may run before then.
        binding = FilterBelroTecBinding.inflate(
                LayoutInflater.from(getContext())
        );

        initViews();
    }

    private final void initViews() {

        // Must run after the binding is inflated in onCreate, since binding.getRoot() is the
        // content.
        setContentView(binding.getRoot());

        binding.panelToolbar.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.panelToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // The lambdas hand this dialog to static helpers, which reach its private state through
        // the dialog argument.
        binding.panelToolbar.toolbar.setOnMenuItemClickListener(item -> onApplyMenuItemClick(this, item));
        binding.panelToolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        padSearchText(searchView);

        // The dialog is its own radio listener, so every tab switch goes through onCheckedChanged,
        // which swaps the RecyclerView adapter.
        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // The adapter has to exist before buildBelroTecItems runs, because that method calls
        // adBelroTec.clearFilter().
        adBelroTec = new FilterRadioAdapter3();
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        adBelroTec.setOnChildCheckChangeListener((FilterRadioAdapter3.OnChildCheckChangeListener) this);
        // Rows are keyed by their title, so searching the score list matches against filterTitle.
        adBelroTec.setItemKeyExtractor(new BelroTecTitleProvider());

        reload();

        adBelroTec.updateItems(buildBelroTecItems());
        // Records the adapter's selection for the freshly built rows as the starting value that
        // commitSelection restores.
        selectedBelroTecId = adBelroTec.getSelectedFilter();

        // When this changes the checked state, the radio listener fires and attaches adBelroTec to
        // the list, so the score tab is what opens first.
        binding.rbBelroTec.setChecked(true);

        // Wraps updateCountLabels as a no-argument Kotlin callback so it can be passed to
        // setApplyCallback.
        final class CountLabelUpdater extends Lambda<Unit> implements Function0<Unit> {
            CountLabelUpdater() {
                super(0);
            }

            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                updateCountLabels();
            }
        }

        setApplyCallback(new CountLabelUpdater());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Passing false clears the old query without submitting it; each branch below also clears
        // its adapter's filter so the new tab starts unfiltered.
        binding.searchView.setQuery((CharSequence) "", false);
        binding.searchView.clearFocus();
                Context context = getContext();
        KeyboardHelper.hideKeyboard(context, binding.searchView);

        // A null group gives a null id, which falls through to the score branch.
        Integer companyId = group == null ? null : Integer.valueOf(group.getCheckedRadioButtonId());
        if (companyId != null && companyId.intValue() == R.id.rbCompany) {
            getVehicleFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getVehicleFilter());
            BelroTecFilterDialog dialog = this;
            // Posting defers the scroll until the list has taken the new adapter.
            binding.recyclerFilter.post(() -> scrollToSelectedCompany(dialog));
        } else if (companyId != null && companyId.intValue() == R.id.rbBranch) {
            getDeviceFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getDeviceFilter());
        } else {
            adBelroTec.clearFilter();
            BaseRecyclerView baseRecyclerView = binding.recyclerFilter;
            baseRecyclerView.setAdapter(adBelroTec);
        }
    }

    /**
     * Only the apply item does anything; the method returns false on every path.
     */
    private static final boolean onApplyMenuItemClick(BelroTecFilterDialog dialog, MenuItem it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (it.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
            return false;
        }
        return false;
    }

    /**
     * The navigation icon closes the dialog the same way back does, through commitSelection.
     */
    private static final void onNavigationClick(BelroTecFilterDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.commitSelection();
    }

    private static final void scrollToSelectedCompany(BelroTecFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Scrolls only when exactly one company is selected, since there is then a single row to
        // bring into view.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            dialog.binding.recyclerFilter.scrollToPosition(dialog.getVehicleFilter().getFirstSelectedIndex());
        }
    }

    /**
     * With three companies selected the company tab reads "<company label> ( 3 )"; the score tab
     * shows a plain label with no count.
     */
    private final void updateCountLabels() {
        binding.rbCompany.setText(getHostActivity().getString(R.string.company) + " ( " + this.getVehicleFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getHostActivity().getString(R.string.branch) + " ( " + this.getDeviceFilter().getSelectedCount() + " )");
        binding.rbBelroTec.setText(getHostActivity().getString(R.string.rag_score_consider_for));
    }

    /**
     * Checks run in a fixed order, company, then branch, then score, and only the first empty
     * selection gets a toast. For example, with companies chosen but getSelectedIds returning ""
     * for branches, the branch toast shows and the score and network checks are skipped.
     */
    private final void applyFilter() {
        String selectedVehicles = this.getVehicleFilter().getSelectedIds();
        String selectedBranches = this.getDeviceFilter().getSelectedIds();
        String selectdBelroTec = this.adBelroTec.getSelectedFilter();


        if (Intrinsics.areEqual(selectedVehicles, "")) {
                        Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            showToast(message);
        } else if (Intrinsics.areEqual(selectedBranches, "")) {
                        Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = this.getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
            showToast(message);
        } else if (!Intrinsics.areEqual(selectdBelroTec, "")) {

            // The network is checked only after all three selections are non-empty; when offline
            // nothing is stored and the dialog stays open.
            if (NetworkUtil.instance.isNetworkAvailable(getContext())) {
                if (this.listener != null) {
                    // Saved so that a later commitSelection restores this choice rather than an
                    // older one.
                    this.selectedBelroTecId = this.adBelroTec.getSelectedFilter();
                    this.setPendingLoad(false);
                    // Company ids are stored as both vehicle and driver ids, and branch ids as
                    // both group and type ids.
                    this.setVehicleIds(selectedVehicles);
                    this.setGroupIds(selectedBranches);
                    this.setDriverIds(selectedVehicles);
                    this.setTypeIds(selectedBranches);
                    this.listener.onFiltersApplied(selectedVehicles, selectedBranches, selectdBelroTec);
                                        Context context = this.getContext();
                    KeyboardHelper.hideKeyboard(context, this.binding.searchView);
                    // The isShowing guard keeps dismiss from running on a dialog that is not on
                    // screen.
                    if (this.isShowing()) {
                        this.dismiss();
                    }

                    this.reload();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
                        Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_rag_score);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….please_select_rag_score)");
            showToast(string);
        }

    }

    /**
     * Runs on back and on the navigation icon: it sets the view model's enabled state from the
     * pending-load flag, returns the score selection to the last applied value, copies stored
     * vehicle and group ids into driver and type ids, and rebuilds the score rows before closing.
     */
    private final void commitSelection() {
        this.getViewModel().setEnabled(this.isPendingLoad());
        this.adBelroTec.setSelectedFilter(this.selectedBelroTecId);
        this.setDriverIds(this.getVehicleIds());
        this.setTypeIds(this.getGroupIds());
        this.reload();
        this.adBelroTec.updateItems(this.buildBelroTecItems());
                Context context = this.getContext();
        // The search view is only used as the anchor for hiding the keyboard.
        KeyboardHelper.hideKeyboard(context, this.binding.searchView);
        if (this.isShowing()) {
            this.dismiss();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // commitSelection checks isShowing before dismissing, so it still works if super has
        // already closed the dialog.
        commitSelection();
    }


    /**
     * Refills the single belroTecItems list in place, so every call returns the same instance and
     * every row starts checked.
     */
    private final ArrayList<BelroTecItem> buildBelroTecItems() {
        belroTecItems.clear();
        // Clears any active search filter on the adapter, so the rebuilt rows are not shown
        // through an old query.
        adBelroTec.clearFilter();

        String[] titleArray = getContext().getResources().getStringArray(R.array.rag_score_title);
        Intrinsics.checkNotNullExpressionValue(titleArray, "context.resources.getStr…(R.array.rag_score_title)");

        String[] valueArray = getContext().getResources().getStringArray(R.array.rag_score_value);
        Intrinsics.checkNotNullExpressionValue(valueArray, "context.resources.getStr…(R.array.rag_score_value)");

        // The title array sets the row count and value i is paired with title i. With three titles
        // and three values there are three rows; a shorter value array throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int i = 0; i < titleArray.length; i++) {
            BelroTecItem item = new BelroTecItem();
            String title = titleArray[i];
            Intrinsics.checkNotNullExpressionValue(title, "titleArray[i]");
            item.setFilterTitle(title);
            String value = valueArray[i];
            Intrinsics.checkNotNullExpressionValue(value, "valueArray[i]");
            item.setFilterValue(value);
            item.setCheck(true);
            belroTecItems.add(item);
        }
        return belroTecItems;
    }

    /**
     * Each keystroke is sent to the adapter of the checked tab; any id other than branch or
     * company goes to the score adapter. Returning true marks the event as handled.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            int checkedRadioButtonId = binding.rgGrpFilter.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                getDeviceFilter().getFilter().filter(query, new RagFilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                getVehicleFilter().getFilter().filter(query, new RagFilterCompleteListener());
            } else {
                adBelroTec.getFilter().filter(query, new RagFilterCompleteListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
                        FragmentActivity hostActivity = getHostActivity();
            SearchView searchView = binding.searchView;
            KeyboardHelper.hideKeyboard(hostActivity, searchView);
            return true;
        }
    }

    private final class RagFilterCompleteListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int count) {
            FilterBelroTecBinding filterBelroTecBinding = binding;
            View noDataView = filterBelroTecBinding.panelNoData.container;
            // The no-data view shows only for zero matches.
            int i = count == 0 ? View.VISIBLE : View.GONE;
            noDataView.setVisibility(i);
        }
    }
}
