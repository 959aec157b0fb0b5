/*
 * Wraps PortSpecificationBinding.inflate as a three-argument Kotlin function object, which
 * PortSpecificationAdapter hands to BaseBindingAdapter to create its row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.PortSpecificationBinding;

final class PortSpecificationInflater extends FunctionReferenceImpl implements Function3 {
    public static final PortSpecificationInflater INSTANCE = new PortSpecificationInflater();

    PortSpecificationInflater() {
        // Arity 3 together with the declaring class, method name and JVM signature describe the
        // referenced inflate method.
        super(3, PortSpecificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySensorItemBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Expects a LayoutInflater, a ViewGroup and a non-null Boolean; anything else fails in the
        // casts or the unboxing.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final PortSpecificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PortSpecificationBinding.inflate(inflater, parent, attachToParent);
    }
}
