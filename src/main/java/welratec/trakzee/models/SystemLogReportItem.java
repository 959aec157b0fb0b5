/*
 * Models one row of a system log report and the column setup it is shown with. Gson fills
 * dataString and a list of ErrorStatus entries, and only dataString becomes a table cell. The
 * static alTitleItem list is shared by every instance: getTitleItems rebuilds it from the server's
 * headers, then getTableRowData reads it to pick and order each row's cells. So the titles must be
 * built before rows are asked for their data. ErrorStatus is a nested id-and-message pair that no
 * cell here uses.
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

public final class SystemLogReportItem implements ReportItem, Serializable {

    /**
     * Serves as the key of both the row value and its title column. getTableRowData pairs them by
     * equal keys, so both sides must use this same constant.
     */
    public static final String DATA_STRING = "data_string";
    public static final Companion Companion = new Companion();
    /**
     * Replaced by setAlTitleItem and emptied in place by getTitleItems. Callers get this same list
     * object back, so a list held from an earlier call changes on the next rebuild. Being static,
     * it is not part of an item's Java serialization.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("error_statuses")
    private ArrayList<ErrorStatus> errorStatuses;

    @SerializedName("data_string")
    private String dataString;

    public final ArrayList<ErrorStatus> getErrorStatuses() {
        return this.errorStatuses;
    }

    public final void setErrorStatuses(ArrayList<ErrorStatus> errorStatuses) {
        this.errorStatuses = errorStatuses;
    }

    public final String getDataString() {
        return this.dataString;
    }

    public final void setDataString(String dataString) {
        this.dataString = dataString;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.dataString, null, DATA_STRING, 2, null));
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
            // Example: with titles [data_string] the key is found at index 0 and the row gets its
            // one cell. If getTitleItems was never called, the list is empty and the row has no
            // cells.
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
            return SystemLogReportItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            SystemLogReportItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.data_string), 0, false, 0, DATA_STRING, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            alTitleItem.add(new TitleItem(context.getString(R.string.data_string), 0, false, 0, DATA_STRING, null, true, 46, null));
            // Removes only the first "data_string" name, because that column was already added in
            // front. A second copy in the headers would still match the catalogue and add the
            // column again with the catalogue's arguments.
            names.remove(DATA_STRING);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    public static final class ErrorStatus implements Serializable {

        @SerializedName("error_id")
        private String errorId;

        @SerializedName("error_msg")
        private String errorMsg;

        public final String getErrorId() {
            return this.errorId;
        }

        public final void setErrorId(String errorId) {
            this.errorId = errorId;
        }

        public final String getErrorMsg() {
            return this.errorMsg;
        }

        public final void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
