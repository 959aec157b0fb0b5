/*
 * Wraps DeviceActivationBinding.inflate as a one-argument function, so DeviceActivationActivity
 * can hand it to its base class. A single shared INSTANCE is used.
 */
package welratec.trakzee.reports.addobject;

import android.view.LayoutInflater;

import app.ui.binding.DeviceActivationBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DeviceActivationInflater extends FunctionReferenceImpl implements Function1 {

    public static final DeviceActivationInflater INSTANCE = new DeviceActivationInflater();

    DeviceActivationInflater() {
        super(1, DeviceActivationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityDeviceActivationBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The argument is cast, so anything that is not a LayoutInflater throws
        // ClassCastException.
        return DeviceActivationBinding.inflate((LayoutInflater) layoutInflater);
    }
}
