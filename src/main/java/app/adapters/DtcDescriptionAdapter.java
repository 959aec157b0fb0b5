/*
 * Binds DtcDescription entries to rows of the shared error item layout, with each label as the
 * title, its value as the subtitle and the icon always hidden.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;

import java.util.ArrayList;

import welratec.trakzee.models.DtcDescription;

import app.ui.binding.ErrorItemBinding;

public final class DtcDescriptionAdapter extends BaseBindingAdapter<DtcDescription, ErrorItemBinding> {

    public DtcDescriptionAdapter() {
        super(DtcDescriptionInflater.INSTANCE);
    }

    public final void setItems(@NonNull ArrayList<DtcDescription> arrayList) {
        // Replaces the data held by the base adapter, then rebinds every row.
        setData(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(@NonNull ErrorItemBinding binding, @NonNull DtcDescription item, int position) {
        binding.icon.setVisibility(View.GONE);
        binding.title.setText(item.getLabel());
        binding.subtitle.setText(item.getValue());
    }
}
