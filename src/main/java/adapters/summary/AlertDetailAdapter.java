/*
 * Shows one alert detail card per item: comment, location, date and time, an optional total
 * duration with an hours label, the driver, and tick or cross icons for email and SMS. The
 * constructor registers the location as the item key, and the context is used only to read the
 * hours string.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ObjectAlertDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import welratec.trakzee.models.AlertDetailCardItem;

public final class AlertDetailAdapter extends BaseBindingAdapter<AlertDetailCardItem, ObjectAlertDetailBinding> {
    private final Context context;

    public AlertDetailAdapter(Context mContext) {
        super(AlertDetailBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new AlertDetailLocationExtractor());
    }

    @Override
    public void bind(ObjectAlertDetailBinding binding, AlertDetailCardItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.comment.setText(item.getComment());
        binding.location.setText(item.getLocation());
        // Date and time are joined with a single space, so "12-03" and "10:15" display as "12-03
        // 10:15".
        binding.dateTime.setText(item.getDate() + " " + item.getTime());

        // Intrinsics.areEqual treats null as unequal to "", so a null duration takes the visible
        // branch and only an exact empty string hides the pair. Both branches set visibility, so
        // the result never depends on state left by an earlier bind.
        if (!Intrinsics.areEqual(item.getTotalDuration(), "")) {
            binding.totalDuration.setText(item.getTotalDuration());
            binding.hrsLabel.setText(this.context.getString(R.string.hrs));
            binding.totalDuration.setVisibility(View.VISIBLE);
            binding.hrsLabel.setVisibility(View.VISIBLE);
        } else {
            binding.totalDuration.setVisibility(View.GONE);
            binding.hrsLabel.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for null or zero-length text, and either case shows "--".
        binding.driver.setText(TextUtils.isEmpty(item.getDriver()) ? "--" : item.getDriver());

        // The email and SMS flags pick the tick or cross drawable independently, and each is set
        // on every bind.
        if (item.getEmail()) {
            binding.emailIcon.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.emailIcon.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }

        if (item.getSms()) {
            binding.smsIcon.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        } else {
            binding.smsIcon.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
    }
}
