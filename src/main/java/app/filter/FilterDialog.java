/*
 * Lets the user choose companies, branches and vehicle models in one dialog, whose three radio
 * tabs swap a single RecyclerView between three adapters, with a search box that filters whichever
 * tab is active. Companies come from the application's filter items at construction and are
 * sorted, shown and deep-copied into a snapshot. Branches are fetched from the mobile API for the
 * selected company ids, and vehicle models are fetched on each show and on each switch to their
 * tab. Change callbacks keep the selected branch and model id strings current, and each fetch
 * re-checks the returned items from those strings. Applying checks that every tab has a selection
 * and that the network is up, then passes the three id strings to the SelectionListener, dismisses
 * and takes a fresh snapshot. Discarding through navigation or back restores the last snapshot and
 * the id strings saved at the last apply call.
 */
package app.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BranchFilterAdapter;
import app.adapters.CompanyFilterAdapter;
import app.adapters.SavedItemAdapter;
import app.dashboard2.FixTableAdapter;
import app.model.FilterItem;
import app.ui.binding.FilterDialogBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;
import welratec.trakzee.network.ProgressHelper;

import app.map.AppUtils;
import app.map.NetworkUtil;
import app.map.MapSettings;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

/**
 * Acts as its own radio group, text watcher and adapter change listener, so its callbacks share
 * the fields below.
 */
public final class FilterDialog extends androidx.appcompat.app.AppCompatDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CompanyFilterAdapter.OnChildCheckListener, BranchFilterAdapter.BranchChangeListener, SavedItemAdapter.SavedItemChangeListener {

    /**
     * Routes each search text change to the filter of the adapter behind the checked tab; a
     * missing adapter or filter, or no matching tab, leaves the list as it is, and true is
     * returned in every case to mark the change handled.
     */
    private final class QueryTextListener implements SearchView.OnQueryTextListener {
        public QueryTextListener() {
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter = null;
            FilterCompleteListener completeListener = null;
            if (FilterDialog.getBinding(FilterDialog.this).radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
                BaseBindingAdapter adapter = FilterDialog.getCompanyAdapter(FilterDialog.this);
                if (adapter == null) {
                    filter = null;
                } else {
                    filter = adapter.getFilter();
                }

                if (filter == null) {
                    return true;
                }

                completeListener = new FilterCompleteListener();
                CharSequence charSequence = newText;
                // android.widget.Filter filters on a worker thread and reports the match count to
                // the listener afterwards, which drives the no-data text.
                filter.filter(charSequence, completeListener);

            } else if (FilterDialog.getBinding(FilterDialog.this).radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
                BaseBindingAdapter adapter = FilterDialog.getBranchAdapter(FilterDialog.this);
                if (adapter == null) {
                    filter = null;
                } else {
                    filter = adapter.getFilter();
                }

                if (filter == null) {
                    return true;
                }

                completeListener = new FilterCompleteListener();
                CharSequence charSequence = newText;
                filter.filter(charSequence, completeListener);

            } else if (FilterDialog.getBinding(FilterDialog.this).radioGroup.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
                BaseBindingAdapter adapter = FilterDialog.getVehicleModelAdapter(FilterDialog.this);
                if (adapter == null) {
                    filter = null;
                } else {
                    filter = adapter.getFilter();
                }

                if (filter == null) {
                    return true;
                }

                completeListener = new FilterCompleteListener();
                CharSequence charSequence = newText;
                filter.filter(charSequence, completeListener);
            }

            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard, since each text change has already filtered the
            // list.
            AppUtils.companion.hideKeyboard(FilterDialog.getActivity(FilterDialog.this), FilterDialog.getBinding(FilterDialog.this).searchView);
            return true;
        }
    }

    /**
     * Shows the no-data text when a filter pass matches nothing and hides it otherwise; for
     * example a query that matches no names gives count 0 and VISIBLE, while 3 matches give GONE.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {

        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            if (count == 0) {
                FilterDialog.getBinding(FilterDialog.this).noDataLayout.tvNoData.setVisibility(View.VISIBLE);
            } else {
                FilterDialog.getBinding(FilterDialog.this).noDataLayout.tvNoData.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Receives the three id strings from applyFilter, which only calls it after each string has
     * passed the empty check.
     */
    public interface SelectionListener {
        void onFiltersApplied(String companyIds, String branchIds, String modelIds);
    }
    private final FilterDialogBinding binding;
    private FragmentActivity activity;
    /**
     * Current sorted company list; setCompanyItems replaces it and hands the same list to the
     * company adapter.
     */
    private ArrayList<FilterItems> companyItems;
    /**
     * Deep copy of companyItems taken in setCompanyItems; discardChanges rebuilds the shown list
     * from it, so unapplied check changes are dropped.
     */
    private ArrayList<FilterItems> savedFilterItems;
    /**
     * True until an apply gets past validation and the network check; discardChanges uses it to
     * decide the view model's enabled state.
     */
    private boolean pristine;
    private FixTableAdapter viewModel;
    private KProgressHUD progressHud;
    private ArrayList<BranchItem> branchItems;
    private ArrayList<FilterItem> vehicleModelItems;
    /**
     * Comma-joined branch ids kept current by onChanged2 and split in fetchBranches to re-check
     * the returned branches.
     */
    private String selectedBranchIds;
    /**
     * Comma-joined model ids kept current by onChanged and split in fetchVehicleModels to re-check
     * the returned models.
     */
    private String selectedModelIds;
    /**
     * Copy of selectedBranchIds taken at the start of applyFilter, before validation runs;
     * discardChanges writes it back.
     */
    private String pendingBranchIds;
    private String pendingModelIds;
    private CompanyFilterAdapter companyAdapter;
    private BranchFilterAdapter branchAdapter;
    private SavedItemAdapter vehicleModelAdapter;
    private MapSettings sessionManager;
    private SelectionListener integration;

    /**
     * Order matters here: the binding is set as content before its views are looked up, the radio
     * listener is registered before rbCompany is checked at the end, and company items are loaded
     * first so the checked-change callback attaches an adapter that already holds them.
     */
    public FilterDialog(FragmentActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
        this.companyItems = new ArrayList<>();
        this.savedFilterItems = new ArrayList<>();
        this.branchItems = new ArrayList<>();
        this.vehicleModelItems = new ArrayList<>();
        this.activity = baseActivity;
        this.pendingBranchIds = "";
        this.selectedBranchIds = "";
        this.selectedModelIds = "";
        this.pendingModelIds = "";
        this.pristine = true;

        FilterDialogBinding bind = FilterDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = bind;
        // With the dialog not cancelable, back does not cancel it by itself; onBackPressed closes
        // it through discardChanges instead.
        setCancelable(false);

        setContentView(binding.getRoot());

        // Obtained from the activity's ViewModelProvider, so the dialog gets the same instance as
        // other users scoped to that activity; discardChanges sets its enabled flag.
        viewModel = new ViewModelProvider(this.activity).get(FixTableAdapter.class);
        this.companyItems = new ArrayList<>();
        // Spinner without dim or cancel, shown while branches or models are fetched and dismissed
        // in each observer's onNext and onError.
        this.progressHud = KProgressHUD.create(this.activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0f);
        binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.companyAdapter = new CompanyFilterAdapter(this.activity);
        this.branchAdapter = new BranchFilterAdapter(this.activity);
        this.vehicleModelAdapter = new SavedItemAdapter(this.activity);
        MapSettings newsession = new MapSettings(this.activity);
        sessionManager = newsession;

        // Reaches into the SearchView's own text field and close button by their appcompat ids, to
        // pad the text and take over the close action.
        final EditText editText = (EditText) binding.searchView.findViewById(R.id.search_src_text);
        final ImageView cross = (ImageView) binding.searchView.findViewById(R.id.search_close_btn);
        // At density 2.0, 17dp gives 34.0, and the int cast
        // truncates any fraction.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, this.activity.getResources().getDisplayMetrics());
        // Only left padding is set; the other three sides become 0.
        editText.setPadding((int) padding, 0, 0, 0);
        binding.searchView.setOnQueryTextListener(new QueryTextListener());
        // The close button clears the query and restores the active tab's full list instead of the
        // SearchView's default handling.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FilterDialog.onSearchCloseClicked(FilterDialog.this, it);
            }
        });

        CompanyFilterAdapter adapter;
        BranchFilterAdapter adapter2;
        SavedItemAdapter adapter3;

        // Registers this dialog for selection changes from each adapter, so the tab labels and
        // saved id strings follow the checks.
        adapter = this.companyAdapter;
        if (adapter != null) {
            adapter.setChildCheckListener(this);
        }

        adapter2 = this.branchAdapter;
        if (adapter2 != null) {
            adapter2.setBranchChangeListener(this);
        }

        adapter3 = this.vehicleModelAdapter;
        if (adapter3 != null) {
            adapter3.setChildCheckListener(this);
        }

        // Each adapter gets a mapper that returns its item type's display name.
        BaseBindingAdapter adapter4 = this.companyAdapter;
        if (adapter4 != null) {
            adapter4.setKeyExtractor(new CompanyNameMapper());
        }

        BaseBindingAdapter adapter5 = this.branchAdapter;
        if (adapter5 != null) {
            adapter5.setKeyExtractor(new BranchNameMapper());
        }

        BaseBindingAdapter adapter6 = this.vehicleModelAdapter;
        if (adapter6 != null) {
            adapter6.setKeyExtractor(new ModelNameMapper());
        }

        binding.toolbarLayout.toolbar.setTitle(this.activity.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(it -> FilterDialog.onMenuItemClicked(FilterDialog.this, it));

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FilterDialog.onNavigationClicked(FilterDialog.this, it);
            }
        });

        // Copies the application's list into a new one, so the in-place sorts in setCompanyItems
        // reorder only this copy; checkNotNull throws if the application returns null.
        ArrayList<FilterItems> testModels = new ArrayList<>();
        ArrayList<FilterItems> companyList = VTSApplication.Companion.getInstance().getFilterItems();
        Intrinsics.checkNotNull(companyList);
        Collection c2 = companyList;
        testModels.addAll(c2);
        setCompanyItems(testModels);

        // Checking the company tab fires onCheckedChanged, which attaches the company adapter and
        // writes the tab labels.
        binding.rbCompany.setChecked(true);
    }

    /**
     * Clears the query without submitting it and gives the active tab's adapter its full list
     * back, so no filtered subset remains.
     */
    private static final void onSearchCloseClicked(FilterDialog dialog, View it) {
        dialog.binding.searchView.setQuery("", false);

        if (dialog.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            CompanyFilterAdapter adapter3 = dialog.companyAdapter;
            if (adapter3 != null) {
                adapter3.setFilterItems(dialog.companyItems);
            }
        } else if (dialog.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            BranchFilterAdapter adapter = dialog.branchAdapter;
            if (adapter != null) {
                adapter.setBranches(dialog.branchItems);
            }
        } else if (dialog.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            SavedItemAdapter adapter2 = dialog.vehicleModelAdapter;
            if (adapter2 != null) {
                adapter2.setItems(dialog.vehicleModelItems);
            }
        }
    }

    /**
     * Only the apply item acts; returning false tells the toolbar the click was not consumed.
     */
    private static final boolean onMenuItemClicked(FilterDialog dialog, MenuItem it) {
        if (it.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    /**
     * The toolbar's navigation button drops unapplied changes and closes the dialog.
     */
    private static final void onNavigationClicked(FilterDialog dialog, View it) {
        dialog.discardChanges();
    }

    /**
     * Static accessors through which the inner listeners and network observers reach the dialog's
     * private state.
     */
    public static final BranchFilterAdapter getBranchAdapter(FilterDialog dialog) {
        return dialog.branchAdapter;
    }


    public static final CompanyFilterAdapter getCompanyAdapter(FilterDialog dialog) {
        return dialog.companyAdapter;
    }


    public static final SavedItemAdapter getVehicleModelAdapter(FilterDialog dialog) {
        return dialog.vehicleModelAdapter;
    }

    public static final ArrayList getBranchItems(FilterDialog dialog) {
         return dialog.branchItems;
    }


    public static final ArrayList getVehicleModelItems(FilterDialog dialog) {
        return dialog.vehicleModelItems;
    }

    public static final FilterDialogBinding getBinding(FilterDialog dialog) {
        return dialog.binding;
    }

    public static final FragmentActivity getActivity(FilterDialog dialog) {
        return dialog.activity;
    }

    public static final String getSelectedBranchIds(FilterDialog dialog) {
        return dialog.selectedBranchIds;
    }

    public static final String getSelectedModelIds(FilterDialog dialog) {
        return dialog.selectedModelIds;
    }

    public static final KProgressHUD getProgressHud(FilterDialog dialog) {
        return dialog.progressHud;
    }

    public static final void refreshRadioLabels(FilterDialog dialog) {
        dialog.updateRadioLabels();
    }

    /**
     * Compares lowercased names under Locale.ENGLISH, so order ignores case and the device locale;
     * for example alpha against Beta compares alpha with beta and gives a negative result.
     */
    private static final int compareByCompanyName(FilterItems first, FilterItems second) {
        String firstName = first.getCompanyName();

        Locale la = Locale.ENGLISH;
        String firstLower = firstName.toLowerCase(la);

        String name = second.getCompanyName();
        String lower = name.toLowerCase(la);

        return firstLower.compareTo(lower);
    }

    // Items whose company id is 0 come first.
    private static final int getScaleValue(FilterItems filterData, FilterItems filterData1) {
        // Arguments are swapped in Boolean.compare: first id 0 and second id 5 gives
        // compare(false, true), which is -1, so the zero-id item sorts first; two zero or two
        // non-zero ids give 0 and keep their order.
        return Boolean.compare(filterData1.getCompanyId() == 0, filterData.getCompanyId() == 0);
    }

    /**
     * Scrolls only when exactly one company is selected, to that company's row; with zero or
     * several selected the list stays where it is.
     */
    private static final void scrollToSelectedCompany(FilterDialog dialog) {
        CompanyFilterAdapter adapter = dialog.companyAdapter;

        if (adapter != null && adapter.getSelectedCount() == 1) {
            RecyclerView recyclerView = dialog.binding.recyclerView;
            CompanyFilterAdapter companyAdapter = dialog.companyAdapter;
            Integer index = companyAdapter == null ? null : companyAdapter.getFirstSelectedIndex();
            Intrinsics.checkNotNull(index);
            recyclerView.scrollToPosition(index);
        }
    }

    /**
     * Validates the three selections, then, with network available, reports them, dismisses and
     * resets the company list to a fresh copy so the applied state becomes the discard snapshot.
     */
    private final void applyFilter() {
        String branchIds = null;
        String modelIds = null;
        String str = "";

        CompanyFilterAdapter companyAdapter = this.companyAdapter;
        BranchFilterAdapter branchAdapter = this.branchAdapter;
        SavedItemAdapter vehicleAdapter = this.vehicleModelAdapter;

        String companyIds = companyAdapter == null ? null : companyAdapter.getSelectedCompanyIds();
        branchIds = branchAdapter == null ? null : branchAdapter.getSelectedIdsString();
        modelIds = vehicleAdapter == null ? null : vehicleAdapter.getSavedIds();

        // remember the current selection so it can be restored on discard
        this.pendingBranchIds = this.selectedBranchIds;
        this.pendingModelIds = this.selectedModelIds;

        // Checks go company, branch, model, so only the first empty selection is reported; nothing
        // else happens and the dialog stays open.
        if (Intrinsics.areEqual(companyIds, str)) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(branchIds, str)) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (Intrinsics.areEqual(modelIds, str)) {
            AppUtils.companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle_model));
        } else {
            NetworkUtil network = NetworkUtil.instance;
            Context context = getContext();

            // Offline, a toast is shown and the dialog stays open with pristine unchanged.
            if (network.isNetworkAvailable(context)) {
                // Marks that a filter was applied, which keeps discardChanges from enabling the
                // view model afterwards.
                this.pristine = false;
                SelectionListener callback = this.integration;

                if (callback != null && callback != null) {
                    Intrinsics.checkNotNull(companyIds);
                    Intrinsics.checkNotNull(branchIds);
                    Intrinsics.checkNotNull(modelIds);

                    callback.onFiltersApplied(companyIds, branchIds, modelIds);
                }

                AppUtils.companion.hideKeyboard(getContext(), binding.searchView);

                // The overridden dismiss also clears the search query and focus.
                if (isShowing()) {
                    dismiss();
                }

                // Rebuilds every company with new VehicleData objects, so the list handed to
                // setCompanyItems shares no items with the one the adapter showed.
                ArrayList copy = new ArrayList();
                Iterator iterator = this.companyItems.iterator();

                while (iterator.hasNext()) {
                    FilterItems item = (FilterItems) iterator.next();
                    ArrayList<VehicleData> vehicleCopy = new ArrayList<>();
                    Iterator vd = item.getVehicleData().iterator();

                    while (vd.hasNext()) {
                        VehicleData o = (VehicleData) vd.next();
                        vehicleCopy.add(new VehicleData(o.isVehicle(), o.getVehicleId(), o.getVehicleNo(), o.getStatus()));
                    }

                    FilterItems item2 = new FilterItems(item.getCompanyName(), item.getCompanyId(), item.isCompany(), vehicleCopy);
                    copy.add(item2);
                }

                // setCompanyItems then clears all three adapters, re-sorts and takes the new
                // snapshot, so branch and model lists are refilled only on the next tab switch or
                // show.
                this.companyItems.clear();
                setCompanyItems(copy);
                // Labels are rewritten from the adapters after they were cleared and refilled.
                updateRadioLabels();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns the dialog to the last snapshot: sets the view model flag, restores the company list
     * and the id strings saved by the last apply call, then closes.
     */
    private final void discardChanges() {
        if (this.viewModel != null) {
            FixTableAdapter adapter = this.viewModel;

            // Enabled only when no apply has passed in this dialog and AppUtils reports no filter
            // applied; either condition failing turns it off.
            adapter.setEnabled((this.pristine && !AppUtils.companion.isFilterApplied()) ? true : false);
        }

        // Copies the snapshot so the adapter receives items separate from savedFilterItems.
        ArrayList clone = new ArrayList();
        Iterator savedIterator = this.savedFilterItems.iterator();

        while (savedIterator.hasNext()) {
            FilterItems saved = (FilterItems) savedIterator.next();
            ArrayList<VehicleData> vehicleDataClone = new ArrayList<>();
            Iterator vehicleIterator = saved.getVehicleData().iterator();

            while (vehicleIterator.hasNext()) {
                VehicleData vehicle = (VehicleData) vehicleIterator.next();
                vehicleDataClone.add(new VehicleData(vehicle.isVehicle(), vehicle.getVehicleId(), vehicle.getVehicleNo(), vehicle.getStatus()));
            }

            FilterItems item = new FilterItems(saved.getCompanyName(), saved.getCompanyId(), saved.isCompany(), vehicleDataClone);
            clone.add(item);
        }

        // Before any apply both pending strings are empty, so the next fetch skips re-checking and
        // keeps the items' check states as returned.
        this.selectedBranchIds = this.pendingBranchIds;
        this.selectedModelIds = this.pendingModelIds;

        // setCompanyItems also clears the branch and model adapters.
        setCompanyItems(clone);
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);

        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Loads branches for the selected companies and re-checks those in selectedBranchIds; offline
     * it only dismisses the spinner, with no message.
     */
    private final void fetchBranches() {
        NetworkUtil network = NetworkUtil.instance;
        FragmentActivity fragmentActivity = this.activity;

        boolean net = network.isNetworkAvailable(fragmentActivity);

        MapSettings sessionPrefs = this.sessionManager;
        if (net) {
            KProgressHUD hud = this.progressHud;
            if (hud != null) {
                hud.show();
            }

            // A client is built on each call from the saved base URL, user id and project id.
            MobileServiceApi api = ProgressHelper.SessionManager.getClient(sessionPrefs.getBaseUrl(), sessionPrefs.getUserId(), sessionPrefs.getSelectedProjectId()).create(MobileServiceApi.class);

            int userId2 = sessionPrefs.getUserId();
            CompanyFilterAdapter it2 = this.companyAdapter;
            String comparison = null;

            if (it2 != null) {

                // The selected company ids go into the branch request; the value stays null when
                // there is no company adapter.
                comparison = it2.getSelectedCompanyIds();
            }

            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the views are touched.
            api.getBranch(userId2, comparison).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<ArrayList<BranchItem>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(ApiResponse<ArrayList<BranchItem>> response) {
                    KProgressHUD progress = getProgressHud(FilterDialog.this);
                    if (progress != null) {
                        progress.dismiss();
                    }

                    // The cached branch list is emptied before the success check, so it holds data
                    // only from a successful response.
                    getBranchItems(FilterDialog.this).clear();

                    if (response.isSuccess()) {
                        ArrayList<BranchItem> data = response.getData();
                        if (data != null) {
                            FilterDialog dialog = FilterDialog.this;
                            getBranchItems(dialog).addAll(data);

                            // Re-checks each branch by whether its id is among the saved ids: with
                            // 3,7 saved the string splits into 3 and 7, so a branch whose id
                            // equals 7 is checked and any other is unchecked. An empty string
                            // skips this and keeps the returned check states.
                            if (getSelectedBranchIds(dialog).length() > 0) {
                                List branchIds = StringsKt.split(getSelectedBranchIds(dialog), new String[]{","}, false, 0);
                                Iterator iterator = getBranchItems(dialog).iterator();

                                while (iterator.hasNext()) {
                                    BranchItem b1 = (BranchItem) iterator.next();
                                    b1.setBranch(branchIds.contains(b1.getBranchId()));
                                }
                            }

                            BranchFilterAdapter adapter = getBranchAdapter(dialog);
                            if (adapter != null) {
                                adapter.setBranches(getBranchItems(dialog));
                            }

                            // Labels are updated after the adapter has the new list, so the branch
                            // count matches it.
                            refreshRadioLabels(dialog);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // On error only the spinner is dismissed; the branch list and adapter keep
                    // their previous contents.
                    KProgressHUD progress = getProgressHud(FilterDialog.this);
                    if (progress != null) {
                        progress.dismiss();
                    }
                }

                @Override
                public void onSubscribe(Disposable d2) {
                }
            });
        } else {
            KProgressHUD hud = this.progressHud;
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    /**
     * Same flow as fetchBranches but with no company argument, for vehicle models checked against
     * selectedModelIds.
     */
    private final void fetchVehicleModels() {
        NetworkUtil network = NetworkUtil.instance;
        FragmentActivity fragmentActivity = this.activity;

        boolean net = network.isNetworkAvailable(fragmentActivity);

        MapSettings sessionPrefs = this.sessionManager;
        if (net) {
            KProgressHUD hud = this.progressHud;
            if (hud != null) {
                hud.show();
            }

            MobileServiceApi api = ProgressHelper.SessionManager.getClient(sessionPrefs.getBaseUrl(), sessionPrefs.getUserId(), sessionPrefs.getSelectedProjectId()).create(MobileServiceApi.class);

            api.getVehicleModels().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<ArrayList<FilterItem>>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(ApiResponse<ArrayList<FilterItem>> response) {
                    KProgressHUD progress = getProgressHud(FilterDialog.this);
                    if (progress != null) {
                        progress.dismiss();
                    }

                    // Cleared before the success check, like the branch list, so only a successful
                    // response fills it.
                    getVehicleModelItems(FilterDialog.this).clear();

                    if (response.isSuccess()) {
                        ArrayList<FilterItem> data = response.getData();
                        if (data != null) {
                            FilterDialog dialog = FilterDialog.this;
                            getVehicleModelItems(dialog).addAll(data);

                            if (getSelectedModelIds(dialog).length() > 0) {
                                List modelIds = StringsKt.split(getSelectedModelIds(dialog), new String[]{","}, false, 0);

                                Iterator iterator = getVehicleModelItems(dialog).iterator();

                                while (iterator.hasNext()) {
                                    FilterItem model = (FilterItem) iterator.next();
                                    // Each id is turned into a string to match the split parts:
                                    // with 2,9 saved, the model with id 9 matches 9 and is
                                    // checked.
                                    model.setChecked(modelIds.contains(String.valueOf(model.getId())));
                                }
                            }

                            SavedItemAdapter adapter = getVehicleModelAdapter(dialog);
                            if (adapter != null) {
                                adapter.setItems(getVehicleModelItems(dialog));
                            }

                            refreshRadioLabels(dialog);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    KProgressHUD progress = getProgressHud(FilterDialog.this);
                    if (progress != null) {
                        progress.dismiss();
                    }
                }

                @Override
                public void onSubscribe(Disposable d2) {
                }
            });
        } else {
            KProgressHUD hud = this.progressHud;
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    /**
     * Writes each tab's selected count into its label as name ( n ); for example two selected
     * branches give the branch string followed by ( 2 ).
     */
    private final void updateRadioLabels() {
        Integer size;
        Integer size2;
        Integer id;

        String string = this.activity.getString(R.string.company) + " ( ";
        RadioButton radioButton = this.binding.rbCompany;
        CompanyFilterAdapter adapter = this.companyAdapter;

        if (adapter == null) {
            size = null;
        } else {
            size = adapter.getSelectedCount();
        }

        radioButton.setText(string + size + " )");

        string = this.activity.getString(R.string.branch) + " ( ";
        radioButton = this.binding.rbBranch;
        BranchFilterAdapter adapter2 = this.branchAdapter;

        if (adapter2 == null) {
            size2 = null;
        } else {
            size2 = adapter2.getSelectedCount();
        }

        radioButton.setText(string + size2 + " )");

        string = this.activity.getString(R.string.master_vehicle_model) + " ( ";
        radioButton = this.binding.rbVehicleModel;
        SavedItemAdapter adapter3 = this.vehicleModelAdapter;

        if (adapter3 == null) {
            id = null;
        } else {
            id = adapter3.getSelectedCount();
        }

        radioButton.setText(string + id + " )");

    }

    /**
     * Replaces the company list: clears all three adapters, sorts, shows the list, schedules a
     * scroll and takes the snapshot used by discardChanges.
     */
    public final void setCompanyItems(ArrayList<FilterItems> testModels) {
        BaseBindingAdapter adapter = this.companyAdapter;

        if (adapter != null) {
            adapter.clear();
        }

        BaseBindingAdapter adapter2 = this.branchAdapter;

        if (adapter2 != null) {
            adapter2.clear();
        }

        BaseBindingAdapter adapter3 = this.vehicleModelAdapter;

        if (adapter3 != null) {
            adapter3.clear();
        }

        // Two stable in-place sorts: name order first, then zero-id first, so the second keeps
        // name order within each group. For example Zeta with id 0 and alpha with id 1 become
        // alpha, Zeta after the first sort and Zeta, alpha after the second.
        CollectionsKt.sortWith(testModels, new Comparator<FilterItems>() {
            @Override
            public final int compare(FilterItems filterData, FilterItems filterData1) {
                return FilterDialog.compareByCompanyName(filterData, filterData1);
            }
        });
        CollectionsKt.sortWith(testModels, new Comparator<FilterItems>() {
            @Override
            public final int compare(FilterItems filterData, FilterItems filterData1) {
                return FilterDialog.getScaleValue(filterData, filterData1);
            }
        });

        // The field and the company adapter now hold the same list.
        this.companyItems = testModels;
        CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;
        if (companyFilterAdapter != null) {
            companyFilterAdapter.setFilterItems(testModels);
        }

        // Posted so the scroll runs after the recycler has handled the new items.
        this.binding.recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                FilterDialog.scrollToSelectedCompany(FilterDialog.this);
            }
        });

        // Every company and vehicle is rebuilt, so check changes on the shown objects do not reach
        // this snapshot.
        this.savedFilterItems = new ArrayList<>();
        Iterator filterData = this.companyItems.iterator();


        while (filterData.hasNext()) {
            FilterItems next = (FilterItems) filterData.next();

            ArrayList<VehicleData> vehicleDataClone = new ArrayList<>();
            Iterator it2 = next.getVehicleData().iterator();

            while (it2.hasNext()) {
                VehicleData vehicle = (VehicleData) it2.next();
                vehicleDataClone.add(new VehicleData(vehicle.isVehicle(), vehicle.getVehicleId(), vehicle.getVehicleNo(), vehicle.getStatus()));
            }

            FilterItems item = new FilterItems(next.getCompanyName(), next.getCompanyId(), next.isCompany(), vehicleDataClone);
            this.savedFilterItems.add(item);

        }
    }

    /**
     * Without a listener set, a valid apply still dismisses and resets the list but reports
     * nothing.
     */
    public final void setIntegration(SelectionListener integration) {
        this.integration = integration;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The checked flag is ignored; all three labels are recomputed from the adapters.
     */
    @Override
    public void onChildChecked(boolean isChecked) {
        updateRadioLabels();
    }

    /**
     * After closing, the query and focus are cleared and the keyboard hidden, so the next show
     * starts with an empty search.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Rewrites only the model label and stores the model adapter's saved ids in selectedModelIds,
     * so a later fetchVehicleModels re-checks them; checkNotNull throws if no ids come back.
     */
    @Override
    public void onChanged() {
        RadioButton radioButton = this.binding.rbVehicleModel;
        radioButton.setText(this.activity.getString(R.string.master_vehicle_model) + " ( " + ((Object) (this.vehicleModelAdapter == null ? null : Integer.valueOf(vehicleModelAdapter.getSelectedCount()))) + " )");

        String savedIds = null;
        if (this.vehicleModelAdapter != null) {
            savedIds = this.vehicleModelAdapter.getSavedIds();
        }

        Intrinsics.checkNotNull(savedIds);
        this.selectedModelIds = savedIds;
    }

    /**
     * With the dialog not cancelable, the super call does not close it; discardChanges restores
     * the snapshot and dismisses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        discardChanges();
        dismiss();
    }

    /**
     * Each tab switch clears the search and hides the no-data text, then attaches that tab's
     * adapter; INVISIBLE keeps the text's space in the layout.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noDataLayout.tvNoData.setVisibility(View.INVISIBLE);

        RecyclerView recycler = this.binding.recyclerView;

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            CompanyFilterAdapter adapter = this.companyAdapter;
            if (adapter != null) {
                adapter.onTabSelected();
            }
            recycler.setAdapter(this.companyAdapter);
            updateRadioLabels();

            CompanyFilterAdapter adapter2 = this.companyAdapter;
            // Scrolls to the only selected company when exactly one is selected; otherwise returns
            // here.
            if (adapter2 == null || adapter2.getSelectedCount() != 1) {
                return;
            }

            RecyclerView recyclerView = this.binding.recyclerView;

            CompanyFilterAdapter adapter3 = this.companyAdapter;
            Integer num = adapter3 == null ? null : adapter3.getFirstSelectedIndex();

            Intrinsics.checkNotNull(num);
            recyclerView.scrollToPosition(num);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            BranchFilterAdapter adapter4 = this.branchAdapter;
            if (adapter4 != null) {
                adapter4.onTabSelected();
            }
            recycler.setAdapter(this.branchAdapter);
            CompanyFilterAdapter adapter5 = this.companyAdapter;
            // Branches need at least one selected company: with none, the branch adapter is
            // cleared instead of fetching.
            Boolean itemCount1 = true;

            if (adapter5 != null) {
                String companyIds = adapter5.getSelectedCompanyIds();
                if (companyIds != null && companyIds.length() != 0) {
                    itemCount1 = false;
                }
            }

            if (itemCount1) {
                BaseBindingAdapter baseBindingAdapter = this.branchAdapter;
                if (baseBindingAdapter != null) {
                    baseBindingAdapter.clear();
                }
            } else {
                fetchBranches();
            }

            // This scroll check runs right after the request is sent, so it sees the adapter's
            // contents from before the response.
            BranchFilterAdapter adapter6 = this.branchAdapter;
            if (adapter6 == null || adapter6.getSelectedCount() != 1) {
                return;
            }

            RecyclerView recyclerView = this.binding.recyclerView;

            BranchFilterAdapter adapter7 = this.branchAdapter;
            Integer num = adapter7 == null ? null : adapter7.getFirstSelectedIndex();

            Intrinsics.checkNotNull(num);
            recyclerView.scrollToPosition(num);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            SavedItemAdapter adapter8 = this.vehicleModelAdapter;
            if (adapter8 != null) {
                adapter8.onTabSelected();
            }
            recycler.setAdapter(this.vehicleModelAdapter);

            // Models are requested on every switch to this tab, and their checks rebuilt from
            // selectedModelIds.
            fetchVehicleModels();

            SavedItemAdapter adapter9 = this.vehicleModelAdapter;
            if (adapter9 == null || adapter9.getSelectedCount() != 1) {
                return;
            }

            RecyclerView recyclerView = this.binding.recyclerView;

            SavedItemAdapter adapter10 = this.vehicleModelAdapter;
            Integer num = adapter10 == null ? null : adapter10.getFirstSelectedIndex();

            Intrinsics.checkNotNull(num);
            recyclerView.scrollToPosition(num);
        }


    }

    /**
     * Filters the active tab's adapter as QueryTextListener does, but returns without touching the
     * no-data text when the adapter or its filter is missing.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Filter filter = null;
        FilterCompleteListener completeListener = null;


        if (this.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {

            BaseBindingAdapter adapter = this.companyAdapter;
            if (adapter == null) {
                return;
            }

            filter = adapter.getFilter();

            if (filter == null) {
                return;
            }

            completeListener = new FilterCompleteListener();
            CharSequence charSequence2 = charSequence;
            filter.filter(charSequence2, completeListener);


        } else if (this.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            BaseBindingAdapter adapter = this.branchAdapter;
            if (adapter == null) {
                return;
            }


            filter = adapter.getFilter();
            if (filter == null) {
                return;
            }

            completeListener = new FilterCompleteListener();

            filter.filter(charSequence.toString(), completeListener);

        } else if (this.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            BaseBindingAdapter adapter = this.vehicleModelAdapter;
            if (adapter == null) {
                return;
            }

            filter = adapter.getFilter();
            if (filter == null) {
                return;
            }

            completeListener = new FilterCompleteListener();

            filter.filter(charSequence.toString(), completeListener);
        }
    }

    /**
     * Rewrites only the branch label and stores the branch adapter's id string in
     * selectedBranchIds for the next fetchBranches; checkNotNull throws if it is null.
     */
    @Override
    public void onChanged2() {
        RadioButton radioButton = this.binding.rbBranch;

        String label = this.activity.getString(R.string.branch);

        String ids = " ( ";

        radioButton.setText(label + ids + (this.branchAdapter == null ? null : Integer.valueOf(branchAdapter.getSelectedCount())) + " )");

        String branchIds = null;
        if (this.branchAdapter != null) {
            branchIds = this.branchAdapter.getSelectedIdsString();
        }

        Intrinsics.checkNotNull(branchIds);
        this.selectedBranchIds = branchIds;
    }

    /**
     * After showing, labels are refreshed and fetchVehicleModels is called on every show; branches
     * are refetched only when the branch tab is already checked and some company is selected,
     * otherwise the branch adapter is cleared.
     */
    @Override
    public void show() {
        super.show();
        updateRadioLabels();
        fetchVehicleModels();

        if (this.binding.rbBranch.isChecked()) {
            BaseBindingAdapter adapter = null;
            CompanyFilterAdapter companyFilterAdapter = this.companyAdapter;


            Boolean itemCount1 = true;

            if (companyFilterAdapter != null) {
                String companyIds = companyFilterAdapter.getSelectedCompanyIds();

                if (companyIds != null && companyIds.length() != 0) {
                    itemCount1 = false;
                }
            }

            if (itemCount1) {
                adapter = this.branchAdapter;
                if (adapter != null) {
                    adapter.clear();
                }
            } else {
                fetchBranches();
            }
        }
    }
}
