/*
 * Holds one report row read from JSON through Gson: a vehicle_info text, a vehicle id, total,
 * avoidable and unavoidable amounts, a currency unit and three lists of named costs. Only the text
 * and the three amounts become table cells. Companion.getTitleItems rebuilds the static
 * alTitleItem layout from the server's headers, with the vehicle_info column pinned first.
 * getTableRowData returns this row's values in that layout's order. Every instance shares the
 * layout, so it has to be rebuilt before rows are built for new headers.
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
public final class ExpenseSummaryItem implements ReportItem, Serializable {
    /**
     * Column keys matching the JSON names of the displayed fields; createTableRowData and
     * createTitleItem have to use the same key for a column to show.
     */
    public static final String VEHICLE_INFO = "vehicle_info";
    public static final String TOTAL_EXPENSE = "total_expense";
    public static final String AVOIDABLE_COST = "avoidable_cost";
    public static final String UNAVOIDABLE_COST = "unavoidable_cost";
    public static final Companion Companion = new Companion();
    /**
     * Layout shared by every instance and refilled in place by getTitleItems. Being static, it is
     * left out of Java serialization and, by default, out of Gson output.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_info")
    private String vehicleInfo;
    /**
     * The vehicle id, the currency unit and the cost lists are never placed in a column.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("total_expense")
    private double totalExpense;
    @SerializedName("avoidable_cost")
    private double avoidableCost;
    @SerializedName("unavoidable_cost")
    private double unavoidableCost;
    @SerializedName("currency_unit")
    private String currencyUnit;
    /**
     * The lists start empty rather than null, and deserialization or setCosts can replace them.
     * Only costs has a setter.
     */
    @SerializedName("costs")
    private ArrayList<Costs> costs = new ArrayList<>();
    @SerializedName("unavoidable_costs")
    private ArrayList<Costs> unavoidableCosts = new ArrayList<>();
    @SerializedName("avoidable_costs")
    private ArrayList<Costs> avoidableCosts = new ArrayList<>();

    public final ArrayList<Costs> getUnavoidableCosts() {
        return this.unavoidableCosts;
    }

    public final ArrayList<Costs> getAvoidableCosts() {
        return this.avoidableCosts;
    }

    public final String getVehicleInfo() {
        return this.vehicleInfo;
    }

    public final void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final double getTotalExpense() {
        return this.totalExpense;
    }

    public final void setTotalExpense(double totalExpense) {
        this.totalExpense = totalExpense;
    }

    public final double getAvoidableCost() {
        return this.avoidableCost;
    }

    public final void setAvoidableCost(double avoidableCost) {
        this.avoidableCost = avoidableCost;
    }

    public final double getUnavoidableCost() {
        return this.unavoidableCost;
    }

    public final void setUnavoidableCost(double unavoidableCost) {
        this.unavoidableCost = unavoidableCost;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public final ArrayList<Costs> getCosts() {
        return this.costs;
    }

    public final void setCosts(ArrayList<Costs> costs) {
        this.costs = costs;
    }

    /**
     * Builds one entry per column key in a fixed order; the shared layout later picks from these
     * by key.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleInfo, null, VEHICLE_INFO, 2, null));
        // String.valueOf gives Java's plain double text, so 1500 becomes "1500.0" and 12345678.9
        // becomes "1.23456789E7". No rounding, grouping or currency unit is applied.
        data.add(new ReportRowValue(String.valueOf(this.totalExpense), null, TOTAL_EXPENSE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.avoidableCost), null, AVOIDABLE_COST, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.unavoidableCost), null, UNAVOIDABLE_COST, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys are collected in the same order as the values, so an index found in keys points at
        // the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles vehicle_info, unavoidable_cost give a two-cell row with the vehicle
        // text, then the unavoidable amount. An empty layout gives an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Hands out the live shared list, so edits through it change later rows of every instance.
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
            return ExpenseSummaryItem.alTitleItem;
        }

        /**
         * Replaces the list object itself; rebuilds after this clear and fill the new list.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ExpenseSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Every column of this report. The three amount columns carry ColumnType.DOUBLE and 78,
         * where the vehicle column has null and 110.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_INFO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_expense), 0, false, 0, TOTAL_EXPENSE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.avoidable_cost), 0, false, 0, AVOIDABLE_COST, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.unavoidable_cost), 0, false, 0, UNAVOIDABLE_COST, ColumnType.DOUBLE, false, 78, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing keeps the list object, so earlier callers see the rebuilt layout. A null
            // headers list throws NullPointerException below.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle_info column is first whether or not the headers name it, built with true
            // and 46 instead of the catalogue's false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_INFO, null, true, 46, null));
            // Removes only the first "vehicle_info" name, so the catalogue does not add that
            // column a second time; a repeated header would still add it.
            names.remove(VEHICLE_INFO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Headers avoidable_cost, vehicle_info, total_expense, y give vehicle info, avoidable
            // cost, total expense. Unknown names are skipped, and a duplicate name adds its column
            // twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    /**
     * One named amount with an integer expense category. It implements Serializable because the
     * outer item holds lists of it, and Java serialization of a non-empty list would fail if these
     * elements could not be serialized.
     */
    public static final class Costs implements Serializable {
        @SerializedName("expense_category")
        private int expenseCategory;
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private double value;

        public final int getExpenseCategory() {
            return this.expenseCategory;
        }

        public final void setExpenseCategory(int expenseCategory) {
            this.expenseCategory = expenseCategory;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final double getValue() {
            return this.value;
        }

        public final void setValue(double value) {
            this.value = value;
        }
    }
}
