/*
 * Holds one parsed record of a driver's alert type, alert count and alert duration, and turns it
 * into cells for a report table whose columns are picked at run time. Both steps meet in the
 * static alTitleItem list: Companion.getTitleItems clears and refills it from the server headers,
 * and getTableRowData on every instance reads it. Titles must be built before rows are asked for,
 * and a rebuild changes the cells every existing item returns from then on.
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
public final class DormeRaSummaryModel implements ReportItem, Serializable {
    /**
     * Column keys, each equal to the JSON key of the field that fills that column; titles and row
     * values are matched on these strings, so they must match the server's header names.
     */
    public static final String DRIVER = "driver";
    public static final String ALERT_TYPE = "alert_type";
    public static final String NO_OF_ALERTS = "no_of_alerts";
    public static final String ALERT_DURATION = "alert_duration";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and empty at start, so rows built before getTitleItems have no
     * cells.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("driver")
    private String driver;
    /**
     * driverId, companyId, alarmCategoryId and image get no table column, so headers naming them
     * are ignored.
     */
    @SerializedName("driver_id")
    private int driverId;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("alarm_category_id")
    private int alarmCategoryId;
    @SerializedName("alert_type")
    private String alertType;
    @SerializedName("no_of_alerts")
    private String noOfAlerts;
    @SerializedName("alert_duration")
    private String alertDuration;
    @SerializedName("image")
    private String image;

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final int getDriverId() {
        return this.driverId;
    }

    public final void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final int getAlarmCategoryId() {
        return this.alarmCategoryId;
    }

    public final void setAlarmCategoryId(int alarmCategoryId) {
        this.alarmCategoryId = alarmCategoryId;
    }

    public final String getAlertType() {
        return this.alertType;
    }

    public final void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public final String getNoOfAlerts() {
        return this.noOfAlerts;
    }

    public final void setNoOfAlerts(String noOfAlerts) {
        this.noOfAlerts = noOfAlerts;
    }

    public final String getAlertDuration() {
        return this.alertDuration;
    }

    public final void setAlertDuration(String alertDuration) {
        this.alertDuration = alertDuration;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    /**
     * One value per catalogue column, in catalogue order and tagged with its key, read from the
     * fields at call time into a new list.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        data.add(new ReportRowValue(this.alertType, null, ALERT_TYPE, 2, null));
        data.add(new ReportRowValue(this.noOfAlerts, null, NO_OF_ALERTS, 2, null));
        data.add(new ReportRowValue(this.alertDuration, null, ALERT_DURATION, 2, null));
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
        for (TitleItem titleItem : alTitleItem) {
            // indexOf gives -1 for a title key with no value here, and that column is skipped.
            // Example: titles [driver, alert_duration] find indexes 0 and 3, giving driver then
            // alertDuration.
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, so a later rebuild changes what holders of it see.
     */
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
            return DormeRaSummaryModel.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DormeRaSummaryModel.alTitleItem = alTitleItem;
        }

        /**
         * Built fresh per call with labels from the Context's string resources, in the same order
         * as createTableRowData; each entry passes false and 110 where the fixed first column
         * passes true and 46.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_type), 0, false, 0, ALERT_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_of_alerts), 0, false, 0, NO_OF_ALERTS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_duration), 0, false, 0, ALERT_DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            // A null headers list throws here, after the clear, leaving the shared list empty; an
            // empty one yields only the driver column.
            for (Header header : headers) {
                names.add(header.getName());
            }
            alTitleItem.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, true, 46, null));
            // Stops the loop below from adding driver again; List.remove(Object) drops one
            // occurrence only, so headers naming driver twice still give a second driver column.
            names.remove(DRIVER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Names with no catalogue entry are skipped, and a repeated name adds its entry again.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
