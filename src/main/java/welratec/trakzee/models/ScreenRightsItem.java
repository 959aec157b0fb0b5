/*
 * Holds one screen's rights as read from JSON: a screen id with three boolean flags for
 * add/delete, modify and view. A flag missing from the JSON stays false. Nothing ties the flags
 * together, so modify can be true while view is false.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ScreenRightsItem implements Serializable {

    @SerializedName("screen_id")
    private int screenId;

    @SerializedName("is_add_delete")
    private boolean isAddDelete;

    @SerializedName("is_modify")
    private boolean isModify;

    @SerializedName("is_view")
    private boolean isView;

    public final int getScreenId() {
        return this.screenId;
    }

    public final void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    /**
     * Gson maps the JSON through the annotated fields, not through these is-style accessors, so
     * renaming the methods does not change the JSON keys.
     */
    public final boolean isAddDelete() {
        return this.isAddDelete;
    }

    public final void setAddDelete(boolean isAddDelete) {
        this.isAddDelete = isAddDelete;
    }

    public final boolean isModify() {
        return this.isModify;
    }

    public final void setModify(boolean isModify) {
        this.isModify = isModify;
    }

    public final boolean isView() {
        return this.isView;
    }

    public final void setView(boolean isView) {
        this.isView = isView;
    }
}
