/*
 * Wraps the generated binding's static inflate as a three-argument Kotlin function object, which
 * AddPaymentOfflineFragment passes to its base class to create its view binding.
 */
package welratec.trakzee.main.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentAddPaymentOfflineBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, FragmentAddPaymentOfflineBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddPaymentOfflineBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FragmentAddPaymentOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentAddPaymentOfflineBinding.inflate(inflater, parent, attachToParent);
    }
}
