/*
 * Wraps HistoryBinding.inflate as a three-argument Kotlin function object, so that Kotlin-typed
 * code such as the base adapter can call it to create row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.HistoryBinding;

final class HistoryItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final HistoryItemInflater INSTANCE = new HistoryItemInflater();

    HistoryItemInflater() {
        // Arity 3 together with the declaring class, method name and JVM signature describe the
        // referenced inflate method to Kotlin.
        super(3, HistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHistoryBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Arguments must be a LayoutInflater, a ViewGroup and a non-null Boolean, or the casts and
        // the unboxing throw.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return HistoryBinding.inflate(inflater, parent, attachToParent);
    }
}
