package table;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One cell value of a report row: the text, an optional link (the PDF export turns it into an
 * anchor) and the key of the column it belongs to. A row may also carry a flag with a custom
 * text that the table shows beside the value (expired, suspended, private mode).
 */
public class ReportRowValue implements Serializable {
    private String value;
    private String link;
    private String key;
    private boolean flagged;
    private String customText;

    public ReportRowValue(String value) {
        this(value, null, null);
    }

    public ReportRowValue(String value, String link) {
        this(value, link, null);
    }

    public ReportRowValue(String value, String link, String key) {
        this.value = value == null ? "" : value;
        this.link = link;
        this.key = key;
    }

    /** The form for omitted values: bit 1 of mask takes the default (no link), bit 2 no key. */
    public ReportRowValue(String value, String link, String key, int mask, DefaultConstructorMarker marker) {
        this(value, (mask & 2) != 0 ? null : link, (mask & 4) != 0 ? null : key);
    }

    public ReportRowValue(String value, boolean flagged, String customText, String key) {
        this(value, null, key);
        this.flagged = flagged;
        this.customText = customText;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getLink() {
        return link;
    }

    public final String getKey() {
        return key;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final String getCustomText() {
        return customText;
    }
}
