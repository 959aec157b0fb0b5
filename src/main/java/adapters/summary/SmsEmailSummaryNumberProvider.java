package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.SMSEmailSummayModel;

import dd.l_2;

/**
 * Supplies the object number as each item's key.
 */
public final class SmsEmailSummaryNumberProvider implements BaseBindingAdapter.ItemKeyExtractor<SMSEmailSummayModel> {
    SmsEmailSummaryNumberProvider() {}

    @Override
    public String apply(SMSEmailSummayModel item) {
        l_2.f(item, "item");
        return item.getObjectNumber();
    }
}
