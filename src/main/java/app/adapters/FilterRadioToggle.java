/*
 * Click handler for a filter radio row that flips the row's radio button; the flip fires the
 * button's checked listener, where FilterRadioAdapter4 records the selection.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.binding.FilterRadioBinding;

final class FilterRadioToggle extends Lambda implements Function1 {
    final FilterRadioBinding binding;

    FilterRadioToggle(FilterRadioBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void invoke(View it) {
        binding.mainRadioButton.setChecked(!binding.mainRadioButton.isChecked());
    }

    @Override
    public Object invoke(Object o) {
        // Forwards the untyped call to the typed one and returns Unit.
        invoke((View) o);
        return Unit.INSTANCE;
    }
}
