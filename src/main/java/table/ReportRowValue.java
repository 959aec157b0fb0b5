package table;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One cell of a report table row: the value shown (and exported), an optional text shown in its
 * place (for example a formatted location), and the key of the title column it belongs to. A
 * flagged cell (an expired, suspended or private object) also carries the label shown with it.
 */
public final class ReportRowValue implements Serializable {
    private final String value;
    private final CharSequence displayValue;
    private final String key;
    private boolean flagged;
    private String customText;

    public ReportRowValue(String value, CharSequence displayValue, String key) {
        this.value = value == null ? "" : value;
        this.displayValue = displayValue;
        this.key = key == null ? "" : key;
    }

    public ReportRowValue(String value) {
        this(value, null, null);
    }

    public ReportRowValue(String value, CharSequence displayValue) {
        this(value, displayValue, null);
    }

    /** Defaults form: a set bit in mask takes the default of that parameter (bit 1: displayValue, bit 2: key). */
    public ReportRowValue(String value, CharSequence displayValue, String key, int mask, DefaultConstructorMarker marker) {
        this(value, (mask & 2) != 0 ? null : displayValue, (mask & 4) != 0 ? null : key);
    }

    public ReportRowValue(String value, boolean flagged, String customText, String key) {
        this(value, null, key);
        this.flagged = flagged;
        this.customText = customText;
    }

    public String getValue() {
        return value;
    }

    public CharSequence getDisplayValue() {
        return displayValue;
    }

    public String getKey() {
        return key;
    }

    public String getHeaderKey() {
        return key;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getCustomText() {
        return customText;
    }

    @Override
    public String toString() {
        return value;
    }
}
