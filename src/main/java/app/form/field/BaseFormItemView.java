/*
 * Serves as the shared base for form field views. Subclasses fill in data binding, validation and
 * value reading. This class adds a red asterisk to required labels, keeps at most one toast on
 * screen at a time, and holds an input filter that strips a fixed set of characters from typed or
 * pasted text. The filter field starts out wired to filterForbiddenChars and can be replaced
 * through its getter and setter pair.
 */
package app.form.field;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.TableFormItem;

public abstract class BaseFormItemView extends LinearLayout {

    private final String asterisk = "*";
    private final SpannableStringBuilder asteriskText = new SpannableStringBuilder();

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Most recent toast, kept so the next showToast can cancel it before showing a new one.
     */
    private Toast toast;

    // Removes forbidden characters from the input
    private InputFilter editTextInputFilter = new InputFilter() {
        @Nullable
        public CharSequence filter(@NotNull CharSequence source, int start, int end, @NotNull Spanned dest, int destStart, int destEnd) {
            return BaseFormItemView.filterForbiddenChars(source, start, end, dest, destStart, destEnd);
        }
    };

    public abstract void setValidation(List<Integer> validations);

    public abstract void setFormData(@NotNull TableFormItem tableFormItem);

    public abstract boolean validate();

    @Nullable
    public abstract TableFormItem getTaskFormItem();

    @NotNull
    public abstract String getValueText();

    public void setDisable(boolean disable) {
        setEnabled(!disable);
    }

    public BaseFormItemView(Context context) {
        super(context);
    }

    /**
     * Appends the label's text, a space and the asterisk, then colours only the asterisk red. For
     * a label "Name" the text becomes "Name *" with start 5 and end 6, so the span covers just the
     * last character. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the
     * colour.
     */
    public final void setAsteriskMark(@Nullable AppCompatTextView textView) {

        this.asteriskText.append(textView != null ? textView.getText() : null);
        this.asteriskText.append((CharSequence) " ");
        int start = this.asteriskText.length();
        this.asteriskText.append(this.asterisk);
        int end = this.asteriskText.length();
        this.asteriskText.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setText(this.asteriskText);
        }

    }

    public final void showToast(@NotNull Context context, @NotNull String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // Cancelling the previous toast first means quick successive messages replace each other
        // instead of queueing.
        if (this.toast != null) {
            this.toast.cancel();
        }

        this.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (this.toast != null) {
            this.toast.show();
        }

    }

    @NotNull
    public final InputFilter getEditTextInputFilter$app_myvehiclesRelease() {
        return this.editTextInputFilter;
    }

    public final void setEditTextInputFilter$app_myvehiclesRelease(@NotNull InputFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "<set-?>");
        this.editTextInputFilter = filter;
    }

    /**
     * Follows the InputFilter contract: returning null keeps the inserted text as it is, and
     * returning a sequence replaces source[start, end). It scans until the first forbidden
     * character, then rebuilds the whole range from the original start with every forbidden one
     * removed. For source "a%b" over 0..3 the scan stops at index 1 and returns "ab". Input with
     * no forbidden character, or an empty range, yields null.
     */
    private static final CharSequence filterForbiddenChars(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        char[] forbiddenChars = new char[]{'\'', '"', '%', '&', '<', '>', '$', '￥', '₹', '€', '"', '\\'};
        int index;
        int from = start;
        if (start < end) {
            do {
                index = start++;
                if (StringsKt.contains(new String(forbiddenChars), String.valueOf(source.charAt(index)), false)) {
                    StringBuilder kept = new StringBuilder();
                    for (int i = from; i < end; i++) {
                        if (!StringsKt.contains(new String(forbiddenChars), String.valueOf(source.charAt(i)), false)) {
                            kept.append(source.charAt(i));
                        }
                    }
                    return kept;
                }
            } while (start < end);

        }
        return null;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
