/*
 * Maps one debit entry to a three-column report row and supplies the matching column titles. It
 * reuses the key constants of DebitSummaryItem, so both reports share column keys. Unlike that
 * class it keeps no shared title list: rows are always built in the same fixed order that
 * getTitleItems returns.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;
import java.io.Serializable;
import java.util.ArrayList;
import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

/** One debit entry of the debit detail report (1327): its date, application and amount. */
public final class DebitDetailItem implements ReportItem, Serializable {
    @SerializedName("debit_date")
    private String debitDate;
    @SerializedName("applications_name")
    private String applicationsName;
    @SerializedName("debit_amount")
    private double debitAmount;

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Uses the three-argument ReportRowValue constructor; the amount becomes text via
        // String.valueOf, so 250.5 shows as "250.5" and a missing amount as "0.0".
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.debitDate, null, DebitSummaryItem.DEBIT_DATE));
        data.add(new ReportRowValue(this.applicationsName, null, DebitSummaryItem.APPLICATIONS_NAME));
        data.add(new ReportRowValue(String.valueOf(this.debitAmount), null, DebitSummaryItem.DEBIT_AMOUNT));
        return data;
    }

    /**
     * Builds a new list on every call, with the amount column typed ColumnType.DOUBLE.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        titleItems.add(new TitleItem(context.getString(R.string.master_date), 0, false, 0, DebitSummaryItem.DEBIT_DATE, null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.applications_name), 0, false, 0, DebitSummaryItem.APPLICATIONS_NAME, null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.debit_amount), 0, false, 0, DebitSummaryItem.DEBIT_AMOUNT, ColumnType.DOUBLE, false, 78, null));
        return titleItems;
    }
}
