package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cd.q_2;

import dd.k_2;

import app.ui.binding.HistoryBinding;

/**
 * Single shared function object that BaseBindingAdapter calls to create HistoryBinding rows from
 * an inflater, a parent and an attach flag.
 */
final class HistoryItemInflater extends k_2 implements q_2<LayoutInflater, ViewGroup, Boolean, HistoryBinding> {
    public static final HistoryItemInflater INSTANCE = new HistoryItemInflater();

    HistoryItemInflater() {
        super(3, HistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHistoryBinding;", 0);
    }

    @Override
    public HistoryBinding h(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The Boolean is unboxed, so a null flag would throw.
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final HistoryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return HistoryBinding.inflate(p0, p1, p2);
    }
}
