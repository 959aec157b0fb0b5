/*
 * Holds the choices offered for each proof kind: three lists of CategoryData, one each for
 * address, identity and vehicle proof, where each entry pairs a category_id number with a type
 * string. The lists start empty, so a reply that lacks a key still gives an empty list rather than
 * null, though the setters accept null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class KYCProofCategoryItem implements Serializable {
    /**
     * The getters return this same list object, so changes a caller makes are seen by every later
     * reader.
     */
    @SerializedName("address_proof_type")
    private ArrayList<CategoryData> addressProofType = new ArrayList<>();
    @SerializedName("identity_proof_type")
    private ArrayList<CategoryData> identityProofType = new ArrayList<>();
    @SerializedName("vehicle_proof_type")
    private ArrayList<CategoryData> vehicleProofType = new ArrayList<>();

    public final ArrayList<CategoryData> getAddressProofType() {
        return this.addressProofType;
    }

    public final void setAddressProofType(ArrayList<CategoryData> addressProofType) {
        this.addressProofType = addressProofType;
    }

    public final ArrayList<CategoryData> getIdentityProofType() {
        return this.identityProofType;
    }

    public final void setIdentityProofType(ArrayList<CategoryData> identityProofType) {
        this.identityProofType = identityProofType;
    }

    public final ArrayList<CategoryData> getVehicleProofType() {
        return this.vehicleProofType;
    }

    public final void setVehicleProofType(ArrayList<CategoryData> vehicleProofType) {
        this.vehicleProofType = vehicleProofType;
    }


    /**
     * One entry of a choice list; categoryId is 0 and type is null when their keys are absent.
     */
    public static final class CategoryData implements Serializable {
        @SerializedName("category_id")
        private int categoryId;
        @SerializedName("type")
        private String type;

        public final int getCategoryId() {
            return this.categoryId;
        }

        public final void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }
}
