package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.SupportTicketFragmentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * A stateless function object that BaseBindingFragment uses to inflate the ticket screen's
 * binding. One shared INSTANCE is enough.
 */
final class SupportTicketBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, SupportTicketFragmentBinding> {
    public static final SupportTicketBindingInflater INSTANCE = new SupportTicketBindingInflater();

    SupportTicketBindingInflater() {
        // The arity, owner class, method name and JVM signature describe the referenced inflate
        // method for reflection and toString. The invoke methods below do not read them.
        super(3, SupportTicketFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/SupportTicketFragmentBinding;", 0);
    }

    @Override
    public SupportTicketFragmentBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes attachToParent, so a null Boolean here throws NullPointerException.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final SupportTicketFragmentBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SupportTicketFragmentBinding.inflate(p0, viewGroup, z);
    }
}
