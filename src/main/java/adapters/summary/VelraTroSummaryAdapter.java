/*
 * Binds one summary row into a card: the date part of the last event date, tire brand, total event
 * count and serial number. The constructor sets a shared inflater and keys rows by tire brand.
 * Only the date step is guarded, so a failure there is printed and the other three fields are
 * still set.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.VelraTroSummaryCardBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.VelraTroSummaryItem;

public final class VelraTroSummaryAdapter extends BaseBindingAdapter<VelraTroSummaryItem, VelraTroSummaryCardBinding> {
    @Override
    public void bind(VelraTroSummaryCardBinding binding, VelraTroSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        try {
            // Keep only the date part before the first space
            String lastEventDate = CollectionsKt.firstOrNull(StringsKt.split(item.getLastEventDate(), new String[]{" "}, false, 2));
            if (lastEventDate == null) {
                lastEventDate = "";
            }
            binding.lastEventDateText.setText(lastEventDate);
        }catch (Exception e){
            // The exception is only printed; the date view then keeps whatever text it held before
            // this bind.
            e.printStackTrace();
        }
        binding.tireBrandText.setText(item.getTireBrand());
        // String.valueOf hands setText text; if the count is an int, passing it directly would
        // select setText(int), which looks it up as a string resource id.
        binding.totalEventsText.setText(String.valueOf(item.getTotalEvents()));
        binding.serialNoText.setText(item.getSerialNo());
    }

    public VelraTroSummaryAdapter(Context mContext) {
        super(VelraTroSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Rows are keyed by tire brand, so rows of the same brand share a key.
        super.setItemKeyExtractor(new VelraTroSummaryBrandSelector());
    }
}
