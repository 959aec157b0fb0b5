/*
 * Models trips grouped by date as Gson reads them, and turns each trip into a row of the trip
 * report table. A FuelTripListItem pairs a date string with its TripData list. Each TripData
 * carries the trip's times, places, odometer readings, distances, fuel figures, driver details and
 * a list of Path points. The columns sit in one static list shared by every TripData, and
 * TripData.getTitleItems has to run before rows are drawn, because getTableRowData only returns
 * cells for the keys in that list. That list always opens with its own trip-number column,
 * followed by the columns the headers name.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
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
 * One day of trips. tripData starts empty, so a day sent without trip_data gives an empty list,
 * while date has no setter and comes only from JSON.
 */
public final class FuelTripListItem implements Serializable {
    @SerializedName("date")
    private String date;

    @SerializedName("trip_data")
    private ArrayList<TripData> tripData = new ArrayList<>();

    public final String getDate() {
        return this.date;
    }

    public final ArrayList<TripData> getTripData() {
        return this.tripData;
    }

    /**
     * Replaces the day's trip list, and accepts null, which Gson never leaves for a missing key.
     */
    public final void setTripData(ArrayList<TripData> tripData) {
        this.tripData = tripData;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class TripData implements ReportItem, Serializable {
        /**
         * Each constant is the key of one column in createTitleItem and of its cell in
         * createTableRowData. getTableRowData matches cells to titles only by this key, and
         * TRIP_NO is also the key of the fixed first column.
         */
        public static final String TRIP_NO = "trip_no";
        public static final String START_TIME = "start_time";
        public static final String START_LOCATION = "start_location";
        public static final String START_ODOMETER = "start_odometer";
        public static final String END_TIME = "end_time";
        public static final String END_LOCATION = "end_location";
        public static final String END_ODOMETER = "end_odometer";
        public static final String TRAVEL_DISTANCE = "travel_distance";
        public static final String TRAVEL_DURATION = "travel_duration";
        public static final String IDLE_TIME = "idle_time";
        public static final String STOP_TIME = "stop_time";
        public static final String FUEL_USAGE = "fuel_usage";
        public static final String FUEL_COST = "fuel_cost";
        public static final String ALERTS = "alerts";
        public static final String DRIVER_NAME = "driver_name";
        /**
         * The single Companion instance; its constructor is private, and the static getTitleItems
         * delegates to it.
         */
        public static final Companion Companion = new Companion();
        /**
         * One mutable list shared by every TripData. getTitleItems clears and refills it in place,
         * so every row, and anyone holding an earlier reference, sees the new columns at once.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("trip_no")
        private String tripNo;
        /**
         * Unlike the JSON fields around it, tripDate has no SerializedName annotation, so Gson
         * maps it by field name under the reading instance's naming policy; no column uses it.
         */
        private String tripDate;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("start_location")
        private String startLocation;
        @SerializedName("start_odometer")
        private String startOdometer;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("end_location")
        private String endLocation;
        @SerializedName("end_odometer")
        private String endOdometer;
        @SerializedName("travel_distance")
        private String travelDistance;
        @SerializedName("travel_duration")
        private String travelDuration;
        /**
         * runningTime, avrageSpeed and maxSpeed, like startDate and endDate, are parsed and
         * exposed but have no cell, so no header can show them in the table.
         */
        @SerializedName("running_time")
        private String runningTime;
        @SerializedName("idle_time")
        private String idleTime;
        @SerializedName("stop_time")
        private String stopTime;
        @SerializedName("avrage_speed")
        private String avrageSpeed;
        @SerializedName("max_speed")
        private String maxSpeed;
        @SerializedName("fuel_usage")
        private String fuelUsage;
        @SerializedName("fuel_cost")
        private String fuelCost;
        @SerializedName("alerts")
        private String alerts;
        @SerializedName("driver_name")
        private String driverName;
        /**
         * Driver details as a list of TripListItem.DriverInfo, starting empty; only driverName has
         * a column.
         */
        @SerializedName("driver_info")
        private ArrayList<TripListItem.DriverInfo> driverInfo = new ArrayList<>();
        /**
         * The unit strings are kept beside the values. createTableRowData does not join them to
         * the distance, fuel or cost cells, which go in exactly as sent.
         */
        @SerializedName("distance_unit")
        private String distanceUnit;
        @SerializedName("fuel_unit")
        private String fuelUnit;
        @SerializedName("currency_unit")
        private String currencyUnit;
        /**
         * A missing millis key leaves 0, since a primitive long has no null.
         */
        @SerializedName("start_millis")
        private long startMillis;
        @SerializedName("end_millis")
        private long endMillis;
        /**
         * Points of the trip's route, starting as an empty list when the response has no path key.
         */
        @SerializedName("path")
        private ArrayList<Path> path = new ArrayList<>();
        /**
         * Not annotated, so like tripDate it is mapped by field name; it defaults to false and
         * changes only through setExpand.
         */
        private boolean isExpand;

        public final String getTripNo() {
            return this.tripNo;
        }

        public final void setTripNo(String tripNo) {
            this.tripNo = tripNo;
        }

        public final String getTripDate() {
            return this.tripDate;
        }

        public final void setTripDate(String tripDate) {
            this.tripDate = tripDate;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public final String getStartOdometer() {
            return this.startOdometer;
        }

        public final void setStartOdometer(String startOdometer) {
            this.startOdometer = startOdometer;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public final String getEndOdometer() {
            return this.endOdometer;
        }

        public final void setEndOdometer(String endOdometer) {
            this.endOdometer = endOdometer;
        }

        public final String getTravelDistance() {
            return this.travelDistance;
        }

        public final void setTravelDistance(String travelDistance) {
            this.travelDistance = travelDistance;
        }

        public final String getTravelDuration() {
            return this.travelDuration;
        }

        public final void setTravelDuration(String travelDuration) {
            this.travelDuration = travelDuration;
        }

        public final String getRunningTime() {
            return this.runningTime;
        }

        public final void setRunningTime(String runningTime) {
            this.runningTime = runningTime;
        }

        public final String getIdleTime() {
            return this.idleTime;
        }

        public final void setIdleTime(String idleTime) {
            this.idleTime = idleTime;
        }

        public final String getStopTime() {
            return this.stopTime;
        }

        public final void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public final String getAvrageSpeed() {
            return this.avrageSpeed;
        }

        public final void setAvrageSpeed(String avrageSpeed) {
            this.avrageSpeed = avrageSpeed;
        }

        public final String getMaxSpeed() {
            return this.maxSpeed;
        }

        public final void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public final String getFuelUsage() {
            return this.fuelUsage;
        }

        public final void setFuelUsage(String fuelUsage) {
            this.fuelUsage = fuelUsage;
        }

        public final String getFuelCost() {
            return this.fuelCost;
        }

        public final void setFuelCost(String fuelCost) {
            this.fuelCost = fuelCost;
        }

        public final String getAlerts() {
            return this.alerts;
        }

        public final void setAlerts(String alerts) {
            this.alerts = alerts;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final ArrayList<TripListItem.DriverInfo> getDriverInfo() {
            return this.driverInfo;
        }

        public final void setDriverInfo(ArrayList<TripListItem.DriverInfo> driverInfo) {
            this.driverInfo = driverInfo;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public final String getFuelUnit() {
            return this.fuelUnit;
        }

        public final void setFuelUnit(String fuelUnit) {
            this.fuelUnit = fuelUnit;
        }

        public final String getCurrencyUnit() {
            return this.currencyUnit;
        }

        public final void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final long getEndMillis() {
            return this.endMillis;
        }

        public final void setEndMillis(long endMillis) {
            this.endMillis = endMillis;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final void setPath(ArrayList<Path> path) {
            this.path = path;
        }

        public final boolean isExpand() {
            return this.isExpand;
        }

        public final void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }

        /**
         * Builds all fifteen cells in the same key order as the catalogue. Every field is already
         * a String and goes in unchanged, null included, and the remaining arguments are the same
         * for each cell.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.tripNo, null, TRIP_NO, 2, null));
            data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
            data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
            data.add(new ReportRowValue(this.startOdometer, null, START_ODOMETER, 2, null));
            data.add(new ReportRowValue(this.endTime, null, END_TIME, 2, null));
            data.add(new ReportRowValue(this.endLocation, null, END_LOCATION, 2, null));
            data.add(new ReportRowValue(this.endOdometer, null, END_ODOMETER, 2, null));
            data.add(new ReportRowValue(this.travelDistance, null, TRAVEL_DISTANCE, 2, null));
            data.add(new ReportRowValue(this.travelDuration, null, TRAVEL_DURATION, 2, null));
            data.add(new ReportRowValue(this.idleTime, null, IDLE_TIME, 2, null));
            data.add(new ReportRowValue(this.stopTime, null, STOP_TIME, 2, null));
            data.add(new ReportRowValue(this.fuelUsage, null, FUEL_USAGE, 2, null));
            data.add(new ReportRowValue(this.fuelCost, null, FUEL_COST, 2, null));
            data.add(new ReportRowValue(this.alerts, null, ALERTS, 2, null));
            data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            // Follows the shared titles, not the cells: with titles [trip_no, fuel_cost,
            // start_time] the row is tripNo, fuelCost, startTime, and an empty title list gives an
            // empty row.
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            // The keys are gathered once and are distinct, so indexOf finds each cell's only
            // match, and a title key outside the fifteen gives -1 and no cell.
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
            for (TitleItem titleItem : alTitleItem) {
                int index = keys.indexOf(titleItem.getKey());
                if (index >= 0) {
                    data.add(values.get(index));
                }
            }
            return data;
        }
        
        /**
         * Returns the shared list itself, not a copy, so edits to it reach every row.
         */
        public static ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }
        
        /**
         * Delegates to the Companion. Calling it rebuilds the columns that every TripData row
         * uses, so call it once this report's headers are known and before rows are drawn.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return TripData.alTitleItem;
            }

            /**
             * Swaps the shared reference. Later getTitleItems calls then clear and refill the list
             * given here, which changes the caller's own list.
             */
            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                TripData.alTitleItem = alTitleItem;
            }

            /**
             * Each call creates new TitleItem objects with labels read from the context's string
             * resources. All fifteen pass null and 110 in the same places, unlike the fixed
             * trip-number column.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.trip_no), 0, false, 0, TRIP_NO, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.start_odometer), 0, false, 0, START_ODOMETER, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, false, 0, END_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, END_LOCATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.end_odometer), 0, false, 0, END_ODOMETER, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.travel_distance), 0, false, 0, TRAVEL_DISTANCE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.travel_duration), 0, false, 0, TRAVEL_DURATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.idle_time), 0, false, 0, IDLE_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.stop_time), 0, false, 0, STOP_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.fuel_usage), 0, false, 0, FUEL_USAGE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.fuel_cost), 0, false, 0, FUEL_COST, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.alerts), 0, false, 0, ALERTS, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Clearing comes first, so an empty headers list still leaves one column: the
                // fixed trip number.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Added before any header is checked, so the trip number is always the first
                // column, whatever the headers say. It differs from the catalogue's trip-number
                // entry in two arguments: true instead of false, and 46 instead of 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.trip_no), 0, false, 0, TRIP_NO, null, true, 46, null));
                // Drops the first trip_no header name so that the catalogue's own trip-number
                // entry is not added a second time. If the headers lack trip_no, nothing is
                // removed, and a second trip_no name would still be matched below.
                names.remove(TRIP_NO);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Headers [start_time, trip_no, odometer, fuel_cost] leave names [start_time,
                // odometer, fuel_cost] after the removal, which gives the columns trip_no,
                // start_time and fuel_cost; odometer has no catalogue entry and is dropped.
                for (String name : names) {
                    if (keys.contains(name)) {
                        // The catalogue entry itself is added, not a copy, so a header name sent
                        // twice puts the same TitleItem object in the list twice.
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }
    }

    /**
     * One route point with latitude and longitude as doubles, left at 0 when a key is missing.
     */
    public static final class Path implements Serializable {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lon")
        private double lon;

        public final double getLat() {
            return this.lat;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final double getLon() {
            return this.lon;
        }

        public final void setLon(double lon) {
            this.lon = lon;
        }

        // Map position of the row.
        public final LatLng getPosition() {
            // A new LatLng is made on each call. LatLng clamps latitude to -90..90 and wraps
            // longitude into -180..180, so a lon of 190 becomes -170.
            return new LatLng(this.lat, this.lon);
        }
    }
}
