/*
 * Wraps LayDrawerItemBinding.inflate in a three-argument Kotlin function object, so a binding
 * adapter can take it as its row factory. One shared INSTANCE is used everywhere. invoke unboxes
 * the generic arguments and hands them to the typed inflate method.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.LayDrawerItemBinding;

// Function reference to LayDrawerItemBinding::inflate
final class DrawerItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final DrawerItemInflater INSTANCE = new DrawerItemInflater();

    /**
     * Passes arity 3, the owner class, the target method name and its signature to the reference
     * base, which records them as the reference's metadata; the object holds no other state.
     */
    DrawerItemInflater() {
        super(3, LayDrawerItemBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDrawerItemBinding;",
                0);
    }

    public final LayDrawerItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        return LayDrawerItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts expect a LayoutInflater, a ViewGroup and a Boolean in that order. Any other
        // type throws ClassCastException, and a null Boolean throws NullPointerException on
        // unboxing.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
