/*
 * Models one debit summary entry, with opening, debit and closing balances, and builds its report
 * columns and row values. All instances share one static title list: getTitleItems fills it from
 * the full catalogue or from server headers, and getTableRowData reads it, so columns must be
 * chosen before rows are made. The key constants here are also used by DebitDetailItem, so
 * changing one also changes that report's keys.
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
public final class DebitSummaryItem implements ReportItem, Serializable {
    /**
     * Rows and titles are paired by exact string match on these keys; a key changed on only one
     * side drops that column from every row.
     */
    public static final String DEBIT_DATE = "debit_date";
    public static final String OPENING_BALANCE = "opening_balance";
    public static final String DEBIT_AMOUNT = "debit_amount";
    public static final String CLOSING_BALANCE = "closing_balance";
    public static final String APPLICATIONS_NAME = "applications_name";
    public static final Companion Companion = new Companion();
    /**
     * Shared across instances; getTitleItems clears and refills this same object, so holders of it
     * see each new column set, while setAlTitleItem replaces it outright.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("debit_date")
    private String debitDate;
    /**
     * Balances are primitive doubles, so a missing key reads as 0.0.
     */
    @SerializedName("opening_balance")
    private double openingBalance;
    @SerializedName("debit_amount")
    private double debitAmount;
    @SerializedName("closing_balance")
    private double closingBalance;
    @SerializedName("applications_name")
    private String applicationsName;

    public final String getDebitDate() {
        return this.debitDate;
    }

    public final void setDebitDate(String debitDate) {
        this.debitDate = debitDate;
    }

    public final double getOpeningBalance() {
        return this.openingBalance;
    }

    public final void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public final double getDebitAmount() {
        return this.debitAmount;
    }

    public final void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public final double getClosingBalance() {
        return this.closingBalance;
    }

    public final void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    public final String getApplicationsName() {
        return this.applicationsName;
    }

    public final void setApplicationsName(String applicationsName) {
        this.applicationsName = applicationsName;
    }

    /**
     * One value per key in catalogue order; doubles turn into text via String.valueOf, so 1200
     * becomes "1200.0", and null strings pass through unchanged.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.debitDate, null, DEBIT_DATE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.openingBalance), null, OPENING_BALANCE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.debitAmount), null, DEBIT_AMOUNT, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.closingBalance), null, CLOSING_BALANCE, 2, null));
        data.add(new ReportRowValue(this.applicationsName, null, APPLICATIONS_NAME, 2, null));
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
        // With titles [debit_date, closing_balance] the row is the date, then the closing balance;
        // title keys unknown here are skipped, and an empty title list yields no values.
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
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clearing first stops repeated calls from appending a second copy of the five columns.
        alTitleItem.clear();
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return DebitSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DebitSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Fresh TitleItem objects on each call, with captions from string resources; the opening
         * balance, debit amount and closing balance columns get ColumnType.DOUBLE.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_date), 0, false, 0, DEBIT_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.opening_balance), 0, false, 0, OPENING_BALANCE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.debit_amount), 0, false, 0, DEBIT_AMOUNT, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.closing_balance), 0, false, 0, CLOSING_BALANCE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.applications_name), 0, false, 0, APPLICATIONS_NAME, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears the previous column set; a null headers list then throws NullPointerException
            // in the loop below and leaves the shared list empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The date column leads whatever the headers hold, built here with its own arguments
            // instead of the catalogue entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_date), 0, false, 0, DEBIT_DATE, null, true, 46, null));
            // Removes one debit_date name so the catalogue date column is not added again; a
            // second debit_date header would still add it.
            names.remove(DEBIT_DATE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Headers [debit_amount, debit_date, x, opening_balance] give date, debit amount,
            // opening balance; the unknown x is skipped, and a repeated name adds its column
            // twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
