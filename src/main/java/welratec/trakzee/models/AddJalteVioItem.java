/*
 * Represents one alert entry read from JSON and shows it as a four-column report row. The static
 * getTitleItems builds the column headers from string resources. getTableRowData returns this
 * item's values under the same keys in the same order, so each value pairs with its header by key.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

/**
 * One alert rule of the alert list (screen 2258, getAddAlertDataOverview). The keys are those of the
 * alert detail (getEditAlertData) plus the alert's id; getTitleItems and getTableRowData share the
 * column order: name, type, company, branch.
 */
public final class AddJalteVioItem implements ReportItem, Serializable {
    @Expose
    @SerializedName("alert_id")
    public String alertId = "";
    @Expose
    @SerializedName("alert_name")
    public String alertName = "";
    /**
     * Filled from the JSON key alarm_category, and that key, not alert_type, is the column key
     * both methods use.
     */
    @Expose
    @SerializedName("alarm_category")
    public String alertType = "";
    @Expose
    @SerializedName("company")
    public String company = "";
    @Expose
    @SerializedName("branch")
    public String branch = "";

    /**
     * Uses the Context only to resolve labels. The four columns differ only in label and key.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        titleItems.add(new TitleItem(context.getString(R.string.alertlist_alert_name), 0, false, 0, "alert_name", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.alert_type), 0, false, 0, "alarm_category", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.company), 0, false, 0, "company", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.branch), 0, false, 0, "branch", null, false, 110, null));
        return titleItems;
    }

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.alertName, null, "alert_name", 2, null));
        data.add(new ReportRowValue(this.alertType, null, "alarm_category", 2, null));
        data.add(new ReportRowValue(this.company, null, "company", 2, null));
        data.add(new ReportRowValue(this.branch, null, "branch", 2, null));
        return data;
    }
}
