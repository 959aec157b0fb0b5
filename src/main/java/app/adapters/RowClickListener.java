package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.FilterRadioBinding;

import cd.Function1;

import dd.Intrinsics;
import dd.Lambda;

import rc.Unit;

final class RowClickListener extends Lambda implements Function1<View, Unit> {
    private final FilterRadioBinding binding;

    RowClickListener(FilterRadioBinding filterRadioBinding) {
        super(1);
        this.binding = filterRadioBinding;
    }

    /**
     * Flipping the button fires the adapter's checked-change listener, which records this row as
     * selected and rebinds the whole list.
     */
    public final void toggle(@NonNull View it) {
        Intrinsics.f(it, "it");
        this.binding.mainRadioButton.setChecked(!this.binding.mainRadioButton.isChecked());
    }

    @Override
    public Unit invoke(View view) {
        toggle(view);
        return Unit.a;
    }
}
