/*
 * Gives TireEventsAdapter's base class the key for each tire event row, which is the tire brand
 * string.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.TireEventsModel;

public final class TireBrandMapper implements BaseBindingAdapter.ItemKeyExtractor<TireEventsModel> {
    TireBrandMapper() {
    }

    @Override
    public String apply(TireEventsModel item) {
        return item.getTireBrand();
    }
}
