/*
 * Wraps the expense sub-type summary detail response, whose data key holds the rows of a report
 * table. Each row turns eight text fields into keyed cells, and one static title list, shared by
 * every row, picks which cells show and in what order. getTitleItems must fill that list from the
 * server's headers before rows give any cells; it always puts the vehicle column first and then
 * adds each known header in the order sent. Rows also carry an item id and an index that never
 * become cells.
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

public final class ExpenseSubTypeSummaryDetail implements Serializable {
    /**
     * Null, not an empty list, when the JSON has no data key.
     */
    @SerializedName("data")
    private ArrayList<ExpenseSubtypeSummaryDetailItem> data;

    public final ArrayList<ExpenseSubtypeSummaryDetailItem> getData() {
        return this.data;
    }

    public final void setData(ArrayList<ExpenseSubtypeSummaryDetailItem> data) {
        this.data = data;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class ExpenseSubtypeSummaryDetailItem implements ReportItem, Serializable {
        public static final String VEHICLE = "vehicle";
        public static final String EXPENSE_DATE = "expense_date";
        public static final String EXPENSE_FROM = "expense_from";
        /**
         * The constant is named EXPENSE_TO but its key text is to_date, which both the JSON field
         * and the header name must use.
         */
        public static final String EXPENSE_TO = "to_date";
        public static final String REFERENCE_NUMBER = "reference_number";
        public static final String EXPENSE_BY = "expense_by";
        public static final String AMOUNT = "amount";
        /**
         * Key text is bill_attachement as spelled here; a header spelled any other way will not
         * match.
         */
        public static final String BILL_ATTACHEMENT = "bill_attachement";
        public static final Companion Companion = new Companion();
        /**
         * Static, so the columns belong to the report, not to a row; getTitleItems clears and
         * refills this object, while setAlTitleItem swaps it for another.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("vehicle")
        private String vehicle;
        @SerializedName("expense_date")
        private String expenseDate;
        @SerializedName("expense_from")
        private String expenseFrom;
        @SerializedName("to_date")
        private String expenseTo;
        @SerializedName("reference_number")
        private String referenceNumber;
        @SerializedName("expense_by")
        private String expenseBy;
        /**
         * amount is kept as text and placed in its cell unchanged, even though its column is the
         * one given ColumnType.DOUBLE.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("bill_attachement")
        private String billAttachement;
        /**
         * itemId and index arrive with the row but are never placed in a cell; they are reachable
         * only through their getters.
         */
        @SerializedName("item_id")
        private int itemId;
        @SerializedName("index")
        private int index;

        public final String getVehicle() {
            return this.vehicle;
        }

        public final void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

        public final String getExpenseDate() {
            return this.expenseDate;
        }

        public final void setExpenseDate(String expenseDate) {
            this.expenseDate = expenseDate;
        }

        public final String getExpenseFrom() {
            return this.expenseFrom;
        }

        public final void setExpenseFrom(String expenseFrom) {
            this.expenseFrom = expenseFrom;
        }

        public final String getExpenseTo() {
            return this.expenseTo;
        }

        public final void setExpenseTo(String expenseTo) {
            this.expenseTo = expenseTo;
        }

        public final String getReferenceNumber() {
            return this.referenceNumber;
        }

        public final void setReferenceNumber(String referenceNumber) {
            this.referenceNumber = referenceNumber;
        }

        public final String getExpenseBy() {
            return this.expenseBy;
        }

        public final void setExpenseBy(String expenseBy) {
            this.expenseBy = expenseBy;
        }

        public final String getAmount() {
            return this.amount;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final String getBillAttachement() {
            return this.billAttachement;
        }

        public final void setBillAttachement(String billAttachement) {
            this.billAttachement = billAttachement;
        }

        public final int getItemId() {
            return this.itemId;
        }

        public final void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public final int getIndex() {
            return this.index;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        /**
         * Builds new cell objects on every call, in a fixed order that getTableRowData reorders by
         * title.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            // Every value here is already a String, so cells hold the server's text as-is, null
            // when a key was absent.
            data.add(new ReportRowValue(this.vehicle, null, VEHICLE, 2, null));
            data.add(new ReportRowValue(this.expenseDate, null, EXPENSE_DATE, 2, null));
            data.add(new ReportRowValue(this.expenseFrom, null, EXPENSE_FROM, 2, null));
            data.add(new ReportRowValue(this.expenseTo, null, EXPENSE_TO, 2, null));
            data.add(new ReportRowValue(this.referenceNumber, null, REFERENCE_NUMBER, 2, null));
            data.add(new ReportRowValue(this.expenseBy, null, EXPENSE_BY, 2, null));
            data.add(new ReportRowValue(this.amount, null, AMOUNT, 2, null));
            data.add(new ReportRowValue(this.billAttachement, null, BILL_ATTACHEMENT, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            // keys mirrors values position by position, so indexOf on a title's key finds its
            // cell.
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
            // Example: titles [vehicle, amount, expense_by] give the vehicle, amount and
            // expense_by cells; reference_number and the rest are dropped.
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
            // Delegates to the Companion instance, which rebuilds the shared list and returns that
            // same object.
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return ExpenseSubtypeSummaryDetailItem.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                ExpenseSubtypeSummaryDetailItem.alTitleItem = alTitleItem;
            }

            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                // The vehicle column is labelled with the master_object string, not a
                // vehicle-specific one.
                titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.expense_date), 0, false, 0, EXPENSE_DATE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.expense_from), 0, false, 0, EXPENSE_FROM, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.to_date), 0, false, 0, EXPENSE_TO, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.reference_number), 0, false, 0, REFERENCE_NUMBER, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.expense_by), 0, false, 0, EXPENSE_BY, null, false, 110, null));
                // Amount is the only column built with ColumnType.DOUBLE and 78; the others use
                // null and 110.
                titleItems.add(new TitleItem(context.getString(R.string.amount), 0, false, 0, AMOUNT, ColumnType.DOUBLE, false, 78, null));
                titleItems.add(new TitleItem(context.getString(R.string.bill_attachement), 0, false, 0, BILL_ATTACHEMENT, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // The clear happens first, so a null headers list throws in the next loop and
                // leaves the shared list empty.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Vehicle is placed first whatever the headers say, using true and 46 where the
                // catalogue entry uses false and 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE, null, true, 46, null));
                // Only the first "vehicle" name is removed; a repeat would match the catalogue and
                // add a second vehicle column.
                names.remove(VEHICLE);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Example: headers [amount, vehicle, to_date, notes] give [pinned vehicle, amount,
                // to_date]; notes has no catalogue entry and is skipped.
                for (String name : names) {
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                // Returns the shared list itself, not a copy.
                return alTitleItem;
            }
        }
    }
}
