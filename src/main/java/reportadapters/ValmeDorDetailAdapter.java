package reportadapters;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LayValmedorDetailCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ValmeDorDetailItem;

/**
 * Cards of the driver rating detail (ValmeDorDetailActivity in card mode): one card per detail row,
 * showing the position the row carries.
 */
public final class ValmeDorDetailAdapter extends BaseBindingAdapter<ValmeDorDetailItem.ValmeDorDetail, LayValmedorDetailCardItemBinding> {

    private final Context context;

    public ValmeDorDetailAdapter(Context context) {
        super(LayValmedorDetailCardItemBinding::inflate);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        setItemKeyExtractor(item -> item.getLat() + "," + item.getLon());
    }

    @Override
    public void bind(LayValmedorDetailCardItemBinding binding, ValmeDorDetailItem.ValmeDorDetail item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvPosition.setText(item.getLat() + ", " + item.getLon());
    }
}
