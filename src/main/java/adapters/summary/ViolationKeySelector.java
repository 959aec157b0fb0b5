/*
 * Gives BaseBindingAdapter the violation name of each violation row as its item key, the same
 * string ViolationAdapter compares when picking the card styling.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ValmeDorSummaryItem;

public final class ViolationKeySelector implements BaseBindingAdapter.ItemKeyExtractor<ValmeDorSummaryItem.ValmeDorSummary.Violations> {
    ViolationKeySelector() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(ValmeDorSummaryItem.ValmeDorSummary.Violations item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getViolationName();
    }
}
