/*
 * Holds one tracked object's master record as read from JSON and turns it into column titles and a
 * value row for a report table. Companion.getTitleItems builds the localized titles, and
 * getTableRowData builds this record's values in the same order: object, plate, IMEI, SIM, device
 * type, time zone, created date, installation date, sensor and, last, KYC. Both ask MapSettings
 * whether KYC is enabled, so the KYC title and the KYC value appear together or not at all,
 * provided the setting does not change between the two calls. With KYC on, a table has ten titles
 * and ten values per row; with it off, nine and nine.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.view.Gravity;

import app.map.MapSettings;
import welratec.trakzee.extra.VTSApplication;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All fields are String or int, so Java serialization of a record carries every value without
 * extra handling; the report table reads it through the ReportItem method getTableRowData.
 */
public final class AddObjectOverview implements Serializable, ReportItem {
    /**
     * Single instance made when the class loads; the static getTitleItems on the class forwards to
     * it.
     */
    public static final Companion Companion = new Companion(null);
    // String fields are late-initialised; their getters throw until a value is set.
    @Expose
    @SerializedName("object_name")
    public String vehicleNumber;
    @Expose
    @SerializedName("plate_number")
    public String plateNumber;
    @Expose
    @SerializedName("sim_no")
    public String simNumber;
    @Expose
    @SerializedName("gps_device_type")
    public String deviceType;
    @Expose
    @SerializedName("time_zone")
    public String timeZone;
    @Expose
    @SerializedName("created_date")
    public String createdDate;
    @Expose
    @SerializedName("installation_date")
    public String installationDate;
    @Expose
    @SerializedName("imei_no")
    public String imeiNumber;
    @Expose
    @SerializedName("sensor")
    public String sensor;
    /**
     * Has a getter and setter but is not one of the values getTableRowData puts in the row.
     */
    @Expose
    @SerializedName("vehicle_id")
    public String vehicleId;
    /**
     * A plain int, so it reads as 0 until something sets it, and the row then shows "0".
     */
    @Expose
    @SerializedName("kyc_status")
    private int kycStatus;

    /**
     * Kotlin's throwUninitializedPropertyAccessException always throws an
     * UninitializedPropertyAccessException naming the property, so the return null after it is
     * never reached; every string getter below follows this same shape.
     */
    public final String getVehicleNumber() {
        String vehicleNumber = this.vehicleNumber;
        if (vehicleNumber != null) {
            return vehicleNumber;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vehicleNumber");
        return null;
    }

    public final String getCreatedDate() {
        String createdDate = this.createdDate;
        if (createdDate != null) {
            return createdDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("createdDate");
        return null;
    }

    public final String getDeviceType() {
        String deviceType = this.deviceType;
        if (deviceType != null) {
            return deviceType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceType");
        return null;
    }

    public final String getImeiNumber() {
        String imeiNumber = this.imeiNumber;
        if (imeiNumber != null) {
            return imeiNumber;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imeiNumber");
        return null;
    }

    public final String getInstallationDate() {
        String installationDate = this.installationDate;
        if (installationDate != null) {
            return installationDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("installationDate");
        return null;
    }

    public final String getPlateNumber() {
        String plateNumber = this.plateNumber;
        if (plateNumber != null) {
            return plateNumber;
        }
        Intrinsics.throwUninitializedPropertyAccessException("plateNumber");
        return null;
    }

    public final String getSensor() {
        String sensor = this.sensor;
        if (sensor != null) {
            return sensor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sensor");
        return null;
    }

    public final String getSimNumber() {
        String simNumber = this.simNumber;
        if (simNumber != null) {
            return simNumber;
        }
        Intrinsics.throwUninitializedPropertyAccessException("simNumber");
        return null;
    }

    public final String getTimeZone() {
        String timeZone = this.timeZone;
        if (timeZone != null) {
            return timeZone;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timeZone");
        return null;
    }

    public final String getVehicleId() {
        String vehicleId = this.vehicleId;
        if (vehicleId != null) {
            return vehicleId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vehicleId");
        return null;
    }

    /**
     * Each string setter rejects null through checkNotNullParameter, so a setter cannot put null
     * back into a field; a direct assignment to the public field skips that check.
     */
    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public final void setCreatedDate(String createdDate) {
        Intrinsics.checkNotNullParameter(createdDate, "<set-?>");
        this.createdDate = createdDate;
    }

    public final void setDeviceType(String deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "<set-?>");
        this.deviceType = deviceType;
    }

    public final void setImeiNumber(String imeiNumber) {
        Intrinsics.checkNotNullParameter(imeiNumber, "<set-?>");
        this.imeiNumber = imeiNumber;
    }

    public final void setInstallationDate(String installationDate) {
        Intrinsics.checkNotNullParameter(installationDate, "<set-?>");
        this.installationDate = installationDate;
    }

    public final void setPlateNumber(String plateNumber) {
        Intrinsics.checkNotNullParameter(plateNumber, "<set-?>");
        this.plateNumber = plateNumber;
    }

    public final void setSensor(String sensor) {
        Intrinsics.checkNotNullParameter(sensor, "<set-?>");
        this.sensor = sensor;
    }

    public final void setSimNumber(String simNumber) {
        Intrinsics.checkNotNullParameter(simNumber, "<set-?>");
        this.simNumber = simNumber;
    }

    public final void setTimeZone(String timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "<set-?>");
        this.timeZone = timeZone;
    }

    public final void setVehicleId(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
        this.vehicleId = vehicleId;
    }

    /**
     * No null check is needed here, because kycStatus is a primitive int.
     */
    public final int getKycStatus() {
        return this.kycStatus;
    }

    public final void setKycStatus(int kycStatus) {
        this.kycStatus = kycStatus;
    }

    /** The table's column titles (Companion.getTitleItems), for callers that reach them on the class. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    /**
     * Holds no state of its own; it only builds title lists.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Forwards to the private constructor; the marker argument is never read, and the single
         * instance is created by passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new list on each call, with every label read from the Context's string
         * resources. The first nine titles are always added, and only the first of them passes
         * true as the seventh argument; the tenth, KYC, is typed ColumnType.INT to match the int
         * status in the row.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> alReportItem = new ArrayList();
            // Each checkNotNullExpressionValue call throws, naming the expression, if getString
            // returned null.
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            alReportItem.add(new TitleItem(string, 0, false, 0, null, null, true, 62, null));
            String string2 = context.getString(R.string.master_plate_number);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_plate_number)");
            alReportItem.add(new TitleItem(string2, 0, false, Gravity.START, null, null, false, 118, null));
            String string3 = context.getString(R.string.master_imei_number);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.master_imei_number)");
            alReportItem.add(new TitleItem(string3, 160, false, Gravity.END, null, null, false, 116, null));
            String string4 = context.getString(R.string.master_sim_number);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_sim_number)");
            alReportItem.add(new TitleItem(string4, 160, false, Gravity.END, null, null, false, 116, null));
            String string5 = context.getString(R.string.master_gps_device_type);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.master_gps_device_type)");
            alReportItem.add(new TitleItem(string5, 160, false, Gravity.START, null, null, false, 116, null));
            String string6 = context.getString(R.string.master_time_zone);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.master_time_zone)");
            alReportItem.add(new TitleItem(string6, 0, false, 0, null, null, false, 126, null));
            String string7 = context.getString(R.string.master_created_date);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.master_created_date)");
            alReportItem.add(new TitleItem(string7, 0, false, 0, null, null, false, 126, null));
            String string8 = context.getString(R.string.master_installtion_date);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.stri\u2026.master_installtion_date)");
            alReportItem.add(new TitleItem(string8, 0, false, 0, null, null, false, 126, null));
            String string9 = context.getString(R.string.master_sensor);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.master_sensor)");
            alReportItem.add(new TitleItem(string9, 80, false, Gravity.CENTER, null, null, false, 116, null));
            // This check uses the caller's context, whereas getTableRowData uses the application
            // instance; both read the same isKycEnable flag, which keeps the title count equal to
            // the row's value count.
            if (MapSettings.factory.from(context).isKycEnable()) {
                String string10 = context.getString(R.string.master_kyc);
                Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.master_kyc)");
                alReportItem.add(new TitleItem(string10, 0, false, Gravity.CENTER, null, ColumnType.INT, false, 86, null));
            }
            return alReportItem;
        }
    }

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Every string getter runs here, so a single unset field makes the whole row throw. The
        // KYC value is always appended as the tenth value, as the text of the int; for example,
        // status 1 gives "1".
        // Like the titles, the row then drops it again while the session prefs disable KYC.
        ArrayList<ReportRowValue> rowData = CollectionsKt.arrayListOf(new ReportRowValue(getVehicleNumber()), new ReportRowValue(getPlateNumber()), new ReportRowValue(getImeiNumber()), new ReportRowValue(getSimNumber()), new ReportRowValue(getDeviceType()), new ReportRowValue(getTimeZone()), new ReportRowValue(getCreatedDate()), new ReportRowValue(getInstallationDate()), new ReportRowValue(getSensor()), new ReportRowValue(String.valueOf(this.kycStatus)));
        // remove(9) takes the int-index overload, dropping the KYC value, which sits last at index
        // 9 of indices 0 to 9, and leaving nine values.
        if (!MapSettings.factory.from(VTSApplication.Companion.getInstance()).isKycEnable()) {
            rowData.remove(9);
        }
        return rowData;
    }
}
