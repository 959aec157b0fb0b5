/*
 * Fills one list row per ADAS/DMS summary item with its vehicle number and two event counts, each
 * count followed by the localized events word. The constructor passes the shared inflater to the
 * superclass and registers the vehicle-number key extractor. bind then copies the item's values
 * into the row binding.
 */
package adapters.summary;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ObjectAdasDmsSummaryItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;

public final class AdasDmsSummaryAdapter extends BaseBindingAdapter<AdasDmsObjectSummaryItem, ObjectAdasDmsSummaryItemBinding> {
    /**
     * Kept only to look up the events string resource on each bind.
     */
    private final Context context;

    public AdasDmsSummaryAdapter(Context mContext) {
        super(AdasDmsSummaryBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new AdasDmsVehicleNoExtractor());
    }

    @Override // app.filter.BaseBindingAdapter
    public void bind(ObjectAdasDmsSummaryItemBinding binding, AdasDmsObjectSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNo.setText(item.getVehicleNo());
        // The count, a space and the resource text are joined: a count of 7 with resource text
        // "events" shows "7 events".
        binding.adasEventCount.setText(item.getAdasEventCount() + " " + this.context.getString(R.string.events));
        binding.dmsEventCount.setText(item.getDmsEventCount() + " " + this.context.getString(R.string.events));
    }
}
