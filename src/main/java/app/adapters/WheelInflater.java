/*
 * Wraps TpmsWheelBinding.inflate as a Kotlin function reference with three parameters, which
 * TpmsWheelAdapter2 passes to its base adapter to build each wheel row's binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TpmsWheelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to TpmsWheelBinding::inflate used by the base adapter.
final class WheelInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so one shared instance serves every TpmsWheelAdapter2.
     */
    public static final WheelInflater instance = new WheelInflater();

    WheelInflater() {
        // Arity, owning class, method name and signature string are reflection metadata; the
        // actual call goes through inflate below.
        super(3, TpmsWheelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTpmsBsCardItemChildBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The untyped arguments are cast unchecked, so a wrong type surfaces here as a
        // ClassCastException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final TpmsWheelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return TpmsWheelBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
