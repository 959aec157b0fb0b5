/*
 * Holds one vehicle's travel-and-stop summary as read by Gson from JSON keys, and turns it into
 * report table cells. The companion's getTitleItems builds a static title list from a header list,
 * and that list is shared by every instance. getTableRowData then builds this item's cells and
 * keeps only those whose key matches a title, in title order. Titles must therefore be set before
 * rows are read, because the shared list starts empty and an empty list yields empty rows. The
 * string key constants are what connect a cell to its title.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.view.Gravity;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import com.rmadeindia.rvms.bike.R;

import com.welratec.report.overview.ColumnType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * Implements ReportItem through getTableRowData; the getters that guard nullable fields make row
 * building fail when Gson left one of those fields unset.
 */
public final class TravelAndStopSummaryItem implements Serializable, ReportItem {

    /**
     * Singleton that holds the title-building helpers and the accessors for the shared title list.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all instances and replaced or rebuilt by the companion, so each item's row layout
     * follows the most recent getTitleItems or setAlTitleItem call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * These keys tag both the cells and the titles, and header names are matched against them by
     * exact string equality, so changing a value here breaks the match for that column.
     */
    public static final String VEHICLE = "vehicle_information";
    public static final String STARTLOCATION = "start_location";
    public static final String STARTODOMETER = "start_odometer";
    public static final String DISTANCE = "running_km";
    public static final String RUNNING = "running_duration";
    public static final String IDLE = "idle_duration";
    public static final String STOP = "stop_duration";
    public static final String INACTIVE = "inactive_duration";
    public static final String AVG = "avg_spped";
    public static final String MAX = "max_speed";
    public static final String DRIVER = "driver_name";
    public static final String TOLLCOST = "toll_cost";
    public static final String ENDLOCATION = "end_location";
    public static final String STOPODOMETER = "end_odometer";
    /**
     * Public String fields with no initializer stay null when the JSON lacks their key, and their
     * getters then throw instead of returning.
     */
    @SerializedName("ALERT")
    public String alert;
    @SerializedName("AVGSPEED")
    public String avgspeed;
    @SerializedName("COMPANY")
    public String company;
    @SerializedName("DATE")
    public String date;
    @SerializedName("IDELTIME")
    public String ideltime;
    @SerializedName("INACTIVETIME")
    public String inactivetime;
    @SerializedName("MAXSPEED")
    public String maxspeed;
    /**
     * Stays 0.0 when the key is absent; it is shown through getRoundRunningDistance rather than
     * raw.
     */
    @SerializedName("RUNNINGDISTANCE")
    private double runningdistance;
    @SerializedName("RUNNINGTIME")
    public String runningtime;
    @SerializedName("SPEEDUNIT")
    public String speedunit;
    @SerializedName("STOPTIME")
    public String stoptime;
    @SerializedName("TOTALSTOP")
    public String totalstop;
    @SerializedName("VEHICLE_ID")
    private int vehicleID;
    @SerializedName("VEHICLE_NUMBER")
    public String vehicleNumber;
    @SerializedName("VEHICLE_TYPE")
    public String vehicleType;
    /**
     * These start as empty strings, which the implicit no-arg constructor sets, so their getters
     * return "" rather than throwing when the key is absent.
     */
    @SerializedName("distance_unit")
    private String distanceUnit = "";
    @SerializedName("driver")
    private String driverName = "";
    @SerializedName("max_stoppage")
    private String maxStoppage = "";
    @SerializedName("start_location")
    private String startLocation = "";
    @SerializedName("start_odometer")
    private double startOdometer;
    @SerializedName("end_location")
    private String endLocation = "";
    @SerializedName("end_odometer")
    private double stopOdometer;
    @SerializedName("toll_cost")
    private int tollCost;

    /**
     * Throws an uninitialized-property exception when the field is null, so the trailing return
     * null is never reached; the other guarded getters below work the same way.
     */
    public final String getAlert() {
        String str = this.alert;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alert");
        return null;
    }

    /**
     * Rejects null through the parameter check and throws, so a field cannot be set back to null
     * through a setter.
     */
    public final void setAlert(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.alert = str;
    }

    public final String getAvgspeed() {
        String str = this.avgspeed;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avgspeed");
        return null;
    }

    public final void setAvgspeed(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.avgspeed = str;
    }

    public final String getCompany() {
        String str = this.company;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("company");
        return null;
    }

    public final void setCompany(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.company = str;
    }

    public final String getDate() {
        String str = this.date;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("date");
        return null;
    }

    public final void setDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.date = str;
    }

    /**
     * Returns the field without a null guard, so an unset unit comes back as "".
     */
    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.distanceUnit = str;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.driverName = str;
    }

    public final String getIdeltime() {
        String str = this.ideltime;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ideltime");
        return null;
    }

    public final void setIdeltime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ideltime = str;
    }

    public final String getInactivetime() {
        String str = this.inactivetime;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inactivetime");
        return null;
    }

    public final void setInactivetime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.inactivetime = str;
    }

    /**
     * Not used in the table cells; it is only reachable through this accessor.
     */
    public final String getMaxStoppage() {
        return this.maxStoppage;
    }

    public final void setMaxStoppage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.maxStoppage = str;
    }

    public final String getMaxspeed() {
        String str = this.maxspeed;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("maxspeed");
        return null;
    }

    public final void setMaxspeed(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.maxspeed = str;
    }

    /**
     * Formats with two decimals and Locale.ENGLISH so the separator is always '.', for example
     * 12.3 becomes "12.30" and 0.0 becomes "0.00"; Arrays.copyOf only builds the varargs array.
     */
    public final String getRoundRunningDistance() {
        String format = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.runningdistance)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    /**
     * Raw unrounded value; only the rounded text goes into the table.
     */
    public final double getRunningdistance() {
        return this.runningdistance;
    }

    public final void setRunningdistance(double runningdistance) {
        this.runningdistance = runningdistance;
    }

    public final String getRunningtime() {
        String str = this.runningtime;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("runningtime");
        return null;
    }

    public final void setRunningtime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.runningtime = str;
    }

    public final String getSpeedunit() {
        String str = this.speedunit;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("speedunit");
        return null;
    }

    public final void setSpeedunit(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.speedunit = str;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.startLocation = str;
    }

    /**
     * Rendered into the table with String.valueOf, so 1520.0 appears as "1520.0" and is not
     * rounded like the distance.
     */
    public final double getStartOdometer() {
        return this.startOdometer;
    }

    public final void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.endLocation = str;
    }

    public final double getStopOdometer() {
        return this.stopOdometer;
    }

    public final void setStopOdometer(double stopOdometer) {
        this.stopOdometer = stopOdometer;
    }

    public final String getStoptime() {
        String str = this.stoptime;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stoptime");
        return null;
    }

    public final void setStoptime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.stoptime = str;
    }

    /**
     * Stays 0 when the key is absent, so the table shows "0" rather than an empty cell.
     */
    public final int getTollCost() {
        return this.tollCost;
    }

    public final void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public final String getTotalstop() {
        String str = this.totalstop;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("totalstop");
        return null;
    }

    public final void setTotalstop(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.totalstop = str;
    }

    /**
     * The id is not placed in any table cell.
     */
    public final int getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getVehicleNumber() {
        String str = this.vehicleNumber;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vehicleNumber");
        return null;
    }

    public final void setVehicleNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.vehicleNumber = str;
    }

    public final String getVehicleType() {
        String str = this.vehicleType;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vehicleType");
        return null;
    }

    public final void setVehicleType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.vehicleType = str;
    }


    /**
     * Builds fresh cells on every call, one for each of the 14 keys; their order here does not
     * matter because getTableRowData reorders them by title.
     */
    private final ArrayList<ReportRowValue> createTableRowData() {
        String str = this.vehicleNumber;
        // Same guard as getVehicleNumber: a missing vehicle number throws here before any cell is
        // built.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehicleNumber");
            str = null;
        }
        // The guarded getters make this call throw if running, idle, stop, inactive, average or
        // max speed is null, while locations, driver and numbers fall back to ""/0.
        return CollectionsKt.arrayListOf(new ReportRowValue(str, null,  VEHICLE, 2, null), new ReportRowValue(this.startLocation, null, STARTLOCATION, 2, null), new ReportRowValue(String.valueOf(this.startOdometer), null, STARTODOMETER, 2, null), new ReportRowValue(getRoundRunningDistance(), null, DISTANCE, 2, null), new ReportRowValue(getRunningtime(), null, RUNNING, 2, null), new ReportRowValue(getIdeltime(), null, IDLE, 2, null), new ReportRowValue(getStoptime(), null, STOP, 2, null), new ReportRowValue(getInactivetime(), null, INACTIVE, 2, null), new ReportRowValue(getAvgspeed(), null, AVG, 2, null), new ReportRowValue(getMaxspeed(), null, MAX, 2, null), new ReportRowValue(String.valueOf(this.tollCost), null, TOLLCOST, 2, null), new ReportRowValue(this.endLocation, null, ENDLOCATION, 2, null), new ReportRowValue(String.valueOf(this.stopOdometer), null, STOPODOMETER, 2, null), new ReportRowValue(this.driverName, null, DRIVER, 2, null));
    }

    // Returns the row values in the order of the currently selected title columns.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // The output starts empty, and with no titles set it is returned empty.
        ArrayList<ReportRowValue> arrayList = new ArrayList<>();
        // Collects title keys in their display order; the list is read at call time, so a later
        // rebuild changes the result of later calls.
        int size = CollectionsKt.collectionSizeOrDefault(alTitleItem, 10);
        ArrayList titleKeys = new ArrayList(size);
        Iterator it = alTitleItem.iterator();
        while (it.hasNext()) {
            titleKeys.add(((TitleItem) it.next()).getKey());
        }
        // Collects cell keys in parallel with the cells, so an index into rowKeys is also an index
        // into the cells.
        ArrayList<ReportRowValue> arrayListCreateTableRowData = createTableRowData();
        int size2 = CollectionsKt.collectionSizeOrDefault(arrayListCreateTableRowData, 10);
        ArrayList rowKeys = new ArrayList(size2);
        Iterator it2 = arrayListCreateTableRowData.iterator();
        while (it2.hasNext()) {
            rowKeys.add(((ReportRowValue) it2.next()).getKey());
        }
        // Walks the titles, not the cells, so output order and length follow the titles; a title
        // key with no cell is skipped, and a repeated title key repeats the same cell. Example:
        // titles [vehicle_information, running_km, driver_name] give [vehicle number, "12.30",
        // driver].
        Iterator it3 = titleKeys.iterator();
        while (it3.hasNext()) {
            String key = (String) it3.next();
            if (rowKeys.contains(key)) {
                arrayList.add(arrayListCreateTableRowData.get(rowKeys.indexOf(key)));
            }
        }
        return arrayList;
    }

    /**
     * Takes a DefaultConstructorMarker only to reach the private constructor; the static field
     * passes null.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Makes one title for each of the 14 keys, with labels localized from resources. Distance
         * is the only title given Gravity.END; distance and both odometers get ColumnType.DOUBLE
         * and the rest get null. The order here is not used, because getTitleItems picks titles by
         * header order.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // This vehicle title is never picked by getTitleItems, because VEHICLE is removed from
            // the header names first and a separately built vehicle title is used instead.
            arrayList.add(new TitleItem(string, 0, false, 0, TravelAndStopSummaryItem.VEHICLE, null, false, 110, null));
            String string2 = context.getString(R.string.master_start_location);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_start_location)");
            arrayList.add(new TitleItem(string2, 0, false, 0, TravelAndStopSummaryItem.STARTLOCATION, null, false, 110, null));
            String string3 = context.getString(R.string.start_odometer);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.start_odometer)");
            arrayList.add(new TitleItem(string3, 0, false, 0, TravelAndStopSummaryItem.STARTODOMETER, ColumnType.DOUBLE, false, 78, null));
            String string4 = context.getString(R.string.master_distance);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_distance)");
            arrayList.add(new TitleItem(string4, 80, false, Gravity.END, TravelAndStopSummaryItem.DISTANCE, ColumnType.DOUBLE, false, 68, null));
            String string5 = context.getString(R.string.running);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.running)");
            arrayList.add(new TitleItem(string5, 80, false, 0, TravelAndStopSummaryItem.RUNNING, null, false, 108, null));
            String string6 = context.getString(R.string.master_idle);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.master_idle)");
            arrayList.add(new TitleItem(string6, 80, false, 0, TravelAndStopSummaryItem.IDLE, null, false, 108, null));
            String string7 = context.getString(R.string.master_stop);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.master_stop)");
            arrayList.add(new TitleItem(string7, 80, false, 0, TravelAndStopSummaryItem.STOP, null, false, 108, null));
            String string8 = context.getString(R.string.master_inactive);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.master_inactive)");
            arrayList.add(new TitleItem(string8, 80, false, 0, TravelAndStopSummaryItem.INACTIVE, null, false, 108, null));
            String string9 = context.getString(R.string.master_avg);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.master_avg)");
            arrayList.add(new TitleItem(string9, 120, false, 0, TravelAndStopSummaryItem.AVG, null, false, 108, null));
            String string10 = context.getString(R.string.master_max);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.master_max)");
            arrayList.add(new TitleItem(string10, 120, false, 0, TravelAndStopSummaryItem.MAX, null, false, 108, null));
            String string11 = context.getString(R.string.driver);
            Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.string.driver)");
            arrayList.add(new TitleItem(string11, 0, false, 0, TravelAndStopSummaryItem.DRIVER, null, false, 110, null));
            String string12 = context.getString(R.string.approx_toll_cost);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.string.approx_toll_cost)");
            arrayList.add(new TitleItem(string12, 0, false, 0, TravelAndStopSummaryItem.TOLLCOST, null, false, 110, null));
            String string13 = context.getString(R.string.master_end_location);
            Intrinsics.checkNotNullExpressionValue(string13, "context.getString(R.string.master_end_location)");
            arrayList.add(new TitleItem(string13, 0, false, 0, TravelAndStopSummaryItem.ENDLOCATION, null, false, 110, null));
            String string14 = context.getString(R.string.end_odometer);
            Intrinsics.checkNotNullExpressionValue(string14, "context.getString(R.string.end_odometer)");
            arrayList.add(new TitleItem(string14, 0, false, 0, TravelAndStopSummaryItem.STOPODOMETER, ColumnType.DOUBLE, false, 78, null));
            return arrayList;
        }

        /**
         * Returns the shared list itself, so changes a caller makes to it affect the rows of every
         * item.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return TravelAndStopSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared list as a whole; rows read after this follow the new list, and a
         * null argument is rejected.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            TravelAndStopSummaryItem.alTitleItem = arrayList;
        }

        // Rebuilds the shared title list: the vehicle column first, then the customized columns in their given order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> list) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "alCustomizedReportItem");
            // Clears the existing list in place, so a list a caller got back from an earlier call
            // is emptied and refilled too.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // The vehicle column is always first, and its boolean flag is true, unlike the vehicle
            // entry in createTitleItem.
            alTitleItem.add(new TitleItem(string, 0, false, 0, TravelAndStopSummaryItem.VEHICLE, null, true, 46, null));
            // Reduces each header to its name, the only part matched against title keys.
            int size = CollectionsKt.collectionSizeOrDefault(list, 10);
            ArrayList arrayList = new ArrayList(size);
            Iterator<Header> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getName());
            }
            // ArrayList.remove(Object) drops only the first occurrence, which keeps the vehicle
            // column from being added twice; if the header list names vehicle_information twice,
            // the second copy survives and the vehicle title is added again.
            arrayList.remove(TravelAndStopSummaryItem.VEHICLE);
            // Builds a fresh set of titles on each call, so any change in locale resources is
            // picked up.
            ArrayList<TitleItem> arrayListCreateTitleItem = createTitleItem(context);
            int size2 = CollectionsKt.collectionSizeOrDefault(arrayListCreateTitleItem, 10);
            ArrayList titleKeys = new ArrayList(size2);
            Iterator it2 = arrayListCreateTitleItem.iterator();
            while (it2.hasNext()) {
                titleKeys.add(((TitleItem) it2.next()).getKey());
            }
            // Follows header order, drops names that match no key, and adds a title once for each
            // time its name appears. Example: headers [driver_name, vehicle_information,
            // running_km, foo] give vehicle, driver, distance.
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                String name = (String) it3.next();
                if (titleKeys.contains(name)) {
                    getAlTitleItem().add(arrayListCreateTitleItem.get(titleKeys.indexOf(name)));
                }
            }
            // Returns the shared list itself, which is the same object that getAlTitleItem
            // returns.
            return getAlTitleItem();
        }
    }
}
