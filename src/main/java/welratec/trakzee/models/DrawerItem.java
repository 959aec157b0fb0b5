/*
 * Gson-mapped record of a screen id and section title as strings and a group id as an int, with
 * plain getters and setters and no checks.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DrawerItem implements Serializable {
    @SerializedName("screen_id")
    private String screenId;
    /**
     * Primitive, so it reads 0 when the JSON has no group_id; the two strings stay null in that
     * case.
     */
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("section_title")
    private String sectionTitle;

    public final String getScreenId() {
        return this.screenId;
    }

    public final void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    public final void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
