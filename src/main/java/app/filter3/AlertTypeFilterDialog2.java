/*
 * Shows a filter dialog where the user picks alert types, companies and branches, with one list
 * that switches between three adapters as the radio group changes. The search view filters
 * whichever adapter is showing, and each filter result toggles the empty-state text. On apply, the
 * three id strings are checked in order, the base class state is updated, and the listener is
 * told. A deep copy of the alert types is kept at each apply or load so that leaving by navigation
 * or back can restore that copy.
 */
package app.filter3;

import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AlertFilterAdapter;
import app.map.KeyboardHelper;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.AlertFilterBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeFilterDialog2 extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener, AlertFilterAdapter.AlertChangeListener {

    /**
     * Receives the selected company, branch and alert type ids as strings, and only after every
     * one of them is non-empty and the network is available.
     */
    public interface OnAlertFilterListener {
        void onAlertFilterSelected(String company, String branch, String alertTypeIds);
    }

    private final AlertFilterBinding binding;
    private final OnAlertFilterListener listener;

    /**
     * Snapshot of the alert types as they stood at the last load or apply, held as separate bean
     * copies so later checks in the list do not change it.
     */
    private ArrayList<AlertTypeBean> selectedAlertTypes;
    private ArrayList<AlertTypeBean> alertTypes;
    private AlertFilterAdapter alertTypeAdapter;

    public AlertTypeFilterDialog2(@NonNull FragmentActivity context,
                                          OnAlertFilterListener alertListener) {
        super(context, false, 0, 6, null);
        this.listener = alertListener;
        this.selectedAlertTypes = new ArrayList<>();
        this.alertTypes = new ArrayList<>();

        binding = AlertFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        padSearchText(binding.searchView);

        // The apply menu item validates and reports, while the navigation icon drops unapplied
        // changes through commitSelection.
        binding.toolbar.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> commitSelection());

        selectedAlertTypes = new ArrayList<>();
        alertTypes = new ArrayList<>();

        binding.filterGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager lln = new LinearLayoutManager(getHostActivity());
        binding.filterList.setLayoutManager(lln);

        binding.searchView.setOnQueryTextListener(new AlertSearchListener());

        // The alert type adapter is built once and reused, so its selection survives switching
        // between tabs.
        alertTypeAdapter = new AlertFilterAdapter(getHostActivity());
        alertTypeAdapter.setKeyExtractor(new AlertTypeNameMapper());
        alertTypeAdapter.setChangeListener(this);

        // Checking the company radio fires onCheckedChanged, which puts the company adapter into
        // the list before the first reload.
        binding.companyRadio.setChecked(true);
        // The base class holds this callback; it refreshes the three count labels and returns Unit
        // because the callback type expects a Kotlin function.
        setApplyCallback(() -> {
            updateCountLabels();
            return Unit.INSTANCE;
        });
        reload();
    }

    /**
     * Reads all three selections first, then reports the first empty one in the order alert type,
     * company, branch, so only one toast shows per attempt.
     */
    private void applyFilter() {
        String selectedCompany = getVehicleFilter().getSelectedIds();
        String selectedBranch = getDeviceFilter().getSelectedIds();
        String selectedAlertTypes = alertTypeAdapter.getSelectedIds();

        if ("".equals(selectedAlertTypes)) {
            showToast(getContext().getString(R.string.please_select_alert_type));
        } else if ("".equals(selectedCompany)) {
            showToast(getContext().getString(R.string.please_select_company));
        } else if ("".equals(selectedBranch)) {
            showToast(getContext().getString(R.string.please_select_branch));
        } else {
            // With no network nothing is stored or dismissed and the user's choices stay in the
            // list; otherwise the keyboard is hidden, the dialog closes and reload runs even when
            // no listener is set.
            if (NetworkUtil.instance.isNetworkAvailable(getContext()) == true) {
                if (listener != null) {
                    setPendingLoad(false);
                    setVehicleIds(selectedCompany);
                    setGroupIds(selectedBranch);
                    setDriverIds(selectedCompany);
                    setTypeIds(selectedBranch);
                    listener.onAlertFilterSelected(selectedCompany, selectedBranch, selectedAlertTypes);
                }

                KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }

                reload();

                // Remember the applied alert types so they can be restored on cancel.
                this.selectedAlertTypes.clear();
                for (AlertTypeBean obj : this.alertTypes) {
                    this.selectedAlertTypes.add(new AlertTypeBean(obj.getAlertId(), obj.getTypeName(), obj.isCheck()));
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Restores the last applied selection and closes the dialog.
    private void commitSelection() {
        // Copies the stored vehicle and group ids back over the driver and type ids, then reloads
        // so those lists reflect the applied state rather than unapplied edits.
        getViewModel().setEnabled(isPendingLoad());
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        reload();

        // A copy is passed because setAlertTypes clears selectedAlertTypes before reading its
        // argument; passing the snapshot itself would empty it first and lose every restored
        // check.
        ArrayList<AlertTypeBean> copy = new ArrayList<>();
        for (AlertTypeBean obj : selectedAlertTypes) {
            copy.add(new AlertTypeBean(obj.getAlertId(), obj.getTypeName(), obj.isCheck()));
        }
        setAlertTypes(copy);

        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Scrolls only when exactly one company is selected, since with several there is no single row
     * to jump to.
     */
    private void scrollToFirstCompany() {
        if (getVehicleFilter().getSelectedCount() == 1) {
            binding.filterList.scrollToPosition(getVehicleFilter().getFirstSelectedIndex());
        }
    }

    private void scrollToFirstType() {
        if (alertTypeAdapter.getSelectedCount() == 1) {
            binding.filterList.scrollToPosition(alertTypeAdapter.getFirstCheckedIndex());
        }
    }

    /**
     * For example, with three alert types checked the type radio reads the type string followed by
     * " ( 3 )".
     */
    private void updateCountLabels() {
        binding.typeRadio.setText(getContext().getString(R.string.type) + " ( " + alertTypeAdapter.getSelectedCount() + " )");
        binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
    }

    @Override
    public void onChanged() {
        binding.typeRadio.setText(getContext().getString(R.string.type) + " ( " + alertTypeAdapter.getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Replaces the live list, hands the same list to the adapter, and rebuilds the snapshot from
     * it, so any check already set on these beans counts as applied.
     */
    public final void setAlertTypes(@NonNull ArrayList<AlertTypeBean> alAlertType) {
        this.alertTypes = alAlertType;
        this.selectedAlertTypes.clear();
        this.alertTypeAdapter.clearFilter();
        this.alertTypeAdapter.setItems(alAlertType);

        for (AlertTypeBean obj : alAlertType) {
            this.selectedAlertTypes.add(new AlertTypeBean(obj.getAlertId(), obj.getTypeName(), obj.isCheck()));
        }

        // Switches the list to alert types, through onCheckedChanged, whenever the type radio was
        // not already checked.
        binding.typeRadio.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        commitSelection();
    }

    private final class AlertSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String sQuery) {
            Filter filter;
            // The filter follows the tab in view; with no matching radio checked the query is
            // ignored and the change is still reported as handled.
            switch (binding.filterGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = getDeviceFilter().getFilter();
                    break;
                case R.id.rbCompany:
                    filter = getVehicleFilter().getFilter();
                    break;
                case R.id.rbType:
                    filter = alertTypeAdapter.getFilter();
                    break;
                default:
                    return true;
            }
            filter.filter(sQuery, new AlertFilterResultListener());
            return true;
        }
    }

    private final class AlertFilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // The empty text appears only when the filter leaves zero rows.
            binding.emptyState.emptyText.setVisibility(count == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        // Clears the query before swapping adapters so one tab's search text is not applied to
        // another's items.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);

        binding.emptyState.emptyText.setVisibility(android.view.View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleFilter().clearFilter();
            binding.filterList.setAdapter(getVehicleFilter());
            // Posting defers the scroll until the list has laid out the newly set adapter.
            binding.filterList.post(this::scrollToFirstCompany);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbType) {
            alertTypeAdapter.clearFilter();
            binding.filterList.setAdapter(alertTypeAdapter);
            binding.filterList.post(this::scrollToFirstType);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDeviceFilter().clearFilter();
            binding.filterList.setAdapter(getDeviceFilter());
        }

        // Counts are refreshed on every tab switch, since edits made on another tab may have
        // changed them.
        updateCountLabels();
    }
}
