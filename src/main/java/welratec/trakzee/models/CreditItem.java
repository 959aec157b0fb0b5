/*
 * Models one credit entry of a report and builds both its table columns and its row values. A
 * single static title list, alTitleItem, is shared by every CreditItem: getTitleItems fills it,
 * either with all ten catalogue columns or from server headers, and getTableRowData reads it, so
 * the columns must be chosen before rows are built. The static methods forward to one Companion
 * instance, which owns the column catalogue and the header matching.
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
public final class CreditItem implements ReportItem, Serializable {
    /**
     * Keys shared by row values and title columns; getTableRowData pairs them by exact string
     * equality, so a key changed on only one side drops that column from every row.
     */
    public static final String CREDIT_DATE = "credit_date";
    public static final String CREDITED_AMOUNT = "credited_amount";
    public static final String WALLET_AMOUNT = "wallet_amount";
    public static final String TAX_DEDUCTED = "tax_deducted";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PAYMENT_MODE = "payment_mode";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String EXTENDED_DATE = "extended_date";
    /**
     * The only Companion instance, since its constructor is private; the static methods below
     * forward to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and replaced only through setAlTitleItem; both getTitleItems methods
     * clear and refill this same list object, so any caller holding it sees the new columns.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("credit_date")
    private String creditDate;
    /**
     * Amounts are primitive doubles, so an absent key reads as 0.0 and shows as "0.0".
     */
    @SerializedName("credited_amount")
    private double creditedAmount;
    @SerializedName("wallet_amount")
    private double walletAmount;
    @SerializedName("tax_deducted")
    private double taxDeducted;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("payment_mode")
    private String paymentMode;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("extended_date")
    private String extendedDate;

    public final String getCreditDate() {
        return this.creditDate;
    }

    public final void setCreditDate(String creditDate) {
        this.creditDate = creditDate;
    }

    public final double getCreditedAmount() {
        return this.creditedAmount;
    }

    public final void setCreditedAmount(double creditedAmount) {
        this.creditedAmount = creditedAmount;
    }

    public final double getWalletAmount() {
        return this.walletAmount;
    }

    public final void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public final double getTaxDeducted() {
        return this.taxDeducted;
    }

    public final void setTaxDeducted(double taxDeducted) {
        this.taxDeducted = taxDeducted;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final String getExtendedDate() {
        return this.extendedDate;
    }

    public final void setExtendedDate(String extendedDate) {
        this.extendedDate = extendedDate;
    }

    /**
     * Builds every value of this row in catalogue order, one per key; String fields pass through
     * as they are, null included, and doubles become text via String.valueOf, so 1500 becomes
     * "1500.0".
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.creditDate, null, CREDIT_DATE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.creditedAmount), null, CREDITED_AMOUNT, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.walletAmount), null, WALLET_AMOUNT, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.taxDeducted), null, TAX_DEDUCTED, 2, null));
        data.add(new ReportRowValue(this.name, null, NAME, 2, null));
        data.add(new ReportRowValue(this.email, null, EMAIL, 2, null));
        data.add(new ReportRowValue(this.phoneNumber, null, PHONE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.paymentMode, null, PAYMENT_MODE, 2, null));
        data.add(new ReportRowValue(this.paymentType, null, PAYMENT_TYPE, 2, null));
        data.add(new ReportRowValue(this.extendedDate, null, EXTENDED_DATE, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys kept in the same order as values, so an index found in keys picks the matching
        // value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Walks the title columns in order and copies the value whose key matches; with titles
        // [credit_date, email] the row is the creditDate value, then the email value. An empty
        // title list gives an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list itself, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Forwards to the Companion; the list returned is the shared alTitleItem itself.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clearing first keeps repeated calls from stacking a second set of the ten columns onto
        // the shared list.
        alTitleItem.clear();
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return CreditItem.alTitleItem;
        }

        /**
         * Swaps in a different list object; lists returned earlier then no longer track the shared
         * columns.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            CreditItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds fresh TitleItem objects on each call, with captions resolved from the context's
         * string resources; the three amount columns carry ColumnType.DOUBLE and the rest a null
         * type.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_credit_date), 0, false, 0, CREDIT_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.credited_amount), 0, false, 0, CREDITED_AMOUNT, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.wallet_amount), 0, false, 0, WALLET_AMOUNT, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.tax_deducted), 0, false, 0, TAX_DEDUCTED, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.name), 0, false, 0, NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.email), 0, false, 0, EMAIL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.phone_number), 0, false, 0, PHONE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.payment_mode), 0, false, 0, PAYMENT_MODE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.payment_type), 0, false, 0, PAYMENT_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.extended_date), 0, false, 0, EXTENDED_DATE, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            // A null headers list throws NullPointerException in this loop, after the shared list
            // was already cleared; an empty one leaves only the credit date column.
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The credit date column is added first whatever the headers say, built with its own
            // arguments rather than taken from the catalogue.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_credit_date), 0, false, 0, CREDIT_DATE, null, true, 46, null));
            // Drops the first credit_date name so the catalogue's credit date column is not added
            // a second time; List.remove(Object) removes only one occurrence.
            names.remove(CREDIT_DATE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Keeps header order and skips unknown names: headers [wallet_amount, credit_date,
            // foo, name] give the columns credit date, wallet amount, name. A name repeated in the
            // headers adds its column again.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
