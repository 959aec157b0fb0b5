/*
 * Binds Error entries into rows of ErrorItemBinding, setting each row's title and subtitle from
 * the entry; setItems replaces the data and rebinds every row.
 */
package app.adapters;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

import app.ui.binding.ErrorItemBinding;

public final class ErrorCodeAdapter extends BaseBindingAdapter<welratec.trakzee.models.Error, ErrorItemBinding> {

    public ErrorCodeAdapter(boolean selectable) {
        super(ErrorCodeInflater.INSTANCE);
    }

    // Default-argument constructor: bit 0 of the mask means "selectable" was omitted
    public ErrorCodeAdapter(boolean selectable, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 passes false whatever was given, while a mask of 0 passes the given
        // value on.
        this((mask & 1) != 0 ? false : selectable);
    }

    public final void setItems(@NonNull ArrayList<welratec.trakzee.models.Error> arrayList) {
        setData(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(@NonNull ErrorItemBinding binding, @NonNull welratec.trakzee.models.Error item, int position) {
        binding.title.setText(item.getTitle());
        // Icon visibility is not touched here, unlike in DtcDescriptionAdapter.
        binding.subtitle.setText(item.getSubtitle());
    }
}
