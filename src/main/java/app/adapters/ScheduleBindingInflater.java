/*
 * A Kotlin function reference object that points at ScheduleReportDetailItemBinding.inflate,
 * letting ScheduleReportAdapter hand BaseBindingAdapter a Function3 that creates its row bindings.
 * The shared INSTANCE holds no state.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ScheduleReportDetailItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ScheduleBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScheduleBindingInflater INSTANCE = new ScheduleBindingInflater();

    ScheduleBindingInflater() {
        // Arity, owner, name and signature describe the referenced method for Kotlin reflection
        // and equality only.
        super(3, ScheduleReportDetailItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayScheduleReportDetailItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The Boolean argument is unboxed, so a null value throws NullPointerException before any
        // inflation happens.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ScheduleReportDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ScheduleReportDetailItemBinding.inflate(inflater, parent, attachToParent);
    }
}
