/*
 * Builds a filter dialog for expenses with radio tabs for company, branch, vehicle, expense
 * category, expense type and sub-type, all sharing one RecyclerView and search box. Picking a tab
 * swaps in that tab's adapter, and typed search text is routed to the matching filter. Categories
 * load from the view model when the category tab opens, checking a category fills the expense-type
 * list, and checking an expense type fills the sub-type list. Apply checks that each required
 * selection is present, stores the chosen ids for later restore and hands them to the listener,
 * while back or navigation restores the last stored selection.
 */
package app.filter3;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FilterAdapter3;
import app.adapters.FilterListAdapter;
import app.expense.ExpenseDetailViewModel;
import app.filter4.IdFilterAdapter;
import app.model.FilterItem;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.map2.ViewResult;
import app.ui.base.FilterDialog;
import app.ui.binding.ExpenseFilterBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ExpenseCategoryTypeItem;

public final class ExpenseFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, IdFilterAdapter.SelectionListener, FilterListAdapter.OnChildCheckChangeListener, FilterAdapter3.OnChildCheckChangeListener {

    private final ExpenseFilterBinding binding;
    /**
     * Holds the last category list loaded by the view model and stays empty until the category tab
     * has been opened and the load succeeds.
     */
    private ArrayList<ExpenseCategoryTypeItem> categoryItems;

    private final FilterListAdapter categoryAdapter;
    private final FilterAdapter3 expenseTypeAdapter;
    private final FilterAdapter3 subTypeAdapter;
    /**
     * Holds the two fixed category choices shown in the category tab; its ids are what
     * onChildChecked2 receives.
     */
    private ArrayList<FilterItem> expenseTypeOptions = new ArrayList<>();

    private ExpenseDetailViewModel viewModel2;
    /**
     * Makes sure the LiveData observer is registered once, however often the category tab is
     * opened.
     */
    private boolean categoryObserverAdded;
    /**
     * Holds the loaded category entries matching the checked category; it is refilled on every
     * category check.
     */
    private final ArrayList<ExpenseCategoryTypeItem> selectedItems;

    @SuppressLint("NonConstantResourceId")
    public ExpenseFilterDialog(@NonNull final FragmentActivity context,  @Nullable ExpenseFilterDialog.FilterListener listener) {
        super(context);
        this.listener = listener;
        categoryAdapter = new FilterListAdapter(getHostActivity());
        expenseTypeAdapter = new FilterAdapter3(getHostActivity());
        subTypeAdapter = new FilterAdapter3(getHostActivity());
        viewModel2 = new ViewModelProvider(context).get(ExpenseDetailViewModel.class);
        categoryItems = new ArrayList<>();

        binding = ExpenseFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        padSearchText(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Company and branch allow a single pick; vehicle selections call back onSelectionChanged
        // to refresh that tab's count.
        getVehicleFilter().setSingleSelection(true);
        getDeviceFilter().setSingleSelection(true);
        getGroupFilter().setSelectionListener(this);
        categoryAdapter.setChildCheckListener(this);
        expenseTypeAdapter.setChildCheckChangeListener(this);

        // Expense categories: 4470 = variable, 4471 = fixed
        expenseTypeOptions.add(new FilterItem("Variable", 4470));
        expenseTypeOptions.add(new FilterItem("Fix", 4471));

        categoryAdapter.setItems(expenseTypeOptions);
        expenseTypeAdapter.clearSelectedId();
        subTypeAdapter.clearSelectedId();

        binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            // Returning false leaves the menu click unconsumed; applying happens as a side effect.
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> restoreSelection());
        reload();
        // Checking the company button fires onCheckedChanged, so the dialog opens with the company
        // list attached to the RecyclerView.
        binding.rbCompany.setChecked(true);

        // After each apply by the base dialog, the radio button labels are rebuilt with fresh
        // selection counts.
        this.setApplyCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }
            public final void refresh() {
                refreshLabels(ExpenseFilterDialog.this);
            }
        });
        selectedItems =new ArrayList<>();

    }

    /**
     * Reads every tab's selection as an id string and stops at the first empty one in this order:
     * company, branch, category, vehicle (only while its tab is visible), expense type. Each stop
     * shows its message and leaves the dialog open.
     */
    private final void applyFilter() {
        String vehicleId, groupId, deviceId, categoryId, expenseType, subTypeId;

        vehicleId = getVehicleFilter().getSelectedIds();
        groupId = getGroupFilter().getSelectedIds();
        deviceId = getDeviceFilter().getSelectedIds();
        categoryId = categoryAdapter.getSelectedIdsString();
        expenseType = expenseTypeAdapter.getSelectedIds();
        subTypeId = subTypeAdapter.getSelectedIds();

        if (Intrinsics.areEqual(vehicleId, "")) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(deviceId, "")) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        }else if (Intrinsics.areEqual(categoryId, "")) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_expense_category));

        } else if ((binding.rbVehicle.getVisibility() == View.VISIBLE) && Intrinsics.areEqual(groupId, "")) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else if (Intrinsics.areEqual(expenseType, "")) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_expense_type));

        } else {


            // Sub-type is optional; an empty selection is sent as "0" rather than an empty string.
            if (Intrinsics.areEqual(subTypeId, "")) {

                subTypeId="0";

            }

            // Offline, only a toast appears and nothing is stored, so the dialog keeps its
            // unapplied choices.
            if (NetworkUtil.INSTANCE.isNetworkAvailable(getContext())) {
                if (listener != null) {
                    // The company, branch and vehicle strings are stored through setVehicleIds,
                    // setGroupIds and setStatusIds; restoreSelection reads them back from the same
                    // setters' getters, so these pairs must stay matched.
                    setPendingLoad(false);
                    setVehicleIds(vehicleId);
                    setGroupIds(deviceId);
                    setStatusIds(groupId);
                    selectCompanyIds(vehicleId);
                    selectBranchIds(deviceId);
                    selectObjectIds(groupId);

                    // Arguments go in the order company, branch, vehicle, category, expense type,
                    // sub-type.
                    listener.onFilterApplied(vehicleId, deviceId, groupId, categoryId, expenseType, subTypeId);
                }
                AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) dismiss();
                reload();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Discards unapplied changes by re-selecting the stored company, vehicle and branch ids before
     * closing; the view model is enabled only while a load is pending and the filter has not been
     * cleared.
     */
    private final void restoreSelection() {
        getViewModel().setEnabled(isPendingLoad() && !AppUtils.companion.isFilterCleared());
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
        selectCompanyIds(getVehicleIds());
        selectObjectIds(getStatusIds());
        selectBranchIds(getGroupIds());
        reload();
        if (isShowing()) dismiss();

    }

    public static final void refreshLabels(ExpenseFilterDialog dialog) {
        dialog.updateLabels();
    }


    private final void updateLabels() {
        // Each label shows the tab name and its count, for example "Company ( 1 )" when one
        // company is selected.
        binding.rbCompany.setText(getHostActivity().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.rbVehicle.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getHostActivity().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");

    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
        //Not used
    }

    @Override
    public void onChildChecked2(boolean isChecked, int id, int position) {
        expenseTypeAdapter.clearSelectedId();
        expenseTypeAdapter.clearItems();
        Log.e("TAG", "onChildCheckExpenseCategoryChange: " + id);


        // This indexes categoryItems as 0 for 4470 and 1 for 4471. Until the list is loaded
        // from the expense category tab, no expense types are listed.
        if (id == 4470){
            selectedItems.clear();
            if (categoryItems.size() > 0) selectedItems.add(categoryItems.get(0));

        }else  if (id == 4471){
            selectedItems.clear();
            if (categoryItems.size() > 1) selectedItems.add(categoryItems.get(1));

        }
        else{

            selectedItems.clear();
            expenseTypeAdapter.clearSelectedId();
            subTypeAdapter.clearSelectedId();
            expenseTypeAdapter.clearSelectedId();
        }

        // At most one category entry is ever in selectedItems, so this adds that entry's sub-types
        // as the expense-type list.
        for (ExpenseCategoryTypeItem selectedItem : selectedItems) {
            expenseTypeAdapter.addItems(selectedItem.getSubType());
        }



    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int start, int count, int after) {
        //Not used
    }

    @Override
    public void onSelectionChanged() {
        // Only the vehicle label changes here, since this listener is set only on the vehicle
        // filter.
        binding.rbVehicle.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // The search box is reset after closing so the next opening starts with an unfiltered list
        // and no keyboard.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
    }

    public final FilterAdapter3 getExpenseTypeAdapter() {
        return expenseTypeAdapter;
    }

    public final FilterAdapter3 getSubTypeAdapter() {
        return subTypeAdapter;
    }

    public final ExpenseFilterBinding getBinding() {
        return binding;
    }


    private final class FilterResultListener implements Filter.FilterListener {
        /**
         * The count is the number of rows left after filtering; zero shows the no-data view.
         */
        @Override
        public void onFilterComplete(int i) {
            binding.noDataLayout.noDataView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }


    private final class SearchQueryListener implements SearchView.OnQueryTextListener {


        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            // Tabs other than branch and company, including the category, type and sub-type tabs,
            // send the query to the vehicle filter.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch: {
                    getDeviceFilter().getFilter().filter(query, new FilterResultListener());
                    break;
                }
                case R.id.rbCompany: {
                    getVehicleFilter().getFilter().filter(query, new FilterResultListener());
                    break;
                }
                default: {
                    getGroupFilter().getFilter().filter(query, new FilterResultListener());
                    break;
                }
            }
            // Returning true marks the text change as handled by this listener.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(@NonNull String query) {
            AppUtils.companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }
    }

    /**
     * May be null, in which case apply still validates and closes but reports and stores nothing.
     */
    private final ExpenseFilterDialog.FilterListener listener;

    public interface FilterListener {
        void onFilterApplied(@NonNull String vehicleId, @NonNull String groupId, @NonNull String deviceId, @NonNull String categoryId, @NonNull String expenseType, @NonNull String subTypeId);
    }


    @Override
    public void onChildChecked(boolean isChecked, int position, int id) {
        Log.e("TAG", "onExpenseTypeChange: id1-->" + id);
        subTypeAdapter.clearItems();
        ArrayList<DefaultItem> subType = expenseTypeAdapter.getItems().get(position).getSubType();
        if (subType != null) {
            getSubTypeAdapter().addItems(subType);
            Log.e("TAG", "onExpenseTypeChange: id2-->" + getExpenseTypeAdapter().getItems().get(position).getId());

        }


    }


    @Override
    public void onBackPressed() {
        // The base handling runs first, then the last stored selection is put back as with the
        // navigation button.
        super.onBackPressed();
        restoreSelection();
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        // Every tab switch clears the search text and hides the no-data view, so the new list
        // starts unfiltered.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if ((radioGroup.getCheckedRadioButtonId() == R.id.rbCompany)) {
            getVehicleFilter().resetSearch();
            binding.recyclerView.setAdapter(getVehicleFilter());


            // Scrolling to the selection happens only when exactly one item is selected; zero or
            // several selections leave the list at its current position.
            if (getVehicleFilter().getSelectedCount() != 1) return;
            binding.recyclerView.scrollToPosition(getVehicleFilter().getSelectedPosition());
        } else if ((radioGroup.getCheckedRadioButtonId() == R.id.rbBranch)) {
            getDeviceFilter().resetSearch();
            binding.recyclerView.setAdapter(getDeviceFilter());

        } else if ((radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle)) {
            getGroupFilter().resetSearch();
            binding.recyclerView.setAdapter(getGroupFilter());
            if (getGroupFilter().getSelectedCount() != 1) return;
            binding.recyclerView.scrollToPosition(getGroupFilter().getSelectedPosition());
        }  else if ((radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseCategory)) {
            categoryAdapter.clearFilter();
            binding.recyclerView.setAdapter(categoryAdapter);
            if (categoryAdapter.getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(categoryAdapter.getFirstSelectedPosition());
            }
            // The stored company id must parse as a single integer, otherwise parseInt throws
            // NumberFormatException. Each opening of this tab requests categories again and shows
            // progress until onCategoriesLoaded runs.
            viewModel2.getExpenseType(Integer.parseInt(getVehicleIds()));
            toggleProgress(true);
            if (!categoryObserverAdded) {
                categoryObserverAdded = true;
                // The observer is tied to the host activity's lifecycle, so it outlives a dismiss
                // and keeps updating categoryItems for later openings.
                viewModel2.getExpenseTypeLiveData().observe(getHostActivity(), result -> onCategoriesLoaded(this, result));
            }
        }else if ((radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseType)) {
            expenseTypeAdapter.applyFilter();
            binding.recyclerView.setAdapter(expenseTypeAdapter);
            // For the type and sub-type tabs the scroll is gated on the category adapter having
            // exactly one selection, not on the tab's own adapter.
            if (categoryAdapter.getSelectedCount() != 1) return;
            binding.recyclerView.scrollToPosition(expenseTypeAdapter.getFirstCheckedPosition());
        }else if ((radioGroup.getCheckedRadioButtonId() == R.id.rbSubType)) {
            subTypeAdapter.applyFilter();
            binding.recyclerView.setAdapter(subTypeAdapter);
            if (categoryAdapter.getSelectedCount() != 1) return;
            binding.recyclerView.scrollToPosition(subTypeAdapter.getFirstCheckedPosition());
        }



    }

    /**
     * Progress is hidden for either outcome; success replaces categoryItems with the loaded list,
     * while failure only logs and keeps the previous list.
     */
    private static final void onCategoriesLoaded(ExpenseFilterDialog dialog, ViewResult result) {
        dialog.toggleProgress(false);
        if (result instanceof ViewResult.Success) {
            // The success data is cast unchecked, so the view model's data must be a list of
            // ExpenseCategoryTypeItem.
            dialog.categoryItems= (ArrayList<ExpenseCategoryTypeItem>) ((ViewResult.Success<?>) result).getData();
        } else if (result instanceof ViewResult.Failure) {
            Log.e("TAG", "OnChildCheckExpenseCategoryChange: "+((ViewResult.Failure) result).getException().getMessage());
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onTextChanged(@NonNull CharSequence query, int start, int before, int count) {
        // Uses the same tab-to-filter routing as SearchQueryListener, so the two must change
        // together.
        switch (binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch: {
                getDeviceFilter().getFilter().filter(query, new FilterResultListener());
                break;
            }
            case R.id.rbCompany: {
                getVehicleFilter().getFilter().filter(query, new FilterResultListener());
                break;
            }
            default: {
                getGroupFilter().getFilter().filter(query, new FilterResultListener());
                break;
            }
        }
    }
}
