/*
 * Gson model of a project with an id and a name; the constructor sets both, and the setters can
 * change them later.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ProjectsItem implements Serializable {

    @SerializedName("project_id")
    private int projectId;

    @SerializedName("name")
    private String name;

    /**
     * There is no no-argument constructor, so code that builds one by hand must supply both
     * values.
     */
    public ProjectsItem(int projectId, String name) {
        this.projectId = projectId;
        this.name = name;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
