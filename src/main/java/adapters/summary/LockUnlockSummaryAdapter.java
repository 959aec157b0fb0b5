/*
 * Shows lock and unlock counts and durations per vehicle. It takes no context and registers no
 * item key extractor, so strings come from the row's own view context.
 */
package adapters.summary;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import app.ui.binding.LockUnlockSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.LockUnlockSummaryItem;

public final class LockUnlockSummaryAdapter extends BaseBindingAdapter<LockUnlockSummaryItem, LockUnlockSummaryCardItemBinding> {
    public LockUnlockSummaryAdapter() {
        super(LockUnlockBindingInflater.INSTANCE);
    }

    @Override
    public void bind(LockUnlockSummaryCardItemBinding binding, LockUnlockSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.vehicle.setText(item.getVehicle());
        // The context is read from the binding's root view, so no context is kept in the adapter.
        binding.lock.setText(item.getLock() + " " + binding.getRoot().getContext().getString(R.string.locked));
        binding.unlock.setText(item.getUnlock() + " " + binding.getRoot().getContext().getString(R.string.un_locked));
        binding.lockDuration.setText(item.getLockDuration() + " hrs");
        // Durations use the literal " hrs" suffix, e.g. 2 shows "2 hrs".
        binding.unlockDuration.setText(item.getUnlockDuration() + " hrs");
    }
}
