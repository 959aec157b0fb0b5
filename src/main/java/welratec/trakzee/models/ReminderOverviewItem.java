/*
 * Model for one reminder. Gson fills its schedule, notification and ownership fields along with
 * the list of allocated vehicles, and setters let callers change them. As a report item it turns
 * four of those fields into table values: getTitleItems fills the shared static alTitleItem with
 * all four columns in a fixed order, and getTableRowData orders each item's values by that list.
 * The list must be filled before rows are built, and every instance shares it.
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

public final class ReminderOverviewItem implements ReportItem, Serializable {

    /**
     * These keys link each row value to its column; createTableRowData and createTitleItem must
     * use the same constant for a field, or the value is skipped.
     */
    public static final String REMINDER_TYPE = "reminder_type";
    public static final String TOTAL_VEHICLE = "total_vehicle";
    public static final String REPEAT_EVERY_MONTH = "repeat_every_month";
    public static final String REPEAT_EVERY_DISTANCE = "repeat_every_distance";
    public static final Companion Companion = new Companion();
    /**
     * Starts empty, so getTableRowData returns no values until getTitleItems has run once.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Read from allocated_vehicles; it is null when the JSON lacks the key, so callers must check
     * before iterating.
     */
    @SerializedName("allocated_vehicles")
    private ArrayList<AllocatedVehicle> allocatedVehicles;

    private ArrayList<AllocatedVehicle> deleteVehicles;

    @SerializedName("reminder_type")
    private String reminderType;

    @SerializedName("total_vehicle")
    private int totalVehicle;

    @SerializedName("repeat_every_month")
    private int repeatEveryMonth;

    /**
     * Held as a double, so createTableRowData shows it with a decimal part (5000 becomes
     * "5000.0"); its unit sits in repeatEveryDistanceUnit, which the row leaves out.
     */
    @SerializedName("repeat_every_distance")
    private double repeatEveryDistance;

    @SerializedName("repeat_every_distance_unit")
    private String repeatEveryDistanceUnit;

    @SerializedName("admin_id")
    private int adminId;

    @SerializedName("reseller_id")
    private int resellerId;

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("location_id")
    private int locationId;

    @SerializedName("reminder_id")
    private int reminderId;

    @SerializedName("reminder_type_id")
    private int reminderTypeId;

    @SerializedName("notify_before_days")
    private int notifyBeforeDays;

    /**
     * A double, while the day and engine-hour thresholds beside it are ints.
     */
    @SerializedName("notify_before_distance")
    private double notifyBeforeDistance;

    @SerializedName("repeat_every_hour")
    private int repeatEveryHour;

    @SerializedName("notify_before_engine_hour")
    private int notifyBeforeEngineHour;

    @SerializedName("based_on")
    private String basedOn;

    /**
     * All four notification flags stay false when their keys are absent; setters drop the is
     * prefix, as in setPushNotification.
     */
    @SerializedName("is_push_notification")
    private boolean isPushNotification;

    @SerializedName("is_sms_notification")
    private boolean isSmsNotification;

    @SerializedName("is_email_notification")
    private boolean isEmailNotification;

    @SerializedName("is_notify")
    private boolean isNotify;

    /**
     * Read from notify_to, so userId, getUserId and setUserId carry that key's value; it is a
     * String, unlike the int ids above.
     */
    @SerializedName("notify_to")
    private String userId;

    /**
     * The email and mobile number come from the notify_email and notify_mobile_no keys.
     */
    @SerializedName("notify_email")
    private String email;

    @SerializedName("notify_mobile_no")
    private String mobileNo;

    /**
     * Leaves numbers at 0, strings and both lists at null and flags false until Gson or the
     * setters fill them.
     */
    public ReminderOverviewItem() {
    }

    /**
     * Returns the list itself, so changes made through it alter this reminder's vehicles.
     */
    public final ArrayList<AllocatedVehicle> getAllocatedVehicles() {
        return this.allocatedVehicles;
    }

    public final void setAllocatedVehicles(ArrayList<AllocatedVehicle> allocatedVehicles) {
        this.allocatedVehicles = allocatedVehicles;
    }

    public final ArrayList<AllocatedVehicle> getDeleteVehicles() {
        return this.deleteVehicles;
    }

    public final void setDeleteVehicles(ArrayList<AllocatedVehicle> deleteVehicles) {
        this.deleteVehicles = deleteVehicles;
    }

    public final String getReminderType() {
        return this.reminderType;
    }

    public final void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public final int getTotalVehicle() {
        return this.totalVehicle;
    }

    public final void setTotalVehicle(int totalVehicle) {
        this.totalVehicle = totalVehicle;
    }

    public final int getRepeatEveryMonth() {
        return this.repeatEveryMonth;
    }

    public final void setRepeatEveryMonth(int repeatEveryMonth) {
        this.repeatEveryMonth = repeatEveryMonth;
    }

    public final double getRepeatEveryDistance() {
        return this.repeatEveryDistance;
    }

    public final void setRepeatEveryDistance(double repeatEveryDistance) {
        this.repeatEveryDistance = repeatEveryDistance;
    }

    public final String getRepeatEveryDistanceUnit() {
        return this.repeatEveryDistanceUnit;
    }

    public final void setRepeatEveryDistanceUnit(String repeatEveryDistanceUnit) {
        this.repeatEveryDistanceUnit = repeatEveryDistanceUnit;
    }

    public final int getAdminId() {
        return this.adminId;
    }

    public final void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public final int getResellerId() {
        return this.resellerId;
    }

    public final void setResellerId(int resellerId) {
        this.resellerId = resellerId;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final int getLocationId() {
        return this.locationId;
    }

    public final void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public final int getReminderId() {
        return this.reminderId;
    }

    public final void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public final int getReminderTypeId() {
        return this.reminderTypeId;
    }

    public final void setReminderTypeId(int reminderTypeId) {
        this.reminderTypeId = reminderTypeId;
    }

    public final int getNotifyBeforeDays() {
        return this.notifyBeforeDays;
    }

    public final void setNotifyBeforeDays(int notifyBeforeDays) {
        this.notifyBeforeDays = notifyBeforeDays;
    }

    public final double getNotifyBeforeDistance() {
        return this.notifyBeforeDistance;
    }

    public final void setNotifyBeforeDistance(double notifyBeforeDistance) {
        this.notifyBeforeDistance = notifyBeforeDistance;
    }

    public final int getRepeatEveryHour() {
        return this.repeatEveryHour;
    }

    public final void setRepeatEveryHour(int repeatEveryHour) {
        this.repeatEveryHour = repeatEveryHour;
    }

    public final int getNotifyBeforeEngineHour() {
        return this.notifyBeforeEngineHour;
    }

    public final void setNotifyBeforeEngineHour(int notifyBeforeEngineHour) {
        this.notifyBeforeEngineHour = notifyBeforeEngineHour;
    }

    public final String getBasedOn() {
        return this.basedOn;
    }

    public final void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }

    public final boolean isPushNotification() {
        return this.isPushNotification;
    }

    public final void setPushNotification(boolean isPushNotification) {
        this.isPushNotification = isPushNotification;
    }

    public final boolean isSmsNotification() {
        return this.isSmsNotification;
    }

    public final void setSmsNotification(boolean isSmsNotification) {
        this.isSmsNotification = isSmsNotification;
    }

    public final boolean isEmailNotification() {
        return this.isEmailNotification;
    }

    public final void setEmailNotification(boolean isEmailNotification) {
        this.isEmailNotification = isEmailNotification;
    }

    public final boolean isNotify() {
        return this.isNotify;
    }

    public final void setNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Only four fields become table values. Numbers pass through String.valueOf, so a missing
     * total_vehicle shows "0", while a missing reminder_type passes null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.reminderType, null, REMINDER_TYPE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.totalVehicle), null, TOTAL_VEHICLE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.repeatEveryMonth), null, REPEAT_EVERY_MONTH, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.repeatEveryDistance), null, REPEAT_EVERY_DISTANCE, 2, null));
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
        // Example: with the four titles in catalogue order and 3 vehicles, 6 months and distance
        // 5000, the row holds reminderType, then "3", "6" and "5000.0".
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }

    /**
     * Returns the shared list itself, so callers see it refilled by later calls.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    /**
     * Takes no header list, so the columns never depend on what the server sends.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return ReminderOverviewItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ReminderOverviewItem.alTitleItem = alTitleItem;
        }

        /**
         * A catalogue built fresh on each call, with labels resolved through the context's string
         * resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.reminder_type), 0, false, 0, REMINDER_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_vehicle), 0, false, 0, TOTAL_VEHICLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.repeat_every_month), 0, false, 0, REPEAT_EVERY_MONTH, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.repeat_every_distance), 0, false, 0, REPEAT_EVERY_DISTANCE, null, false, 110, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // Clears and refills the shared list in place, so a reference from an earlier call
            // sees the same four columns again; each call yields reminder_type, total_vehicle,
            // repeat_every_month, repeat_every_distance.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }

    /**
     * Static nested and Serializable, so a reminder together with its vehicle lists can pass
     * through Java serialization.
     */
    public static final class AllocatedVehicle implements Serializable {

        @SerializedName("vehicle_id")
        private int vehicleId;

        @SerializedName("vehicle_no")
        private String vehicleNo;

        @SerializedName("vehicle_type")
        private String vehicleType;

        /**
         * Read from the is_added key; its accessors are isAdded and setAdded.
         */
        @SerializedName("is_added")
        private boolean added;

        private boolean update;

        /**
         * A long read as-is from last_reminder_date; this model does no conversion on it.
         */
        @SerializedName("last_reminder_date")
        private long lastReminderDate;

        /**
         * Read as a double from distance_cover_after_last_reminder.
         */
        @SerializedName("distance_cover_after_last_reminder")
        private double distanceCoverAfterLastReminder;

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public final String getVehicleType() {
            return this.vehicleType;
        }

        public final void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public final boolean isAdded() {
            return this.added;
        }

        public final void setAdded(boolean added) {
            this.added = added;
        }

        public final boolean isUpdate() {
            return this.update;
        }

        public final void setUpdate(boolean update) {
            this.update = update;
        }

        public final long getLastReminderDate() {
            return this.lastReminderDate;
        }

        public final void setLastReminderDate(long lastReminderDate) {
            this.lastReminderDate = lastReminderDate;
        }

        public final double getDistanceCoverAfterLastReminder() {
            return this.distanceCoverAfterLastReminder;
        }

        public final void setDistanceCoverAfterLastReminder(double distanceCoverAfterLastReminder) {
            this.distanceCoverAfterLastReminder = distanceCoverAfterLastReminder;
        }
    }
}
