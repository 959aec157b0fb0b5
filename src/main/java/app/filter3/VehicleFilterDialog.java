/*
 * Shows a filter dialog for choosing companies, branches and objects across three adapters that
 * share one RecyclerView, switched by a radio group. Applying writes the chosen ids into two sets
 * of id properties (setVehicleIds/setGroupIds/setStatusIds and
 * setDriverIds/setTypeIds/setDeviceIds), notifies the SelectionListener and reloads. Back or
 * navigation copies the first set over the second and reloads, discarding unapplied choices. Radio
 * labels show live selection counts through the apply callback and onSelectionChanged.
 */
package app.filter3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.filter4.IdFilterAdapter;
import app.map.KeyboardHelper;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.VehicleFilterBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VehicleFilterDialog
        extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener, TextWatcher, IdFilterAdapter.SelectionListener {

    public interface SelectionListener {

        /**
         * The third argument receives the object selection ids taken from getSelectedIds.
         */
        void onSelected(@NonNull String companyId, @NonNull String branchId,
                        @NonNull String modelId);
    }

    private final VehicleFilterBinding binding;
    @Nullable
    private final SelectionListener listener;
    /**
     * A value of 0 or less means no limit on how many objects may be picked. Only the group
     * filter's count is checked against it.
     */
    private final int maxSelection;
    /**
     * Passed only to the group filter, which backs the object list.
     */
    private boolean singleSelect;

    public VehicleFilterDialog(@NonNull FragmentActivity hostActivity, @Nullable SelectionListener selectionListener) {
        // Defaults: theme 0, multi-select, and no object limit.
        this(hostActivity, selectionListener, 0, false, 0);
    }

    /** The form for omitted values: bits 2, 3 and 4 of mask take the defaults 0, false and 0. */
    public VehicleFilterDialog(@NonNull FragmentActivity hostActivity, @Nullable SelectionListener selectionListener,
                               int theme, boolean singleSelect, int maxSelection, int mask, DefaultConstructorMarker marker) {
        // A set mask bit forces the default for its argument. For example, mask 12 gives theme 0
        // and singleSelect false while keeping maxSelection.
        this(hostActivity, selectionListener, (mask & 4) != 0 ? 0 : theme, (mask & 8) == 0 && singleSelect, (mask & 16) != 0 ? 0 : maxSelection);
    }

    public VehicleFilterDialog(
            @NonNull FragmentActivity hostActivity,
            @Nullable SelectionListener selectionListener,
            @StyleRes int theme,
            boolean singleSelect,
            int maxSelection) {
        super(hostActivity, false, theme);
        this.listener = selectionListener;
        this.singleSelect = singleSelect;
        this.maxSelection = maxSelection;

        binding = VehicleFilterBinding.inflate(LayoutInflater.from(hostActivity));
        setContentView(binding.getRoot());

        padSearchText(binding.searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.searchView.setOnQueryTextListener(new VehicleSearchListener());
        // Lets object picks update the object count label immediately through onSelectionChanged.
        getGroupFilter().setChangeListener(this);
        getGroupFilter().setSingleSelect(singleSelect);
        binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                confirmSelection();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> resetSelection());

        // setChecked fires onCheckedChanged after reload, which attaches the company adapter.
        reload();
        binding.radioCompany.setChecked(true);

        // Rebuilds all three count labels whenever the base dialog runs its apply callback.
        setApplyCallback(() -> {
            updateCountLabels();
            return Unit.INSTANCE;
        });
    }

    /**
     * Label-to-adapter pairing: company shows the vehicle filter's count, object the group
     * filter's, and branch the device filter's. For example, 2 picks gives "<label> ( 2 )".
     */
    private void updateCountLabels() {
        binding.radioCompany.setText(getHostActivity().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.radioObject.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
        binding.radioBranch.setText(getHostActivity().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
    }

    /**
     * Checks run in order: company, branch, then objects. Objects are checked only while their tab
     * is visible, so after hideObjectFilter an empty object selection passes. With a null listener
     * nothing is stored and the dialog stays open.
     */
    private void confirmSelection() {
        String companyIds = getVehicleFilter().getSelectedIds();
        String objectIds = getGroupFilter().getSelectedIds();
        String branchIds = getDeviceFilter().getSelectedIds();
        if ("".equals(companyIds)) {
            showToast(getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchIds)) {
            showToast(getContext().getString(R.string.please_select_branch));
        } else if (binding.radioObject.getVisibility() == View.VISIBLE && "".equals(objectIds)) {
            showToast(getContext().getString(R.string.please_select_vehicle));
        } else {
            if (maxSelection > 0) {
                // For example, maxSelection 10 with 12 objects picked shows the warning formatted
                // with 10 and aborts before anything is stored.
                if (getGroupFilter().getSelectedCount() > maxSelection) {
                    String message = String.format(getContext().getString(R.string.max_object_selection_warning_message), maxSelection);
                    showToast(message);
                    return;
                }
            }
            if (listener != null) {
                applySelection(companyIds, branchIds, objectIds, listener);
            }
        }
    }

    /**
     * When offline, it only shows a toast: no ids are stored, the listener is not called, and the
     * dialog stays open.
     */
    private void applySelection(String companyIds, String branchIds, String objectIds, SelectionListener listener) {
        boolean internetAvailable = NetworkUtil.instance.isNetworkAvailable(getContext());
        if (internetAvailable) {
            // Clears the pending-load flag before storing, so a later resetSelection sets the view
            // model's enabled state to false.
            setPendingLoad(false);
            setVehicleIds(companyIds);
            setGroupIds(branchIds);
            setStatusIds(objectIds);

            setDriverIds(companyIds);
            setTypeIds(branchIds);
            setDeviceIds(objectIds);
            listener.onSelected(companyIds, branchIds, objectIds);
            KeyboardHelper.hideKeyboard(getContext(),
                    binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            // Reloads after dismissing, so the lists reflect the ids just written to both sets.
            reload();
        } else {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the first id set over the second, undoing unapplied picks, and restores the view
     * model's enabled state from the pending-load flag before reloading.
     */
    private void resetSelection() {
        getViewModel().setEnabled(isPendingLoad());
        KeyboardHelper.hideKeyboard(getContext(),
                binding.searchView);
        setDriverIds(getVehicleIds());
        setDeviceIds(getStatusIds());
        setTypeIds(getGroupIds());
        reload();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Updates only the object label, since only the group filter has this listener attached.
     */
    @Override
    public void onSelectionChanged() {
        binding.radioObject.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(),
                binding.searchView);
    }

    /**
     * Hiding the object tab also skips the empty-object check in confirmSelection.
     */
    public void hideObjectFilter() {
        binding.radioObject.setVisibility(View.GONE);
    }

    /**
     * Seeds both id sets with the same values. The reload is posted to the list's queue, so it
     * runs after the calls already pending there rather than inside this call.
     */
    public void setInitialSelection(@NonNull String companyIds, @NonNull String branchIds,
                                    @NonNull String vehicleIds) {
        setVehicleIds(companyIds);
        setGroupIds(branchIds);
        setStatusIds(vehicleIds);
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        setDeviceIds(getStatusIds());
        binding.recyclerView.post(() -> reload());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int position, int count, int after) {
    }

    /**
     * Picks the filter from the checked radio id. Any id other than company or branch, including
     * -1 when nothing is checked, falls back to the object filter.
     */
    @Override
    public void onTextChanged(@NonNull CharSequence query, int start, int before, int count) {
        Filter filter;
        Filter.FilterListener listener = new ResultCountListener();
        int checkedId = binding.radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbCompany) {
            filter = getVehicleFilter().getFilter();
        } else if (checkedId == R.id.rbBranch) {
            filter = getDeviceFilter().getFilter();
        } else {
            filter = getGroupFilter().getFilter();
        }
        filter.filter(query, listener);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetSelection();
    }

    /**
     * Clears the search and the empty-result marker before switching lists. Only the company and
     * object lists scroll to a single selected row; the branch list does not.
     */
    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        binding.progressContainer.progressBar.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleFilter().clearFilter();
            binding.recyclerView.setAdapter(getVehicleFilter());
            if (getVehicleFilter().getSelectedCount()== 1) {
                binding.recyclerView.scrollToPosition(getVehicleFilter().getFirstSelectedIndex());
            }
        }
        else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDeviceFilter().clearFilter();
            binding.recyclerView.setAdapter(getDeviceFilter());
        }
        else {
            getGroupFilter().clearFilter();
            binding.recyclerView.setAdapter(getGroupFilter());
                if (getGroupFilter().getSelectedCount() == 1) {
                    binding.recyclerView.scrollToPosition(getGroupFilter().getFirstSelectedIndex());
                }
        }
    }
    private final class VehicleSearchListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {
            // Routes the query the same way onTextChanged does, with the object filter as the
            // fallback for unmatched ids.
            int checkedId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                getVehicleFilter().getFilter().filter(query, new ResultCountListener());
            } else if (checkedId == R.id.rbBranch) {
                getDeviceFilter().getFilter().filter(query, new ResultCountListener());
            } else {
                getGroupFilter().getFilter().filter(query, new ResultCountListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard. The query stays, and filtering already happened
            // on each change.
            KeyboardHelper.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }
    }
    private final class ResultCountListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int count) {
            // The progress bar marks an empty result: it is visible for a count of 0 and gone for
            // any other count.
            binding.progressContainer.progressBar
                    .setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
