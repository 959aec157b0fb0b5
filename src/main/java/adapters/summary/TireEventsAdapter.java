/*
 * Binds tire event records into detail cards. Each card shows a heading built from the localised
 * axle and tire words with their numbers, the event count, brand, serial number, condition,
 * mileage and description. TireEventsInflater creates the cards, and TireBrandMapper keys each row
 * by brand.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import kotlin.text.StringsKt;
import app.ui.binding.TierAllocationDetailCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.models.TireEventsModel;

public final class TireEventsAdapter extends BaseBindingAdapter<TireEventsModel, TierAllocationDetailCardItemBinding> {
    public TireEventsAdapter(Context mContext) {
        super(TireEventsInflater.INSTANCE);
        setItemKeyExtractor(new TireBrandMapper());
    }

    @Override
    public void bindItem(TierAllocationDetailCardItemBinding binding, TireEventsModel item, int pos) {
        String string = binding.getRoot().getContext().getString(R.string.axel);
        // For example, axle 2 and tire position 3 produce the axle word, then "2 - ", then the
        // tire word, then "3".
        binding.axelAndTierPosition.setText(string + " " + item.getAxleNumber() + " - " +binding.getRoot().getContext().getString(R.string.tier) +
                " " + item.getTirePosition());
        // Numeric fields are converted with String.valueOf, so setText receives text rather than a
        // resource id.
        binding.events.setText(String.valueOf(item.getTotalVelraTro()));
        binding.tireBrandValue.setText(item.getTireBrand());
        binding.tireSerialNoValue.setText(item.getTireSerialNo());
        binding.tireConditionValue.setText(item.getTireCondition());
        binding.tireMileageValue.setText(String.valueOf(item.getMileage()));
        // A description that is empty or only whitespace is shown as "--".
        binding.tireDescriptionValue.setText( StringsKt.isBlank(item.getDescription()) ? "--" : item.getDescription());
    }
}
