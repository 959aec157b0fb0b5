/*
 * Lists parameter name and value pairs, one row per ObdParameterData, through the shared binding
 * adapter base. setItems hands a new list to the base and redraws all rows, and bindItem writes
 * each item's name and value into the row's two text views.
 */
package app.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ObdParameterBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.ObdParameterData;

public final class ObdParameterAdapter extends BaseBindingAdapter<ObdParameterData, ObdParameterBinding> {

    public ObdParameterAdapter(Context mContext) {
        // ObdParameterInflater creates each row's binding.
        super(ObdParameterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
    }

    public final void setItems(ArrayList<ObdParameterData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        setData(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(@NonNull ObdParameterBinding b, @NonNull ObdParameterData item, int position) {
        b.nameText.setText(item.getName());
        b.valueText.setText(item.getValue());
    }
}
