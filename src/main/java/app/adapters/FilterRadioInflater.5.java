package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FilterRadioBinding;

/**
 * Function object that inflates the filter radio row binding. BaseBindingAdapter receives it as
 * its inflater.
 */
final /* synthetic */ class FilterRadioInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FilterRadioBinding> {

    public static final FilterRadioInflater INSTANCE = new FilterRadioInflater();

    FilterRadioInflater() {
        // Arity 3, the owner class, the name and the JVM signature describe the referenced static
        // inflate method to Kotlin's function-reference support.
        super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
    }

    public final FilterRadioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FilterRadioBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public FilterRadioBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The boxed Boolean is unboxed here, so it must not be null.
        return inflate(layoutInflater, viewGroup, bool);
    }
}
