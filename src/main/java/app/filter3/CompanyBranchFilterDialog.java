/*
 * Runs a filter dialog where the user picks companies, branches and one lock status. Each list
 * shows in one shared RecyclerView chosen by a radio group, and one search box filters whichever
 * list is active. onCreate inflates the binding and setupViews wires the toolbar, search box and
 * radio group. The apply menu item runs applyFilter, which validates the choice, saves it into the
 * base dialog's state and reports it to the listener. Navigation clicks and back presses run
 * commitAndDismiss, which puts back the last applied ids and status. Most members read binding, so
 * onCreate must run first.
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

import app.adapters.FilterAdapter2;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.model.FilterItem;
import app.ui.base.FilterDialog;
import app.ui.binding.ElockStatusFilterFragment;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.ArrayList;

public final class CompanyBranchFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {

    /**
     * Receives the applied selection. When it is null, applyFilter still validates and checks the
     * network, but it then neither saves anything nor closes the dialog.
     */
    private final FilterSelectionListener listener;
    /**
     * Set only in onCreate. Every read goes through a null check that throws, so nothing that
     * reads it may run before onCreate.
     */
    private ElockStatusFilterFragment binding;
    private FilterAdapter2 statusAdapter;
    /**
     * Holds the two fixed status rows that setupViews adds and hands to statusAdapter.
     */
    private ArrayList<FilterItem> statusItems;
    /**
     * Last applied status id. It is taken from the adapter after setup and replaced on each
     * successful apply. commitAndDismiss pushes it back into the adapter to undo a status pick
     * that was never applied.
     */
    private int selectedStatusId;

    public CompanyBranchFilterDialog(FragmentActivity host, FilterSelectionListener listener) {
        // Only host comes from the caller; the other constructor arguments are fixed.
        super(host, false, 0, 6, null);
        this.listener = listener;
        statusItems = new ArrayList<>();
    }

    // ── Apply ─────────────────────────────────────────────────────────────────

    private void applyFilter() {
        // All three selections are read before any check, so parseInt runs even when validation
        // fails later. The status adapter's id string must hold exactly one integer, or parseInt
        // throws NumberFormatException.
        String companyIds = getVehicleFilter().getSelectedIds();
        int statusId = Integer.parseInt(statusAdapter.getSelectedIds());
        String branchIds = getDeviceFilter().getSelectedIds();

        // Checks run in order: company, then branch, then network. An empty id string means
        // nothing is selected. The first failure shows its message and returns, with nothing saved
        // and the dialog still open.
        if (Intrinsics.areEqual(companyIds, "")) {
            AppUtils.Companion companion = AppUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            companion.showMessage(context, string);
            return;
        }
        if (Intrinsics.areEqual(branchIds, "")) {
            AppUtils.Companion companion2 = AppUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.please_select_branch)");
            companion2.showMessage(context2, string2);
            return;
        }

        NetworkUtil instance = NetworkUtil.instance;
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        // Without a network the choice is neither saved nor reported; only a short toast appears.
        if (instance.isNetworkAvailable(context3)) {
            if (listener != null) {
                // Clearing the pending-load flag affects commitAndDismiss, which reads this flag
                // to decide whether the view model should reload.
                setPendingLoad(false);
                // The same ids go into both the applied values (setVehicleIds, setGroupIds) and
                // the working ones (setSelectedVehicleIds, setTypeIds). A later commitAndDismiss
                // therefore copies them back unchanged.
                setVehicleIds(companyIds);
                setGroupIds(branchIds);
                setSelectedVehicleIds(companyIds);
                setTypeIds(branchIds);

                // This becomes the status that commitAndDismiss restores if the user later closes
                // without applying.
                selectedStatusId = statusId;

                // The listener gets the branch filter's selected values, not the branchIds string
                // saved above, plus the parsed status id.
                listener.onFilterSelected(companyIds, getDeviceFilter().getSelectedValues(), statusId);

                AppUtils.Companion companion3 = AppUtils.Companion;
                Context context4 = getContext();
                ElockStatusFilterFragment binding2 = binding;
                if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                companion3.hideKeyboard(context4, binding2.searchView);
                if (isShowing()) dismiss();
                // reload runs after dismiss, when the new ids are already stored.
                reload();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    // Restores the last applied selection and closes the dialog.
    private void commitAndDismiss() {
        // Asks the view model to reload only when a load is still pending and AppUtils does not
        // block reloading. applyFilter clears the pending flag, so right after an apply this is
        // false.
        getViewModel().setShouldReload(isPendingLoad() && !AppUtils.Companion.isReloadBlocked());
        // Drops any status picked since the last apply. For example, after applying one status,
        // tapping the other and pressing back restores the first.
        statusAdapter.updateSelectedId(selectedStatusId);
        // Copies the ids stored by the last applyFilter back into the working selection,
        // discarding unapplied company and branch picks before reload runs.
        setSelectedVehicleIds(getVehicleIds());
        setTypeIds(getGroupIds());
        reload();
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = getContext();
        ElockStatusFilterFragment binding2 = binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        companion.hideKeyboard(context, binding2.searchView);
        if (isShowing()) dismiss();
    }

    /**
     * Called once from onCreate, after binding is assigned. Order matters here: the radio listener
     * must be registered before rbCompany is checked at the end, and the status adapter must exist
     * before its selected id is read.
     */
    private void setupViews() {
        ElockStatusFilterFragment binding2 = binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        setContentView(binding2.getRoot());
        ElockStatusFilterFragment binding3 = binding;
        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        SearchView searchView = binding3.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        padSearchText(searchView);
        ElockStatusFilterFragment binding4 = binding;
        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding4.rgGrpFilter.setOnCheckedChangeListener(this);


        ElockStatusFilterFragment binding5 = binding;
        if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding5.recyclerFilter.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        ElockStatusFilterFragment binding6 = binding;
        if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding6.searchView.setOnQueryTextListener(new FilterSearchListener());

        // Created here, so applyFilter, commitAndDismiss and the status branch of onCheckedChanged
        // must not run before setupViews.
        statusAdapter = new FilterAdapter2(getHostActivity());

        // Each row carries an integer id. The id of whichever row is selected is what applyFilter
        // and the line below parse with parseInt.
        statusItems.add(new FilterItem("Lock",4470,0,0, null, false));
        statusItems.add(new FilterItem("Unlock",4471,0,0, null, false));
        statusAdapter.submitFilterItems(statusItems);

        ElockStatusFilterFragment binding7 = binding;
        if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding7.toolbarPanel.toolbar.setTitle(getHostActivity().getString(R.string.filter));

        ElockStatusFilterFragment binding8 = binding;
        if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding8.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);

        ElockStatusFilterFragment binding9 = binding;
        if (binding9 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        CompanyBranchFilterDialog dialog = this;
        // The handler's result is ignored, and the click is reported to the toolbar as unhandled.
        binding9.toolbarPanel.toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            onMenuItemSelected(dialog, item);
            return false;
        });
        ElockStatusFilterFragment binding10 = binding;
        if (binding10 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding10.toolbarPanel.toolbar.setNavigationOnClickListener((View v) -> {
            onNavigationClicked(dialog, v);
        });

        reload();

        // Records the status selected after setup as the baseline that commitAndDismiss restores
        // until the first successful apply.
        selectedStatusId = Integer.parseInt(statusAdapter.getSelectedIds());

        ElockStatusFilterFragment binding11 = binding;
        if (binding11 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        // When this actually changes the check, it fires onCheckedChanged (registered above),
        // which installs the company list as the first one shown.
        binding11.rbCompany.setChecked(true);
        // Hands the base dialog a callback that refreshes the radio labels through updateLabels.
        setApplyCallback(new RefreshAction());
    }

    /**
     * Only the apply item does anything; any other menu id is ignored, and false is returned for
     * every item.
     */
    private static final boolean onMenuItemSelected(CompanyBranchFilterDialog dialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }

        return false;
    }

    /**
     * The toolbar's navigation icon acts like back: unapplied picks are discarded and the dialog
     * closes.
     */
    private static final void onNavigationClicked(CompanyBranchFilterDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.commitAndDismiss();

    }

    /**
     * Scrolls only when exactly one company is selected, and then to that row's position; with
     * none or several selected, the list stays where setAdapter left it. onCheckedChanged posts
     * this so it runs after the adapter swap has been queued.
     */
    private static final void scrollToSelectedRow(CompanyBranchFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            ElockStatusFilterFragment binding = dialog.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.recyclerFilter.scrollToPosition(dialog.getVehicleFilter().getSelectedPosition());
        }
    }

    /**
     * Builds each label from the string resource plus the selected count, e.g. the company text
     * followed by " ( 3 )". The status button gets its plain text with no count.
     */
    private final void updateLabels() {
        ElockStatusFilterFragment binding2 = binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding2.rbCompany.setText(getHostActivity().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");

        ElockStatusFilterFragment binding3 = binding;
        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding3.rbBranch.setText(getHostActivity().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");

        ElockStatusFilterFragment binding4 = binding;
        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding4.rbStatus.setText(getHostActivity().getString(R.string.status));
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The search box is then emptied without submitting, unfocused,
        // and the keyboard hidden, so the next opening starts with no query.
        super.dismiss();
        ElockStatusFilterFragment binding2 = binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding2.searchView.setQuery("", false);
        ElockStatusFilterFragment binding3 = binding;
        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding3.searchView.clearFocus();
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = getContext();
        ElockStatusFilterFragment binding4 = binding;
        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        companion.hideKeyboard(context, binding4.searchView);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then unapplied picks are rolled back as with the
        // navigation icon.
        super.onBackPressed();
        commitAndDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The old query is cleared on every switch so text typed for one list is not carried over
        // to the next.
        ElockStatusFilterFragment binding2 = binding;
        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding2.searchView.setQuery("", false);
        ElockStatusFilterFragment binding3 = binding;
        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding3.searchView.clearFocus();
        AppUtils.Companion companion = AppUtils.Companion;
        Context context = getContext();
        ElockStatusFilterFragment binding4 = binding;
        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        companion.hideKeyboard(context, binding4.searchView);

        // A null group leaves the shown list unchanged, although the search reset above has
        // already happened.
        if (group == null) {
            return;
        }
        // The id is read back from the group rather than taken from the checkedId argument.
        int checkedRadioButtonId = group.getCheckedRadioButtonId();

        if (checkedRadioButtonId == R.id.rbCompany) {
            // Each branch resets the chosen adapter's filter before installing it in the shared
            // RecyclerView, so the full list shows. Only the company branch schedules a scroll.
            getVehicleFilter().resetFilter();
            ElockStatusFilterFragment binding5 = binding;
            if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5.recyclerFilter.setAdapter(getVehicleFilter());

            ElockStatusFilterFragment binding6 = binding;
            if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            CompanyBranchFilterDialog dialog = this;

            binding6.recyclerFilter.post(() -> scrollToSelectedRow(dialog));
            return;
        }

        if (checkedRadioButtonId == R.id.rbBranch) {
            getDeviceFilter().resetFilter();
            ElockStatusFilterFragment binding7 = binding;
            if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7.recyclerFilter.setAdapter(getDeviceFilter());
            return;
        }

        if (checkedRadioButtonId == R.id.rbStatus) {
            statusAdapter.resetFilter();
            ElockStatusFilterFragment binding8 = binding;
            if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8.recyclerFilter.setAdapter(statusAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ElockStatusFilterFragment inflate = ElockStatusFilterFragment.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        binding = inflate;
        setupViews();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Inner class
    // ─────────────────────────────────────────────────────────────────────────

    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            ElockStatusFilterFragment binding2 = CompanyBranchFilterDialog.this.binding;
            if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            // The empty panel shows only when the filter matches nothing.
            binding2.noDataPanel.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Static accessor that the search listener uses to reach the status adapter.
     */
    public static final FilterAdapter2 getStatusAdapter(CompanyBranchFilterDialog it) {
        return it.statusAdapter;
    }

    private final class FilterSearchListener implements SearchView.OnQueryTextListener {


        @Override
        public boolean onQueryTextChange(String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            int checkedId = CompanyBranchFilterDialog.getBinding(CompanyBranchFilterDialog.this).rgGrpFilter.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                CompanyBranchFilterDialog.this.getVehicleFilter().getFilter().filter(newText, new FilterResultListener());
            } else if (checkedId == R.id.rbBranch) {
                CompanyBranchFilterDialog.this.getDeviceFilter().getFilter().filter(newText, new FilterResultListener());
            } else {
                CompanyBranchFilterDialog.getStatusAdapter(CompanyBranchFilterDialog.this).getFilter().filter(newText, new FilterResultListener());
            }
            // Returning true marks the change as handled.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            AppUtils.Companion companion = AppUtils.Companion;
            FragmentActivity hostActivity = CompanyBranchFilterDialog.this.getHostActivity();
            ElockStatusFilterFragment binding2 = CompanyBranchFilterDialog.getBinding(CompanyBranchFilterDialog.this);
            if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            companion.hideKeyboard(hostActivity, binding2.searchView);
            return true;
        }
    }

    /**
     * applyFilter passes, in this order, the company ids, the branch filter's selected values and
     * the parsed status id.
     */
    public interface FilterSelectionListener {
        void onFilterSelected(String vehicleIds, String deviceIds, int alertTypeId);
    }

    /**
     * Returns the field as it stands, which is null before onCreate.
     */
    public static final ElockStatusFilterFragment getBinding(CompanyBranchFilterDialog companyBranchFilterDialog) {
        return companyBranchFilterDialog.binding;
    }

    /**
     * Static bridge so RefreshAction can reach the private updateLabels.
     */
    public static final void refreshLabels(final CompanyBranchFilterDialog dialog) {
        dialog.updateLabels();
    }

    /**
     * Zero-argument Kotlin function object for setApplyCallback; invoke refreshes the labels and
     * returns Unit.
     */
    private final class RefreshAction extends Lambda implements Function0 {
        RefreshAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            CompanyBranchFilterDialog.refreshLabels(CompanyBranchFilterDialog.this);
        }
    }
}
