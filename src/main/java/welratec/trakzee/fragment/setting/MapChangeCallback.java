/*
 * Handles the two buttons of the confirmation dialog that MapSettingFragment shows when a map type
 * can't be applied directly. Cancelling only redraws the list from its unchanged items. Confirming
 * closes any open vehicle tooltip, then writes the chosen map and the re-marked adapter list into
 * the fragment's session store, as the direct path does, but sends nothing to the view model.
 */
package welratec.trakzee.fragment.setting;

import app.filter.VehicleTooltipView;

import com.google.gson.Gson;

import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.MapTypeBean;

import dialog.DialogHelper;

public final class MapChangeCallback implements DialogHelper.DualButtonListener {
    final MapTypeBean bean;
    final MapSettingFragment fragment;

    MapChangeCallback(MapTypeBean mapTypeBean, MapSettingFragment mapSettingFragment) {
        this.bean = mapTypeBean;
        this.fragment = mapSettingFragment;
    }

    @Override
    public void onNegative() {
        MapSettingFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onPositive() {
        VehicleTooltipView vehicleTooltipView = VTSApplication.Companion.getInstance().getVehicleTooltipView();
        if (vehicleTooltipView != null) {
            vehicleTooltipView.close();
        }
        // Ids of 1 or below zero select MAP_PROVIDER_GOOGLE; any other id, such as 3, selects
        // MAP_PROVIDER_OSM.
        if (bean.getMapId() == 1 || bean.getMapId() < 0) {
            fragment.getSessionManager().setSelectedMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
        } else {
            fragment.getSessionManager().setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        }
        String data = new Gson().toJson(bean);
        fragment.getSessionManager().setMapProvider(data);
        fragment.getSessionManager().setMapTypePosition(1);
        // Only entries whose id equals the chosen one end up marked as default, so the stored list
        // carries the new choice.
        for (MapTypeBean mapType : MapSettingFragment.getAdapter(fragment).getItems()) {
            mapType.setDefaultMap(mapType.getMapId() == bean.getMapId());
        }
        String mapData = new Gson().toJson(MapSettingFragment.getAdapter(fragment).getItems());
        fragment.getSessionManager().setMapProviderData(mapData);
        MapSettingFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
