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
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments must be LayoutInflater, ViewGroup and Boolean in that order. A null third
        // argument throws on unboxing.
        return inflate5((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final CalmeRoBinding inflate5(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return CalmeRoBinding.inflate(p0, p1, p2);
    }
}
