/*
 * Turns the alert-detail binding's static inflate method into a shared three-argument function
 * that the detail adapter passes to its superclass for creating each card binding.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObjectAlertDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AlertDetailBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertDetailBindingInflater INSTANCE = new AlertDetailBindingInflater();

    AlertDetailBindingInflater() {
        // Passes arity 3, the owning class, and the method name and descriptor that identify this
        // callable reference.
        super(3, ObjectAlertDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectAlertDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Untyped bridge: casts to the inflater and parent, unboxes the attach flag, then calls
        // the typed overload below.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final ObjectAlertDetailBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ObjectAlertDetailBinding.inflate(inflater, parent, attachToParent);
    }
}
