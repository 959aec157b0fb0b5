/*
 * Adapts the static InactiveSummaryCardItemBinding.inflate to a Kotlin three-argument function,
 * held in one shared INSTANCE that InactiveSummaryAdapter hands to its base class to create card
 * bindings. invoke casts the inflater, parent and attach flag from Object, and a null flag fails
 * on unboxing.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.InactiveSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class InactiveSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final InactiveSummaryInflater INSTANCE = new InactiveSummaryInflater();

    InactiveSummaryInflater() {
        super(3, InactiveSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayInactiveSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return inflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final InactiveSummaryCardItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return InactiveSummaryCardItemBinding.inflate(p0, p1, p2);
    }
}
