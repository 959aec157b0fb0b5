package table;

import android.view.Gravity;

import com.welratec.report.overview.ColumnType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One column of a report table: its title, width in dp, whether a tap on the title sorts it, the
 * cell gravity, the key that names the value in a row (ReportRowValue.getKey) and the value type
 * used when sorting. The 9-argument constructor is the form the callers use for omitted values:
 * each set bit of mask takes the default for that argument.
 */
public class TitleItem implements Serializable {
    private static final int DEFAULT_WIDTH = 120;

    private String title;
    private float widthDp;
    private boolean sortable;
    private int gravity;
    private String key;
    private ColumnType columnType;
    private boolean fixedColumn;

    public TitleItem(String title) {
        this(title, DEFAULT_WIDTH, true, Gravity.CENTER, null, null, false);
    }

    public TitleItem(String title, int width, boolean sortable, int gravity) {
        this(title, width, sortable, gravity, null, null, false);
    }

    public TitleItem(String title, int width, boolean sortable, int gravity, String key) {
        this(title, width, sortable, gravity, key, null, false);
    }

    public TitleItem(String title, int width, boolean sortable, int gravity, String key, ColumnType columnType, boolean fixedColumn) {
        this.title = title == null ? "" : title;
        this.widthDp = width;
        this.sortable = sortable;
        this.gravity = gravity;
        this.key = key;
        this.columnType = columnType;
        this.fixedColumn = fixedColumn;
    }

    public TitleItem(String title, int width, boolean sortable, int gravity, String key, ColumnType columnType, boolean fixedColumn, int mask, DefaultConstructorMarker marker) {
        this(title,
                (mask & 2) != 0 ? DEFAULT_WIDTH : width,
                (mask & 4) != 0 || sortable,
                (mask & 8) != 0 ? Gravity.CENTER : gravity,
                (mask & 16) != 0 ? null : key,
                (mask & 32) != 0 ? null : columnType,
                (mask & 64) == 0 && fixedColumn);
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final float getWidthDp() {
        return widthDp;
    }

    public final int getWidth() {
        return (int) widthDp;
    }

    public final void setWidth(int width) {
        this.widthDp = width;
    }

    public final boolean isSortable() {
        return sortable;
    }

    public final void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public final int getGravity() {
        return gravity;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final ColumnType getColumnType() {
        return columnType;
    }

    public final void setColumnType(ColumnType columnType) {
        this.columnType = columnType;
    }

    public final boolean isFixedColumn() {
        return fixedColumn;
    }
}
