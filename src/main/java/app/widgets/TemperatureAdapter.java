/*
 * Shows a list of Widgets as rows that pair a label with a value and its unit, inflating one
 * TemperatureItemBinding per view holder. setWidgets swaps in the list and redraws every row.
 * onBindViewHolder hands each row to its holder, whose bind reads its own item from the adapter's
 * list by binding position.
 */
package app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.Widgets;

import app.ui.binding.TemperatureItemBinding;

public final class TemperatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    private final Context context;
    @NotNull
    private ArrayList<Widgets> alTemperatureData;

    public TemperatureAdapter(@NotNull Context context) {
        super();
        this.context = context;
        this.alTemperatureData = new ArrayList<>();
    }


    public final void setWidgets(@NotNull ArrayList<Widgets> alTemperatureData) {
        this.alTemperatureData = alTemperatureData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.alTemperatureData.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        TemperatureViewHolder temperatureViewHolder = (TemperatureViewHolder)holder;
        temperatureViewHolder.bind();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        TemperatureItemBinding binding = TemperatureItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new TemperatureViewHolder(binding);
    }

    public final class TemperatureViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final TemperatureItemBinding binding;

        public final void bind() {
            Widgets data = alTemperatureData.get(getBindingAdapterPosition());
            binding.tvLabel.setText(data.getLabel());
            // The value and unit are joined with one space, so a value of 21 with unit kg shows as
            // "21 kg".
            String value = data.getValue() + " " + data.getUnit();

            binding.tvValue.setText(value);
        }

        public TemperatureViewHolder(@NotNull TemperatureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
