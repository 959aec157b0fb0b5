// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welratec.report.detail.core.ReportRadioButton;

import java.util.List;

/** A labelled row of radio options; each option is a ReportRadioButton tagged with its index. */
public class ReportDetailRadioButton extends ReportDetailField {
    private final RadioGroup radioGroup;
    private RadioGroup.OnCheckedChangeListener checkListener;

    public ReportDetailRadioButton(Context context) {
        this(context, null);
    }

    public ReportDetailRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        valueRow.addView(radioGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Replaces the options with one radio button per label, side by side. */
    public void setItemList(List<String> labels) {
        setValueRadioButtons(labels, false);
    }

    /** Replaces the options with one radio button per label, stacked when vertical. */
    public void setValueRadioButtons(List<String> labels, boolean vertical) {
        radioGroup.removeAllViews();
        radioGroup.setOrientation(vertical ? RadioGroup.VERTICAL : RadioGroup.HORIZONTAL);
        for (int i = 0; i < labels.size(); i++) {
            ReportRadioButton button = new ReportRadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(labels.get(i));
            radioGroup.addView(button, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** setValueRadioButtons with vertical false unless bit 2 of mask is clear (Kotlin default call form). */
    public static void setValueRadioButtons(ReportDetailRadioButton view, List<String> labels, boolean vertical,
                                            int mask, Object marker) {
        view.setValueRadioButtons(labels, (mask & 2) != 0 ? false : vertical);
    }

    public void setCheckedAt(int index, boolean checked) {
        if (index < 0 || index >= radioGroup.getChildCount()) {
            return;
        }
        View button = radioGroup.getChildAt(index);
        if (checked) {
            radioGroup.check(button.getId());
        } else if (radioGroup.getCheckedRadioButtonId() == button.getId()) {
            radioGroup.clearCheck();
        }
    }

    /** The checked option (tagged with its index), or null when none is checked. */
    public View getCheckedRadioButton() {
        return radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
    }

    /**
     * Replaces the options (stacked when vertical) and checks the first one, the default selection;
     * the check listener hears only later changes.
     */
    public void setItems(List<String> labels, boolean vertical) {
        setValueRadioButtons(labels, vertical);
        radioGroup.setOnCheckedChangeListener(null);
        setCheckedAt(0, true);
        radioGroup.setOnCheckedChangeListener(checkListener);
    }

    /** setItems with vertical false unless bit 2 of mask is clear (Kotlin default call form). */
    public static void setItemsDefault(ReportDetailRadioButton view, List<String> labels, boolean vertical,
                                       int mask, Object marker) {
        view.setItems(labels, (mask & 2) != 0 ? false : vertical);
    }

    /** The option at index (a ReportRadioButton). */
    public RadioButton getRadioButton(int index) {
        return (RadioButton) radioGroup.getChildAt(index);
    }

    /** A read-only row keeps its checked option and ignores taps on the others. */
    public void setReadOnlyMode(boolean readOnly) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(!readOnly);
        }
    }

    public void setOnValueCheckChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        checkListener = listener;
        radioGroup.setOnCheckedChangeListener(listener);
    }
}
