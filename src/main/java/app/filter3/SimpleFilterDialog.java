/*
 * Runs a filter dialog with company, branch and driver tabs that share one RecyclerView and one
 * search box. The company and branch adapters come from the base dialog; this class keeps every
 * driver it has received and rebuilds the visible driver list whenever the company or branch
 * selection changes. Two driver id strings are kept: appliedDriverIds is the working selection
 * that check callbacks reset or overwrite, and driverIds3 holds the last successful apply.
 * Applying validates the selection and passes company, branch and driver ids to
 * FilterApplyListener, while back or navigation puts the adapters back to the applied state and
 * closes the dialog.
 */
package app.filter3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DriverFilterAdapter;
import app.filter.BaseBindingAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.binding.FilterBranchDriverBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.text.StringsKt;

import welratec.trakzee.models.DriverItem;

/**
 * Listens to its own tab group and to the driver, company and branch check callbacks registered in
 * the constructor.
 */
public final class SimpleFilterDialog extends app.ui.base.FilterDialog implements RadioGroup.OnCheckedChangeListener, DriverFilterAdapter.DriverCheckListener, app.adapters.ValmeDorFilterAdapter.FilterChangeListener {
    private DriverFilterAdapter driverAdapter;
    /**
     * Every driver received. addDrivers appends to it, and applyDriverFilter sends filtered
     * subsets to the adapter.
     */
    private ArrayList<DriverItem.Driver> drivers = new ArrayList();
    /**
     * Driver ids of the last successful apply, "0" before any apply; commitSelection restores the
     * working ids from it.
     */
    private String driverIds3 = "0";
    /**
     * Working driver selection, either comma-joined ids or "0" for all drivers. Company or branch
     * changes reset it, driver checks replace it, and applyDriverFilter reads it.
     */
    private String  appliedDriverIds = "0";
    private final FilterBranchDriverBinding binding;
    private final FilterApplyListener listener;

    public SimpleFilterDialog(FragmentActivity context, FilterApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        FilterBranchDriverBinding inflatedBinding = FilterBranchDriverBinding.inflate(LayoutInflater.from(context));
        this.binding = inflatedBinding;
        this.setContentView((View)this.binding.getRoot());
        SearchView searchView = this.binding.searchView;
        this.padSearchText(searchView);
        this.binding.rgGrpFilter.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)this);
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getHostActivity());
        this.binding.recyclerFilter.setLayoutManager(layoutManager);
        this.binding.panelToolbar.toolbar.setTitle((CharSequence)this.getHostActivity().getString(R.string.filter));
        this.binding.panelToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item triggers applyFilter; other items are ignored.
        this.binding.panelToolbar.toolbar.setOnMenuItemClickListener(it -> {
            if (it.getItemId() == R.id.menu_apply) {
                SimpleFilterDialog.this.applyFilter();
            }
            return false;
        });

        // Navigation discards unapplied changes the same way as back.
        this.binding.panelToolbar.toolbar.setNavigationOnClickListener(it -> {
            SimpleFilterDialog.this.commitSelection();
        });

        this.getVehicleFilter().setSingleMode(false);
        this.getDeviceFilter().setMultiSelect(false);
        DriverFilterAdapter driverAdapter = new DriverFilterAdapter(this.getHostActivity());

        this.driverAdapter = driverAdapter;
        this.driverAdapter.setSingleMode(false);
        this.driverAdapter.setDriverCheckListener(this);
        this.getVehicleFilter().setCheckListener(this);
        this.getDeviceFilter().setCheckListener(this);
        // Drivers get their name as the adapter key.
        this.driverAdapter.setKeyExtractor(new BaseBindingAdapter.ItemKeyExtractor<DriverItem.Driver>() {
            @Override
            public String apply(DriverItem.Driver item) {
                return item.getDriverName();
            }
        });
        // The company tab is checked last, after the adapters and listeners exist.
        this.reload();
        binding.rbCompany.setChecked(true);
    }

    /**
     * Checks run in order (company, branch, driver, network), and the first failure shows a toast
     * and returns with no state changed. An empty branch or driver list becomes "", so it is
     * rejected like an empty selection.
     */
    private final void applyFilter() {
        String companyIds = getVehicleFilter().getSelectedCompanyIds();
        String branchIds = getDeviceFilter().getItems().isEmpty()
                ? ""
                : getDeviceFilter().getSelectedBranchIds();
        String driverIds =
                driverAdapter.getItems().isEmpty()
                        ? ""
                        : driverAdapter.getSelectedIds();

        if (Intrinsics.areEqual(companyIds, "")) {
            AppUtils.companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_company)
            );
            return;
        }
        if (Intrinsics.areEqual(branchIds, "")) {
            AppUtils.companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_branch)
            );
            return;
        }
        if (Intrinsics.areEqual(driverIds, "")) {
            AppUtils.companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_driver)
            );
            return;
        }
        if (!NetworkUtil.instance.isNetworkAvailable(getContext())) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
        setPendingLoad(false);

        // driver selection tracking
        appliedDriverIds = driverIds;
        // Both driver strings take the applied ids, so later check flags and restores start from
        // what was sent.
        driverIds3 = driverIds;

        // Vehicle and group ids keep the applied company and branch ids. Company and type ids are
        // the working copies, realigned here.
        setVehicleIds(companyIds);
        setGroupIds(branchIds);
        setCompanyIds(companyIds);
        setTypeIds(branchIds);

        // With no listener the selection is still stored and the dialog still closes.
        if (listener != null) {
            listener.onApply(
                    companyIds,
                    branchIds,
                    driverIds3
            );
        }

        AppUtils.companion.hideKeyboard(
                getContext(),
                binding.searchView
        );

        if (isShowing()) {
            dismiss();
        }

        reload();
    }

    /**
     * Undo path for back and navigation: the adapters return to the applied selection. Apply is
     * enabled only when a load is pending and the keyboard is hidden.
     */
    private final void commitSelection() {
        // Apply state
        getViewModel().setApplyEnabled(
                isPendingLoad() &&
                        !AppUtils.companion.isKeyboardVisible()
        );

        // Restore vehicle & branch
        // Several applied companies are a comma-joined list; reload() checks them below.
        if (isSingleId(getVehicleIds())) {
            getVehicleFilter().setSelectedIdAndNotify(
                    Integer.parseInt(getVehicleIds())
            );
        }
        getDeviceFilter().setSelectedId(
                Integer.parseInt(getGroupIds())
        );

        // Restore driver
        if (isSingleId(driverIds3)) {
            // Only a single id reaches Integer.parseInt; a list such as "4,7" would throw
            // NumberFormatException.
            driverAdapter.setSelectedIdAndNotify(
                    Integer.parseInt(driverIds3)
            );
        }

        // Sync internal ids
        setCompanyIds(getVehicleIds());
        setTypeIds(getGroupIds());
        // Driver checks made since the last apply are dropped here.
        appliedDriverIds = driverIds3;

        reload();

        AppUtils.companion.hideKeyboard(
                getContext(),
                binding.searchView
        );

        if (isShowing()) {
            dismiss();
        }
    }

    // Lists the drivers of the selected branches, or of the selected companies when every branch is selected
    private final void applyDriverFilter() {
        // Comma splitting turns "3,5" into ["3","5"], which is then matched against String.valueOf
        // of each driver's branch or company id.
        List branches = StringsKt.split(
                getDeviceFilter().getSelectedBranchIds(),
                new String[]{","},
                false, 0
        );

        List vehicles = StringsKt.split(
                getVehicleFilter().getSelectedCompanyIds(),
                new String[]{","},
                false, 0
        );

        // Default result is the drivers in a listed branch; for example, branch ids "3,5" keep
        // drivers of branches 3 and 5.
        List<DriverItem.Driver> driverList = drivers.stream()
                .filter(it -> branches.contains(String.valueOf(it.getBranchId())))
                .collect(Collectors.toList());

        // When both ids are "0", every driver is copied into a new list. When only the branch ids
        // are "0", drivers are matched by company instead, so companies "2,9" keep drivers of
        // companies 2 and 9.
        if (Intrinsics.areEqual(getDeviceFilter().getSelectedBranchIds(), "0") &&
                Intrinsics.areEqual(getVehicleFilter().getSelectedCompanyIds(), "0")) {
            driverList = new ArrayList<>(drivers);

        } else if (Intrinsics.areEqual(getDeviceFilter().getSelectedBranchIds(), "0")) {
            driverList = drivers.stream()
                    .filter(item -> vehicles.contains(String.valueOf(item.getCompanyId())))
                    .collect(Collectors.toList());
        }

        // Flags are written on the shared driver objects. "0" (any case) checks them all;
        // otherwise only listed ids are checked, so "4" checks driver 4 and unchecks the rest.
        if (StringsKt.equals(appliedDriverIds, "0", true)) {
            for (DriverItem.Driver driver : driverList) {
                driver.setCheck(true);
            }
        } else {
            List ids = StringsKt.split(appliedDriverIds, new String[]{","}, false, 0);
            for (DriverItem.Driver driver : driverList) {
                driver.setCheck(ids.contains(String.valueOf(driver.getDriverId())));
            }
        }

        driverAdapter.setDriverItems(driverList);
        if (!isSingleId(appliedDriverIds)) {
            // No driver or several drivers: the check flags were set above.
            driverAdapter.notifyDataSetChanged();
        } else {
            // The isSingleId guard keeps comma lists out of Integer.parseInt.
            driverAdapter.setSelectedIdAndNotify(Integer.parseInt(appliedDriverIds));
        }
    }

    /**
     * A company selection that no longer equals getDriverIds() (ignoring case) resets branches and
     * drivers to "0", so the new companies start with all of them. The base filters and the driver
     * list are then refreshed.
     */
    @Override
    public void onCheckChanged(boolean isFirst) {
        if (!StringsKt.equals(getDriverIds(), getVehicleFilter().getSelectedCompanyIds(), true)) {
            this.setTypeIds("0");
            appliedDriverIds = "0";
            this.setCompanyIds(this.getVehicleFilter().getSelectedCompanyIds());
        }
        this.applyFilters(true);
        this.applyDriverFilter();
    }

    /**
     * Search text, focus and keyboard are cleared after the base dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
    }

    /** The drivers of the screen, as DriverSummaryFragment hands them over. */
    public final void setDriverList(ArrayList<DriverItem.Driver> driverData) {
        addDrivers(driverData);
    }

    /**
     * Adds to, never replaces, the driver list, so the same drivers sent twice appear twice. The
     * visible list is rebuilt at once.
     */
    public final void addDrivers(ArrayList<DriverItem.Driver> driverData) {
        drivers.addAll(driverData);
        applyDriverFilter();
    }

    /**
     * A changed branch selection resets the working driver ids to "0" and records the new branch
     * ids. The base filters and the drivers are then refreshed.
     */
    @Override
    public void onChildCheckChanged(boolean isFirst) {
        if (!StringsKt.equals(this.getTypeIds(), this.getDeviceFilter().getSelectedBranchIds(), true)) {
            this.appliedDriverIds = "0";
            this.setTypeIds(this.getDeviceFilter().getSelectedBranchIds());
        }
        super.applyFilters(false);
        this.applyDriverFilter();
    }

    /**
     * Only records the checked drivers; they are sent at the next apply or dropped by
     * commitSelection.
     */
    @Override
    public void onChildCheckChanged() {
        appliedDriverIds = driverAdapter.getSelectedIds();
    }


    /**
     * commitSelection follows the base back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        commitSelection();
    }

    /**
     * Each tab change clears the search and hides the no-data panel, then mounts that tab's
     * adapter on the shared list. It scrolls only when exactly one item is selected, with position
     * holding the count before the checked position. Ids other than the three tabs return without
     * changing the adapter.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.panelNoData.content.setVisibility(View.INVISIBLE);

        RecyclerView recyclerView;
        int position;

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            this.getVehicleFilter().clearFilter();
            this.binding.recyclerFilter.setAdapter(this.getVehicleFilter());
            position = this.getVehicleFilter().getSelectedCount();
            if (position != 1) {
                return;
            }

            recyclerView = this.binding.recyclerFilter;
            position = this.getVehicleFilter().getFirstCheckedPosition();
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            this.getDeviceFilter().clearFilter();
            this.binding.recyclerFilter.setAdapter(this.getDeviceFilter());
            position = this.getDeviceFilter().getSelectedCount();
            if (position != 1) {
                return;
            }

            recyclerView = this.binding.recyclerFilter;
            position = this.getDeviceFilter().getFirstCheckedPosition();
        } else {
            if (radioGroup.getCheckedRadioButtonId() != R.id.rbDriver) {
                return;
            }

            this.driverAdapter.clearFilter();
            this.binding.recyclerFilter.setAdapter(this.driverAdapter);
            position = this.driverAdapter.getSelectedCount();
            if (position != 1) {
                return;
            }

            recyclerView = this.binding.recyclerFilter;
            position = this.driverAdapter.getFirstCheckedPosition();
        }

        recyclerView.scrollToPosition(position);
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the applied ids as comma-joined strings in company, branch, driver order, and only
     * after every validation passes.
     */
    public interface FilterApplyListener {
        void onApply(String  companyIds,
                     String branchIds,
                     String driverId);
    }

    /**
     * Shows the no-data panel for a search with zero results, and hides it otherwise.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            SimpleFilterDialog.this.binding.panelNoData.content.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Text changes filter the adapter of the checked tab, and any other checked id falls to the
     * default branch and is ignored. Submitting just hides the keyboard.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.companion.hideKeyboard(SimpleFilterDialog.this.getHostActivity(), SimpleFilterDialog.this.binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            switch (SimpleFilterDialog.this.binding.rgGrpFilter.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    SimpleFilterDialog.this.getDeviceFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    SimpleFilterDialog.this.getVehicleFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbDriver:
                    SimpleFilterDialog.this.driverAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
