/*
 * Shows a list of temperature–voltage entries, each row giving voltage from, voltage to and
 * temperature, and reports two kinds of tap to optional listeners. setVoltages replaces the whole
 * list and redraws it. Each bind fills a row, wires the delete icon to the click listener and
 * wires the row itself to the select listener. Both handlers look up the item by the holder's
 * current adapter position at tap time. They do nothing if the listener is unset or the holder has
 * no position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TemperatureVoltageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.TemperatureVoltage;

public final class TemperatureVoltageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional, and null until set; receives the item and its position when a row's delete icon is
     * tapped.
     */
    private Function2<? super TemperatureVoltage, ? super Integer, Unit> clickListener;
    /**
     * Optional, and null until set; receives only the item when the row itself is tapped.
     */
    private Function1<? super TemperatureVoltage, Unit> selectListener;
    /**
     * Starts empty so the count is 0 before setVoltages runs; after that it is the caller's list,
     * kept by reference.
     */
    private ArrayList<TemperatureVoltage> voltages = new ArrayList<>();

    public TemperatureVoltageAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setVoltages(ArrayList<TemperatureVoltage> alTemperatureVoltage) {
        Intrinsics.checkNotNullParameter(alTemperatureVoltage, "alTemperatureVoltage");
        voltages = alTemperatureVoltage;
        // Replaces everything at once and redraws every row; no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return voltages.size();
    }

    public final Function2<TemperatureVoltage, Integer, Unit> getClickListener() {
        // The stored listener is typed with wildcards; this cast exposes it with exact types and
        // may return null.
        return (Function2<TemperatureVoltage, Integer, Unit>) clickListener;
    }

    public final Function1<TemperatureVoltage, Unit> getSelectListener() {
        return (Function1<TemperatureVoltage, Unit>) selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TemperatureVoltageItemBinding binding = TemperatureVoltageItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
        return new VoltageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((VoltageViewHolder) holder).bind();
    }

    public final void setClickListener(Function2<? super TemperatureVoltage, ? super Integer, Unit> listener) {
        clickListener = listener;
    }

    public final void setSelectListener(Function1<? super TemperatureVoltage, Unit> listener) {
        selectListener = listener;
    }

    public final class VoltageViewHolder extends RecyclerView.ViewHolder {

        private final TemperatureVoltageItemBinding binding;

        public VoltageViewHolder(TemperatureVoltageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind() {
            // Reads the item by the holder's adapter position, which is already set while
            // onBindViewHolder runs.
            TemperatureVoltage model = voltages.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(model, "alTemperatureVoltage[bindingAdapterPosition]");
            TemperatureVoltage item = model;
            binding.voltageFromValue.setText(String.valueOf(item.getVoltageFrom()));
            binding.voltageToValue.setText(String.valueOf(item.getVoltageTo()));
            binding.temperatureValue.setText(String.valueOf(item.getTemperature()));
            // Listeners are set anew on each bind, and the handlers read the position only at tap
            // time, so a rebound holder reports its current item.
            binding.ivDelete.setOnClickListener(view -> onItemClick(TemperatureVoltageAdapter.this, VoltageViewHolder.this, view));
            binding.getRoot().setOnClickListener(view -> onSelect(TemperatureVoltageAdapter.this, VoltageViewHolder.this, view));
        }

        private static void onItemClick(TemperatureVoltageAdapter adapter, final VoltageViewHolder holder, View view) {
            Function2<? super TemperatureVoltage, ? super Integer, Unit> listener = adapter.getClickListener();
            // Ignores the tap when no listener is set or the holder has lost its position, for
            // example while its item is being removed.
            if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                TemperatureVoltage model = adapter.voltages.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(model, "alTemperatureVoltage[bindingAdapterPosition]");
                listener.invoke(model, holder.getBindingAdapterPosition());
            }
        }

        /**
         * The same guards as onItemClick, but only the item is passed on, without its position.
         */
        private static void onSelect(TemperatureVoltageAdapter adapter, final VoltageViewHolder holder, View view) {
            Function1<? super TemperatureVoltage, Unit> listener = adapter.getSelectListener();
            if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                TemperatureVoltage model = adapter.voltages.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(model, "alTemperatureVoltage[bindingAdapterPosition]");
                listener.invoke(model);
            }
        }
    }
}
