/*
 * Full-screen, non-cancelable dialog that drives a three-level filter chain over the application's
 * filter data. Company items in vehicleFilter narrow the items shown in deviceFilter, and the
 * selection in deviceFilter in turn narrows the items given to groupFilter and statusFilter. A
 * check change in an upper list arrives through onCheckChanged or onChildCheckChanged, resets the
 * selections below it to "0" and calls applyFilters to rebuild the lower lists. reload starts the
 * chain from the top, and both show and applyFilters run the host's applyCallback afterwards.
 * Selections are comma-separated id strings in which "0" stands for all items.
 */
package app.ui.base;

import android.util.TypedValue;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import adapters.VehicleFilterAdapter;
import app.dashboard2.FixTableAdapter;
import app.filter4.CheckFilterAdapter;
import app.filter4.FilterCheckAdapter;
import app.filter4.IdFilterAdapter;
import app.model.FilterItem;
import app.talmerio.data.TalmeRioItem;
import app.format.MessageFormatter;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.extra.VTSApplication;

/**
 * Implementing both adapter listeners lets the vehicle and device lists report check changes
 * straight back to this dialog.
 */
public class FilterDialog extends AppCompatDialog implements CheckFilterAdapter.CheckChangeListener, FilterCheckAdapter.ChildCheckListener {
    /**
     * Runs at the end of every applyFilters and after show; a null value means nothing runs.
     */
    private Function0<Unit> applyCallback;
    /**
     * Runs after the lower lists are rebuilt, and only when the source entry for them exists.
     */
    private Function0<Unit> clearCallback;
    /**
     * Checked ids for the lowest lists (group and status); "0" checks every item.
     */
    private String deviceIds;
    private FilterCheckAdapter deviceFilter;
    /**
     * Last company selection taken from vehicleFilter; onCheckChanged compares against it to
     * detect a real change, and reload uses it to set checks.
     */
    private String driverIds;
    /**
     * When true, applyFilters may drop suspended items listed in the TalmeRio map.
     */
    private final boolean filterEnabled;
    /**
     * Key into the filter data for the lower lists; 0 makes applyFilters use entry 3 instead.
     */
    private final int filterType;
    private IdFilterAdapter groupFilter;
    private String groupIds;
    private final FragmentActivity hostActivity;
    private KProgressHUD progressHud;
    private boolean pendingLoad;
    private VehicleFilterAdapter statusFilter;
    /**
     * Obtained from the activity's ViewModelProvider, so dialogs built on the same activity share
     * one instance.
     */
    private FixTableAdapter viewModel;
    private CheckFilterAdapter vehicleFilter;
    private String vehicleIds;
    private String statusIds;
    /**
     * Selection in deviceFilter; it sets the checks on device items and, when that adapter is
     * single-select, is parsed as one integer.
     */
    private String typeIds;
    /**
     * Last toast shown, kept so that a new message can cancel it.
     */
    private Toast toast;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public FilterDialog(FragmentActivity mContext, boolean filterEnabled, int filterType) {
        super(mContext, R.style.FullScreenDialogFilter);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.hostActivity = mContext;
        this.filterEnabled = filterEnabled;
        this.filterType = filterType;
        this.viewModel = new ViewModelProvider(mContext).get(FixTableAdapter.class);
        this.vehicleFilter = new CheckFilterAdapter(mContext);
        this.groupFilter = new IdFilterAdapter(mContext);
        this.deviceFilter = new FilterCheckAdapter(mContext);
        this.statusFilter = new VehicleFilterAdapter(mContext);
        // Every selection starts at "0", which applyFilters and reload treat as all items.
        this.groupIds = "0";
        this.vehicleIds = "0";
        this.statusIds = "0";
        this.driverIds = "0";
        this.deviceIds = "0";
        this.typeIds = "0";
        this.pendingLoad = true;
        // Because it is not cancelable, a back press or an outside touch does not close the dialog
        // by itself; onBackPressed dismisses it explicitly.
        setCancelable(false);
        // Vehicle checks now call onCheckChanged and device checks call onChildCheckChanged, which
        // keeps the chain in step.
        this.vehicleFilter.setChangeListener(this);
        this.deviceFilter.setChildCheckListener(this);
        // Each list labels its items by FilterItem name.
        this.vehicleFilter.setItemKeyExtractor(new FilterDialogLabelA());
        this.groupFilter.setItemKeyExtractor(new FilterDialogLabelB());
        this.deviceFilter.setItemKeyExtractor(new FilterDialogLabelC());
        // Spinner HUD that the user cannot cancel and that does not dim the screen; toggleProgress
        // shows and hides it.
        this.progressHud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.0f);
    }

    /** The default filterEnabled (true) and filterType (0), for the dialogs that pass only the host. */
    public FilterDialog(FragmentActivity mContext) {
        this(mContext, true, 0);
    }

    public FilterDialog(FragmentActivity mContext, boolean filterEnabled) {
        // filterType 0 makes applyFilters read entry 3 of the filter data.
        this(mContext, filterEnabled, 0);
    }

    public FilterDialog(FragmentActivity mContext, boolean filterEnabled, int filterType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: bit 2 of mask restores filterEnabled to true and bit 4
        // restores filterType to 0. For example, mask 6 with (false, 5) builds (true, 0), while
        // mask 0 keeps the passed values.
        this(mContext, (mask & 2) != 0 ? true : filterEnabled, (mask & 4) != 0 ? 0 : filterType);
    }

    public static void applyFilters$default(FilterDialog filterDialog, boolean refreshDevices, int mask, Object marker) {
        // A non-null marker is rejected. Bit 1 of mask replaces refreshDevices with false, so mask
        // 1 with true still calls applyFilters(false).
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setBranchVehicleData");
        }
        filterDialog.applyFilters((mask & 1) != 0 ? false : refreshDevices);
    }

    public final IdFilterAdapter getGroupFilter() {
        return this.groupFilter;
    }

    public final VehicleFilterAdapter getStatusFilter() {
        return this.statusFilter;
    }

    public final FragmentActivity getHostActivity() {
        return this.hostActivity;
    }

    public final String getTypeIds() {
        return this.typeIds;
    }

    public final String getDriverIds() {
        return this.driverIds;
    }

    public final String getDeviceIds() {
        return this.deviceIds;
    }

    public final FixTableAdapter getViewModel() {
        return this.viewModel;
    }

    public final Function0<Unit> getClearCallback() {
        return this.clearCallback;
    }

    public final String getGroupIds() {
        return this.groupIds;
    }

    public final String getVehicleIds() {
        return this.vehicleIds;
    }

    public final String getStatusIds() {
        return this.statusIds;
    }

    public final boolean isPendingLoad() {
        return this.pendingLoad;
    }

    public final void showToast(String message) {
        // A null message is ignored and leaves any current toast showing.
        if (message != null) {
            String text = MessageFormatter.format(message);
            // The previous toast is cancelled first, so repeated messages replace it rather than
            // queue up behind it.
            Toast toast = this.toast;
            if (toast != null && toast != null) {
                toast.cancel();
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            this.toast = Toast.makeText(getHostActivity(), text, 0);
            Toast toast2 = this.toast;
            if (toast2 != null) {
                toast2.show();
            }
        }
    }

    /**
     * Rebuilds the lower lists from the current selections in two stages. When refreshDevices is
     * true, it first refills deviceFilter from entry 2 of the filter data. It then refills
     * groupFilter and statusFilter from the entry chosen by filterType, and it ends by running
     * applyCallback. The lists are shallow copies, so setChecked marks the stored FilterItem
     * objects themselves.
     */
    public final void applyFilters(boolean refreshDevices) {
        if (refreshDevices) {
            // Entry 2 holds the device-level items; if it is missing, stage one is skipped and
            // deviceFilter keeps its current items.
            ArrayList items = (ArrayList) VTSApplication.Companion.getInstance().getFilterData().get(2);
            if (items != null) {
                // Ids are matched as exact strings after splitting on commas, so "3,7" matches
                // companyId 3 and 7, while " 7" with a space matches nothing.
                List<String> vehicleIds = StringsKt.split(getVehicleFilter().getSelectedIds(), new String[]{","}, false, 0);
                ArrayList lVehicles = new ArrayList();
                for (Object item : items) {
                    FilterItem filterItem = (FilterItem) item;
                    if (vehicleIds.contains(String.valueOf(filterItem.getCompanyId()))) {
                        lVehicles.add(item);
                    }
                }
                // "0" means no company restriction: every item of entry 2 is taken, replacing the
                // partial result built above.
                if (Intrinsics.areEqual(getVehicleFilter().getSelectedIds(), "0")) {
                    lVehicles = new ArrayList(items);
                }
                // typeIds "0", compared ignoring case, checks every device item; otherwise only
                // items whose id appears in typeIds are checked, so "12" checks just id 12.
                if (StringsKt.equals(getTypeIds(), "0", true)) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehicles, 10));
                    for (Object item : lVehicles) {
                        ((FilterItem) item).setChecked(true);
                        results.add(Unit.INSTANCE);
                    }
                } else {
                    List<String> typeIds = StringsKt.split(getTypeIds(), new String[]{","}, false, 0);
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehicles, 10));
                    for (Object item : lVehicles) {
                        FilterItem filterItem = (FilterItem) item;
                        filterItem.setChecked(typeIds.contains(String.valueOf(filterItem.getId())));
                        results.add(Unit.INSTANCE);
                    }
                }
                // deviceFilter gets the filtered list even when it is empty.
                getDeviceFilter().setItems(lVehicles);
                Unit unit = Unit.INSTANCE;
            }
        }
        Function0<Unit> callback;
        // A non-zero filterType chooses the source entry. This branch and the else branch below
        // run the same steps and differ only in that entry, so a change to one must be mirrored in
        // the other.
        if (this.filterType != 0) {
            ArrayList items = (ArrayList) VTSApplication.Companion.getInstance().getFilterData().get(this.filterType);
            if (items != null) {
                // Items are first kept by matching branchId against the device selection.
                List<String> deviceIds = StringsKt.split(getDeviceFilter().getSelectedIdString(), new String[]{","}, false, 0);
                List<String> vehicleIds = StringsKt.split(getVehicleFilter().getSelectedIds(), new String[]{","}, false, 0);
                ArrayList lVehicles = new ArrayList();
                for (Object item : items) {
                    FilterItem filterItem = (FilterItem) item;
                    if (deviceIds.contains(String.valueOf(filterItem.getBranchId()))) {
                        lVehicles.add(item);
                    }
                }
                // Fallbacks apply when no device is chosen: with no company chosen either, all
                // items are kept; otherwise items whose companyId is in the company selection are
                // kept. For example, device "0" with company "3" keeps companyId 3 items, while
                // device "8" keeps branch 8 items whatever the company.
                if (Intrinsics.areEqual(getDeviceFilter().getSelectedIdString(), "0") && Intrinsics.areEqual(getVehicleFilter().getSelectedIds(), "0")) {
                    lVehicles = new ArrayList(items);
                } else if (Intrinsics.areEqual(getDeviceFilter().getSelectedIdString(), "0")) {
                    lVehicles = new ArrayList();
                    for (Object item : items) {
                        FilterItem filterItem = (FilterItem) item;
                        if (vehicleIds.contains(String.valueOf(filterItem.getCompanyId()))) {
                            lVehicles.add(item);
                        }
                    }
                }
                // The removal pass runs only when filterEnabled is set and both the TalmeRio map
                // and the list are non-empty.
                if (this.filterEnabled && ApplicationPrefs.Companion.getTalmeRioMap().size() > 0 && lVehicles.size() > 0) {
                    // Drop expired items whose remaining count has reached zero
                    Iterator iterator = lVehicles.iterator();
                    while (iterator.hasNext()) {
                        FilterItem filterItem = (FilterItem) iterator.next();
                        ApplicationPrefs.Companion prefs = ApplicationPrefs.Companion;
                        // Items missing from the map, or not suspended, are kept; removal goes
                        // through the iterator so that the list can shrink while it is walked.
                        if (prefs.getTalmeRioMap().containsKey(filterItem.getId())) {
                            Object expiry = prefs.getTalmeRioMap().get(filterItem.getId());
                            Intrinsics.checkNotNull(expiry);
                            if (((TalmeRioItem) expiry).isVehicleSuspended()) {
                                Object expiryItem = prefs.getTalmeRioMap().get(filterItem.getId());
                                Intrinsics.checkNotNull(expiryItem);
                                if (((TalmeRioItem) expiryItem).getExpiryStatus() == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                // deviceIds "0" checks everything; otherwise only the ids listed in deviceIds are
                // checked.
                if (StringsKt.equals(getDeviceIds(), "0", true)) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehicles, 10));
                    for (Object item : lVehicles) {
                        ((FilterItem) item).setChecked(true);
                        results.add(Unit.INSTANCE);
                    }
                } else {
                    List<String> checkedIds = StringsKt.split(getDeviceIds(), new String[]{","}, false, 0);
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehicles, 10));
                    for (Object item : lVehicles) {
                        FilterItem filterItem = (FilterItem) item;
                        filterItem.setChecked(checkedIds.contains(String.valueOf(filterItem.getId())));
                        results.add(Unit.INSTANCE);
                    }
                }
                // Both lower adapters get the same list instance.
                getGroupFilter().submitFilterItems(lVehicles);
                getStatusFilter().setItems(lVehicles);
                // clearCallback runs only when the source entry existed and the lists were
                // rebuilt.
                callback = getClearCallback();
                if (callback != null) {
                    callback.invoke();
                    Unit unit = Unit.INSTANCE;
                }
            }
        } else {
            // With filterType 0 the source is entry 3; each step below matches the branch above.
            ArrayList items = (ArrayList) VTSApplication.Companion.getInstance().getFilterData().get(3);
            if (items != null) {
                List<String> deviceIds = StringsKt.split(getDeviceFilter().getSelectedIdString(), new String[]{","}, false, 0);
                List<String> vehicleIds = StringsKt.split(getVehicleFilter().getSelectedIds(), new String[]{","}, false, 0);
                ArrayList lVehicles = new ArrayList();
                for (Object item : items) {
                    FilterItem filterItem = (FilterItem) item;
                    if (deviceIds.contains(String.valueOf(filterItem.getBranchId()))) {
                        lVehicles.add(item);
                    }
                }
                if (Intrinsics.areEqual(getDeviceFilter().getSelectedIdString(), "0") && Intrinsics.areEqual(getVehicleFilter().getSelectedIds(), "0")) {
                    lVehicles = new ArrayList(items);
                } else if (Intrinsics.areEqual(getDeviceFilter().getSelectedIdString(), "0")) {
                    lVehicles = new ArrayList();
                    for (Object item : items) {
                        FilterItem filterItem = (FilterItem) item;
                        if (vehicleIds.contains(String.valueOf(filterItem.getCompanyId()))) {
                            lVehicles.add(item);
                        }
                    }
                }
                if (this.filterEnabled && ApplicationPrefs.Companion.getTalmeRioMap().size() > 0 && lVehicles.size() > 0) {
                    // Drop expired items whose remaining count has reached zero
                    Iterator iterator = lVehicles.iterator();
                    while (iterator.hasNext()) {
                        FilterItem filterItem = (FilterItem) iterator.next();
                        ApplicationPrefs.Companion prefs = ApplicationPrefs.Companion;
                        if (prefs.getTalmeRioMap().containsKey(filterItem.getId())) {
                            Object expiry = prefs.getTalmeRioMap().get(filterItem.getId());
                            Intrinsics.checkNotNull(expiry);
                            if (((TalmeRioItem) expiry).isVehicleSuspended()) {
                                Object expiryItem = prefs.getTalmeRioMap().get(filterItem.getId());
                                Intrinsics.checkNotNull(expiryItem);
                                if (((TalmeRioItem) expiryItem).getExpiryStatus() == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                if (StringsKt.equals(getDeviceIds(), "0", true)) {
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehicles, 10));
                    for (Object item : lVehicles) {
                        ((FilterItem) item).setChecked(true);
                        results.add(Unit.INSTANCE);
                    }
                } else {
                    List<String> checkedIds = StringsKt.split(getDeviceIds(), new String[]{","}, false, 0);
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehicles, 10));
                    for (Object item : lVehicles) {
                        FilterItem filterItem = (FilterItem) item;
                        filterItem.setChecked(checkedIds.contains(String.valueOf(filterItem.getId())));
                        results.add(Unit.INSTANCE);
                    }
                }
                getGroupFilter().submitFilterItems(lVehicles);
                getStatusFilter().setItems(lVehicles);
                callback = getClearCallback();
                if (callback != null) {
                    callback.invoke();
                    Unit unit2 = Unit.INSTANCE;
                }
            }
        }
        // applyCallback runs even when a source entry was missing.
        callback = this.applyCallback;
        if (callback != null) {
            callback.invoke();
            Unit unit3 = Unit.INSTANCE;
        }
        // In single-select mode the device adapter is pointed at typeIds, which must then hold one
        // integer such as "0" or "12"; a list like "3,7" makes Integer.parseInt throw
        // NumberFormatException.
        if (this.deviceFilter.isSingleSelect()) {
            this.deviceFilter.setSelectedIdAndRefresh(Integer.parseInt(this.typeIds));
        }
    }

    public final void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    public final void setTypeIds(String typeIds) {
        // Like the other id setters, this throws on null through Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(typeIds, "<set-?>");
        this.typeIds = typeIds;
    }

    public final void setDriverIds(String driverIds) {
        Intrinsics.checkNotNullParameter(driverIds, "<set-?>");
        this.driverIds = driverIds;
    }

    public final void setDeviceIds(String deviceIds) {
        Intrinsics.checkNotNullParameter(deviceIds, "<set-?>");
        this.deviceIds = deviceIds;
    }

    public final void setClearCallback(Function0<Unit> callback) {
        // Null is allowed and simply turns the callback off.
        this.clearCallback = callback;
    }

    public final void setGroupIds(String groupIds) {
        Intrinsics.checkNotNullParameter(groupIds, "<set-?>");
        this.groupIds = groupIds;
    }

    public final void setVehicleIds(String vehicleIds) {
        Intrinsics.checkNotNullParameter(vehicleIds, "<set-?>");
        this.vehicleIds = vehicleIds;
    }

    public final void setStatusIds(String statusIds) {
        Intrinsics.checkNotNullParameter(statusIds, "<set-?>");
        this.statusIds = statusIds;
    }

    // The applied selection (vehicleIds = companies, groupIds = branches, statusIds = objects) and
    // the working one (driverIds, typeIds, deviceIds), under the names the other filter dialogs use.
    public final void saveCompanyIds(String ids) { setVehicleIds(ids); }
    public final void saveBranchIds(String ids) { setGroupIds(ids); }
    public final void saveObjectIds(String ids) { setStatusIds(ids); }
    public final void setAppliedCompany(String ids) { setVehicleIds(ids); }
    public final void setAppliedBranch(String ids) { setGroupIds(ids); }
    public final void setAppliedObject(String ids) { setStatusIds(ids); }
    public final String getAppliedCompany() { return getVehicleIds(); }
    public final String getAppliedBranch() { return getGroupIds(); }
    public final String getAppliedObject() { return getStatusIds(); }
    /**
     * Returns the applied vehicleIds, not typeIds.
     */
    public final String getTypeIdsSelection() { return getVehicleIds(); }
    public final String getGroupSelection() { return getGroupIds(); }
    public final String getStatusSelection() { return getStatusIds(); }
    /**
     * Writing driverIds here skips the reset of typeIds and deviceIds that onCheckChanged
     * performs, so the lower selections keep their values.
     */
    public final void selectCompanyIds(String ids) { setDriverIds(ids); }
    public final void selectBranchIds(String ids) { setTypeIds(ids); }
    public final void selectObjectIds(String ids) { setDeviceIds(ids); }
    public final void selectCompany(String ids) { setDriverIds(ids); }
    public final void selectBranch(String ids) { setTypeIds(ids); }
    public final void selectObject(String ids) { setDeviceIds(ids); }
    public final void setSelectedVehicleIds(String ids) { setDriverIds(ids); }
    public final void setVehicleFilterIds(String ids) { setDriverIds(ids); }
    public final void setCompanyIds(String ids) { setDriverIds(ids); }
    /**
     * Same as applyFilters; the static form below follows the same mask rule as
     * applyFilters$default.
     */
    public final void updateSelection(boolean refreshDevices) { applyFilters(refreshDevices); }
    public static void updateSelectionDefault(FilterDialog filterDialog, boolean refreshDevices, int mask, Object marker) {
        applyFilters$default(filterDialog, refreshDevices, mask, marker);
    }

    // True when the ids name exactly one entry; several ids have their checks set on the items.
    protected static boolean isSingleId(String ids) {
        // For example, "" gives false, "5" and "0" give true, and "5,6" gives false; a null
        // argument throws NullPointerException.
        return !ids.isEmpty() && ids.indexOf(',') < 0;
    }

    public final void padSearchText(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "searchView");
        // Looks up the SearchView's inner text field by the appcompat id search_src_text; the cast
        // requires that view to be an EditText.
        EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 17dp becomes 34 px at density 2.0 and 25 px at
        // density 1.5, because the cast truncates 25.5.
        int padding = (int) TypedValue.applyDimension(1, 17.0f, this.hostActivity.getResources().getDisplayMetrics());
        // Only the left padding is set; top, right and bottom are reset to 0.
        editText.setPadding(padding, 0, 0, 0);
    }

    public final void setApplyCallback(Function0<Unit> callback) {
        this.applyCallback = callback;
    }

    /**
     * Idempotent: showing an already visible HUD or hiding a hidden one does nothing, and a null
     * HUD is ignored.
     */
    public final void toggleProgress(boolean show) {
        boolean showing = false;
        if (show) {
            KProgressHUD hud = this.progressHud;
            if (hud != null && hud.isShowing()) {
                showing = true;
            }
            if (!showing) {
                KProgressHUD current = this.progressHud;
                if (current != null) {
                    current.show();
                    return;
                }
                return;
            }
            return;
        }
        KProgressHUD hud2 = this.progressHud;
        if (hud2 != null && hud2.isShowing()) {
            showing = true;
        }
        if (showing) {
            KProgressHUD current = this.progressHud;
            if (current != null) {
                current.dismiss();
            }
        }
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // The new selection is compared ignoring case against the stored company selection. Only a
        // real change resets the branch (typeIds) and object (deviceIds) selections to "0", so
        // lower selections do not carry over to different companies.
        if (!StringsKt.equals(this.driverIds, this.vehicleFilter.getSelectedIds(), true)) {
            this.typeIds = "0";
            this.deviceIds = "0";
            this.driverIds = this.vehicleFilter.getSelectedIds();
        }
        // statusFilter is cleared before the rebuild, and applyFilters(true) then refills the
        // device list as well.
        this.statusFilter.clear();
        applyFilters(true);
    }

    @Override
    public void onChildCheckChanged(boolean checked) {
        // A changed device selection resets only deviceIds; the company selection is untouched.
        if (!StringsKt.equals(this.typeIds, this.deviceFilter.getSelectedIdString(), true)) {
            this.deviceIds = "0";
            this.typeIds = this.deviceFilter.getSelectedIdString();
        }
        this.statusFilter.clear();
        // Mask 1 forces refreshDevices to false, so the device list the user is checking is not
        // rebuilt; only the group and status lists are.
        applyFilters$default(this, false, 1, null);
    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so the base back handling does not close it; the explicit
        // dismiss does.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void show() {
        // applyCallback runs after the window is shown, each time show is called.
        super.show();
        Function0<Unit> callback = this.applyCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void reload() {
        // All four adapters are emptied first; if entry 1 is missing they stay empty, and neither
        // applyFilters nor any callback runs.
        this.vehicleFilter.clearFilter();
        this.deviceFilter.clearFilter();
        this.groupFilter.clearFilter();
        this.statusFilter.clear();
        // Entry 1 holds the company items. The list is copied but the items are shared, so their
        // checks persist in the filter data.
        ArrayList items = (ArrayList) VTSApplication.Companion.getInstance().getFilterData().get(1);
        if (items != null) {
            ArrayList lVehiclesTemp = new ArrayList(items);
            // driverIds "0" checks every company; otherwise only the ids listed in driverIds are
            // checked.
            if (StringsKt.equals(getDriverIds(), "0", true)) {
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehiclesTemp, 10));
                for (Object item : lVehiclesTemp) {
                    ((FilterItem) item).setChecked(true);
                    results.add(Unit.INSTANCE);
                }
            } else {
                List<String> checkedIds = StringsKt.split(getDriverIds(), new String[]{","}, false, 0);
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(lVehiclesTemp, 10));
                for (Object item : lVehiclesTemp) {
                    FilterItem filterItem = (FilterItem) item;
                    filterItem.setChecked(checkedIds.contains(String.valueOf(filterItem.getId())));
                    results.add(Unit.INSTANCE);
                }
            }
            getVehicleFilter().submitFilterItems(lVehiclesTemp);
            // refreshDevices is true so that the device list is rebuilt from vehicleFilter's
            // selection before the lower lists are.
            applyFilters(true);
        }
    }

    public final FilterCheckAdapter getDeviceFilter() {
        return this.deviceFilter;
    }

    public final CheckFilterAdapter getVehicleFilter() {
        return this.vehicleFilter;
    }
}
