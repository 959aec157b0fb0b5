/*
 * Supplies the layout inflation step for the nearby-search screen: its single shared instance goes
 * to the base activity, which calls invoke with a LayoutInflater and receives the inflated
 * binding.
 */
package welratec.trakzee.main.findnearby;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ActivityFindNearByBinding;

// Function reference to ActivityFindNearByBinding::inflate, handed to the base activity to inflate its layout.
final class BindingInflater implements Function1<LayoutInflater, ActivityFindNearByBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
    }

    @Override
    public final ActivityFindNearByBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws here, before any inflation.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityFindNearByBinding.inflate(layoutInflater);
    }
}
