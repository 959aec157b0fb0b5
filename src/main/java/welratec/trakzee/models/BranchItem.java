/*
 * Holds one branch as Gson reads it from JSON, with its id and name under snake_case keys;
 * Serializable lets the whole object pass through Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class BranchItem implements Serializable {
    @SerializedName("branch_id")
    private String branchId;
    @SerializedName("branch_name")
    private String branchName;
    /**
     * Has no SerializedName, so Gson reads and writes it under the key isBranch; it stays false
     * when that key is absent.
     */
    private boolean isBranch;

    public final String getBranchId() {
        return this.branchId;
    }

    public final void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public final boolean isBranch() {
        return this.isBranch;
    }

    public final void setBranch(boolean isBranch) {
        this.isBranch = isBranch;
    }
}
