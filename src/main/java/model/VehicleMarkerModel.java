package model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * An item the live map draws as a marker: a vehicle ("typeVehicle", icon by type and status,
 * rotated by its heading) or a POI (icon by image id). Google clusters it as a ClusterItem; the
 * osmdroid path reads the same members.
 */
public interface VehicleMarkerModel extends ClusterItem {
    LatLng getPosition();

    int getAngle();

    String getMarkerType();

    String getVehicleType();

    String getVehicleStatus();

    String getVehicleNumber();

    String getPoiImageId();
}
