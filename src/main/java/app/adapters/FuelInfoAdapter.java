/*
 * Backs an Android list widget with fuel info entries, showing each entry's port name as a single
 * text view. setItems replaces the data and notifies the widget. getView inflates a new binding
 * for every call, so rows are not recycled.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.FuelInfoItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.FuelInfo;

public final class FuelInfoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Replaced wholesale by setItems, and never copied, so the caller keeps sharing it.
     */
    private ArrayList<FuelInfo> items;

    public FuelInfoAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Accepts an empty list, which makes getCount return 0 and shows no rows.
     */
    public final void setItems(ArrayList<FuelInfo> alData) {
        Intrinsics.checkNotNullParameter(alData, "alData");
        this.items = alData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public FuelInfo getItem(int position) {
        FuelInfo result = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(result, "alData[position]");
        return result;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the widget cannot tell rows apart by id.
        return 0L;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; a fresh binding is inflated on each call, which the lint
        // suppression above allows.
        FuelInfoItemBinding binding = FuelInfoItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        // Only the port name is shown; the row's root view is the text view itself.
        binding.portNameText.setText((CharSequence) this.items.get(position).getPortName());
        AppCompatTextView appCompatTextView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.root");
        return appCompatTextView;
    }
}
