/*
 * Runs a filter dialog with three tabs: company, device type and branch. The tabs share one
 * RecyclerView, and the radio group decides which adapter the list shows. Search text filters
 * whichever adapter belongs to the checked tab, and a no-data panel appears when nothing matches.
 * Apply checks that every list has a selection and that the network is up, stores the ids in
 * fields inherited from FilterDialog, reports them through the callback and dismisses. Cancel
 * restores the stored ids and the device type items from a snapshot of copies kept in deviceTypes.
 */
package app.filter3;

import app.map.KeyboardHelper;
import android.util.Log;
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

import app.adapters.DeviceTypeFilterAdapter;
import app.filter.BaseBindingAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterPoiFragmentBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.DeviceTypeItem;

public final class DeviceTypeFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DeviceTypeFilterAdapter.OnDeviceCheckListener {

    /**
     * applyFilter calls this only after the company, branch and device type id strings have each
     * been checked as non-empty.
     */
    public interface DeviceFilterCallback {
        void onDeviceFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String deviceTypeIds);
    }

    private final class DeviceFilterCompleteListener implements Filter.FilterListener {
        public DeviceFilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // The panel shows only when the filter leaves zero items; for example, a query that
            // matches nothing gives count 0 and the panel appears.
            binding.panelNoData.container.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class DeviceQueryListener implements SearchView.OnQueryTextListener {
        public DeviceQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            Filter filter;
            DeviceFilterCompleteListener completeListener;
            // The checked tab decides which filter gets the query: the company tab uses the
            // vehicle filter, the device type tab uses the device type adapter, and any other tab
            // (the branch tab) uses the device filter.
            int checkedId = binding.rgGrpFilter.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                filter = getVehicleFilter().getFilter();
                completeListener = new DeviceFilterCompleteListener();
            } else if (checkedId == R.id.rbPoiType) {
                filter = deviceTypeAdapter.getFilter();
                completeListener = new DeviceFilterCompleteListener();
            } else {
                filter = getDeviceFilter().getFilter();
                completeListener = new DeviceFilterCompleteListener();
            }
            filter.filter(query, completeListener);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(@NonNull String query) {
            // Submitting only hides the keyboard, because filtering already ran on each text
            // change.
            AppUtils.Companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }
    }

    public final static class DeviceModelFormatter implements BaseBindingAdapter.ItemKeyExtractor<DeviceTypeItem> {
        @Override
        public String apply(@NonNull DeviceTypeItem item) {
            String deviceModel = item.getDeviceModel();
            // A null device model throws here instead of giving the adapter a null key.
            Intrinsics.checkNotNull(deviceModel);
            return deviceModel;
        }
    }

    /**
     * May be null; applyFilter then still validates and dismisses but stores no ids and calls
     * nothing.
     */
    private final DeviceFilterCallback listener;
    private final FilterPoiFragmentBinding binding;
    private DeviceTypeFilterAdapter deviceTypeAdapter;
    /**
     * Snapshot of copies of the device type items as of the last setDeviceTypes call or successful
     * apply; cancelFilter rebuilds the adapter's items from it.
     */
    private ArrayList<DeviceTypeItem> deviceTypes = new ArrayList<>();
    /**
     * The list the adapter was given in setDeviceTypes, kept by reference and not copied.
     */
    private ArrayList<DeviceTypeItem> filteredDeviceTypes = new ArrayList<>();

    public DeviceTypeFilterDialog2(@NonNull FragmentActivity context, @Nullable DeviceFilterCallback callback) {
        super(context, false, 0, 4, null);
        listener = callback;
        FilterPoiFragmentBinding inflatedBinding = FilterPoiFragmentBinding.inflate(LayoutInflater.from(context));
        binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        SearchView searchView = binding.searchView;
        padSearchText(searchView);

        filteredDeviceTypes = new ArrayList<>();
        deviceTypes = new ArrayList<>();

        binding.rbPoiType.setText(getHostActivity().getString(R.string.device_type));
        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager lm = new LinearLayoutManager(getHostActivity());
        binding.recyclerFilter.setLayoutManager(lm);
        // Created before the company tab is checked below, so it exists before any listener that
        // reads it can fire.
        deviceTypeAdapter = new DeviceTypeFilterAdapter(getHostActivity());
        deviceTypeAdapter.setItemKeyExtractor(new DeviceModelFormatter());

        binding.searchView.setOnQueryTextListener(new DeviceQueryListener());
        // Each check in the device type list calls onDeviceChecked, which refreshes the counts in
        // the tab titles.
        deviceTypeAdapter.setChildCheckListener(this);
        reload();
        binding.panelToolbar.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.panelToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.panelToolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        binding.panelToolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        // Checked after the group listener is set, so onCheckedChanged runs and attaches the
        // company adapter as the opening tab.
        binding.rbCompany.setChecked(true);
        // Gives the base dialog a no-argument callback that refreshes the tab counts whenever the
        // base runs it.
        setApplyCallback(new RefreshTitlesAction());
    }

    private static final boolean handleMenuItem(DeviceTypeFilterDialog2 dialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returns false, so the toolbar sees the click as not consumed, for apply and for every
        // other item alike.
        return false;
    }

    private static final void handleNavigationClick(DeviceTypeFilterDialog2 dialog, View view) {
        // The navigation icon discards unapplied changes in the same way as the back key.
        dialog.cancelFilter();
    }

    /**
     * Kotlin Function0 wrapper that lets the base class trigger updateTabTitles; invoke returns
     * Unit as Kotlin expects.
     */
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
            refreshTitles(DeviceTypeFilterDialog2.this);
        }
    }

    private static final void refreshTitles(DeviceTypeFilterDialog2 dialog) {
        dialog.updateTabTitles();
    }

    private final void applyFilter() {
        AppUtils.Companion companion;
        String msg;
        String sCompanyIds = getVehicleFilter().getSelectedIds();
        String sDeviceTypeIds = deviceTypeAdapter.getSelectedIds();
        String sPoiCatIds = getDeviceFilter().getSelectedIds();

        // Validate selections with error messages
        if (Intrinsics.areEqual(sDeviceTypeIds, "")) {
            // The checks run in the order device type, company, branch, and only the first empty
            // list's message is shown; for example, with no company and no branch selected, only
            // the company message appears.
            companion = AppUtils.Companion;
            msg = getContext().getString(R.string.please_select_device_type);
        } else if (Intrinsics.areEqual(sCompanyIds, "")) {
            companion = AppUtils.Companion;
            msg = getContext().getString(R.string.please_select_company);
        } else if (Intrinsics.areEqual(sPoiCatIds, "")) {
            companion = AppUtils.Companion;
            msg = getContext().getString(R.string.please_select_branch);
        } else {
            // Without network a toast is shown, the dialog stays open and no ids are stored.
            if (NetworkUtil.INSTANCE.isNetworkAvailable(getContext())) {
                Log.e("SSS", "sCompanyIds : " + sCompanyIds);
                // If validation passes, apply the filter
                if (listener != null) {
                    // Company ids go into both the vehicle and driver ids, and branch ids into
                    // both the group and type ids. cancelFilter later copies vehicle into driver
                    // and group into type, which brings back exactly these values.
                    setVehicleIds(sCompanyIds);
                    setGroupIds(sPoiCatIds);
                    setDriverIds(sCompanyIds);
                    setTypeIds(sPoiCatIds);
                    listener.onDeviceFilterApplied(sCompanyIds, getDeviceFilter().getSelectedIds(), sDeviceTypeIds);
                }

                // Hide keyboard and dismiss dialog
                KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
                // The dismiss override also clears the search text and focus.
                if (isShowing()) {
                    dismiss();
                }

                reload();

                // Rebuilds the snapshot from the live list, so a later cancel restores the items
                // as they stand at this apply.
                deviceTypes.clear();

                for (DeviceTypeItem valueObj : filteredDeviceTypes) {
                    // Only the id, name and selected flag carry over, and each copy is a new
                    // object, so later changes to the live items' fields don't reach the snapshot.
                    int id = valueObj.component1();
                    String name = valueObj.component2();
                    boolean selected = valueObj.component3();

                    // Create a copy of the object with the same values
                    DeviceTypeItem newItem = new DeviceTypeItem(id, name, selected, 0, 8, null);
                    deviceTypes.add(newItem);
                }

            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
            // Both network outcomes end here, so the toast below runs only when a selection check
            // failed.
            return; // Success case handled
        }

        // Show validation error via toast
        showToast(msg);
    }

    private final void cancelFilter() {
        // Resets the working driver and type ids from the vehicle and group ids that applyFilter
        // stored, which drops any unapplied changes.
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        reload();
        // A separate list is needed because setDeviceTypes clears deviceTypes before copying from
        // its argument; passing deviceTypes itself would leave it empty.
        ArrayList<DeviceTypeItem> tempList = new ArrayList<>();
        for (DeviceTypeItem valueObj : deviceTypes) {
            int id = valueObj.component1();
            String name = valueObj.component2();
            boolean selected = valueObj.component3();

            // Create a copy of the object with the same values
            DeviceTypeItem newItem = new DeviceTypeItem(id, name, selected, 0, 8, null);
            tempList.add(newItem);
        }
        setDeviceTypes(tempList);
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final void scrollToCompanySelection(DeviceTypeFilterDialog2 dialog) {
        // Scrolls only when exactly one item is selected; with none or several there is no single
        // target.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            dialog.binding.recyclerFilter.scrollToPosition(dialog.getVehicleFilter().getFirstSelectedIndex());
        }
    }

    private static final void scrollToDeviceTypeSelection(DeviceTypeFilterDialog2 dialog) {
        if (dialog.deviceTypeAdapter.getSelectedCount() == 1) {
            dialog.binding.recyclerFilter.scrollToPosition(dialog.deviceTypeAdapter.getFirstSelectedIndex());
        }
    }

    private final void updateTabTitles() {
        // Each title is its label followed by the selection count, such as the label plus " ( 2 )"
        // when two items are selected.
        binding.rbPoiType.setText(getContext().getString(R.string.device_type) + " ( " + deviceTypeAdapter.getSelectedCount() + " )");
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
    }

    @Override
    public void onDeviceChecked() {
        updateTabTitles();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false keeps the cleared query from being submitted, so the next opening starts
        // with an empty search.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
    }

    public final void setDeviceTypes(ArrayList<DeviceTypeItem> alAlertType) {
        // The adapter shows the argument list itself, while deviceTypes receives separate copies
        // of its items.
        filteredDeviceTypes = alAlertType;
        deviceTypes.clear();
        deviceTypeAdapter.resetFilter();
        deviceTypeAdapter.setFilterItems(alAlertType);
        for (DeviceTypeItem valueObj : alAlertType) {

            int id = valueObj.component1();
            String name = valueObj.component2();
            boolean selected = valueObj.component3();

            // Create a copy of the object with the same values
            DeviceTypeItem newItem = new DeviceTypeItem(id, name, selected, 0, 8, null);
            deviceTypes.add(newItem);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, and cancelFilter then dismisses only if isShowing still reports the
        // dialog as shown.
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        // Clearing the search before switching lets the new tab open without the previous query
        // applied.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        // The empty panel stays hidden until the next filter result reports its count.
        binding.panelNoData.container.setVisibility(View.INVISIBLE);
        int checkedId2 = radioGroup.getCheckedRadioButtonId();
        if (checkedId2 == R.id.rbCompany) {
            getVehicleFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getVehicleFilter());
            // Posted so the scroll runs after this event, once the new adapter is attached.
            binding.recyclerFilter.post(() -> scrollToCompanySelection(this));
        } else if (checkedId2 == R.id.rbPoiType) {
            deviceTypeAdapter.resetFilter();
            binding.recyclerFilter.setAdapter(deviceTypeAdapter);
            binding.recyclerFilter.post(() -> scrollToDeviceTypeSelection(this));
        } else {
            // Any other checked id falls through to the branch tab, which gets no scroll to its
            // selection.
            getDeviceFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getDeviceFilter());
        }
    }
}
