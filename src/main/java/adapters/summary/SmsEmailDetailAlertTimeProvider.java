package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.SMSEmailDetailModel;

import dd.l_2;

/**
 * Supplies the alert time as each item's key, so equal alert times give equal keys.
 */
public final class SmsEmailDetailAlertTimeProvider implements BaseBindingAdapter.ItemKeyExtractor<SMSEmailDetailModel> {
    SmsEmailDetailAlertTimeProvider() {}

    @Override
    public String apply(SMSEmailDetailModel item) {
        l_2.f(item, "item");
        return item.getAlertTime();
    }
}
