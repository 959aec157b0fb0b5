/*
 * Runs a filter dialog with visible company, branch and object tabs, whose lists come from
 * adapters held by the base dialog. A radio group picks which adapter the shared list shows and
 * which one the search box filters. The object adapter is fed the shared id-to-check map along
 * with the current search text and status. A toolbar apply checks that each tab has a selection
 * and that a network is available, stores the id strings, marks map entries and reports the map.
 * Back or navigation copies the last applied ids back and closes without reporting, while
 * filterByStatus refilters from outside and reports an unapplied selection.
 */
package app.filter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.VehicleFilterAdapter;
import com.rmadeindia.rvms.bike.R;
import app.ui.binding.SystemLogFilterBinding;
import app.ui.base.FilterDialog;
import app.format.MessageFormatter;
import app.map.KeyboardHelper;
import app.map.NetworkUtil;

import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import welratec.trakzee.models.FilterLiveTrackingCheck;
import welratec.trakzee.models.LiveTrackingItems;

/**
 * Listens to its own radio group for tab changes and to the object adapter for selection changes.
 */
public final class FilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, VehicleFilterAdapter.OnSelectionChangeListener {

    /**
     * May be null; a toolbar apply then stops after the network check, and the unapplied path
     * skips its report.
     */
    private final OnFilterApplyListener listener;

    /**
     * Entries are keyed by integer id, and their checked flag is rewritten from a comma-separated
     * id string. applyFilter replaces the whole map with the one passed in.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> checkedItems;

    /**
     * Only kept so the callbacks and tab switches can hand it back to applyFilter.
     */
    private LiveTrackingItems trackingItems;

    /**
     * Last typed search text, which applyFilter reuses so refreshing the object list keeps the
     * current filter.
     */
    private String searchQuery;
    private final SystemLogFilterBinding binding;

    /**
     * Passed to the object adapter on every applyFilter; it starts as all and changes only through
     * filterByStatus.
     */
    private String status;
    /**
     * Non-null once the no-vehicle toast has been shown; filterByStatus clears it so each status
     * change warns at most once.
     */
    private Toast toast;

    /**
     * The flag is true after a validated toolbar apply and false for the report sent from
     * filterByStatus.
     */
    public interface OnFilterApplyListener {
        void onFilterApplied(Hashtable<Integer, FilterLiveTrackingCheck> hashtable, boolean applied);
    }

    public FilterDialog2(FragmentActivity context, OnFilterApplyListener onFilterApplyListener) {
        super(context, false, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = onFilterApplyListener;
        this.searchQuery = "";
        this.status = "all";
        this.checkedItems = new Hashtable<>();
        SystemLogFilterBinding viewBinding = SystemLogFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");
        this.binding = viewBinding;
        setContentView(viewBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(viewBinding.searchView, "binding.searchView");
        padSearchText(viewBinding.searchView);
        viewBinding.filterGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        viewBinding.filterList.setLayoutManager(linearLayoutManager);
        viewBinding.toolbar.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        viewBinding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        viewBinding.toolbar.toolbar.setOnMenuItemClickListener(menuItem -> FilterDialog2.onToolbarMenuItemClick(this, menuItem));
        viewBinding.toolbar.toolbar.setNavigationOnClickListener(view -> FilterDialog2.onNavigationClick(this, view));
        viewBinding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Only the object adapter reports selection changes here, so onSelectionChanged refreshes
        // just that label.
        getStatusFilter().setSelectionChangeListener(this);
        reload();
        // Handed to the base dialog; when run, it re-feeds the object adapter from the stored map
        // and tracking items, then refreshes the object count.
        final class ApplyCallback extends Lambda implements Function0 {
            ApplyCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                updateCount();
                return Unit.INSTANCE;
            }

            public final void updateCount() {
                FilterDialog2.this.applyFilter(FilterDialog2.this.checkedItems, FilterDialog2.this.trackingItems);
                FilterDialog2.this.binding.vehicleRadio.setText(FilterDialog2.this.getHostActivity().getString(R.string.object) + " ( " + FilterDialog2.this.getStatusFilter().getSelectedCount() + " )");
            }
        }
        setApplyCallback(new ApplyCallback());
        // When run, it refreshes all three tab counts first and then re-feeds the object adapter.
        final class ClearCallback extends Lambda implements Function0 {
            ClearCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                FilterDialog2.this.updateLabels();
                FilterDialog2.this.applyFilter(FilterDialog2.this.checkedItems, FilterDialog2.this.trackingItems);
            }
        }
        setClearCallback(new ClearCallback());
        // With the status tab hidden, company becomes the first visible button and takes the
        // first-radio background.
        viewBinding.statusRadio.setVisibility(View.GONE);
        viewBinding.companyRadio.setBackgroundResource(R.drawable.bg_filter_first_radio);
        // Checking company goes through the group listener set above, so onCheckedChanged attaches
        // the company list as the starting page.
        viewBinding.companyRadio.setChecked(true);
    }

    /**
     * Only the apply item acts and any other item is ignored; false is returned in both cases.
     */
    private static final boolean onToolbarMenuItemClick(FilterDialog2 dialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (menuItem.getItemId() != R.id.menu_apply) {
            return false;
        }
        dialog.applySelection(true);
        return false;
    }

    private static final void onNavigationClick(FilterDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.restoreAndDismiss();
    }

    /** Restores the previously applied ids and closes the dialog. */
    private final void restoreAndDismiss() {
        // The apply path writes each id string to two setters. These lines copy the values saved
        // at the last apply (or by filterByStatus, for status) into the other set before reload(),
        // dropping unapplied picks.
        setDriverIds(getVehicleIds());
        setDeviceIds(getStatusIds());
        setTypeIds(getGroupIds());
        reload();
        KeyboardHelper.hideKeyboard(getContext(), this.binding.searchView);
        // The guard matters because onBackPressed may already have closed the dialog through
        // super.
        if (isShowing()) {
            dismiss();
        }
        // Re-feeds the object adapter with the stored map after closing.
        applyFilter(this.checkedItems, this.trackingItems);
    }

    private static final void scrollToSelectedCompany(FilterDialog2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Scrolls only when exactly one company is selected, since zero or several give no single
        // row to bring into view.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {
            int position = dialog.getVehicleFilter().getFirstSelectedIndex();
            dialog.binding.filterList.smoothScrollToPosition(position);
        }
    }

    /**
     * Each label counts a different adapter: company uses getVehicleFilter, object uses
     * getStatusFilter and branch uses getDeviceFilter.
     */
    private final void updateLabels() {
        this.binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        this.binding.vehicleRadio.setText(getContext().getString(R.string.object) + " ( " + getStatusFilter().getSelectedCount() + " )");
        this.binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
    }

    @Override
    public void onSelectionChanged() {
        this.binding.vehicleRadio.setText(getContext().getString(R.string.object) + " ( " + getStatusFilter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query means the next show starts with an unfiltered list.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * With {@code isApply} the selection is validated and handed to the listener;
     * otherwise only the object selection is re-synced and reported.
     */
    public final void applySelection(boolean isApply) {
        // Each getter yields a comma-separated id string, and an empty string means nothing is
        // selected in that tab.
        String companyIds = getVehicleFilter().getSelectedIds();
        String vehicleIds = getStatusFilter().getSelectedIds();
        String branchIds = getDeviceFilter().getSelectedIds();
        if (!isApply) {
            // The unapplied path re-syncs only the object selection, stores it as both status and
            // device ids, and skips validation and the network check.
            getStatusFilter().updateSelection();
            String selectedIds = getStatusFilter().getSelectedIds();
            setStatusIds(selectedIds);
            setDeviceIds(selectedIds);
            Set<Integer> setKeys = this.checkedItems.keySet();
            Intrinsics.checkNotNullExpressionValue(setKeys, "htSaveData.keys");
            // With selectedIds "12,40" the list is ["12","40"], so key 12 is checked and key 7
            // unchecked. An empty string splits to [""], which matches no key, so every entry is
            // unchecked.
            List idList = StringsKt.split(selectedIds, new String[]{","}, false, 0);
            for (Integer num : setKeys) {
                FilterLiveTrackingCheck check = this.checkedItems.get(num);
                Intrinsics.checkNotNull(check);
                check.setChecked(idList.contains(String.valueOf(num)));
            }
            OnFilterApplyListener onFilterApplyListener = this.listener;
            if (onFilterApplyListener != null) {
                onFilterApplyListener.onFilterApplied(this.checkedItems, false);
            }
            reload();
            // With no object left selected, the warning is shown once and remembered until
            // filterByStatus resets the field.
            if (Intrinsics.areEqual(selectedIds, "") && this.toast == null) {
                FragmentActivity hostActivity = getHostActivity();
                String message = getContext().getString(R.string.no_vehicle_found);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.no_vehicle_found)");
                Toast toastMakeText = Toast.makeText(hostActivity, MessageFormatter.format(message), Toast.LENGTH_LONG);
                this.toast = toastMakeText;
                if (toastMakeText != null) {
                    toastMakeText.show();
                    return;
                }
                return;
            }
            return;
        }
        // Validation runs company, branch, then object; only the first empty tab is reported, and
        // nothing is stored or sent.
        if (Intrinsics.areEqual(companyIds, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            showToast(string);
            return;
        }
        if (Intrinsics.areEqual(branchIds, "")) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.please_select_branch)");
            showToast(string2);
            return;
        }
        if (Intrinsics.areEqual(vehicleIds, "")) {
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String string3 = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.please_select_vehicle)");
            showToast(string3);
            return;
        }
        NetworkUtil networkUtil = NetworkUtil.instance;
        Context context4 = getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        // Without a network the apply stops here, leaving stored ids and the map unchanged.
        if (!networkUtil.isNetworkAvailable(context4)) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.listener != null) {
            // The adapter commits its selection before the ids are stored and the map is marked.
            getStatusFilter().commitSelection();
            // Both id sets get the same values, so a later restoreAndDismiss copies back exactly
            // what this apply stored.
            setVehicleIds(companyIds);
            setGroupIds(branchIds);
            setStatusIds(vehicleIds);
            setDriverIds(companyIds);
            setTypeIds(branchIds);
            setDeviceIds(vehicleIds);
            Set<Integer> setKeys2 = this.checkedItems.keySet();
            Intrinsics.checkNotNullExpressionValue(setKeys2, "htSaveData.keys");
            List vehicleIdList = StringsKt.split(vehicleIds, new String[]{","}, false, 0);
            for (Integer num2 : setKeys2) {
                FilterLiveTrackingCheck check2 = this.checkedItems.get(num2);
                Intrinsics.checkNotNull(check2);
                check2.setChecked(vehicleIdList.contains(String.valueOf(num2)));
            }
            // Reports the same map instance the dialog keeps, after its checked flags match
            // vehicleIds.
            this.listener.onFilterApplied(this.checkedItems, true);
            KeyboardHelper.hideKeyboard(getContext(), this.binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            // reload and applyFilter run after dismiss so the lists match the stored ids when the
            // dialog is next shown.
            reload();
            applyFilter(this.checkedItems, this.trackingItems);
        }
    }

    public final void filterByStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Resetting the toast lets this status change warn again if it leaves no object selected.
        this.toast = null;
        this.status = status;
        // Base-class filtering runs first, so applySelection(false) reads the object selection it
        // produced.
        FilterDialog.applyFilters$default(this, false, 1, null);
        applySelection(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back discards unapplied picks just like the navigation button, without calling the
        // listener.
        restoreAndDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Clearing the search keeps a query typed on one tab from filtering another tab's list.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), this.binding.searchView);
        // Any empty view left from a previous search is hidden, since the new list starts
        // unfiltered.
        this.binding.emptyState.container.setVisibility(View.INVISIBLE);
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.searchViewContainer.setVisibility(View.VISIBLE);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbBranch) {
            getDeviceFilter().clearFilter();
            this.binding.filterList.setAdapter(getDeviceFilter());
        } else {
            // Any id other than branch or company, including the object button, shows the object
            // adapter and re-feeds it with the stored map.
            if (checkedRadioButtonId != R.id.rbCompany) {
                getStatusFilter().clearFilter();
                this.binding.filterList.setAdapter(getStatusFilter());
                applyFilter(this.checkedItems, this.trackingItems);
            } else {
                getVehicleFilter().clearFilter();
                this.binding.filterList.setAdapter(getVehicleFilter());
                // Posted so the scroll runs after the list has switched to the company adapter.
                this.binding.filterList.post(() -> FilterDialog2.scrollToSelectedCompany(this));
            }
        }
        // Counts are refreshed on every tab change.
        updateLabels();
    }

    /**
     * Routes typed text to whichever adapter the checked tab shows, using the same id mapping as
     * onCheckedChanged.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
            Intrinsics.checkNotNullParameter(FilterDialog2.this, "this$0");
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            // Stored so later applyFilter calls pass the same text to the object adapter.
            FilterDialog2.this.searchQuery = newText;
            int checkedRadioButtonId = FilterDialog2.this.binding.filterGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId != R.id.rbBranch) {
                if (checkedRadioButtonId != R.id.rbCompany) {
                    FilterDialog2.this.getStatusFilter().getFilter().filter(newText, new FilterCompleteListener());
                    return true;
                }
                FilterDialog2.this.getVehicleFilter().getFilter().filter(newText, new FilterCompleteListener());
                return true;
            }
            FilterDialog2.this.getDeviceFilter().getFilter().filter(newText, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
                FragmentActivity hostActivity = FilterDialog2.this.getHostActivity();
            SearchView searchView = FilterDialog2.this.binding.searchView;
            // Submitting only hides the keyboard, since filtering already runs on each text
            // change.
            KeyboardHelper.hideKeyboard(hostActivity, searchView);
            return true;
        }

        /** Shows the empty view when the search leaves no items. */
        private final class FilterCompleteListener implements Filter.FilterListener {
            public FilterCompleteListener() {
                Intrinsics.checkNotNullParameter(FilterDialog2.this, "this$0");
            }

            @Override
            public void onFilterComplete(int count) {
                FilterDialog2.this.binding.emptyState.container.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void applyFilter(Hashtable<Integer, FilterLiveTrackingCheck> hashtable, LiveTrackingItems liveTrackingItems) {
        // A null map throws here before anything is stored.
        Intrinsics.checkNotNull(hashtable);
        this.checkedItems = hashtable;
        this.trackingItems = liveTrackingItems;
        // Only the object adapter gets the map, search text and status; company and branch lists
        // are not touched here.
        getStatusFilter().updateData(this.checkedItems, this.searchQuery, this.status);
    }

    @Override
    public void show() {
        super.show();
        // Counts are refreshed on each show because applies and filterByStatus can change them
        // while the dialog is hidden.
        updateLabels();
    }
}
