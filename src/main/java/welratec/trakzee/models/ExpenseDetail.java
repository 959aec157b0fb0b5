/*
 * Models one expense record read from JSON and turns it into one row of a configurable report
 * table. The static getTitleItems builds the column list. It puts expense category first, then
 * adds, in the order of the caller's Header list, every column the current vehicle type offers,
 * and stores the result in the shared static alTitleItem. Each record's getTableRowData reads that
 * same shared list and picks its own values whose keys match, so every row lines up with the
 * titles. Both sides ask ApplicationPrefs for the vehicle type, so getTitleItems has to run first
 * and under the same vehicle type as the rows.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import welratec.trakzee.extra.ApplicationPrefs;

public final class ExpenseDetail implements Serializable, ReportItem {
    /**
     * Column keys shared by TitleItem and ReportRowValue and compared with Header names.
     * EXPENSE_SUB_TYPE and DESCRIPTION differ from their fields' serialized names, so changing a
     * constant changes which header selects a column, not how JSON is read.
     */
    public static final String CURRENT_ODOMETER = "current_odometer";
    public static final String CURRENT_WORK_HOUR = "current_work_hour";
    public static final String DESCRIPTION = "desc_detail";
    public static final String EXPENSE_BILL = "expense_bill";
    public static final String EXPENSE_BY = "expense_by";
    public static final String EXPENSE_CATEGORY = "expense_category";
    public static final String EXPENSE_DATE = "expense_date";
    public static final String EXPENSE_FROM = "expense_from";
    public static final String EXPENSE_SUB_TYPE = "expense_sub_type_name";
    public static final String EXPENSE_TO = "expense_to";
    public static final String EXPENSE_TYPE = "expense_type";
    public static final String FILLED_LITRES = "filled_litres";
    public static final String PER_LTR_COST = "per_ltr_cost";
    public static final String TOTAL_AMOUNT = "total_amount";
    /**
     * Holds the title-building logic; its methods read and replace the static alTitleItem declared
     * at the end of the class.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Forwards to Companion.getTitleItems. The list returned is the shared alTitleItem itself, so
     * a later call clears and refills whatever an earlier caller still holds.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    /**
     * These String fields stay null when the JSON lacks their key. Their getters then throw
     * Kotlin's UninitializedPropertyAccessException, while createTableRowData reads billAttachment
     * straight from the field.
     */
    @SerializedName("reference_no")
    public String referenceNo;
    @SerializedName("expense_type")
    public String expenseType;
    @SerializedName("expense_sub_type")
    public String expenseSubType;
    @SerializedName("expense_by")
    public String expenseBy;
    @SerializedName("expense_date")
    public String expenseDate;
    @SerializedName("expense_category")
    public String expenseCategory;
    @SerializedName("expense_from")
    public String expenseFrom;
    @SerializedName("expense_to")
    public String expenseTo;
    @SerializedName("filled_litres")
    public String filledQuantity;
    @SerializedName("per_ltr_cost")
    public String perLiterCost;
    @SerializedName("current_work_hour")
    public String workHour;
    @SerializedName("expense_bill")
    public String billAttachment;
    /**
     * Numeric fields are 0.0 when absent and are turned into text with String.valueOf, so 1500
     * appears in the row as "1500.0".
     */
    @SerializedName("total_amount")
    private double amount;
    @SerializedName("current_odometer")
    private double odometer;
    /**
     * Defaults kept until a value is assigned; currencyUnit is never placed in a report row.
     */
    @SerializedName("currency_unit")
    private String currencyUnit = "INR";
    @SerializedName("description")
    private String description = "";

    /**
     * Builds a value for every column the current vehicle type supports, each tagged with its
     * column key. getTableRowData later picks from these by key, so the order here does not decide
     * the displayed order. Any value read through a getter throws when its field is null, so a
     * record missing expense_category fails the whole row. The vehicle-type checks keep the
     * from/to, work hour and fuel getters from being called for types that don't show those
     * columns.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // Added for every vehicle type, matching the title that getTitleItems always puts first.
        data.add(new ReportRowValue(getExpenseCategory(), null, EXPENSE_CATEGORY, 2, null));
        // Types 4481-4485 show a from/to pair instead of the expense date
        if (ApplicationPrefs.Companion.getVehicleType() != 4481 && ApplicationPrefs.Companion.getVehicleType() != 4482 && ApplicationPrefs.Companion.getVehicleType() != 4483 && ApplicationPrefs.Companion.getVehicleType() != 4484 && ApplicationPrefs.Companion.getVehicleType() != 4485) {
            data.add(new ReportRowValue(getExpenseDate(), null, EXPENSE_DATE, 2, null));
        }
        data.add(new ReportRowValue(getExpenseType(), null, EXPENSE_TYPE, 2, null));
        data.add(new ReportRowValue(getExpenseSubType(), null, EXPENSE_SUB_TYPE, 2, null));
        // Same five types as the earlier check, so each record yields either the date column or
        // the from/to pair, never both.
        if (ApplicationPrefs.Companion.getVehicleType() == 4481 || ApplicationPrefs.Companion.getVehicleType() == 4482 || ApplicationPrefs.Companion.getVehicleType() == 4483 || ApplicationPrefs.Companion.getVehicleType() == 4484 || ApplicationPrefs.Companion.getVehicleType() == 4485) {
            data.add(new ReportRowValue(getExpenseFrom(), null, EXPENSE_FROM, 2, null));
            data.add(new ReportRowValue(getExpenseTo(), null, EXPENSE_TO, 2, null));
        }
        data.add(new ReportRowValue(getExpenseBy(), null, EXPENSE_BY, 2, null));
        // Example: an amount of 250.5 gives "250.5" and 0 gives "0.0"; the matching title is typed
        // ColumnType.DOUBLE.
        data.add(new ReportRowValue(String.valueOf(this.amount), null, TOTAL_AMOUNT, 2, null));
        data.add(new ReportRowValue(this.description, null, DESCRIPTION, 2, null));
        // Odometer and work hour exist only for types 4472 to 4476, and for those types a null
        // workHour makes getWorkHour throw.
        if (ApplicationPrefs.Companion.getVehicleType() == 4472 || ApplicationPrefs.Companion.getVehicleType() == 4473 || ApplicationPrefs.Companion.getVehicleType() == 4474 || ApplicationPrefs.Companion.getVehicleType() == 4475 || ApplicationPrefs.Companion.getVehicleType() == 4476) {
            data.add(new ReportRowValue(String.valueOf(this.odometer), null, CURRENT_ODOMETER, 2, null));
            data.add(new ReportRowValue(getWorkHour(), null, CURRENT_WORK_HOUR, 2, null));
        }
        // Type 4472 also lies in the previous range, so it gets odometer and work hour plus these
        // two fuel columns.
        if (ApplicationPrefs.Companion.getVehicleType() == 4472) {
            data.add(new ReportRowValue(getFilledQuantity(), null, FILLED_LITRES, 2, null));
            data.add(new ReportRowValue(getPerLiterCost(), null, PER_LTR_COST, 2, null));
        }
        // The bill attachment is read for every vehicle type. A record whose JSON omits
        // "expense_bill" gets an empty value for that column.
        data.add(new ReportRowValue(this.billAttachment, null, EXPENSE_BILL, 2, null));
        return data;
    }

    public final double getAmount() {
        return this.amount;
    }

    /**
     * Each String getter returns its field, or throws UninitializedPropertyAccessException naming
     * the field when it is null; the return after that call is not reached.
     */
    public final String getBillAttachment() {
        String billAttachment = this.billAttachment;
        if (billAttachment != null) {
            return billAttachment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billAttachment");
        return null;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getExpenseBy() {
        String expenseBy = this.expenseBy;
        if (expenseBy != null) {
            return expenseBy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseBy");
        return null;
    }

    public final String getExpenseCategory() {
        String expenseCategory = this.expenseCategory;
        if (expenseCategory != null) {
            return expenseCategory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseCategory");
        return null;
    }

    public final String getExpenseDate() {
        String expenseDate = this.expenseDate;
        if (expenseDate != null) {
            return expenseDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseDate");
        return null;
    }

    public final String getExpenseFrom() {
        String expenseFrom = this.expenseFrom;
        if (expenseFrom != null) {
            return expenseFrom;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseFrom");
        return null;
    }

    public final String getExpenseSubType() {
        String expenseSubType = this.expenseSubType;
        if (expenseSubType != null) {
            return expenseSubType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseSubType");
        return null;
    }

    public final String getExpenseTo() {
        String expenseTo = this.expenseTo;
        if (expenseTo != null) {
            return expenseTo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseTo");
        return null;
    }

    public final String getExpenseType() {
        String expenseType = this.expenseType;
        if (expenseType != null) {
            return expenseType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseType");
        return null;
    }

    public final String getFilledQuantity() {
        String filledQuantity = this.filledQuantity;
        if (filledQuantity != null) {
            return filledQuantity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filledQuantity");
        return null;
    }

    public final double getOdometer() {
        return this.odometer;
    }

    public final String getPerLiterCost() {
        String perLiterCost = this.perLiterCost;
        if (perLiterCost != null) {
            return perLiterCost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("perLiterCost");
        return null;
    }

    public final String getReferenceNo() {
        String referenceNo = this.referenceNo;
        if (referenceNo != null) {
            return referenceNo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("referenceNo");
        return null;
    }

    public final String getWorkHour() {
        String workHour = this.workHour;
        if (workHour != null) {
            return workHour;
        }
        Intrinsics.throwUninitializedPropertyAccessException("workHour");
        return null;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * The String setters reject null through checkNotNullParameter, so a field set through them
     * can no longer make its getter throw.
     */
    public final void setBillAttachment(String billAttachment) {
        Intrinsics.checkNotNullParameter(billAttachment, "<set-?>");
        this.billAttachment = billAttachment;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        Intrinsics.checkNotNullParameter(currencyUnit, "<set-?>");
        this.currencyUnit = currencyUnit;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setExpenseBy(String expenseBy) {
        Intrinsics.checkNotNullParameter(expenseBy, "<set-?>");
        this.expenseBy = expenseBy;
    }

    public final void setExpenseCategory(String expenseCategory) {
        Intrinsics.checkNotNullParameter(expenseCategory, "<set-?>");
        this.expenseCategory = expenseCategory;
    }

    public final void setExpenseDate(String expenseDate) {
        Intrinsics.checkNotNullParameter(expenseDate, "<set-?>");
        this.expenseDate = expenseDate;
    }

    public final void setExpenseFrom(String expenseFrom) {
        Intrinsics.checkNotNullParameter(expenseFrom, "<set-?>");
        this.expenseFrom = expenseFrom;
    }

    public final void setExpenseSubType(String expenseSubType) {
        Intrinsics.checkNotNullParameter(expenseSubType, "<set-?>");
        this.expenseSubType = expenseSubType;
    }

    public final void setExpenseTo(String expenseTo) {
        Intrinsics.checkNotNullParameter(expenseTo, "<set-?>");
        this.expenseTo = expenseTo;
    }

    public final void setExpenseType(String expenseType) {
        Intrinsics.checkNotNullParameter(expenseType, "<set-?>");
        this.expenseType = expenseType;
    }

    public final void setFilledQuantity(String filledQuantity) {
        Intrinsics.checkNotNullParameter(filledQuantity, "<set-?>");
        this.filledQuantity = filledQuantity;
    }

    public final void setOdometer(double odometer) {
        this.odometer = odometer;
    }

    public final void setPerLiterCost(String perLiterCost) {
        Intrinsics.checkNotNullParameter(perLiterCost, "<set-?>");
        this.perLiterCost = perLiterCost;
    }

    public final void setReferenceNo(String referenceNo) {
        Intrinsics.checkNotNullParameter(referenceNo, "<set-?>");
        this.referenceNo = referenceNo;
    }

    public final void setWorkHour(String workHour) {
        Intrinsics.checkNotNullParameter(workHour, "<set-?>");
        this.workHour = workHour;
    }

    /**
     * Produces this record's cells in the order of the shared alTitleItem, looking each title key
     * up among the values from createTableRowData. If getTitleItems has not run, the list is empty
     * and so is the row. A title key with no value, as when the vehicle type changed after the
     * titles were built, is skipped, which leaves the row shorter than the title list.
     */
    @Override // report.ReportItem
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<TitleItem> titleItems = alTitleItem;
        // collectionSizeOrDefault gives the source list's size as an initial capacity only; the 10
        // applies just to non-collection iterables.
        ArrayList<String> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        for (TitleItem titleItem : titleItems) {
            headers.add(titleItem.getKey());
        }
        // Rebuilt on every call, so each row reads the vehicle type afresh.
        ArrayList<ReportRowValue> rowValues = createTableRowData();
        ArrayList<String> vehicleColumn = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowValues, 10));
        for (ReportRowValue rowValue : rowValues) {
            vehicleColumn.add(rowValue.getKey());
        }
        // Keep only the values whose key is one of the current title columns, in title order
        for (String key : headers) {
            if (vehicleColumn.contains(key)) {
                // indexOf returns the first entry with the key, and the keys from
                // createTableRowData are distinct. Example: titles [expense_category,
                // total_amount, expense_date] yield category, amount, date, even though
                // createTableRowData puts date before amount.
                data.add(rowValues.get(vehicleColumn.indexOf(key)));
            }
        }
        return data;
    }

    /**
     * The public constructor taking DefaultConstructorMarker only delegates to the private one;
     * the static Companion field holds the instance the class uses.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Exposes the shared static list itself, not a copy; every record's getTableRowData reads
         * it.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return ExpenseDetail.alTitleItem;
        }

        /**
         * Replaces the shared list and rejects null; rows built afterwards follow the new list.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            Intrinsics.checkNotNullParameter(alTitleItem, "<set-?>");
            ExpenseDetail.alTitleItem = alTitleItem;
        }

        /**
         * Builds every title available for the current vehicle type. Each title is keyed by the
         * same constant createTableRowData uses for the matching value, which is what lets the two
         * be paired. The conditions mirror createTableRowData: odometer and work hour for 4472 to
         * 4476, fuel columns for 4472 only, and bill attachment for all. Category is left out
         * because getTitleItems adds it on its own.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList data = new ArrayList();
            // Types 4481-4485 show a from/to pair instead of the expense date
            if (ApplicationPrefs.Companion.getVehicleType() != 4481 && ApplicationPrefs.Companion.getVehicleType() != 4482 && ApplicationPrefs.Companion.getVehicleType() != 4483 && ApplicationPrefs.Companion.getVehicleType() != 4484 && ApplicationPrefs.Companion.getVehicleType() != 4485) {
                String expenseDateTitle = context.getString(R.string.master_expense_date);
                Intrinsics.checkNotNullExpressionValue(expenseDateTitle, "context.getString(R.string.master_expense_date)");
                data.add(new TitleItem(expenseDateTitle, 200, false, 0, ExpenseDetail.EXPENSE_DATE, null, false, 108, null));
            }
            String expenseTypeTitle = context.getString(R.string.master_expense_type);
            Intrinsics.checkNotNullExpressionValue(expenseTypeTitle, "context.getString(R.string.master_expense_type)");
            data.add(new TitleItem(expenseTypeTitle, 160, false, 0, ExpenseDetail.EXPENSE_TYPE, null, false, 108, null));
            String expenseSubTypeTitle = context.getString(R.string.master_expense_sub_type);
            Intrinsics.checkNotNullExpressionValue(expenseSubTypeTitle, "context.getString(R.stri\u2026.master_expense_sub_type)");
            data.add(new TitleItem(expenseSubTypeTitle, 160, false, 0, ExpenseDetail.EXPENSE_SUB_TYPE, null, false, 108, null));
            if (ApplicationPrefs.Companion.getVehicleType() == 4481 || ApplicationPrefs.Companion.getVehicleType() == 4482 || ApplicationPrefs.Companion.getVehicleType() == 4483 || ApplicationPrefs.Companion.getVehicleType() == 4484 || ApplicationPrefs.Companion.getVehicleType() == 4485) {
                String expenseFromTitle = context.getString(R.string.master_expense_from);
                Intrinsics.checkNotNullExpressionValue(expenseFromTitle, "context.getString(R.string.master_expense_from)");
                data.add(new TitleItem(expenseFromTitle, 200, false, 0, ExpenseDetail.EXPENSE_FROM, null, false, 108, null));
                String expenseToTitle = context.getString(R.string.master_expense_to);
                Intrinsics.checkNotNullExpressionValue(expenseToTitle, "context.getString(R.string.master_expense_to)");
                data.add(new TitleItem(expenseToTitle, 200, false, 0, ExpenseDetail.EXPENSE_TO, null, false, 108, null));
            }
            String expenseByTitle = context.getString(R.string.master_expense_by);
            Intrinsics.checkNotNullExpressionValue(expenseByTitle, "context.getString(R.string.master_expense_by)");
            data.add(new TitleItem(expenseByTitle, 0, false, 0, ExpenseDetail.EXPENSE_BY, null, false, 110, null));
            String amountTitle = context.getString(R.string.master_amount);
            Intrinsics.checkNotNullExpressionValue(amountTitle, "context.getString(R.string.master_amount)");
            // Right-aligned with Gravity.END and typed ColumnType.DOUBLE, the same treatment the
            // odometer column gets below.
            data.add(new TitleItem(amountTitle, 0, false, Gravity.END, ExpenseDetail.TOTAL_AMOUNT, ColumnType.DOUBLE, false, 70, null));
            String descriptionTitle = context.getString(R.string.description);
            Intrinsics.checkNotNullExpressionValue(descriptionTitle, "context.getString(R.string.description)");
            data.add(new TitleItem(descriptionTitle, 0, false, 0, ExpenseDetail.DESCRIPTION, null, false, 110, null));
            if (ApplicationPrefs.Companion.getVehicleType() == 4472 || ApplicationPrefs.Companion.getVehicleType() == 4473 || ApplicationPrefs.Companion.getVehicleType() == 4474 || ApplicationPrefs.Companion.getVehicleType() == 4475 || ApplicationPrefs.Companion.getVehicleType() == 4476) {
                String odometerTitle = context.getString(R.string.master_odometer);
                Intrinsics.checkNotNullExpressionValue(odometerTitle, "context.getString(R.string.master_odometer)");
                data.add(new TitleItem(odometerTitle, 0, false, Gravity.END, ExpenseDetail.CURRENT_ODOMETER, ColumnType.DOUBLE, false, 70, null));
                String workHourTitle = context.getString(R.string.master_work_hour);
                Intrinsics.checkNotNullExpressionValue(workHourTitle, "context.getString(R.string.master_work_hour)");
                data.add(new TitleItem(workHourTitle, 0, false, 0, ExpenseDetail.CURRENT_WORK_HOUR, null, false, 110, null));
            }
            if (ApplicationPrefs.Companion.getVehicleType() == 4472) {
                String filledQuantityTitle = context.getString(R.string.master_filled_quantity);
                Intrinsics.checkNotNullExpressionValue(filledQuantityTitle, "context.getString(R.string.master_filled_quantity)");
                data.add(new TitleItem(filledQuantityTitle, 0, false, 0, ExpenseDetail.FILLED_LITRES, null, false, 110, null));
                String perLiterCostTitle = context.getString(R.string.master_per_liter_cost);
                Intrinsics.checkNotNullExpressionValue(perLiterCostTitle, "context.getString(R.string.master_per_liter_cost)");
                data.add(new TitleItem(perLiterCostTitle, 0, false, 0, ExpenseDetail.PER_LTR_COST, null, false, 110, null));
            }
            String billAttachmentTitle = context.getString(R.string.master_bill_attachment);
            Intrinsics.checkNotNullExpressionValue(billAttachmentTitle, "context.getString(R.string.master_bill_attachment)");
            data.add(new TitleItem(billAttachmentTitle, 0, false, 0, ExpenseDetail.EXPENSE_BILL, null, false, 110, null));
            return data;
        }

        /**
         * Rebuilds the shared alTitleItem for one customized report. It clears the list, puts
         * category first, then appends each column from createTitleItem whose key appears among
         * the Header names, in Header order. Names with no column are skipped, and a name listed
         * twice adds its column twice. Example for a type outside 4481 to 4485 with names
         * [total_amount, expense_category, expense_date, foo]: category is dropped, total_amount
         * and expense_date match, foo finds nothing, giving [category, amount, date]. An empty
         * Header list leaves category alone.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // The list is shared across calls, so without clearing, the columns of a previous
            // report would stay in front of the new ones.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String categoryTitle = context.getString(R.string.master_expense_category);
            Intrinsics.checkNotNullExpressionValue(categoryTitle, "context.getString(R.stri\u2026.master_expense_category)");
            // Category is always the first column, wherever it sits in the Header list.
            alTitleItem.add(new TitleItem(categoryTitle, 0, false, 0, ExpenseDetail.EXPENSE_CATEGORY, null, true, 46, null));
            ArrayList<String> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                headers.add(header.getName());
            }
            // Removes only the first expense_category name; createTitleItem has no category
            // column, so a remaining duplicate still finds no match.
            headers.remove(ExpenseDetail.EXPENSE_CATEGORY);
            // Built fresh on each call, so it reflects the current vehicle type and the context's
            // strings.
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList<String> vehicleColumn = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                vehicleColumn.add(titleItem.getKey());
            }
            // Add the available columns in the order of the customized report
            for (String key : headers) {
                if (vehicleColumn.contains(key)) {
                    getAlTitleItem().add(allTitleItems.get(vehicleColumn.indexOf(key)));
                }
            }
            // Returns the shared list itself; a caller that keeps it will see later rebuilds.
            return getAlTitleItem();
        }
    }

    /**
     * Shared title list, empty at first. getTitleItems fills it and every ExpenseDetail's
     * getTableRowData reads it, so all rows built after one getTitleItems call follow the same
     * columns.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
}
