/*
 * Carries a KYC record from JSON. The outer object only wraps the kyc_data object. KYCData holds a
 * remark plus three proof groups (address, identity and vehicle), each made of a type number, a
 * proof number and an attachment string. Gson binds each field through its @SerializedName key,
 * and missing keys leave strings null and types 0. Setters copy values in without checks, so any
 * validation has to happen outside this class.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class KYCDetailItem implements Serializable {
    /**
     * Null when the reply has no kyc_data key, so the result of getKycData must be null-checked
     * before any proof is read.
     */
    @SerializedName("kyc_data")
    private KYCData kycData;

    public final KYCData getKycData() {
        return this.kycData;
    }

    public final void setKycData(KYCData kycData) {
        this.kycData = kycData;
    }


    public static final class KYCData implements Serializable {
        @SerializedName("remark")
        private String remark;
        /**
         * The key string address_proof_type also names a list of CategoryData in
         * KYCProofCategoryItem; here it is a single int, and 0 when absent.
         */
        @SerializedName("address_proof_type")
        private int addressProofType;
        /**
         * The doubled "proof" in the key must stay exactly as written for the field to be filled,
         * and the same holds for the identity and vehicle keys.
         */
        @SerializedName("address_proof_proof_no")
        private String addressProofProofNo;
        /**
         * The attachment is kept as an opaque string; this class neither loads nor checks it.
         */
        @SerializedName("address_proof_attachment")
        private String addressProofAttachment;
        @SerializedName("identity_proof_type")
        private int identityProofType;
        @SerializedName("identity_proof_proof_no")
        private String identityProofProofNo;
        @SerializedName("identity_proof_attachment")
        private String identityProofAttachment;
        /**
         * The vehicle group follows the same three-field pattern as the address and identity
         * groups. Another proof kind would need a type, a number and an attachment field, each
         * with its own key.
         */
        @SerializedName("vehicle_proof_type")
        private int vehicleProofType;
        @SerializedName("vehicle_proof_proof_no")
        private String vehicleProofProofNo;
        @SerializedName("vehicle_proof_attachment")
        private String vehicleProofAttachment;

        public final String getRemark() {
            return this.remark;
        }

        public final void setRemark(String remark) {
            this.remark = remark;
        }

        public final int getAddressProofType() {
            return this.addressProofType;
        }

        public final void setAddressProofType(int addressProofType) {
            this.addressProofType = addressProofType;
        }

        public final String getAddressProofProofNo() {
            return this.addressProofProofNo;
        }

        public final void setAddressProofProofNo(String addressProofProofNo) {
            this.addressProofProofNo = addressProofProofNo;
        }

        public final String getAddressProofAttachment() {
            return this.addressProofAttachment;
        }

        public final void setAddressProofAttachment(String addressProofAttachment) {
            this.addressProofAttachment = addressProofAttachment;
        }

        public final int getIdentityProofType() {
            return this.identityProofType;
        }

        public final void setIdentityProofType(int identityProofType) {
            this.identityProofType = identityProofType;
        }

        public final String getIdentityProofProofNo() {
            return this.identityProofProofNo;
        }

        public final void setIdentityProofProofNo(String identityProofProofNo) {
            this.identityProofProofNo = identityProofProofNo;
        }

        public final String getIdentityProofAttachment() {
            return this.identityProofAttachment;
        }

        public final void setIdentityProofAttachment(String identityProofAttachment) {
            this.identityProofAttachment = identityProofAttachment;
        }

        public final int getVehicleProofType() {
            return this.vehicleProofType;
        }

        public final void setVehicleProofType(int vehicleProofType) {
            this.vehicleProofType = vehicleProofType;
        }

        public final String getVehicleProofProofNo() {
            return this.vehicleProofProofNo;
        }

        public final void setVehicleProofProofNo(String vehicleProofProofNo) {
            this.vehicleProofProofNo = vehicleProofProofNo;
        }

        public final String getVehicleProofAttachment() {
            return this.vehicleProofAttachment;
        }

        public final void setVehicleProofAttachment(String vehicleProofAttachment) {
            this.vehicleProofAttachment = vehicleProofAttachment;
        }
    }
}
