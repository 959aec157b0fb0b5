/*
 * Returns the alert time of an SMS and email detail item as its string key, for
 * SmsEmailDetailAdapter to register with its base adapter.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.SMSEmailDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class SmsEmailDetailAlertTimeProvider implements BaseBindingAdapter.ItemKeyExtractor<SMSEmailDetailModel> {
    SmsEmailDetailAlertTimeProvider() {}

    @Override
    public String apply(SMSEmailDetailModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAlertTime();
    }
}
