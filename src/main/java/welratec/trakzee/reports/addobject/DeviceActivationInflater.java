package welratec.trakzee.reports.addobject;

import android.view.LayoutInflater;

import databinding.ActivityDeviceActivationBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding inflater handed to the base activity. Arity 1 matches inflate(LayoutInflater), which
 * inflates without a parent view.
 */
final class DeviceActivationInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityDeviceActivationBinding> {

    public static final DeviceActivationInflater INSTANCE = new DeviceActivationInflater();

    DeviceActivationInflater() {
        super(1, ActivityDeviceActivationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityDeviceActivationBinding;", 0);
    }

    @Override
    public final ActivityDeviceActivationBinding i(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityDeviceActivationBinding.inflate(layoutInflater);
    }
}
