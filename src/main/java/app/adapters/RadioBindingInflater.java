/*
 * A Kotlin function reference object that points at FilterRadioBinding.inflate, so Java code can
 * pass the inflater as a Function3 to BaseBindingAdapter. The single INSTANCE holds no state of
 * its own and forwards each call to the binding's static inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterRadioBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class RadioBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RadioBindingInflater INSTANCE = new RadioBindingInflater();

    RadioBindingInflater() {
        // Arity 3, owner class, method name and JVM signature describe the referenced method to
        // Kotlin reflection and equality; they do not change what inflate does.
        super(3, FilterRadioBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed from Boolean, so passing null there throws
        // NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FilterRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FilterRadioBinding.inflate(inflater, parent, attachToParent);
    }
}
