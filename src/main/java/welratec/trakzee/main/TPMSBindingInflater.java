/*
 * Same Function1 adapter pattern, wrapping TpmsActivity.inflate so TPMSActivity's BaseActivity can
 * create its binding from a LayoutInflater.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.ui.binding.TpmsActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class TPMSBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final TPMSBindingInflater INSTANCE = new TPMSBindingInflater();

    TPMSBindingInflater() {
        super(1, TpmsActivity.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityTpmsBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        // A ClassCastException is thrown if the argument is not a LayoutInflater.
        return TpmsActivity.inflate((LayoutInflater) inflater);
    }
}
