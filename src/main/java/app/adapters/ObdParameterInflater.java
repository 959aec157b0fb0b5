/*
 * Wraps ObdParameterBinding.inflate as a three-argument function object, shared through one static
 * instance. The binding adapter base uses it to build row bindings from an inflater, a parent and
 * an attach flag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObdParameterBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ObdParameterInflater extends FunctionReferenceImpl implements Function3 {
    public static final ObdParameterInflater INSTANCE = new ObdParameterInflater();

    ObdParameterInflater() {
        // The arguments describe the referenced method for Kotlin reflection: its arity of 3, its
        // owner class, its name and its signature.
        super(3, ObdParameterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObdParameterBinding;", 0);
    }

    public final ObdParameterBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ObdParameterBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }
}
