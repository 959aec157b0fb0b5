package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MapTypeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to MapTypeBinding.inflate(inflater, parent, attachToParent), passed to the
 * base fragment as its binding factory. A single shared instance is used.
 */
final class MapBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MapBindingInflater INSTANCE = new MapBindingInflater();

    MapBindingInflater() {
        super(3, MapTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayMapTypeBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped. The third must be a non-null Boolean, or the cast or unboxing
        // throws.
        return inflateBinding((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final MapTypeBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return MapTypeBinding.inflate(p0, p1, p2);
    }
}
