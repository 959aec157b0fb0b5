/*
 * Holds one object expiry record, filled either from JSON through Gson annotations or from an
 * object_expiry row by TalmeRioDaoImpl. The record supplies three table cells (name, expiry date
 * and status name), and Companion.buildColumns builds three matching column headers in the same
 * order. equals, hashCode and toString cover all seven fields, and sortingStatusCode is the one
 * field with a setter.
 */
package app.talmerio.data;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import table.ReportRowValue;
import table.TitleItem;
import report.ReportItem;

import java.util.ArrayList;

public final class TalmeRioItem implements ReportItem {
    /**
     * Companion provides the column headers without needing an instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The JSON keys in these annotations match the database column names used by TalmeRioDaoImpl.
     */
    @SerializedName("expiry_date")
    private final String expiryDate;
    @SerializedName("expiry_status")
    private final int expiryStatus;
    @SerializedName("id")
    private final int vehicleId;
    @SerializedName("is_suspended")
    private boolean isVehicleSuspend;
    @SerializedName("name")
    private final String vehicleNumber;
    /**
     * Has no SerializedName, so Gson matches it by the field name sortingStatusCode. It is the
     * sort key used by TalmeRioComparator and TalmeRioFragment.
     */
    private int sortingStatusCode;
    @SerializedName("status")
    private String statusName;

    public TalmeRioItem() {
        // The mask 127 has all seven low bits set, so every argument is replaced by its default:
        // id 0, name "", date "", expiry status 0, status "", not suspended, sort code 0. The
        // nulls passed here therefore never reach the null checks.
        this(0, null, null, 0, null, false, 0, 127, null);
    }

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ReportRowValue(this.vehicleNumber));
        arrayList.add(new ReportRowValue(this.expiryDate));
        arrayList.add(new ReportRowValue(this.statusName));
        return arrayList;
    }

    public TalmeRioItem(int vehicleId, String vehicleNumber, String expiryDate, int expiryStatus, String statusName, boolean isVehicleSuspend, int sortingStatusCode) {
        // Each of the three strings is checked before any field is assigned, so a null argument
        // throws and no partial object is built.
        Intrinsics.checkNotNullParameter(vehicleNumber, "vehicleNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(statusName, "statusName");
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.expiryDate = expiryDate;
        this.expiryStatus = expiryStatus;
        this.statusName = statusName;
        this.isVehicleSuspend = isVehicleSuspend;
        this.sortingStatusCode = sortingStatusCode;
    }

    /**
     * Each bit of {@code defaultsMask} replaces the matching argument with its default value.
     */
    public TalmeRioItem(int vehicleId, String vehicleNumber, String expiryDate, int expiryStatus, String statusName, boolean isVehicleSuspend, int sortingStatusCode, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) turns vehicleNumber and expiryDate into "" and keeps
        // the other five arguments. Bit 16 is tested with == 0 and the branches swapped, which
        // gives the same result as the other bits.
        this((defaultsMask & 1) != 0 ? 0 : vehicleId, (defaultsMask & 2) != 0 ? "" : vehicleNumber, (defaultsMask & 4) != 0 ? "" : expiryDate, (defaultsMask & 8) != 0 ? 0 : expiryStatus, (defaultsMask & 16) == 0 ? statusName : "", (defaultsMask & 32) != 0 ? false : isVehicleSuspend, (defaultsMask & 64) != 0 ? 0 : sortingStatusCode);
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final int getSortingStatusCode() {
        return this.sortingStatusCode;
    }

    public final int getExpiryStatus() {
        return this.expiryStatus;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof TalmeRioItem)) {
            return false;
        }
        TalmeRioItem talmeRioItem = (TalmeRioItem) other;
        if (this.vehicleId != talmeRioItem.vehicleId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleNumber, talmeRioItem.vehicleNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, talmeRioItem.expiryDate)) {
            return false;
        }
        if (this.expiryStatus != talmeRioItem.expiryStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusName, talmeRioItem.statusName)) {
            return false;
        }
        if (this.isVehicleSuspend != talmeRioItem.isVehicleSuspend) {
            return false;
        }
        return this.sortingStatusCode == talmeRioItem.sortingStatusCode ? equal : false;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final boolean isVehicleSuspended() {
        return this.isVehicleSuspend;
    }

    /**
     * sortingStatusCode takes part in equals and hashCode, so changing it on an item held in a
     * hash-based collection changes where that item hashes.
     */
    public final void setSortingStatusCode(int sortingStatusCode) {
        this.sortingStatusCode = sortingStatusCode;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
        // items always give equal hashes.
        int hashCode = ((((((((this.vehicleId * 31) + this.vehicleNumber.hashCode()) * 31) + this.expiryDate.hashCode()) * 31) + this.expiryStatus) * 31) + this.statusName.hashCode()) * 31;
        int suspendHash = this.isVehicleSuspend ? 1 : 0;
        return ((hashCode + suspendHash) * 31) + this.sortingStatusCode;
    }

    @Override
    public String toString() {
        return "TalmeRioItem(vehicleId=" + this.vehicleId + ", vehicleNumber=" + this.vehicleNumber + ", expiryDate=" + this.expiryDate + ", status=" + this.expiryStatus + ", statusName=" + this.statusName + ", isVehicleSuspend=" + this.isVehicleSuspend + ", sortingStatusCode=" + this.sortingStatusCode + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Column titles come from string resources. Their order (object, date, status) must match
         * getTableRowData.
         */
        public final ArrayList<TitleItem> buildColumns(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> list = new ArrayList<>();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            list.add(new TitleItem(string, 0, false, 0, null, null, true, 62, null));
            String string2 = context.getString(R.string.master_date);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_date)");
            list.add(new TitleItem(string2, 200, false, 0, null, null, false, 124, null));
            String string3 = context.getString(R.string.status);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.status)");
            list.add(new TitleItem(string3, 0, false, 0, null, null, false, 126, null));
            return list;
        }
    }
}
