// Stand-in for the maker's report widget library (com.welratec.report.*), which no registry serves.
// Written from the project's callers only (the members they use).
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A labelled value that opens a chooser when tapped (an arrow shows it can be tapped). Read-only
 * or locked fields ignore taps.
 */
public class ReportDetailTextView extends ReportDetailField {
    private static final String ARROW = "\u25BE";

    private final AppCompatTextView valueTextView;
    private final AppCompatTextView arrowView;
    private Function0<Unit> onValueClick;
    private boolean readOnly;
    private boolean locked;

    public ReportDetailTextView(Context context) {
        this(context, null);
    }

    public ReportDetailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        valueTextView = new AppCompatTextView(context);
        valueTextView.setHint(hintText);
        valueTextView.setGravity(Gravity.CENTER_VERTICAL);
        valueRow.addView(valueTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrowView = new AppCompatTextView(context);
        arrowView.setText(ARROW);
        valueRow.addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueRow.setOnClickListener(v -> {
            if (!readOnly && !locked && onValueClick != null) {
                onValueClick.invoke();
            }
        });
        // A tap anywhere on the field (its label too) opens its picker, as a tap on its value row does.
        setOnClickListener(v -> valueRow.performClick());
    }

    public AppCompatTextView getValueTextView() {
        return valueTextView;
    }

    public String getValueText() {
        return valueTextView.getText() == null ? null : valueTextView.getText().toString();
    }

    public void setValueText(String text) {
        valueTextView.setText(text);
    }

    public void setOnValueTextViewClick(Function0<Unit> onClick) {
        this.onValueClick = onClick;
    }

    /** A read-only field shows its value but ignores taps and hides the arrow. */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        setArrowShow(!readOnly);
    }

    /** Read-only mode; showArrow keeps the arrow visible while read-only. */
    public void setReadOnlyMode(boolean readOnly, boolean showArrow) {
        this.readOnly = readOnly;
        setArrowShow(!readOnly || showArrow);
    }

    /** setReadOnlyMode with the arrow hidden unless bit 2 of mask is clear (Kotlin default call form). */
    public static void setReadOnlyModeDefault(ReportDetailTextView view, boolean readOnly, boolean showArrow,
                                              int mask, Object marker) {
        view.setReadOnlyMode(readOnly, (mask & 2) != 0 ? false : showArrow);
    }

    public void setArrowShow(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    /** A locked field ignores taps; hideArrow also hides its arrow. */
    public void setLocked(boolean locked, boolean hideArrow) {
        this.locked = locked;
        valueTextView.setEnabled(!locked);
        if (hideArrow) {
            setArrowShow(!locked);
        }
    }

    /** A multi-line value wraps instead of staying on one line; showArrow shows the chooser arrow. */
    public void setMultiLine(boolean multiLine, boolean showArrow) {
        valueTextView.setSingleLine(!multiLine);
        setArrowShow(showArrow);
    }
}
