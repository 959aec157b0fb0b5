package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TireEventsModel implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("tire_brand")
    private String tireBrand;

    @SerializedName("axle_number")
    private int axleNumber;

    @SerializedName("tire_position")
    private int tirePosition;

    @SerializedName("total_velratro")
    private int totalVelraTro;

    @SerializedName("tire_serial_no")
    private String tireSerialNo;

    @SerializedName("tire_condition")
    private String tireCondition;

    @SerializedName("mileage")
    private double mileage;

    @SerializedName("description")
    private String description;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getTireBrand() {
        return this.tireBrand;
    }

    public final void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public final int getAxleNumber() {
        return this.axleNumber;
    }

    public final void setAxleNumber(int axleNumber) {
        this.axleNumber = axleNumber;
    }

    public final int getTirePosition() {
        return this.tirePosition;
    }

    public final void setTirePosition(int tirePosition) {
        this.tirePosition = tirePosition;
    }

    public final int getTotalVelraTro() {
        return this.totalVelraTro;
    }

    public final void setTotalVelraTro(int totalVelraTro) {
        this.totalVelraTro = totalVelraTro;
    }

    public final String getTireSerialNo() {
        return this.tireSerialNo;
    }

    public final void setTireSerialNo(String tireSerialNo) {
        this.tireSerialNo = tireSerialNo;
    }

    public final String getTireCondition() {
        return this.tireCondition;
    }

    public final void setTireCondition(String tireCondition) {
        this.tireCondition = tireCondition;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
