/*
 * Wraps the static binding inflate call in a three-argument Kotlin function object, so code
 * holding only a Function3 can build the binding by calling invoke with untyped arguments.
 */
package app.calmero;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.CalmeRoBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to CalmeRoBinding.inflate(LayoutInflater, ViewGroup, boolean), handed
 * to the base fragment as its binding factory. One shared instance.
 */
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater instance = new BindingInflater();

    BindingInflater() {
        super(3, CalmeRoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentCalmeRoBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive as Object, so the casts and the Boolean unboxing throw if a caller
        // passes the wrong type or a null flag.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final CalmeRoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CalmeRoBinding.inflate(inflater, parent, attachToParent);
    }
}
