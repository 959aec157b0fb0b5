package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cd.q_2;

import dd.k_2;

import app.ui.binding.FilterRadioBinding;

/**
 * Shared inflater for FilterRadioBinding rows, handed to BaseBindingAdapter.
 */
final class FilterRadioInflater extends k_2 implements q_2 {
    public static final FilterRadioInflater INSTANCE = new FilterRadioInflater();

    FilterRadioInflater() {
        super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
    }

    /**
     * Casts the three untyped arguments for invoke. A wrong type throws ClassCastException; a null
     * Boolean throws NullPointerException on unboxing.
     */
    @Override
    public Object h(Object o, Object o1, Object o2) {
        return invoke((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }

    public final FilterRadioBinding invoke(LayoutInflater p, ViewGroup p2, boolean z) {
        return FilterRadioBinding.inflate(p, p2, z);
    }
}
