/*
 * Builds a reminder filter dialog where the user picks companies, branches, objects, a maintenance
 * type and a status, one tab at a time. A radio group chooses which adapter the single
 * RecyclerView shows, and the search box filters whichever adapter that tab maps to. Applying
 * checks that every selection is non-empty and that the network is up, records the selections,
 * calls the callback and dismisses. Cancelling or going back rebuilds the maintenance list from
 * its snapshot and sets the status list back to the last applied choice. onCreate must inflate the
 * binding before initViews, because every handler uses the binding and the adapters created there.
 */
package app.filter3;

import app.map.KeyboardHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ReminderStatusAdapter;
import app.adapters.SpinnerRadioAdapter;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterFragmentReminderStatusBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;

import java.util.ArrayList;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.ReminderStatusItem;
import welratec.trakzee.models.SpinnerItem;

public final class ReminderFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener, ReminderStatusAdapter.OnChildCheckChangeListener, SpinnerRadioAdapter.OnChildCheckChangeListener {
    /**
     * May be null; applyFilter then validates and checks the network but neither records nor
     * dismisses.
     */
    private final FilterCallback callback;
    private FilterFragmentReminderStatusBinding binding;
    private ReminderStatusAdapter statusAdapter;
    private SpinnerRadioAdapter maintenanceAdapter;
    /**
     * Live list handed to the maintenance adapter; replaced on every setSpinnerItems call.
     */
    private ArrayList<SpinnerItem> spinnerItems;
    /**
     * Separate SpinnerItem objects copied from spinnerItems when it was last set; cancelFilter
     * rebuilds the list from these.
     */
    private ArrayList<SpinnerItem> spinnerItemsCopy;
    private ArrayList<ReminderStatusItem> statusItems;
    /**
     * Last applied selections, captured in initViews and applyFilter and restored by cancelFilter.
     */
    private String selectedStatusId;
    private String selectedMaintenanceId;


    public interface FilterCallback {
        void onFilterSelected(String companyId, String branchId, String objectsId, String maintainceId, String status);
    }

    public ReminderFilterDialog(FragmentActivity context, FilterCallback callback) {
        super(context, false, 0, 6, null);
        this.callback = callback;
        spinnerItems = new ArrayList<>();
        spinnerItemsCopy = new ArrayList<>();
        statusItems = new ArrayList<>();
    }

    /**
     * Needs maintenanceAdapter to exist, so it can run only after initViews has created it. The
     * snapshot copies text, id and checked state field by field into new objects, so it holds
     * different objects from the list given to the adapter.
     */
    private void setSpinnerItems(ArrayList<SpinnerItem> items) {
        maintenanceAdapter.clearItems();
        spinnerItems = items;
        maintenanceAdapter.setItemsWithAll(spinnerItems);
        spinnerItemsCopy = new ArrayList<>();
        for (SpinnerItem item : spinnerItems) {
            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setSpinnerText(item.getSpinnerText());
            spinnerItem.setSpinnerId(item.getSpinnerId());
            spinnerItem.setChecked(item.isChecked());
            spinnerItemsCopy.add(spinnerItem);
        }
    }

    /**
     * Refills the same statusItems list and returns that field, so every call hands submitItems
     * the same list object. Titles and values are paired by index: a value array shorter than the
     * title array throws ArrayIndexOutOfBoundsException. Three titles give three items, all
     * checked.
     */
    private ArrayList<ReminderStatusItem> buildReminderStatusItems() {
        statusItems.clear();
        statusAdapter.clearFilter();
        String[] reminderArray = getContext().getResources().getStringArray(R.array.reminder_status_title);
        String[] reminderArrayValue = getContext().getResources().getStringArray(R.array.reminder_status_value);
        for (int i = 0; i < reminderArray.length; i++) {
            ReminderStatusItem reminderStatusItem = new ReminderStatusItem();
            reminderStatusItem.setStatusTitle(reminderArray[i]);
            reminderStatusItem.setStatusValue(reminderArrayValue[i]);
            reminderStatusItem.setCheck(true);
            statusItems.add(reminderStatusItem);
        }
        return statusItems;
    }

    /**
     * The checks run in a fixed order and only the first empty one shows a toast; with companies
     * "1,2" and branches "" the user sees only the branch message.
     */
    private void applyFilter() {
        String companyIds = getVehicleFilter().getSelectedIds();
        String branchIds = getDeviceFilter().getSelectedIds();
        String objectIds = getGroupFilter().getSelectedIds();
        String maintainceIds = maintenanceAdapter.getSelectedId();
        String status = statusAdapter.getSelectedStatus();
        if ("".equals(companyIds)) {
            showToast(getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchIds)) {
            showToast(getContext().getString(R.string.please_select_branch));
        } else if ("".equals(objectIds)) {
            showToast(getContext().getString(R.string.please_select_vehicle));
        } else if ("".equals(maintainceIds)) {
            showToast(getContext().getString(R.string.please_select_maintenance_type));
        } else if ("".equals(status)) {
            showToast(getContext().getString(R.string.please_select_status));
        } else if (NetworkUtil.instance.isNetworkAvailable(getContext())) {
            if (callback != null) {
                // cancelFilter later passes isPendingLoad() to the view model's enabled state.
                setPendingLoad(false);

                setDriverIds(companyIds);
                setGroupIds(branchIds);
                setVehicleIds(objectIds);
                setTypeIds(companyIds);
                setDeviceIds(branchIds);
                setStatusIds(objectIds);
                // The applied maintenance and status ids become the values cancelFilter restores.
                selectedMaintenanceId = maintenanceAdapter.getSelectedId();
                selectedStatusId = statusAdapter.getSelectedStatus();

                callback.onFilterSelected(companyIds, branchIds, objectIds, maintainceIds, status);

                KeyboardHelper.hideKeyboard(getContext(), binding.searchView);

                if (isShowing()) {
                    dismiss();
                }
                // Copies the current items before reload so setSpinnerItems can refill the adapter
                // and also refresh the snapshot a later cancel returns to.
                ArrayList<SpinnerItem> tempitems = new ArrayList<>();
                for (SpinnerItem item : spinnerItems) {
                    SpinnerItem spinnerItem = new SpinnerItem();
                    spinnerItem.setSpinnerText(item.getSpinnerText());
                    spinnerItem.setSpinnerId(item.getSpinnerId());
                    spinnerItem.setChecked(item.isChecked());
                    tempitems.add(spinnerItem);
                }
                reload();
                setSpinnerItems(tempitems);
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Discards unapplied changes. The maintenance list is rebuilt from the snapshot, and the
     * status list is rebuilt and then set back to the last applied status selection.
     */
    private void cancelFilter() {
        // Undoing the pending edits: the maintenance selection and the base dialog's id stores go
        // back to their applied values before the lists are rebuilt.
        getViewModel().setEnabled(isPendingLoad());
        this.maintenanceAdapter.setSelectedId(selectedMaintenanceId);
        setTypeIds(getDriverIds());
        setStatusIds(getStatusIds());
        setDeviceIds(getGroupIds());
        ArrayList<SpinnerItem> tempitems = new ArrayList<>();
        // Copies the snapshot again so the adapter never holds the snapshot's own objects.
        for (SpinnerItem item : spinnerItemsCopy) {
            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setSpinnerText(item.getSpinnerText());
            spinnerItem.setSpinnerId(item.getSpinnerId());
            spinnerItem.setChecked(item.isChecked());
            tempitems.add(spinnerItem);
        }
        reload();
        setSpinnerItems(tempitems);
        // Rebuilding marks every status checked, so the applied selection must be set afterwards
        // to override that.
        statusAdapter.submitItems(buildReminderStatusItems());
        this.statusAdapter.setSelectedStatus(selectedStatusId);
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);

        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The adapters are created before any listener or reload uses them, and the selected ids are
     * read only after items are loaded, so a cancel before the first apply returns to this initial
     * state.
     */
    private void initViews() {
        setContentView(binding.getRoot());

        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        padSearchText(binding.searchView);

        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        statusAdapter = new ReminderStatusAdapter();
        maintenanceAdapter = new SpinnerRadioAdapter(getHostActivity());

        binding.searchView.setOnQueryTextListener(new QueryTextListener());
        getGroupFilter().setChangeListener(this);

        statusAdapter.setChildCheckChangeListener(this);
        maintenanceAdapter.setChangeListener(this);
        binding.toolbarPanel.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            // Returning false leaves the menu click unconsumed.
            return false;
        });
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(view -> cancelFilter());
        maintenanceAdapter.setItemKeyExtractor(new SpinnerTextProvider());
        statusAdapter.setItemKeyExtractor(new StatusTitleProvider());

        // The base class reload must run before the maintenance and status items are filled in.
        reload();
        setSpinnerItems(VTSApplication.Companion.getInstance().getMaintenanceTypes());
        statusAdapter.submitItems(buildReminderStatusItems());
        selectedStatusId = statusAdapter.getSelectedStatus();
        selectedMaintenanceId = maintenanceAdapter.getSelectedId();
        // Checking this button fires onCheckedChanged through the listener set above, which
        // attaches the status adapter as the first visible list.
        binding.rbStatus.setChecked(true);

        // Kotlin function callback from the base dialog; Unit.INSTANCE satisfies its return type.
        setApplyCallback(() -> {
            updateTitles();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onSelectionChanged() {
        // Only the object tab label depends on the group selection, so only it is refreshed here.
        binding.rbVehicle.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }

    @Override
    public void onBackPressed() {
        // cancelFilter dismisses only if the dialog is still showing after the base back handling.
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Setting an empty query also fires onQueryTextChange, which filters the newly checked
        // tab's adapter with empty text.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        // A missing group or any other selection shows the status list
        switch (group == null ? View.NO_ID : group.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                getVehicleFilter().clearFilter();
                binding.recyclerFilter.setAdapter(getVehicleFilter());
                // Posting waits until the new adapter is attached; the list scrolls only when
                // exactly one entry is selected.
                binding.recyclerFilter.post(() -> {
                    if (getVehicleFilter().getSelectedCount() == 1) {
                        binding.recyclerFilter.scrollToPosition(getVehicleFilter().getFirstSelectedIndex());
                    }
                });
                break;
            case R.id.rbBranch:
                getDeviceFilter().clearFilter();
                binding.recyclerFilter.setAdapter(getDeviceFilter());
                break;
            case R.id.rbMaintenance:
                this.maintenanceAdapter.resetFilter();
                binding.recyclerFilter.setAdapter(this.maintenanceAdapter);
                break;
            // Java matches case labels by value, not by order, so the vehicle case below is still
            // reached.
            default:
                this.statusAdapter.clearFilter();
                binding.recyclerFilter.setAdapter(this.statusAdapter);
                break;
            case R.id.rbVehicle:
                getGroupFilter().clearFilter();
                binding.recyclerFilter.setAdapter(getGroupFilter());
                binding.recyclerFilter.post(() -> {
                    if (getGroupFilter().getSelectedCount() == 1) {
                        binding.recyclerFilter.scrollToPosition(getGroupFilter().getFirstSelectedIndex());
                    }
                });
                break;
        }
        updateTitles();
    }
    /**
     * Each count appears after its label in the form " ( 3 )"; status and maintenance tabs show no
     * count.
     */
    private void updateTitles() {
        binding.rbCompany.setText(getHostActivity().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getHostActivity().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
        binding.rbVehicle.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
        binding.rbStatus.setText(getHostActivity().getString(R.string.status));
        binding.rbMaintenance.setText(getHostActivity().getString(R.string.maintanance_type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initViews, which reads binding for the content view and every listener.
        binding = FilterFragmentReminderStatusBinding.inflate(LayoutInflater.from(getContext()));
        initViews();
    }

    private final class FilterCompleteListener implements android.widget.Filter.FilterListener {
        @Override
        public void onFilterComplete(int nCount) {
            // Shows the empty panel only when the filter leaves zero rows, for example a query
            // matching nothing.
            binding.noDataPanel.container.setVisibility((nCount == 0) ? View.VISIBLE : View.GONE);
        }
    }

    private final class QueryTextListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {

            KeyboardHelper.hideKeyboard(getContext(), binding.searchView);

            // The query is consumed here; filtering happens as the text changes.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Mirrors the tab-to-adapter mapping of onCheckedChanged, so the query always filters
            // the list currently shown.
            switch (binding.rgGrpFilter.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getVehicleFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbBranch:
                    getDeviceFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbMaintenance:
                    maintenanceAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
                // Covers the status tab and the case of no checked button.
                default:
                    statusAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbVehicle:
                    getGroupFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
            }
            return true;
        }
    }
}
