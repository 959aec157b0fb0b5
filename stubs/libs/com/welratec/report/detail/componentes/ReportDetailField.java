// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.TooltipCompat;

import com.welratec.report.detail.widget.CustomTextView;

/**
 * Common frame of the report detail fields: a label above a value row. The label text is taken
 * from android:text and the value hint from android:hint in the layout.
 */
public abstract class ReportDetailField extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    protected final CustomTextView labelTextView;
    protected final LinearLayout valueRow;
    protected final CharSequence hintText;

    public ReportDetailField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence label = a.getText(0);
        hintText = a.getText(1);
        a.recycle();
        labelTextView = new CustomTextView(context);
        labelTextView.setText(label);
        labelTextView.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        addView(labelTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueRow = new LinearLayout(context);
        valueRow.setOrientation(HORIZONTAL);
        addView(valueRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CustomTextView getLabelTextView() {
        return labelTextView;
    }

    public void setLabelText(String text) {
        labelTextView.setText(text);
        labelTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Explanation shown when the label is long-pressed (or hovered). */
    public void setLabelTooltipText(String text) {
        TooltipCompat.setTooltipText(labelTextView, text);
    }
}
