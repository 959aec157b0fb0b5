/*
 * Builds a filter dialog with three tabs picked by a radio group: alert types from its own
 * adapter, company from the inherited vehicle filter and branch from the inherited device filter.
 * The search box sends each query to the adapter of the checked tab, and a no-data view appears
 * when that filter matches nothing. Applying needs non-empty ids on all three tabs and a network,
 * stores the ids, calls the listener, then snapshots the checked alert types into alertTypes.
 * Closing without applying rebuilds the shown list from that snapshot, so ticks that were never
 * applied are dropped.
 */
package app.filter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AlertTypeAdapter;
import app.filter.BaseBindingAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterFragmentAddAlertBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeFilterDialog3 extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener, AlertTypeAdapter.AlertTypeChangeListener {

    // Copy of the last applied selection, restored when the dialog is closed without applying.
    private ArrayList<AlertTypeBean> alertTypes;
    /**
     * Live list that the adapter shows and whose check flags the user toggles; applyFilters copies
     * from it into alertTypes.
     */
    private ArrayList<AlertTypeBean> filteredAlertTypes;
    private AlertTypeAdapter adapter;
    private final FilterFragmentAddAlertBinding binding;
    private final OnAlertTypeSelectedListener listener;

    public interface OnAlertTypeSelectedListener {
        void onAlertTypesSelected(
                String selectedTypeIds,
                String selectedVehicleIds,
                String selectedDeviceIds
        );
    }

    /**
     * All wiring happens here, so the binding, adapter and listeners exist as soon as the dialog
     * is constructed. Checking typeRadioButton near the end fires onCheckedChanged, which binds
     * the alert-type adapter to the list.
     */
    public AlertTypeFilterDialog3(FragmentActivity context,
                                  OnAlertTypeSelectedListener listener) {
        super(context);
        this.listener = listener;

        alertTypes = new ArrayList<>();
        filteredAlertTypes = new ArrayList<>();

        binding = FilterFragmentAddAlertBinding.inflate(
                LayoutInflater.from(context)
        );
        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        padSearchText(searchView);

        binding.toolbarAlert.toolbar.setTitle(
                getHostActivity().getString(R.string.filter)
        );
        binding.toolbarAlert.toolbar.inflateMenu(
                R.menu.menu_filter_apply
        );
        // Returning false leaves the click unconsumed; only the apply item does any work.
        binding.toolbarAlert.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilters();
            }
            return false;
        });
        binding.toolbarAlert.toolbar.setNavigationOnClickListener(
                view -> saveAndClose()
        );
        binding.filterGroup.setOnCheckedChangeListener(this);
        filteredAlertTypes = new ArrayList<>();
        alertTypes = new ArrayList<>();

        adapter = new AlertTypeAdapter(
                getHostActivity()
        );
        binding.filterList.setLayoutManager(
                new LinearLayoutManager(getHostActivity())
        );
        binding.filterList.setAdapter(adapter);
        // The adapter starts on an empty list until setAlertTypes supplies data.
        adapter.setItems(filteredAlertTypes);
        adapter.setLabelProvider(
                new AlertTypeLabelProvider()
        );
        adapter.setChildCheckListener(this);
        binding.searchView.setOnQueryTextListener(
                new AlertTypeSearchListener()
        );
        reload();
        binding.typeRadioButton.setChecked(true);
        // This callback refreshes all three tab counts whenever FilterDialog invokes it.
        setApplyCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    /**
     * The passed list object itself becomes filteredAlertTypes, while alertTypes gets new
     * AlertTypeBean copies, so later toggles change only the live list and the snapshot keeps the
     * flags as they were at this call. A null type name makes requireNonNull throw
     * NullPointerException.
     */
    public void setAlertTypes(ArrayList<AlertTypeBean> alAlertType) {
        alertTypes.clear();
        adapter.resetFilter();
        filteredAlertTypes = alAlertType;
        adapter.setItems(alAlertType);
        for (AlertTypeBean alertType : alAlertType) {
            alertTypes.add(
                    new AlertTypeBean(
                            alertType.getAlertId(),
                            Objects.requireNonNull(alertType.getTypeName()),
                            alertType.isCheck()
                    )
            );
        }
        adapter.notifyDataSetChanged();
        updateLabels();
    }

    @Override
    public void onBackPressed() {
        // After super runs, saveAndClose restores the last applied selection, so Back acts like
        // the toolbar's navigation icon.
        super.onBackPressed();
        saveAndClose();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs clears the query without submitting it and hides the keyboard before the
        // new adapter is bound.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(
                getContext(),
                binding.getRoot()
        );
        binding.noDataView.getRoot().setVisibility(View.INVISIBLE);
        // A null group falls back to -1, which matches no tab id and so lands in the alert-type
        // branch.
        int checked = group != null ? group.getCheckedRadioButtonId() : -1;

        if (checked == R.id.rbCompany) {
            getVehicleFilter().reset();
            binding.filterList.setAdapter(getVehicleFilter());
            // When exactly one vehicle is selected, the list scrolls to it so the selection is
            // visible.
            if (getVehicleFilter().getSelectedCount() == 1) {
                binding.filterList.scrollToPosition(getVehicleFilter().getFirstSelectedPosition());
            }
        } else if (checked == R.id.rbBranch) {
            getDeviceFilter().reset();
            binding.filterList.setAdapter(getDeviceFilter());
        } else {
            // This branch covers rbType and any unmatched id, and rebinds the alert adapter to the
            // live list.
            binding.filterList.setAdapter(adapter);
            adapter.setItems(filteredAlertTypes);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSelectionChanged() {
        // Invoked through the child-check listener set in the constructor; only the type caption
        // changes here, while updateLabels refreshes all three.
        binding.typeRadioButton.setText(
                getHostActivity().getString(R.string.type)
                        + " ( "
                        + adapter.getSelectedCount()
                        + " )"
        );
    }

    @Override
    public void show() {
        super.show();
        // Clears any leftover query each time the dialog opens, then refreshes the counts.
        binding.searchView.setQuery("", true);
        updateLabels();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(
                getContext(),
                binding.getRoot()
        );
    }

    /**
     * Checks run in order: types, companies, branches. The first empty id string shows its prompt
     * and stops, so with no types and no companies only the alert-type prompt appears. With no
     * network a toast appears and nothing is stored. When listener is null, nothing is stored and
     * the snapshot is not refreshed.
     */
    private void applyFilters() {
        String selectedTypes = adapter.getSelectedIds();
        String selectedCompanies = getVehicleFilter().getSelectedIds();
        String selectedBranches = getDeviceFilter().getSelectedIds();
        Context ctx;
        String messageKey;
        AppUtils.Companion utils;
        if ("".equals(selectedTypes)) {
            utils = AppUtils.Companion;
            ctx = getContext();
            messageKey = getContext().getString(R.string.please_select_alert_type);
            utils.showMessage(ctx, messageKey);
        } else if ("".equals(selectedCompanies)) {
            utils = AppUtils.Companion;
            ctx = getContext();
            messageKey = getContext().getString(R.string.please_select_company);
            utils.showMessage(ctx, messageKey);
        } else if ("".equals(selectedBranches)) {
            utils = AppUtils.Companion;
            ctx = getContext();
            messageKey = getContext().getString(R.string.please_select_branch);
            utils.showMessage(ctx, messageKey);
        } else if (NetworkUtil.instance.isNetworkAvailable(getContext())) {
            if (listener != null) {
                setVehicleIds(selectedCompanies);
                setGroupIds(selectedBranches);
                setDriverIds(selectedCompanies);
                setTypeIds(selectedBranches);
                listener.onAlertTypesSelected(selectedTypes, selectedCompanies, getDeviceFilter().getSelectedIds());
                AppUtils.Companion.hideKeyboard(getContext(), binding.getRoot());
                // Dismisses only if the dialog is still showing.
                if (isShowing()) {
                    dismiss();
                }
                // The snapshot is retaken from the live list after the listener call, so a later
                // close without applying restores this applied state.
                alertTypes.clear();
                for (AlertTypeBean alertType : filteredAlertTypes) {
                    alertTypes.add(new AlertTypeBean(alertType.getAlertId(), Objects.requireNonNull(alertType.getTypeName()), alertType.isCheck()));
                }
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the driver and type ids from the vehicle and group ids kept at the last apply. It
     * then passes fresh copies of the snapshot to setAlertTypes, which makes those copies the live
     * list and re-snapshots them. The copies keep the live list and the snapshot from sharing
     * objects.
     */
    private void saveAndClose() {
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        ArrayList<AlertTypeBean> restored = new ArrayList<>();
        for (AlertTypeBean alertType : alertTypes) {
            restored.add(new AlertTypeBean(alertType.getAlertId(), Objects.requireNonNull(alertType.getTypeName()), alertType.isCheck()));
        }
        setAlertTypes(restored);
        AppUtils.Companion.hideKeyboard(getContext(), binding.getRoot());
        if (isShowing()) {
            dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateLabels() {
        // Each caption is the string resource followed by the count in brackets; three checked
        // types give the type text plus " ( 3 )".
        binding.typeRadioButton.setText(getContext().getString(R.string.type) + " ( " + adapter.getSelectedCount() + " )");
        binding.companyRadioButton.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.branchRadioButton.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
    }

    private final class AlertTypeSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            Filter filter;
            int checkedId = binding.filterGroup.getCheckedRadioButtonId();
            // If no button is checked (id -1), no filter runs, but true is still returned.
            if (checkedId == R.id.rbBranch) {
                filter = getDeviceFilter().getFilter();
                filter.filter(query, new AlertTypeFilterDialog3.AlertTypeFilterCompleteListener());
            } else if (checkedId == R.id.rbCompany) {
                filter = getVehicleFilter().getFilter();
                filter.filter(query, new AlertTypeFilterDialog3.AlertTypeFilterCompleteListener());
            } else if (checkedId == R.id.rbType) {
                filter = adapter.getFilter();
                filter.filter(query, new AlertTypeFilterDialog3.AlertTypeFilterCompleteListener());
            }
            return true;
        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getHostActivity(), binding.getRoot());
            return true;
        }
    }

    private final class AlertTypeFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Zero matches shows the no-data view and any match hides it with GONE, whereas a tab
            // switch sets it to INVISIBLE.
            binding.noDataView.getRoot().setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Supplies each alert's type name as the key the adapter extracts; String.valueOf turns a null
     * name into the text "null".
     */
    public static final class AlertTypeLabelProvider implements BaseBindingAdapter.ItemKeyExtractor<AlertTypeBean> {
        @Override
        public String apply(AlertTypeBean item) {
            return String.valueOf(item.getTypeName());
        }
    }
}
