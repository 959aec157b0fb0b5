/*
 * Wraps the detail card binding's static inflate method in the three-argument function shape that
 * the base adapter constructor takes. One shared instance serves every adapter. invoke casts and
 * unboxes its arguments and forwards them to inflate, which returns the new binding.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DigitalPortDetailCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's static inflate method
final class DigitalPortDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final DigitalPortDetailInflater INSTANCE = new DigitalPortDetailInflater();

    DigitalPortDetailInflater() {
        // Arity 3 and the owner class, name and signature only describe the referenced function;
        // the actual call always runs through invoke.
        super(3, DigitalPortDetailCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDigitalPortDetailCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A third argument that is not a Boolean fails the cast, and a null one fails on unboxing.
        return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public final DigitalPortDetailCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked; parent is passed on as given and may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        DigitalPortDetailCardItemBinding binding = DigitalPortDetailCardItemBinding.inflate(inflater, parent, attachToParent);
        return binding;
    }
}
