/*
 * Gives the base adapter a stateless function object that inflates each card binding, plus a key
 * extractor, and then fills each card from one item in bind.
 */
package adapters.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.filter.BaseBindingAdapter;
import app.ui.binding.IdleDetailsSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.models.IdleDetailItem;

/**
 * Card adapter of the idle detail screen: one card per idle of the vehicle (number, start date and
 * time, duration, location). Items are searched by their location.
 */
public final class IdleDetailAdapter extends BaseBindingAdapter<IdleDetailItem, IdleDetailsSummaryCardItemBinding> {

    private final Context context;

    public IdleDetailAdapter(Context context) {
        super(IdleDetailBindingFactory.INSTANCE);
        this.context = context;
        // A method reference, so the location is read from each item when the base adapter asks
        // for its key, not copied here.
        setKeyExtractor(IdleDetailItem::getLocation);
    }

    @Override
    public void bind(IdleDetailsSummaryCardItemBinding binding, IdleDetailItem item, int position) {
        binding.idleNumberText.setText(item.getIdleNo());
        // Date and time are joined by one space, e.g. "12-05-2023" and "10:15" give "12-05-2023
        // 10:15". Java concatenation turns a null part into the text "null".
        binding.idleStartTimeText.setText(item.getStartDate() + " " + item.getStartTime());
        // The end-time view shows the idle duration, not an end time.
        binding.idleEndTimeText.setText(item.getDuration());
        binding.addressText.setText(item.getLocation());
    }

    /**
     * A three-argument function (inflater, parent, attach flag) the base adapter calls to inflate
     * a card; one shared instance serves every adapter, since it holds no state.
     */
    static final class IdleDetailBindingFactory extends FunctionReferenceImpl implements Function3 {
        static final IdleDetailBindingFactory INSTANCE = new IdleDetailBindingFactory();

        IdleDetailBindingFactory() {
            super(3, IdleDetailsSummaryCardItemBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/ui/binding/IdleDetailsSummaryCardItemBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // The third argument is unboxed from Boolean, so a null there throws.
            return IdleDetailsSummaryCardItemBinding.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }
    }
}
