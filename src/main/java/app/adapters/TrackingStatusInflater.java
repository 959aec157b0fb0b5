/*
 * Gives TrackingStatusAdapter a shared three-argument function object that inflates
 * FilterRadioTrackingStatusBinding rows for BaseBindingAdapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FilterRadioTrackingStatusBinding;

final class TrackingStatusInflater extends FunctionReferenceImpl implements Function3 {
    public static final TrackingStatusInflater INSTANCE = new TrackingStatusInflater();

    TrackingStatusInflater() {
        // Hands the function-reference base the arity 3, the class that owns inflate, the method
        // name and its signature.
        super(3, FilterRadioTrackingStatusBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments to their real types and unboxes the attach flag; a null flag
        // throws NullPointerException and wrong types throw ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FilterRadioTrackingStatusBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FilterRadioTrackingStatusBinding.inflate(inflater, parent, attachToParent);
    }
}
