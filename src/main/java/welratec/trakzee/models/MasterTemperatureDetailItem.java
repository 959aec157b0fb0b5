/*
 * Holds one row of a temperature and distance report keyed by date, filled by Gson, whose visible
 * columns are chosen at run time from a list of headers. Companion.getTitleItems rebuilds the
 * static alTitleItem with the date column forced first, and each item's getTableRowData then walks
 * that list to pick its cells by key. This list is static and separate from the one in
 * MasterBrareRiaItem, so this report's columns have to be set through this class before rows are
 * read; while the list is empty every row comes back empty.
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

public final class MasterTemperatureDetailItem implements ReportItem, Serializable {

    /**
     * The min and max keys are spelled temperature here, unlike temprature in MasterBrareRiaItem;
     * a header with the other spelling finds no catalogue key and is dropped.
     */
    public static final String DATE = "date";
    public static final String MIN_TEMPERATURE = "min_temperature";
    public static final String MAX_TEMPERATURE = "max_temperature";
    public static final String AVERAGE_TEMPERATURE = "average_temperature";
    public static final String DISTANCE = "distance";
    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";
    public static final Companion Companion = new Companion();
    /**
     * One list for all items of this class, written by Companion.getTitleItems or setAlTitleItem
     * and read by each getTableRowData call.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Kept as the string from the JSON and shown unparsed.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("min_temperature")
    private double minTemp;

    @SerializedName("max_temperature")
    private double maxTemp;

    @SerializedName("average_temperature")
    private double avgTemp;

    @SerializedName("distance")
    private double distance;

    @SerializedName("start_location")
    private String startLocation;

    @SerializedName("end_location")
    private String endLocation;

    /**
     * Read from JSON but put in no cell.
     */
    @SerializedName("port_id")
    private int portId;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final double getMinTemp() {
        return this.minTemp;
    }

    public final void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public final double getMaxTemp() {
        return this.maxTemp;
    }

    public final void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public final double getAvgTemp() {
        return this.avgTemp;
    }

    public final void setAvgTemp(double avgTemp) {
        this.avgTemp = avgTemp;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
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

    public final int getPortId() {
        return this.portId;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // Seven cells in catalogue order, where distance comes before the locations; doubles
        // become text through String.valueOf, so an average of 21.25 shows as "21.25" and a
        // minimum of -4 as "-4.0".
        data.add(new ReportRowValue(this.date, null, DATE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.minTemp), null, MIN_TEMPERATURE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.maxTemp), null, MAX_TEMPERATURE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.avgTemp), null, AVERAGE_TEMPERATURE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
        data.add(new ReportRowValue(this.endLocation, null, END_LOCATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Worked example: with titles date, end_location, average_temperature, the lookups give
        // positions 0, 6 and 3 and the cells come back in that order; titles without a matching
        // key are skipped.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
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
     * Returns the shared list itself, not a copy, so edits by a caller change the columns for all
     * items.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    /**
     * Same effect as Companion.getTitleItems, so it also clears the shared list before refilling
     * it.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return MasterTemperatureDetailItem.alTitleItem;
        }

        /**
         * Swaps in another shared list; passing null makes getTableRowData and the next
         * getTitleItems throw a NullPointerException.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            MasterTemperatureDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of the seven columns this item can show, built fresh per call from the Context
         * passed in.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.min_temperature), 0, false, 0, MIN_TEMPERATURE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_temperature), 0, false, 0, MAX_TEMPERATURE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.average_temperature), 0, false, 0, AVERAGE_TEMPERATURE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, END_LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing keeps only this call's columns, and the list returned is the shared one, so
            // earlier holders of it see the new columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // date always leads, even when the headers lack it, with true and 46 where its
            // catalogue entry has false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATE, null, true, 46, null));
            // Only the first date header is removed; a second one would be matched below and add a
            // second date column.
            names.remove(DATE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Worked example: headers date, distance, bar, max_temperature give date, distance,
            // max_temperature; bar has no catalogue key and is dropped, and the columns follow
            // header order.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
