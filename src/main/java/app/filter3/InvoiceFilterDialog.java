/*
 * Builds a filter dialog for invoices: the user first picks an invoice type (admin, reseller or
 * company), then narrows it through the Admin, Reseller and Company tabs of one radio group. All
 * four tabs share a single RecyclerView, and each tab swaps in its own single-select adapter.
 * Picks cascade: the admin chosen decides which resellers are requested, and the reseller chosen
 * decides which companies are requested, through an activity-scoped PaymentViewModel whose results
 * are copied into local lists. Apply checks that every visible tab has a pick, commits the ids and
 * reports them through FilterApplyListener. Back and navigation restore the invoice type last
 * applied. The search box filters whichever tab is active.
 */
package app.filter3;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SpinnerAdapter;
import app.adapters.SpinnerCheckboxAdapter;
import app.adapters.SpinnerFilterAdapter;
import app.adapters.SpinnerItemAdapter;
import app.filter.BaseActivity;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.map.MapSettings;
import app.map2.Result;
import app.payment2.PaymentViewModel;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterPaymentBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

import java.util.ArrayList;

/**
 * Implements the four adapter listener interfaces so each tab's adapter reports selection changes
 * back here, plus the radio-group listener that switches tabs.
 */
public final class InvoiceFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener,
    SpinnerCheckboxAdapter.OnChildCheckChangeListener, SpinnerFilterAdapter.SpinnerCheckListener,
    SpinnerItemAdapter.ChildCheckListener, SpinnerAdapter.OnSpinnerCheckListener {

  /**
   * type is "admin", "reseller", "company" or empty; each id is the last non-empty pick committed
   * by an apply, or "0" if none was ever made.
   */
  public interface FilterApplyListener {
    void onFilterApplied(String type, String adminId, String resellerId, String companyId);
  }


  /**
   * Working pick for the Admin tab, updated on every check; the Reseller tab reads it to decide
   * which resellers to request.
   */
  private String adminFilterId;
  private final FilterPaymentBinding binding;
  private final BaseActivity<?> activity;
  private final FilterApplyListener applyListener;
  private ArrayList<SpinnerItem> invoiceItems;
  private ArrayList<SpinnerItem> adminItems;
  private ArrayList<SpinnerItem> resellerItems;
  private ArrayList<SpinnerItem> companyItems;
  /**
   * The selected* fields hold values committed by the last successful apply, while the *FilterId
   * fields hold picks still in progress.
   */
  private String selectedType;
  private String selectedAdminId;
  private String selectedResellerId;
  private String selectedCompanyId;
  private String invoiceFilterId;
  private String resellerFilterId;
  private String companyFilterId;

  private SpinnerAdapter invoiceAdapter;
  private SpinnerCheckboxAdapter adminAdapter;
  private SpinnerItemAdapter companyAdapter;
  private SpinnerFilterAdapter resellerAdapter;

  private PaymentViewModel viewModel3;

  /**
   * Kept as fields so every switch to a tab passes the same observer instance to observe.
   */
  private final Observer<Result<ArrayList<AdminItem>>> adminListObserver =
      result -> handleAdminListResult(InvoiceFilterDialog.this, result);
  private final Observer<Result<ArrayList<ResellerItem>>> resellerListObserver =
      result -> handleResellerResult(InvoiceFilterDialog.this, result);
  private final Observer<Result<ArrayList<CompanyDataItem>>> companyListObserver =
      result -> handleCompanyResult(InvoiceFilterDialog.this, result);

  public InvoiceFilterDialog(BaseActivity<?> baseActivity, FilterApplyListener applyListener,
                               int dateType){
    // Mask 2: the dialog's second argument keeps its default value.
    super(baseActivity, false, dateType, 2, null);
    this.activity = baseActivity;
    this.applyListener = applyListener;
    this.invoiceItems = new ArrayList<>();
    this.adminItems = new ArrayList<>();
    this.resellerItems = new ArrayList<>();
    this.companyItems = new ArrayList<>();
    // Every id starts as "0", meaning nothing is chosen; these strings are later passed to
    // Integer.parseInt, so they must hold plain integer text.
    this.selectedType = "0";
    this.invoiceFilterId = "0";
    this.selectedCompanyId = "0";
    this.companyFilterId = "0";
    this.selectedResellerId = "0";
    this.resellerFilterId = "0";
    this.selectedAdminId = "0";
    this.adminFilterId = "0";
    FilterPaymentBinding binding = FilterPaymentBinding.inflate(LayoutInflater.from(getContext()));
    this.binding = binding;
    setContentView(binding.getRoot());
    SearchView searchView = binding.searchView;
    padSearchText(searchView);
    binding.searchView.setOnQueryTextListener(new SearchQueryListener());
    binding.toolbar.toolbar.setTitle(baseActivity.getString(R.string.filter));
    binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
    // Only the apply item does any work; see handleMenuItem.
    binding.toolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(InvoiceFilterDialog.this, item));
    binding.toolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(InvoiceFilterDialog.this, view));
    binding.rgGrpFilter.setOnCheckedChangeListener(this);

    // The provider is keyed on the activity, so this PaymentViewModel and its lists outlive the
    // dialog and are shared with anything else that asks that activity's provider.
    this.viewModel3 = new ViewModelProvider(baseActivity).get(PaymentViewModel.class);

    // Level-3 users are not offered the admin type; the ids "1", "2" and "3" must match the cases
    // in applyFilter and onSelectionChanged.
    if (new MapSettings(baseActivity).getUserLevel() == 3) {
      this.invoiceItems.add(new SpinnerItem("2", baseActivity.getString(R.string.reseller)));
      this.invoiceItems.add(new SpinnerItem("3", baseActivity.getString(R.string.company)));
    } else {
      this.invoiceItems.add(new SpinnerItem("1", baseActivity.getString(R.string.admin)));
      this.invoiceItems.add(new SpinnerItem("2", baseActivity.getString(R.string.reseller)));
      this.invoiceItems.add(new SpinnerItem("3", baseActivity.getString(R.string.company)));
    }

    // One layout manager serves all four adapters, because onCheckedChanged swaps the adapter on
    // the same RecyclerView.
    LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
    binding.recyclerFilter.setLayoutManager(layoutManager);

    invoiceAdapter = new SpinnerAdapter(baseActivity);
    invoiceAdapter.setSingleSelection(true);
    invoiceAdapter.setSpinnerListener(this);
    invoiceAdapter.setItems(this.invoiceItems);
    // Starts with the invoiceFilterId of "0" as the selected id, so no type is selected when the
    // dialog opens.
    invoiceAdapter.setSelectedSpinnerId(Integer.parseInt(this.invoiceFilterId));
    invoiceAdapter.setItemKeyExtractor(item -> item.getSpinnerText());

    adminAdapter = new SpinnerCheckboxAdapter(baseActivity);
    adminAdapter.setSingleSelectMode(true);
    adminAdapter.setChangeListener(this);
    adminAdapter.setItemsWithAll(this.adminItems);
    adminAdapter.selectAndRefresh(Integer.parseInt(this.adminFilterId));
    adminAdapter.setItemKeyExtractor(item -> item.getSpinnerText());

    resellerAdapter = new SpinnerFilterAdapter(baseActivity);
    resellerAdapter.setSingleMode(true);
    resellerAdapter.setCheckListener(this);
    resellerAdapter.setSpinnerItems(this.resellerItems);
    resellerAdapter.setSelectedIdAndNotify(Integer.parseInt(this.resellerFilterId));
    resellerAdapter.setItemKeyExtractor(item -> item.getSpinnerText());

    companyAdapter = new SpinnerItemAdapter(baseActivity);
    companyAdapter.setSingleSelect(true);
    companyAdapter.setChildCheckListener(this);
    companyAdapter.loadItems(this.companyItems);
    companyAdapter.setSelectedIdAndRefresh(Integer.parseInt(this.companyFilterId));
    companyAdapter.setItemKeyExtractor(item -> item.getSpinnerText());

    // Admins are requested at construction so that handleAdminResult can set a default
    // adminFilterId before the Reseller tab is ever opened.
    viewModel3.loadAdmins();
    getBaseActivity().toggleProgress(false);
    viewModel3.getAdminList().observe(baseActivity, result -> handleAdminResult(InvoiceFilterDialog.this, result));

    // Because the radio-group listener is set above, checking this button calls onCheckedChanged,
    // which installs invoiceAdapter as the first visible list.
    binding.rbInvoiceFor.setChecked(true);

  }


  // Default-argument form: bit 4 of the mask means dateType was left out.
  public InvoiceFilterDialog(BaseActivity<?> baseActivity,
                             FilterApplyListener applyListener,
                             int dateType,
                             int i,
                             DefaultConstructorMarker defaultConstructorMarker) {
    this(baseActivity, applyListener, (i & 4) != 0 ? 0 : dateType);
  }

  /**
   * Applies the filter when the apply item is tapped; both paths return false.
   */
  private static final boolean handleMenuItem(InvoiceFilterDialog dialog, MenuItem item) {
    if (item.getItemId() == R.id.menu_apply) {
      dialog.applyFilter();
      return false;
    }
    return false;
  }


  /**
   * An adapter with no items yields "" for its ids. Checks run in this order: invoice type, then
   * admin, reseller and company, each only if its tab is visible. Example: a level-2 user picks
   * type "3", so onSelectionChanged shows the Reseller and Company tabs; if no reseller was loaded
   * or picked, resellerId is "" and the reseller toast appears before anything is committed.
   */
  private final void applyFilter() {
    String typeId = invoiceAdapter.getItems().isEmpty() ? "" : invoiceAdapter.getSavedItems();
    String adminId = adminAdapter.getItems().isEmpty() ? "" : adminAdapter.getSelectedIdsCsv();
    String resellerId = resellerAdapter.getItems().isEmpty() ? "" : resellerAdapter.getSelectedIds();
    String companyId = companyAdapter.getItems().isEmpty() ? "" : companyAdapter.getSelectedIds();

    // "0" is the initial selection id, so it counts as no type chosen.
    if (Intrinsics.areEqual(typeId, "0") || Intrinsics.areEqual(typeId, "")) {
      AppUtils.Companion companion = AppUtils.Companion;
      BaseActivity<?> baseActivity = this.activity;
      String string = getContext().getString(R.string.payment_filter_select_invoice_message);
      companion.showToast(baseActivity, string);
      return;
    }
    if (binding.rbAdmin.getVisibility() == View.VISIBLE && Intrinsics.areEqual(adminId, "")) {
      AppUtils.Companion companion2 = AppUtils.Companion;
      BaseActivity<?> baseActivity2 = this.activity;
      String string2 = getContext().getString(R.string.payment_filter_select_admin);
      companion2.showToast(baseActivity2, string2);
      return;
    }
    if (binding.rbReseller.getVisibility() == View.VISIBLE && Intrinsics.areEqual(resellerId, "")) {
      AppUtils.Companion companion3 = AppUtils.Companion;
      BaseActivity<?> baseActivity3 = this.activity;
      String string3 = getContext().getString(R.string.payment_filter_select_reseller);
      companion3.showToast(baseActivity3, string3);
      return;
    }
    if (binding.rbCompany.getVisibility() == View.VISIBLE && Intrinsics.areEqual(companyId, "")) {
      AppUtils.Companion companion4 = AppUtils.Companion;
      BaseActivity<?> baseActivity4 = this.activity;
      String string4 = getContext().getString(R.string.payment_filter_select_company);
      companion4.showToast(baseActivity4, string4);
      return;
    }

    // Without a network, nothing is committed and the dialog stays open after the toast.
    if (NetworkUtil.instance.isNetworkAvailable(this.activity)) {
      // Clearing the pending-load flag here means a later resetFilter passes false to setLoading.
      setPendingLoad(false);
      // An empty id keeps the previously committed value, so a tab that was never filled reports
      // its last value, which is "0" at first.
      if (!Intrinsics.areEqual(adminId, "")) {
        this.selectedAdminId = adminId;
      }
      if (!Intrinsics.areEqual(resellerId, "")) {
        this.selectedResellerId = resellerId;
      }
      if (!Intrinsics.areEqual(companyId, "")) {
        this.selectedCompanyId = companyId;
      }
      this.selectedType = typeId;

      String type = "";

      // Maps the type id to the word the listener receives; for example, typeId "2" becomes
      // "reseller". Any other id leaves type empty.
      switch (typeId) {
        case "1":
          type = "admin";
          break;
        case "2":
          type = "reseller";
          break;
        case "3":
          type = "company";
          break;
      }
      if (this.applyListener != null) {
        this.applyListener.onFilterApplied(type, selectedAdminId, selectedResellerId, selectedCompanyId);
      }
      AppUtils.Companion.hideKeyboard(this.activity, this.binding.searchView);
      if (isShowing()) {
        dismiss();
      }
    } else {
      Toast.makeText(this.activity, getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Restores the invoice adapter to the last applied type, dropping any unapplied type pick; picks
   * in the other three tabs are left as they are. The loading flag is set only when a load is
   * pending and AppUtils reports no load running.
   */
  private final void resetFilter() {
    getViewModel().setLoading(isPendingLoad() && !AppUtils.Companion.isLoading());
    // selectedType only ever receives a type id that passed the checks in applyFilter, or the
    // initial "0", so this parse sees integer text.
    invoiceAdapter.setSelectedSpinnerId(Integer.parseInt(selectedType));
    invoiceFilterId = selectedType;
    AppUtils.Companion.hideKeyboard(this.activity, this.binding.searchView);
    if (isShowing()) {
      dismiss();
    }
  }

  /**
   * The toolbar's navigation button behaves like cancel: it resets the type and closes the dialog.
   */
  private static final void handleNavigationClick(InvoiceFilterDialog dialog, View view) {
    dialog.resetFilter();
  }

  /**
   * Handles the admin list requested at construction. Entries with a null id or name are skipped.
   * Items are appended without clearing. Unless the user is level 1, the first admin becomes the
   * default adminFilterId, so the Reseller tab can request resellers even when the Admin tab is
   * hidden. A Value result shows progress.
   */
  private static final void handleAdminResult(InvoiceFilterDialog dialog, Result<ArrayList<AdminItem>> result) {
    if (result instanceof Result.Success) {
      dialog.activity.hideLoading();
      int size = ((ArrayList)((Result.Success)result).getData()).size();
      for (int i = 0; i < size; i++) {
        String adminId = ((AdminItem)((ArrayList)((Result.Success)result).getData()).get(i)).getAdminId();
        if (adminId != null) {
          String adminName = ((AdminItem)((ArrayList)((Result.Success)result).getData()).get(i)).getAdminName();
          if (adminName != null) {
            dialog.adminItems.add(new SpinnerItem(adminId, adminName));
          }
        }
      }
      if (dialog.adminItems.size() > 0 && new MapSettings(dialog.activity).getUserLevel() != 1) {
        dialog.adminFilterId = dialog.adminItems.get(0).getSpinnerId();
      }
    } else if (result instanceof Result.Failure) {
      dialog.activity.hideLoading();
    } else if (result instanceof Result.Value) {
      dialog.activity.toggleProgress(true);
    }
  }

  /**
   * Replaces companyItems with every entry of a successful result, passing ids and names through
   * unchecked, then reloads the Company adapter. Loading is hidden whatever the result is.
   */
  private static final void handleCompanyResult(InvoiceFilterDialog dialog, Result<ArrayList<CompanyDataItem>> result) {
    dialog.activity.hideLoading();
    if (result instanceof Result.Success) {
      dialog.activity.hideLoading();
      dialog.companyItems.clear();
      int size = ((ArrayList)((Result.Success)result).getData()).size();
      for (int i = 0; i < size; i++) {
        String companyId = ((CompanyDataItem)((ArrayList)((Result.Success)result).getData()).get(i)).getCompanyId();
        String companyName = ((CompanyDataItem)((ArrayList)((Result.Success)result).getData()).get(i)).getCompanyName();
        dialog.companyItems.add(new SpinnerItem(companyId, companyName));
      }
      dialog.companyAdapter.loadItems(dialog.companyItems);
    } else if (result instanceof Result.Failure) {
      dialog.activity.hideLoading();
      Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((Result.Failure)result).getException().getMessage());
    } else if (result instanceof Result.Value) {
      dialog.activity.hideLoading();
    }
  }

  /**
   * Rebuilds the reseller list from a successful result, skipping entries with a null id or name,
   * and pushes it to the Reseller adapter. Failures are only logged.
   */
  private static final void handleResellerResult(InvoiceFilterDialog dialog, Result<ArrayList<ResellerItem>> result) {
    if (result instanceof Result.Success) {
      dialog.activity.hideLoading();
      dialog.resellerItems.clear();
      int size = ((ArrayList)((Result.Success)result).getData()).size();
      for (int i = 0; i < size; i++) {
        String resellerId = ((ResellerItem)((ArrayList)((Result.Success)result).getData()).get(i)).getResellerId();
        if (resellerId != null) {
          String resellerName = ((ResellerItem)((ArrayList)((Result.Success)result).getData()).get(i)).getResellerName();
          if (resellerName != null) {
            dialog.resellerItems.add(new SpinnerItem(resellerId, resellerName, false));
          }
        }
      }
      dialog.resellerAdapter.setSpinnerItems(dialog.resellerItems);
    } else if (result instanceof Result.Failure) {
      dialog.activity.hideLoading();
      Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((Result.Failure)result).getException().getMessage());
    } else if (result instanceof Result.Value) {
      dialog.activity.toggleProgress(false);
    }
  }

  /**
   * Used each time the Admin tab opens. It clears adminItems before refilling it, so this list
   * replaces whatever the construction-time handler appended, and then hands the list to the Admin
   * adapter.
   */
  private static final void handleAdminListResult(InvoiceFilterDialog dialog, Result<ArrayList<AdminItem>> result) {
    if (result instanceof Result.Success) {
      dialog.activity.hideLoading();
      dialog.adminItems.clear();
      int size = ((ArrayList)((Result.Success)result).getData()).size();
      for (int i = 0; i < size; i++) {
        String adminId = ((AdminItem)((ArrayList)((Result.Success)result).getData()).get(i)).getAdminId();
        if (adminId != null) {
          String adminName = ((AdminItem)((ArrayList)((Result.Success)result).getData()).get(i)).getAdminName();
          if (adminName != null) {
            dialog.adminItems.add(new SpinnerItem(adminId, adminName));
          }
        }
      }
      dialog.adminAdapter.setItemsWithAll(dialog.adminItems);
    } else if (result instanceof Result.Failure) {
      dialog.activity.hideLoading();
      Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((Result.Failure)result).getException().getMessage());
    } else if (result instanceof Result.Value) {
      dialog.activity.toggleProgress(false);
    }
  }


  /**
   * Clears the search after closing, so the next time the dialog is shown no tab starts out
   * filtered; passing false sets the text without submitting it.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    this.binding.searchView.setQuery("", false);
    this.binding.searchView.clearFocus();
    AppUtils.Companion.hideKeyboard(this.activity, this.binding.searchView);
  }

  /**
   * Called by the Admin adapter; the new pick decides which resellers are requested the next time
   * the Reseller tab opens.
   */
  @Override
  public void onChildChecked3(boolean isChecked, int groupPosition, int childPosition) {
    this.adminFilterId = adminAdapter.getSelectedIdsCsv();
  }

  /**
   * Called by the Reseller adapter; the new pick decides which companies are requested the next
   * time the Company tab opens.
   */
  @Override
  public void onChildChecked(boolean isChecked, int parentPosition, int childPosition) {
    resellerFilterId = resellerAdapter.getSelectedIds();
  }

  /**
   * resetFilter dismisses only while the dialog is still showing, so it does nothing more if the
   * back press has already closed it.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    resetFilter();
  }

  /**
   * Each tab switch first clears the query and hides the no-data panel, so the new tab starts
   * unfiltered. The chosen tab's adapter resets its filter and is installed. If exactly one item
   * is selected, the list scrolls to it. The lists behind the Admin, Reseller and Company tabs are
   * then requested again.
   */
  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    this.binding.searchView.setQuery("", false);
    this.binding.searchView.clearFocus();
    AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    this.binding.searchView.setVisibility(View.VISIBLE);
    this.binding.noDataPanel.noDataView.setVisibility(View.INVISIBLE);
    if (radioGroup.getCheckedRadioButtonId() == R.id.rbInvoiceFor) {
      this.invoiceAdapter.applyFilter();
      this.binding.recyclerFilter.setAdapter(this.invoiceAdapter);
      if (this.invoiceAdapter.getSelectedCount() == 1) {
        this.binding.recyclerFilter.scrollToPosition(this.invoiceAdapter.getFirstCheckedPosition());
      }
    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbAdmin) {
      this.adminAdapter.resetFilter();
      this.binding.recyclerFilter.setAdapter(this.adminAdapter);
      if (this.adminAdapter.getSelectedCount() == 1) {
        this.binding.recyclerFilter.scrollToPosition(this.adminAdapter.getFirstCheckedIndex());
      }

      this.viewModel3.loadAdmins();
      getBaseActivity().toggleProgress(false);
      this.viewModel3.getAdminList().observe(activity, adminListObserver);

    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbReseller) {
      this.resellerAdapter.clearFilter();
      this.binding.recyclerFilter.setAdapter(this.resellerAdapter);
      if (this.resellerAdapter.getSelectedCount() == 1) {
        this.binding.recyclerFilter.scrollToPosition(this.resellerAdapter.getFirstCheckedPosition());
      }
      // With no admin chosen, the reseller list is emptied and no request is made.
      if (Intrinsics.areEqual(this.adminFilterId, "0")) {
        this.resellerItems.clear();
        this.resellerAdapter.setSpinnerItems(this.resellerItems);
        return;
      }
      this.viewModel3.loadResellers(this.adminFilterId);
      getBaseActivity().toggleProgress(false);
      this.viewModel3.getResellerList().observe(activity, resellerListObserver);
    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
      this.companyAdapter.resetFilter();
      this.binding.recyclerFilter.setAdapter(this.companyAdapter);
      if (this.companyAdapter.getSelectedCount() == 1) {
        this.binding.recyclerFilter.scrollToPosition(this.companyAdapter.getFirstSelectedIndex());
      }

      // Companies need a reseller pick unless the user is level 3. Example: a level-3 user never
      // sees the Admin or Reseller tab, so resellerFilterId stays "0" and loadCompanies("0") is
      // called.
      if (Intrinsics.areEqual(resellerFilterId, "0") && new MapSettings(activity).getUserLevel() != 3) {
        this.companyItems.clear();
        this.companyAdapter.loadItems(this.companyItems);
        return;
      }
      this.viewModel3.loadCompanies(resellerFilterId);
      getBaseActivity().toggleProgress(false);
      this.viewModel3.getCompanyList().observe(activity, companyListObserver);
    }
  }

  /**
   * Exposes the owning activity, which the inner search listener uses to hide the keyboard.
   */
  public final BaseActivity<?> getBaseActivity() {
    return activity;
  }


  /**
   * Reports the result of a search filter back to the dialog so it can show or hide the no-data
   * panel.
   */
  private final class FilterCompleteListener implements Filter.FilterListener {

    public FilterCompleteListener() {
    }

    @Override
    public void onFilterComplete(int resultCount) {
      // The no-data panel shows only when the filter matches nothing.
      InvoiceFilterDialog.this.binding.noDataPanel.noDataView.setVisibility(resultCount == 0 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Routes search text to whichever tab is checked.
   */
  private final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public SearchQueryListener() {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
      AppUtils.Companion.hideKeyboard(InvoiceFilterDialog.this.getBaseActivity(), InvoiceFilterDialog.this.binding.searchView);
      return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
      boolean isChecked;
      Filter filter = null;
      switch (InvoiceFilterDialog.this.binding.rgGrpFilter.getCheckedRadioButtonId()) {
        case R.id.rbAdmin:
          isChecked = true;
          filter = InvoiceFilterDialog.this.adminAdapter.getFilter();
          break;
        case R.id.rbCompany:
          isChecked = true;
          filter = InvoiceFilterDialog.this.companyAdapter.getFilter();
          break;
        case R.id.rbInvoiceFor:
          isChecked = true;
          filter = InvoiceFilterDialog.this.invoiceAdapter.getFilter();
          break;
        case R.id.rbReseller:
          isChecked = true;
          filter = InvoiceFilterDialog.this.resellerAdapter.getFilter();
          break;
        default:
          isChecked = true;
          break;
      }
      if (filter != null) {
         filter.filter(newText, new FilterCompleteListener());
      }
      return isChecked;
    }
  }

  @Override
  public void onChildCheckChanged(boolean isChecked, int parentPosition, int childPosition) {
    this.companyFilterId = companyAdapter.getSelectedIds();

  }

  // Shows only the filter tabs that the chosen invoice type and the user's level need.
  @Override
  public void onSelectionChanged() {
    // The recorded type also drives the checks in applyFilter, which test only the tabs made
    // visible here.
    this.invoiceFilterId = invoiceAdapter.getSavedItems();

    MapSettings sessionPrefs = new MapSettings(activity);
    int userLevel = sessionPrefs.getUserLevel();

    // Cases that end in break fall through to the line after the switch, which hides the Company
    // tab. Cases that return leave the Company tab visible. An unknown level or type changes
    // nothing. Example: at level 2 with type "2", the Admin tab is hidden, the Reseller tab is
    // shown, and the break then hides the Company tab.
    switch (userLevel) {
      case 1:
        switch (this.invoiceFilterId) {
          case "1":
            binding.rbAdmin.setVisibility(View.VISIBLE);
            binding.rbReseller.setVisibility(View.GONE);
            break;
          case "2":
            binding.rbAdmin.setVisibility(View.VISIBLE);
            binding.rbReseller.setVisibility(View.VISIBLE);
            break;
          case "3":
            binding.rbAdmin.setVisibility(View.VISIBLE);
            binding.rbReseller.setVisibility(View.VISIBLE);
            binding.rbCompany.setVisibility(View.VISIBLE);
            return;
          default:
            return;
        }
        break;
      case 2:
        switch (this.invoiceFilterId) {
          case "1":
            binding.rbAdmin.setVisibility(View.GONE);
            binding.rbReseller.setVisibility(View.GONE);
            break;
          case "2":
            binding.rbAdmin.setVisibility(View.GONE);
            binding.rbReseller.setVisibility(View.VISIBLE);
            break;
          case "3":
            binding.rbAdmin.setVisibility(View.GONE);
            binding.rbReseller.setVisibility(View.VISIBLE);
            binding.rbCompany.setVisibility(View.VISIBLE);
            return;
          default:
            return;
        }
        break;
      // Level-3 users were offered only types "2" and "3", so these are the only cases handled
      // here.
      case 3:
        switch (this.invoiceFilterId) {
          case "2":
            binding.rbAdmin.setVisibility(View.GONE);
            binding.rbReseller.setVisibility(View.GONE);
            break;
          case "3":
            binding.rbAdmin.setVisibility(View.GONE);
            binding.rbReseller.setVisibility(View.GONE);
            binding.rbCompany.setVisibility(View.VISIBLE);
            return;
          default:
            return;
        }
        break;
      default:
        return;
    }
    // Reached only through a break, meaning the chosen type is admin or reseller, which needs no
    // Company tab.
    binding.rbCompany.setVisibility(View.GONE);
  }


}
