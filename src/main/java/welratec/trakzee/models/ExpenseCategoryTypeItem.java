/*
 * Holds one expense category from JSON: an id, a name and its list of DefaultItem sub-types under
 * sub_type.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class ExpenseCategoryTypeItem implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Null rather than empty when sub_type is missing, as the field has no starting value; id
     * falls back to 0.
     */
    @SerializedName("sub_type")
    private ArrayList<DefaultItem> subType;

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

    public final ArrayList<DefaultItem> getSubType() {
        return this.subType;
    }

    public final void setSubType(ArrayList<DefaultItem> subType) {
        this.subType = subType;
    }
}
