/*
 * Adapts the static inflate method of ActivityBootBinding to a one-argument Kotlin function. Its
 * shared INSTANCE is what BootActivity hands to BaseActivity's constructor, and invoke casts its
 * untyped argument to LayoutInflater before inflating.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ActivityBootBinding;

final  class BootBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BootBindingInflater INSTANCE = new BootBindingInflater();

    BootBindingInflater() {
        super(1, ActivityBootBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityBootBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        return ActivityBootBinding.inflate((LayoutInflater) inflater);
    }
}
