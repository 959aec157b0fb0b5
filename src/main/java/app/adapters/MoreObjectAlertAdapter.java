/*
 * Draws a horizontal bar per item, scaled against a shared maximum, with the vehicle name and the
 * integer value. The chart type picks the bar drawable, and the maximum sets each bar's fill. Both
 * are plain setters with no refresh, so a change takes effect on rows bound afterwards. The
 * context needed to load drawables is captured from the first bound view.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.ObjectWithMoreAlertBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import welratec.trakzee.models.MoreObjectAlertItem;

public final class MoreObjectAlertAdapter extends BaseBindingAdapter<MoreObjectAlertItem, ObjectWithMoreAlertBinding> {
    /**
     * Defaults to 18, which selects the more-object-with-alert bar style until setChartType is
     * called.
     */
    private int chartType;
    /**
     * Starts at 0, which bindItem treats as "no scale" and draws empty bars.
     */
    private double maxValue;
    /**
     * Set on each bind from the row view; getProgressDrawable relies on it, so it can be called
     * only after bindItem has assigned it.
     */
    private Context context;

    public MoreObjectAlertAdapter() {
        super(AlertInflater.instance);
        this.chartType = 18;
    }

    private Context getContext() {
        return context;
    }

    // Picks the progress bar style for the given chart type.
    private final Drawable getProgressDrawable(int chartType) {
        // Chart type codes map to their own bar drawables; any code not listed falls back to the
        // default horizontal chart style.
        switch (chartType) {
            case 17:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_device_object_with_alert);
            case 18:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_more_object_with_alert);
            case 27:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_model_wise_device);
            case 29:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_object_type);
            case 30:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_inactive_device);
            case 39:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_device_vs_project);
            case 42:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_cost_distribution);
            case 87:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_soc);
            case 121:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_adas_event);
            case 122:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_dms_event);
            default:
                return ContextCompat.getDrawable(getContext(), R.drawable.progress_horizontal_default_chart);
        }
    }

    /**
     * Does not notify the adapter; callers refresh the list to apply a new style.
     */
    public final void setChartType(int chartType) {
        this.chartType = chartType;
    }

    @Override
    public void bindItem(ObjectWithMoreAlertBinding binding, MoreObjectAlertItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Must come before the drawable lookup below, which reads this field.
        context = binding.getRoot().getContext();
        binding.vehicleNameText.setText(item.getVehicleName());
        // The cast truncates toward zero, so 12.7 is shown as "12".
        binding.valueText.setText(String.valueOf((int) item.getValue()));
        binding.progressBar.setProgressDrawable(getProgressDrawable(this.chartType));
        // Guards the division; without it a zero maximum would give an infinite or NaN ratio.
        if (this.maxValue == 0.0d) {
            binding.progressBar.setProgress(0);
        } else {
            // Percent of the maximum, rounded: a value of 30 against a maximum of 120 gives 0.25 ×
            // 100 = 25.
            binding.progressBar.setProgress(MathKt.roundToInt((item.getValue() / this.maxValue) * 100.0d));
        }
    }

    /**
     * Like setChartType, this applies only to rows bound afterwards.
     */
    public final void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }
}
