/*
 * Exposes AcSummaryCardBinding.inflate as a shared three-argument function object for
 * AcSummaryAdapter's base class. invoke casts and unboxes the raw arguments and calls inflate,
 * which rejects a null inflater.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AcSummaryCardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AcSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final AcSummaryInflater INSTANCE = new AcSummaryInflater();

    AcSummaryInflater() {
        super(3, AcSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAcSummaryCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attachToParent fails when it is unboxed to boolean, and a parent of the wrong
        // type fails at the ViewGroup cast.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final AcSummaryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return AcSummaryCardBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
