/*
 * Adapts alert-status row creation to the base adapter's three-argument function type. The single
 * INSTANCE is handed to the base adapter, and each call to invoke is cast and forwarded to
 * AlertStatusSummaryBinding.inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AlertStatusSummaryBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class AlertStatusInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertStatusInflater INSTANCE = new AlertStatusInflater();

    AlertStatusInflater() {
        // Arity 3 plus owner class, name and signature string feed Kotlin's function-reference
        // metadata; the actual call goes through invoke.
        super(3, AlertStatusSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAlertStatusSummaryBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments must arrive as inflater, parent, attach flag: a wrong type throws
        // ClassCastException and a null flag throws when unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final AlertStatusSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return AlertStatusSummaryBinding.inflate(inflater, parent, attachToParent);
    }
}
