/*
 * Wraps LayParkingViolationObjectItemBinding.inflate as a three-argument function object; its
 * single INSTANCE is what ParkingDetailAdapter hands to BaseBindingAdapter to create item
 * bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.LayParkingViolationObjectItemBinding;

final /* synthetic */ class ParkingItemInflater extends FunctionReferenceImpl implements Function3 {

    public static final ParkingItemInflater INSTANCE = new ParkingItemInflater();

    ParkingItemInflater() {
        // Arity 3, the owner class, and the method name and signature describe the referenced
        // inflate for Kotlin's function-reference support.
        super(3, LayParkingViolationObjectItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayParkingViolationObjectItemBinding;", 0);
    }

    public final LayParkingViolationObjectItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return LayParkingViolationObjectItemBinding.inflate(layoutInflater, viewGroup, z);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The third argument is unboxed, so it must be a non-null Boolean.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }
}
