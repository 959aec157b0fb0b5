/*
 * Flips the radio button of a FilterRadioAdapter row when the row is tapped, so the adapter's
 * checked-change listener runs and selects that row.
 */
package app.adapters;

import android.view.View;

import app.ui.binding.FilterRadioBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Toggles the row's radio button when the row itself is clicked.
final class RadioRowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final FilterRadioBinding binding;

    RadioRowClickListener(FilterRadioBinding filterRadioBinding) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.binding = filterRadioBinding;
    }

    @Override
    public Unit invoke(View view) {
        toggle(view);
        return Unit.INSTANCE;
    }

    public final void toggle(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Flipping a checked button to unchecked still fires the adapter's listener, which
        // reselects this item and redraws it as checked.
        this.binding.mainRadioButton.setChecked(!this.binding.mainRadioButton.isChecked());
    }
}
