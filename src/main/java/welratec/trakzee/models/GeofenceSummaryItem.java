/*
 * Represents one row of the geofence list report and builds its column list. Four values (name,
 * category, type and description) can become cells; geofenceTypeId and geofenceId are carried but
 * never shown. Column choice lives in the static alTitleItem, shared by every instance.
 * getTitleItems(Context) fills it with all four columns, while the headers overload keeps only the
 * columns the server names. getTableRowData then emits one cell per matching title. Unlike the
 * other report rows, this one pins no column first.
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
public final class GeofenceSummaryItem implements ReportItem, Serializable {
    /**
     * Keys must equal both the JSON keys and the server header names, because row cells and titles
     * are matched by these strings.
     */
    public static final String NAME = "name";
    public static final String GEOFENCE_CATEGORY = "geofence_category";
    public static final String GEOFENCE_TYPE = "geofence_type";
    public static final String DESCRIPTION = "description";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all rows and cleared in place on each rebuild. Until a getTitleItems overload runs
     * it is empty, and every row has no cells.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("name")
    private String name;
    @SerializedName("geofence_category")
    private String geofenceCategory;
    @SerializedName("geofence_type")
    private String geofenceType;
    @SerializedName("description")
    private String description;
    @SerializedName("geofence_type_id")
    private int geofenceTypeId;
    @SerializedName("geofence_id")
    private String geofenceId;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getGeofenceCategory() {
        return this.geofenceCategory;
    }

    public final void setGeofenceCategory(String geofenceCategory) {
        this.geofenceCategory = geofenceCategory;
    }

    public final String getGeofenceType() {
        return this.geofenceType;
    }

    public final void setGeofenceType(String geofenceType) {
        this.geofenceType = geofenceType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getGeofenceTypeId() {
        return this.geofenceTypeId;
    }

    public final void setGeofenceTypeId(int geofenceTypeId) {
        this.geofenceTypeId = geofenceTypeId;
    }

    public final String getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    /**
     * Each value is paired with its column key; because getTableRowData looks values up by key,
     * this order does not affect output.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.name, null, NAME, 2, null));
        data.add(new ReportRowValue(this.geofenceCategory, null, GEOFENCE_CATEGORY, 2, null));
        data.add(new ReportRowValue(this.geofenceType, null, GEOFENCE_TYPE, 2, null));
        data.add(new ReportRowValue(this.description, null, DESCRIPTION, 2, null));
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
        // Example: titles description then name find indexes 3 and 0, giving the description cell
        // before the name cell.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            // Titles whose key has no value here (indexOf returns -1) add nothing.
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
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clears, then refills the same list object, so earlier holders see the full catalogue; a
        // later call to the headers overload replaces these columns again.
        alTitleItem.clear();
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the list object, so lists handed out before stop tracking later rebuilds.
            GeofenceSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds fresh TitleItem objects with localized labels on each call, so every rebuild gets
         * new column objects.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.name), 0, false, 0, NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.geofence_category), 0, false, 0, GEOFENCE_CATEGORY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.geofence_type), 0, false, 0, GEOFENCE_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.description), 0, false, 0, DESCRIPTION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears in place, so the returned list and any list kept from an earlier call are the
            // same object.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers geofence_type, foo and name give the columns geofence_type then
            // name; foo is dropped. Repeated names add repeated columns, and empty headers yield
            // no columns, so rows become empty.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
