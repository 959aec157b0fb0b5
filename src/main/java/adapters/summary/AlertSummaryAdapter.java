/*
 * Binds one alert summary row per item: an icon chosen from the alert type, the vehicle number,
 * the type text, and the alert count and duration, each followed by a localized unit word. The
 * constructor registers the vehicle number as the item key; the stored context serves both string
 * lookups and icon resolution.
 */
package adapters.summary;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import app.map.MarkerIconHelper;

import app.ui.binding.ObjectAlertSummaryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AlertSummaryCardItem;

public final class AlertSummaryAdapter extends BaseBindingAdapter<AlertSummaryCardItem, ObjectAlertSummaryItemBinding> {
    private final Context context;

    public AlertSummaryAdapter(Context mContext) {
        super(AlertSummaryBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new AlertSummaryVehicleNoExtractor());
    }

    public final Context getMContext() {
        return this.context;
    }

    @Override
    public void bind(ObjectAlertSummaryItemBinding binding, AlertSummaryCardItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        String alertType = item.getAlertType();
        // A new MarkerIconHelper is built on every bind and maps the alert type string to a
        // drawable resource id, which becomes the row's image.
        binding.alertIcon.setImageResource(new MarkerIconHelper(getMContext()).getObjectAlertIconRes(alertType));
        binding.vehicleNo.setText(item.getVehicleNo());
        binding.alertType.setText(item.getAlertType());
        binding.totalAlert.setText(item.getTotalAlert() + " " + this.context.getString(R.string.alerts));
        // The duration is joined with a space and the hours string, e.g. 3.5 becomes "3.5 hrs"
        // when the resource reads "hrs".
        binding.alertDuration.setText(item.getAlertDuration() + " " + this.context.getString(R.string.hrs));
    }
}
