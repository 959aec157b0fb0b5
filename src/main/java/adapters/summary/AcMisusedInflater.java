/*
 * Wraps the binding's static inflate in a three-argument function object, so
 * AcMisusedSummaryAdapter can pass one shared inflater to its base class. invoke unboxes its
 * arguments and forwards them to inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayAcMisusedSummaryCardItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AcMisusedInflater extends FunctionReferenceImpl implements Function3 {
    public static final AcMisusedInflater INSTANCE = new AcMisusedInflater();

    AcMisusedInflater() {
        super(3, LayAcMisusedSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAcMisusedSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so it must be non-null. An argument of the
        // wrong type fails at its cast.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayAcMisusedSummaryCardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is checked; a null parent goes straight through to the binding.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayAcMisusedSummaryCardItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
