/*
 * Turns one Gson-parsed server record into a report row with a single object-number cell, and
 * supplies the single column title that goes with it. Of the three fields, only objectNumber
 * reaches the table; vehicleId and redirectScreenId are kept only for callers through their
 * getters.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import java.io.Serializable;
import java.util.ArrayList;
import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

public final class AlternatorVoltageSummaryModel implements ReportItem, Serializable {
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("object_number")
    private String objectNumber;
    @SerializedName("redirect_screen_id")
    private String redirectScreenId;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final String getRedirectScreenId() {
        return this.redirectScreenId;
    }

    public final void setRedirectScreenId(String redirectScreenId) {
        this.redirectScreenId = redirectScreenId;
    }

    /** The alternator voltage summary (2680) lists the objects; a row opens the object's detail. */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // The value's key is object_number, the same key as the only column getTitleItems returns,
        // so every row has exactly one cell.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectNumber, null, "object_number"));
        return data;
    }

    public static ArrayList<TitleItem> getTitleItems(Context context) {
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        // Unlike the header-driven reports, this column list is fixed and is built afresh on each
        // call, with no shared static list behind it.
        titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, "object_number", null, true, 46, null));
        return titleItems;
    }
}
