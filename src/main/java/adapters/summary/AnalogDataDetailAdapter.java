/*
 * Binds each analog data detail item into its card. The card shows the data time, speed and
 * distance with their units, the ignition state and the current value. The inflater reference
 * passed to the base constructor creates the card binding. The port provider supplies the string
 * key for each item.
 */
package adapters.summary;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LayAnalogDataDetailCardBinding;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.models.AnalogDataDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class AnalogDataDetailAdapter extends BaseBindingAdapter<AnalogDataDetailItem, LayAnalogDataDetailCardBinding> {
    /**
     * Used only to resolve the ignition text colors in bindItem.
     */
    private final Context context;

    public AnalogDataDetailAdapter(Context mContext) {
        super(AnalogDataDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Items are keyed by their AI port number through AnalogDataDetailPortProvider.
        setItemKeyExtractor(new AnalogDataDetailPortProvider());
    }

    @Override
    public void bindItem(LayAnalogDataDetailCardBinding binding, AnalogDataDetailItem item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvDataTime.setText(item.getDataTime());
        TextView textView = binding.tvSpeed;
        // Value and unit are joined with one space, so a speed of 45 with unit "km/h" shows "45
        // km/h".
        textView.setText(item.getSpeed()+" " + item.getSpeedUnit());
        TextView textView2 = binding.tvDistance;
        textView2.setText(item.getDistance()+" " + item.getDistanceUnit());

        binding.tvIgnition.setText(item.getIgn());
        // The match ignores case, so "ON" and "On" also count as on. Any other value, null
        // included, takes the else branch with the plain icon and the stoppage color.
        if (kotlin.text.StringsKt.equals(item.getIgn(), "on", true)) {

            binding.tvIgnition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_analog_report_ignition_on, 0, 0, 0);

            binding.tvIgnition.setTextColor(ContextCompat.getColor(this.context, R.color.report_start_text_color));
        } else {
            binding.tvIgnition.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_analog_report_ignition, 0, 0, 0);
            binding.tvIgnition.setTextColor(ContextCompat.getColor(this.context, R.color.report_stoppage_count));
        }
        binding.tvCurrentVal.setText(item.getCurrentVal());
    }
}
