package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.binding.FilterRadioTrackingStatusBinding;

/**
 * Function object the base adapter calls to inflate each status row binding. Its arguments are
 * inflater, parent and attach flag, in that order. (It was StatusBindingInflater.2, a second class
 * under StatusBindingInflater's name that inflates the status rows of StatusFilterAdapter2.)
 */
final class StatusRowBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final StatusRowBindingInflater INSTANCE = new StatusRowBindingInflater();

    StatusRowBindingInflater() {
        super(3, FilterRadioTrackingStatusBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Argument types are cast unchecked. A null or non-Boolean third argument throws.
        return this.inflate((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final FilterRadioTrackingStatusBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterRadioTrackingStatusBinding.inflate(p0, p1, p2);
    }
}
