/*
 * Binds toll segment items to card views through BaseBindingAdapter, keying each item by its
 * starting toll address. The constructor supplies a factory that inflates the card binding, plus
 * the key extractor. bind builds display strings from the item's arrival info, distance, travel
 * time and cost, and writes them to the card's text views.
 */
package adapters.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.filter.BaseBindingAdapter;

import app.ui.binding.TollDetailCardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TollDistanceDetailItem;

public final class TollDetailAdapter extends BaseBindingAdapter<TollDistanceDetailItem, TollDetailCardBinding> {

    public TollDetailAdapter(Context mContext) {
        super(TollDetailBindingFactory.INSTANCE);
        // Items with the same start toll address share a key.
        setKeyExtractor(new TollAddressExtractor());
    }

    public static final class TollAddressExtractor implements ItemKeyExtractor<TollDistanceDetailItem> {
        @Override
        public String apply(TollDistanceDetailItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The key is read through getArrivalInfo, so the arrival info must be present whenever
            // a key is taken.
            return item.getArrivalInfo().getStartTollAddress();
        }
    }

    @Override
    public void bind(TollDetailCardBinding binding, TollDistanceDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // The label joins "Toll", the bound position, the start date and the arrival time with
        // single spaces. At position 2 it starts "Toll 2 ", followed by the date and the time.
        String name = "Toll " + position + " " + item.getArrivalInfo().getStartDate() + " " + item.getArrivalInfo().getStartArrivalTime();
        // Distance and cost are each followed by a space and the unit the item gives. Travel time
        // always gets the literal " hrs".
        String distance = item.getTravelledDistance() + " " + item.getDistanceUnit();
        String time = item.getTravelTime() + " hrs";
        String cost = item.getTollCost() + " " + item.getCostUnit();

        binding.tvTollName.setText(name);
        binding.tvTollAddress.setText(item.getArrivalInfo().getStartTollAddress());
        binding.tvDistance.setText(distance);
        binding.tvTravelTime.setText(time);
        binding.tvTollCost.setText(cost);
    }

    /**
     * A three-argument function reference to the card binding's static inflate, shared through
     * INSTANCE and handed to the base adapter.
     */
    static final class TollDetailBindingFactory extends FunctionReferenceImpl implements Function3 {
        public static final TollDetailBindingFactory INSTANCE = new TollDetailBindingFactory();

        TollDetailBindingFactory() {
            super(3, TollDetailCardBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTollDetailCardItemBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // A null Boolean for the attach flag fails when it is unboxed.
            return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final TollDetailCardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return TollDetailCardBinding.inflate(p0, p1, p2);
        }
    }
}
