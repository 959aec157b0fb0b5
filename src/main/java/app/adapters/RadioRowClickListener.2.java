package app.adapters;

import android.view.View;
import android.widget.RadioButton;

import app.ui.binding.FilterRadioBinding;

import cd.l_2;

import dd.m_2;

import rc.v_2;

/**
 * Lets a tap anywhere on the row toggle its radio button. The button's own listener then records
 * the selection.
 */
final class RadioRowClickListener extends m_2 implements l_2 {
    final FilterRadioBinding binding;

    RadioRowClickListener(FilterRadioBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void invoke(View it) {
        RadioButton radioButton = binding.mainRadioButton;
        radioButton.setChecked(!radioButton.isChecked());
    }

    @Override
    public Object i(Object view) {
        invoke((View) view);
        return v_2.a;
    }
}
