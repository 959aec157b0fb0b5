package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FilterRadioBinding;
import cd.q_2;
import dd.k_2;

final class FilterRadioInflater extends k_2 implements q_2 {
    /**
     * Stateless, so one shared instance serves every DurationAdapter.
     */
    public static final FilterRadioInflater INSTANCE = new FilterRadioInflater();

    FilterRadioInflater() {
        // The 3 matches the three arguments that h forwards to inflate; keep it in step with the
        // descriptor string.
        super(3,FilterRadioBinding.class,"inflate","inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        // A null attachToParent would throw when it is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FilterRadioBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FilterRadioBinding.inflate(p0, p1, p2);
    }
}
