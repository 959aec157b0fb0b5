/*
 * Shows a dialog where the user picks one company and one device model, with a radio group
 * switching a single RecyclerView between the company adapter and the device-model adapter. The
 * constructor wires the toolbar, the search box and the list, then fetches device models from the
 * server. The response fills the model adapter and re-applies the last confirmed model id.
 * Confirming checks both selections and the network, stores the ids, hands them to the callback
 * and closes; back or navigation restores the last confirmed ids instead.
 */
package app.filter3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DeviceTypeFilterAdapter;
import app.filter.BaseBindingAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.map.MapSettings;
import app.map.KeyboardHelper;
import app.ui.base.FilterDialog;
import app.ui.binding.DeviceTypeFilterBinding;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function2;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.rmadeindia.rvms.bike.R;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Objects;

import welratec.trakzee.models.DeviceTypeItem;
import welratec.trakzee.network.ApiResponse;
import welratec.trakzee.network.MobileServiceApi;
import welratec.trakzee.network.ProgressHelper;

public final class DeviceTypeFilterDialog extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener {

    private final DeviceTypeFilterBinding binding;

    private MapSettings prefs;
    /**
     * The last confirmed ids, starting at "0" and "-1". resetSelection and the load response pass
     * them to Integer.parseInt, so each must stay a decimal integer string or those calls throw
     * NumberFormatException.
     */
    private String selectedCompanyId;
    private String selectedDeviceTypeId;
    /**
     * Receives (company ids, device type ids) on a successful confirm. It may stay null, and
     * confirming then still stores the ids and closes the dialog.
     */
    private Function2<? super String, ? super String, Unit> selectionCallback;

    /**
     * Holds the last successful fetch. It is cleared and refilled in place, and this same list
     * instance is handed to the adapter.
     */
    private ArrayList<DeviceTypeItem> deviceTypes;
    private KProgressHUD progressHud2;
    private DeviceTypeFilterAdapter deviceTypeAdapter;
    @NonNull
    public DeviceTypeFilterBinding getBinding() {
        return binding;
    }

    public DeviceTypeFilterDialog(
            @NonNull FragmentActivity hostActivity) {
        super(hostActivity, false, 0);
        this.prefs = MapSettings.factory.from(hostActivity);
        this.deviceTypes = new ArrayList<>();
        this.selectedCompanyId = "0";
        this.selectedDeviceTypeId = "-1";

        binding = DeviceTypeFilterBinding.inflate(LayoutInflater.from(hostActivity));
        setContentView(binding.getRoot());
        binding.progressContainer.btnRetry.setVisibility(View.GONE); // the shared progress panel's retry: nothing here retries

        padSearchText(binding.searchView);

        binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item reacts. Returning false reports the click as not consumed.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                confirmSelection();
            }
            return false;
        });
        // The navigation icon discards unconfirmed changes rather than applying them.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> resetSelection());

        // The overlay cannot be cancelled by the user and uses zero dim, so it blocks input
        // without darkening the dialog during the fetch.
        progressHud2 = KProgressHUD.create(getHostActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.0f);

        binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        getVehicleFilter().setSingleSelect(true);
        deviceTypeAdapter = new DeviceTypeFilterAdapter(getHostActivity());
        deviceTypeAdapter.setSingleSelect(true);
        binding.searchView.setOnQueryTextListener(new DeviceSearchListener());
        // Keys each row by its device model. requireNonNull throws NullPointerException for an
        // item without one.
        deviceTypeAdapter.setItemKeyExtractor(
                new BaseBindingAdapter.ItemKeyExtractor<DeviceTypeItem>() {
                    @NonNull
                    @Override
                    public String apply(@NonNull DeviceTypeItem item) {
                        return Objects.requireNonNull(item.getDeviceModel());
                    }
                });
        // setChecked fires onCheckedChanged, which attaches the company adapter to the list. The
        // device models are fetched only after that.
        reload();
        binding.radioCompany.setChecked(true);

        loadDeviceTypes();
    }
    /**
     * Checks run in order: company, then model, then network. An empty id string means nothing is
     * picked. For example, company "5" with model "" shows the device-type toast and stores
     * nothing.
     */
    private void confirmSelection() {
        String companyIds = getVehicleFilter().getSelectedIds();
        String modelIds = deviceTypeAdapter.getSelectedIds();
        if ("".equals(companyIds)) {
            showToast(
                    getContext().getString(R.string.please_select_company));
        } else if ("".equals(modelIds)) {
            showToast(
                    getContext().getString(R.string.please_select_device_type));
        } else {
            boolean internetAvailable = NetworkUtil.instance.isNetworkAvailable(getContext());
            if (internetAvailable) {
                // The confirmed ids are updated only when online. An offline confirm leaves the
                // previous values, so a later reset restores them.
                this.selectedCompanyId = getVehicleFilter().getSelectedIds();
                this.selectedDeviceTypeId = deviceTypeAdapter.getSelectedIds();
                if(selectionCallback!=null) {
                    selectionCallback.invoke(selectedCompanyId, selectedDeviceTypeId);
                }
                KeyboardHelper.hideKeyboard(getContext(),
                        binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
            } else {
                Toast.makeText(getContext(),
                        getContext().getString(R.string.no_internet),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Pushes the last confirmed ids back into both lists, dropping any picks made since, then
     * closes. Before any confirm this passes 0 and -1.
     */
    private void resetSelection() {
        getVehicleFilter().selectId(Integer.parseInt(selectedCompanyId));
        deviceTypeAdapter.setSelectedDeviceModelIdAndRefresh(Integer.parseInt(selectedDeviceTypeId));
        KeyboardHelper.hideKeyboard(getContext(),
                binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }
    /**
     * Every path ends by dismissing the overlay shown here: offline, error, or response. A failed
     * or skipped fetch is not retried and leaves the model list as it was.
     */
    private void loadDeviceTypes(){
        progressHud2.show();
        if (NetworkUtil.instance.isNetworkAvailable(getContext())) {
            ProgressHelper.SessionManager
                    .getApiClient(prefs.getBaseUrl(), prefs.getUserId(),
                            prefs.getSelectedProjectId()).create(MobileServiceApi.class)
                    .getGpsDeviceModel(prefs.getUserId(), "0", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<ApiResponse<ArrayList<DeviceTypeItem>>>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        // Runs on the main thread because of observeOn, which lets it touch the
                        // adapter and the overlay directly.
                        @Override
                        public void onNext(@NonNull ApiResponse<ArrayList<DeviceTypeItem>> data) {
                            progressHud2.dismiss();
                            // An unsuccessful response or null data keeps the previously loaded
                            // models untouched.
                            if (data.isSuccess()) {
                                ArrayList<DeviceTypeItem> deviceTypes = data.getData();
                                if (deviceTypes != null) {
                                    DeviceTypeFilterDialog.this.deviceTypes.clear();
                                    DeviceTypeFilterDialog.this.deviceTypes.addAll(deviceTypes);
                                    deviceTypeAdapter.setFilterItems(DeviceTypeFilterDialog.this.deviceTypes);
                                    // Re-marks the confirmed model after the refill, so an earlier
                                    // selection survives a reload of the items.
                                    deviceTypeAdapter.setSelectedDeviceModelIdAndRefresh(Integer.parseInt(selectedDeviceTypeId));
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            progressHud2.dismiss();
                        }
                    });
        }
        else{
            progressHud2.dismiss();
        }
    }
    /**
     * Clears the query without submitting it, so the next opening starts with unfiltered lists.
     * confirmSelection and resetSelection both end up here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(),
                binding.searchView);
    }
    public void setSelectionCallback(Function2<? super String, ? super String, Unit> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * The superclass runs first, then resetSelection. Its isShowing guard keeps it from dismissing
     * a second time.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetSelection();
    }

    /**
     * Clears the search first because the old query belongs to the previously shown list. It also
     * hides the empty-result indicator left from that list.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.progressContainer.progressBar.setVisibility(View.INVISIBLE);
        // Each adapter's filter is cleared before attaching it. When exactly one row is selected,
        // the list scrolls to it.
        if (group != null && group.getCheckedRadioButtonId() == R.id.radioCompany) {
            getVehicleFilter().clearFilter();
            binding.recyclerView.setAdapter(getVehicleFilter());
            if (getVehicleFilter().getSelectedCount()== 1) {
                binding.recyclerView.scrollToPosition(getVehicleFilter().getFirstSelectedIndex());
            }
        }
        else if (group != null && group.getCheckedRadioButtonId() == R.id.rbDeviceType) {
            deviceTypeAdapter.resetFilter();
            binding.recyclerView.setAdapter(deviceTypeAdapter);
            if (deviceTypeAdapter.getSelectedCount()== 1) {
                binding.recyclerView.scrollToPosition(deviceTypeAdapter.getFirstSelectedIndex());
            }
        }
    }
    private final class DeviceSearchListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {
            // Routes the query to whichever list is checked. Any other checked id filters nothing.
            int checkedId = getBinding().radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.radioCompany) {
                getVehicleFilter().getFilter().filter(query, new FilterCountListener());
            } else if (checkedId == R.id.rbDeviceType) {
                deviceTypeAdapter.getFilter().filter(query, new FilterCountListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }
    }

    private final class FilterCountListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int count) {
            // The progress bar serves as the empty-result marker: a count of 0 shows it, and any
            // other count hides it.
            getBinding().progressContainer.progressBar.setVisibility(count==0?View.VISIBLE:View.GONE);
        }
    }
}
