// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welratec.report.detail.widget.CustomCheckBox;

import java.util.ArrayList;
import java.util.List;

/** A labelled row of check boxes, addressed by index. */
public class ReportDetailCheckBox extends ReportDetailField {
    private final LinearLayout boxes;
    private final List<CustomCheckBox> checkBoxes = new ArrayList<>();
    private CompoundButton.OnCheckedChangeListener listener;

    public ReportDetailCheckBox(Context context) {
        this(context, null);
    }

    public ReportDetailCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        valueRow.addView(boxes, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Replaces the boxes with one check box per label. */
    public void setValueCheckBoxes(List<String> labels) {
        boxes.removeAllViews();
        checkBoxes.clear();
        for (String label : labels) {
            CustomCheckBox box = new CustomCheckBox(getContext());
            box.setText(label);
            box.setTag(checkBoxes.size());
            box.setOnCheckedChangeListener(listener);
            checkBoxes.add(box);
            boxes.addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setCheckedAt(int index, boolean checked) {
        if (index >= 0 && index < checkBoxes.size()) {
            checkBoxes.get(index).setChecked(checked);
        }
    }

    /** Same as setCheckedAt. */
    public void setChecked(int index, boolean checked) {
        setCheckedAt(index, checked);
    }

    public boolean isItemChecked(int index) {
        return index >= 0 && index < checkBoxes.size() && checkBoxes.get(index).isChecked();
    }

    /** Same as isItemChecked. */
    public boolean isChecked(int index) {
        return isItemChecked(index);
    }

    public void setOnValueCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        for (CustomCheckBox box : checkBoxes) {
            box.setOnCheckedChangeListener(listener);
        }
    }
}
