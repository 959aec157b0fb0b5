package welratec.trakzee.main.findnearby;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ActivityFindNearByBinding;

// Function reference to ActivityFindNearByBinding::inflate, handed to the base activity to inflate its layout.
final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityFindNearByBinding> {
    /**
     * This is a single shared instance. It holds no state, so every FindNearByActivity passes the
     * same reference to BaseActivity.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1 matches invoke's one parameter. The name and signature strings only describe the
        // reference; invoke does not read them.
        super(1, ActivityFindNearByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityFindNearByBinding;", 0);
    }

    @Override
    public final ActivityFindNearByBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater fails here, before inflation.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityFindNearByBinding.inflate(layoutInflater);
    }
}
