/*
 * Fills driver score cards. bind writes the driver name, the distance and driving time followed by
 * unit strings from resources, and the total score truncated to an int and colored by band. The
 * base adapter creates rows through BelroTecInflater and keys them by driver name through
 * BelroTecIdMapper.
 */
package adapters.summary;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;
import app.ui.binding.BelroTecCardSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.BelroTecItem;

public final class BelroTecAdapter extends BaseBindingAdapter<BelroTecItem, BelroTecCardSummaryBinding> {
    private final Context context;

    public BelroTecAdapter(Context context) {
        super(BelroTecInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        setKeyExtractor(new BelroTecIdMapper());
    }

    @Override
    public void bind(BelroTecCardSummaryBinding binding, BelroTecItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvDriverName.setText(item.getDriverName());
        binding.tvDistance.setText(item.getDistance() + " " + context.getString(R.string.Km));
        binding.tvTime.setText(item.getDrivingTime() + " " + context.getString(R.string.hrs));
        binding.tvChartValue.setText(String.valueOf((int) item.getTotalScore()));

        // Bands: up to 150 uses the start text color, above 150 up to 300 uses yellow, and above
        // 300 uses the stoppage color. For example, 150.4 shows "150" but is yellow, and 300.0 is
        // still yellow. NaN fails every test, so it lands in the last band and shows "0".
        if (item.getTotalScore() <= 150.0) {
            binding.tvChartValue.setTextColor(ContextCompat.getColor(context, R.color.report_start_text_color));
        } else if (item.getTotalScore() > 150.0 && item.getTotalScore() <= 300.0) {
            binding.tvChartValue.setTextColor(ContextCompat.getColor(context, R.color.color_chart_yellow));
        } else {
            binding.tvChartValue.setTextColor(ContextCompat.getColor(context, R.color.report_stoppage_count));
        }
    }
}
