package app.adapters;

import android.view.View;

import app.ui.binding.FilterRadioBinding;
import dd.m_2;
import rc.v_2;

final class RowClickListener extends m_2 implements cd.l_2 {
    final FilterRadioBinding binding;

    RowClickListener(FilterRadioBinding $binding) {
        super(1);
        this.binding = $binding;
    }

    public final void invoke(View it) {
        // Toggling the radio fires its checked-change listener, so row taps and radio taps take
        // the same path.
        binding.mainRadioButton.setChecked(!binding.mainRadioButton.isChecked());
    }

    @Override
    public Object i(Object view) {
        invoke((View) view);
        return v_2.a;
    }
}
