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
    private boolean isCheck;
    @SerializedName("value")
    private String value;
    @SerializedName("show_sub_type")
    private boolean showSubType;
    @SerializedName("sub_type")
    private ArrayList<DefaultItem> subType;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("info")
    private String info;

    public DefaultItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public DefaultItem(int id, String name, boolean isCheck, String value, boolean showSubType, ArrayList<DefaultItem> subType, int parentId, String info) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
        this.value = value;
        this.showSubType = showSubType;
        this.subType = subType;
        this.parentId = parentId;
        this.info = info;
    }

    // Kotlin-style default-argument constructor: each set bit of mask replaces that argument by its default.
    public DefaultItem(int id, String name, boolean isCheck, String value, boolean showSubType, ArrayList<DefaultItem> subType, int parentId, String info, int mask, DefaultConstructorMarker marker) {
        this.id = (mask & 1) != 0 ? 0 : id;
        this.name = (mask & 2) != 0 ? "" : name;
        this.isCheck = (mask & 4) != 0 ? false : isCheck;
        this.value = (mask & 8) != 0 ? null : value;
        this.showSubType = (mask & 16) != 0 ? false : showSubType;
        this.subType = (mask & 32) != 0 ? null : subType;
        this.parentId = (mask & 64) != 0 ? 0 : parentId;
        this.info = (mask & 128) != 0 ? null : info;
    }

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

    public final int getParentId() {
        return this.parentId;
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String info) {
        this.info = info;
    }
}
