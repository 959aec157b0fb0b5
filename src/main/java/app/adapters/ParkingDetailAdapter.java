package app.adapters;

import android.widget.TextView;

import app.filter.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LayParkingViolationObjectItemBinding;
import welratec.trakzee.models.ParkingDetailItem;

/**
 * List adapter for parking items that shows only the vehicle number on each row.
 */
public final class ParkingDetailAdapter extends BaseBindingAdapter<ParkingDetailItem, LayParkingViolationObjectItemBinding> {

    public ParkingDetailAdapter() {
        super(ParkingItemInflater.INSTANCE);
    }

    // setItems is BaseBindingAdapter's: it replaces all items with a copy of the list, so later
    // changes to the caller's list do not reach the adapter.

    @Override
    public void bindItem(LayParkingViolationObjectItemBinding parkingItemBinding, ParkingDetailItem obj, int position) {
        TextView textView = parkingItemBinding.tvVehicleNo;
        textView.setText(obj.getVehicleNo());
    }
}
