/*
 * Runs a filter dialog where the user narrows a list by companies, branches, drivers and a rating,
 * each shown under its own tab in one shared RecyclerView. The company and branch adapters come
 * from the base dialog, while this class owns the driver and rating adapters and keeps every
 * driver it has received. When the company or branch selection changes, the check callbacks reset
 * the driver selection and rebuild the visible driver list. Checking drivers only updates a
 * working id string. The apply menu item validates the selection and hands comma-joined ids to
 * FilterApplyListener, while back or navigation restores the last applied selection and closes the
 * dialog.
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
import app.adapters.ValmeDorFilterAdapter;
import app.filter.BaseBindingAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.binding.FilterFragmentBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ValmeDorSummaryItem;

/**
 * Acts as its own tab listener and as the check listener for the company, branch and driver
 * adapters, so selection changes come back to the methods below.
 */
public final class FilterDialog extends app.ui.base.FilterDialog implements RadioGroup.OnCheckedChangeListener, DriverFilterAdapter.DriverCheckListener, ValmeDorFilterAdapter.FilterChangeListener {

    private DriverFilterAdapter driverAdapter;
    private ValmeDorFilterAdapter ratingAdapter;
    /**
     * buildRatingItems clears and refills this same list object on every build and returns it to
     * the rating adapter.
     */
    private final ArrayList<ValmeDorSummaryItem.ValmeDorSummary> ratingItems;
    /**
     * Rating captured at construction and on each apply attempt; commitSelection pushes it back
     * into the rating adapter when the user leaves without applying.
     */
    private String ratingValue;
    /**
     * Every driver received through addDrivers. applyDriverFilter passes filtered subsets to the
     * adapter but sets check flags on these same driver objects.
     */
    private ArrayList<DriverItem.Driver> drivers = new ArrayList();
    /**
     * Driver ids of the last successful apply, "0" until then; commitSelection copies it back into
     * the working selection.
     */
    private String selectedDriverId = "0";
    /**
     * Working driver selection, either comma-joined ids or "0" for all drivers. Company or branch
     * changes reset it to "0", driver checks overwrite it, and applyDriverFilter reads it to set
     * check flags.
     */
    private String selectedDriverIds = "0";
    private final FilterFragmentBinding binding;
    private final FilterApplyListener listener;

    public FilterDialog(FragmentActivity context, FilterApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;

        this.ratingItems = new ArrayList();
        this.ratingValue = "";
        FilterFragmentBinding inflatedBinding = FilterFragmentBinding.inflate(LayoutInflater.from(context));
        this.binding = inflatedBinding;
        this.setContentView((View)this.binding.getRoot());
        SearchView searchView = this.binding.searchView;
        this.padSearchText(searchView);
        this.binding.filterGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)this);
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getHostActivity());
        this.binding.filterRecycler.setLayoutManager(layoutManager);
        this.binding.toolbarPanel.toolbar.setTitle((CharSequence)this.getHostActivity().getString(R.string.filter));
        this.binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item acts; any other menu item is ignored.
        this.binding.toolbarPanel.toolbar.setOnMenuItemClickListener(it -> {
            if (it.getItemId() == R.id.menu_apply) {
                FilterDialog.this.applyFilter();
            }
            return false;
        });
        // The navigation button behaves like back and discards unapplied changes through
        // commitSelection.
        this.binding.toolbarPanel.toolbar.setNavigationOnClickListener(it -> {
            FilterDialog.this.commitSelection();
        });
        this.getVehicleFilter().setSingleMode(false);
        this.getDeviceFilter().setMultiSelect(false);
        DriverFilterAdapter driverAdapter = new DriverFilterAdapter(this.getHostActivity());

        this.driverAdapter = driverAdapter;
        this.driverAdapter.setSingleMode(false);
        this.ratingAdapter = new ValmeDorFilterAdapter(this.getHostActivity());
        this.driverAdapter.setDriverCheckListener(this);
        this.ratingAdapter.setChangeListener(this);
        this.getVehicleFilter().setCheckListener(this);
        this.getDeviceFilter().setCheckListener(this);
        // Gives each adapter a text key per item: the driver name here, and the rating title
        // below.
        this.driverAdapter.setKeyExtractor(new BaseBindingAdapter.ItemKeyExtractor<DriverItem.Driver>() {
            @Override
            public String apply(DriverItem.Driver item) {
                return item.getDriverName();
            }
        });
        this.ratingAdapter.setKeyExtractor(new BaseBindingAdapter.ItemKeyExtractor<ValmeDorSummaryItem.ValmeDorSummary>() {
            @Override
            public String apply(ValmeDorSummaryItem.ValmeDorSummary item) {
                return item.getFilterTitle();
            }
        });
        // The rating adapter must exist before buildRatingItems runs, because that method clears
        // the adapter's filter. The adapter's initial selected rating is then read back as the
        // applied value.
        this.ratingAdapter.setItems(this.buildRatingItems());
        this.ratingValue = this.ratingAdapter.getSelectedFilter();
        this.reload();
        // The company tab is checked last, once the adapters and listeners are in place.
        this.binding.companyRadio.setChecked(true);
    }

    /**
     * Pairs each entry of R.array.rating_title with the entry at the same index of
     * R.array.rating_value, so the value array needs at least as many entries. Every rating starts
     * checked. For example, two titles and two values yield two checked items: title 0 with value
     * 0, and title 1 with value 1.
     */
    private final ArrayList<ValmeDorSummaryItem.ValmeDorSummary> buildRatingItems() {
        this.ratingItems.clear();
        this.ratingAdapter.clearFilter();
        String[] titleArray = this.getContext().getResources().getStringArray(R.array.rating_title);
        String[] valueArray = this.getContext().getResources().getStringArray(R.array.rating_value);
        int index = 0;

        for(int length = titleArray.length; index < length; ++index) {
            ValmeDorSummaryItem.ValmeDorSummary summary = new ValmeDorSummaryItem.ValmeDorSummary();
            String title = titleArray[index];
            summary.setFilterTitle(title);
            String value = valueArray[index];
            summary.setFilterValue(value);
            summary.setCheck(true);
            this.ratingItems.add(summary);
        }

        return this.ratingItems;
    }

    /**
     * Validates in a fixed order (company, branch, driver, network) and stops at the first failure
     * with a toast. Nothing applied changes except ratingValue, which is read before the checks.
     * An empty branch or driver list yields "", so it is rejected the same way as an empty
     * selection.
     */
    private final void applyFilter() {
        String companyIds = this.getVehicleFilter().getSelectedCompanyIds();
        String branchIds;


        if (!this.getDeviceFilter().getItems().isEmpty()) {
            branchIds = this.getDeviceFilter().getSelectedBranchIds();
        } else {
            branchIds = "";
        }

        String driverIds;
        if (!this.driverAdapter.getItems().isEmpty()) {
            driverIds = this.driverAdapter.getSelectedIds();
        } else {
            driverIds = "";
        }

        this.ratingValue = this.ratingAdapter.getSelectedFilter();
        if (Intrinsics.areEqual(companyIds, "")) {
            AppUtils.companion.showToast(this.getContext(), this.getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(branchIds, "")) {
            AppUtils.companion.showToast(this.getContext(), this.getContext().getString(R.string.please_select_branch));
        } else if (Intrinsics.areEqual(driverIds, "")) {
            AppUtils.companion.showToast(this.getContext(), this.getContext().getString(R.string.please_select_driver));
        } else if (!NetworkUtil.instance.isNetworkAvailable(this.getContext())) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            // On success the same driver ids become both the applied and the working value, so
            // commitSelection and applyDriverFilter start from what was sent.
            this.setPendingLoad(false);
            this.selectedDriverId = driverIds;
            this.selectedDriverIds = driverIds;
            // Vehicle and group ids hold the applied company and branch ids. Company and type ids
            // are the working copies, realigned here to match.
            this.setVehicleIds(companyIds);
            this.setGroupIds(branchIds);
            this.setCompanyIds(companyIds);
            this.setTypeIds(branchIds);
            FilterApplyListener listener = this.listener;
            if (listener != null) {
                // A rating value of "0" stands for every rating
                listener.onApply(companyIds, branchIds,
                        selectedDriverId,
                        Intrinsics.areEqual(this.ratingValue, "0") ? "All" : ratingValue);

            }

            AppUtils.companion.hideKeyboard(this.getContext(), this.binding.searchView);
            if (this.isShowing()) {
                this.dismiss();
            }

            // After dismissing, reload and a fresh rating list reset the screen. Every rating is
            // checked again, while ratingValue keeps the applied choice for commitSelection.
            this.reload();
            this.ratingAdapter.setItems(this.buildRatingItems());
        }

    }

    /**
     * Leaves without applying: the adapters go back to the last applied company, branch, driver
     * and rating, and the working ids are copied from the applied ones. The apply action is
     * enabled only when a load is pending and the keyboard is hidden.
     */
    private final void commitSelection() {
        this.getViewModel().setApplyEnabled(this.isPendingLoad() && !AppUtils.companion.isKeyboardVisible());
        this.ratingAdapter.setSelectedFilter(this.ratingValue);
        // Several applied companies are a comma-joined list; reload() checks them below.
        if (isSingleId(this.getVehicleIds())) {
            this.getVehicleFilter().setSelectedIdAndNotify(Integer.parseInt(this.getVehicleIds()));
        }
        this.getDeviceFilter().setSelectedId(Integer.parseInt(this.getGroupIds()));
        // The guard keeps Integer.parseInt from receiving a comma-joined list such as "4,7", which
        // would throw NumberFormatException.
        if (isSingleId(this.selectedDriverId)) {
            this.driverAdapter.setSelectedIdAndNotify(Integer.parseInt(this.selectedDriverId));
        }
        this.setCompanyIds(this.getVehicleIds());
        this.setTypeIds(this.getGroupIds());
        // Driver checks made since the last apply are dropped here.
        this.selectedDriverIds = this.selectedDriverId;
        this.reload();
        this.ratingAdapter.setItems(this.buildRatingItems());
        AppUtils.companion.hideKeyboard(this.getContext(), this.binding.searchView);
        if (this.isShowing()) {
            this.dismiss();
        }

    }

    // Lists the drivers of the selected branches, or of the selected companies when every branch is selected
    private final void applyDriverFilter() {
        // Both id strings are split on commas, so "3,5" becomes ["3","5"]; driver ids are compared
        // as strings through String.valueOf.
        List branchIds = StringsKt.split(this.getDeviceFilter().getSelectedBranchIds(), new String[]{","}, false, 0);
        List companyUids = StringsKt.split(this.getVehicleFilter().getSelectedCompanyIds(), new String[]{","}, false, 0);
        Iterable driverSource = drivers;
        Collection branchMatches = new ArrayList<>();

        // First pass keeps drivers whose branch id is listed. With branch ids "3,5", a driver in
        // branch 5 stays and a driver in branch 4 is dropped.
        for (Object element : driverSource) {
            DriverItem.Driver driver = (DriverItem.Driver)element;
            if (branchIds.contains(String.valueOf(driver.getBranchId()))) {
                branchMatches.add(element);
            }
        }

        List filteredDrivers = (List)branchMatches;
        // When both branch and company ids are "0", the whole driver list is copied into a new
        // ArrayList, so the adapter does not receive the drivers field itself. When only branches
        // are "0", drivers are matched by company instead; for example, companies "2" keep every
        // driver of company 2.
        if (Intrinsics.areEqual(this.getDeviceFilter().getSelectedBranchIds(), "0") && Intrinsics.areEqual(this.getVehicleFilter().getSelectedCompanyIds(), "0")) {
            filteredDrivers = (List)(new ArrayList(this.drivers));
        } else if (Intrinsics.areEqual(this.getDeviceFilter().getSelectedBranchIds(), "0")) {
            Iterable companySource = drivers;
            Collection companyMatches = new ArrayList<>();

            for (Object element : companySource) {
                DriverItem.Driver driver = (DriverItem.Driver)element;
                if (companyUids.contains(String.valueOf(driver.getCompanyId()))) {
                    companyMatches.add(element);
                }
            }

            filteredDrivers = (List)companyMatches;
        }

        Iterator iterator;
        // Check flags are written on the shared driver objects. A working selection of "0"
        // (compared ignoring case) checks all of them; otherwise only listed ids are checked, so
        // "4,7" checks drivers 4 and 7 and clears the rest.
        if (StringsKt.equals(this.selectedDriverIds, "0", true)) {
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredDrivers, 10));
            iterator = filteredDrivers.iterator();

            while (iterator.hasNext()) {
                DriverItem.Driver driver = (DriverItem.Driver)iterator.next();
                driver.setCheck(true);
                results.add(Unit.INSTANCE);
            }

        } else {
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredDrivers, 10));
            List split = StringsKt.split(this.selectedDriverIds, new String[]{","}, false, 0);

            iterator = filteredDrivers.iterator();

            while (iterator.hasNext()) {
                DriverItem.Driver driver = (DriverItem.Driver)iterator.next();
                driver.setCheck(split.contains(String.valueOf(driver.getDriverId())));
                results.add(Unit.INSTANCE);
            }

        }

        this.driverAdapter.setDriverItems((List<DriverItem.Driver>)filteredDrivers);
        if (!isSingleId(this.selectedDriverIds)) {
            // No driver or several drivers: the check flags were set above, so only the rows need
            // redrawing.
            this.driverAdapter.notifyDataSetChanged();
        } else {
            // A single selected id is also pushed through setSelectedIdAndNotify, and the
            // isSingleId guard keeps lists out of Integer.parseInt.
            this.driverAdapter.setSelectedIdAndNotify(Integer.parseInt(this.selectedDriverIds));
        }
    }

    /**
     * When the selected company ids no longer equal getDriverIds() (ignoring case), branch ids and
     * the driver selection fall back to "0" and company ids take the new selection. A changed
     * company set therefore starts with all branches and drivers before the base filters are
     * reapplied with true and the driver list is rebuilt.
     */
    @Override
    public void onCheckChanged(boolean isFirst) {
        if (!StringsKt.equals(this.getDriverIds(), this.getVehicleFilter().getSelectedCompanyIds(), true)) {
            this.setTypeIds("0");
            this.selectedDriverIds = "0";
            this.setCompanyIds(this.getVehicleFilter().getSelectedCompanyIds());
        }

        this.applyFilters(true);
        this.applyDriverFilter();
    }

    /**
     * Clears the search text, focus and keyboard after the base dismiss, so the next opening
     * starts with an empty search box.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery((CharSequence)"", false);
        this.binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(this.getContext(), this.binding.searchView);
    }

    /**
     * Appends rather than replaces, so passing the same drivers twice lists them twice. The
     * visible list is rebuilt at once against the current company and branch selection.
     */
    public final void addDrivers(ArrayList<DriverItem.Driver> driverData) {
        this.drivers.addAll(driverData);
        this.applyDriverFilter();
    }

    /**
     * A changed branch selection resets the driver selection to "0" (all drivers) and stores the
     * new branch ids. The base filters are then reapplied with false and the drivers rebuilt.
     */
    @Override
    public void onChildCheckChanged(boolean isFirst) {
        if (!StringsKt.equals(this.getTypeIds(), this.getDeviceFilter().getSelectedBranchIds(), true)) {
            this.selectedDriverIds = "0";
            this.setTypeIds(this.getDeviceFilter().getSelectedBranchIds());
        }

        super.applyFilters(false);
        this.applyDriverFilter();
    }

    /**
     * Driver checks only update the working selection. They are sent at the next apply or
     * discarded by commitSelection.
     */
    @Override
    public void onChildCheckChanged() {
        this.selectedDriverIds = this.driverAdapter.getSelectedIds();
    }

    /**
     * commitSelection runs after the base back handling, and dismisses the dialog itself only if
     * it is still showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.commitSelection();
    }

    /**
     * Every tab switch clears the search and hides the no-data panel before the matching adapter
     * goes on the shared RecyclerView. position first holds the selected count and is then reused
     * for the first checked position. The rating tab hides the search box and never scrolls, and
     * ids other than the four tabs return early.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.binding.searchView.setQuery((CharSequence)"", false);
        this.binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(this.getContext(), this.binding.searchView);
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.noDataPanel.content.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView;
        int position;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            this.getVehicleFilter().clearFilter();
            this.binding.filterRecycler.setAdapter(this.getVehicleFilter());
            // The company, branch and driver tabs go on to the first checked position only when
            // exactly one item is selected.
            position = this.getVehicleFilter().getSelectedCount();
            if (position != 1) {
                return;
            }

            recyclerView = this.binding.filterRecycler;
            position = this.getVehicleFilter().getFirstCheckedPosition();
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            this.getDeviceFilter().clearFilter();
            this.binding.filterRecycler.setAdapter(this.getDeviceFilter());
            position = this.getDeviceFilter().getSelectedCount();
            if (position != 1) {
                return;
            }

            recyclerView = this.binding.filterRecycler;
            position = this.getDeviceFilter().getFirstCheckedPosition();
        } else {
            if (radioGroup.getCheckedRadioButtonId() != R.id.rbDriver) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.rbRating) {
                    this.binding.searchView.setVisibility(View.GONE);
                    this.ratingAdapter.clearFilter();
                    this.binding.filterRecycler.setAdapter(this.ratingAdapter);
                }

                return;
            }

            this.driverAdapter.clearFilter();
            this.binding.filterRecycler.setAdapter(this.driverAdapter);
            position = this.driverAdapter.getSelectedCount();
            if (position != 1) {
                return;
            }

            recyclerView = this.binding.filterRecycler;
            position = this.driverAdapter.getFirstCheckedPosition();
        }

        recyclerView.scrollToPosition(position);
    }

    /**
     * Each time the dialog opens, the rating adapter's filter runs on an empty query, so the
     * rating list is refiltered from the start.
     */
    @Override
    public void show() {
        super.show();
        Filter ratingFilter = this.ratingAdapter.getFilter();
        String emptyQuery = StringsKt.trim((CharSequence) "").toString();
        ratingFilter.filter(emptyQuery);
    }

    /**
     * Receives the applied selection: comma-joined company, branch and driver ids, then the
     * rating, which arrives as "All" when its value is "0".
     */
    public interface FilterApplyListener {
        void onApply(String companyId, String branchId, String driverId, String rating);
    }

    /**
     * Shows the no-data panel when a search leaves zero items, and hides it otherwise.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            FilterDialog.this.binding.noDataPanel.content.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Submitting only hides the keyboard. Each text change filters the adapter of the checked tab,
     * with a new completion listener each time.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.companion.hideKeyboard(FilterDialog.this.getHostActivity(), FilterDialog.this.binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            switch (FilterDialog.this.binding.filterGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    FilterDialog.this.getDeviceFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbCompany:
                    FilterDialog.this.getVehicleFilter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbDriver:
                    FilterDialog.this.driverAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbRating:
                    FilterDialog.this.ratingAdapter.getFilter().filter(query, new FilterCompleteListener());
            }

            return true;
        }
    }
}
