/*
 * Represents one row of a reminder status report and turns it into table cells. Gson fills the
 * fields from JSON. createTableRowData wraps eleven of them as key-tagged values, and
 * getTableRowData reorders those values to match the static title list alTitleItem. That list is
 * shared by every instance and filled by Companion.getTitleItems, so it must be built before rows
 * are read, or each row comes out empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ReminderStatusItem implements ReportItem, Serializable {

    /**
     * Each key tags both a row value and a title column, and getTableRowData pairs the two by
     * equal strings, so a value whose key has no title is never shown.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String MAINTENANCE_TYPE = "maintenance_type";
    public static final String STATUS_NAME = "status_name";
    public static final String DESCRIPTION = "description";
    public static final String LAST_MAINTENANCE_DATE = "last_maintenance_date";
    public static final String LAST_MAINTENANCE_MILEAGE = "last_maintenance_mileage";
    public static final String LAST_MAINTENANCE_WORK_HOUR = "last_maintenance_work_hour";
    public static final String REMAINING_MILEAGE = "remaining_mileage";
    public static final String REMAINING_DAYS = "remaining_days";
    public static final String REMAINING_WORK_HOUR = "remaining_work_hour";
    public static final String NOTIFICATION = "notification";
    /**
     * Holds the column helpers; it keeps no state of its own and works on the static alTitleItem.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static and mutable: every ReminderStatusItem reads this same list, so changing it changes
     * the columns and cell order of all rows at once.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * statusTitle, statusValue and check have no row cell; they are reached only through their
     * getters and setters.
     */
    @SerializedName("status_title")
    private String statusTitle;

    @SerializedName("status_value")
    private String statusValue;

    /**
     * There is no SerializedName here, so Gson maps this field by its own name, check.
     */
    private boolean check;

    @SerializedName("status_name")
    private String statusName;

    /**
     * Gson reads the date both as a millisecond count and, below, as text; only the text reaches
     * the table.
     */
    @SerializedName("last_maintenance_date_milli")
    private long lastMaintenanceDateMilli;

    @SerializedName("last_maintenance_date")
    private String lastMaintenanceDate;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("maintenance_type")
    private String maintenanceType;

    @SerializedName("description")
    private String description;

    @SerializedName("notification")
    private String notification;

    /**
     * Stored as a double, unlike the other mileage and hour fields, and turned into text with
     * String.valueOf in createTableRowData: 12500 becomes "12500.0", and a missing key shows as
     * "0.0".
     */
    @SerializedName("last_maintenance_mileage")
    private double lastMaintenanceMileage;

    @SerializedName("last_maintenance_work_hour")
    private String lastMaintenanceWorkHour;

    @SerializedName("remaining_days")
    private String remainingDays;

    @SerializedName("remaining_mileage")
    private String remainingMileage;

    @SerializedName("remaining_work_hour")
    private String remainingWorkHour;

    public ReminderStatusItem() {
    }

    public final String getStatusTitle() {
        return this.statusTitle;
    }

    public final void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public final String getStatusValue() {
        return this.statusValue;
    }

    public final void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public final boolean isCheck() {
        return this.check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public final long getLastMaintenanceDateMilli() {
        return this.lastMaintenanceDateMilli;
    }

    public final void setLastMaintenanceDateMilli(long lastMaintenanceDateMilli) {
        this.lastMaintenanceDateMilli = lastMaintenanceDateMilli;
    }

    public final String getLastMaintenanceDate() {
        return this.lastMaintenanceDate;
    }

    public final void setLastMaintenanceDate(String lastMaintenanceDate) {
        this.lastMaintenanceDate = lastMaintenanceDate;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getMaintenanceType() {
        return this.maintenanceType;
    }

    public final void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getNotification() {
        return this.notification;
    }

    public final void setNotification(String notification) {
        this.notification = notification;
    }

    public final double getLastMaintenanceMileage() {
        return this.lastMaintenanceMileage;
    }

    public final void setLastMaintenanceMileage(double lastMaintenanceMileage) {
        this.lastMaintenanceMileage = lastMaintenanceMileage;
    }

    public final String getLastMaintenanceWorkHour() {
        return this.lastMaintenanceWorkHour;
    }

    public final void setLastMaintenanceWorkHour(String lastMaintenanceWorkHour) {
        this.lastMaintenanceWorkHour = lastMaintenanceWorkHour;
    }

    public final String getRemainingDays() {
        return this.remainingDays;
    }

    public final void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public final String getRemainingMileage() {
        return this.remainingMileage;
    }

    public final void setRemainingMileage(String remainingMileage) {
        this.remainingMileage = remainingMileage;
    }

    public final String getRemainingWorkHour() {
        return this.remainingWorkHour;
    }

    public final void setRemainingWorkHour(String remainingWorkHour) {
        this.remainingWorkHour = remainingWorkHour;
    }

    /**
     * Builds every cell in catalogue order, each paired with its key and passed the same remaining
     * arguments. String fields go in as they are, so a field absent from the JSON is passed as
     * null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.maintenanceType, null, MAINTENANCE_TYPE, 2, null));
        data.add(new ReportRowValue(this.statusName, null, STATUS_NAME, 2, null));
        data.add(new ReportRowValue(this.description, null, DESCRIPTION, 2, null));
        data.add(new ReportRowValue(this.lastMaintenanceDate, null, LAST_MAINTENANCE_DATE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.lastMaintenanceMileage), null, LAST_MAINTENANCE_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.lastMaintenanceWorkHour, null, LAST_MAINTENANCE_WORK_HOUR, 2, null));
        data.add(new ReportRowValue(this.remainingMileage, null, REMAINING_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.remainingDays, null, REMAINING_DAYS, 2, null));
        data.add(new ReportRowValue(this.remainingWorkHour, null, REMAINING_WORK_HOUR, 2, null));
        data.add(new ReportRowValue(this.notification, null, NOTIFICATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // keys runs parallel to values, so an index found in keys selects the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles [status_name, vehicle_number] yield [statusName, vehicleNumber], and an
        // empty title list yields an empty row. A key listed twice repeats its value, because
        // indexOf returns the first match.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }

    /**
     * Returns the shared list itself, not a copy, so edits made by the caller reach every item's
     * rows.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    /**
     * Static entry point that forwards to the single Companion instance, which refills
     * alTitleItem.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        /**
         * Private constructor: the only instance is the static Companion field.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return ReminderStatusItem.alTitleItem;
        }

        /**
         * Replaces the reference rather than the contents, so a list obtained earlier through
         * getAlTitleItem keeps its old entries and no longer drives row layout.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ReminderStatusItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds eleven titles with labels taken from the given Context's string resources, in the
         * same order and with the same keys as createTableRowData. All of them share the remaining
         * constructor arguments.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.maintenance_type), 0, false, 0, MAINTENANCE_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.status_name), 0, false, 0, STATUS_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.description), 0, false, 0, DESCRIPTION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_maintenance_date), 0, false, 0, LAST_MAINTENANCE_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_maintenance_mileage), 0, false, 0, LAST_MAINTENANCE_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_maintenance_work_hour), 0, false, 0, LAST_MAINTENANCE_WORK_HOUR, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.remaining_mileage), 0, false, 0, REMAINING_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.remaining_days), 0, false, 0, REMAINING_DAYS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.remaining_work_hour), 0, false, 0, REMAINING_WORK_HOUR, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.notification), 0, false, 0, NOTIFICATION, null, false, 110, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // Clears and refills the same list object instead of assigning a new one, so
            // references handed out earlier see the new columns and repeated calls don't pile up
            // duplicates.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }
}
