/*
 * Models an expense overview response: a list of Expense entries plus a date format string, both
 * read by Gson under the names shown. Each Expense is a ReportItem whose getTableRowData returns
 * ten cells without keys. These follow the order of the ten titles from Expense.getTitleItems, so
 * columns and cells are paired by position, not by key lookup. Vehicle name, category, type, from,
 * to, added-by, amount, reference number, description and attachment reach the table; the other
 * numeric and id fields are reachable only through getters.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

public final class ExpenseOverViewItem implements Serializable {
    /**
     * Starts as an empty list, and dateFormat as an empty string, so a response without those keys
     * still gives non-null values from the getters.
     */
    @SerializedName("expense")
    private ArrayList<Expense> expense = new ArrayList<>();
    @SerializedName("date_format")
    private String dateFormat = "";

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final ArrayList<Expense> getExpense() {
        return this.expense;
    }

    public final void setDateFormat(String dateFormat) {
        Intrinsics.checkNotNullParameter(dateFormat, "<set-?>");
        this.dateFormat = dateFormat;
    }

    public final void setExpense(ArrayList<Expense> expense) {
        Intrinsics.checkNotNullParameter(expense, "<set-?>");
        this.expense = expense;
    }

    /**
     * One overview entry. Its String fields are final with no setters, so they take values only
     * from the constructor defaults or from deserialization.
     */
    public static final class Expense implements ReportItem, Serializable {
        public static final Companion Companion = new Companion(null);
        @SerializedName("category")
        private final String category;
        @SerializedName("category_id")
        private int categoryId;
        @SerializedName("amount")
        private double amount;
        @SerializedName("engine_hour")
        private long engineHour;
        @SerializedName("expense_added_by")
        private final String expenseAddedBy;
        @SerializedName("expense_from")
        private long expenseFrom;
        @SerializedName("expense_id")
        private int expenseId;
        @SerializedName("expense_to")
        private long expenseTo;
        @SerializedName("filled_liter")
        private double filledLiter;
        @SerializedName("odometer")
        private double odometer;
        @SerializedName("type")
        private final String type;
        @SerializedName("type_id")
        private int typeId;
        @SerializedName("vehicle_id")
        private int vehicleId;
        @SerializedName("vehicle_name")
        private final String vehicleName;
        @SerializedName("branch_id")
        private final String branchId;
        @SerializedName("company_id")
        private final String companyId;
        @SerializedName("description")
        private final String description;
        @SerializedName("attachment")
        private final String attachment;
        @SerializedName("reference_no")
        private final String referenceNumber;
        @SerializedName("expense_sub_type")
        private final String expenseSubType;

        public final double getAmount() {
            return this.amount;
        }

        public final String getAttachment() {
            return this.attachment;
        }

        public final String getBranchId() {
            return this.branchId;
        }

        public final String getCategory() {
            return this.category;
        }

        public final int getCategoryId() {
            return this.categoryId;
        }

        public final String getCompanyId() {
            return this.companyId;
        }

        public final String getDescription() {
            return this.description;
        }

        public final long getEngineHour() {
            return this.engineHour;
        }

        public final String getExpenseAddedBy() {
            return this.expenseAddedBy;
        }

        /**
         * Returned as the raw long read from expense_from; nothing in this class applies the outer
         * item's dateFormat to it.
         */
        public final long getExpenseFrom() {
            return this.expenseFrom;
        }

        public final int getExpenseId() {
            return this.expenseId;
        }

        public final String getExpenseSubType() {
            return this.expenseSubType;
        }

        public final long getExpenseTo() {
            return this.expenseTo;
        }

        public final double getFilledLiter() {
            return this.filledLiter;
        }

        public final double getOdometer() {
            return this.odometer;
        }

        public final String getReferenceNumber() {
            return this.referenceNumber;
        }

        /**
         * The public constructor taking DefaultConstructorMarker only delegates to the private
         * one; the static Companion field holds the instance.
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }

            /**
             * Builds the ten column titles in the order getTableRowData emits its cells. Every
             * title has a null key, so nothing filters or reorders the columns as ExpenseDetail's
             * titles do. A new list is built on each call rather than kept in shared state.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                ArrayList data = new ArrayList();
                String objectNameTitle = context.getString(R.string.object_name);
                Intrinsics.checkNotNullExpressionValue(objectNameTitle, "context.getString(R.string.object_name)");
                data.add(new TitleItem(objectNameTitle, 0, false, 0, null, null, true, 62, null));
                String categoryTitle = context.getString(R.string.category);
                Intrinsics.checkNotNullExpressionValue(categoryTitle, "context.getString(R.string.category)");
                data.add(new TitleItem(categoryTitle, 0, false, 0, null, null, false, 126, null));
                String typeTitle = context.getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(typeTitle, "context.getString(R.string.type)");
                data.add(new TitleItem(typeTitle, 0, false, 0, null, null, false, 126, null));
                String expenseFromTitle = context.getString(R.string.expense_from);
                Intrinsics.checkNotNullExpressionValue(expenseFromTitle, "context.getString(R.string.expense_from)");
                data.add(new TitleItem(expenseFromTitle, 0, false, 0, null, ColumnType.DOUBLE, false, 94, null));
                String expenseToTitle = context.getString(R.string.expense_to);
                Intrinsics.checkNotNullExpressionValue(expenseToTitle, "context.getString(R.string.expense_to)");
                data.add(new TitleItem(expenseToTitle, 0, false, 0, null, ColumnType.DOUBLE, false, 94, null));
                String expenseAddedByTitle = context.getString(R.string.expense_added_by);
                Intrinsics.checkNotNullExpressionValue(expenseAddedByTitle, "context.getString(R.string.expense_added_by)");
                data.add(new TitleItem(expenseAddedByTitle, 160, false, 0, null, null, false, 124, null));
                String amountTitle = context.getString(R.string.amount);
                Intrinsics.checkNotNullExpressionValue(amountTitle, "context.getString(R.string.amount)");
                // Right-aligned and typed ColumnType.DOUBLE, matching the amount cell formatted
                // from a double.
                data.add(new TitleItem(amountTitle, 0, false, Gravity.END, null, ColumnType.DOUBLE, false, 86, null));
                String referenceNumberTitle = context.getString(R.string.reference_number);
                Intrinsics.checkNotNullExpressionValue(referenceNumberTitle, "context.getString(R.string.reference_number)");
                data.add(new TitleItem(referenceNumberTitle, 0, false, Gravity.CENTER, null, null, false, 118, null));
                String descriptionTitle = context.getString(R.string.description);
                Intrinsics.checkNotNullExpressionValue(descriptionTitle, "context.getString(R.string.description)");
                data.add(new TitleItem(descriptionTitle, 0, false, Gravity.START, null, null, false, 118, null));
                String billAttachedTitle = context.getString(R.string.bill_attached);
                Intrinsics.checkNotNullExpressionValue(billAttachedTitle, "context.getString(R.string.bill_attached)");
                data.add(new TitleItem(billAttachedTitle, 0, false, 0, null, null, false, 122, null));
                return data;
            }
        }

        /**
         * Gives every final String a non-null default: empty for most, "--" for added-by and
         * attachment. Gson calls this no-arg constructor when one exists, so those two show "--"
         * when the JSON leaves them out.
         */
        public Expense() {
            this.branchId = "";
            this.companyId = "";
            this.description = "";
            this.type = "";
            this.vehicleName = "";
            this.category = "";
            this.expenseAddedBy = "--";
            this.attachment = "--";
            this.referenceNumber = "";
            this.expenseSubType = "";
        }

        /**
         * Cells carry only their text, with no key. Adding, removing or moving one here needs the
         * same change in Companion.getTitleItems, or every later cell shifts under the wrong
         * title. The long from/to values and the double amount go through String.valueOf, so 42
         * gives "42" and 250.5 gives "250.5".
         */
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            return CollectionsKt.arrayListOf(new ReportRowValue(this.vehicleName),
                    new ReportRowValue(this.category),
                    new ReportRowValue(this.type),
                    new ReportRowValue(String.valueOf(this.expenseFrom)),
                    new ReportRowValue(String.valueOf(this.expenseTo)),
                    new ReportRowValue(this.expenseAddedBy),
                    new ReportRowValue(String.valueOf(this.amount)),
                    new ReportRowValue(this.referenceNumber),
                    new ReportRowValue(this.description),
                    new ReportRowValue(this.attachment));
        }

        /**
         * Static shortcut to Companion.getTitleItems for callers that reach the titles through the
         * class.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context) {
            return Companion.getTitleItems(context);
        }

        public final String getType() {
            return this.type;
        }

        public final int getTypeId() {
            return this.typeId;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final String getVehicleName() {
            return this.vehicleName;
        }
    }
}
