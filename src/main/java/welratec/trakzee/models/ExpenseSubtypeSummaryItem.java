/*
 * Holds the text of one report row (company, branch, expense category, expense type, sub type and
 * total expense) read from JSON through Gson, and turns it into table cells. The column layout
 * lives in the static alTitleItem list. Companion.getTitleItems rebuilds that list from the
 * server's headers, with the company column pinned first. getTableRowData then walks the list and
 * picks this row's values by key. Every instance shares one layout, so the rebuild has to run
 * before rows are built for a new set of headers.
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
public final class ExpenseSubtypeSummaryItem implements ReportItem, Serializable {
    /**
     * Column keys, each equal to the JSON name of the field it displays. A column appears only
     * when createTableRowData and createTitleItem use the same key, so the two lists change
     * together.
     */
    public static final String COMPANY = "company";
    public static final String BRANCH = "branch";
    public static final String EXPENSE_CATEGORY = "expense_category";
    public static final String EXPENSE_TYPE = "expense_type";
    public static final String SUB_TYPE = "sub_type";
    public static final String TOTAL_EXPENSE = "total_expense";
    /**
     * The only Companion instance, since its constructor is private; the static getTitleItems
     * wrapper goes through this field.
     */
    public static final Companion Companion = new Companion();
    /**
     * Current column layout for every instance, refilled in place by getTitleItems. Static fields
     * are not part of Java serialization and Gson skips them by default, so a serialized item
     * carries no layout.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("company")
    private String company;
    @SerializedName("branch")
    private String branch;
    @SerializedName("expense_category")
    private String expenseCategory;
    @SerializedName("expense_type")
    private String expenseType;
    @SerializedName("sub_type")
    private String subType;
    @SerializedName("total_expense")
    private String totalExpense;
    /**
     * The index and id fields are read from the JSON, but no column key refers to them, so they
     * never reach the table.
     */
    @SerializedName("index")
    private int index;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("location_id")
    private int locationId;
    @SerializedName("expense_category_id")
    private int expenseCategoryId;
    @SerializedName("expense_type_id")
    private int expenseTypeId;
    @SerializedName("sub_type_id")
    private int subTypeId;

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final void setBranch(String branch) {
        this.branch = branch;
    }

    public final String getExpenseCategory() {
        return this.expenseCategory;
    }

    public final void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public final String getExpenseType() {
        return this.expenseType;
    }

    public final void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final void setSubType(String subType) {
        this.subType = subType;
    }

    public final String getTotalExpense() {
        return this.totalExpense;
    }

    public final void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final int getLocationId() {
        return this.locationId;
    }

    public final void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public final int getExpenseCategoryId() {
        return this.expenseCategoryId;
    }

    public final void setExpenseCategoryId(int expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public final int getExpenseTypeId() {
        return this.expenseTypeId;
    }

    public final void setExpenseTypeId(int expenseTypeId) {
        this.expenseTypeId = expenseTypeId;
    }

    public final int getSubTypeId() {
        return this.subTypeId;
    }

    public final void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    /**
     * Every displayable value with its key, in a fixed order; display order does not come from
     * here but from alTitleItem.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.company, null, COMPANY, 2, null));
        data.add(new ReportRowValue(this.branch, null, BRANCH, 2, null));
        data.add(new ReportRowValue(this.expenseCategory, null, EXPENSE_CATEGORY, 2, null));
        data.add(new ReportRowValue(this.expenseType, null, EXPENSE_TYPE, 2, null));
        data.add(new ReportRowValue(this.subType, null, SUB_TYPE, 2, null));
        data.add(new ReportRowValue(this.totalExpense, null, TOTAL_EXPENSE, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys are collected in the same order as the values, so an index found in keys addresses
        // the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: with titles company, total_expense, branch the row holds the company, total
        // expense and branch values in that order. An empty title list gives an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, so changes made through it reach every row built afterwards.
     */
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
            return ExpenseSubtypeSummaryItem.alTitleItem;
        }

        /**
         * Swaps in another list object; later rebuilds clear and fill that one, and rows follow it
         * at once.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ExpenseSubtypeSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Every column this report can show, built anew on each call with labels taken from the
         * Context's resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.company), 0, false, 0, COMPANY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.branch), 0, false, 0, BRANCH, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.expense_category), 0, false, 0, EXPENSE_CATEGORY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.expense_type), 0, false, 0, EXPENSE_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sub_type), 0, false, 0, SUB_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_expense), 0, false, 0, TOTAL_EXPENSE, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing rather than replacing keeps the same list object, so a caller holding an
            // earlier result sees the new columns. A null headers list throws NullPointerException
            // in the loop below.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Company is first even when no header names it, and is built with true and 46 where
            // the catalogue entry has false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.company), 0, false, 0, COMPANY, null, true, 46, null));
            // ArrayList.remove(Object) drops only the first "company" name, which stops the
            // catalogue from adding company again; a second "company" header would still add it.
            names.remove(COMPANY);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Header order sets column order, and names outside the catalogue are skipped. For
            // headers branch, company, total_expense, x the result is company, branch, total
            // expense. A repeated name adds the same column twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
