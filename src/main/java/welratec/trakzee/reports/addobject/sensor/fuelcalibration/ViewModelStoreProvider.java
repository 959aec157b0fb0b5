package welratec.trakzee.reports.addobject.sensor.fuelcalibration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import cd.a_2;

import kotlin.jvm.internal.Intrinsics;
import dd.m_2;

public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements a_2<ViewModelStore> {
    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore a() {
        // Uses the activity's store, so AddObjectViewModel is shared with the activity's other
        // fragments and outlives this one.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
