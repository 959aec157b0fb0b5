/*
 * Maps one vehicle's travel summary for a day from the server's JSON and presents it as a table
 * row whose cells follow a static column list shared by every instance. The Companion, or the
 * static getTitleItems that forwards to it, rebuilds that list from the server's headers with the
 * vehicle number always in front. getTableRowData then selects this item's fifteen cells by key in
 * that order. The list must be built before rows are read, since an empty list gives an empty row.
 * Being static, it does not travel with Java serialization.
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

public final class TravelDetailItem implements ReportItem, Serializable {

    /**
     * Fifteen keys, one per cell in createTableRowData and one per catalogue column. Each is also
     * the JSON name of its field, so renaming one affects parsing, cell lookup and column lookup
     * together.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String DRIVER = "driver";
    public static final String IGNITION_ON = "ignition_on";
    public static final String IGNITION_OFF = "ignition_off";
    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";
    public static final String RUNNING_TIME = "running_time";
    public static final String STOP_TIME = "stop_time";
    public static final String IDLE_TIME = "idle_time";
    public static final String INACTIVE_TIME = "inactive_time";
    public static final String RUNNING_DISTANCE = "running_distance";
    public static final String AVG_SPEED = "avg_speed";
    public static final String MAX_SPEED = "max_speed";
    public static final String START_ODOMETER = "start_odometer";
    public static final String END_ODOMETER = "end_odometer";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all rows. Whatever titles it holds when getTableRowData runs decide which cells
     * every row returns and in what order.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Read as an int from vehicle_id. It is not a cell, so the table cannot show it, but
     * getVehicleID returns it.
     */
    @SerializedName("vehicle_id")
    private int vehicleID;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    /**
     * Read by two getters, getSpeedunit and getSpeedUnit, which return the same value. It is not a
     * cell, so average and maximum speed are shown without it.
     */
    @SerializedName("speed_unit")
    private String speedunit;

    @SerializedName("running_time")
    private String runningtime;

    @SerializedName("stop_time")
    private String stoptime;

    /**
     * Filled from idle_time despite the field's spelling. Its cell is keyed IDLE_TIME.
     */
    @SerializedName("idle_time")
    private String ideltime;

    @SerializedName("inactive_time")
    private String inactivetime;

    @SerializedName("driver")
    private String driver;

    @SerializedName("ignition_on")
    private String ignitionOn;

    @SerializedName("ignition_off")
    private String ignitionOff;

    /**
     * A double, so its cell reads "42.0" for 42 and "0.0" when the key is missing. distanceUnit is
     * not a cell, so the number appears without a unit.
     */
    @SerializedName("running_distance")
    private double runningdistance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("avg_speed")
    private String avgspeed;

    @SerializedName("max_speed")
    private String maxspeed;

    @SerializedName("start_location")
    private String startLocation;

    @SerializedName("end_location")
    private String endLocation;

    /**
     * Both odometer cells go through String.valueOf, which switches to E notation from ten million
     * up: 12345678.9 shows as "1.23456789E7".
     */
    @SerializedName("start_odometer")
    private double startOdometer;

    @SerializedName("end_odometer")
    private double endOdometer;

    /** The day of the row in epoch milliseconds (a tap plays that day back). */
    @SerializedName("millisecond")
    private long millisecond;

    public final long getMillisecond() {
        return this.millisecond;
    }

    public final int getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getSpeedunit() {
        return this.speedunit;
    }

    public final void setSpeedunit(String speedunit) {
        this.speedunit = speedunit;
    }

    public final String getRunningtime() {
        return this.runningtime;
    }

    public final void setRunningtime(String runningtime) {
        this.runningtime = runningtime;
    }

    public final String getStoptime() {
        return this.stoptime;
    }

    public final void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public final String getIdeltime() {
        return this.ideltime;
    }

    public final void setIdeltime(String ideltime) {
        this.ideltime = ideltime;
    }

    public final String getInactivetime() {
        return this.inactivetime;
    }

    public final void setInactivetime(String inactivetime) {
        this.inactivetime = inactivetime;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final String getIgnitionOn() {
        return this.ignitionOn;
    }

    public final void setIgnitionOn(String ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    public final String getIgnitionOff() {
        return this.ignitionOff;
    }

    public final void setIgnitionOff(String ignitionOff) {
        this.ignitionOff = ignitionOff;
    }

    public final double getRunningdistance() {
        return this.runningdistance;
    }

    public final void setRunningdistance(double runningdistance) {
        this.runningdistance = runningdistance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getAvgspeed() {
        return this.avgspeed;
    }

    public final void setAvgspeed(String avgspeed) {
        this.avgspeed = avgspeed;
    }

    public final String getMaxspeed() {
        return this.maxspeed;
    }

    public final void setMaxspeed(String maxspeed) {
        this.maxspeed = maxspeed;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final double getStartOdometer() {
        return this.startOdometer;
    }

    public final void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public final double getEndOdometer() {
        return this.endOdometer;
    }

    public final void setEndOdometer(double endOdometer) {
        this.endOdometer = endOdometer;
    }

    /**
     * Cell order here is only the building order. What the table shows follows the title list,
     * through getTableRowData.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        data.add(new ReportRowValue(this.ignitionOn, null, IGNITION_ON, 2, null));
        data.add(new ReportRowValue(this.ignitionOff, null, IGNITION_OFF, 2, null));
        data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
        data.add(new ReportRowValue(this.endLocation, null, END_LOCATION, 2, null));
        data.add(new ReportRowValue(this.runningtime, null, RUNNING_TIME, 2, null));
        data.add(new ReportRowValue(this.stoptime, null, STOP_TIME, 2, null));
        data.add(new ReportRowValue(this.ideltime, null, IDLE_TIME, 2, null));
        data.add(new ReportRowValue(this.inactivetime, null, INACTIVE_TIME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.runningdistance), null, RUNNING_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.avgspeed, null, AVG_SPEED, 2, null));
        data.add(new ReportRowValue(this.maxspeed, null, MAX_SPEED, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.startOdometer), null, START_ODOMETER, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.endOdometer), null, END_ODOMETER, 2, null));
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
        // Example: titles vehicle_number, driver, max_speed give the vehicleNumber, driver and
        // maxspeed cells in that order. A title whose key matches no cell adds nothing.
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

    /**
     * Static shortcut to Companion.getTitleItems, with the same effect of clearing and refilling
     * the shared list.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return TravelDetailItem.alTitleItem;
        }

        /**
         * Swaps in another list object. References returned earlier keep the old list, while later
         * rows and rebuilds use this one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            TravelDetailItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ignition_on), 0, false, 0, IGNITION_ON, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ignition_off), 0, false, 0, IGNITION_OFF, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, END_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running_time), 0, false, 0, RUNNING_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.stop_time), 0, false, 0, STOP_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle_time), 0, false, 0, IDLE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.inactive_time), 0, false, 0, INACTIVE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running_distance), 0, false, 0, RUNNING_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.avg_speed), 0, false, 0, AVG_SPEED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_speed), 0, false, 0, MAX_SPEED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_odometer), 0, false, 0, START_ODOMETER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_odometer), 0, false, 0, END_ODOMETER, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears the list in place. Rows already returned keep their cells, but every later
            // getTableRowData call sees only the columns added below.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added before the headers are checked, so the vehicle number is the first column even
            // when the server omits it. It is built with true and 46 where the catalogue entries
            // use false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, true, 46, null));
            // remove(Object) drops only the first vehicle_number, so the catalogue loop adds the
            // front column a second time only if the headers list it twice.
            names.remove(VEHICLE_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Header order decides column order. For example, headers max_speed, vehicle_number,
            // driver, speed_unit give vehicle_number, max_speed, driver; speed_unit has no
            // catalogue entry and is skipped. A repeated name adds the same TitleItem twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    /**
     * Returns the same field as getSpeedunit.
     */
    public final String getSpeedUnit() {
        return this.speedunit;
    }
}
