/*
 * A full-screen filter dialog where the user picks companies, then branches of those companies,
 * and one rent status, and passes the chosen ids to a FilterIntegration. The constructor loads the
 * company list from the application instance through setItems, which sorts it and keeps a separate
 * copy as the restore point. The radio group swaps the one RecyclerView between three adapters,
 * and choosing the branch tab fetches branches for the selected companies. Apply checks the picks
 * and reports them. Cancel and back restore the saved copy. Two id strings and initialSelection
 * carry the branch and rent status picks across opens.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.BranchFilterAdapter;
import app.adapters.CompanyFilterAdapter;
import app.adapters.FilterRadioAdapter4;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.map.MapSettings;
import app.ui.binding.DialogFilterBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.collections.CollectionsKt;

import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;
import welratec.trakzee.network.SessionManager;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;

/*For Multi select company filter*/
public final class CompanyBranchFilterDialog extends AppCompatDialog
    implements RadioGroup.OnCheckedChangeListener, TextWatcher,
    CompanyFilterAdapter.OnChildCheckListener, BranchFilterAdapter.BranchChangeListener {

  /**
   * Inflated once in the constructor; every view lookup in the class goes through it.
   */
  private final DialogFilterBinding binding;
  private CompanyFilterAdapter companyAdapter;
  private BranchFilterAdapter branchAdapter;
  private FilterRadioAdapter4 rentStatusAdapter;
  /**
   * Company list currently in the adapter, already sorted; the clear button re-feeds it to restore
   * the unfiltered list.
   */
  private ArrayList<FilterItems> allCompanies = new ArrayList<>();
  /**
   * Copy of allCompanies made by setItems, sharing no item objects with it; cancelSelection
   * rebuilds the list from here.
   */
  private ArrayList<FilterItems> savedCompanies = new ArrayList<>();
  /**
   * Branches from the last successful fetch, cleared at the start of every response.
   */
  private ArrayList<BranchItem> branchItems = new ArrayList<>();
  private FragmentActivity context;
  private MapSettings session;
  private KProgressHUD progressHud;
  private FilterIntegration integration;
  /**
   * Branch ids committed by the last apply; cancelSelection copies them back into
   * appliedBranchIds.
   */
  private String pendingBranchIds = "";
  /**
   * Live branch selection, updated by onChanged2 on every branch change and used to re-mark
   * branches after a reload.
   */
  private String appliedBranchIds = "";
  /**
   * Rent status value restored by show and cancelSelection; applySelection overwrites it with the
   * current pick.
   */
  private String initialSelection = "";

  public CompanyBranchFilterDialog(final FragmentActivity context, int themeResId) {
    super(context, themeResId);
    DialogFilterBinding binding = DialogFilterBinding.inflate(LayoutInflater.from(context));
    this.binding = binding;
    // Not cancelable, so leaving the dialog goes through cancelSelection, via the navigation icon
    // or onBackPressed, and the picks are reverted.
    setCancelable(false);
    this.context = context;
    setContentView(binding.getRoot());
    allCompanies = new ArrayList<>();
    progressHud = KProgressHUD.create(this.context
    ).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE
    ).setCancellable(false
    ).setAnimationSpeed(2
    ).setDimAmount(0.0f
    );
    // Registered before the rbCompany check at the end, so that check reaches onCheckedChanged and
    // attaches the company adapter.
    binding.rgGrpFilter.setOnCheckedChangeListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
    binding.rvFilter.setLayoutManager(layoutManager);
    companyAdapter = new CompanyFilterAdapter(this.context);
    branchAdapter = new BranchFilterAdapter(this.context);
    rentStatusAdapter = new FilterRadioAdapter4(this.context);
    // Starts from whatever the rent status adapter reports as selected; setInitialSelection can
    // replace it before show.
    initialSelection = rentStatusAdapter.findSelectedItem();
    session = new MapSettings(this.context);
    EditText editText = binding.searchView.findViewById(R.id.search_src_text);
    ImageView imageView = binding.searchView.findViewById(R.id.search_close_btn);
    // 17 dp converted to pixels for the current screen, e.g. 34 px at a density of 2, used as left
    // padding on the search text.
    float pxl = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 17, this.context.getResources().getDisplayMetrics());
    editText.setPadding((int) pxl, 0, 0, 0);
    binding.searchView.setOnQueryTextListener(new CompanyBranchFilterDialog.SearchQueryListener());
    imageView.setOnClickListener((v) -> {
      CompanyBranchFilterDialog.onClearClicked(this, v);
    });
    companyAdapter.setOnChildCheckListener(this);
    branchAdapter.setBranchChangeListener(this);
    // Items are keyed by company name here and by branch name below, so the adapters identify
    // items by those names.
    BaseBindingAdapter<FilterItems, ?> baseBindingAdapter = companyAdapter;
    baseBindingAdapter.setItemKeyExtractor(new BaseBindingAdapter.ItemKeyExtractor<FilterItems>() {
      @Override
      public String apply(FilterItems item) {
        return item.getCompanyName();
      }
    });
    BaseBindingAdapter baseBindingAdapter2 = branchAdapter;
    baseBindingAdapter2.setItemKeyExtractor(new BaseBindingAdapter.ItemKeyExtractor<BranchItem>() {
      @Override
      public String apply(BranchItem item) {
        return item.getBranchName();
      }
    });
    binding.layoutToolbar.toolbar.setTitle(this.context == null ? null : this.context.getString(com.rmadeindia.rvms.bike.R.string.filter));
    binding.layoutToolbar.toolbar.inflateMenu(com.rmadeindia.rvms.bike.R.menu.menu_filter_apply);
    binding.layoutToolbar.toolbar.setOnMenuItemClickListener((item) -> {
      return CompanyBranchFilterDialog.onMenuItemClicked(this, item);
    });
    binding.layoutToolbar.toolbar.setNavigationOnClickListener((v) -> {
      CompanyBranchFilterDialog.onNavigationClicked(this, v);
    });
    // The list is copied before setItems sorts it in place, so the application's own list keeps
    // its order; requireNonNull throws if none is stored.
    ArrayList<FilterItems> list = VTSApplication.Companion.getInstance().getFilterItems();
    Objects.requireNonNull(list);
    setItems(new ArrayList<>(list));
    // Done last so the data is loaded before the company tab is shown and counted.
    binding.rbCompany.setChecked(true);
  }

  /**
   * Validates in a fixed order: at least one company, then at least one branch, then network. Only
   * when all pass does it report, close and rebuild the restore point.
   */
  private final void applySelection() {
    String companyIds = this.companyAdapter == null ? null : this.companyAdapter.getSelectedCompanyIds();
    String branchIds = this.branchAdapter == null ? null : this.branchAdapter.getSelectedIdsString();
    // Branch ids and rent status are committed before the checks, so they stand even when a
    // message or the offline toast stops the apply.
    this.pendingBranchIds = this.appliedBranchIds;
    this.initialSelection = this.rentStatusAdapter.findSelectedItem();
    if (Objects.equals(companyIds, "")) {
      AppUtils.Companion.showMessage
          (this.getContext(),
          this.getContext().getString(com.rmadeindia.rvms.bike.R.string.please_select_company));
    } else if (Objects.equals(branchIds, "")) {
      AppUtils.Companion.showMessage
          (this.getContext(),
          this.getContext().getString(com.rmadeindia.rvms.bike.R.string.please_select_branch));
    } else if (NetworkUtil.instance.isNetworkAvailable(this.getContext())) {
      if (this.integration != null) {
        // Both are non-empty here, since the equality checks above passed, so only a null adapter
        // result could throw.
        Objects.requireNonNull(companyIds);
        Objects.requireNonNull(branchIds);
        this.integration.onFilterApplied(companyIds, branchIds, this.rentStatusAdapter.findSelectedIndex());
      }
      AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
      if (this.isShowing()) {
        this.dismiss();
      }
      // Fresh FilterItems and VehicleData copies of the shown list; newList is built before
      // allCompanies is cleared, so it keeps every item.
      ArrayList<FilterItems> newList = new ArrayList<>();
      for(FilterItems item: allCompanies){
        ArrayList<VehicleData> vList = new ArrayList<>();
        for(VehicleData vehicleItem: item.getVehicleData()){
          vList.add(new VehicleData(vehicleItem.isVehicle(),vehicleItem.getVehicleId(),vehicleItem.getVehicleNo(),vehicleItem.getStatus()));
        }
        newList.add(new FilterItems(item.getCompanyName(),item.getCompanyId(),item.isCompany(),vList));
      }
      this.allCompanies.clear();
      // setItems makes the applied state the new saved copy, so a later cancel returns here rather
      // than to the state before the apply.
      this.setItems(newList);
      updateCounts();
    } else {
      Toast.makeText(this.getContext(),
          this.getContext().getString(com.rmadeindia.rvms.bike.R.string.no_internet), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Reverts the rent status, the company list and the live branch ids to the last committed
   * values, then closes. The company list is rebuilt from fresh copies so savedCompanies itself is
   * never handed to the adapter.
   */
  private final void cancelSelection() {
    rentStatusAdapter.setSelectedValue(this.initialSelection);
    ArrayList<FilterItems> list = new ArrayList<>();
    for(FilterItems item : savedCompanies){
      ArrayList<VehicleData> vList = new ArrayList<>();
      for(VehicleData vehicleItem : item.getVehicleData()){
        vList.add(new VehicleData(vehicleItem.isVehicle(),vehicleItem.getVehicleId(),
        vehicleItem.getVehicleNo(),vehicleItem.getStatus()));
      }
      list.add(new FilterItems(item.getCompanyName(),item.getCompanyId(),item.isCompany(),vList));
    }
    this.appliedBranchIds = this.pendingBranchIds;
    this.setItems(list);
    AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
    if (this.isShowing()) {
      this.dismiss();
    }
  }

  /**
   * Fetches branches for the comma-joined company ids from the adapter on an IO thread and handles
   * the result on the main thread. When offline it only hides the progress spinner and leaves the
   * branch list as it was.
   */
  private final void loadBranches() {
    if (NetworkUtil.instance.isNetworkAvailable(this.context)) {
      if (this.progressHud != null) {
        this.progressHud.show();
      }
      MobileServiceApi api = SessionManager.getClient(session.getBaseUrl(),session.getUserId(),session.getSelectedProjectId()).
          create(MobileServiceApi.class);
      api.getBranch(session.getUserId(),
          companyAdapter == null ? null : companyAdapter.getSelectedCompanyIds()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<ArrayList<BranchItem>>>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ApiResponse<ArrayList<BranchItem>> response) {
          if (progressHud != null) {
            progressHud.dismiss();
          }
          // Cleared even when the response fails, but the adapter only gets new data on success
          // with a non-null list.
          branchItems.clear();
          if (response.isSuccess()) {
            ArrayList<BranchItem> list = response.getData();
            if (list != null) {
              branchItems.addAll(list);
              // Re-mark branches that were selected before the list was reloaded.
              if (appliedBranchIds.length() > 0) {
                // Limit 0 keeps every piece: "3,7" gives the two ids 3 and 7, and each loaded
                // branch is then marked only if its id is one of them.
                List applied = StringsKt.split(appliedBranchIds, new String[]{","},
                    false, 0);
                for(BranchItem item : branchItems){
                  item.setBranch(applied.contains(item.getBranchId()));
                }
              }
              if (branchAdapter != null) {
                branchAdapter.setData(branchItems);
              }
              updateCounts();
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          // Errors only hide the spinner; the adapter keeps its previous branches.
          if (progressHud != null) {
            progressHud.dismiss();
          }
        }
      });
    } else {
      if (this.progressHud != null) {
        this.progressHud.dismiss();
      }
    }
  }

  /**
   * Only the rent status tab hides the search box; the list stays visible on every tab.
   */
  private final void updateListVisibility() {
    if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbRentStatus) {
      this.binding.searchView.setVisibility(View.GONE);
    } else {
      this.binding.searchView.setVisibility(View.VISIBLE);
      this.binding.rvFilter.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Labels read like "Company ( 2 )", using the counts each adapter reports.
   */
  private final void updateCounts() {
    this.binding.rbCompany.setText(this.context.getString(com.rmadeindia.rvms.bike.R.string.company) + " ( " + (this.companyAdapter == null ? null : this.companyAdapter.getSelectedCount()) + " )");
    this.binding.rbBranch.setText(this.context.getString(com.rmadeindia.rvms.bike.R.string.branch) + " ( " + (this.branchAdapter == null ? null : this.branchAdapter.getSelectedCount()) + " )");
  }

  /**
   * Replaces both adapters' contents with the given list and saves a copy of it. The list is
   * sorted in place and becomes allCompanies by reference.
   */
  public final void setItems(ArrayList<FilterItems> testModels) {
    if (this.companyAdapter != null) {
      this.companyAdapter.clearData();
    }

    if (this.branchAdapter != null) {
      this.branchAdapter.clearData();
    }

    // Sorted by name, then entries with company id 0 are moved to the top.
    CollectionsKt.sortWith(testModels, (item1, item2) -> {
      return compareCompanyNames(item1, item2);
    });
    // The second sort is stable, so name order survives within each group: "b" with id 0, "A" with
    // id 4 and "c" with id 2 end up as b, A, c.
    CollectionsKt.sortWith(testModels, (item1, item2) -> {
      return compareCompanyIdZeroFirst(item1, item2);
    });
    this.allCompanies = testModels;
    if (this.companyAdapter != null) {
      this.companyAdapter.setData(testModels);
    }
    // Posted so the scroll runs after the RecyclerView has laid out the new data.
    this.binding.rvFilter.post(() -> scrollToFirstSelected(this));
    // Copy kept so that a cancelled selection can be restored.
    this.savedCompanies = new ArrayList<>();
    for(FilterItems item : this.allCompanies){
      ArrayList<VehicleData> vList = new ArrayList<>();
      for(VehicleData vehicleItem : item.getVehicleData()){
        vList.add(new VehicleData(vehicleItem.isVehicle(),vehicleItem.getVehicleId(),
        vehicleItem.getVehicleNo(),vehicleItem.getStatus()));
      }
      this.savedCompanies.add(new FilterItems(item.getCompanyName(),item.getCompanyId(),
          item.isCompany(),vList));
    }
  }

  public final void setIntegration(FilterIntegration integration) {
    this.integration = integration;
  }

  public final void setInitialSelection(String sSelected) {
    this.initialSelection = sSelected;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  /**
   * Called by the company adapter on each check change, so both tab labels stay current.
   */
  @Override
  public void onChildChecked(boolean isChecked) {
    updateCounts();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Clearing the query on every dismiss means the next open starts unfiltered.
    binding.searchView.setQuery("",false);
    binding.searchView.clearFocus();
    AppUtils.Companion.hideKeyboard
        (getContext(), binding.searchView);
  }

  /**
   * The base handling cannot cancel, since the dialog is not cancelable; cancelSelection reverts
   * and closes, and the extra dismiss only repeats the query and keyboard reset.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    this.cancelSelection();
    this.dismiss();
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // Every tab switch drops the current search and the no-data text before the new adapter is
    // attached.
    this.binding.searchView.setQuery("", false);
    this.binding.searchView.clearFocus();
    AppUtils.Companion.hideKeyboard(this.getContext(), this.binding.searchView);
    this.binding.layoutNoData.tvNoData.setVisibility(View.INVISIBLE);
    if (radioGroup.getId() == com.rmadeindia.rvms.bike.R.id.rgGrpFilter) {
      this.binding.searchView.setVisibility(View.VISIBLE);
      this.binding.rvFilter.setVisibility(View.VISIBLE);
      if (radioGroup.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbCompany) {
        if (this.companyAdapter != null) {
          this.companyAdapter.resetFilter();
        }

        this.binding.rvFilter.setAdapter(this.companyAdapter);
        this.updateCounts();
        // Jumps to the selection only when exactly one item is selected; with none or several the
        // list keeps its position.
        if (this.companyAdapter != null && this.companyAdapter.getSelectedCount() == 1) {
          this.binding.rvFilter.scrollToPosition(this.companyAdapter.getSelectedPosition());
        }

      } else {
        if (radioGroup.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbBranch) {
          if (this.branchAdapter != null) {
            this.branchAdapter.resetFilter();
          }

          this.binding.rvFilter.setAdapter(this.branchAdapter);
          CharSequence companyIds = this.companyAdapter == null ? null : this.companyAdapter.getSelectedCompanyIds();

          // With no company picked there is nothing to fetch, so the branch list is emptied
          // instead of calling the server.
          if (companyIds == null || companyIds.length() == 0) {
            if (this.branchAdapter != null) {
              this.branchAdapter.clearData();
            }
          } else {
            this.loadBranches();
          }

          // Runs right after the fetch has started, so it uses the branches already in the
          // adapter, not the ones being loaded.
          if (this.branchAdapter != null && this.branchAdapter.getSelectedCount() == 1) {
            this.binding.rvFilter.scrollToPosition(this.branchAdapter.getSelectedPosition());
          }

        } else if (radioGroup.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbRentStatus) {
          this.binding.rvFilter.setAdapter(this.rentStatusAdapter);
          this.binding.searchView.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count){
    if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbCompany) {
      if (this.companyAdapter == null) {
        return;
      }

      Filter filter = this.companyAdapter.getFilter();
      if (filter == null) {
        return;
      }
      CharSequence query = charSequence;
      CompanyBranchFilterDialog.FilterResultListener listener = new CompanyBranchFilterDialog.FilterResultListener();
      filter.filter(query, listener);
    } else if (this.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbBranch) {
      if (this.branchAdapter == null) {
        return;
      }

      Filter filter = this.branchAdapter.getFilter();
      if (filter == null) {
        return;
      }
      String query = charSequence.toString();
      CompanyBranchFilterDialog.FilterResultListener listener = new CompanyBranchFilterDialog.FilterResultListener();
      filter.filter(query, listener);
    }

  }

  /**
   * The branch adapter calls this on each change; it refreshes the branch count and records the
   * selection as the live branch ids, throwing if the adapter is null.
   */
  @Override
  public void onChanged2() {
    this.binding.rbBranch.setText(this.context.getString(com.rmadeindia.rvms.bike.R.string.branch) + " ( " + (this.branchAdapter == null ? null : this.branchAdapter.getSelectedCount()) + " )");
    String selectedIds = this.branchAdapter == null ? null : this.branchAdapter.getSelectedIdsString();
    Objects.requireNonNull(selectedIds);
    this.appliedBranchIds = selectedIds;
  }

  @Override
  public void show() {
    super.show();
    // Opening shows initialSelection, the rent status cancel restores; a pick made while open
    // stands until apply or cancel.
    this.rentStatusAdapter.setSelectedValue(this.initialSelection);
    this.updateCounts();
    this.updateListVisibility();
    // Reopening on the branch tab refetches, so the branch list follows any company changes made
    // since it was last loaded.
    if (this.binding.rbBranch.isChecked()) {
      CharSequence companyIds = this.companyAdapter == null ? null : this.companyAdapter.getSelectedCompanyIds();

      if (companyIds == null || companyIds.length() == 0) {
        if (this.branchAdapter != null) {
          this.branchAdapter.clearData();
        }
      } else {
        this.loadBranches();
      }
    }
  }

  /**
   * The close button empties the query and gives the visible adapter its full list again, instead
   * of relying on the filter to clear.
   */
  private static final void onClearClicked(CompanyBranchFilterDialog dialog, View it) {
    dialog.binding.searchView.setQuery("", false);
    if (dialog.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbCompany) {
      if (dialog.companyAdapter != null) {
        dialog.companyAdapter.setData(dialog.allCompanies);
      }
    } else if (dialog.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbBranch) {
      if (dialog.branchAdapter != null) {
        dialog.branchAdapter.setData(dialog.branchItems);
      }
    }
  }

  /**
   * Only the apply item acts; the method returns false for every item, apply included.
   */
  private static final boolean onMenuItemClicked(CompanyBranchFilterDialog dialog, MenuItem item) {
    if (item.getItemId() == com.rmadeindia.rvms.bike.R.id.menu_apply) {
      dialog.applySelection();
    }
    return false;
  }

  /**
   * The navigation icon behaves like back: picks are reverted to the last apply and the dialog
   * closes.
   */
  private static final void onNavigationClicked(CompanyBranchFilterDialog dialog, View it) {
    dialog.cancelSelection();
  }

  private static final void scrollToFirstSelected(CompanyBranchFilterDialog dialog) {
    if (dialog.companyAdapter != null && dialog.companyAdapter.getSelectedCount() == 1 ? true : false) {
      dialog.binding.rvFilter.scrollToPosition(dialog.companyAdapter.getSelectedPosition());
    }

  }

  /**
   * Case-insensitive under the default locale, so "apple" and "Banana" sort a before B.
   */
  private static final int compareCompanyNames(FilterItems item1, FilterItems item2) {
    String name = item1.getCompanyName();
    Locale locale = Locale.getDefault();
    String lowerName1 = name.toLowerCase(locale);
    name = item2.getCompanyName();
    locale = Locale.getDefault();
    String lowerName2 = name.toLowerCase(locale);
    return lowerName1.compareTo(lowerName2);
  }

  /**
   * Returns negative when only item1 has id 0, positive when only item2 does, and 0 when both or
   * neither do.
   */
  private static final int compareCompanyIdZeroFirst(FilterItems item1, FilterItems item2) {
    return Boolean.compare(item2.getCompanyId() == 0, item1.getCompanyId() == 0);
  }

  /**
   * Shows the no-data text when a filter matches nothing and removes it from layout otherwise.
   */
  private final class FilterResultListener implements Filter.FilterListener {
    @Override
    public void onFilterComplete(int count) {
      if (count == 0) {
        CompanyBranchFilterDialog.this.binding.layoutNoData.tvNoData.setVisibility(View.VISIBLE);
      } else {
        CompanyBranchFilterDialog.this.binding.layoutNoData.tvNoData.setVisibility(View.GONE);
      }

    }
  }

  /**
   * Listener registered on the SearchView; it filters the same way as onTextChanged. It returns
   * true in every case, so the SearchView does no default handling of its own.
   */
  private final class SearchQueryListener implements SearchView.OnQueryTextListener {
    @Override
    public boolean onQueryTextChange(String query) {
      Filter filter;
      CompanyBranchFilterDialog.FilterResultListener listener;
      if (CompanyBranchFilterDialog.this.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbCompany) {
        if (CompanyBranchFilterDialog.this.companyAdapter == null) {
          return true;
        }
        filter = CompanyBranchFilterDialog.this.companyAdapter.getFilter();
        if (filter == null) {
          return true;
        }
        listener = new CompanyBranchFilterDialog.FilterResultListener();
        filter.filter(query, listener);
      } else if (CompanyBranchFilterDialog.this.binding.rgGrpFilter.getCheckedRadioButtonId() == com.rmadeindia.rvms.bike.R.id.rbBranch) {
        if (CompanyBranchFilterDialog.this.branchAdapter == null) {
          return true;
        }
        filter = CompanyBranchFilterDialog.this.branchAdapter.getFilter();
        if (filter == null) {
          return true;
        }
        listener = new CompanyBranchFilterDialog.FilterResultListener();
        filter.filter(query, listener);
      }
      return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
      AppUtils.Companion.hideKeyboard
          (CompanyBranchFilterDialog.this.context,
          CompanyBranchFilterDialog.this.binding.searchView);
      return true;
    }
  }

  /**
   * Receives the picks only after apply has found at least one company and one branch and the
   * network is available; the last argument is the rent status adapter's selected index.
   */
  public interface FilterIntegration {
    void onFilterApplied(String companyIds, String branchIds, int rentStatusIndex);
  }
}
