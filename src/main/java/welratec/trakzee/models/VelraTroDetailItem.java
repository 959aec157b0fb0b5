package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VelraTroDetailItem implements Serializable {

    @SerializedName("event")
    private String event;

    @SerializedName("event_date")
    private String eventDate;

    @SerializedName("event_by")
    private String eventBy;

    @SerializedName("mileage")
    private double mileage;

    @SerializedName("mileage_unit")
    private String mileageUnit;

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("description")
    private String description;

    public final String getEvent() {
        return this.event;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final String getEventDate() {
        return this.eventDate;
    }

    public final void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public final String getEventBy() {
        return this.eventBy;
    }

    public final void setEventBy(String eventBy) {
        this.eventBy = eventBy;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final String getMileageUnit() {
        return this.mileageUnit;
    }

    public final void setMileageUnit(String mileageUnit) {
        this.mileageUnit = mileageUnit;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
