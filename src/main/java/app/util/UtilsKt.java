/*
 * Small extension helpers for currency symbols, dp-to-pixel conversion, email and phone checks,
 * and view visibility.
 */
package app.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Currency;

import kotlin.text.Regex;

public final class UtilsKt {
    /**
     * Maps an ISO currency code to its symbol for the default locale. Any exception, such as the
     * IllegalArgumentException for an unknown code, returns the input unchanged.
     */
    public static final String getCurrencySymbol(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            str = Currency.getInstance(str).getSymbol();
            return str;
        } catch (Exception unused) {
            return str;
        }
    }

    public static final float dpToPx(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        // Dips against the system display metrics. For example, 16 dp at density 2.0 gives 32
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Empty strings fail before the pattern is tried.
     */
    public static final boolean isValidEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return !TextUtils.isEmpty(str) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static final boolean isValidPhone(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // An empty string is treated as valid
        boolean valid = true;
        if (str.length() > 0) {
            // Accepts an optional leading "+" or "00" followed by 6 to 15 digits, so "0012345678"
            // passes while "12 345 678" fails on the spaces.
            Regex regex = new Regex("^(\\+|00)?[0-9]{6,15}$");
            int length = str.length();
            // Both the 6 to 20 length range and the pattern must hold; "12345" fails on length
            // alone.
            if (!(6 <= length && length < 21) || !regex.matches(str)) {
                valid = false;
            }
        }
        return valid;
    }

    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE rather than INVISIBLE, so a hidden view gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
