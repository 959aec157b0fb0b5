/*
 * Wraps FragmentAddPaymentPrepaidBinding.inflate as a three-argument function held in one shared
 * INSTANCE, which the fragment hands to its base class.
 */
package welratec.trakzee.main.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentAddPaymentPrepaidBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PrepaidBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PrepaidBindingInflater INSTANCE = new PrepaidBindingInflater();

    PrepaidBindingInflater() {
        super(3, FragmentAddPaymentPrepaidBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddPaymentPrepaidBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The arguments are cast to their types; unboxing a null third argument throws
        // NullPointerException.
        return this.inflateBinding((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final FragmentAddPaymentPrepaidBinding inflateBinding(
        LayoutInflater p0,
        ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentAddPaymentPrepaidBinding.inflate(p0, p1, p2);
    }
}
