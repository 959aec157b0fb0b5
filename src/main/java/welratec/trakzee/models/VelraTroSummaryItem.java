/*
 * Holds one row of a tire summary report, filled by Gson from JSON, and turns it into table cells.
 * The nested Companion builds the static alTitleItem column list from the header names the server
 * returns, always starting with the serial number column. getTableRowData then reads that same
 * list to pick this row's values and put them in order. Because the column list is static, every
 * instance shares it. getTitleItems must run before rows are built, or each row comes out empty.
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

public final class VelraTroSummaryItem implements ReportItem, Serializable {

    /**
     * Column keys. Each one equals the JSON name of the matching field, so header names from the
     * server can be matched against them directly.
     */
    public static final String SERIAL_NO = "serial_no";
    public static final String TIRE_BRAND = "tire_brand";
    public static final String LAST_EVENT_DATE = "last_event_date";
    public static final String TOTAL_EVENTS = "total_events";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances. Being static, it is not written when an item is serialized. It is
     * replaced only through Companion.setAlTitleItem.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Read from the JSON but never turned into a column.
     */
    @SerializedName("tire_id")
    private int tireId;

    @SerializedName("last_event_date")
    private String lastEventDate;

    @SerializedName("tire_brand")
    private String tireBrand;

    @SerializedName("total_events")
    private int totalEvents;

    @SerializedName("serial_no")
    private String serialNo;

    public final int getTireId() {
        return this.tireId;
    }

    public final void setTireId(int tireId) {
        this.tireId = tireId;
    }

    public final String getLastEventDate() {
        return this.lastEventDate;
    }

    public final void setLastEventDate(String lastEventDate) {
        this.lastEventDate = lastEventDate;
    }

    public final String getTireBrand() {
        return this.tireBrand;
    }

    public final void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public final int getTotalEvents() {
        return this.totalEvents;
    }

    public final void setTotalEvents(int totalEvents) {
        this.totalEvents = totalEvents;
    }

    public final String getSerialNo() {
        return this.serialNo;
    }

    public final void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * One cell per displayable field, in a fixed order that does not decide display order;
     * getTableRowData reorders the cells by the title keys.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.serialNo, null, SERIAL_NO, 2, null));
        data.add(new ReportRowValue(this.tireBrand, null, TIRE_BRAND, 2, null));
        data.add(new ReportRowValue(this.lastEventDate, null, LAST_EVENT_DATE, 2, null));
        // String.valueOf turns the count into text, e.g. 12 becomes "12".
        data.add(new ReportRowValue(String.valueOf(this.totalEvents), null, TOTAL_EVENTS, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Trace: with titles [serial_no, total_events, tire_brand] the result is [serialNo, "12",
        // tireBrand]. With an empty title list, as before any getTitleItems call, the result is
        // empty.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // indexOf gives -1 for a title key this row has no cell for, and the check below skips
            // it.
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
            return VelraTroSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            VelraTroSummaryItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.serial_no), 0, false, 0, SERIAL_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tire_brand), 0, false, 0, TIRE_BRAND, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_event_date), 0, false, 0, LAST_EVENT_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_events), 0, false, 0, TOTAL_EVENTS, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears the shared list in place, so a list returned by an earlier call changes too.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added whether or not the headers name it, with its own flag and width arguments
            // rather than those of the catalogue entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.serial_no), 0, false, 0, SERIAL_NO, null, true, 46, null));
            // Removes only the first serial_no name, so that column is not listed twice. A second
            // serial_no in the headers would still add the catalogue's serial_no entry.
            names.remove(SERIAL_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [total_events, tire_brand, serial_no, odometer] give [serial_no,
            // total_events, tire_brand]. Unknown names such as odometer are dropped, and a
            // repeated name adds the same catalogue item again.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
