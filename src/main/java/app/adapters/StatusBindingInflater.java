/*
 * A Kotlin function reference object that points at ObjectStatusFilterItem.inflate, giving
 * StatusFilterAdapter a Function3 to create its row bindings. The single INSTANCE is shared and
 * holds no state.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObjectStatusFilterItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class StatusBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final StatusBindingInflater INSTANCE = new StatusBindingInflater();

    StatusBindingInflater() {
        // These arguments describe the referenced method for Kotlin reflection and equality;
        // inflate below does the actual work.
        super(3, ObjectStatusFilterItem.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemObjectStatusFilterBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxing the third argument throws NullPointerException if it is null.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ObjectStatusFilterItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ObjectStatusFilterItem.inflate(inflater, parent, attachToParent);
    }
}
