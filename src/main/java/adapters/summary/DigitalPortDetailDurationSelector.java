/*
 * Returns a digital port event's duration text as the key the base adapter reads for each item,
 * after rejecting a null item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DigitalPortDetailItem;

public final class DigitalPortDetailDurationSelector implements BaseBindingAdapter.ItemKeyExtractor<DigitalPortDetailItem.Events> {
    DigitalPortDetailDurationSelector() {
    }

    @Override
    public String apply(DigitalPortDetailItem.Events item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDuration();
    }
}
