/*
 * Wraps FilterRadioBinding.inflate as a Kotlin function reference with three parameters, which
 * FilterRadioAdapter passes to its base adapter as the factory for each row's binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterRadioBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to FilterRadioBinding::inflate used by the base adapter.
final class FilterRadioInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless shared instance serves every FilterRadioAdapter.
     */
    public static final FilterRadioInflater INSTANCE = new FilterRadioInflater();

    FilterRadioInflater() {
        // Arity, owning class, method name and a signature string describe this reference to
        // Kotlin's reflection support; the call itself goes through inflate below.
        super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The raw Function3 arguments are cast unchecked, so wrong argument types fail here with a
        // ClassCastException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final FilterRadioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FilterRadioBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
