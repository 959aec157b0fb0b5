// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The library's text view; adds a red asterisk after the text for required fields. */
public class CustomTextView extends AppCompatTextView {
    private static final String ASTERISK = " *";
    private boolean asteriskShown;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows (true) or removes (false) a red " *" after the current text. */
    public void setAsteriskMark(boolean show) {
        CharSequence text = getText() == null ? "" : getText();
        if (asteriskShown && text.toString().endsWith(ASTERISK)) {
            text = text.subSequence(0, text.length() - ASTERISK.length());
        }
        asteriskShown = show;
        if (!show) {
            setText(text);
            return;
        }
        SpannableStringBuilder marked = new SpannableStringBuilder(text).append(ASTERISK);
        marked.setSpan(new ForegroundColorSpan(Color.RED), text.length(), marked.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(marked);
    }
}
