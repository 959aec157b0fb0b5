/*
 * Returns an event record's event text as the key the base adapter reads, after rejecting a null
 * item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.VelraTroDetailItem;

public final class VelraTroDetailSelector implements BaseBindingAdapter.ItemKeyExtractor<VelraTroDetailItem> {
    VelraTroDetailSelector() {
    }

    @Override
    public String apply(VelraTroDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getEvent();
    }
}
