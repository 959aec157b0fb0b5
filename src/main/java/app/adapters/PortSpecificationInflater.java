package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cd.q_2;

import dd.k_2;

import app.ui.binding.PortSpecificationBinding;

/**
 * Single shared function object that BaseBindingAdapter calls to create PortSpecificationBinding
 * rows.
 */
final class PortSpecificationInflater extends k_2 implements q_2<LayoutInflater, ViewGroup, Boolean, PortSpecificationBinding> {
    public static final PortSpecificationInflater INSTANCE = new PortSpecificationInflater();

    PortSpecificationInflater() {
        super(3, PortSpecificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySensorItemBinding;", 0);
    }

    @Override
    public PortSpecificationBinding h(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The Boolean is unboxed, so a null attach flag would throw.
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final PortSpecificationBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return PortSpecificationBinding.inflate(p0, p1, p2);
    }
}
