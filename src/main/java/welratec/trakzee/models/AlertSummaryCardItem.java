/*
 * Describes one row of an alert summary report and the column setup shared by every row. A caller
 * first passes the server's headers to getTitleItems, which fills the static alTitleItem list.
 * getTableRowData then reads that list to choose and order this item's values. Because the list is
 * static and rebuilt in place, every item shows the same columns, and a new header set changes
 * them for all existing items. Calling getTableRowData before any getTitleItems call yields an
 * empty row.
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
public final class AlertSummaryCardItem implements ReportItem, Serializable {
    /**
     * Column keys equal the JSON keys of the fields they show, and they are what ties a title
     * column to a row value.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String ALERT_TYPE = "alert_type";
    public static final String TOTAL_ALERT = "total_alert";
    public static final String ALERT_DURATION = "alert_duration";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and changed by Companion.getTitleItems. Both static getters return
     * this live list, not a copy.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * vehicleId and alertTypeId are read from JSON but have no column, so they never appear in a
     * row.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("alert_type_id")
    private int alertTypeId;
    @SerializedName("alert_type")
    private String alertType;
    @SerializedName("total_alert")
    private String totalAlert;
    @SerializedName("alert_duration")
    private String alertDuration;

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

    public final int getAlertTypeId() {
        return this.alertTypeId;
    }

    public final void setAlertTypeId(int alertTypeId) {
        this.alertTypeId = alertTypeId;
    }

    public final String getAlertType() {
        return this.alertType;
    }

    public final void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public final String getTotalAlert() {
        return this.totalAlert;
    }

    public final void setTotalAlert(String totalAlert) {
        this.totalAlert = totalAlert;
    }

    public final String getAlertDuration() {
        return this.alertDuration;
    }

    public final void setAlertDuration(String alertDuration) {
        this.alertDuration = alertDuration;
    }

    /**
     * Lists all four displayable values in a fixed order, each tagged with its column key.
     * getTableRowData looks values up by these keys.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.alertType, null, ALERT_TYPE, 2, null));
        data.add(new ReportRowValue(this.totalAlert, null, TOTAL_ALERT, 2, null));
        data.add(new ReportRowValue(this.alertDuration, null, ALERT_DURATION, 2, null));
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
        // With titles vehicle_no, total_alert, alert_type, the keys list [vehicle_no, alert_type,
        // total_alert, alert_duration] gives indexes 0, 2 and 1. The row is then vehicleNo,
        // totalAlert, alertType, and alertDuration is left out.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AlertSummaryCardItem.alTitleItem;
        }

        /**
         * Replaces the shared list reference. Later getTitleItems calls clear and fill the new
         * list instead.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AlertSummaryCardItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_type), 0, false, 0, ALERT_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_alert), 0, false, 0, TOTAL_ALERT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_duration), 0, false, 0, ALERT_DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first means the result reflects only this call's headers; a null headers
            // list throws in the loop below.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle column is always first, even if no header names it. It uses its own
            // arguments (true, 46), not those of the catalogue's vehicle entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // ArrayList.remove(Object) drops only the first vehicle_no, so the fixed column is not
            // repeated. A second vehicle_no would still match the catalogue and add another
            // vehicle column.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Names with no catalogue entry are skipped, and a repeated name adds the same
            // TitleItem twice. Example: headers total_alert, vehicle_no, speed, alert_type give
            // the columns vehicle_no, total_alert, alert_type.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            // Returns the shared list itself, so a caller that keeps it sees it change on the next
            // call.
            return alTitleItem;
        }
    }
}
