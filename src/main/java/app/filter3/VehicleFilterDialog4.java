/*
 * Runs a full-screen filter dialog whose radio group switches one shared list between four
 * selection lists: companies, branches, objects and a local vehicle-category list, with the first
 * three adapters supplied by the FilterDialog base class. The search box filters whichever list
 * belongs to the checked radio, and FilterCompleteListener toggles the no-data panel from the
 * result count. Applying checks the selections, stores them through the inherited setters, passes
 * them to OnFilterApplyListener and dismisses. Closing instead copies the last stored ids back and
 * restores the stored category. onCreate must run first, because every method reads the binding
 * and fails while it is unset.
 */
package app.filter3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FilterAdapter;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterFragmentEfficiencyBinding;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.map.AppUtils;
import app.map.NetworkUtil;

import app.model.FilterItem;

/**
 * Listens to its own radio group, so onCheckedChanged decides which adapter the shared recycler
 * shows.
 */
public final class VehicleFilterDialog4 extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
   /**
    * May be null; in that case applyFilter validates the selections but then stores nothing,
    * notifies nobody and leaves the dialog open.
    */
   private final OnFilterApplyListener listener;
   private FilterFragmentEfficiencyBinding binding;
   /**
    * Holds the three fixed category entries added in setupViews; these are the only data the local
    * category adapter is given.
    */
   private ArrayList<FilterItem> categoryItems;
   private FilterAdapter vehicleCategoryAdapter;
   /**
    * Snapshot of the category id as of setup or the last successful apply; closeFilter writes it
    * back into the adapter so unapplied category changes are discarded.
    */
   private int selectedCategoryId;

   public VehicleFilterDialog4(FragmentActivity context, OnFilterApplyListener onFilterApplyListener) {
      super(context, false, 0, 6, null);
      this.listener = onFilterApplyListener;
      this.categoryItems = new ArrayList();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding must be assigned before setupViews runs, since every access to it throws an
      // uninitialized-property exception while it is null.
      FilterFragmentEfficiencyBinding inflate = FilterFragmentEfficiencyBinding.inflate(LayoutInflater.from(getContext()));
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
      this.binding = inflate;
      setupViews();
   }

   private void setupViews() {
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = this.binding;
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding2 = null;
      if (filterFragmentEfficiencyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding = null;
      }
      setContentView(filterFragmentEfficiencyBinding.getRoot());
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding3 = this.binding;
      if (filterFragmentEfficiencyBinding3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding3 = null;
      }
      SearchView searchView = filterFragmentEfficiencyBinding3.searchView;
      Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
      // Delegates to the base class to adjust the search field's text padding before any listener
      // is attached.
      padSearchText(searchView);
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding4 = this.binding;
      if (filterFragmentEfficiencyBinding4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding4 = null;
      }
      // Registers this dialog, so each radio change clears the search and swaps the recycler's
      // adapter in onCheckedChanged.
      filterFragmentEfficiencyBinding4.filterGroup.setOnCheckedChangeListener(this);
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding5 = this.binding;
      if (filterFragmentEfficiencyBinding5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding5 = null;
      }
      // One layout manager serves the recycler for the life of the dialog; only the adapter
      // changes when a different radio is checked.
      filterFragmentEfficiencyBinding5.filterRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding6 = this.binding;
      if (filterFragmentEfficiencyBinding6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding6 = null;
      }
      filterFragmentEfficiencyBinding6.searchView.setOnQueryTextListener(new QueryTextListener());
      this.vehicleCategoryAdapter = new FilterAdapter(getHostActivity());
      // The ids 0, 1 and 2 are later read back through getSelectedId and Integer.parseInt, so any
      // category added here needs a numeric id.
      this.categoryItems.add(new FilterItem("All", 0, 0, 0, null, false));
      this.categoryItems.add(new FilterItem("Movable", 1, 0, 0, null, false));
      this.categoryItems.add(new FilterItem("Immovable", 2, 0, 0, null, false));
      FilterAdapter filterAdapter = this.vehicleCategoryAdapter;
      if (filterAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
         filterAdapter = null;
      }
      filterAdapter.setItems(this.categoryItems);
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding7 = this.binding;
      if (filterFragmentEfficiencyBinding7 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding7 = null;
      }
      filterFragmentEfficiencyBinding7.toolbarPanel.toolbar.setTitle(getHostActivity().getString(R.string.filter));
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding8 = this.binding;
      if (filterFragmentEfficiencyBinding8 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding8 = null;
      }
      filterFragmentEfficiencyBinding8.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding9 = this.binding;
      if (filterFragmentEfficiencyBinding9 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding9 = null;
      }
      filterFragmentEfficiencyBinding9.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding10 = this.binding;
      if (filterFragmentEfficiencyBinding10 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding10 = null;
      }
      filterFragmentEfficiencyBinding10.toolbarPanel.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
      // reload runs before the selected category is read, so the snapshot taken on the next line
      // reflects the reloaded adapter state.
      reload();
      FilterAdapter filterAdapter2 = this.vehicleCategoryAdapter;
      if (filterAdapter2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
         filterAdapter2 = null;
      }
      // Integer.parseInt throws NumberFormatException if the adapter returns a non-numeric id.
      this.selectedCategoryId = Integer.parseInt(filterAdapter2.getSelectedId());
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding11 = this.binding;
      if (filterFragmentEfficiencyBinding11 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         filterFragmentEfficiencyBinding2 = filterFragmentEfficiencyBinding11;
      }
      // Checking the company radio, when this changes the group's state, fires onCheckedChanged,
      // which attaches the company adapter as the first visible list.
      filterFragmentEfficiencyBinding2.companyRadio.setChecked(true);
      // Wraps updateLabels as a Kotlin Function0 that returns Unit, so the base class can refresh
      // the radio labels through setApplyCallback.
      final class LabelRefreshCallback extends Lambda<Object> implements Function0<Object> {
         LabelRefreshCallback() {
            super(0);
         }

         @Override
         public Object invoke() {
            invokeRefresh();
            return Unit.INSTANCE;
         }

         public final void invokeRefresh() {
            refreshLabels(VehicleFilterDialog4.this);
         }
      }
      setApplyCallback((kotlin.jvm.functions.Function0) new LabelRefreshCallback());
   }

   /**
    * Only the apply item triggers applyFilter; every other menu item is ignored.
    */
   private static final boolean handleMenuItem(VehicleFilterDialog4 vehicleFilterDialog, MenuItem item) {
      Intrinsics.checkNotNullParameter(vehicleFilterDialog, "this$0");
      if (item.getItemId() == R.id.menu_apply) {
         vehicleFilterDialog.applyFilter();
         return false;
      }
      return false;
   }

   /**
    * Treats the toolbar's navigation icon like a cancel and routes it through closeFilter.
    */
   private static final void handleNavigationClick(VehicleFilterDialog4 vehicleFilterDialog, View view) {
      Intrinsics.checkNotNullParameter(vehicleFilterDialog, "this$0");
      vehicleFilterDialog.closeFilter();
   }

   /**
    * After the base dismiss, clears the query without submitting it, drops focus and hides the
    * keyboard, so the next opening starts with an empty search.
    */
   @Override
   public void dismiss() {
      super.dismiss();
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = this.binding;
      if (filterFragmentEfficiencyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding = null;
      }
      filterFragmentEfficiencyBinding.searchView.setQuery("", false);
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding2 = this.binding;
      if (filterFragmentEfficiencyBinding2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding2 = null;
      }
      filterFragmentEfficiencyBinding2.searchView.clearFocus();
      AppUtils.Companion.hideKeyboard(getContext(), filterFragmentEfficiencyBinding2.searchView);
   }

   @Override
   public void onBackPressed() {
      // Runs closeFilter after the base handling, so the back key discards unapplied changes in
      // the same way as the navigation icon.
      super.onBackPressed();
      closeFilter();
   }

   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int i) {
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = this.binding;
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding2 = null;
      if (filterFragmentEfficiencyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding = null;
      }
      filterFragmentEfficiencyBinding.searchView.setQuery("", false);
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding3 = this.binding;
      if (filterFragmentEfficiencyBinding3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding3 = null;
      }
      filterFragmentEfficiencyBinding3.searchView.clearFocus();
      AppUtils.Companion appUtils = AppUtils.Companion;
      Context context = getContext();
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding4 = this.binding;
      if (filterFragmentEfficiencyBinding4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding4 = null;
      }
      appUtils.hideKeyboard(context, filterFragmentEfficiencyBinding4.searchView);
      // A null group yields a null id, which matches none of the branches below, so the current
      // adapter stays attached.
      Integer checkedId = radioGroup != null ? Integer.valueOf(radioGroup.getCheckedRadioButtonId()) : null;
      if (checkedId != null && checkedId.intValue() == R.id.rbCompany) {
         // Resets the company adapter's filtered view before it is attached, so it shows its full
         // list again.
         getVehicleFilter().resetFilter();
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding5 = this.binding;
         if (filterFragmentEfficiencyBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding5 = null;
         }
         filterFragmentEfficiencyBinding5.filterRecycler.setAdapter(getVehicleFilter());
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding6 = this.binding;
         if (filterFragmentEfficiencyBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            filterFragmentEfficiencyBinding2 = filterFragmentEfficiencyBinding6;
         }
         // The scroll is posted so that it runs after the new adapter is attached, and it only
         // moves when exactly one company is selected.
         filterFragmentEfficiencyBinding2.filterRecycler.post(() -> scrollToSelectedCompany(this));

      } else if (checkedId != null && checkedId.intValue() == R.id.rbBranch) {
         // The branch list is reset through its own resetBranchFilter method rather than the
         // resetFilter used for the other lists.
         getDeviceFilter().resetBranchFilter();
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding7 = this.binding;
         if (filterFragmentEfficiencyBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            filterFragmentEfficiencyBinding2 = filterFragmentEfficiencyBinding7;
         }
         filterFragmentEfficiencyBinding2.filterRecycler.setAdapter(getDeviceFilter());
      } else if (checkedId != null && checkedId.intValue() == R.id.rbVehicle) {
         getGroupFilter().resetFilter();
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding8 = this.binding;
         if (filterFragmentEfficiencyBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            filterFragmentEfficiencyBinding2 = filterFragmentEfficiencyBinding8;
         }
         filterFragmentEfficiencyBinding2.filterRecycler.setAdapter(getGroupFilter());
      } else if (checkedId != null && checkedId.intValue() == R.id.rbVehicleCategory) {
         // The category list is cleared of any earlier search filter and then attached the same
         // way as the other three lists.
         FilterAdapter vehicleCategoryAdapter = this.vehicleCategoryAdapter;
         if (vehicleCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
            vehicleCategoryAdapter = null;
         }
         vehicleCategoryAdapter.clearFilter();
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding9 = this.binding;
         if (filterFragmentEfficiencyBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding9 = null;
         }
         BaseRecyclerView baseRecyclerView = filterFragmentEfficiencyBinding9.filterRecycler;
         FilterAdapter filterAdapter = this.vehicleCategoryAdapter;
         if (filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
            filterAdapter = null;
         }
         baseRecyclerView.setAdapter(filterAdapter);
      }
   }

   /**
    * Checks selections in a fixed order: company, then branch, then object. The first empty one
    * shows its message and stops. Only after all pass is the network checked and the listener
    * called.
    */
   private final void applyFilter() {
      String message;
      String companyIds = getVehicleFilter().getSelectedIds();
      FilterAdapter filterAdapter = this.vehicleCategoryAdapter;
      if (filterAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
         filterAdapter = null;
      }
      // The category id is parsed before validation, so a non-numeric selected id throws even when
      // a later check would have rejected the selection.
      int parseInt = Integer.parseInt(filterAdapter.getSelectedId());
      String branchIds = getDeviceFilter().getCheckedBranchIds();
      String vehicleIds = getGroupFilter().getSelectedIds();
      // An empty string from getSelectedIds means no company is ticked; for example, a user who
      // clears every company gets the please-select-company message and the dialog stays open.
      if (Intrinsics.areEqual(companyIds, "")) {
         AppUtils.Companion appUtils = AppUtils.Companion;
         Context context = getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         message = getContext().getString(R.string.please_select_company);
         Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
         appUtils.showMessage(context, message);
      } else if (Intrinsics.areEqual(branchIds, "")) {
         AppUtils.Companion appUtils2 = AppUtils.Companion;
         Context context2 = getContext();
         Intrinsics.checkNotNullExpressionValue(context2, "context");
         message = getContext().getString(R.string.please_select_branch);
         Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
         appUtils2.showMessage(context2, message);
      } else {
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = this.binding;
         if (filterFragmentEfficiencyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding = null;
         }
         // When the object radio is hidden, an empty vehicleIds is accepted.
         if (filterFragmentEfficiencyBinding.vehicleRadio.getVisibility() == View.VISIBLE && Intrinsics.areEqual(vehicleIds, "")) {
            AppUtils.Companion appUtils3 = AppUtils.Companion;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            message = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_vehicle)");
            appUtils3.showMessage(context3, message);
         } else {
            // Without a network connection, a short toast is shown and nothing is stored, so the
            // dialog keeps its unapplied state.
            if (NetworkUtil.INSTANCE.isNetworkAvailable(getContext())) {
               OnFilterApplyListener onFilterApplyListener = this.listener;
               if (onFilterApplyListener != null) {
                  // Clearing the pending-load flag here makes a later closeFilter set
                  // reloadRequired to false. The same company and branch ids are written to both
                  // setter pairs, which closeFilter later copies from one pair to the other.
                  setPendingLoad(false);
                  setVehicleIds(companyIds);
                  setGroupIds(branchIds);
                  setStatusIds(companyIds);
                  setTypeIds(branchIds);
                  // The applied category becomes the new snapshot that closeFilter restores on
                  // later cancels.
                  this.selectedCategoryId = parseInt;
                  setDeviceIds(vehicleIds);
                  // The listener receives the branch filter value from the device filter rather
                  // than the raw branchIds string, plus the parsed category id.
                  onFilterApplyListener.onFilterApply(companyIds, getDeviceFilter().getBranchFilterValue(), vehicleIds, parseInt);
                  AppUtils.Companion.hideKeyboard(getContext(), filterFragmentEfficiencyBinding.searchView);
                  // Dismiss is only called while the dialog is showing, then reload refreshes the
                  // adapters with the values just stored.
                  if (isShowing()) {
                     dismiss();
                  }
                  reload();
                  return;
               }
               return;
            }
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
         }
      }
   }

   // Restores the selection that was active before the dialog was opened.
   private final void closeFilter() {
      // reloadRequired is true only when a load is pending and AppUtils does not block reloads.
      // For example, pending true and blocked false gives true, and any apply sets pending to
      // false first.
      getViewModel().setReloadRequired(isPendingLoad() && !AppUtils.Companion.isReloadBlocked());
      FilterAdapter filterAdapter = this.vehicleCategoryAdapter;
      if (filterAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
         filterAdapter = null;
      }
      // Resets the category adapter and the status and type ids to their last stored values, then
      // reloads so the lists show that state again.
      filterAdapter.setSelectedId(this.selectedCategoryId);
      setStatusIds(getVehicleIds());
      setTypeIds(getGroupIds());
      reload();
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = this.binding;
      if (filterFragmentEfficiencyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding = null;
      }
      // Hides the keyboard before dismissing, and dismisses only if the dialog is still showing.
      AppUtils.Companion.hideKeyboard(getContext(), filterFragmentEfficiencyBinding.searchView);
      if (isShowing()) {
         dismiss();
      }
   }

   /**
    * Appends the current selection count to three radio labels. For example, three ticked
    * companies make the company radio read its string resource followed by " ( 3 )". The category
    * radio gets its plain title with no count.
    */
   private final void updateLabels() {
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = this.binding;
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding2 = null;
      if (filterFragmentEfficiencyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding = null;
      }
      filterFragmentEfficiencyBinding.companyRadio.setText(getHostActivity().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding3 = this.binding;
      if (filterFragmentEfficiencyBinding3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding3 = null;
      }
      filterFragmentEfficiencyBinding3.branchRadio.setText(getHostActivity().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedBranchCount() + " )");
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding4 = this.binding;
      if (filterFragmentEfficiencyBinding4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         filterFragmentEfficiencyBinding4 = null;
      }
      filterFragmentEfficiencyBinding4.vehicleRadio.setText(getHostActivity().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
      FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding5 = this.binding;
      if (filterFragmentEfficiencyBinding5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         filterFragmentEfficiencyBinding2 = filterFragmentEfficiencyBinding5;
      }
      filterFragmentEfficiencyBinding2.vehicleCategoryRadio.setText(getHostActivity().getString(R.string.vehicle_category));
   }

   /**
    * Sends each query change to the filter of the adapter that matches the checked radio, and
    * reports the query as handled to the SearchView.
    */
   private final class QueryTextListener implements SearchView.OnQueryTextListener {
      public QueryTextListener() {
         Intrinsics.checkNotNullParameter(VehicleFilterDialog4.this, "this$0");
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
         Intrinsics.checkNotNullParameter(query, "query");
         AppUtils.Companion appUtils = AppUtils.Companion;
         FragmentActivity hostActivity = VehicleFilterDialog4.this.getHostActivity();
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = VehicleFilterDialog4.this.binding;
         if (filterFragmentEfficiencyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding = null;
         }
         appUtils.hideKeyboard(hostActivity, filterFragmentEfficiencyBinding.searchView);
         return true;
      }

      @Override
      public boolean onQueryTextChange(String query) {
         Intrinsics.checkNotNullParameter(query, "query");
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = VehicleFilterDialog4.this.binding;
         if (filterFragmentEfficiencyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding = null;
         }
         // The checked id is read at the time of the change, so the query always goes to the list
         // currently on screen.
         int checkedRadioButtonId = filterFragmentEfficiencyBinding.filterGroup.getCheckedRadioButtonId();
         if (checkedRadioButtonId == R.id.rbCompany) {
            VehicleFilterDialog4.this.getVehicleFilter().getFilter().filter(query, new FilterCompleteListener());
         } else if (checkedRadioButtonId == R.id.rbBranch) {
            VehicleFilterDialog4.this.getDeviceFilter().getFilter().filter(query, new FilterCompleteListener());
         } else if (checkedRadioButtonId == R.id.rbVehicle) {
            VehicleFilterDialog4.this.getGroupFilter().getFilter().filter(query, new FilterCompleteListener());
         } else {
            FilterAdapter categoryAdapter = VehicleFilterDialog4.this.vehicleCategoryAdapter;
            if (categoryAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adVehicleCategory");
               categoryAdapter = null;
            }
            categoryAdapter.getFilter().filter(query, new FilterCompleteListener());
         }
         return true;
      }
   }

   /**
    * Shows the no-data panel when the filtered list is empty and removes it otherwise.
    */
   private final class FilterCompleteListener implements Filter.FilterListener {
      @Override
      public void onFilterComplete(int count) {
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = VehicleFilterDialog4.this.binding;
         if (filterFragmentEfficiencyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding = null;
         }
         // count is the size of the filtered result; for example, a query matching nothing gives 0
         // and shows the panel, while a query matching 5 rows hides it.
         filterFragmentEfficiencyBinding.noDataPanel.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
      }

      public FilterCompleteListener() {
         Intrinsics.checkNotNullParameter(VehicleFilterDialog4.this, "this$0");
      }
   }

   /**
    * Runs from the recycler's post queue after the company adapter is attached. With more than one
    * selected company there is no single position to show, so the list stays where it is.
    */
   private static final void scrollToSelectedCompany(VehicleFilterDialog4 vehicleFilterDialog) {
      Intrinsics.checkNotNullParameter(vehicleFilterDialog, "this$0");
      if (vehicleFilterDialog.getVehicleFilter().getSelectedCount() == 1) {
         FilterFragmentEfficiencyBinding filterFragmentEfficiencyBinding = vehicleFilterDialog.binding;
         if (filterFragmentEfficiencyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterFragmentEfficiencyBinding = null;
         }
         filterFragmentEfficiencyBinding.filterRecycler.scrollToPosition(vehicleFilterDialog.getVehicleFilter().getSelectedPosition());
      }

   }


   /**
    * Bridges LabelRefreshCallback to updateLabels, which is private to the dialog.
    */
   private static final void refreshLabels(VehicleFilterDialog4 vehicleFilterDialog) {
      vehicleFilterDialog.updateLabels();
   }


   /**
    * Receives the applied company ids, the branch filter value, the object ids and the category
    * id, and is called only after every check and the network test have passed.
    */
   public interface OnFilterApplyListener {
      void onFilterApply(String companyId, String branchId, String vehicleId, int categoryId);
   }
}
