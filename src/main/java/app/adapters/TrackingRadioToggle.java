package app.adapters;

import android.view.View;

import cd.l_2;

import dd.m_2;

import rc.v_2;

import app.ui.binding.FilterRadioTrackingStatusBinding;

/**
 * Row click handler. Flipping the radio button also fires its checked-change listener, which
 * reports the selection.
 */
final class TrackingRadioToggle extends m_2 implements l_2 {
    final FilterRadioTrackingStatusBinding binding;

    TrackingRadioToggle(FilterRadioTrackingStatusBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void invoke(View it) {
        binding.mainRadioButton.setChecked(!binding.mainRadioButton.isChecked());
    }

    @Override
    public Object i(Object o) {
        invoke((View) o);
        return v_2.a;
    }
}
