/*
 * Adapts the static three-argument SupportTicketFragmentBinding.inflate to a Kotlin Function3, so
 * SupportTicketFragment can pass the shared INSTANCE to the base binding fragment's constructor.
 */
package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.SupportTicketFragmentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SupportTicketBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SupportTicketBindingInflater INSTANCE = new SupportTicketBindingInflater();

    SupportTicketBindingInflater() {
        // Arity and signature are metadata for Kotlin reflection; invoke below calls
        // SupportTicketFragmentBinding.inflate directly.
        super(3, SupportTicketFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/SupportTicketFragmentBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Untyped Function3 entry point; unboxing throws if the third argument is null or not a
        // Boolean.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final SupportTicketFragmentBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SupportTicketFragmentBinding.inflate(p0, viewGroup, z);
    }
}
