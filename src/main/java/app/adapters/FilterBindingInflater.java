/*
 * Singleton function object that calls LayFilterBinding.inflate with a layout inflater, a parent
 * and an attach flag. FilterAdapter2 passes it to the BaseBindingAdapter constructor.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayFilterBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class FilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterBindingInflater INSTANCE;

    static {
        FilterBindingInflater filterBindingInflater = new FilterBindingInflater();
        INSTANCE = filterBindingInflater;
    }
    FilterBindingInflater() {
        super(3, LayFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object isAttach) {
        return inflateFilterBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) isAttach).booleanValue());
    }

    public final LayFilterBinding inflateFilterBinding(@NotNull LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayFilterBinding.inflate(p0, p1, p2);
    }
}
