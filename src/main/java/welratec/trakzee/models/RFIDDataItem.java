/*
 * Turns one RFID record into a table row for a report whose columns are chosen at run time.
 * getTitleItems must run first: it rebuilds the static alTitleItem list from the server's header
 * names and keeps vehicle_number in front. getTableRowData then reads that same list to order the
 * item's six values. Every instance shares the one list, so a rebuild changes the rows that all
 * items produce afterwards.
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

public final class RFIDDataItem implements ReportItem, Serializable {

    /**
     * These keys link each row value to its column; createTableRowData and createTitleItem must
     * use the same constant for a field, or that value drops out of the row.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String RFID_TAG = "rfid_tag";
    public static final String STEP_IN_OUT = "step_in_out";
    public static final String TIME = "time";
    public static final String ALLOCATED_TO = "allocated_to";
    public static final String LOCATION = "location";
    /**
     * The only instance of the nested helper; the static getTitleItems delegates to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Shared and mutable across all instances; it starts empty, so rows built before getTitleItems
     * runs come back empty.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("step_in_out")
    private String stepInOut;

    @SerializedName("rfid_tag")
    private String rfidTag;

    @SerializedName("time")
    private String time;

    @SerializedName("allocated_to")
    private String allocatedTo;

    @SerializedName("location")
    private String location;

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getStepInOut() {
        return this.stepInOut;
    }

    public final void setStepInOut(String stepInOut) {
        this.stepInOut = stepInOut;
    }

    public final String getRfidTag() {
        return this.rfidTag;
    }

    public final void setRfidTag(String rfidTag) {
        this.rfidTag = rfidTag;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getAllocatedTo() {
        return this.allocatedTo;
    }

    public final void setAllocatedTo(String allocatedTo) {
        this.allocatedTo = allocatedTo;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // All six values are built on every call whatever the columns, and a null field goes
        // through as a null value; their order here does not set the row order, because
        // getTableRowData reorders them by key.
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.rfidTag, null, RFID_TAG, 2, null));
        data.add(new ReportRowValue(this.stepInOut, null, STEP_IN_OUT, 2, null));
        data.add(new ReportRowValue(this.time, null, TIME, 2, null));
        data.add(new ReportRowValue(this.allocatedTo, null, ALLOCATED_TO, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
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
        // Example: titles vehicle_number, time, location give the values vehicleNumber, time,
        // location in that order; a title key such as speed, absent from the six keys, yields
        // index -1 and is skipped.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }

    /**
     * Returns the shared list itself, so a caller holding it sees every later rebuild.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    /**
     * Static entry point, so callers need not go through the Companion field.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return RFIDDataItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            RFIDDataItem.alTitleItem = alTitleItem;
        }

        /**
         * A catalogue of all six columns, built fresh on each call, with labels resolved from the
         * context's string resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.rfid_tag), 0, false, 0, RFID_TAG, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.step_in_out), 0, false, 0, STEP_IN_OUT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.time), 0, false, 0, TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.allocated_to), 0, false, 0, ALLOCATED_TO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears the shared list in place rather than replacing it, so any reference taken
            // earlier sees the new columns; headers must not be null, or the loop below throws.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle number column is added first whatever the headers contain, and it uses
            // its own argument values (true, 46) in place of the catalogue entry's (false, 110).
            // Removing its name next keeps a second copy out, though remove drops only the first
            // match.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, true, 46, null));
            names.remove(VEHICLE_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers time, vehicle_number, location, speed leave time, location, speed
            // after the removal; time and location match the catalogue and speed is skipped,
            // giving vehicle_number, time, location.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
