/*
 * Builds a filter dialog whose four radio tabs (company, alert type, branch, object) swap a single
 * RecyclerView between three id adapters from the base class and an alert-type adapter, while the
 * SearchView sends its text to the Filter of whichever tab is checked. Apply checks that each
 * required list has a selection and that the network is up. It then stores the chosen id strings
 * in base-class fields, passes them to the listener, dismisses, and snapshots the alert-type
 * checks. Navigation and back instead copy the applied ids into the working fields and reinstall
 * the snapshot, so unapplied changes are dropped. The apply callback handed to the base class
 * refreshes the count shown on every tab.
 */
package app.filter3;

import app.map.KeyboardHelper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AlertFilterAdapter;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterAlertTypeBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener, AlertFilterAdapter.AlertChangeListener {
   private final FilterAlertTypeBinding binding;
   private final FilterResultListener listener;
   /**
    * Same list object that setAlertTypes hands to the type adapter, so it holds the checks
    * currently on screen, applied or not.
    */
   private ArrayList<AlertTypeBean> alAlertType;
   private AlertFilterAdapter typeAdapter;
   /**
    * Copies of the alert-type beans as last applied or set; confirmSelection rebuilds the
    * adapter's list from these.
    */
   private ArrayList<AlertTypeBean> existingAlertTypeList;

   public AlertTypeFilterDialog(FragmentActivity context, FilterResultListener listener) {
      super(context, false, 0, 6, null);
      this.listener = listener;
      this.existingAlertTypeList = new ArrayList<>();
      this.alAlertType = new ArrayList<>();
      this.binding = FilterAlertTypeBinding.inflate(LayoutInflater.from(context));
      this.setContentView(this.binding.getRoot());
      this.padSearchText(this.binding.searchView);
      this.binding.toolbarPanel.toolbar.setTitle(this.getHostActivity().getString(R.string.filter));
      this.binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
      this.binding.toolbarPanel.toolbar.setOnMenuItemClickListener((it) -> {
         return onMenuItemSelected(this, it);
      });
      this.binding.toolbarPanel.toolbar.setNavigationOnClickListener((it) -> {
         onNavigationClick(this, it);
      });
      this.alAlertType = new ArrayList<>();
      this.existingAlertTypeList = new ArrayList<>();
      this.binding.filterRadioGroup.setOnCheckedChangeListener(this);
      LinearLayoutManager manager = new LinearLayoutManager(this.getHostActivity());
      this.binding.filterRecycler.setLayoutManager(manager);
      this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
      this.typeAdapter = new AlertFilterAdapter(this.getHostActivity());
      // The extractor supplies the type-name text each alert type is matched against when the type
      // tab is searched.
      this.typeAdapter.setItemKeyExtractor(new AlertTypeNameMapper());
      // Object-tab selections call back onSelectionChanged and alert-type check changes call back
      // onChanged, so those two labels update live.
      this.getGroupFilter().setChangeListener(this);
      this.typeAdapter.setChangeListener(this);
      // The checked-change listener is already attached, so this fires onCheckedChanged and
      // installs the company adapter as the first visible list.
      this.binding.companyRadioButton.setChecked(true);
      // When the base class runs this callback, all four tab labels are recounted.
      this.setApplyCallback(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            AlertTypeFilterDialog.this.updateCountLabels();
            return Unit.INSTANCE;
         }
      });
      this.reload();
   }

   private static final boolean onMenuItemSelected(AlertTypeFilterDialog dialog, MenuItem it) {
      if (it.getItemId() == R.id.menu_apply) {
         dialog.applyFilters();
      }

      // Returning false leaves the click reported as not consumed, for apply and for any other
      // menu item.
      return false;
   }

   private static final void onNavigationClick(AlertTypeFilterDialog dialog, View view) {
      dialog.confirmSelection();
   }

   private final void applyFilters() {
      String companyIds = this.getVehicleFilter().getSelectedIds();
      String objectIds = this.getGroupFilter().getSelectedIds();
      String branchIds = this.getDeviceFilter().getSelectedIds();
      String alertTypes = this.typeAdapter.getSelectedIds();
      // Checks run in order alert type, company, branch, object, and the first empty id string
      // shows its toast and stops; the object check applies only while the object tab is visible.
      if (Objects.equals(alertTypes, "")) {
         this.showToast(this.getContext().getString(R.string.please_select_alert_type));
      } else if (Objects.equals(companyIds, "")) {
         this.showToast(this.getContext().getString(R.string.please_select_company));
      } else if (Objects.equals(branchIds, "")) {
         this.showToast(this.getContext().getString(R.string.please_select_branch));
      } else if (this.binding.objectRadioButton.getVisibility() == View.VISIBLE && Objects.equals(objectIds, "")) {
         this.showToast(this.getContext().getString(R.string.please_select_vehicle));
      } else {
         // When offline only a toast is shown: no fields change, the listener is not called and
         // the dialog stays open.
         if (NetworkUtil.instance.isNetworkAvailable(this.getContext())) {
            if (this.listener != null) {
               // Each applied value is written twice: vehicle, group and status hold the applied
               // copy, and driver, type and device hold the working copy; for example the company
               // ids go to both setVehicleIds and setDriverIds.
               this.setPendingLoad(false);
               this.setVehicleIds(companyIds);
               this.setGroupIds(branchIds);
               this.setStatusIds(objectIds);
               this.setDriverIds(companyIds);
               this.setTypeIds(branchIds);
               this.setDeviceIds(objectIds);
               // Argument order is company, branch, object, alert type, which differs from the
               // order the strings were read above.
               this.listener.onFilterSelected(companyIds, branchIds, objectIds, alertTypes);
            }

            KeyboardHelper.hideKeyboard(this.getContext(), this.binding.searchView);
            if (this.isShowing()) {
               this.dismiss();
            }

            this.reload();
            // Keep a separate copy of the applied selection so it can be restored on cancel
            this.existingAlertTypeList.clear();
            // Fresh beans are made so later checks on the displayed list cannot change the
            // snapshot; requireNonNull throws if any type name is null.
            for (AlertTypeBean bean : this.alAlertType) {
               this.existingAlertTypeList.add(new AlertTypeBean(bean.getAlertId(), Objects.requireNonNull(bean.getTypeName()), bean.isCheck()));
            }
         } else {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
         }
      }
   }

   private final void confirmSelection() {
      // The working ids are restored from the applied ones in the same pairs applyFilters used:
      // driver from vehicle, device from status, type from group.
      this.getViewModel().setEnabled(this.isPendingLoad());
      this.setDriverIds(this.getVehicleIds());
      this.setDeviceIds(this.getStatusIds());
      this.setTypeIds(this.getGroupIds());
      this.reload();
      // A copy is passed because setAlertTypes clears existingAlertTypeList; passing that list
      // directly would empty the very list being loaded.
      ArrayList<AlertTypeBean> newList = new ArrayList<>();
      for (AlertTypeBean bean : this.existingAlertTypeList) {
         newList.add(new AlertTypeBean(bean.getAlertId(), Objects.requireNonNull(bean.getTypeName()), bean.isCheck()));
      }

      this.setAlertTypes(newList);
      KeyboardHelper.hideKeyboard(this.getContext(), this.binding.searchView);
      if (this.isShowing()) {
         this.dismiss();
      }

   }

   /**
    * Scrolls only when exactly one company is selected; with zero or several the list stays at its
    * current position.
    */
   private static final void scrollToSelectedCompany(AlertTypeFilterDialog dialog) {
      if (dialog.getVehicleFilter().getSelectedCount() == 1) {
         dialog.binding.filterRecycler.scrollToPosition(dialog.getVehicleFilter().getFirstSelectedIndex());
      }

   }

   private static final void scrollToSelectedType(AlertTypeFilterDialog dialog) {
      if (dialog.typeAdapter.getSelectedCount() == 1) {
         dialog.binding.filterRecycler.scrollToPosition(dialog.typeAdapter.getFirstCheckedIndex());
      }

   }

   /**
    * Each label is the tab name followed by its count, for example "Type ( 3 )" when three alert
    * types are checked.
    */
   private final void updateCountLabels() {
      this.binding.typeRadioButton.setText(this.getContext().getString(R.string.type) + " ( " + this.typeAdapter.getSelectedCount() + " )");
      this.binding.companyRadioButton.setText(this.getContext().getString(R.string.company) + " ( " + this.getVehicleFilter().getSelectedCount() + " )");
      this.binding.branchRadioButton.setText(this.getContext().getString(R.string.branch) + " ( " + this.getDeviceFilter().getSelectedCount() + " )");
      this.binding.objectRadioButton.setText(this.getContext().getString(R.string.object) + " ( " + this.getGroupFilter().getSelectedCount() + " )");
   }

   /**
    * Called by the type adapter when a check changes; only the type label is recounted.
    */
   @Override
   public void onChanged() {
      this.binding.typeRadioButton.setText(this.getContext().getString(R.string.type) + " ( " + this.typeAdapter.getSelectedCount() + " )");
   }

   /**
    * Called by the group filter, whose count is shown on the object tab.
    */
   @Override
   public void onSelectionChanged() {
      this.binding.objectRadioButton.setText(this.getContext().getString(R.string.object) + " ( " + this.getGroupFilter().getSelectedCount() + " )");
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // The search is cleared after closing so the dialog reopens with an empty, unfiltered query.
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      KeyboardHelper.hideKeyboard(this.getContext(), this.binding.searchView);
   }

   /**
    * Keeps the caller's list as the live adapter data and stores copies as the snapshot; null type
    * names make requireNonNull throw partway through, after the adapter already holds the new
    * list.
    */
   public final void setAlertTypes(ArrayList<AlertTypeBean> alAlertType) {
      this.alAlertType = alAlertType;
      this.existingAlertTypeList.clear();
      this.typeAdapter.clearFilter();
      this.typeAdapter.setFilterItems(alAlertType);
      for (AlertTypeBean bean : alAlertType) {
         this.existingAlertTypeList.add(new AlertTypeBean(bean.getAlertId(), Objects.requireNonNull(bean.getTypeName()), bean.isCheck()));
      }

      // Checking the type tab makes the new list the visible one.
      this.binding.typeRadioButton.setChecked(true);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // super.onBackPressed may already have dismissed the dialog, and confirmSelection tests
      // isShowing before dismissing again.
      this.confirmSelection();
   }

   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      // The query is cleared on each tab switch so the newly installed adapter is not left
      // filtered by text typed for another tab.
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      KeyboardHelper.hideKeyboard(this.getContext(), this.binding.searchView);
      this.binding.emptyState.emptyText.setVisibility(View.INVISIBLE);
      if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
         this.getVehicleFilter().clearFilter();
         this.binding.filterRecycler.setAdapter(this.getVehicleFilter());
         // Posted so the scroll runs after the RecyclerView has taken the new adapter; the object
         // branch below scrolls at once instead.
         this.binding.filterRecycler.post(() -> {
            scrollToSelectedCompany(this);
         });
      } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbType) {
         this.typeAdapter.clearFilter();
         this.binding.filterRecycler.setAdapter(this.typeAdapter);
         this.binding.filterRecycler.post(() -> {
            scrollToSelectedType(this);
         });
      } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
         this.getDeviceFilter().clearFilter();
         this.binding.filterRecycler.setAdapter(this.getDeviceFilter());
      } else {
         this.getGroupFilter().clearFilter();
         this.binding.filterRecycler.setAdapter(this.getGroupFilter());
         if (this.getGroupFilter().getSelectedCount() == 1) {
            this.binding.filterRecycler.scrollToPosition(this.getGroupFilter().getFirstSelectedIndex());
         }
      }

      this.updateCountLabels();
   }

   /**
    * Routes query text to the Filter of the checked tab, using the same branch order as
    * onCheckedChanged so the object adapter is the fallback.
    */
   private final class SearchQueryListener implements SearchView.OnQueryTextListener {
      @Override
      public boolean onQueryTextSubmit(String query) {
         KeyboardHelper.hideKeyboard(AlertTypeFilterDialog.this.getContext(), AlertTypeFilterDialog.this.binding.searchView);
         // Returning true marks the submit as handled after hiding the keyboard.
         return true;
      }

      @Override
      public boolean onQueryTextChange(String query) {
         int checkedId = AlertTypeFilterDialog.this.binding.filterRadioGroup.getCheckedRadioButtonId();
         Filter filter;
         if (checkedId == R.id.rbCompany) {
            filter = AlertTypeFilterDialog.this.getVehicleFilter().getFilter();
         } else if (checkedId == R.id.rbType) {
            filter = AlertTypeFilterDialog.this.typeAdapter.getFilter();
         } else if (checkedId == R.id.rbBranch) {
            filter = AlertTypeFilterDialog.this.getDeviceFilter().getFilter();
         } else {
            filter = AlertTypeFilterDialog.this.getGroupFilter().getFilter();
         }

         filter.filter(query, new FilterCountListener());
         return true;
      }
   }

   /**
    * Shared by all four tabs; a match hides the empty text with GONE, whereas a tab switch hides
    * it with INVISIBLE.
    */
   private final class FilterCountListener implements Filter.FilterListener {
      @Override
      public void onFilterComplete(int count) {
         // No match shows the empty text; any match removes it.
         if (count == 0) {
            AlertTypeFilterDialog.this.binding.emptyState.emptyText.setVisibility(View.VISIBLE);
         } else {
            AlertTypeFilterDialog.this.binding.emptyState.emptyText.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Called only after validation passes and the network is up, and only when a non-null listener
    * was supplied.
    */
   public interface FilterResultListener {
      void onFilterSelected(String companyIds, String branchIds, String objectIds, String alertTypes);
   }
}
