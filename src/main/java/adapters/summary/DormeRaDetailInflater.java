/*
 * Wraps the alert card binding's static inflate method as a three-argument function for the base
 * adapter constructor. One shared INSTANCE is used. invoke casts its untyped arguments and
 * delegates to inflate, which returns the created binding.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.DormeRaDetailCardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's static inflate method
final class DormeRaDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final DormeRaDetailInflater INSTANCE = new DormeRaDetailInflater();

    DormeRaDetailInflater() {
        // The arity and the owner, name and signature values describe the reference only; calls go
        // through invoke.
        super(3, DormeRaDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDormeRaDetailCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater,
 Object parent, Object attachToParent) {
        // A null or non-Boolean third argument throws while casting or unboxing.
        return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public final DormeRaDetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater must be non-null; parent is forwarded unchecked.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        DormeRaDetailCardBinding binding = DormeRaDetailCardBinding.inflate(inflater, parent, attachToParent);
        return binding;
    }
}
