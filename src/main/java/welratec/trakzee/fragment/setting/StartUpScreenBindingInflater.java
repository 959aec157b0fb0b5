/*
 * Adapts the static three-argument LayStartupScreenBinding.inflate to a Kotlin Function3, so
 * StartUpScreenSelectionFragment can hand the shared INSTANCE to the base binding fragment's
 * constructor.
 */
package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayStartupScreenBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class StartUpScreenBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final StartUpScreenBindingInflater INSTANCE = new StartUpScreenBindingInflater();

    StartUpScreenBindingInflater() {
        // The arity and signature string only describe the referenced function to Kotlin's
        // reflection support; invoke below calls inflate directly and does not use them.
        super(3, LayStartupScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayStartupScreenBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Untyped entry point used through Function3; unboxing the third argument throws if it is
        // null or not a Boolean.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final LayStartupScreenBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayStartupScreenBinding.inflate(p0, viewGroup, z);
    }
}
