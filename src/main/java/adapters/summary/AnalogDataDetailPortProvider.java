package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AnalogDataDetailItem;

import dd.l_2;

/**
 * Supplies the analog port number as each item's key.
 */
public final class AnalogDataDetailPortProvider implements BaseBindingAdapter.ItemKeyExtractor<AnalogDataDetailItem> {
    AnalogDataDetailPortProvider() {}

    @Override
    public String apply(AnalogDataDetailItem item) {
        l_2.f(item, "item");
        return item.getAiPortNo();
    }
}
