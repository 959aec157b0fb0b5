/*
 * Describes one table cell: a text value, an optional icon, an int color, a lat and lng pair, five
 * boolean flags, an optional FormData and an optional nested Table. Gson fills it from the JSON
 * keys, and code can also build it through either constructor. The longer constructor follows
 * Kotlin's default-argument calling form and forwards to the plain one after replacing the
 * defaulted arguments.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TableData implements Serializable {

    /**
     * Null when the JSON has no "table" key. Table in turn holds cells, so the structure is
     * recursive.
     */
    @SerializedName("table")
    private Table table;

    @SerializedName("icon")
    private String icon;

    @SerializedName("is_clickable")
    private boolean isClickable;

    @SerializedName("is_sub_table")
    private boolean isSubTable;

    @SerializedName("is_from")
    private boolean isFrom;

    @SerializedName("is_icon")
    private boolean isIcon;

    @SerializedName("is_bold")
    private boolean isBold;

    @SerializedName("form_data")
    private FormData formData;

    @SerializedName("value")
    private String value;

    @SerializedName("color")
    private int color;

    /**
     * lat and lng are doubles left at 0.0 when absent. A cell without them therefore cannot be
     * told apart from one at 0.0, 0.0 by these fields alone.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    /**
     * Assigns every argument as given, with no checks, and each boolean flag is independent of the
     * others.
     */
    public TableData(Table table, String icon, boolean isClickable, boolean isSubTable, boolean isFrom, boolean isIcon, boolean isBold, FormData formData, String value, int color, double lat, double lng) {
        this.table = table;
        this.icon = icon;
        this.isClickable = isClickable;
        this.isSubTable = isSubTable;
        this.isFrom = isFrom;
        this.isIcon = isIcon;
        this.isBold = isBold;
        this.formData = formData;
        this.value = value;
        this.color = color;
        this.lat = lat;
        this.lng = lng;
    }

    public final Table getTable() {
        return this.table;
    }

    public final void setTable(Table table) {
        this.table = table;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final boolean isClickable() {
        return this.isClickable;
    }

    public final void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public final boolean isSubTable() {
        return this.isSubTable;
    }

    public final void setSubTable(boolean isSubTable) {
        this.isSubTable = isSubTable;
    }

    public final boolean isFrom() {
        return this.isFrom;
    }

    public final void setFrom(boolean isFrom) {
        this.isFrom = isFrom;
    }

    public final boolean isIcon() {
        return this.isIcon;
    }

    /**
     * Overloads setIcon(String): a boolean argument sets the isIcon flag and a String sets the
     * icon text, so the argument type picks the field.
     */
    public final void setIcon(boolean isIcon) {
        this.isIcon = isIcon;
    }

    public final boolean isBold() {
        return this.isBold;
    }

    public final void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    public final FormData getFormData() {
        return this.formData;
    }

    public final void setFormData(FormData formData) {
        this.formData = formData;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Kotlin default-argument form: bit i of mask set means argument i takes its default
     * (bits 9-11 for color, lat and lng, as the widget views pass them).
     */
    public TableData(Table table, String icon, boolean isClickable, boolean isSubTable, boolean isFrom, boolean isIcon,
            boolean isBold, FormData formData, String value, int color, double lat, double lng, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 2560 (512 + 2048) gives color 0, lat as passed and lng 0.0. Bits below 512
        // leave the first nine arguments untouched, and marker is never read.
        this(table, icon, isClickable, isSubTable, isFrom, isIcon, isBold, formData, value,
                (mask & 512) != 0 ? 0 : color, (mask & 1024) != 0 ? 0.0d : lat, (mask & 2048) != 0 ? 0.0d : lng);
    }
}
