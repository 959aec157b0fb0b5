/*
 * Adapts AlertBinding.inflate to a three-argument Kotlin function, the form in which the base
 * fragment takes the view binding factory for the notification settings screen.
 */
package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AlertBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to AlertBinding.inflate(inflater, parent, attachToParent), given to the
 * base fragment as the binding factory. A single shared instance is used.
 */
final class NotificationBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no state, so NotificationSettingFragment reuses this one instance.
     */
    public static final NotificationBindingInflater INSTANCE = new NotificationBindingInflater();

    NotificationBindingInflater() {
        super(3, AlertBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAlertBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Each argument is cast and the flag is unboxed; a null flag throws before inflation.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final AlertBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AlertBinding.inflate(inflater, parent, attachToParent);
    }
}
