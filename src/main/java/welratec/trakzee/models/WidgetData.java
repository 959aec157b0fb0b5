/*
 * Gson fills this from one widget's JSON object, keyed by the SerializedName of each field. Gson
 * builds it through the no-argument constructor, so the initializers run and keys absent from the
 * JSON keep their defaults. Labels and extra values start as empty lists, unit and image as empty
 * text, clickable as false, and value and table as null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class WidgetData implements Serializable {

    @SerializedName("label")
    private ArrayList<String> labels = new ArrayList<>();

    @SerializedName("unit")
    private String unit = "";

    @SerializedName("image")
    private String image = "";

    @SerializedName("extra_value")
    private ArrayList<String> extraValue = new ArrayList<>();

    @SerializedName("value")
    private String value;

    @SerializedName("is_clickable")
    private boolean clickable;

    @SerializedName("table")
    private Table table;

    /**
     * Returns the held list itself, so changes made through the getter show in this object.
     */
    public final ArrayList<String> getLabels() {
        return this.labels;
    }

    public final void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public final Table getTable() {
        return this.table;
    }

    public final void setTable(Table table) {
        this.table = table;
    }

    /**
     * Unit, extra values and image have getters but no setters, so only parsing sets them.
     */
    public final String getUnit() {
        return this.unit;
    }

    public final ArrayList<String> getExtraValue() {
        return this.extraValue;
    }

    public final String getImage() {
        return this.image;
    }
}
