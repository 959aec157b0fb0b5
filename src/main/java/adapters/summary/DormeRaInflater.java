/*
 * Wraps the generated LayDormeRaSummaryCardItemBinding.inflate as a three-argument Function3, so
 * DormeRaAdapter can pass the shared INSTANCE to the BaseBindingAdapter constructor.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LayDormeRaSummaryCardItemBinding;

final class DormeRaInflater extends FunctionReferenceImpl implements Function3 {
    public static final DormeRaInflater INSTANCE = new DormeRaInflater();

    DormeRaInflater() {
        // Tells the Kotlin runtime which function this refers to: arity 3, owner class, name
        // inflate and its JVM signature.
        super(3, LayDormeRaSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDormeRaSummaryCardItemBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Untyped entry point used through Function3; it casts each argument and unboxes the flag,
        // so a null or wrongly typed argument throws before anything is inflated.
        return invoke((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayDormeRaSummaryCardItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return LayDormeRaSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
