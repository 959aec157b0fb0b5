/*
 * Wraps ItemObjectStatusCardBinding.inflate as a Kotlin three-argument function so the dashboard
 * adapter can pass a single shared instance to its base adapter. The base adapter calls invoke
 * with untyped arguments, which are cast and forwarded to the typed inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemObjectStatusCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class DashboardDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final DashboardDetailInflater INSTANCE = new DashboardDetailInflater();

    DashboardDetailInflater() {
        // The arity, owner, name and signature passed here are reference metadata for Kotlin;
        // calls go through invoke.
        super(3, ItemObjectStatusCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemObjectStatusCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Expects inflater, parent and attach flag in that order; a wrong type throws
        // ClassCastException and a null flag throws on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ItemObjectStatusCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemObjectStatusCardBinding.inflate(inflater, parent, attachToParent);
    }
}
