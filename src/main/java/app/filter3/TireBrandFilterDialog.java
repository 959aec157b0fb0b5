/*
 * Builds a filter dialog with company (vehicle filter), branch (device filter) and tire-brand
 * tabs. Its views and listeners are set up in onCreate through initView, so the adapter does not
 * exist before the dialog is first created. The search box filters whichever tab is checked and
 * toggles a no-data panel. Applying requires non-empty company and branch ids and a network,
 * records the ids and the brand count, notifies the listener, then rebuilds the brand list from
 * copies so the new state becomes the saved one. Closing without applying rebuilds it from
 * originalTireBrands instead.
 */
package app.filter3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TireBrandAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterFragmentTireBrandBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

public final class TireBrandFilterDialog extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener {

    private final OnTireBrandSelectedListener listener;
    private final FilterFragmentTireBrandBinding binding;
    /**
     * Live list the adapter shows; every call to setTireBrands replaces it with a new ArrayList.
     */
    private ArrayList<TireBrandFilterItem> tireBrands;
    private TireBrandAdapter tireBrandAdapter;
    /**
     * Brand count at the last apply or at creation, pushed back into the adapter when closing
     * without applying.
     */
    private int selectedCount;
    // Copy of the last applied selection, restored when the dialog is closed without applying.
    private ArrayList<TireBrandFilterItem> originalTireBrands;

    public interface OnTireBrandSelectedListener {
        void onTireBrandSelected(String selectedCompanyIds, String selectedDeviceIds, int selectedTireBrandCount);
    }

    /**
     * Only inflates the binding; the content view and all listeners are attached later in
     * onCreate.
     */
    public TireBrandFilterDialog(FragmentActivity context,
                                 OnTireBrandSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.tireBrands = new ArrayList<>();
        this.originalTireBrands = new ArrayList<>();

        binding = FilterFragmentTireBrandBinding.inflate(
                LayoutInflater.from(context)
        );
    }

    /**
     * new ArrayList(items) is a shallow copy, so the shown list shares item objects with the
     * caller. originalTireBrands is built from new TireBrandFilterItem objects, so toggling the
     * shown items leaves the snapshot unchanged. This requires tireBrandAdapter, which initView
     * creates.
     */
    private void setTireBrands(ArrayList<TireBrandFilterItem> items) {
        tireBrandAdapter.clear();
        this.tireBrands = new ArrayList<>(items);
        tireBrandAdapter.setItems(tireBrands);

        this.originalTireBrands = new ArrayList<>();
        for (TireBrandFilterItem brand : tireBrands) {
            TireBrandFilterItem item = new TireBrandFilterItem();
            item.setTireBrandName(brand.getTireBrandName());
            item.setTireBrandId(brand.getTireBrandId());
            item.setChecked(brand.isChecked());
            originalTireBrands.add(item);
        }
    }

    /**
     * Checks run in order: company, branch, network; the first failure shows its message and
     * returns. The brand selection is not checked, so an apply can pass a count of 0.
     */
    private void confirmSelection() {
        String selectedVehicleIds = getVehicleFilter().getSelectedIds();
        int selectedCount = tireBrandAdapter.getSelectedCount();
        String selectedBranchIds = getDeviceFilter().getSelectedIds();
        if ("".equals(selectedVehicleIds)) {
            AppUtils.Companion utils = AppUtils.Companion;
            Context ctx = getContext();
            String msg = getContext()
                    .getString(R.string.please_select_company);
            utils.showMessage(ctx, msg);
            return;
        }
        if ("".equals(selectedBranchIds)) {
            AppUtils.Companion utils = AppUtils.Companion;
            Context ctx = getContext();
            String msg = getContext()
                    .getString(R.string.please_select_branch);
            utils.showMessage(ctx, msg);
            return;
        }
        if (!NetworkUtil.instance.isNetworkAvailable(getContext())) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
        if (listener != null) {
            // Clears the pending-load flag that saveAndClose later reads.
            setPendingLoad(false);
            setVehicleIds(selectedVehicleIds);
            setGroupIds(selectedBranchIds);
            setDriverIds(selectedVehicleIds);
            setTypeIds(selectedBranchIds);
            // Stores the count in the field, which the local of the same name shadows, so
            // saveAndClose can restore it.
            this.selectedCount = selectedCount;
            listener.onTireBrandSelected(selectedVehicleIds,
                    getDeviceFilter().getSelectedIds(),
                    selectedCount);
            AppUtils.Companion.hideKeyboard(getContext(),
                    binding.searchView);
            if (isShowing()) dismiss();
            // Copies the current brands before reload(), then setTireBrands makes them both the
            // live list and the new snapshot.
            ArrayList<TireBrandFilterItem> tmp = new ArrayList<>();
            for (TireBrandFilterItem ab : tireBrands) {
                TireBrandFilterItem item = new TireBrandFilterItem();
                item.setTireBrandName(ab.getTireBrandName());
                item.setTireBrandId(ab.getTireBrandId());
                item.setChecked(ab.isChecked());
                tmp.add(item);
            }
            reload();
            setTireBrands(tmp);
        }
    }


    /**
     * Loading is enabled on the view model only when a load is pending and the keyboard is hidden.
     * The adapter count, the driver ids and the type ids are then reset to their applied values,
     * and the list is rebuilt from fresh copies of the snapshot, so unapplied ticks are dropped.
     */
    private void saveAndClose() {
        getViewModel().setLoadingEnabled(
                isPendingLoad() &&
                        !AppUtils.Companion.isKeyboardVisible()
        );
        tireBrandAdapter.setSelectedCount(selectedCount);
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        ArrayList<TireBrandFilterItem> restored = new ArrayList<>();
        for (TireBrandFilterItem orig : originalTireBrands) {
            TireBrandFilterItem item = new TireBrandFilterItem();
            item.setTireBrandName(orig.getTireBrandName());
            item.setTireBrandId(orig.getTireBrandId());
            item.setChecked(orig.isChecked());
            restored.add(item);
        }
        reload();
        setTireBrands(restored);
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()){
            dismiss();
        }
    }

    /**
     * The adapter must exist before setTireBrands runs, and selectedCount is read only after the
     * items are set. Checking companyRadio fires onCheckedChanged, which binds the vehicle filter;
     * the brand adapter is attached only when its tab is chosen.
     */
    private void initView() {
        setContentView(binding.getRoot());
        SearchView sv = binding.searchView;
        padSearchText(sv);
        binding.filterGroup.setOnCheckedChangeListener(this);
        binding.filterRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.searchView.setOnQueryTextListener(new TireBrandSearchListener());
        tireBrandAdapter = new TireBrandAdapter(getHostActivity());
        binding.toolbarPanel.toolbar.setTitle(
                getHostActivity().getString(R.string.filter)
        );
        binding.toolbarPanel.toolbar.inflateMenu(
                R.menu.menu_filter_apply
        );
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(
                item -> {
                    if (item.getItemId() == R.id.menu_apply) {
                        confirmSelection();
                    }
                    return false;
                }
        );
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(
                v -> saveAndClose()
        );
        reload();
        // The initial brands come from the application-wide list; the list is copied, but its
        // items are the same objects.
        setTireBrands(VTSApplication.Companion.getInstance().getTireBrandFilterItems());
        selectedCount = tireBrandAdapter.getSelectedCount();
        binding.companyRadio.setChecked(true);
        setApplyCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveAndClose();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(),
                binding.searchView);
        // A null group yields a null Integer, and each comparison tests for null first, so
        // unboxing never throws; an id that matches no tab leaves the adapter unchanged.
        Integer sel = group != null
                ? group.getCheckedRadioButtonId()
                : null;
        if (sel == null || sel != R.id.rbCompany) {
            if (sel == null || sel != R.id.rbBranch) {
                if (sel != null && sel == R.id.rbTireBrand) {
                    tireBrandAdapter.resetFilter();
                    binding.filterRecycler.setAdapter(tireBrandAdapter);
                }
            } else {
                getDeviceFilter().reset();
                binding.filterRecycler.setAdapter(getDeviceFilter());
            }
        } else {
            getVehicleFilter().reset();
            binding.filterRecycler.setAdapter(getVehicleFilter());
            // The scroll is posted, which defers it past the current message so the newly set
            // adapter can be attached first.
            binding.filterRecycler.post(() -> {
                if (getVehicleFilter().getSelectedCount() == 1) {
                    binding.filterRecycler.scrollToPosition(
                            getVehicleFilter().getFirstSelectedPosition()
                    );
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(),
                binding.searchView);
    }

    private final class TireBrandSearchListener implements SearchView.OnQueryTextListener {
        TireBrandSearchListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Filter f;
            int sel = binding.filterGroup.getCheckedRadioButtonId();
            if (sel == R.id.rbCompany) {
                f = getVehicleFilter().getFilter();
                f.filter(query, new TireBrandFilterDialog.TireBrandFilterCompleteListener());
                return true;
            }
            if (sel == R.id.rbBranch) {
                f = getDeviceFilter().getFilter();
                f.filter(query, new TireBrandFilterDialog.TireBrandFilterCompleteListener());
                return true;
            }
            // Any other id, including rbTireBrand or no checked button (-1), filters the brand
            // adapter.
            f = tireBrandAdapter.getFilter();
            f.filter(query, new TireBrandFilterDialog.TireBrandFilterCompleteListener());
            return true;
        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }
    }

    public final FilterFragmentTireBrandBinding getBinding() {
        return binding;
    }

    private final class TireBrandFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Zero matches shows the no-data panel and any match hides it.
            binding.noDataPanel.noDataView
                    .setVisibility(
                            count == 0 ? View.VISIBLE : View.GONE
                    );
        }
    }

    private void updateLabels() {
        binding.companyRadio.setText(
                getHostActivity().getString(R.string.company)
                        + " ( "
                        + getVehicleFilter().getSelectedCount()
                        + " )"
        );
        binding.branchRadio
                .setText(
                        getHostActivity().getString(R.string.branch)
                                + " ( "
                                + getDeviceFilter().getSelectedCount()
                                + " )"
                );
        // The brand tab shows only its name, without the count that the other two tabs display.
        binding.tireBrandRadio.setText(getHostActivity().getString(R.string.tire_brand));
    }

}
