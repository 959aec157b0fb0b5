package table;

import android.view.Gravity;

import com.welratec.report.overview.ColumnType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One title column of a report table: its text, width (0 = as wide as its content), whether it is
 * sorted, its text gravity, the key the rows' values carry for it, the value type it sorts by and
 * whether it is the fixed left column.
 */
public final class TitleItem implements Serializable {
    public static final int DEFAULT_GRAVITY = Gravity.START;

    private String title;
    private int width;
    private boolean sorted;
    private int gravity;
    private String key;
    private ColumnType columnType;
    private boolean fixedColumn;

    public TitleItem(String title, int width, boolean sorted, int gravity, String key, ColumnType columnType, boolean fixedColumn) {
        this.title = title == null ? "" : title;
        this.width = width;
        this.sorted = sorted;
        this.gravity = gravity;
        this.key = key;
        this.columnType = columnType;
        this.fixedColumn = fixedColumn;
    }

    public TitleItem() {
        this("", 0, false, DEFAULT_GRAVITY, null, null, false);
    }

    public TitleItem(String title) {
        this(title, 0, false, DEFAULT_GRAVITY, null, null, false);
    }

    public TitleItem(String title, int width, boolean sorted, int gravity) {
        this(title, width, sorted, gravity, null, null, false);
    }

    /**
     * Defaults form: a set bit in mask takes the default of that parameter (bit 1: width, 2: sorted,
     * 3: gravity, 4: key, 5: columnType, 6: fixedColumn).
     */
    public TitleItem(String title, int width, boolean sorted, int gravity, String key, ColumnType columnType,
                     boolean fixedColumn, int mask, DefaultConstructorMarker marker) {
        this(title,
                (mask & 2) != 0 ? 0 : width,
                (mask & 4) != 0 ? false : sorted,
                (mask & 8) != 0 ? DEFAULT_GRAVITY : gravity,
                (mask & 16) != 0 ? null : key,
                (mask & 32) != 0 ? null : columnType,
                (mask & 64) != 0 ? false : fixedColumn);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isSorted() {
        return sorted;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ColumnType getColumnType() {
        return columnType;
    }

    public void setColumnType(ColumnType columnType) {
        this.columnType = columnType;
    }

    public boolean isFixedColumn() {
        return fixedColumn;
    }

    public void setFixedColumn(boolean fixedColumn) {
        this.fixedColumn = fixedColumn;
    }
}
