/*
 * Holds an engine temperature report read from JSON: an overall max and min plus a list of
 * per-reading rows for a report table. Each row turns its time, temperature and load into keyed
 * cells, and one static title list, shared by every row, decides which cells appear and in what
 * order. That list must be built with getTitleItems from the server's headers before any row's
 * cells are asked for; until then it is empty and every row yields no cells. Rebuilding clears and
 * refills the same list object.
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

public final class EngineTemperatureDetailModel implements Serializable {
    /**
     * Boxed, so max and min stay null when the JSON omits them, and unboxing either without a null
     * check would throw.
     */
    @SerializedName("max")
    private Float max;
    @SerializedName("min")
    private Float min;
    @SerializedName("report_graph_data")
    private ArrayList<ReportGraphData> reportGraphData;

    public final Float getMax() {
        return this.max;
    }

    public final void setMax(Float max) {
        this.max = max;
    }

    public final Float getMin() {
        return this.min;
    }

    public final void setMin(Float min) {
        this.min = min;
    }

    public final ArrayList<ReportGraphData> getReportGraphData() {
        return this.reportGraphData;
    }

    public final void setReportGraphData(ArrayList<ReportGraphData> reportGraphData) {
        this.reportGraphData = reportGraphData;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class ReportGraphData implements ReportItem, Serializable {
        /**
         * Each key must match in three places, the catalogue TitleItem, the cell built in
         * createTableRowData and a header name from the server, or that column never shows.
         */
        public static final String TIME = "time";
        public static final String TEMPERATURE = "engine_temperature";
        public static final String LOAD = "engine_load";
        public static final Companion Companion = new Companion();
        /**
         * One list for all rows of this report; getTitleItems clears and refills it in place,
         * while setAlTitleItem swaps in another list object.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("time")
        private String time;
        @SerializedName("time_milli")
        private long timeMilli;
        @SerializedName("engine_temperature")
        private float temperature;
        @SerializedName("engine_load")
        private float load;

        public final String getTime() {
            return this.time;
        }

        public final void setTime(String time) {
            this.time = time;
        }

        public final long getTimeMilli() {
            return this.timeMilli;
        }

        public final void setTimeMilli(long timeMilli) {
            this.timeMilli = timeMilli;
        }

        public final float getTemperature() {
            return this.temperature;
        }

        public final void setTemperature(float temperature) {
            this.temperature = temperature;
        }

        public final float getLoad() {
            return this.load;
        }

        public final void setLoad(float load) {
            this.load = load;
        }

        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.time, null, TIME, 2, null));
            // String.valueOf on a float gives text such as "85.5" for 85.5 and "90.0" for 90.
            data.add(new ReportRowValue(String.valueOf(this.temperature), null, TEMPERATURE, 2, null));
            data.add(new ReportRowValue(String.valueOf(this.load), null, LOAD, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            ArrayList<String> keys = new ArrayList<>();
            // keys.get(i) is the key of values.get(i), so an index found in keys picks the
            // matching cell.
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
            // Example: titles [time, engine_load] give the time cell then the load cell, with
            // temperature left out.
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
        
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return ReportGraphData.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                ReportGraphData.alTitleItem = alTitleItem;
            }

            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.time), 0, false, 0, TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.engine_temperature), 0, false, 0, TEMPERATURE, ColumnType.DOUBLE, false, 78, null));
                titleItems.add(new TitleItem(context.getString(R.string.engine_load), 0, false, 0, LOAD, ColumnType.DOUBLE, false, 78, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                // headers must not be null: the loop would throw after the clear above, leaving
                // the shared list empty.
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Time is always the first column, even when no header names it, and is built with
                // true and 46 where its catalogue entry has false and 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.time), 0, false, 0, TIME, null, true, 46, null));
                // remove(Object) drops only the first "time" name; a repeated one would match the
                // catalogue and add a second time column.
                names.remove(TIME);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Names the catalogue lacks are skipped: headers time, engine_load, fuel give
                // [pinned time, load]. A repeated name adds the same TitleItem object twice.
                for (String name : names) {
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }
    }
}
