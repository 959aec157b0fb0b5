// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/** A labelled text input. */
public class ReportDetailEditText extends ReportDetailField {
    private final AppCompatEditText valueEditText;

    public ReportDetailEditText(Context context) {
        this(context, null);
    }

    public ReportDetailEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        valueEditText = new AppCompatEditText(context);
        valueEditText.setHint(hintText);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.inputType});
        if (a.hasValue(0)) valueEditText.setInputType(a.getInt(0, 0));
        a.recycle();
        valueRow.addView(valueEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public EditText getValueEditText() {
        return valueEditText;
    }

    /** The typed text, or null while the field is empty (the object form falls back to its defaults then). */
    public String getValueText() {
        return valueEditText.getText() == null || valueEditText.getText().length() == 0 ? null : valueEditText.getText().toString();
    }

    public void setValueText(String text) {
        valueEditText.setText(text);
    }

    public void setTextWatcher(android.text.TextWatcher watcher) {
        valueEditText.addTextChangedListener(watcher);
    }

    /** Whether the text can be typed (an IMEI the server generates is shown read-only). */
    public void setIsEditable(boolean editable) {
        valueEditText.setEnabled(editable);
    }
}
