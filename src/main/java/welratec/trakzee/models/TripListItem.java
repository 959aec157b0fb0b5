/*
 * Models one day of the trip list and turns each of its trips into a report table row. Gson fills
 * a TripListItem with a date and its TripData entries, and each TripData carries one trip's times,
 * places, distance, speeds, route points and driver info. The table columns live in the static
 * alTitleItem list, which getTitleItems rebuilds from the server headers and which the
 * getTableRowData of every TripData reads. getTitleItems must therefore run before any row is
 * built, and a later call changes the columns of all rows at once. Path turns a point into a map
 * LatLng, and DriverInfo holds two strings.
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

public final class TripListItem implements Serializable {

    @SerializedName("date")
    private String date;

    /**
     * Has no starting value, so it stays null when the JSON has no trip_data key.
     */
    @SerializedName("trip_data")
    private ArrayList<TripData> tripData;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final ArrayList<TripData> getTripData() {
        return this.tripData;
    }

    public final void setTripData(ArrayList<TripData> tripData) {
        this.tripData = tripData;
    }

    public static final class TripData implements ReportItem, Serializable {

        /**
         * Column keys: each one ties a title in createTitleItem to a value in createTableRowData
         * and to a header name the server sends. A key must therefore be spelled the same in all
         * three places, including avrage_speed exactly as it stands.
         */
        public static final String DRIVER_NAME = "driver_name";
        public static final String START_DATE = "start_date";
        public static final String START_TIME = "start_time";
        public static final String START_LOCATION = "start_location";
        public static final String END_DATE = "end_date";
        public static final String END_TIME = "end_time";
        public static final String END_LOCATION = "end_location";
        public static final String TRAVEL_DISTANCE = "travel_distance";
        public static final String TRAVEL_DURATION = "travel_duration";
        public static final String RUNNING_TIME = "running_time";
        public static final String IDLE_TIME = "idle_time";
        public static final String AVRAGE_SPEED = "avrage_speed";
        public static final String MAX_SPEED = "max_speed";
        public static final String ALERTS = "alerts";
        /**
         * The single instance that the static getTitleItems below calls through.
         */
        public static final Companion Companion = new Companion();
        /**
         * Static, so one column list is shared by every TripData in the process; getTitleItems
         * clears and refills this same list object, and setAlTitleItem replaces it with another.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        private int tripNo;

        private String tripDate;

        @SerializedName("vehicle_id")
        private int vehicleId;

        @SerializedName("vehicle_no")
        private String vehicleNo;

        @SerializedName("vehicle_type")
        private String vehicleType;

        @SerializedName("start_date")
        private String startDate;

        @SerializedName("end_date")
        private String endDate;

        @SerializedName("distance_unit")
        private String distanceUnit;

        private boolean isExpand;

        /**
         * Route points in the order of the JSON array; null when the key is absent.
         */
        @SerializedName("path")
        private ArrayList<Path> path;

        @SerializedName("alerts")
        private String alerts;

        @SerializedName("avrage_speed")
        private String avrageSpeed;

        @SerializedName("driver_info")
        private ArrayList<DriverInfo> driverInfo;

        @SerializedName("driver_name")
        private String driverName;

        @SerializedName("end_location")
        private String endLocation;

        @SerializedName("end_millis")
        private long endMillis;

        @SerializedName("end_time")
        private String endTime;

        @SerializedName("idle_time")
        private String idleTime;

        @SerializedName("max_speed")
        private String maxSpeed;

        @SerializedName("running_time")
        private String runningTime;

        @SerializedName("start_location")
        private String startLocation;

        @SerializedName("start_millis")
        private long startMillis;

        @SerializedName("start_time")
        private String startTime;

        @SerializedName("travel_distance")
        private double travelDistance;

        @SerializedName("travel_duration")
        private String travelDuration;

        public final int getTripNo() {
            return this.tripNo;
        }

        public final void setTripNo(int tripNo) {
            this.tripNo = tripNo;
        }

        public final String getTripDate() {
            return this.tripDate;
        }

        public final void setTripDate(String tripDate) {
            this.tripDate = tripDate;
        }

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

        public final String getStartDate() {
            return this.startDate;
        }

        public final void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public final boolean isExpand() {
            return this.isExpand;
        }

        public final void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final void setPath(ArrayList<Path> path) {
            this.path = path;
        }

        public final String getAlerts() {
            return this.alerts;
        }

        public final void setAlerts(String alerts) {
            this.alerts = alerts;
        }

        public final String getAvrageSpeed() {
            return this.avrageSpeed;
        }

        public final void setAvrageSpeed(String avrageSpeed) {
            this.avrageSpeed = avrageSpeed;
        }

        public final ArrayList<DriverInfo> getDriverInfo() {
            return this.driverInfo;
        }

        public final void setDriverInfo(ArrayList<DriverInfo> driverInfo) {
            this.driverInfo = driverInfo;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public final long getEndMillis() {
            return this.endMillis;
        }

        public final void setEndMillis(long endMillis) {
            this.endMillis = endMillis;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public final String getIdleTime() {
            return this.idleTime;
        }

        public final void setIdleTime(String idleTime) {
            this.idleTime = idleTime;
        }

        public final String getMaxSpeed() {
            return this.maxSpeed;
        }

        public final void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public final String getRunningTime() {
            return this.runningTime;
        }

        public final void setRunningTime(String runningTime) {
            this.runningTime = runningTime;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public final double getTravelDistance() {
            return this.travelDistance;
        }

        public final void setTravelDistance(double travelDistance) {
            this.travelDistance = travelDistance;
        }

        public final String getTravelDuration() {
            return this.travelDuration;
        }

        public final void setTravelDuration(String travelDuration) {
            this.travelDuration = travelDuration;
        }

        /**
         * Builds every shown value of the trip, paired with its column key, in the fixed order of
         * the constants above. The list is made anew on each call, and null fields are passed on
         * as they are.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
            data.add(new ReportRowValue(this.startDate, null, START_DATE, 2, null));
            data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
            data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
            data.add(new ReportRowValue(this.endDate, null, END_DATE, 2, null));
            data.add(new ReportRowValue(this.endTime, null, END_TIME, 2, null));
            data.add(new ReportRowValue(this.endLocation, null, END_LOCATION, 2, null));
            // String.valueOf on the double gives Java's default form, with no unit or rounding:
            // 12.5 becomes "12.5" and 12 becomes "12.0".
            data.add(new ReportRowValue(String.valueOf(this.travelDistance), null, TRAVEL_DISTANCE, 2, null));
            data.add(new ReportRowValue(this.travelDuration, null, TRAVEL_DURATION, 2, null));
            data.add(new ReportRowValue(this.runningTime, null, RUNNING_TIME, 2, null));
            data.add(new ReportRowValue(this.idleTime, null, IDLE_TIME, 2, null));
            data.add(new ReportRowValue(this.avrageSpeed, null, AVRAGE_SPEED, 2, null));
            data.add(new ReportRowValue(this.maxSpeed, null, MAX_SPEED, 2, null));
            data.add(new ReportRowValue(this.alerts, null, ALERTS, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            // A parallel list of keys, so that indexOf on a title key returns the position of the
            // matching value in values.
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
            // With titles driver_name, end_time and max_speed, the indexes are 0, 5 and 12, so the
            // row holds those three values in that order. A title key that is not among the keys
            // gives -1 and adds no cell, and an empty title list gives an empty row.
            for (TitleItem titleItem : alTitleItem) {
                int index = keys.indexOf(titleItem.getKey());
                if (index >= 0) {
                    data.add(values.get(index));
                }
            }
            return data;
        }

        /**
         * Returns the live shared list, not a copy, so any change a caller makes shows in every
         * row.
         */
        public static ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        /**
         * Delegates to the Companion instance; the name Companion resolves here to the static
         * field, because Java prefers a variable over a type of the same name.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }

        // Column setup shared by all items of this report.
        public static final class Companion {
            /**
             * Private, so only code inside TripData can create an instance; the static field above
             * is the one in use.
             */
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return TripData.alTitleItem;
            }

            /**
             * Replaces the shared reference. Later getTitleItems calls then clear and refill the
             * list passed in here, so a caller that keeps its own reference to it will see it
             * change.
             */
            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                TripData.alTitleItem = alTitleItem;
            }

            /**
             * The catalogue of every column the report can show, one per key, with its label taken
             * from resources through the given Context; it is built anew on each call.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.start_date), 0, false, 0, START_DATE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.end_date), 0, false, 0, END_DATE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, false, 0, END_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, END_LOCATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.travel_distance), 0, false, 0, TRAVEL_DISTANCE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.travel_duration), 0, false, 0, TRAVEL_DURATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.running_time), 0, false, 0, RUNNING_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.idle_time), 0, false, 0, IDLE_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.avrage_speed), 0, false, 0, AVRAGE_SPEED, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.max_speed), 0, false, 0, MAX_SPEED, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.alerts), 0, false, 0, ALERTS, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their
            // order; the first column stays in front.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Clearing first keeps old columns from surviving a rebuild; the list object stays
                // the same, so anyone holding it sees the new columns.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                // A null headers list throws NullPointerException here, after the shared list has
                // already been emptied.
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Added whether or not the headers name driver_name, with the arguments true and
                // 46 where the catalogue columns use false and 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, true, 46, null));
                // remove(Object) drops only the first driver_name, which keeps the loop below from
                // adding it again; if the server sends it twice, the second copy remains and adds
                // another driver column.
                names.remove(DRIVER_NAME);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Headers start_date, driver_name, speed and alerts leave start_date, speed and
                // alerts here; speed has no catalogue key and is dropped, so the columns become
                // driver_name, start_date and alerts. A name sent twice gives two columns, since
                // nothing removes duplicates.
                for (String name : names) {
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                // Returns the shared list itself, the same one that getTableRowData reads.
                return alTitleItem;
            }
        }
    }

    /**
     * A single route point; Gson reads lat and lon as doubles, and an absent key leaves 0.0.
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

        /**
         * Makes a new LatLng from the current lat and lon on each call, so the result reflects any
         * earlier setLat or setLon.
         */
        public final com.google.android.gms.maps.model.LatLng getPosition() {
            return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
        }
    }

    /**
     * Two strings read from the JSON keys no1 and no2; each is null when its key is absent.
     */
    public static final class DriverInfo implements Serializable {

        @SerializedName("no1")
        private String no1;

        @SerializedName("no2")
        private String no2;

        public final String getNo1() {
            return this.no1;
        }

        public final void setNo1(String no1) {
            this.no1 = no1;
        }

        public final String getNo2() {
            return this.no2;
        }

        public final void setNo2(String no2) {
            this.no2 = no2;
        }
    }
}
