/*
 * Shows fuel and voltage calibration pairs as rows of two numbers, each with an action button and
 * a clickable row. The adapter holds the list and two optional callbacks. The inner view holder
 * reads them and reports each tap with the item at the holder's current adapter position.
 * Callbacks can be set or replaced at any time, because the click handlers read the fields only
 * when a tap happens.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FuelCalibrationBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.FuelManualCalibrationItem;

public final class FuelCalibrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public FuelCalibrationAdapter(@NotNull Context context){
    }

    /**
     * setItems replaces this reference and does not copy the list, so later changes to the
     * caller's list show only after a notify call.
     */
    private ArrayList<FuelManualCalibrationItem> items = new ArrayList<>();
    /**
     * Receives the item and its position when the action button is tapped; while it is null those
     * taps are ignored.
     */
    private Function2<? super FuelManualCalibrationItem, ? super Integer, Unit> actionListener;
    /**
     * Receives the item when the row itself is tapped; while it is null those taps are ignored.
     */
    private Function1<? super FuelManualCalibrationItem, Unit> clickListener;

    public final void setItems(@NotNull ArrayList<FuelManualCalibrationItem> alTemperatureVoltage) {
        items = alTemperatureVoltage;
        notifyDataSetChanged();
    }

    public final Function2<FuelManualCalibrationItem, Integer, Unit> getActionListener() {
        // Casts the wildcard-typed field back to a plain function type; this returns null if no
        // listener was set.
        return (Function2<FuelManualCalibrationItem, Integer, Unit>) actionListener;
    }

    public final Function1<FuelManualCalibrationItem, Unit> getClickListener() {
        return (Function1<FuelManualCalibrationItem, Unit>) clickListener;
    }

    public final void setActionListener(Function2<? super FuelManualCalibrationItem, ? super Integer, Unit> listener) {
        actionListener = listener;
    }


    public final void setClickListener(Function1<? super FuelManualCalibrationItem, Unit> clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds; bind reads its own
        // position instead of using the one passed here.
        FuelCalibrationViewHolder fuelViewHolder = (FuelCalibrationViewHolder) holder;
        fuelViewHolder.bind();
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        FuelCalibrationBinding binding = FuelCalibrationBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new FuelCalibrationViewHolder(binding);
    }

    public final class FuelCalibrationViewHolder  extends RecyclerView.ViewHolder{
        private final FuelCalibrationBinding binding;
        public FuelCalibrationViewHolder(@NotNull FuelCalibrationBinding binding) {
            super(binding.getRoot());
            this.binding= binding;
        }
        public final void bind(){
            FuelManualCalibrationItem item = items.get(getBindingAdapterPosition());
            binding.fuelLiterText.setText(String.valueOf(item.getFuelLiter()));
            binding.voltageText.setText(String.valueOf(item.getVoltage()));

            binding.actionButton.setOnClickListener(v->{
                // The position is read again at tap time because rows may have moved since
                // binding; NO_POSITION means the holder no longer maps to an item, so the tap is
                // dropped.
                int pos = getBindingAdapterPosition();
                if(actionListener != null && pos != RecyclerView.NO_POSITION){
                    actionListener.invoke(items.get(pos) , pos);
                }
            });

            ViewGroup rootView = binding.getRoot();
            rootView.setOnClickListener(v->{
                int pos = getBindingAdapterPosition();
                if(clickListener!=null && pos != RecyclerView.NO_POSITION){
                    clickListener.invoke(items.get(pos));
                }
            });


        }
    }
}
