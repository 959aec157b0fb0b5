/*
 * Shows a filter dialog whose radio group switches one RecyclerView between four lists: companies
 * (vehicle filter), branches (device filter), drivers and ADAS events. The search view filters
 * whichever list is on screen. Changing the company or branch checks narrows the driver list
 * through refreshDriverList and resets the driver choice. Apply checks that every category has a
 * selection and that the network is up. It then stores the ids, passes them to the four-string
 * callback, snapshots the ADAS events and closes. Navigation or back runs saveFilter, which rolls
 * the lists back to the last applied state.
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
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdasEventFilterAdapter;
import app.adapters.DriverFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.DialogAdasFilterBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.DriverItem;

public final class AdasFilterDialog extends FilterDialog implements
        RadioGroup.OnCheckedChangeListener,
        DriverFilterAdapter.DriverCheckListener,
        AdasEventFilterAdapter.OnChildCheckChangeListener {
   /**
    * Inflated once in the constructor and reused for every view this dialog touches.
    */
   private final DialogAdasFilterBinding binding;

   private DriverFilterAdapter driverAdapter;
   /**
    * Grows with each addDrivers call; refreshDriverList picks the visible subset from it without
    * replacing it.
    */
   private ArrayList<DriverItem.Driver> drivers = new ArrayList();

   private AdasEventFilterAdapter adasAdapter;
   /**
    * The ADAS list currently shown and edited. setAdasEvents points it at the caller's list, and
    * saveFilter replaces it with fresh copies.
    */
   private ArrayList<AdasEventFilterModel> adasEvents = new ArrayList();
   /**
    * Holds copies of the ADAS events as of the last setAdasEvents or successful apply. They are
    * copies so that check toggles on the live objects leave this snapshot unchanged.
    */
   private ArrayList<AdasEventFilterModel> adasEventsBackup = new ArrayList();
   /**
    * Driver ids from the last successful apply; saveFilter puts them back into driverIds.
    */
   private String savedDriverIds = "0";
   /**
    * Working driver selection. "0" makes refreshDriverList check every visible driver, and a
    * company or branch change sets it back to "0".
    */
   private String driverIds = "0";

   /**
    * Receives company, branch, driver and ADAS event id strings, in that order.
    */
   private Function4<? super String, ? super String, ? super String, ? super String, Unit> applyCallback;

   private final class FilterCompleteListener implements Filter.FilterListener {
      public FilterCompleteListener() {
      }

      @Override
      public void onFilterComplete(int count) {
         // 0 and 8 are View.VISIBLE and View.GONE, so the no-data view appears only when the
         // filter leaves no rows.
         AdasFilterDialog.this.binding.layoutNoData.noDataView.setVisibility(count == 0 ? 0 : 8);
      }
   }

   private final class SearchQueryListener implements SearchView.OnQueryTextListener {
      public SearchQueryListener() {
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
         AppUtils.Companion appUtils = AppUtils.companion;
         Context context = AdasFilterDialog.this.getHostActivity();
         appUtils.hideKeyboard(context, AdasFilterDialog.this.binding.searchView);
         // Returning true tells SearchView the submit was handled, so it takes no default action.
         return true;
      }

      @Override
      public boolean onQueryTextChange(String query) {
         Filter filter;
         FilterCompleteListener listener;
         // Filters only the adapter matching the checked category. rbDefault and any other id fall
         // to default and filter nothing.
         switch (AdasFilterDialog.this.binding.rgFilter.getCheckedRadioButtonId()) {
            case R.id.rbADASEvent:
               filter = AdasFilterDialog.this.adasAdapter.getFilter();
               listener = new FilterCompleteListener();
               break;
            case R.id.rbBranch:
               filter = AdasFilterDialog.this.getDeviceFilter().getFilter();
               listener = new FilterCompleteListener();
               break;
            case R.id.rbCompany:
               filter = AdasFilterDialog.this.getVehicleFilter().getFilter();
               listener = new FilterCompleteListener();
               break;
            case R.id.rbDriver:
               filter = AdasFilterDialog.this.driverAdapter.getFilter();
               listener = new FilterCompleteListener();
               break;
            default:
               return true;
         }

         filter.filter(query, listener);
         return true;
      }
   }

   public AdasFilterDialog(FragmentActivity context) {
      super(context, false, 0, 6, null);

      DialogAdasFilterBinding inflate = DialogAdasFilterBinding.inflate(LayoutInflater.from(context));
      this.binding = inflate;
      this.setContentView(inflate.getRoot());
      SearchView searchView = inflate.searchView;
      padSearchText(searchView);
      inflate.searchView.setOnQueryTextListener(new SearchQueryListener());
      inflate.layoutToolbar.toolbar.setTitle(this.getHostActivity().getString(R.string.filter));
      inflate.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
      // Kept as a lambda to the static helper so the dialog is passed explicitly.
      inflate.layoutToolbar.toolbar.setOnMenuItemClickListener(item ->
              handleMenuItem(this, item));
      inflate.layoutToolbar.toolbar.setNavigationOnClickListener(view -> {
         handleNavigationClick(this, view);
      });
      // The radio listener is registered before rbDefault is checked below, and rbDefault matches
      // none of onCheckedChanged's branches, so no list is attached until a category is picked.
      inflate.rgFilter.setOnCheckedChangeListener(this);
      inflate.rvFilter.setLayoutManager(new LinearLayoutManager(this.getHostActivity()));
      // Companies and branches allow several checks, which is why their checked ids can be
      // comma-joined lists.
      this.getVehicleFilter().setMultiSelect(true);
      this.getDeviceFilter().setMultiSelect(true);

      this.driverAdapter = new DriverFilterAdapter(this.getHostActivity());
      this.driverAdapter.setMultiSelect(true);

      this.adasAdapter = new AdasEventFilterAdapter(this.getHostActivity());

      // The dialog listens to all four adapters; the callbacks below decide what each change
      // resets.
      this.getVehicleFilter().setCheckListener(this);
      this.getDeviceFilter().setCheckListener(this);
      this.driverAdapter.setCheckListener(this);
      this.adasAdapter.setCheckListener(this);

      // Makes search match drivers by name and ADAS events by event name.
      this.driverAdapter.setSearchKeyExtractor(new DriverNameFunction());
      this.adasAdapter.setSearchKeyExtractor(new AdasEventNameFunction());

      this.reload();
      inflate.rbDefault.setChecked(true);
   }

   private static final boolean handleMenuItem(AdasFilterDialog dialog, MenuItem item) {
      // Only the apply item acts. The method returns false for every item.
      if (item.getItemId() == R.id.menu_apply) {
         dialog.applyFilter();
      }

      return false;
   }

   private static final void handleNavigationClick(AdasFilterDialog dialog, View view) {
      // Leaving through navigation discards unapplied edits by restoring the last applied state.
      dialog.saveFilter();
   }

   public final void setApplyCallback(Function4<? super String, ? super String, ? super String, ? super String, Unit> callback) {
      this.applyCallback = callback;
   }

   public final void setAdasEvents(ArrayList<AdasEventFilterModel> data) {
      // The backup is rebuilt from the incoming data, so a later saveFilter before any apply
      // restores exactly these check states.
      this.adasEventsBackup.clear();
      // Clears any search left from earlier before the new items go in.
      this.adasAdapter.resetSearch();
      this.adasEvents = data;
      this.adasAdapter.addItems(data);

      for (AdasEventFilterModel it : data) {
         this.adasEventsBackup.add(new AdasEventFilterModel(it.getAdasEventId(), it.getAdasEvent(), it.isCheck()));
      }

      this.adasAdapter.notifyDataSetChanged();

      String label = this.getHostActivity().getString(R.string.adas_event_name);
      // Shows the checked count in the radio label; with 3 events checked the label ends in " ( 3
      // )".
      label = label + " ( " + this.adasAdapter.getCheckedCount() + " )";
      this.binding.rbADASEvent.setText(label);
   }

   public final void addDrivers(ArrayList<DriverItem.Driver> driverData) {
      // Appends rather than replaces, then reapplies the company/branch narrowing and check states
      // to the combined list.
      this.drivers.addAll(driverData);
      this.refreshDriverList();
   }

   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      // Clears the query so text typed for one category does not filter the next one.
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      AppUtils.companion.hideKeyboard(this.getContext(), this.binding.searchView);
      this.binding.searchView.setVisibility(View.VISIBLE);
      this.binding.layoutNoData.noDataView.setVisibility(View.INVISIBLE);

      RecyclerView recyclerView = this.binding.rvFilter;
      if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
         this.getVehicleFilter().resetSearch();
         recyclerView.setAdapter(this.getVehicleFilter());
         // With exactly one checked row, scrolls so that row is visible after the switch.
         if (this.getVehicleFilter().getCheckedCount() == 1) {
            recyclerView.scrollToPosition(this.getVehicleFilter().getCheckedPosition());
         }
      } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
         this.getDeviceFilter().resetSearch();
         recyclerView.setAdapter(this.getDeviceFilter());
         if (this.getDeviceFilter().getCheckedCount() == 1) {
            recyclerView.scrollToPosition(this.getDeviceFilter().getCheckedPosition());
         }
      } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDriver) {
         this.driverAdapter.resetSearch();
         recyclerView.setAdapter(this.driverAdapter);
         if (this.driverAdapter.getCheckedCount() == 1) {
            recyclerView.scrollToPosition(this.driverAdapter.getCheckedPosition());
         }
      } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbADASEvent) {
         this.adasAdapter.resetSearch();
         recyclerView.setAdapter(this.adasAdapter);
         if (this.adasAdapter.getCheckedCount() == 1) {
            recyclerView.scrollToPosition(this.adasAdapter.getCheckedPosition());
         }
      }
   }

   @Override
   public void onCheckChanged(boolean isAllChecked) {
      // getDriverIds() holds the company ids last stored by apply, saveFilter or this method; the
      // comparison ignores case. Only a real change resets type ids and the working driver ids to
      // "0" and records the new company ids as the baseline.
      if (!StringsKt.equals(this.getDriverIds(), this.getVehicleFilter().getCheckedIds(), true)) {
         this.setTypeIds("0");
         this.driverIds = "0";
         this.setDriverIds(this.getVehicleFilter().getCheckedIds());
      }

      // Rebuilds the driver list after the baselines are updated, so it sees the new company
      // checks.
      this.updateSelection(true);
      this.refreshDriverList();
   }

   @Override
   public void onChildCheckChanged(boolean isAllChecked) {
      // Same pattern for branches: a change in the branch checks resets the driver choice to "0"
      // and stores the branch ids as the baseline; the company baseline stays.
      if (!StringsKt.equals(this.getTypeIds(), this.getDeviceFilter().getCheckedIds(), true)) {
         this.driverIds = "0";
         this.setTypeIds(this.getDeviceFilter().getCheckedIds());
      }

      FilterDialog.updateSelectionDefault(this, false, 1, null);
      this.refreshDriverList();
   }

   @Override
   public void onChildCheckChanged() {
      // Captures the driver checks so refreshDriverList and saveFilter have the current choice.
      this.driverIds = this.driverAdapter.getCheckedIds();
   }

   @Override
   public void onChildChecked() {
      // Keeps the ADAS radio label's count in step with each check change.
      String label = this.getHostActivity().getString(R.string.adas_event_name);
      label = label + " ( " + this.adasAdapter.getCheckedCount() + " )";
      this.binding.rbADASEvent.setText(label);
   }

   // Narrows the drivers to the checked branches, or to the checked companies when all branches are selected.
   private final void refreshDriverList() {
      // Ids are compared as strings, so branch checks "3,7" split to ["3","7"] and keep a driver
      // whose getBranchId() is 7.
      List<String> branchIds = StringsKt.split(this.getDeviceFilter().getCheckedIds(), new String[]{","}, false, 0);
      List<String> comIds = StringsKt.split(this.getVehicleFilter().getCheckedIds(), new String[]{","}, false, 0);
      ArrayList<DriverItem.Driver> filtered = new ArrayList();

      for (DriverItem.Driver it : this.drivers) {
         if (branchIds.contains(String.valueOf(it.getBranchId()))) {
            filtered.add(it);
         }
      }

      // When branch ids are "0", the branch pass above is replaced. If companies are also "0", all
      // drivers are shown; otherwise only drivers of the checked companies are shown. Otherwise
      // the branch result stands.
      if (Intrinsics.areEqual(this.getDeviceFilter().getCheckedIds(), "0") && Intrinsics.areEqual(this.getVehicleFilter().getCheckedIds(), "0")) {
         filtered = new ArrayList(this.drivers);
      } else if (Intrinsics.areEqual(this.getDeviceFilter().getCheckedIds(), "0")) {
         filtered = new ArrayList();

         for (DriverItem.Driver it : this.drivers) {
            if (comIds.contains(String.valueOf(it.getCompanyId()))) {
               filtered.add(it);
            }
         }
      }

      // "0" checks every visible driver. Any other value checks only listed ids and unchecks the
      // rest; "5,9" leaves drivers 5 and 9 checked.
      if (StringsKt.equals(this.driverIds, "0", true)) {
         Collection<Unit> results = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
         Iterator<DriverItem.Driver> iterator = filtered.iterator();

         while (iterator.hasNext()) {
            iterator.next().setCheck(true);
            results.add(Unit.INSTANCE);
         }
      } else {
         List<String> ids = StringsKt.split(this.driverIds, new String[]{","}, false, 0);
         Collection<Unit> results = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

         for (DriverItem.Driver it : filtered) {
            it.setCheck(ids.contains(String.valueOf(it.getDriverId())));
            results.add(Unit.INSTANCE);
         }
      }

      this.driverAdapter.setItems(filtered);
      // restoreSelection takes one numeric id, and Integer.parseInt would throw
      // NumberFormatException on a list like "5,9".
      if (isSingleId(this.driverIds)) {
         this.driverAdapter.restoreSelection(Integer.parseInt(this.driverIds));
      }
   }

   @Override
   public void onBackPressed() {
      // Back is treated like navigation: unapplied edits are rolled back via saveFilter.
      super.onBackPressed();
      this.saveFilter();
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // Leaves the search empty, unfocused and with the keyboard hidden for the next time the
      // dialog is shown.
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      AppUtils.companion.hideKeyboard(this.getContext(), this.binding.searchView);
   }

   private final void applyFilter() {
      String companyIds = this.getVehicleFilter().getCheckedIds();
      String branchIds;
      // An empty branch or driver list yields "", which the checks below report as nothing
      // selected.
      if (this.getDeviceFilter().getItems().isEmpty()) {
         branchIds = "";
      } else {
         branchIds = this.getDeviceFilter().getCheckedIds();
      }

      String driverIds;
      if (this.driverAdapter.getItems().isEmpty()) {
         driverIds = "";
      } else {
         driverIds = this.driverAdapter.getCheckedIds();
      }

      String adasEventIds = this.adasAdapter.getCheckedIds();
      // A checked first entry sends "0" instead of the single ids
      if (this.adasAdapter.getDataList().size() > 0 && ((AdasEventFilterModel) this.adasAdapter.getDataList().get(0)).isCheck()) {
         adasEventIds = "0";
      }

      AppUtils.Companion appUtils;
      Context context;
      String message;
      // Checks run in the order company, branch, driver, ADAS event. The first empty one shows its
      // message, nothing is stored and the dialog stays open.
      if (Intrinsics.areEqual(companyIds, "")) {
         appUtils = AppUtils.companion;
         context = this.getContext();
         message = this.getContext().getString(R.string.please_select_company);
         appUtils.showMessage(context, message);
      } else if (Intrinsics.areEqual(branchIds, "")) {
         appUtils = AppUtils.companion;
         context = this.getContext();
         message = this.getContext().getString(R.string.please_select_branch);
         appUtils.showMessage(context, message);
      } else if (Intrinsics.areEqual(driverIds, "")) {
         appUtils = AppUtils.companion;
         context = this.getContext();
         message = this.getContext().getString(R.string.please_select_driver);
         appUtils.showMessage(context, message);
      } else if (Intrinsics.areEqual(adasEventIds, "")) {
         appUtils = AppUtils.companion;
         context = this.getContext();
         message = this.getContext().getString(R.string.please_select_Adas_event);
         appUtils.showMessage(context, message);
      } else {
         NetworkUtil networkUtil = NetworkUtil.instance;
         Context networkContext = this.getContext();
         // Offline, the toast is shown and no state changes, so the user can retry.
         if (networkUtil.isNetworkAvailable(networkContext)) {
            // With pending load cleared, a later saveFilter sets reloadNeeded to false unless
            // pending load is set again.
            this.setPendingLoad(false);
            // savedDriverIds is what saveFilter restores. The vehicle and group ids feed its
            // restoreSelection calls, and the driver and type ids become the baselines the check
            // callbacks compare against.
            this.savedDriverIds = driverIds;
            this.driverIds = driverIds;
            this.setVehicleIds(companyIds);
            this.setGroupIds(branchIds);
            this.setDriverIds(companyIds);
            this.setTypeIds(branchIds);
            Function4<? super String, ? super String, ? super String, ? super String, Unit> callback = this.applyCallback;
            // With no callback set, the selection is still stored; only the notification is
            // skipped.
            if (callback != null) {
               callback.invoke(companyIds, branchIds, driverIds, adasEventIds);
            }

            // Re-snapshots the ADAS events so the applied checks become what saveFilter restores.
            this.adasEventsBackup.clear();

            for (AdasEventFilterModel it : this.adasEvents) {
               this.adasEventsBackup.add(new AdasEventFilterModel(it.getAdasEventId(), it.getAdasEvent(), it.isCheck()));
            }

            appUtils = AppUtils.companion;
            context = this.getContext();
            appUtils.hideKeyboard(context, this.binding.searchView);
            if (this.isShowing()) {
               this.dismiss();
            }

            this.reload();
         } else {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
         }
      }

   }

   // Restores the selection kept from the last successful apply.
   private final void saveFilter() {
      // Asks for a reload only when a load is pending and reloads are not blocked.
      this.getViewModel().setReloadNeeded(this.isPendingLoad() && !AppUtils.companion.isReloadBlocked());
      // Several applied companies or branches are comma-joined lists; reload() checks them below.
      if (isSingleId(this.getVehicleIds())) {
         this.getVehicleFilter().restoreSelection(Integer.parseInt(this.getVehicleIds()));
      }
      if (isSingleId(this.getGroupIds())) {
         this.getDeviceFilter().restoreSelection(Integer.parseInt(this.getGroupIds()));
      }
      if (isSingleId(this.savedDriverIds)) {
         this.driverAdapter.restoreSelection(Integer.parseInt(this.savedDriverIds));
      }
      // Resets the baselines to the applied ids so the next company or branch change is measured
      // against them.
      this.setDriverIds(this.getVehicleIds());
      this.setTypeIds(this.getGroupIds());
      // refreshDriverList reads the company and branch adapters' checked ids, so it runs only
      // after their selections are restored and reloaded.
      this.reload();
      // Drops unapplied driver checks in favour of the last applied ones.
      this.driverIds = this.savedDriverIds;
      this.refreshDriverList();
      this.adasAdapter.clearItems();
      ArrayList<AdasEventFilterModel> arrayList = new ArrayList();

      // Hands the adapter fresh copies, so the backup itself stays unchanged by later toggles.
      for (AdasEventFilterModel it : this.adasEventsBackup) {
         arrayList.add(new AdasEventFilterModel(it.getAdasEventId(), it.getAdasEvent(), it.isCheck()));
      }

      this.adasAdapter.addItems(arrayList);
      this.adasEvents.clear();
      this.adasEvents = arrayList;
      AppUtils.Companion appUtils = AppUtils.companion;
      Context context = this.getContext();
      appUtils.hideKeyboard(context, this.binding.searchView);
      // On the back-press path super.onBackPressed may already have closed the dialog, hence the
      // guard.
      if (this.isShowing()) {
         this.dismiss();
      }

   }
}
