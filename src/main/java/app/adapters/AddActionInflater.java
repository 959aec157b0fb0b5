package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayAddActionBinding;
import cd.q_2;
import dd.k_2;

/**
 * Stateless, so one shared instance serves every SelectableStringAdapter.
 */
final class AddActionInflater extends k_2 implements q_2 {
    public static final AddActionInflater INSTANCE = new AddActionInflater();

    AddActionInflater() {
        // The 3 matches the three arguments that h forwards to inflate; keep it in step with the
        // descriptor string.
        super(3,LayAddActionBinding.class,"inflate","inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAddActionBinding;",0);
    }

    @Override
    public Object h(Object inflater, Object parent, Object attachToParent) {
        // A null attachToParent would throw when it is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayAddActionBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return LayAddActionBinding.inflate(p0, p1, p2);
    }
}
