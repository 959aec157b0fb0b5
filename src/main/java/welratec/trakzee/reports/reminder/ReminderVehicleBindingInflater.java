package welratec.trakzee.reports.reminder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FragmentReminderVehicleListBinding;

/**
 * Function reference handed to the base fragment so it can inflate this screen's binding.
 */
final class ReminderVehicleBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ReminderVehicleBindingInflater INSTANCE = new ReminderVehicleBindingInflater();

    ReminderVehicleBindingInflater() {
        super(3, FragmentReminderVehicleListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentReminderVehicleListBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Unboxes the untyped arguments; the third one must be a Boolean.
        return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

    public final FragmentReminderVehicleListBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // The last argument is the attach-to-parent flag.
        return FragmentReminderVehicleListBinding.inflate(p0, p1, p2);
    }
}
