/*
 * Binds one event record into a detail card: event, event date, who it was by, mileage with unit,
 * vehicle number and description. The constructor sets a shared inflater and keys records by event
 * text. It checks the context for null without keeping it.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.VelraTroDetailCardBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.VelraTroDetailItem;

public final class VelraTroDetailAdapter extends BaseBindingAdapter<VelraTroDetailItem, VelraTroDetailCardBinding> {
    @Override
    public void bind(VelraTroDetailCardBinding binding, VelraTroDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.eventText.setText(item.getEvent());
        binding.eventDateText.setText(item.getEventDate());
        binding.eventByText.setText(item.getEventBy());
        // Mileage and its unit are joined by a space, e.g. 1200 and "km" give "1200 km".
        binding.mileageText.setText(item.getMileage() + " " + item.getMileageUnit());
        binding.vehicleNumberText.setText(item.getVehicleNo());
        binding.descriptionText.setText(item.getDescription());
    }

    public VelraTroDetailAdapter(Context mContext) {
        super(VelraTroDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Records with the same event text share a key.
        super.setItemKeyExtractor(new VelraTroDetailSelector());
    }
}
