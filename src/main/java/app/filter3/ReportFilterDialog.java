/*
 * Runs a report filter dialog with four tabs: company, branch, duration and object. The tabs share
 * one RecyclerView, and the checked radio button picks the adapter it shows. Search text filters
 * the adapter of the checked tab, and an empty view appears when nothing matches. Apply checks the
 * company, object and branch selections and the network, then stores the ids in inherited fields
 * in pairs, remembers the duration and reports everything through the callback. Cancel copies the
 * stored ids back into their working partners and restores the remembered duration.
 */
package app.filter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DurationAdapter;
import app.filter.BaseBindingAdapter;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterReportFragmentBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DurationItem;

public final class ReportFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener {

    /**
     * Arguments arrive in the order company, branch (device filter), object (group filter),
     * duration id.
     */
    public interface VehicleFilterCallback {
        void onVehicleFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String objectIds, @NonNull String durationId);
    }

    private final class ReportFilterCompleteListener implements Filter.FilterListener {
        public ReportFilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // Shows the empty view only when the filter result count is zero.
            getBinding().noDataPanel.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class ReportQueryListener implements SearchView.OnQueryTextListener {
        public ReportQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            Filter filter;
            ReportFilterCompleteListener completeListener;
            // Maps tabs to filters: company to the vehicle filter, branch to the device filter,
            // duration to the duration adapter, and any other tab (the object tab) to the group
            // filter.
            int checkedId = getBinding().filterGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                filter = getVehicleFilter().getFilter();
                completeListener = new ReportFilterCompleteListener();
            } else if (checkedId == R.id.rbBranch) {
                filter = getDeviceFilter().getFilter();
                completeListener = new ReportFilterCompleteListener();
            } else if (checkedId == R.id.rbDuration) {
                filter = durationAdapter.getFilter();
                completeListener = new ReportFilterCompleteListener();
            } else {
                filter = getGroupFilter().getFilter();
                completeListener = new ReportFilterCompleteListener();
            }
            filter.filter(query, completeListener);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(@NonNull String query) {
            AppUtils.Companion.hideKeyboard(getHostActivity(), getBinding().searchView);
            return true;
        }
    }

    public final static class DurationNameFormatter implements BaseBindingAdapter.ItemKeyExtractor<DurationItem> {
        @Override
        public String apply(@NonNull DurationItem item) {
            return item.getName();
        }
    }

    private final VehicleFilterCallback listener;
    private final FilterReportFragmentBinding binding;
    /**
     * Duration id in effect after the last apply; it starts as the adapter's selected id, and
     * cancelFilter writes it back.
     */
    private String selectedDuration = "";
    private DurationAdapter durationAdapter;

    public ReportFilterDialog(@NonNull FragmentActivity context, @Nullable VehicleFilterCallback callback) {
        super(context, false, 0, 6, null);
        listener = callback;
        FilterReportFragmentBinding inflatedBinding = FilterReportFragmentBinding.inflate(LayoutInflater.from(context));
        binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        SearchView searchView = binding.searchView;
        padSearchText(searchView);
        binding.filterGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager lm = new LinearLayoutManager(getHostActivity());
        binding.recyclerFilter.setLayoutManager(lm);
        binding.toolbarPanel.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        // Created before the duration tab is checked below, because onCheckedChanged attaches it
        // at that point.
        durationAdapter = new DurationAdapter(getHostActivity());
        selectedDuration = durationAdapter.findSelectedId();
        binding.searchView.setOnQueryTextListener(new ReportQueryListener());
        // Selection changes in the object list call onSelectionChanged, which updates that tab's
        // count.
        getGroupFilter().setChangeListener(this);
        durationAdapter.setItemKeyExtractor(new DurationNameFormatter());
        reload();
        // Makes duration the opening tab through onCheckedChanged.
        binding.rbDuration.setChecked(true);
        setApplyCallback(new RefreshTitlesAction());
    }

    private static final boolean handleMenuItem(ReportFilterDialog dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    private static final void handleNavigationClick(ReportFilterDialog dialog, View view) {
        dialog.cancelFilter();
    }

    final class RefreshTitlesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        RefreshTitlesAction() {
            super(0);
        }

        @Override
        public kotlin.Unit invoke() {
            invokeRefresh();
            return kotlin.Unit.INSTANCE;
        }

        public final void invokeRefresh() {
            refreshTitles(ReportFilterDialog.this);
        }
    }

    /**
     * Public accessor, also used by the inner listener classes.
     */
    public final FilterReportFragmentBinding getBinding() {
        return binding;
    }

    private static final void refreshTitles(ReportFilterDialog dialog) {
        dialog.updateTabTitles();
    }

    private final void applyFilter() {
        AppUtils.Companion companion;
        Context context;
        String msg;
        // Company and object ids come from getSelectedText and branch ids from getSelectedValue;
        // an empty string means no selection.
        String sCompanyIds = getVehicleFilter().getSelectedText();
        String sGroupIds = getGroupFilter().getSelectedText();
        String sDeviceIds = getDeviceFilter().getSelectedValue();
        String sDurationId = durationAdapter.findSelectedId();
        // The checks run in the order company, object, branch; the duration is not checked, so an
        // empty duration id still passes.
        if (Intrinsics.areEqual(sCompanyIds, "")) {
            companion = AppUtils.Companion;
            context = getContext();
            msg = getContext().getString(R.string.please_select_company);
        } else if (Intrinsics.areEqual(sGroupIds, "")) {
            companion = AppUtils.Companion;
            context = getContext();
            msg = getContext().getString(R.string.please_select_vehicle);
        } else if (Intrinsics.areEqual(sDeviceIds, "")) {
            companion = AppUtils.Companion;
            context = getContext();
            msg = getContext().getString(R.string.please_select_branch);
        } else {
            if (NetworkUtil.INSTANCE.isNetworkAvailable(getContext())) {
                // With no listener, nothing is stored, the dialog stays open and no reload
                // happens.
                if (listener != null) {
                    // Clearing the pending-load flag makes a later cancel pass false to
                    // setSearchEnabled.
                    setPendingLoad(false);
                    // Company ids go to the vehicle and driver ids, branch ids to the group and
                    // type ids, and object ids to the status and device ids. cancelFilter copies
                    // the first of each pair into the second.
                    setVehicleIds(sCompanyIds);
                    setGroupIds(sDeviceIds);
                    setStatusIds(sGroupIds);
                    setDriverIds(sCompanyIds);
                    setTypeIds(sDeviceIds);
                    setDeviceIds(sGroupIds);
                    // Remembered so that cancelling later brings back this duration instead of one
                    // picked afterwards.
                    selectedDuration = sDurationId;
                    listener.onVehicleFilterApplied(sCompanyIds, sDeviceIds, sGroupIds, sDurationId);
                    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    reload();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
            // Both network outcomes end here, so the shared toast below runs only for a failed
            // selection check.
            return;
        }

        // Common handling for error cases
        companion.showToast(context, msg);
    }

    private final void cancelFilter() {
        // Search is enabled only when a load is pending and no keyboard is shown; right after an
        // apply the flag is false, so search is disabled.
        getViewModel().setSearchEnabled(isPendingLoad() && !AppUtils.Companion.isKeyboardShown());
        // Undoes any duration picked since the last apply.
        durationAdapter.setSelectedId(selectedDuration);
        // Resets the driver, device and type ids from the vehicle, status and group ids that
        // applyFilter stored.
        setDriverIds(getVehicleIds());
        setDeviceIds(getStatusIds());
        setTypeIds(getGroupIds());
        reload();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final void scrollToCompanySelection(ReportFilterDialog dialog) {
        // Scrolls only when exactly one company is selected; with none or several there is no
        // single target.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            dialog.binding.recyclerFilter.scrollToPosition(dialog.getVehicleFilter().getFirstSelectedIndex());
        }
    }

    private final void updateTabTitles() {
        // The duration tab's title is never rewritten here; only company, branch and object show
        // counts.
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
        binding.rbStatus.setText(getContext().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }

    @Override
    public void onSelectionChanged() {
        // Only the object count changes, because this listener is registered on the group filter
        // alone.
        binding.rbStatus.setText(getContext().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false keeps the cleared query from being submitted, so the next opening starts
        // with an empty search.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // The empty view stays hidden until the next filter result reports its count.
        binding.noDataPanel.emptyView.setVisibility(View.INVISIBLE);
        int checkedId2 = radioGroup.getCheckedRadioButtonId();
        if (checkedId2 == R.id.rbCompany) {
            getVehicleFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getVehicleFilter());
            // Posted so the scroll runs after this event, once the new adapter is attached.
            binding.recyclerFilter.post(() -> scrollToCompanySelection(this));
        } else if (checkedId2 == R.id.rbDuration) {
            // The duration tab keeps its current filter state and gets no scroll.
            binding.recyclerFilter.setAdapter(durationAdapter);
        } else if (checkedId2 == R.id.rbBranch) {
            // The branch tab reloads its items instead of clearing a filter.
            getDeviceFilter().reloadItems();
            binding.recyclerFilter.setAdapter(getDeviceFilter());
        } else {
            // Any other checked id falls through to the object tab, which is backed by the group
            // filter.
            getGroupFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getGroupFilter());
        }
    }
}
