/*
 * Renders abnormal-fuel detail cards showing trip, duration, consumption and mileage-variation
 * figures, with reject and accept buttons on each card. Each button reports its card's item to an
 * optional callback along with a flag: false for reject, true for accept. No item key extractor is
 * registered here, unlike the summary adapters.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import app.filter.BaseBindingAdapter;

import app.ui.binding.FuelAbnormalDetailsCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.report.table.FuelAbnormalDetailTable;

import welratec.trakzee.models.FuelAbnormalDetailsItem;

public final class FuelAbnormalDetailsAdapter extends BaseBindingAdapter<FuelAbnormalDetailsItem, FuelAbnormalDetailsCardItemBinding> {
    /**
     * Optional: when null, button taps are ignored rather than forwarded.
     */
    private final FuelAbnormalDetailTable.Callback listener;

    public FuelAbnormalDetailsAdapter(Context mContext, FuelAbnormalDetailTable.Callback callback) {
        super(FuelAbnormalDetailsBindingInflater.INSTANCE);
        // The context is null-checked but not kept; units such as "hrs" below are literal text,
        // not resources.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.listener = callback;
    }

    /**
     * Forwards the item with false to the callback; does nothing when no callback was given.
     */
    private static final void onRejectClick(FuelAbnormalDetailsAdapter adapter, FuelAbnormalDetailsItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        FuelAbnormalDetailTable.Callback callback = adapter.listener;
        if (callback != null) {
            callback.onButtonClick(item, false);
        }
    }

    /**
     * Forwards the item with true to the callback; does nothing when the callback is null.
     */
    private static final void onAcceptClick(FuelAbnormalDetailsAdapter adapter, FuelAbnormalDetailsItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        FuelAbnormalDetailTable.Callback callback = adapter.listener;
        if (callback != null) {
            callback.onButtonClick(item, true);
        }
    }

    @Override
    public void bind(FuelAbnormalDetailsCardItemBinding binding, FuelAbnormalDetailsItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The value and unit are joined with a space, e.g. 12.5 and "km" give "12.5 km".
        binding.distance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.workHours.setText(item.getWorkHours() + " hrs");
        binding.startTime.setText(item.getStartTime());
        binding.startLocation.setText(item.getStartLocation());
        binding.endTime.setText(item.getEndTime());
        binding.endLocation.setText(item.getEndLocation());
        binding.running.setText(item.getRunning() + " hrs");
        binding.idle.setText(item.getIdle() + " hrs");
        binding.stop.setText(item.getStop() + " hrs");
        binding.consumption.setText(item.getConsumption() + " " + item.getFuelUnit());
        binding.driver.setText(item.getDriver());
        binding.mileageDistance.setText(item.getMileageDistance() + " " + item.getFuelUnit());
        binding.mileageDuration.setText(item.getMileageDuration() + " " + item.getFuelUnit());
        // String.valueOf turns the variation values into text before display.
        binding.mileageDistanceVariation.setText(String.valueOf(item.getMileageDistanceVariation()));
        binding.mileageDurationVariation.setText(String.valueOf(item.getMileageDurationVariation()));
        // Each lambda captures this bind's item, so a tap reports the item shown at that moment;
        // binding again replaces both listeners.
        binding.rejectButton.setOnClickListener(view -> onRejectClick(FuelAbnormalDetailsAdapter.this, item, view));
        binding.acceptButton.setOnClickListener(view -> onAcceptClick(FuelAbnormalDetailsAdapter.this, item, view));
    }
}
