/*
 * Lets a click anywhere on a filter radio row flip its radio button, which in turn fires whatever
 * checked-change listener the button has.
 */
package app.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.FilterRadioBinding;

final /* synthetic */ class RadioRowClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    final FilterRadioBinding binding;

    RadioRowClickHandler(FilterRadioBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onRowClick(View view) {
        // true ^ isChecked() is the negation of the current state.
        binding.mainRadioButton.setChecked(true ^ binding.mainRadioButton.isChecked());
    }

    @Override
    public Unit invoke(View view) {
        onRowClick(view);
        return Unit.INSTANCE;
    }
}
