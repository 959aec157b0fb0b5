// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** One option of a ReportDetailRadioButton; its tag is the option's index (Integer). */
public class ReportRadioButton extends AppCompatRadioButton {
    public ReportRadioButton(Context context) {
        super(context);
    }

    public ReportRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
