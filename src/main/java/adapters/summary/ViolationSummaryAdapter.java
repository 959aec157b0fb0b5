/*
 * Fills violation summary cards with the vehicle name and six violation values, each copied
 * straight from the item with no units or formatting. The constructor registers the vehicle name
 * as the item key and only null-checks the context.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ViolationSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ViolationSummaryItem;

public final class ViolationSummaryAdapter extends BaseBindingAdapter<ViolationSummaryItem, ViolationSummaryCardItemBinding> {
    public ViolationSummaryAdapter(Context mContext) {
        super(ViolationSummaryBindingInflater.INSTANCE);
        // The key is the vehicle name rather than a vehicle number.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        setItemKeyExtractor(new ViolationSummaryVehicleNameExtractor());
    }

    @Override // app.filter.BaseBindingAdapter
    public void bind(ViolationSummaryCardItemBinding binding, ViolationSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleName.setText(item.getVehicleName());

        // Values are passed as they are, so they must already be text the view accepts.
        binding.steelPipCutValue.setText(item.getSteelPipeCut());
        binding.tamperValue.setText(item.getTamper());
        binding.unlockAttemptsValue.setText(item.getUnlockAttempts());
        binding.openBackCapValue.setText(item.getOpenBackCapAttempts());
        binding.unauthorizedPasswordValue.setText(item.getUnauthorizedPassword());
        binding.wrongPasswordValue.setText(item.getWrongPassword());
    }
}
