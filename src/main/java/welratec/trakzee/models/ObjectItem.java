/*
 * Describes one vehicle category entry read from JSON: a category id, a vehicle type id and name,
 * and an image URL.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ObjectItem implements Serializable {

    @SerializedName("category_id")
    private int categoryId;

    /**
     * Unlike categoryId, this id is kept as text, so comparing it with a number needs a
     * conversion.
     */
    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("image_url")
    private String imageUrl;

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final String getVehicleTypeId() {
        return this.vehicleTypeId;
    }

    public final void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
