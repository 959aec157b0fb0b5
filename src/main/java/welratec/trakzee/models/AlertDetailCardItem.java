/*
 * Models one alert row of a report table and lets a caller-chosen list of headers decide which of
 * its values the row shows and in what order. Companion.getTitleItems puts the alert-time title
 * first, then adds one title from createTitleItem for each header name equal to a column key, and
 * stores the result in the static alTitleItem shared by every instance. getTableRowData then
 * builds all seven keyed values and picks them out in the order of alTitleItem's keys.
 * getTitleItems must therefore run before any row is built; until it does, the list is empty and
 * every row comes back empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.view.Gravity;

import app.map.AppUtils;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import com.google.android.gms.maps.model.LatLng;
import com.rmadeindia.rvms.bike.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AlertDetailCardItem implements Serializable, ReportItem {

    public static final Companion Companion = new Companion(null);
    /**
     * These keys link each title to its value: createTitleItem and createTableRowData use the same
     * constant for a column, and a header's name must equal one of them for that column to be
     * chosen.
     */
    public static final String ALERT_GENERATION_TIME = "alarm_datetime";
    public static final String LOCATION = "location";
    public static final String DRIVER_NAME = "driver_name";
    public static final String ALERT_INFO = "comment";
    public static final String ALERT_DURATION = "duration";
    public static final String SMS = "sms";
    public static final String EMAIL = "email";

    /**
     * Shared state: getTitleItems clears and refills this same list object, so a list returned
     * earlier changes on every call, and rows from any instance follow the latest selection.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * Strings start empty and the driver starts as "--"; these are the values shown when nothing
     * replaces them, and lat and lng start at 0.0.
     */
    @SerializedName("date")
    private String date = "";
    @SerializedName("time")
    private String time = "";
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lng;
    @SerializedName("location")
    private String location = "";
    @SerializedName("comment")
    private String comment = "";
    @SerializedName("duration")
    private String totalDuration = "";
    @SerializedName("driver")
    private String driver = "--";
    @Expose
    @SerializedName("sms")
    private boolean sms;
    @Expose
    @SerializedName("email")
    private boolean email;

    // Orders the row values to match the currently selected title columns.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> arrayList = new ArrayList<>();
        // Collects each title's key, in column order.
        ArrayList<String> newKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (TitleItem titleItem : alTitleItem) {
            newKeyList.add(titleItem.getKey());
        }

        // All seven values are built on every call, whether or not they are shown, so
        // formatLocation runs once per row.
        ArrayList<ReportRowValue> oldValueList = createTableRowData();
        ArrayList<String> oldKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldValueList, 10));
        // Collects each value's key, which the titles' keys are compared against.
        for (ReportRowValue value : oldValueList) {
            oldKeyList.add(value.getKey());
        }
        // The loop walks the title keys, not the values, so the order follows the titles; a key
        // with no matching value is skipped, and a key listed twice yields the same value twice.
        // For example, titles keyed alarm_datetime, sms and location give those three values in
        // that order.
        for (String k : newKeyList) {
            if (oldKeyList.contains(k)) {
                arrayList.add(oldValueList.get(oldKeyList.indexOf(k)));
            }
        }
        return arrayList;
    }

    /**
     * Each value carries its key as the third argument. Date and time are joined with one space,
     * so with both left empty the first value is " ". Only the location value also passes a second
     * value, built by AppUtils.formatLocation from location, lat and lng. The sms and email flags
     * become "true" or "false".
     */
    private final ArrayList<ReportRowValue> createTableRowData() {
        return CollectionsKt.arrayListOf(new ReportRowValue(date + " " + time, null, ALERT_GENERATION_TIME, 2, null),
                new ReportRowValue(location, AppUtils.Companion.formatLocation(location, Double.valueOf(lat), Double.valueOf(lng)), LOCATION),
                new ReportRowValue(driver, null, DRIVER_NAME, 2, null),
                new ReportRowValue(comment, null, ALERT_INFO, 2, null),
                new ReportRowValue(totalDuration, null, ALERT_DURATION, 2, null),
                new ReportRowValue(String.valueOf(sms), null, SMS, 2, null),
                new ReportRowValue(String.valueOf(email), null, EMAIL, 2, null));
    }

    /**
     * Builds a new LatLng on each call; LatLng clamps latitude to the range -90 to 90 and wraps
     * longitude, and unset coordinates give 0,0.
     */
    public final LatLng getPosition() {
        return new LatLng(lat, lng);
    }

    /**
     * The string setters reject null with checkNotNullParameter, so they cannot put null into a
     * field that the row text is built from.
     */
    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setComment(String comment) {
        Intrinsics.checkNotNullParameter(comment, "<set-?>");
        this.comment = comment;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setTotalDuration(String totalDuration) {
        Intrinsics.checkNotNullParameter(totalDuration, "<set-?>");
        this.totalDuration = totalDuration;
    }

    public final String getTotalDuration() {
        return this.totalDuration;
    }

    public final void setDriver(String driver) {
        Intrinsics.checkNotNullParameter(driver, "<set-?>");
        this.driver = driver;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setSms(boolean sms) {
        this.sms = sms;
    }

    public final boolean getSms() {
        return this.sms;
    }

    public final void setEmail(boolean email) {
        this.email = email;
    }

    public final boolean getEmail() {
        return this.email;
    }

    /** The columns of the alert detail table (Kotlin callers name them on the class). */
    public static ArrayList<TitleItem> getTitleItems(Context context, java.util.List<welratec.trakzee.models.Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the live shared list, not a copy, so changes made through it affect every
         * instance's rows.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return AlertDetailCardItem.alTitleItem;
        }

        /**
         * Replaces the shared list; the next getTitleItems call clears and fills this new list
         * instead.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AlertDetailCardItem.alTitleItem = arrayList;
        }

        /**
         * Returns a new pool of all seven possible titles, in the same order as
         * createTableRowData's values and tagged with the same key constants; getTitleItems
         * chooses its columns from this pool.
         */
        public final ArrayList<TitleItem> createTitleItem(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> alReportItem = new ArrayList();
            String string = context.getString(R.string.alert_generation_time);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_generation_time)");
            alReportItem.add(new TitleItem(string, 160, false, 0, AlertDetailCardItem.ALERT_GENERATION_TIME, null, false, 108, null));
            String string2 = context.getString(R.string.location);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.location)");
            alReportItem.add(new TitleItem(string2, 200, false, Gravity.START, AlertDetailCardItem.LOCATION, null, false, 100, null));
            String string3 = context.getString(R.string.driver);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.driver)");
            alReportItem.add(new TitleItem(string3, 200, false, Gravity.START, AlertDetailCardItem.DRIVER_NAME, null, false, 100, null));
            String string4 = context.getString(R.string.alert_info);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert_info)");
            alReportItem.add(new TitleItem(string4, 200, false, Gravity.START, AlertDetailCardItem.ALERT_INFO, null, false, 100, null));
            String string5 = context.getString(R.string.alert_duration);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.alert_duration)");
            alReportItem.add(new TitleItem(string5, 0, false, 0, AlertDetailCardItem.ALERT_DURATION, null, false, 110, null));
            String string6 = context.getString(R.string.sms);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.sms)");
            alReportItem.add(new TitleItem(string6, 0, false, 0, AlertDetailCardItem.SMS, null, false, 110, null));
            String string7 = context.getString(R.string.email);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.email)");
            alReportItem.add(new TitleItem(string7, 0, false, 0, AlertDetailCardItem.EMAIL, null, false, 110, null));
            return alReportItem;
        }

        /**
         * Rebuilds the shared selection: it clears the list, adds a fixed first title, then
         * appends the chosen titles. For example, headers named comment, location and
         * alarm_datetime give the alert-time column first, then comment, then location.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            getAlTitleItem().clear();
            ArrayList<TitleItem> arrayList = getAlTitleItem();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // This title uses the master_object text but the alarm_datetime key, so its column
            // shows the joined date and time; it is the only one passing true as the seventh
            // argument.
            arrayList.add(new TitleItem(string, 0, false, 0, AlertDetailCardItem.ALERT_GENERATION_TIME, null, true, 46, null));
            ArrayList<String> keyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                keyList.add(header.getName());
            }
            // Removes the header name for the fixed first column so it is not added a second time;
            // ArrayList.remove(Object) drops only the first match, so a second copy of that name
            // would still add the column again.
            keyList.remove(AlertDetailCardItem.ALERT_GENERATION_TIME);
            // A new pool on each call, so the titles in the selection are new objects and are not
            // shared with lists from earlier calls.
            ArrayList<TitleItem> newTitleItems = createTitleItem(context);
            ArrayList<String> allKeyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(newTitleItems, 10));
            Iterator it = newTitleItems.iterator();
            while (it.hasNext()) {
                allKeyList.add(((TitleItem) it.next()).getKey());
            }
            // Header names are compared with each title's key. A name with no equal title is
            // skipped, and a name listed twice adds its column twice.
            for (String oldKey : keyList) {
                if (allKeyList.contains(oldKey)) {
                    AlertDetailCardItem.Companion.getAlTitleItem().add(newTitleItems.get(allKeyList.indexOf(oldKey)));
                }
            }
            // Returns the same shared list object that getAlTitleItem exposes, not a snapshot.
            return getAlTitleItem();
        }
    }
}
