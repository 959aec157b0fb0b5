/*
 * Binds alert-status rows for a list built on BaseBindingAdapter. The base adapter is given
 * AlertStatusInflater to create each row's binding and AlertStatusIdMapper to key rows by alert
 * type, and it calls bind for each item and position. bind copies the item's text fields into the
 * row, tints the comment chip according to status, and sends taps on that chip to an optional
 * listener supplied by the caller.
 */
package adapters.summary;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;
import app.ui.binding.AlertStatusSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import report.alertstatus.AlertStatusItem;

public final class AlertStatusAdapter extends BaseBindingAdapter<AlertStatusItem, AlertStatusSummaryBinding> {
    private final Context context;
    private final AlertStatusListener listener;

    /**
     * Callback for taps on a row's comment chip; it receives the item that was bound to that row
     * when the tap happened.
     */
    public interface AlertStatusListener {
        void onStatusSelected(AlertStatusItem item);
    }

    public AlertStatusAdapter(Context context, AlertStatusListener listener) {
        super(AlertStatusInflater.INSTANCE);
        // Throws NullPointerException when context is null; listener may be null, in which case
        // taps on the chip do nothing.
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.listener = listener;
        setKeyExtractor(new AlertStatusIdMapper());
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void bind(AlertStatusSummaryBinding binding, AlertStatusItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvAlertType.setText(item.getAlertType());
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvDuration.setText(item.getDuration());
        binding.tvLocation.setText(item.getLocation());
        binding.tvDateTime.setText(item.getAlertTime());
        binding.tvDriverName.setText(item.getDriver());
        binding.tvNameValue.setText(item.getClosureBy());
        binding.tvDateValue.setText(item.getClosureTime());

        // Exact, case-sensitive match: only the string "red" selects the stoppage colors, while
        // any other status, including null or "Red", gets the start colors.
        if (Intrinsics.areEqual(item.getStatus(), "red")) {
            binding.tvComment.setTextColor(ContextCompat.getColor(getContext(), R.color.report_stoppage_count));
            binding.tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment, 0, 0, 0);
            binding.tvComment.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.report_stoppage_count)));
            binding.tvComment.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.report_stoppage_title_bg_color)));
        } else {
            binding.tvComment.setTextColor(ContextCompat.getColor(getContext(), R.color.report_start_text_color));
            binding.tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment, 0, 0, 0);
            binding.tvComment.setSupportCompoundDrawablesTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.report_start_text_color)));
            binding.tvComment.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.report_start_bg_color)));
        }

        // Each bind sets a new listener, replacing the one from the row's previous item, so the
        // captured item is the one now on screen.
        binding.tvComment.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStatusSelected(item);
            }
        });
    }
}
