/*
 * Turns a JSON list of coordinate points into rows for a report table.
 * ValmeDorDetail.getTitleItems, through its Companion, rebuilds the class-wide alTitleItem from
 * the header names, keeping only names that match the "location" or "show_map" keys. Each point's
 * getTableRowData then picks its values by those keys, in that column order. Because the column
 * list is static, getTitleItems must run before rows are built, and a later call changes the
 * columns for every point at once.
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

public final class ValmeDorDetailItem implements Serializable {

    @SerializedName("valmedor_details")
    private ArrayList<ValmeDorDetail> valmeDorDetails;

    public final ArrayList<ValmeDorDetail> getValmeDorDetails() {
        return this.valmeDorDetails;
    }

    public final void setValmeDorDetails(ArrayList<ValmeDorDetail> valmeDorDetails) {
        this.valmeDorDetails = valmeDorDetails;
    }

    public static final class ValmeDorDetail implements ReportItem, Serializable {

        public static final Companion Companion = new Companion();
        /**
         * Shared by every ValmeDorDetail and empty at start, so getTableRowData returns an empty
         * row until getTitleItems has filled it; setAlTitleItem swaps in another list, and later
         * clear() calls then act on that list.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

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

        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            // Both entries carry the same "lat, lon" text and differ only in key; lat 18.5 and lon
            // 73.8 give "18.5, 73.8", and a whole number prints with .0, as Double.toString does.
            data.add(new ReportRowValue(this.lat + ", " + this.lon, null, "location", 2, null));
            data.add(new ReportRowValue(this.lat + ", " + this.lon, null, "show_map", 2, null));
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
            // For columns [show_map, location] the row is [show_map value, location value]; a
            // column with any other key adds nothing, and a key listed twice repeats the value.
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
                return ValmeDorDetail.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                ValmeDorDetail.alTitleItem = alTitleItem;
            }

            /**
             * Every column this report can show. getTitleItems copies entries from here by key,
             * and the labels come from string resources, so a live Context is needed.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, "location", null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.map), 0, false, 0, "show_map", null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their
            // order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Clears in place, so each call returns the same shared list object, and a caller
                // still holding an earlier result sees it change.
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
                // Unknown names are dropped, and a repeated name adds the same TitleItem twice;
                // headers [show_map, speed, location] give columns [show_map, location].
                for (String name : names) {
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }

        /**
         * A fresh LatLng from the current lat and lon on each call; missing coordinates stay 0.0.
         */
        public final com.google.android.gms.maps.model.LatLng getPosition() {
            return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
        }
    }
}
