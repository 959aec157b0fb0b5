/*
 * Wraps the static PaymentOverviewItemBinding.inflate method as a three-argument Kotlin function
 * object, so the payment history adapter can give it to its base adapter as the row inflater.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.PaymentOverviewItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflater shim so [PaymentHistoryAdapter] can extend `BaseBindingAdapter`. */
final class PaymentBindingInflater
        extends FunctionReferenceImpl
        implements Function3 {

    /**
     * There is one shared instance; it holds no state, so every adapter can reuse it.
     */
    public static final PaymentBindingInflater INSTANCE = new PaymentBindingInflater();

    PaymentBindingInflater() {
        // The arity, owner class, name and signature describe the referenced method as metadata,
        // and actual calls go through invoke.
        super(3, PaymentOverviewItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)"
                        + "Luffizio/trakzee/databinding/LayPaymentOverviewItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        return inflate(
            (LayoutInflater) layoutInflater,
            (ViewGroup)      viewGroup,
            (Boolean)        attachToParent
        );
    }


    public final PaymentOverviewItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        return PaymentOverviewItemBinding.inflate(inflater, parent, attachToParent);
    }
}
