/*
 * Wraps the three-argument FragmentAddObjectHomeBinding.inflate as a Function3, so it can be
 * passed to the fragment base class. A single INSTANCE is shared, and it holds no state.
 */
package welratec.trakzee.reports.addobject;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentAddObjectHomeBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AddObjectHomeFragmentInflater extends FunctionReferenceImpl implements Function3 {

    public static final AddObjectHomeFragmentInflater INSTANCE = new AddObjectHomeFragmentInflater();

    AddObjectHomeFragmentInflater() {
        // The arity 3 and the name and signature strings describe which inflate method this
        // reference stands for.
        super(3, FragmentAddObjectHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddObjectHomeBinding;", 0);
    }

    public final FragmentAddObjectHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentAddObjectHomeBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The untyped arguments are cast and unboxed, so wrong types throw ClassCastException and
        // a null flag throws NullPointerException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }
}
