/*
 * Shows a filter sheet with company, branch and status tabs that share one RecyclerView and one
 * SearchView. Checking a tab clears the search and swaps the list adapter. Company and branch use
 * the base dialog's vehicle and device filters. Status uses a local radio adapter filled from the
 * geofence_type array. Typing filters only the company or branch list, and the no-data panel shows
 * when nothing matches. Apply checks for a company, a branch and a network connection, then stores
 * the ids, reports them to the listener and closes; cancel and back restore the last applied
 * status choice and ids.
 */
package app.filter3;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FilterRadioAdapter2;
import app.map.KeyboardHelper;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.GeofenceFilterBinding;

import kotlin.jvm.functions.Function0;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Filter sheet offering company, branch, and status selectors.
 * Manages the RadioButton group, a RecyclerView of choices, a SearchView,
 * and applies the selected criteria to the parent screen on apply.
 */
public final class CompanyBranchFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener {

    // Receives the applied filter selection.
    public interface FilterResultListener {
        /**
         * selectedStatusIndex is the status adapter's selected position, companyIds the company
         * filter's selected ids, and branchIds the device filter's selected id string.
         */
        void onFilterApplied(int selectedStatusIndex, String companyIds, String branchIds);
    }

    // View binding for dialog UI.
    private final GeofenceFilterBinding binding;
    // Optional consumer of applied filter results.
    private final FilterResultListener listener;
    // Adapter for the flat list filter (status).
    private FilterRadioAdapter2 adapter;
    // Remember last applied selection for restore on cancel/back.
    private String lastSelection = "";

    public CompanyBranchFilterDialog2(FragmentActivity dialogContext, FilterResultListener dialogListener) {
        super(dialogContext, false, 0, 6, null);
        listener = dialogListener;
        lastSelection = "";
        binding = GeofenceFilterBinding.inflate(LayoutInflater.from(dialogContext));
        setContentView(binding.getRoot());
        padSearchText(binding.searchView);
        // Registered before any tab is checked, so the setChecked call at the end of the
        // constructor runs onCheckedChanged.
        binding.filterGroup.setOnCheckedChangeListener(this);
        binding.toolbarPanel.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(v -> handleNavigationClick(this, v));
        adapter = new FilterRadioAdapter2();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.filterRecycler.setLayoutManager(layoutManager);
        binding.filterRecycler.setAdapter(adapter);
        String[] items = getHostActivity().getResources().getStringArray(R.array.geofence_type);
        adapter.setItems(new ArrayList<String>(java.util.Arrays.asList(items)));
        // The starting status selection becomes the baseline that cancelFilter returns to until an
        // apply replaces it.
        lastSelection = adapter.findSelectedItem();
        adapter.setSelected(lastSelection);
        binding.searchView.setOnQueryTextListener(new FilterQueryListener());
        reload();
        // Checking company runs onCheckedChanged, which replaces the status adapter attached above
        // with the company list and posts a scroll to a single selected company.
        binding.companyRadio.setChecked(true);
        // Hands updateCountLabels to the base dialog as its apply callback, wrapped in a Kotlin
        // Function0.
        setApplyCallback(new RefreshCountsAction());
    }

    private static boolean handleMenuItem(CompanyBranchFilterDialog2 dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returns false even after handling apply, so the click is not reported as consumed.
        return false;
    }

    private static void handleNavigationClick(CompanyBranchFilterDialog2 dialog, View view) {
        dialog.cancelFilter();
    }

    // Dismiss dialog on back press and treat as cancel.
    @Override
    public void onBackPressed() {
        // If super has already closed the dialog, the isShowing check in cancelFilter skips a
        // second dismiss.
        super.onBackPressed();
        cancelFilter();
    }

    // Validate selections, store results, notify listener and reload.
    private void applyFilter() {
        String itemVehicleGroupIds = adapter.findSelectedItem();
        String companyIds = getVehicleFilter().getSelectedIds();
        String branchIds = getDeviceFilter().getSelectedIds();
        // Checks run company, then branch, then network; the first failure shows a message and
        // returns with nothing stored and the dialog still open, e.g. an empty company selection
        // stops here even when no branch is chosen either.
        if (Intrinsics.areEqual(companyIds, "")) {
            showToast(getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(branchIds, "")) {
            showToast(getContext().getString(R.string.please_select_branch));
        } else {
            // The network check comes after the selection checks, so a missing selection is
            // reported before a missing connection.
            if (!NetworkUtil.instance.isNetworkAvailable(getContext())) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                // Company ids go through both setVehicleIds and setDriverIds, branch ids through
                // setGroupIds and setTypeIds; cancelFilter later copies the first of each pair
                // back into the second.
                setVehicleIds(companyIds);
                setGroupIds(branchIds);
                setDriverIds(companyIds);
                setTypeIds(branchIds);
                // Only a successful apply moves the cancel baseline to the current status choice.
                lastSelection = itemVehicleGroupIds;
                // The listener gets the status adapter's index rather than its item, and the
                // device filter's id string rather than branchIds.
                listener.onFilterApplied(adapter.findSelectedIndex(), companyIds, getDeviceFilter().getSelectedIdString());
                KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
                // Guarded by isShowing, so an apply while hidden still stores and reports the
                // selection without a dismiss call.
                if (isShowing()) {
                    dismiss();
                }
                reload();
            }
        }
    }

    // Restore previous selection and IDs, reload, and close.
    private void cancelFilter() {
        // Puts the status list back on the last applied choice and copies the ids stored by the
        // last apply into the driver and type ids before reloading.
        adapter.setSelected(lastSelection);
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        reload();
        if (isShowing()) {
            dismiss();
        }
    }

    private static void scrollToSelected(CompanyBranchFilterDialog2 dialog) {
        // Scrolls only when exactly one company is selected; with none or several the list keeps
        // its position.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            dialog.binding.filterRecycler.scrollToPosition(dialog.getVehicleFilter().getFirstSelectedIndex());
        }
    }

    // Update tab labels with active item counts.
    private void updateCountLabels() {
        // Each label is the tab name followed by the count in spaced parentheses, so three
        // selected companies give the company name then " ( 3 )".
        binding.companyRadio.setText(getHostActivity().getString( R.string.company ) + " ( " +getVehicleFilter().getSelectedCount() + " )");
        binding.branchRadio.setText(getHostActivity().getString( R.string.branch ) + " ( " +getDeviceFilter().getSelectedCount() + " )");
    }

    // Reset search UI and keyboard on dismiss.
    @Override
    public void dismiss() {
        super.dismiss();
        // Done after super.dismiss so the next opening starts with an empty search; if text was
        // present, SearchView passes the empty text to onQueryTextChange and the active list is
        // filtered with it.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
    }

    // Clear search on tab change and swap data adapters accordingly.
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        // Hidden with INVISIBLE here, while FilterCountListener uses GONE for a non-empty result.
        binding.noDataPanel.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchViewContainer.setVisibility(View.VISIBLE);
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                // The branch and company filters are cleared before being attached, so each tab
                // opens unfiltered.
                getDeviceFilter().clearFilter();
                binding.filterRecycler.setAdapter(getDeviceFilter());
                break;
            case R.id.rbCompany:
                getVehicleFilter().clearFilter();
                binding.filterRecycler.setAdapter(getVehicleFilter());
                // Posting defers the scroll until the RecyclerView has taken the new adapter, so
                // the position applies to the company list.
                binding.filterRecycler.post(() -> scrollToSelected(this));
                break;
            case R.id.rbStatus:
                binding.filterRecycler.setAdapter(adapter);
                // Status has no text filter, since onQueryTextChange ignores that tab, so the
                // search row is hidden there.
                binding.searchView.setVisibility(View.GONE);
                binding.searchViewContainer.setVisibility(View.GONE);
                break;
        }
    }

    // Callback that refreshes the count labels.
    private final class RefreshCountsAction implements Function0<Unit> {
        public void run() {
            updateCountLabels();
        }

        @Override
        public Unit invoke() {
            // invoke meets the Kotlin Function0 contract, which needs Unit.INSTANCE as the return
            // value.
            run();
            return Unit.INSTANCE;
        }
    }

    // Show the no-data view when the filter yields no results.
    private final class FilterCountListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // A count of 0 shows the panel; any other count hides it with GONE.
            binding.noDataPanel.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    // Text search listener; dispatch query to adapter with counting callback.
    private final class FilterQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String newText) {
            // Only the company and branch tabs have a text filter; for status or no checked tab
            // the query is accepted without filtering.
            Filter filter = null;
            switch (binding.filterGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    filter = getVehicleFilter().getFilter();
                    break;
                case R.id.rbBranch:
                    filter = getDeviceFilter().getFilter();
                    break;
                default:
                    return true;
            }
            // A new FilterCountListener per query updates the no-data panel when that asynchronous
            // filtering finishes.
            filter.filter(newText, new FilterCountListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submit only hides the keyboard, because filtering already ran on each text change;
            // true marks the submit as handled.
            KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
            return true;
        }
    }
}
