package adapters.summary;

import app.filter.BaseBindingAdapter;

import dd.l_2;

import welratec.trakzee.models.DormeRaDetailModel;

/**
 * The key is the alert time text. Only this package can construct it.
 */
public final class DormeRaTimeSelector implements BaseBindingAdapter.ItemKeyExtractor<DormeRaDetailModel> {
    DormeRaTimeSelector() {
    }

    @Override
    public String apply(DormeRaDetailModel item) {
        l_2.f(item, "item");
        return item.getAlertTime();
    }
}
