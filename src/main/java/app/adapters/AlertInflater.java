/*
 * Supplies the binding factory that MoreObjectAlertAdapter hands to its base adapter, building
 * each alert row's binding from an inflater, a parent and an attach flag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObjectWithMoreAlertBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// ObjectWithMoreAlertBinding::inflate as the base adapter's binding factory.
final class AlertInflater implements Function3<LayoutInflater, ViewGroup, Boolean, ObjectWithMoreAlertBinding> {
    /**
     * Single shared instance; the class holds no state, so one copy can serve every adapter.
     */
    public static final AlertInflater instance = new AlertInflater();

    AlertInflater() {
    }

    @Override
    public ObjectWithMoreAlertBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the Boolean and delegates, so both call paths inflate the same way.
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final ObjectWithMoreAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent may be null; only the inflater is required.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ObjectWithMoreAlertBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
