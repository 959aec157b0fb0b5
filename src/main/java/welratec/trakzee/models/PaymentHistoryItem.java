/*
 * Builds payment-history report rows whose columns are picked by server headers. The Companion's
 * getTitleItems keeps the recharge date column in front and adds the catalogue columns the headers
 * name. getTableRowData then emits each item's values in that shared column order. Numeric fields
 * become text only when a row is built. The object list is read from JSON but never shown in the
 * table.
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

public final class PaymentHistoryItem implements ReportItem, Serializable {

    /**
     * Keys that both the server header names and the title keys must use; a mismatch drops the
     * column without error.
     */
    public static final String RECHARGE_DATE = "recharge_date";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String CUSTOMER_EMAIL = "customer_email";
    public static final String CUSTOMER_PHONE = "customer_phone";
    public static final String TOTAL_OBJECTS = "total_objects";
    public static final String BILLING_AMOUNT = "billing_amount";
    public static final String CURRENCY_UNIT = "currency_unit";
    public static final Companion Companion = new Companion();
    /**
     * Shared by every payment-history item. It must be filled through getTitleItems before rows
     * are read, or every row comes out empty.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The only field with no column; it stays null when object_list is absent.
     */
    @SerializedName("object_list")
    private ArrayList<String> objectList;

    @SerializedName("recharge_date")
    private String rechargeDate;

    @SerializedName("currency_unit")
    private String currencyUnit;

    /**
     * 0.0 when billing_amount is missing, and it is then shown as "0.0".
     */
    @SerializedName("billing_amount")
    private double billingAmount;

    @SerializedName("total_objects")
    private int totalObjects;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_phone")
    private String customerPhone;

    public final ArrayList<String> getObjectList() {
        return this.objectList;
    }

    public final void setObjectList(ArrayList<String> objectList) {
        this.objectList = objectList;
    }

    public final String getRechargeDate() {
        return this.rechargeDate;
    }

    public final void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public final double getBillingAmount() {
        return this.billingAmount;
    }

    public final void setBillingAmount(double billingAmount) {
        this.billingAmount = billingAmount;
    }

    public final int getTotalObjects() {
        return this.totalObjects;
    }

    public final void setTotalObjects(int totalObjects) {
        this.totalObjects = totalObjects;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getCustomerEmail() {
        return this.customerEmail;
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Values in catalogue order. The int and double are turned into text here, so formatting is
     * fixed at row time.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.rechargeDate, null, RECHARGE_DATE, 2, null));
        data.add(new ReportRowValue(this.customerName, null, CUSTOMER_NAME, 2, null));
        data.add(new ReportRowValue(this.customerEmail, null, CUSTOMER_EMAIL, 2, null));
        data.add(new ReportRowValue(this.customerPhone, null, CUSTOMER_PHONE, 2, null));
        // String.valueOf gives digits only, for example 3 becomes "3".
        data.add(new ReportRowValue(String.valueOf(this.totalObjects), null, TOTAL_OBJECTS, 2, null));
        // Double text keeps a trailing fraction, so 1500 becomes "1500.0" and very large amounts
        // switch to exponent form such as "1.0E7".
        data.add(new ReportRowValue(String.valueOf(this.billingAmount), null, BILLING_AMOUNT, 2, null));
        data.add(new ReportRowValue(this.currencyUnit, null, CURRENCY_UNIT, 2, null));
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
        // For example, titles [recharge_date, billing_amount] give the cells [rechargeDate,
        // "1500.0"] for a 1500 bill; the other five values are left out.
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
            return PaymentHistoryItem.alTitleItem;
        }

        /**
         * Swaps the reference. Tables still holding the old list do not see later rebuilds.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            PaymentHistoryItem.alTitleItem = alTitleItem;
        }

        /**
         * All seven selectable columns, each built with false and 110.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.recharge_date), 0, false, 0, RECHARGE_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.customer_name), 0, false, 0, CUSTOMER_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.customer_email), 0, false, 0, CUSTOMER_EMAIL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.customer_phone), 0, false, 0, CUSTOMER_PHONE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_objects), 0, false, 0, TOTAL_OBJECTS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.billing_amount), 0, false, 0, BILLING_AMOUNT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.currency_unit), 0, false, 0, CURRENCY_UNIT, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            // Only the names are copied out of the headers; a null list fails here.
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Always first, even for empty headers. It uses true and 46 where the catalogue's
            // recharge date entry uses false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.recharge_date), 0, false, 0, RECHARGE_DATE, null, true, 46, null));
            // Removes just one recharge_date. A second one in the headers appends the catalogue
            // version later in the list.
            names.remove(RECHARGE_DATE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // For example, headers [customer_name, recharge_date, currency_unit, plan] give
            // [recharge_date, customer_name, currency_unit]. plan is unknown and is skipped.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
