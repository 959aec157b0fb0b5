/*
 * Gives ExpenseChartAdapter's base class the key for each expense item, which is the item's
 * vehicle info string.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.ExpenseSummaryItem;

public final class ExpenseVehicleInfoMapper implements BaseBindingAdapter.ItemKeyExtractor<ExpenseSummaryItem> {
    ExpenseVehicleInfoMapper() {
    }

    @Override
    public String apply(ExpenseSummaryItem item) {
        return item.getVehicleInfo();
    }
}
