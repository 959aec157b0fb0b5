/*
 * Exposes the alert-summary binding's inflate method as one shared Function3 instance, so the
 * summary adapter can give its superclass a way to create row bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObjectAlertSummaryItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AlertSummaryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertSummaryBindingInflater INSTANCE = new AlertSummaryBindingInflater();

    AlertSummaryBindingInflater() {
        // Supplies arity 3 plus the owner class and method name and descriptor that describe this
        // function reference.
        super(3, ObjectAlertSummaryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectAlertSummaryItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the generic arguments and unboxes the Boolean; a null flag fails at unboxing with
        // a NullPointerException.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final ObjectAlertSummaryItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ObjectAlertSummaryItemBinding.inflate(inflater, parent, attachToParent);
    }
}
