/*
 * Holds one selectable entry: an id and name, plus an optional value, type id and type name, that
 * Gson can fill from JSON through the SerializedName keys and that Java serialization can carry.
 * An entry may hold a list of child entries of the same type, so entries can nest into a tree, and
 * the showSubType flag is stored next to that list. The isCheck flag lives on the object itself,
 * for callers to toggle through setCheck. All state is in mutable fields behind plain getters and
 * setters that do no checks.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultItem implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    /**
     * Unlike its neighbours it carries no SerializedName annotation. The eight- and ten-argument
     * constructors set it; otherwise it stays false until setCheck runs.
     */
    private boolean isCheck;
    @SerializedName("value")
    private String value;
    @SerializedName("show_sub_type")
    private boolean showSubType;
    /**
     * Children are DefaultItem again, so the structure can nest to any depth. The list is null
     * after the two-argument and no-argument constructors.
     */
    @SerializedName("sub_type")
    private ArrayList<DefaultItem> subType;
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("type_name")
    private String typeName;

    /**
     * Leaves isCheck false, value, subType and typeName null, and typeId 0. The name argument is
     * stored as given, so a null argument replaces the empty-string default.
     */
    public DefaultItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public DefaultItem(int id, String name, boolean isCheck, String value, boolean showSubType, ArrayList<DefaultItem> subType, int typeId, String typeName) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
        this.value = value;
        this.showSubType = showSubType;
        this.subType = subType;
        this.typeId = typeId;
        this.typeName = typeName;
    }

    // Kotlin-style default-argument constructor: each set bit of mask replaces that argument by its default.
    public DefaultItem(int id, String name, boolean isCheck, String value, boolean showSubType, ArrayList<DefaultItem> subType, int typeId, String typeName, int mask, DefaultConstructorMarker marker) {
        // Example: mask 130 (bits 2 and 128) gives name "" and typeName null, while id, isCheck,
        // value, showSubType, subType and typeId keep the passed arguments.
        this.id = (mask & 1) != 0 ? 0 : id;
        this.name = (mask & 2) != 0 ? "" : name;
        this.isCheck = (mask & 4) != 0 ? false : isCheck;
        this.value = (mask & 8) != 0 ? null : value;
        this.showSubType = (mask & 16) != 0 ? false : showSubType;
        this.subType = (mask & 32) != 0 ? null : subType;
        this.typeId = (mask & 64) != 0 ? 0 : typeId;
        this.typeName = (mask & 128) != 0 ? null : typeName;
    }

    /**
     * Starts with id 0, name "", isCheck and showSubType false, typeId 0, and the other references
     * null.
     */
    public DefaultItem() {
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean getShowSubType() {
        return this.showSubType;
    }

    public final void setShowSubType(boolean showSubType) {
        this.showSubType = showSubType;
    }

    public final ArrayList<DefaultItem> getSubType() {
        return this.subType;
    }

    public final void setSubType(ArrayList<DefaultItem> subType) {
        this.subType = subType;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
