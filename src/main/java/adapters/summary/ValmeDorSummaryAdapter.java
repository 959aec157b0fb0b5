/*
 * Binds per-driver rating summaries to card views through BaseBindingAdapter, keyed by driver
 * name. bind fills the text views and the rating bar from the item and makes the violation text
 * clickable. A click looks up the item at the bound position and passes it to the listener given
 * at construction, if there is one.
 */
package adapters.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;

import app.ui.binding.DriverRatingCardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import valmedor.summary.ValmeDorSummaryListener;

import welratec.trakzee.models.ValmeDorSummaryItem;

public final class ValmeDorSummaryAdapter extends BaseBindingAdapter<ValmeDorSummaryItem.ValmeDorSummary, DriverRatingCardBinding> {

    private final Context context;
    /**
     * May be null; violation clicks are then ignored.
     */
    private final ValmeDorSummaryListener listener;

    public ValmeDorSummaryAdapter(Context mContext, ValmeDorSummaryListener listener) {
        super(ValmeDorBindingFactory.INSTANCE);
        this.context = mContext;
        this.listener = listener;
        // Drivers with the same name get the same key.
        setKeyExtractor(new DriverNameExtractor());
    }

    public static final class DriverNameExtractor implements ItemKeyExtractor<ValmeDorSummaryItem.ValmeDorSummary> {
        @Override
        public String apply(ValmeDorSummaryItem.ValmeDorSummary item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getDriverName();
        }
    }

    @Override
    public void bind(DriverRatingCardBinding binding, ValmeDorSummaryItem.ValmeDorSummary item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvDriverName.setText(item.getDriverName());
        // Distance takes the item's own unit, while running time and violations take the localized
        // hours and violations strings.
        binding.tvDistance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.tvRunning.setText(item.getRunning() + " " + context.getString(R.string.hrs));
        binding.tvViolation.setText(item.getTotalViolation() + " " + context.getString(R.string.violations));
        // String.valueOf turns each value into text. If a getter returns an int, passing it
        // straight to setText would select the overload that treats it as a string resource id.
        binding.tvSpeeding.setText(String.valueOf(item.getNoOfSpeeding()));
        binding.tvHarshDriving.setText(String.valueOf(item.getNoOfHarshDriving()));
        binding.tvAdasEvent.setText(String.valueOf(item.getAdasEvent()));
        binding.tvDmsEvent.setText(String.valueOf(item.getDmsEvent()));
        binding.tvIdling.setText(String.valueOf(item.getNoOfIdling()));
        binding.tvRating.setText(String.valueOf(item.getRating()));

        // The same rating is shown as text and as the bar's value; for example, 3.5 shows "3.5"
        // and sets the bar to 3.5.
        float rating = item.getRating();
        binding.ratingBar.setRating(rating);

        // The lambda captures the position from this bind call, not the item itself.
        binding.tvViolation.setOnClickListener(view -> onRowClick(ValmeDorSummaryAdapter.this, position, view));
    }

    /**
     * The item is fetched at click time with getItem(position), so the listener receives whatever
     * item sits at that position when the click happens.
     */
    private static void onRowClick(ValmeDorSummaryAdapter adapter, int position, View view) {
        ValmeDorSummaryListener listener = adapter.listener;
        if (listener != null) {
            listener.onViolationClick(adapter.getItem(position));
        }
    }

    static final class ValmeDorBindingFactory extends FunctionReferenceImpl implements Function3 {
        public static final ValmeDorBindingFactory INSTANCE = new ValmeDorBindingFactory();

        ValmeDorBindingFactory() {
            super(3, DriverRatingCardBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDriverRatingCardItemBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final DriverRatingCardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return DriverRatingCardBinding.inflate(p0, p1, p2);
        }
    }
}
