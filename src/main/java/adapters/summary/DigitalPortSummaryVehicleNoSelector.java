/*
 * Returns a digital port summary row's vehicle number as the key the base adapter reads for it; a
 * null item throws first.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DigitalPortSummaryItem;

public final class DigitalPortSummaryVehicleNoSelector implements BaseBindingAdapter.ItemKeyExtractor<DigitalPortSummaryItem.Ports> {
    DigitalPortSummaryVehicleNoSelector() {
    }

    @Override
    public String apply(DigitalPortSummaryItem.Ports item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
