/*
 * Binds one digital port on/off event into a report card view. The constructor gives the base
 * adapter a shared inflater for the card layout and a selector that keys each event by its
 * duration text. The base adapter then calls bind for each item. bind first fills every text field
 * from the item, then styles the card as an "Off" or "On" entry. The "On" branch restores the
 * views that the "Off" branch changes.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.DigitalPortDetailCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DigitalPortDetailItem;

public final class DigitalPortDetailAdapter extends BaseBindingAdapter<DigitalPortDetailItem.Events, DigitalPortDetailCardItemBinding> {

    /**
     * Kept for resource lookups during bind: the hrs suffix, the badge and duration colours, and
     * the badge backgrounds.
     */
    private final Context context;

    public DigitalPortDetailAdapter(Context mContext) {
        super(DigitalPortDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Items are keyed by their duration string, so two events with equal duration text share a
        // key.
        this.setItemKeyExtractor(new DigitalPortDetailDurationSelector());
    }

    @Override
    public void bind(DigitalPortDetailCardItemBinding binding, DigitalPortDetailItem.Events item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvStartTime.setText(item.getOnTime());
        // Duration and inactive time show the raw value, a space, then the hrs string, e.g. a
        // duration of "2.5" reads "2.5 " followed by that resource text.
        binding.tvDuration.setText(item.getDuration()+ " "+ this.context.getString(R.string.hrs));
        binding.tvStartLocation.setText(item.getOnLocation());
        binding.tvEndTime.setText(item.getOffTime());
        binding.tvEndLocation.setText(item.getOffLocation());
        binding.tvInactiveValue.setText(item.getInactiveTime()+ " "+this.context.getString(R.string.hrs));
        binding.tvDriverName.setText(item.getDriver());
        // An empty on-time marks an "Off" entry
        if(Intrinsics.areEqual(item.getOnTime(),"")){
            // Off styling hides the end location block, swaps the start icon, and gives the badge
            // and duration the stoppage colour. areEqual is null-safe, so a null on-time fails the
            // check and the card is styled as "On".
            binding.endLocationGroup.setVisibility(View.GONE);
            binding.ivStartLocation.setImageResource(R.drawable.ic_trip_report_end);
            binding.tvPort.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            binding.tvPort.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.bg_stopagge_title_report));
            binding.tvStartLocation.setText(item.getOnLocation());
            binding.tvStartTime.setText(item.getOnTime());
            binding.tvDuration.setText(item.getDuration()+" "+this.context.getString(R.string.hrs));
            binding.tvDuration.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
            binding.tvPort.setText("Off");
        }else
        {
            // Made visible again because the Off branch may have hidden this group on the same
            // binding for an earlier item.
            binding.endLocationGroup.setVisibility(View.VISIBLE);
            binding.tvPort.setTextColor(ContextCompat.getColor(this.context, R.color.report_start_text_color));
            binding.tvPort.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.bg_travel_start_time_report));
            binding.tvDuration.setTextColor(ContextCompat.getColor(this.context, R.color.report_start_text_color));
            binding.tvPort.setText("On");
        }
    }
}
