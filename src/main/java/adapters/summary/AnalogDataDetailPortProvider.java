/*
 * Returns the AI port number of an analog data detail item as its string key;
 * AnalogDataDetailAdapter registers this with its base adapter.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AnalogDataDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class AnalogDataDetailPortProvider implements BaseBindingAdapter.ItemKeyExtractor<AnalogDataDetailItem> {
    AnalogDataDetailPortProvider() {}

    @Override
    public String apply(AnalogDataDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAiPortNo();
    }
}
