/*
 * Models one row of an alert report: object number, alert time, alert info and location as
 * strings, plus sms and email flags, all read from JSON. The column layout is held in one static
 * list shared by every instance. getTitleItems rebuilds it from the server headers, with the
 * object number column first, and getTableRowData then returns each row's values in that order.
 * The columns must be set up before rows are read, and any rebuild applies to every row at once.
 */
package welratec.trakzee.models;

import android.content.Context;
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
 * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
 * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
 */
public final class DormeRaDetailModel implements ReportItem, Serializable {
    /**
     * Each key serves at once as a JSON field name, a row value key and a title column key, and
     * the three are matched only through these strings.
     */
    public static final String OBJECT_NUMBER = "object_number";
    public static final String ALERT_TIME = "alert_time";
    public static final String ALERT_INFO = "alert_info";
    public static final String LOCATION = "location";
    public static final String SMS = "sms";
    public static final String EMAIL = "email";
    public static final Companion Companion = new Companion();
    /**
     * Public, static and mutable. getTitleItems clears and refills whatever list this field holds
     * at the time of the call.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("object_number")
    private String objectNumber;
    @SerializedName("alert_time")
    private String alertTime;
    @SerializedName("alert_info")
    private String alertInfo;
    @SerializedName("location")
    private String location;
    @SerializedName("sms")
    private boolean sms;
    @SerializedName("email")
    private boolean email;

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final String getAlertTime() {
        return this.alertTime;
    }

    public final void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public final String getAlertInfo() {
        return this.alertInfo;
    }

    public final void setAlertInfo(String alertInfo) {
        this.alertInfo = alertInfo;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final boolean getSms() {
        return this.sms;
    }

    public final void setSms(boolean sms) {
        this.sms = sms;
    }

    public final boolean getEmail() {
        return this.email;
    }

    public final void setEmail(boolean email) {
        this.email = email;
    }

    /**
     * Builds the six values in one fixed order, one per key, each with the same trailing arguments
     * 2 and null. A null string field is passed on as null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectNumber, null, OBJECT_NUMBER, 2, null));
        data.add(new ReportRowValue(this.alertTime, null, ALERT_TIME, 2, null));
        data.add(new ReportRowValue(this.alertInfo, null, ALERT_INFO, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        // String.valueOf turns each flag into the text "true" or "false", so these two cells never
        // hold null, unlike the string fields.
        data.add(new ReportRowValue(String.valueOf(this.sms), null, SMS, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.email), null, EMAIL, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Parallel to values, so the index of a key is also the index of its value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // Example: titles [object_number, sms, alert_time] give the objectNumber, "true" or
            // "false" for sms, and alertTime. A title with no matching key gets -1 and adds
            // nothing.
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
     * Static shortcut to the Companion method, with the same side effect on the shared list.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return DormeRaDetailModel.alTitleItem;
        }

        /**
         * Replaces the shared list; the next getTitleItems call clears and refills the list passed
         * here.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DormeRaDetailModel.alTitleItem = alTitleItem;
        }

        /**
         * Builds a fresh catalogue of all six columns. The object number is labelled from the
         * master_object string resource.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_time), 0, false, 0, ALERT_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_info), 0, false, 0, ALERT_INFO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sms), 0, false, 0, SMS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.email), 0, false, 0, EMAIL, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing in place means any list returned by an earlier call reflects this rebuild.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Put first regardless of the headers, with true and 46 where the catalogue copy uses
            // false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT_NUMBER, null, true, 46, null));
            // Removes only the first object_number header, so the column is not added twice; a
            // repeat would still add the catalogue version.
            names.remove(OBJECT_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [sms, object_number, alert_time] leave names [sms, alert_time] and
            // give the columns object_number, sms, alert_time.
            for (String name : names) {
                // Names without a catalogue entry are skipped, and repeated names add their column
                // again; with no headers only the object number column remains.
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
