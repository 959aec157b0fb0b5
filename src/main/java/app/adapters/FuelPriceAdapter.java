/*
 * Renders fuel prices as rows, each showing two state entries taken from a Pair of FuelWidgetData.
 * updateItems replaces the list and redraws every row. bindData fills the first and second halves
 * of a row in the same way: it shows petrol and diesel rates prefixed by the entry's unit and
 * hides that half's panels when the entry has no today price. setPriceChange turns each price
 * status into a signed, colored difference, using the context and the labels given to the
 * constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.binding.FuelPriceItemBinding;
import app.util.UtilsKt;
import kotlin.Pair;

import welratec.trakzee.models.FuelTodayPrice;
import welratec.trakzee.models.FuelWidgetData;

/**
 * Adapter for Fuel Price
 */
public final class FuelPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Label text placed beside every petrol rate, with dieselLabel doing the same for diesel
     * rates.
     */
    private final String petrolLabel;
    private final String dieselLabel;
    /**
     * Each pair is one row: first fills the first-state views and second fills the second-state
     * views.
     */
    private ArrayList<Pair<FuelWidgetData, FuelWidgetData>> alFuelPriceData = new ArrayList<>();

    public FuelPriceAdapter(Context context, String petrolLabel, String dieselLabel) {
        this.context = context;
        this.petrolLabel = petrolLabel;
        this.dieselLabel = dieselLabel;
    }

    /**
     * Stores the caller's list reference, so later edits to that list reach the screen only after
     * another notify call.
     */
    public void updateItems(ArrayList<Pair<FuelWidgetData, FuelWidgetData>> data) {
        alFuelPriceData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return alFuelPriceData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FuelPriceViewHolder) holder).bindData();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FuelPriceItemBinding binding = FuelPriceItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new FuelPriceViewHolder(binding);
    }

    /**
     * ViewHolder FuelPriceViewHolder Class to represents each row in the RecyclerView
     */
    public final class FuelPriceViewHolder extends RecyclerView.ViewHolder {
        private final FuelPriceItemBinding binding;

        public FuelPriceViewHolder(FuelPriceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindData() {
            // The row comes from getBindingAdapterPosition rather than onBindViewHolder's position
            // argument, so that index must be valid in alFuelPriceData while binding.
            final Pair<FuelWidgetData, FuelWidgetData> objFuelPrice = alFuelPriceData.get(getBindingAdapterPosition());

            // c() is the first state of the pair, d() the second
            binding.tvFirstState.setText(objFuelPrice.getFirst().getState());
            final FuelTodayPrice firstTodayPrice = objFuelPrice.getFirst().getTodayPrice();
            // Without a today price, both first-state panels are hidden but the state name still
            // shows.
            if (firstTodayPrice != null) {
                UtilsKt.setVisible(binding.panelPetrolFirst, true);
                UtilsKt.setVisible(binding.panelDieselFirst, true);

                // The rate is the unit, a space, then the price, so unit "Rs" and petrol 102.5
                // give "Rs 102.5".
                binding.tvFirstPetrolRate.setText(objFuelPrice.getFirst().getUnit() + " " + firstTodayPrice.getPetrol());
                setPriceChange(firstTodayPrice.getPetrolPriceStatus(), binding.tvFirstPetrolPriceDifference, String.valueOf(firstTodayPrice.getPetrolPriceDiff()));
                binding.tvFirstPetrolRateText.setText(petrolLabel);
                binding.tvFirstDieselRate.setText(objFuelPrice.getFirst().getUnit() + " " + firstTodayPrice.getDiesel());
                setPriceChange(firstTodayPrice.getDieselPriceStatus(), binding.tvFirstDieselPriceDifference, String.valueOf(firstTodayPrice.getDieselPriceDiff()));
                binding.tvFirstDieselRateText.setText(dieselLabel);
            } else {
                UtilsKt.setVisible(binding.panelPetrolFirst, false);
                UtilsKt.setVisible(binding.panelDieselFirst, false);
            }

            binding.tvSecondState.setText(objFuelPrice.getSecond().getState());
            final FuelTodayPrice secondTodayPrice = objFuelPrice.getSecond().getTodayPrice();
            // Same steps as the first half, plus the separate view toggled below.
            if (secondTodayPrice != null) {
                UtilsKt.setVisible(binding.panelPetrolSecond, true);
                UtilsKt.setVisible(binding.panelDieselSecond, true);
                // binding.view is shown only when the second entry has a price, so it appears
                // together with the second state's panels.
                UtilsKt.setVisible(binding.view, true);

                binding.tvSecondPetrolRate.setText(objFuelPrice.getSecond().getUnit() + " " + secondTodayPrice.getPetrol());
                setPriceChange(secondTodayPrice.getPetrolPriceStatus(), binding.tvSecondPetrolPriceDifference, String.valueOf(secondTodayPrice.getPetrolPriceDiff()));
                binding.tvSecondPetrolRateText.setText(petrolLabel);
                binding.tvSecondDieselRate.setText(objFuelPrice.getSecond().getUnit() + " " + secondTodayPrice.getDiesel());
                setPriceChange(secondTodayPrice.getDieselPriceStatus(), binding.tvSecondDieselPriceDifference, String.valueOf(secondTodayPrice.getDieselPriceDiff()));
                binding.tvSecondDieselRateText.setText(dieselLabel);
            } else {
                UtilsKt.setVisible(binding.panelPetrolSecond, false);
                UtilsKt.setVisible(binding.panelDieselSecond, false);
                UtilsKt.setVisible(binding.view, false);
            }
        }

        private void setPriceChange(String status, AppCompatTextView textView, String priceDifference) {
            // Lowering with the English locale lets "UP" or "Up" match "up" on any device
            // language. A null status throws here.
            final String sLowerStatus = status.toLowerCase(Locale.ENGLISH);
            // "up" adds "+" in red, so difference "1.2" shows "+1.2". "down" adds "-" in green.
            // Any other status shows the raw difference in the no-data color.
            if ("up".equals(sLowerStatus)) {
                textView.setText("+".concat(priceDifference));
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            } else if ("down".equals(sLowerStatus)) {
                textView.setText("-".concat(priceDifference));
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
            } else {
                textView.setText(priceDifference);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorDashboardNoData));
            }
        }

        public final FuelPriceItemBinding getBinding() {
            return binding;
        }
    }
}
