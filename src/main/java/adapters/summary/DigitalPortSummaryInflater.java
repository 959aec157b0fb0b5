/*
 * Wraps the summary card binding's static inflate method in the three-argument function form the
 * base adapter expects. The single INSTANCE is shared by all adapters. invoke casts the untyped
 * arguments and passes them to inflate, which builds and returns the binding.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DigitalPortSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's static inflate method
final class DigitalPortSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final DigitalPortSummaryInflater INSTANCE = new DigitalPortSummaryInflater();

    DigitalPortSummaryInflater() {
        // Arity 3 plus owner, name and signature are descriptive metadata for the reference;
        // invoke performs the call.
        super(3, DigitalPortSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDigitalPortSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument must be a non-null Boolean, or the cast or unboxing throws.
        return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public final DigitalPortSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is not checked and goes to the binding's inflate as given.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        DigitalPortSummaryCardItemBinding binding = DigitalPortSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
        return binding;
    }
}
