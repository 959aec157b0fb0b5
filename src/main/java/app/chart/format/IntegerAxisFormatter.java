/*
 * Turns chart axis values into whole-number labels: the float is cast to int, truncating toward
 * zero (3.9 gives "3", -2.7 gives "-2"), then formatted with English-locale digits.
 */
package app.chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;
import java.util.Locale;

public final class IntegerAxisFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Locale locale = Locale.ENGLISH;
        String format = String.format(locale, "%01d", Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1));
        return format;
    }
}
