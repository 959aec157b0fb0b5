/*
 * Click handler for one filter radio row that flips the row's radio button on each tap. The flip
 * goes through setChecked, so the radio's own change listener then runs.
 */
package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.FilterRadioBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final FilterRadioBinding binding;

    RowClickListener(FilterRadioBinding filterRadioBinding) {
        super(1);
        this.binding = filterRadioBinding;
    }

    public final void toggle(@NonNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.binding.mainRadioButton.setChecked(!this.binding.mainRadioButton.isChecked());
    }

    @Override
    public Unit invoke(View view) {
        toggle(view);
        return Unit.INSTANCE;
    }
}
