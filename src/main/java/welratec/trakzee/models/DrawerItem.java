package welratec.trakzee.models;

import java.io.Serializable;

/**
 * One drawer entry of the main shell: a screen id of the session's screens, and the section it is
 * grouped under (set by DrawerAdapter.setItems).
 */
public final class DrawerItem implements Serializable {
    private String screenId;
    private int groupId;
    private String sectionTitle;

    public DrawerItem() {
    }

    public DrawerItem(String screenId) {
        this.screenId = screenId;
    }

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
