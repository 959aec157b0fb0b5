/*
 * Binds one violation row of a driver rating summary: the name, total violations, total penalty
 * and average penalty are shown as text. The card is then restyled when the name matches one of
 * three localized violation names. Speeding, harsh driving and idling each get their own
 * background tint, a text color for three views, and a penalty icon. ViolationInflater builds the
 * binding and ViolationKeySelector keys rows by violation name.
 */
package adapters.summary;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LayDriverRatingViolationCardItemBinding;
import welratec.trakzee.models.ValmeDorSummaryItem;

public final class ViolationAdapter extends BaseBindingAdapter<ValmeDorSummaryItem.ValmeDorSummary.Violations, LayDriverRatingViolationCardItemBinding> {
    /**
     * Used to read the localized names compared in bindItem and to resolve colors.
     */
    private final Context context;

    public ViolationAdapter(Context mContext) {
        super(ViolationInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new ViolationKeySelector());
    }

    @Override
    public void bindItem(LayDriverRatingViolationCardItemBinding binding, ValmeDorSummaryItem.ValmeDorSummary.Violations item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.violationNameView.setText(item.getViolationName());
        // String.valueOf is needed because TextView.setText(int) would treat an int argument as a
        // string resource id.
        binding.totalViolationView.setText(String.valueOf(item.getTotalViolation()));
        binding.totalPenaltyView.setText(String.valueOf(item.getTotalPenalty()));
        binding.averagePenaltyView.setText(String.valueOf(item.getAveragePenalty()));
        // The match is exact string equality against the current locale's strings, so a name in
        // another language or spelling matches no branch.
        if (Intrinsics.areEqual(item.getViolationName(), this.context.getString(R.string.speeding))) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the same background drawable.
            DrawableCompat.setTint(binding.violationNameView.getBackground().mutate(), ContextCompat.getColor(this.context, R.color.report_stoppage_title_bg_color));
            binding.violationNameView.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            binding.penaltyLabelView.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            binding.totalViolationView.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            // The icon goes on the left side, and the zeros clear the top, right and bottom
            // compound drawables.
            binding.iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_penalty_red, 0, 0, 0);
        } else if (Intrinsics.areEqual(item.getViolationName(), this.context.getString(R.string.harsh_driving))) {
            DrawableCompat.setTint(binding.violationNameView.getBackground().mutate(), ContextCompat.getColor(this.context, R.color.report_harsh_driving_title_bg_color));
            binding.violationNameView.setTextColor(ContextCompat.getColor(this.context, R.color.color_vehicle_hour));
            binding.penaltyLabelView.setTextColor(ContextCompat.getColor(this.context, R.color.color_vehicle_hour));
            binding.totalViolationView.setTextColor(ContextCompat.getColor(this.context, R.color.color_vehicle_hour));
            binding.iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_penalty_purple, 0, 0, 0);
        } else if (Intrinsics.areEqual(item.getViolationName(), this.context.getString(R.string.idling))) {
            DrawableCompat.setTint(binding.violationNameView.getBackground().mutate(), ContextCompat.getColor(this.context, R.color.bg_idle_title_name));
            binding.violationNameView.setTextColor(ContextCompat.getColor(this.context, R.color.report_idle_time_color));
            binding.penaltyLabelView.setTextColor(ContextCompat.getColor(this.context, R.color.report_idle_time_color));
            binding.totalViolationView.setTextColor(ContextCompat.getColor(this.context, R.color.report_idle_time_color));
            binding.iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_penalty_yellow, 0, 0, 0);
        }
    }
}
