/*
 * Binds a TPMS wheel's readings into a card row and colours it by alert state. Each reading is
 * shown as its value followed by its unit. Pressure turns red when high or low, temperature only
 * when high, and the position label and wheel icon turn red if any of those three flags is set.
 * Every branch sets text colour, background tint and icon, so a recycled row never keeps the
 * previous wheel's alert styling.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.TpmsWheelBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TPMSItem;

// Shows the readings of each TPMS wheel and highlights pressure and temperature alerts.
public final class TpmsWheelAdapter2 extends BaseBindingAdapter<TPMSItem.Wheels, TpmsWheelBinding> {
    /**
     * Used for every colour and drawable lookup during binding.
     */
    private final Context mContext;

    public TpmsWheelAdapter2(Context context) {
        super(WheelInflater.instance);
        // The check label names the field, but it is the constructor argument being tested.
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.mContext = context;
    }

    @Override
    public void bindItem(TpmsWheelBinding binding, TPMSItem.Wheels item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Logs at error level on every bind, once per wheel row.
        Log.e("TAG", "populateItem: " + item.getWheelPositionName());
        binding.wheelPositionText.setText(item.getWheelPositionName());
        // Value and unit are joined with one space, for example a pressure of 32 with unit psi
        // reads "32 psi".
        binding.pressureText.setText(item.getPressure() + " " + item.getPressureUnit());
        binding.temperatureText.setText(item.getTemperature() + " " + item.getTemperatureUnit());
        binding.distanceText.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.batteryText.setText(item.getBattery() + " " + item.getBatteryUnit());
        // The last row hides its divider; others show it again in case the view was recycled from
        // the end.
        if (position == getItems().size() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        Drawable pressureIcon;
        // Either pressure flag gives the alert style; only when both are false does the row show
        // the normal colours and icon.
        if (item.isHighPressure() || item.isLowPressure()) {
            binding.pressureText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.colorObjectStatusStop)));
            binding.pressureText.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_stoppage_count));
            pressureIcon = ContextCompat.getDrawable(this.mContext, R.drawable.ic_tpms_psi);
        } else {
            binding.pressureText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.color_fill_barChart_bg)));
            binding.pressureText.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorDashboardRunning));
            pressureIcon = ContextCompat.getDrawable(this.mContext, R.drawable.ic_tpms_psi_normal);
        }
        // The icon goes at the start of the text with its intrinsic size; the other sides are
        // cleared.
        binding.pressureText.setCompoundDrawablesWithIntrinsicBounds(pressureIcon, null, null, null);

        Drawable temperatureIcon;
        // Temperature has only a high flag here, so a low temperature is shown as normal.
        if (item.isHighTemperature()) {
            binding.temperatureText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.colorObjectStatusStop)));
            binding.temperatureText.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_stoppage_count));
            temperatureIcon = ContextCompat.getDrawable(this.mContext, R.drawable.ic_tpms_temperature_high);

        } else {
            binding.temperatureText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.color_fill_barChart_bg)));
            binding.temperatureText.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorDashboardRunning));
            temperatureIcon = ContextCompat.getDrawable(this.mContext, R.drawable.ic_tpms_temperature_normal);
        }
        binding.temperatureText.setCompoundDrawablesWithIntrinsicBounds(temperatureIcon, null, null, null);


        int wheelTintColor;
        // The wheel label and icon sum up the row: any one of the three alert flags marks the
        // whole wheel red.
        if (item.isHighPressure() || item.isLowPressure() || item.isHighTemperature()) {
            binding.wheelPositionText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.colorObjectStatusStop)));
            binding.wheelPositionText.setTextColor(ContextCompat.getColor(this.mContext, R.color.report_stoppage_count));
            wheelTintColor = R.color.colorTpmsHalfWheelRed;
        } else {
            binding.wheelPositionText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.color_fill_barChart_bg)));
            binding.wheelPositionText.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorDashboardRunning));
            wheelTintColor = R.color.colorTpmsHalfWheelGreen;
        }
        // wheelTintColor is a resource id, so it is resolved to a colour here before tinting the
        // icon.
        binding.wheelIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.mContext, wheelTintColor)));
    }
}
