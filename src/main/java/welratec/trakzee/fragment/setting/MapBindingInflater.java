/*
 * Adapts MapTypeBinding.inflate to a three-argument Kotlin function, so the base fragment can
 * build the map settings view binding from an inflater, an optional parent and an attach flag.
 */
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
    /**
     * Holds no state, so every MapSettingFragment passes this same instance to its base
     * constructor.
     */
    public static final MapBindingInflater INSTANCE = new MapBindingInflater();

    MapBindingInflater() {
        super(3, MapTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayMapTypeBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments and unboxes the flag; a null or non-Boolean third argument
        // throws here, before any inflation happens.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final MapTypeBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return MapTypeBinding.inflate(inflater, parent, attachToParent);
    }
}
