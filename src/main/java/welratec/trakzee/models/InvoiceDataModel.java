/*
 * Holds one rental invoice as read by Gson: customer details, vehicle details, times and durations
 * as strings, and amounts as doubles. No value is derived from another here, so charges, tax,
 * payable, refundable and difference amounts are each kept exactly as received.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class InvoiceDataModel implements Serializable {
    @SerializedName("invoice_number")
    private String invoiceNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("contact_no")
    private String contactNo;
    @SerializedName("address")
    private String address;
    @SerializedName("type")
    private String type;
    @SerializedName("vehicle_name")
    private String vehicleName;
    @SerializedName("vehicle_data")
    private String vehicleData;
    @SerializedName("initial_rent_duration")
    private String initialRentDuration;
    @SerializedName("duration")
    private String duration;
    @SerializedName("travel_duration")
    private String travelDuration;
    @SerializedName("travel_distance")
    private String travelDistance;
    /**
     * Amount fields are doubles that become 0.0 when their keys are missing, so a missing amount
     * cannot be told apart from a sent zero.
     */
    @SerializedName("initial_payment")
    private double initialPayment;
    @SerializedName("rent_time")
    private String rentTime;
    @SerializedName("return_time")
    private String returnTime;
    @SerializedName("company_logo_image_id")
    private int companyLogoImageId;
    @SerializedName("charges")
    private double charges;
    @SerializedName("tax")
    private double tax;
    @SerializedName("refundable_amount")
    private double refundableAmount;
    @SerializedName("payable_amount")
    private double payableAmount;
    /**
     * The key is matched exactly as spelled here; any other spelling in the JSON leaves the field
     * 0.0.
     */
    @SerializedName("diffrence_amount")
    private double diffrenceAmount;
    private VehicleRentItem teriffPlan;
    /**
     * Read as a String here, unlike the int vehicle_id of the summary items; it has a getter but
     * no setter, so only deserialization fills it.
     */
    @SerializedName("vehicle_id")
    private String vehicleId;

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public final void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public final String getVehicleData() {
        return this.vehicleData;
    }

    public final void setVehicleData(String vehicleData) {
        this.vehicleData = vehicleData;
    }

    public final String getInitialRentDuration() {
        return this.initialRentDuration;
    }

    public final void setInitialRentDuration(String initialRentDuration) {
        this.initialRentDuration = initialRentDuration;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getTravelDuration() {
        return this.travelDuration;
    }

    public final void setTravelDuration(String travelDuration) {
        this.travelDuration = travelDuration;
    }

    public final String getTravelDistance() {
        return this.travelDistance;
    }

    public final void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public final double getInitialPayment() {
        return this.initialPayment;
    }

    public final void setInitialPayment(double initialPayment) {
        this.initialPayment = initialPayment;
    }

    public final String getRentTime() {
        return this.rentTime;
    }

    public final void setRentTime(String rentTime) {
        this.rentTime = rentTime;
    }

    public final String getReturnTime() {
        return this.returnTime;
    }

    public final void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public final int getCompanyLogoImageId() {
        return this.companyLogoImageId;
    }

    public final void setCompanyLogoImageId(int companyLogoImageId) {
        this.companyLogoImageId = companyLogoImageId;
    }

    public final double getCharges() {
        return this.charges;
    }

    public final void setCharges(double charges) {
        this.charges = charges;
    }

    public final double getTax() {
        return this.tax;
    }

    public final void setTax(double tax) {
        this.tax = tax;
    }

    public final double getRefundableAmount() {
        return this.refundableAmount;
    }

    public final void setRefundableAmount(double refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public final double getPayableAmount() {
        return this.payableAmount;
    }

    public final void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public final double getDiffrenceAmount() {
        return this.diffrenceAmount;
    }

    public final void setDiffrenceAmount(double diffrenceAmount) {
        this.diffrenceAmount = diffrenceAmount;
    }

    public final VehicleRentItem getTeriffPlan() {
        return this.teriffPlan;
    }

    public final void setTeriffPlan(VehicleRentItem teriffPlan) {
        this.teriffPlan = teriffPlan;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }
}
