/*
 * Binds vehicle info rows, each made of a label, a value and an icon resource, and hides the
 * divider under the last row. Row views are inflated through VehicleInfoItemBinding, passed to the
 * base adapter.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;
import app.ui.binding.VehicleInfoItemBinding;

import welratec.trakzee.models.VehicleInfoItem;

public final class VehicleInfoAdapter extends BaseBindingAdapter<VehicleInfoItem, VehicleInfoItemBinding> {

    public VehicleInfoAdapter() {
        super(VehicleInfoItemBinding::inflate);
    }

    @Override
    public void bindItem(@NonNull VehicleInfoItemBinding binding, @NonNull VehicleInfoItem item, int position) {
        binding.label.setText(item.getLabel());
        binding.value.setText(item.getValue());
        binding.icon.setImageResource(item.getIcon());

        // INVISIBLE rather than GONE keeps the divider's space on the last row, so that row keeps
        // the same height as the others.
        binding.viewBottomDivider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
