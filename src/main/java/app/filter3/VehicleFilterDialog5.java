/*
 * Shows a filter sheet with company, branch, object and mode tabs that share one RecyclerView and
 * one SearchView. A tab change clears the search and swaps in the base dialog's vehicle, device or
 * group filter, or a local single-choice mode adapter holding two items numbered 0 and 1. Typing
 * filters whichever list is shown, and object picks update that tab's count at once through
 * onSelectionChanged. Apply needs a company, a branch, an object and a network connection, then
 * records the mode in adMode, saves and selects the ids, reports them and closes. Cancel, back and
 * show put the mode back from adMode, and cancel also reselects the stored ids.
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

import app.adapters.AdModeAdapter;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.model.FilterItem;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterTripCostBinding;

import kotlin.jvm.functions.Function0;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomRadioButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Filter dialog composed of four tabs: Company, Branch, Object and Mode, with a
 * RadioGroup, a SearchView, and a RecyclerView. Applies selections back to the
 * calling screen through a listener.
 */
public final class VehicleFilterDialog5 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener {

    // Listener invoked when the user applies the filter selection.
    public interface FilterResultListener {
        /**
         * statusId is the mode adapter's selected id parsed as an int.
         */
        void onFilterApplied(String companyIds, String branchIds, String objectIds, int statusId);
    }

    // View binding for dialog UI.
    private final FilterTripCostBinding binding;
    // Optional result callback for parent screen.
    private final FilterResultListener listener;
    // Items shown by the mode adapter.
    private ArrayList<FilterItem> modeItems;
    // Adapter for mode selection.
    private AdModeAdapter adModeAdapter;
    // Persist last selected mode for back/cancel restore.
    private int adMode;

    public VehicleFilterDialog5(FragmentActivity mContext, FilterResultListener dialogListener) {
        super(mContext, false);
        listener = dialogListener;
        modeItems = new ArrayList<FilterItem>();
        binding = FilterTripCostBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        padSearchText(binding.searchView);
        binding.panelToolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        binding.panelToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.panelToolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        binding.panelToolbar.toolbar.setNavigationOnClickListener(v -> handleNavigationClick(this, v));
        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerFilter.setLayoutManager(layoutManager);
        adModeAdapter = new AdModeAdapter(mContext);
        // The mode adapter is single-choice, so its selected id is one value that applyFilter
        // parses as an int.
        adModeAdapter.setSingleSelection(true);
        String firstItems = mContext.getString(R.string.FilterIgnition);
        // Mode items carry 0 and 1; adMode is later set from the parsed selected id.
        modeItems.add(new FilterItem(firstItems, 0));
        String lastItem = mContext.getString(R.string.speed);
        modeItems.add(new FilterItem(lastItem, 1));
        adModeAdapter.setItems(modeItems);
        adModeAdapter.setKeyExtractor(new ItemNameMapper());
        binding.searchView.setOnQueryTextListener(new FilterQueryListener());
        // Lets the group filter call onSelectionChanged, so the object tab count follows each
        // pick.
        getGroupFilter().setChangeListener(this);
        reload();
        // Checking company runs onCheckedChanged, which attaches the company list; no adapter is
        // set on the RecyclerView before this.
        binding.rbCompany.setChecked(true);
        setApplyCallback(new RefreshCountsAction());
    }

    private static boolean handleMenuItem(VehicleFilterDialog5 dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returns false even after handling apply, so the click is not reported as consumed.
        return false;
    }

    private static void handleNavigationClick(VehicleFilterDialog5 dialog, View view) {
        dialog.cancelFilter();
    }

    // Reset search UI and keyboard on dismiss.
    @Override
    public void dismiss() {
        super.dismiss();
        // Done after super.dismiss so the next opening starts with an empty search; if text was
        // present, SearchView passes the empty text to the active list's filter.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    // Dismiss dialog on back press and treat as cancel.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If super has already closed the dialog, the isShowing check in cancelFilter skips a
        // second dismiss.
        cancelFilter();
    }

    // Validate selections, store results, notify listener and reload data.
    private void applyFilter() {
        String selectedIds = getVehicleFilter().getSelectedIds();
        String vehicleIds = getGroupFilter().getSelectedIds();
        String branchIds = getDeviceFilter().getSelectedIds();
        String checkedRadioName = adModeAdapter.getSelectedId();
        // The mode id is parsed before the selection checks, so it is read even when validation
        // then stops the apply.
        int checkedId = Integer.parseInt(checkedRadioName);
        // Checks run company, branch, object; the first empty one shows its message and nothing is
        // saved, e.g. a chosen company and branch with no object stops at please_select_vehicle.
        if (Intrinsics.areEqual(selectedIds, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(branchIds, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (Intrinsics.areEqual(vehicleIds, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else {
            // Going offline stops the apply after validation, leaving adMode and the ids
            // unchanged.
            if (!NetworkUtil.instance.isNetworkAvailable(getContext())) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                // adMode changes only on a successful apply. Cancel and show restore the mode from
                // it.
                adMode = checkedId;
                // Ids are saved first and then selected; cancelFilter reselects from
                // getVehicleIds, getStatusIds and getGroupIds.
                saveCompanyIds(selectedIds);
                saveBranchIds(branchIds);
                saveObjectIds(vehicleIds);
                selectCompanyIds(selectedIds);
                selectBranchIds(branchIds);
                selectObjectIds(vehicleIds);
                listener.onFilterApplied(selectedIds, branchIds, vehicleIds, checkedId);
                AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                reload();
            }
        }
    }

    // Restore previous selection and IDs, reload, and close.
    private void cancelFilter() {
        // Mode goes back to the last applied value, and the company, object and branch selections
        // are reset from the stored getters before the lists reload.
        adModeAdapter.setSelectedId(adMode);
        selectCompanyIds(getVehicleIds());
        selectObjectIds(getStatusIds());
        selectBranchIds(getGroupIds());
        reload();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static void scrollToSelected(VehicleFilterDialog5 dialog) {
        // Scrolls only when exactly one company is selected; with none or several the list keeps
        // its position.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            dialog.binding.recyclerFilter.scrollToPosition(dialog.getVehicleFilter().getSelectedPosition());
        }
    }

    // Update the tab labels with current entity counts.
    private void updateCountLabels() {
        // Each label is the tab name followed by the count in spaced parentheses, so two selected
        // branches give the branch name then " ( 2 )".
        binding.rbCompany.setText(getContext().getString( R.string.company ) + " ( " +getVehicleFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString( R.string.branch ) + " ( " +getDeviceFilter().getSelectedCount() + " )");
        binding.rbVehicle.setText( getContext().getString( R.string.object ) + " ( " +getGroupFilter().getSelectedCount() + " )");
    }

    // Opening shows the applied mode; a pick made while open stands until apply or cancel.
    @Override
    public void show() {
        super.show();
        adModeAdapter.setSelectedId(adMode);
    }

    // Swap the active adapter shown for the selected tab.
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // Hidden with INVISIBLE on each tab change, and the search view is made visible for all
        // four tabs.
        binding.panelNoData.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                // Each list's filter is reset before it is attached, so the tab opens unfiltered.
                getDeviceFilter().resetFilter();
                binding.recyclerFilter.setAdapter(getDeviceFilter());
                break;
            case R.id.rbCompany:
                getVehicleFilter().resetFilter();
                binding.recyclerFilter.setAdapter(getVehicleFilter());
                // Posting defers the scroll until the RecyclerView has taken the company adapter.
                binding.recyclerFilter.post(() -> scrollToSelected(this));
                break;
            case R.id.rbCountMode:
                adModeAdapter.resetFilter();
                binding.recyclerFilter.setAdapter(adModeAdapter);
                break;
            default:
                // Any other checked id, the object tab included, shows the group filter.
                getGroupFilter().resetFilter();
                binding.recyclerFilter.setAdapter(getGroupFilter());
                break;
        }
    }

    // Update object tab label when the object selection changes.
    @Override
    public void onSelectionChanged() {
        // Only the object count is refreshed here; the company and branch labels are set only in
        // updateCountLabels.
        binding.rbVehicle.setText(getContext().getString( R.string.object ) + " ( " +getGroupFilter().getSelectedCount() + " )");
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
            binding.panelNoData.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    // Text search listener; dispatch query to active adapter’s filter.
    private final class FilterQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter = null;
            CustomRadioButton selectedRadioButton = (CustomRadioButton) binding.rgGrpFilter.findViewById(binding.rgGrpFilter.getCheckedRadioButtonId());
            // Every tab has a text filter; any id other than mode, company or branch, the object
            // tab included, filters the group list.
            switch (binding.rgGrpFilter.getCheckedRadioButtonId()) {
                case R.id.rbCountMode:
                    filter = adModeAdapter.getFilter();
                    break;
                case R.id.rbCompany:
                    filter = getVehicleFilter().getFilter();
                    break;
                case R.id.rbBranch:
                    filter = getDeviceFilter().getFilter();
                    break;
                default:
                    filter = getGroupFilter().getFilter();
                    break;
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
            AppUtils.Companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }
    }
}
