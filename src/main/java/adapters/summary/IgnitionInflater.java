/*
 * Holds a single INSTANCE that IgnitionSummaryAdapter passes to its base class as the row
 * inflater. Its invoke casts and unboxes the three raw arguments and forwards them to
 * IgnitionCardBinding.inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.IgnitionCardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class IgnitionInflater extends FunctionReferenceImpl implements Function3 {
    public static final IgnitionInflater INSTANCE = new IgnitionInflater();

    IgnitionInflater() {
        // Arity 3 matches the three parameters of inflate, and the owner class and name identify
        // the binding's static method being referenced.
        super(3, IgnitionCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayIgnitionCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final IgnitionCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return IgnitionCardBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
