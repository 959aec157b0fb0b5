/*
 * Wraps AnalogDataSummaryCardItemBinding.inflate as a Kotlin three-argument function.
 * AnalogDataSummaryAdapter passes the single stateless INSTANCE to its base class, which uses it
 * to create card bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AnalogDataSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's three-argument inflate method
final class AnalogDataSummaryInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final AnalogDataSummaryInflater INSTANCE = new AnalogDataSummaryInflater();

    AnalogDataSummaryInflater() {
        // Gives FunctionReferenceImpl the arity, owning class, method name and JVM signature of
        // the referenced inflate method, with flags 0.
        super(3, AnalogDataSummaryCardItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAnalogDataSummaryCardItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casting the third argument to Boolean and unboxing it throws NullPointerException on
        // null and ClassCastException on any other type.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final AnalogDataSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return AnalogDataSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
