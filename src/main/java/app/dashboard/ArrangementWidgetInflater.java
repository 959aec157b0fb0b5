/*
 * Wraps the generated binding's static inflate method as a three-argument function object, so the
 * base fragment can hold one shared instance and call it later to build the arrangement screen's
 * view binding. invoke unboxes its untyped arguments and passes them unchanged through
 * inflateBinding.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FragmentDashboardArrangementWidgetBinding;

final class ArrangementWidgetInflater extends FunctionReferenceImpl implements Function3 {
    public static final ArrangementWidgetInflater INSTANCE = new ArrangementWidgetInflater();

    ArrangementWidgetInflater() {
        super(3, FragmentDashboardArrangementWidgetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentDashboardArrangementWidgetBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts throw ClassCastException if the caller passes other types, and unboxing a null
        // flag throws NullPointerException.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentDashboardArrangementWidgetBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentDashboardArrangementWidgetBinding.inflate(inflater, parent, attachToParent);
    }
}
