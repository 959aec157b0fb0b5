/*
 * Wraps the generated binding's static inflate method as a Kotlin three-argument function object,
 * so the base fragment can build its view binding from an inflater, a parent view and an attach
 * flag.
 */
package welratec.trakzee.reports.reminder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FragmentReminderVehicleListBinding;

final class ReminderVehicleBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ReminderVehicleBindingInflater INSTANCE = new ReminderVehicleBindingInflater();

    ReminderVehicleBindingInflater() {
        super(3, FragmentReminderVehicleListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentReminderVehicleListBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped entry point casts each argument and unboxes the flag, so a null flag throws
        // NullPointerException and a wrong argument type throws ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentReminderVehicleListBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentReminderVehicleListBinding.inflate(inflater, parent, attachToParent);
    }
}
