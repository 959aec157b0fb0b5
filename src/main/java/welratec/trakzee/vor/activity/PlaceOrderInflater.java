/*
 * Wraps PlaceOrderBinding.inflate as one shared Kotlin one-argument function object.
 * PlaceOrderActivity passes it to its base class to build the screen binding.
 */
package welratec.trakzee.vor.activity;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.PlaceOrderBinding;

final class PlaceOrderInflater extends FunctionReferenceImpl implements Function1 {
    public static final PlaceOrderInflater INSTANCE = new PlaceOrderInflater();

    PlaceOrderInflater() {
        super(1, PlaceOrderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityPlaceOrderBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        // Casts the argument to LayoutInflater, so any other type throws ClassCastException.
        return PlaceOrderBinding.inflate((LayoutInflater) inflater);
    }
}
