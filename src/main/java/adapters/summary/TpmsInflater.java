/*
 * Used by TpmsAdapter, which passes INSTANCE to the BaseBindingAdapter constructor to get
 * TpmsObjectCardBinding instances for its cards.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TpmsObjectCardBinding;

/**
 * Kotlin function reference to TpmsObjectCardBinding.inflate with three parameters. It is
 * shared through INSTANCE.
 */
final class TpmsInflater extends FunctionReferenceImpl implements Function3 {
    public static final TpmsInflater INSTANCE = new TpmsInflater();

    TpmsInflater() {
        // Tells the Kotlin runtime which function this refers to: arity 3, owner class, name
        // inflate and its JVM signature.
        super(3, TpmsObjectCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTpmsObjectCardBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts each argument and unboxes the flag, so a null or wrongly typed argument throws
        // before anything is inflated.
        return invoke((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final TpmsObjectCardBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is null-checked; the parent and the attach flag go straight to
        // inflate.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return TpmsObjectCardBinding.inflate(inflater, parent, attachToParent);
    }
}
