/*
 * Represents one row of the per-vehicle geofence visit summary and builds its column list. Five
 * values (vehicle number, driver, geofence name, type and total visits) can become cells, while
 * vehicleId and geofenceId are carried without being displayed. Companion.getTitleItems rebuilds
 * the static alTitleItem shared by every instance, always starting with the vehicle_no column.
 * getTableRowData then returns this row's values in that column order.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

/**
 * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
 * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
 */
public final class GeofenceSummaryReportItem implements ReportItem, Serializable {
    /**
     * Keys double as JSON keys, row value keys and title keys. Matching is by exact string, so a
     * key changed in only one of those places drops that column's cells.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String DRIVER_NAME = "driver_name";
    public static final String GEOFENCE_NAME = "geofence_name";
    public static final String GEOFENCE_TYPE = "geofence_type";
    public static final String TOTAL_VISIT = "total_visit";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all rows and mutated in place. It is empty until getTitleItems runs, and until
     * then getTableRowData returns no cells.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("driver_name")
    private String driverName;
    @SerializedName("geofence_id")
    private int geofenceId;
    @SerializedName("geofence_name")
    private String geofenceName;
    @SerializedName("geofence_type")
    private String geofenceType;
    /**
     * Kept as the string received, so no arithmetic is done on the visit count here.
     */
    @SerializedName("total_visit")
    private String totalVisit;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final int getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public final String getGeofenceName() {
        return this.geofenceName;
    }

    public final void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public final String getGeofenceType() {
        return this.geofenceType;
    }

    public final void setGeofenceType(String geofenceType) {
        this.geofenceType = geofenceType;
    }

    public final String getTotalVisit() {
        return this.totalVisit;
    }

    public final void setTotalVisit(String totalVisit) {
        this.totalVisit = totalVisit;
    }

    /**
     * Value order matters only as a list index, matched against keys built from this same list.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
        data.add(new ReportRowValue(this.geofenceName, null, GEOFENCE_NAME, 2, null));
        data.add(new ReportRowValue(this.geofenceType, null, GEOFENCE_TYPE, 2, null));
        data.add(new ReportRowValue(this.totalVisit, null, TOTAL_VISIT, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles vehicle_no, total_visit and driver_name find indexes 0, 4 and 1, so the
        // cells come out as vehicle, visits, driver.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            // A title with no matching value key is skipped, leaving the row shorter than the
            // title list.
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Static shortcut to the Companion method.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceSummaryReportItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the list object, so lists returned earlier no longer follow rebuilds.
            GeofenceSummaryReportItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds fresh TitleItem objects with localized labels on each call; the Context must be
         * able to resolve these string resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.geofence_name), 0, false, 0, GEOFENCE_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.geofence_type), 0, false, 0, GEOFENCE_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_visit), 0, false, 0, TOTAL_VISIT, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing in place keeps the same list object for everyone already holding it.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle_no column always leads, even when the headers omit it, and it is built
            // with settings (true, 46) that differ from its catalogue entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // Removes only the first vehicle_no name, so the catalogue copy is not added again; a
            // second occurrence in the headers would still add it.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers total_visit, vehicle_no and geofence_name give vehicle_no,
            // total_visit, geofence_name. Unknown names are dropped, repeated names add duplicate
            // columns, and empty headers leave only vehicle_no.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
