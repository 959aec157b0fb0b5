/*
 * Binds idle-time summary items to card views in a list adapter built on BaseBindingAdapter. The
 * constructor gives the base class a factory that inflates each card binding and a key extractor
 * that keys items by vehicle number. bind fills the card's text views from the item, adding a
 * localized unit after each value. It then uses the total idle count to choose between two
 * layouts, which differ in whether the max-idle block is visible and how the summary block's
 * bottom is constrained.
 */
package adapters.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;

import app.ui.binding.IdleSummaryCardBinding;

import helpers.ConstraintEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ConstraintSide;

import welratec.trakzee.models.IdleSummaryItem;

import app.util.UtilsKt;

public final class IdleSummaryAdapter extends BaseBindingAdapter<IdleSummaryItem, IdleSummaryCardBinding> {

    /**
     * Used only to look up the localized unit strings that bind appends to the values.
     */
    private final Context context;

    public IdleSummaryAdapter(Context mContext) {
        super(IdleSummaryBindingFactory.INSTANCE);
        this.context = mContext;
        // Items are keyed by vehicle number, so two items with the same vehicle number get the
        // same key.
        setKeyExtractor(new VehicleNoExtractor());
    }

    public static final class VehicleNoExtractor implements ItemKeyExtractor<IdleSummaryItem> {
        @Override
        public String apply(IdleSummaryItem item) {
            // A null item throws from this Kotlin check before the getter runs; otherwise the
            // vehicle number is returned unchanged.
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getVehicleNo();
        }
    }

    @Override
    public void bind(IdleSummaryCardBinding binding, IdleSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvVehicleNo.setText(item.getVehicleNo());
        // Each value is shown as the item returns it, then a space and a localized unit. For
        // example, a total of "3" becomes "3 " followed by the idles string.
        binding.tvTotalIdle.setText(item.getTotalNoOfIdle() + " " + context.getString(R.string.idles));
        binding.tvTotalIdleTime.setText(item.getTotalIdleTime() + " " + context.getString(R.string.hrs));
        binding.tvMaxIdleTime.setText(item.getMaxIdleTime() + " " + context.getString(R.string.hrs));
        binding.tvMaxIdleAddress.setText(item.getMaxIdleAddress());
        // The max-idle period is shown as the start and end values joined by " - ".
        binding.tvMaxIdleDuration.setText(item.getMaxIdleStartTime() + " - " + item.getMaxIdleEndTime());

        // The count must parse as a decimal integer. "0" or "00" take the hiding branch and "2"
        // takes the showing branch. A non-numeric or null count makes parseInt throw a
        // NumberFormatException before any layout change is made.
        if (Integer.parseInt(item.getTotalNoOfIdle()) == 0) {
            // No idles: hide the max idle details and pin the summary view to the card's bottom
            binding.layoutMaxIdle.setVisibility(View.GONE);
            ConstraintEditor.Companion companion = ConstraintEditor.Companion;
            ConstraintEditor constraintSet = new ConstraintEditor();
            ConstraintLayout ConstraintSummery = binding.ConstraintSummery;
            Intrinsics.checkNotNullExpressionValue(ConstraintSummery, "binding.ConstraintSummery");
            // cloneFrom and applyTo both receive the same ConstraintSummery layout, so the edits
            // are read from one card and written back to that same card.
            constraintSet.cloneFrom(ConstraintSummery);
            // The cast truncates whatever dpToPx returns for 10 to an int, which becomes the
            // editor's margin.
            constraintSet.setMargin((int) UtilsKt.dpToPx(10));
            Unit unit = Unit.INSTANCE;
            int id = binding.layoutIdleSummary.getId();
            Number margin = constraintSet.getMargin();
            Unit unit2 = unit;
            // unit2 stays non-null only when a margin was available and the margin connect ran.
            // The fallback connect below therefore runs exactly when that connect did not.
            if (margin == null) {
                unit2 = null;
            } else {
                constraintSet.connectWithMargin(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin.intValue());
            }
            if (unit2 == null) {
                // Fallback: link the summary block's bottom to the parent's bottom with no margin.
                constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            ConstraintLayout ConstraintSummery2 = binding.ConstraintSummery;
            Intrinsics.checkNotNullExpressionValue(ConstraintSummery2, "binding.ConstraintSummery");
            constraintSet.applyTo(ConstraintSummery2);
        } else {
            ConstraintEditor.Companion companion2 = ConstraintEditor.Companion;
            ConstraintEditor constraintSet2 = new ConstraintEditor();
            ConstraintLayout ConstraintSummery3 = binding.ConstraintSummery;
            Intrinsics.checkNotNullExpressionValue(ConstraintSummery3, "binding.ConstraintSummery");
            constraintSet2.cloneFrom(ConstraintSummery3);
            // Removing the bottom link means a binding that earlier showed a zero-idle item does
            // not keep the summary block attached to the card's bottom. Each branch rewrites both
            // the constraint and the visibility, so the result does not depend on the earlier
            // state.
            constraintSet2.clearConstraint(binding.layoutIdleSummary.getId(), ConstraintSide.BOTTOM);
            ConstraintLayout ConstraintSummery4 = binding.ConstraintSummery;
            Intrinsics.checkNotNullExpressionValue(ConstraintSummery4, "binding.ConstraintSummery");
            constraintSet2.applyTo(ConstraintSummery4);
            // The block is made visible again here because the other branch sets it to GONE.
            binding.layoutMaxIdle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A three-argument function reference to the binding class's static inflate. The single
     * INSTANCE is passed to the base adapter as its way to create card bindings.
     */
    static final class IdleSummaryBindingFactory extends FunctionReferenceImpl implements Function3 {
        public static final IdleSummaryBindingFactory INSTANCE = new IdleSummaryBindingFactory();

        IdleSummaryBindingFactory() {
            super(3, IdleSummaryCardBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayIdleSummaryCardItemBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // The arguments are cast to inflater, parent and Boolean. A null Boolean fails when it
            // is unboxed for the boolean parameter.
            return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final IdleSummaryCardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            // A null inflater throws here; the parent may be null and is passed on as given.
            Intrinsics.checkNotNullParameter(p0, "p0");
            return IdleSummaryCardBinding.inflate(p0, p1, p2);
        }
    }
}
