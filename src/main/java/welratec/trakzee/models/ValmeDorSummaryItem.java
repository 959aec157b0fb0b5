/*
 * Maps a driver summary response into report table rows. The root holds two independent lists:
 * summaries and driver id/name pairs. For the table, ValmeDorSummary.getTitleItems, through its
 * Companion, rebuilds the class-wide alTitleItem, putting a driver-name column first and then
 * every header name found among the ten column keys, in header order. Each summary's
 * getTableRowData builds all ten values as text and keeps those whose keys match the current
 * columns, in column order. Since the columns are static, getTitleItems must run before rows are
 * built, and it affects every summary at once.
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

public final class ValmeDorSummaryItem implements Serializable {

    /**
     * Null rather than empty when valmedor_summary is absent, as Gson leaves unmatched fields
     * untouched; the same holds for driverData.
     */
    @SerializedName("valmedor_summary")
    private ArrayList<ValmeDorSummary> valmeDorSummary;

    @SerializedName("driver_data")
    private ArrayList<DriverData> driverData;

    public final ArrayList<ValmeDorSummary> getValmeDorSummary() {
        return this.valmeDorSummary;
    }

    public final void setValmeDorSummary(ArrayList<ValmeDorSummary> valmeDorSummary) {
        this.valmeDorSummary = valmeDorSummary;
    }

    public final ArrayList<DriverData> getDriverData() {
        return this.driverData;
    }

    public final void setDriverData(ArrayList<DriverData> driverData) {
        this.driverData = driverData;
    }

    public static final class ValmeDorSummary implements ReportItem, Serializable {

        public static final String DRIVER_NAME = "driver_name";
        public static final String DISTANCE = "distance";
        public static final String RUNNING = "running";
        public static final String TOTAL_VIOLATION = "total_violation";
        public static final String NO_OF_SPEEDING = "no_of_speeding";
        public static final String NO_OF_HARSH_DRIVING = "no_of_harsh_driving";
        public static final String ADAS_EVENT = "adas_event";
        public static final String DMS_EVENT = "dms_event";
        public static final String NO_OF_IDLING = "no_of_idling";
        public static final String RATING = "rating";
        public static final Companion Companion = new Companion();
        /**
         * Shared by every ValmeDorSummary and empty at start, so rows are empty until
         * getTitleItems runs; setAlTitleItem replaces the list that later clear() calls act on.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("driver_name")
        private String driverName;

        /**
         * filterTitle, filterValue and check carry no annotation; under default settings Gson
         * would still match them by their own field names, and none of them feeds the table row.
         */
        private String filterTitle;

        private String filterValue;

        private boolean check;

        /**
         * Read from p_id; it is not part of the table row.
         */
        @SerializedName("p_id")
        private String pId;

        /**
         * The number alone; distanceUnit is a separate string and is not appended when the row is
         * built.
         */
        @SerializedName("distance")
        private double distance;

        @SerializedName("distance_unit")
        private String distanceUnit;

        @SerializedName("running")
        private String running;

        /**
         * The counts are ints, so each is 0 when its key is missing, and the row then shows "0"
         * rather than a blank.
         */
        @SerializedName("total_violation")
        private int totalViolation;

        @SerializedName("no_of_speeding")
        private int noOfSpeeding;

        @SerializedName("no_of_harsh_driving")
        private int noOfHarshDriving;

        @SerializedName("adas_event")
        private int adasEvent;

        @SerializedName("dms_event")
        private int dmsEvent;

        @SerializedName("no_of_idling")
        private int noOfIdling;

        @SerializedName("rating")
        private int rating;

        /**
         * Per-violation breakdown; null when absent, and not used by the table row.
         */
        @SerializedName("violations")
        private ArrayList<Violations> violations;

        /**
         * Explicit no-argument constructor; Gson uses it when present, so the primitive fields
         * start at their defaults before JSON values are applied.
         */
        public ValmeDorSummary() {
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final String getFilterTitle() {
            return this.filterTitle;
        }

        public final void setFilterTitle(String filterTitle) {
            this.filterTitle = filterTitle;
        }

        public final String getFilterValue() {
            return this.filterValue;
        }

        public final void setFilterValue(String filterValue) {
            this.filterValue = filterValue;
        }

        public final boolean isCheck() {
            return this.check;
        }

        public final void setCheck(boolean check) {
            this.check = check;
        }

        public final String getPId() {
            return this.pId;
        }

        public final void setPId(String pId) {
            this.pId = pId;
        }

        public final double getDistance() {
            return this.distance;
        }

        public final void setDistance(double distance) {
            this.distance = distance;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public final String getRunning() {
            return this.running;
        }

        public final void setRunning(String running) {
            this.running = running;
        }

        public final int getTotalViolation() {
            return this.totalViolation;
        }

        public final void setTotalViolation(int totalViolation) {
            this.totalViolation = totalViolation;
        }

        public final int getNoOfSpeeding() {
            return this.noOfSpeeding;
        }

        public final void setNoOfSpeeding(int noOfSpeeding) {
            this.noOfSpeeding = noOfSpeeding;
        }

        public final int getNoOfHarshDriving() {
            return this.noOfHarshDriving;
        }

        public final void setNoOfHarshDriving(int noOfHarshDriving) {
            this.noOfHarshDriving = noOfHarshDriving;
        }

        public final int getAdasEvent() {
            return this.adasEvent;
        }

        public final void setAdasEvent(int adasEvent) {
            this.adasEvent = adasEvent;
        }

        public final int getDmsEvent() {
            return this.dmsEvent;
        }

        public final void setDmsEvent(int dmsEvent) {
            this.dmsEvent = dmsEvent;
        }

        public final int getNoOfIdling() {
            return this.noOfIdling;
        }

        public final void setNoOfIdling(int noOfIdling) {
            this.noOfIdling = noOfIdling;
        }

        public final int getRating() {
            return this.rating;
        }

        public final void setRating(int rating) {
            this.rating = rating;
        }

        public final ArrayList<Violations> getViolations() {
            return this.violations;
        }

        public final void setViolations(ArrayList<Violations> violations) {
            this.violations = violations;
        }

        /**
         * Builds all ten values in the order of the constants, whatever the current columns are;
         * getTableRowData does the selection.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            // driverName and running are passed as they are, so a missing key gives a null value.
            data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
            // String.valueOf on a double: 12.5 becomes "12.5" and 12 becomes "12.0", with no unit
            // and no rounding.
            data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
            data.add(new ReportRowValue(this.running, null, RUNNING, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.totalViolation), null, TOTAL_VIOLATION, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.noOfSpeeding), null, NO_OF_SPEEDING, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.noOfHarshDriving), null, NO_OF_HARSH_DRIVING, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.adasEvent), null, ADAS_EVENT, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.dmsEvent), null, DMS_EVENT, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.noOfIdling), null, NO_OF_IDLING, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.rating), null, RATING, 2, null));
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
            // With columns [driver_name, rating, distance] the row is the driver name text, then
            // the rating, then the distance; a column whose key is not among the ten adds nothing,
            // so a row can be shorter than the column list.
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
         * Static shortcut to the Companion, so a caller need not go through the Companion field.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }

        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return ValmeDorSummary.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                ValmeDorSummary.alTitleItem = alTitleItem;
            }

            /**
             * Catalogue of the ten columns, with labels from string resources; getTitleItems
             * copies entries from it by key, and a new catalogue is built on each call.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.total_violation), 0, false, 0, TOTAL_VIOLATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.no_of_speeding), 0, false, 0, NO_OF_SPEEDING, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.no_of_harsh_driving), 0, false, 0, NO_OF_HARSH_DRIVING, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.adas_event), 0, false, 0, ADAS_EVENT, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.dms_event), 0, false, 0, DMS_EVENT, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.no_of_idling), 0, false, 0, NO_OF_IDLING, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.rating), 0, false, 0, RATING, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their
            // order; the first column stays in front.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Clears in place, so every call returns the same shared list object, and any
                // earlier result a caller holds changes with it.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Added before the header names are read, so the driver column comes first even
                // when no header names it; it differs from the catalogue's driver entry only in
                // the arguments true and 46, where the catalogue has false and 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, true, 46, null));
                // ArrayList.remove(Object) drops only the first "driver_name", which keeps that
                // name from adding a second driver column; a second "driver_name" in the headers
                // would still add the catalogue's version later.
                names.remove(DRIVER_NAME);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Headers [distance, driver_name, rating, speed] give columns [front driver entry,
                // distance, rating]; speed matches no key and is dropped, and a repeated name adds
                // the same catalogue entry twice.
                for (String name : names) {
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }

        /**
         * One violation type with its count and penalty totals; the doubles stay as sent, with no
         * check that averagePenalty relates to totalPenalty and totalViolation.
         */
        public static final class Violations implements Serializable {

            @SerializedName("violation_name")
            private String violationName;

            @SerializedName("total_violation")
            private int totalViolation;

            @SerializedName("total_penalty")
            private double totalPenalty;

            @SerializedName("average_penalty")
            private double averagePenalty;

            public final String getViolationName() {
                return this.violationName;
            }

            public final void setViolationName(String violationName) {
                this.violationName = violationName;
            }

            public final int getTotalViolation() {
                return this.totalViolation;
            }

            public final void setTotalViolation(int totalViolation) {
                this.totalViolation = totalViolation;
            }

            public final double getTotalPenalty() {
                return this.totalPenalty;
            }

            public final void setTotalPenalty(double totalPenalty) {
                this.totalPenalty = totalPenalty;
            }

            public final double getAveragePenalty() {
                return this.averagePenalty;
            }

            public final void setAveragePenalty(double averagePenalty) {
                this.averagePenalty = averagePenalty;
            }
        }
    }

    /**
     * Driver id and name pair from driver_data; its driverName is separate from the summaries' own
     * driver_name text, and nothing in this class ties the two lists together.
     */
    public static final class DriverData implements Serializable {

        @SerializedName("driver_id")
        private String driverId;

        @SerializedName("driver_name")
        private String driverName;

        public final String getDriverId() {
            return this.driverId;
        }

        public final void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }
    }
}
