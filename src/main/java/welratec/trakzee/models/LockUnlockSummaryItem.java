/*
 * Represents one vehicle's row in a lock/unlock summary report, holding lock and unlock values and
 * durations as strings that Gson reads from keys equal to the class constants. Columns are kept in
 * the static alTitleItem, a list separate from LockUnlockDetailItem's. Companion.getTitleItems
 * builds that list from the server headers, and getTableRowData reads it to order each row. Rows
 * built before any getTitleItems call are empty, because the list starts empty.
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

public final class LockUnlockSummaryItem implements ReportItem, Serializable {

    /**
     * Each constant is at once a JSON key, a catalogue title key and a row value key; a server
     * header must match one exactly to get a column.
     */
    public static final String VEHICLE = "vehicle";
    public static final String LOCK = "lock";
    public static final String UNLOCK = "unlock";
    public static final String LOCK_DURATION = "lock_duration";
    public static final String UNLOCK_DURATION = "unlock_duration";
    public static final Companion Companion = new Companion();
    /**
     * Static, so it is not part of an item's serialized form. After setAlTitleItem, getTitleItems
     * clears and fills the list that was passed in.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId is parsed but has no column; only the vehicle text reaches the table.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("lock")
    private String lock;

    @SerializedName("unlock")
    private String unlock;

    @SerializedName("lock_duration")
    private String lockDuration;

    @SerializedName("unlock_duration")
    private String unlockDuration;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final String getLock() {
        return this.lock;
    }

    public final void setLock(String lock) {
        this.lock = lock;
    }

    public final String getUnlock() {
        return this.unlock;
    }

    public final void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public final String getLockDuration() {
        return this.lockDuration;
    }

    public final void setLockDuration(String lockDuration) {
        this.lockDuration = lockDuration;
    }

    public final String getUnlockDuration() {
        return this.unlockDuration;
    }

    public final void setUnlockDuration(String unlockDuration) {
        this.unlockDuration = unlockDuration;
    }

    /**
     * Rebuilt on each call in catalogue order; a field that was never set passes null as its
     * value.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicle, null, VEHICLE, 2, null));
        data.add(new ReportRowValue(this.lock, null, LOCK, 2, null));
        data.add(new ReportRowValue(this.unlock, null, UNLOCK, 2, null));
        data.add(new ReportRowValue(this.lockDuration, null, LOCK_DURATION, 2, null));
        data.add(new ReportRowValue(this.unlockDuration, null, UNLOCK_DURATION, 2, null));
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
        // Example: titles [vehicle, lock_duration] give [vehicle, lockDuration], a title key with
        // no value is left out, and a duplicated title adds the same value object twice.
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
            return LockUnlockSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            LockUnlockSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * New TitleItem objects with localized titles are made on each call, so every
         * getTitleItems run starts from fresh entries.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle), 0, false, 0, VEHICLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.lock), 0, false, 0, LOCK, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.unlock), 0, false, 0, UNLOCK, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.lock_duration), 0, false, 0, LOCK_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.unlock_duration), 0, false, 0, UNLOCK_DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing replaces the old layout, and anyone holding the list from getAlTitleItem
            // sees the new columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Placed first before any header is looked at, so the vehicle column exists even if no
            // header names it. It uses different arguments (true, 46) from the catalogue entry
            // (false, 110).
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle), 0, false, 0, VEHICLE, null, true, 46, null));
            // Only the first "vehicle" is removed, so a repeated one would add a second vehicle
            // column from the catalogue.
            names.remove(VEHICLE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: names [unlock, vehicle, lock_duration, lock, odometer] end as [vehicle,
            // unlock, lock_duration, lock], and odometer has no catalogue entry and is dropped. A
            // repeated name adds the same TitleItem object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
