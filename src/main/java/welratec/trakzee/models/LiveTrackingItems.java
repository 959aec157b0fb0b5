package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Live tracking reply: the vehicle list. Counts per status are taken from the list, so vehicles
 * added after parsing (expired or suspended ones, as NODATA) are counted too.
 */
public final class LiveTrackingItems implements Serializable {

    /** Status keys in the row order of the status filter (R.array.object_status). */
    private static final String[] STATUS_ORDER = {"ALL", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA"};

    @SerializedName("vehicle_list")
    private ArrayList<LiveTrackingModel> vehicleList = new ArrayList<>();

    public final ArrayList<LiveTrackingModel> getVehicleList() {
        return this.vehicleList;
    }

    public final void setVehicleList(ArrayList<LiveTrackingModel> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /** Number of vehicles with the given status ("ALL" counts every vehicle), as text. */
    public final String getVehicleCountByStatus(String status) {
        if (this.vehicleList == null) {
            return "0";
        }
        if ("ALL".equalsIgnoreCase(status)) {
            return String.valueOf(this.vehicleList.size());
        }
        int count = 0;
        for (LiveTrackingModel model : this.vehicleList) {
            if (model != null && status != null && status.equalsIgnoreCase(model.getVehicleStatus())) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /** Counts for every status, indexed like the status filter rows. */
    public final String[] getVehicleCountByStatus() {
        String[] counts = new String[STATUS_ORDER.length];
        for (int i = 0; i < STATUS_ORDER.length; i++) {
            counts[i] = getVehicleCountByStatus(STATUS_ORDER[i]);
        }
        return counts;
    }
}
