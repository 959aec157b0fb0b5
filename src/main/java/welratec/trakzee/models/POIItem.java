/*
 * Turns a points-of-interest record into one table row whose cells follow a column list shared by
 * the whole class. The Companion's getTitleItems fills that list with both catalogue columns,
 * place name first and then POI type. getTableRowData then walks the list for each item, so the
 * columns must be set up before rows are built. While the list is still empty, every row comes out
 * empty. Gson fills the three fields from the JSON keys named in their annotations.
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

public final class POIItem implements ReportItem, Serializable {

    /**
     * Column keys. The same string links a title column to its row value, so both lists must be
     * built from these constants or the cell is dropped.
     */
    public static final String PLACE_NAME = "place_name";
    public static final String POI_TYPE = "poi_type";
    public static final Companion Companion = new Companion();
    /**
     * One list for every item and caller. getTitleItems refills this same object in place, while
     * Companion.setAlTitleItem swaps the reference, after which lists handed out earlier no longer
     * follow it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("poi_type")
    private String poiType;

    public final String getPlaceName() {
        return this.placeName;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    /**
     * Read from JSON but never placed in the table; it has no setter.
     */
    @SerializedName("poi_id")
    private String poiId;

    public final String getPoiId() {
        return this.poiId;
    }

    /**
     * Every value in one fixed order; getTableRowData filters and reorders this list against the
     * current titles.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.placeName, null, PLACE_NAME, 2, null));
        data.add(new ReportRowValue(this.poiType, null, POI_TYPE, 2, null));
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
        // For example, titles [poi_type, place_name] give the row [poiType, placeName]. A title
        // key that appears twice puts the same value object in the row twice.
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

    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return POIItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            POIItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.place_name), 0, false, 0, PLACE_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.poi_type), 0, false, 0, POI_TYPE, null, false, 110, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing first keeps the list from growing on repeated calls: two calls still leave
            // two columns, not four. Refilling the same object lets a table that already holds it
            // see the new columns.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }
}
