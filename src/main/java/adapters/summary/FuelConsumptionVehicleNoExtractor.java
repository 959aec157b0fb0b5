/*
 * Keys each fuel consumption item by its vehicle number; the consumption adapter registers it, and
 * a null item fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.FuelConsumptionItem;

public final class FuelConsumptionVehicleNoExtractor implements BaseBindingAdapter.ItemKeyExtractor<FuelConsumptionItem> {
    FuelConsumptionVehicleNoExtractor() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(FuelConsumptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
