/*
 * Returns the object number of an SMS and email summary item as its string key, for
 * SmsEmailSummaryAdapter to register with its base adapter.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.SMSEmailSummayModel;

import kotlin.jvm.internal.Intrinsics;

public final class SmsEmailSummaryNumberProvider implements BaseBindingAdapter.ItemKeyExtractor<SMSEmailSummayModel> {
    SmsEmailSummaryNumberProvider() {}

    @Override
    public String apply(SMSEmailSummayModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getObjectNumber();
    }
}
