/*
 * Exposes the lock/unlock summary binding's inflate method as one shared Function3 instance, which
 * the lock/unlock adapter gives its superclass for creating row bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LockUnlockSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class LockUnlockBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LockUnlockBindingInflater INSTANCE = new LockUnlockBindingInflater();

    LockUnlockBindingInflater() {
        // Passes arity 3 and the owner class, method name and descriptor that describe this
        // callable reference.
        super(3, LockUnlockSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayLockUnlockSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic bridge: casts the inflater and parent, unboxes the Boolean (null throws
        // NullPointerException), then delegates.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final LockUnlockSummaryCardItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return LockUnlockSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
