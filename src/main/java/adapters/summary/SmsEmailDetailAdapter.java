/*
 * Binds SMS and email alert detail cards. The alert type, alert time and SMS count are set as
 * text. Each of the email and SMS flags gets a tick or cross background. Items are keyed by alert
 * time through SmsEmailDetailAlertTimeProvider.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.SmsEmailDetailCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.models.SMSEmailDetailModel;

import kotlin.jvm.internal.Intrinsics;

public final class SmsEmailDetailAdapter extends BaseBindingAdapter<SMSEmailDetailModel, SmsEmailDetailCardItemBinding> {
    public SmsEmailDetailAdapter(Context mContext) {
        super(SmsEmailDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        setItemKeyExtractor(new SmsEmailDetailAlertTimeProvider());
    }

    @Override
    public void bindItem(SmsEmailDetailCardItemBinding binding, SMSEmailDetailModel item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.alertType.setText(item.getAlertType());
        binding.dateTime.setText(item.getAlertTime());
        binding.totalSmsValue.setText(item.getSmsSend());
        // Both branches of each check set a background, so the mark from a previous bind is always
        // replaced.
        if (item.getEmail()) {
            binding.emailStatus.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.emailStatus.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
        if (item.getSms()) {
            binding.smsStatus.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.smsStatus.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
    }
}
