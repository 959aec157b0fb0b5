/*
 * Shows a filter dialog for companies, branches, objects and a status, sharing one list that the
 * radio group points at one adapter at a time. The search view filters the adapter in view, except
 * on the status tab, where search is hidden. On apply, company, branch and object ids are
 * validated in that order, stored as the applied values, and sent to the listener together with
 * the status. The applied status item is kept in selectedItem, and the applied ids live in the
 * base class, so navigation or back can restore them.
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

import app.adapters.StatusFilterAdapter2;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.SystemLogFilterBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;

public final class VehicleFilterDialog2 extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener {

    /**
     * Receives the three id strings and the status as an int taken from the status adapter.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(String company, String branch, String object, int status);
    }

    private final SystemLogFilterBinding binding;
    private final OnFilterSelectedListener listener;
    private StatusFilterAdapter2 statusAdapter;
    /**
     * The status item last applied or set from outside, used to undo an unapplied status change.
     */
    private String selectedItem;

    public VehicleFilterDialog2(@NonNull FragmentActivity mContext,
                               OnFilterSelectedListener filterListener) {
        super(mContext, false);
        this.listener = filterListener;
        this.selectedItem = "";

        binding = SystemLogFilterBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        padSearchText(binding.searchView);

        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> commitSelection());

        binding.filterGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager lln = new LinearLayoutManager(mContext);
        binding.filterList.setLayoutManager(lln);

        statusAdapter = new StatusFilterAdapter2(mContext);
        // Starts from the adapter's own current item, so cancelling before any apply restores that
        // item.
        selectedItem = statusAdapter.getSelectedItem();

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Makes the object list report its changes to onSelectionChanged.
        getGroupFilter().setSelectionListener(this);

        reload();

        // Checked after reload, so the dialog opens on the status tab with the search view hidden.
        binding.statusRadio.setChecked(true);

        // The base class holds this callback; returning Unit satisfies the Kotlin function type.
        setApplyCallback(() -> {
            updateCountLabels();
            return Unit.INSTANCE;
        });
    }

    /**
     * The branch selection comes from getCheckedIds while the others use getSelectedIds; each one
     * is checked for an empty string before anything is stored.
     */
    private void applyFilter() {
        String selectedCompany = getVehicleFilter().getSelectedIds();
        String selectedObject = getGroupFilter().getSelectedIds();
        String selectedBranch = getDeviceFilter().getCheckedIds();
        String selectedStatus = statusAdapter.getSelectedItem();

        if ("".equals(selectedCompany)) {
            AppUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(selectedBranch)) {
            AppUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
        } else if ("".equals(selectedObject)) {
            AppUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else {
            if (NetworkUtil.instance.isNetworkAvailable(getContext()) == true) {
                // Unlike the alert type dialog, storing, dismissing and reloading all sit inside
                // the listener check, so with no listener a valid apply leaves the dialog open and
                // unchanged.
                if (listener != null) {
                    selectedItem = selectedStatus;
                    // The applied values are recorded before the listener runs, so a cancel right
                    // after this apply restores exactly these ids.
                    setAppliedCompany(selectedCompany);
                    setAppliedBranch(selectedBranch);
                    setAppliedObject(selectedObject);
                    selectCompany(selectedCompany);
                    selectBranch(selectedBranch);
                    selectObject(selectedObject);
                    listener.onFilterSelected(selectedCompany, selectedBranch, selectedObject,
                            statusAdapter.getSelectedStatus());
                    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    reload();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Restores the last applied selection and closes the dialog.
    private void commitSelection() {
        // Puts the applied status and the three applied id strings back into the adapters, then
        // reloads so the lists drop any unapplied changes.
        statusAdapter.setSelectedItem(selectedItem);
        selectCompany(getAppliedCompany());
        selectObject(getAppliedObject());
        selectBranch(getAppliedBranch());
        reload();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Scrolls only when exactly one company is selected, since with several there is no single row
     * to jump to.
     */
    private void scrollToFirstMatch() {
        if (getVehicleFilter().getSelectedCount() == 1) {
            binding.filterList.scrollToPosition(getVehicleFilter().getSelectedPosition());
        }
    }

    /**
     * For example, with two branches checked the branch radio reads the branch string followed by
     * " ( 2 )"; the call also pushes the applied status back into the status adapter.
     */
    private void updateCountLabels() {
        binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getCheckedCount() + " )");
        binding.vehicleRadio.setText(getContext().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
        statusAdapter.setSelectedItem(selectedItem);
    }

    @Override
    public void onSelectionChanged() {
        binding.vehicleRadio.setText(getContext().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Changes only the remembered status; the adapter picks it up on the next commitSelection or
     * count label update.
     */
    public final void setSelectedItem(@NonNull String sSelected) {
        this.selectedItem = sSelected;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        commitSelection();
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String sQuery) {
            // Any checked id other than branch, company or status falls to the object list's
            // filter.
            Filter filter;
            switch (binding.filterGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = getDeviceFilter().getFilter();
                    break;
                case R.id.rbCompany:
                    filter = getVehicleFilter().getFilter();
                    break;
                case R.id.rbStatus:
                    filter = statusAdapter.getFilter();
                    break;
                default:
                    filter = getGroupFilter().getFilter();
                    break;
            }
            filter.filter(sQuery, new FilterResultListener());
            return true;
        }
    }

    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // The empty text appears only when the filter leaves zero rows.
            binding.emptyState.emptyText.setVisibility(count == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int i) {
        // Clears the query before swapping adapters so one tab's search text does not filter
        // another's items.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        binding.emptyState.emptyText.setVisibility(android.view.View.INVISIBLE);
        // Search is made visible again on every switch because the status case hides it, and every
        // other case relies on this reset.
        binding.searchView.setVisibility(android.view.View.VISIBLE);
        binding.searchViewContainer.setVisibility(android.view.View.VISIBLE);

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                // Each list is prepared before it is attached, so the first frame shows its
                // current order.
                getDeviceFilter().refreshItems();
                binding.filterList.setAdapter(getDeviceFilter());
                break;
            case R.id.rbCompany:
                getVehicleFilter().sortBySelection();
                binding.filterList.setAdapter(getVehicleFilter());
                // Posting defers the scroll until the list has laid out the newly set company
                // adapter.
                binding.filterList.post(this::scrollToFirstMatch);
                break;
            case R.id.rbStatus:
                // The status list is not searchable, so both the search view and its container are
                // hidden.
                binding.filterList.setAdapter(statusAdapter);
                binding.searchView.setVisibility(android.view.View.GONE);
                binding.searchViewContainer.setVisibility(android.view.View.GONE);
                break;
            default:
                getGroupFilter().sortBySelection();
                binding.filterList.setAdapter(getGroupFilter());
                break;
        }
    }
}
