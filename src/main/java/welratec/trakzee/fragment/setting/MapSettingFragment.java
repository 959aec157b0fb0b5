/*
 * Shows the list of map types and a traffic layer switch, restores both from the session store,
 * and applies a tapped map type. A tap goes to applyMapType, which either writes the choice at
 * once and asks the shared SettingViewModel to save it, or shows a confirmation dialog whose
 * MapChangeCallback does the local writes. Save results come back through the view model's
 * LiveData and only hide the loading indicator or report a failure.
 */
package welratec.trakzee.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.adapters.MapTypeAdapter;
import app.filter.BaseBindingFragment;
import app.filter.VehicleTooltipView;

import com.google.gson.Gson;
import com.rmadeindia.rvms.bike.R;

import app.ui.binding.MapTypeBinding;

import app.util.ErrorHandlingKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.map2.ViewResult;

import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.MapTypeBean;

import dialog.DialogHelper;

import app.dashboard2.SettingViewModel;

public final class MapSettingFragment extends BaseBindingFragment<MapTypeBinding> {

    /**
     * Created on first use from the host activity's store, extras and factory, so the
     * SettingViewModel is shared with other fragments of that activity and outlives this
     * fragment's view.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactorySupplier(this));
    /**
     * Server code for the last applied map name, or -1 when the name has no code.
     */
    private int selectedMapCode;

    public MapSettingFragment() {
        super(MapBindingInflater.INSTANCE);
    }

    /**
     * Its items come from the session's stored map list and are changed in place when a map is
     * chosen.
     */
    private MapTypeAdapter adapter = new MapTypeAdapter();

    /**
     * These static accessors let MapChangeCallback reach the private adapter and applyMapType.
     */
    public static final MapTypeAdapter getAdapter(MapSettingFragment fragment) {
        return fragment.adapter;
    }

    public static final void selectMapType(MapSettingFragment fragment, MapTypeBean bean) {
        fragment.applyMapType(bean);
    }

    private SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel.getValue();
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        ((MapTypeBinding) getBinding()).mapTypeList.setAdapter(adapter);
        // When nothing is stored, the adapter keeps its initial items.
        if (!StringsKt.equals(getSessionManager().getMapProviderData(), "", true)) {
            // fromJson gets a generic Type rather than a class, so Gson builds each list element
            // as a MapTypeBean.
            Type type = new MapTypeListToken().getType();
            ArrayList<MapTypeBean> arrayList = new Gson().fromJson(getSessionManager().getMapProviderData(), type);
            adapter.setItems(arrayList);
        }
        ((MapTypeBinding) getBinding()).trafficLayerSwitch.setChecked(getSessionManager().isTrafficLayer());

        // The listener is a Kotlin function type, so it has to return Unit.
        adapter.setOnItemClickListener((position, item) -> {
            applyMapType(item);
            return Unit.INSTANCE;
        });

        // Observed with the view lifecycle as owner, so results are delivered only while the view
        // is at least started.
        getViewModel().getSaveMapResult().observe(getViewLifecycleOwner(), it -> {
            handleState(it);
        });

        ((MapTypeBinding) getBinding()).trafficLayerSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            getSessionManager().setTrafficLayer(isChecked);
            if (isChecked) {
                trackFeature("settings_map", "settings_traffic_layer_on");
            }
        });
    }

    /**
     * Every result hides the loading indicator, whether it succeeded or failed; only failures are
     * shown to the user.
     */
    private void handleState(ViewResult<? extends Object> it) {
        hideLoading();
        if (it instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) it, requireActivity());
        }
    }

    private void applyMapType(MapTypeBean item) {
        VehicleTooltipView vehicleTooltipView = VTSApplication.Companion.getInstance().getVehicleTooltipView();
        // The map can only be switched directly while the current vehicle id is 0.
        boolean canApply = vehicleTooltipView == null || vehicleTooltipView.getVehicleId() != 0 ? false : true;
        // When the tooltip view is absent, the code also takes the dialog branch.
        if (canApply) {
            if (item.getMapId() == 1 || item.getMapId() < 0) {
                getSessionManager().setSelectedMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
            } else {
                getSessionManager().setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
            }
            String data = new Gson().toJson(item);
            getSessionManager().setMapProvider(data);
            getSessionManager().setMapTypePosition(1);
            for (MapTypeBean mapType : adapter.getItems()) {
                mapType.setDefaultMap(mapType.getMapId() == item.getMapId());
            }
            // The whole list is stored, so setupView can restore the default marks next time.
            String mapData = new Gson().toJson(adapter.getItems());
            getSessionManager().setMapProviderData(mapData);
            adapter.notifyDataSetChanged();
            // Find the entry that is now marked as the default map.
            Iterator<MapTypeBean> iterator = adapter.getItems().iterator();
            // If the chosen id matches no adapter entry, nothing was marked, and this search
            // throws NoSuchElementException before tracking.
            MapTypeBean mapType;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                mapType = iterator.next();
            } while (!mapType.isDefaultMap());
            trackFeature("settings_map", mapType.getMapName());

            // Turns the map name into a server code. For example "OSM" gives 3, and any name not
            // listed, including one in different letter case, gives -1.
            switch (item.getMapName()) {
                case "GOOGLE":
                    selectedMapCode = 1;
                    break;
                case "BING":
                    selectedMapCode = 2;
                    break;
                case "OSM":
                    selectedMapCode = 3;
                    break;
                case "HERE":
                    selectedMapCode = 4;
                    break;
                case "HEREv2":
                    selectedMapCode = 7;
                    break;
                case "NORGESKART":
                    selectedMapCode = 5;
                    break;
                case "Navionics":
                    selectedMapCode = 6;
                    break;
                case "HERE_CUSTOM":
                    selectedMapCode = 8;
                    break;
                default:
                    selectedMapCode = -1;
                    break;
            }
            // A code of -1 skips the save and the reload, so the choice stays only in the session
            // store.
            if (selectedMapCode > 0) {
                getViewModel().saveMap(selectedMapCode);
                reloadScreen();
            }
        } else {
            // On confirm, MapChangeCallback closes the tooltip and stores the tapped item; on
            // cancel it only redraws the list.
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            Context context = requireContext();
            String title = getString(R.string.waring);
            String message = getString(R.string.map_changes_error);
            String positiveText = getString(R.string.ok);
            String negativeText = getString(R.string.cancel);
            dialogHelper.showCancelableConfirmDialog(context, title, message, positiveText, negativeText, false, new MapChangeCallback(item, this));
        }
    }

    @Override
    protected String getReportKey() {
        String name = MapSettingFragment.class.getName();
        return name;
    }
}
