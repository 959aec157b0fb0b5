package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VehicleRentItem implements Serializable {

    @SerializedName("invoice_data")
    private InvoiceDataEntity invoiceData;

    public final InvoiceDataEntity getInvoiceData() {
        return this.invoiceData;
    }

    public final void setInvoiceData(InvoiceDataEntity invoiceData) {
        this.invoiceData = invoiceData;
    }

    public static final class InvoiceDataEntity implements Serializable {

        @SerializedName("address")
        private String address;

        @SerializedName("charges")
        private ArrayList<ChargesEntity> charges;

        @SerializedName("company_logo_image_id")
        private String companyLogoImageId;

        @SerializedName("contact_no")
        private String contactNo;

        @SerializedName("diffrence_amount")
        private double diffrenceAmount;

        @SerializedName("duration")
        private String duration;

        @SerializedName("email")
        private String email;

        @SerializedName("initial_amount")
        private double initialAmount;

        @SerializedName("initial_payment")
        private double initialPayment;

        @SerializedName("initial_rent_duration")
        private String initialRentDuration;

        @SerializedName("invoice_number")
        private String invoiceNumber;

        @SerializedName("is_amount_refundable")
        private boolean isAmountRefundable;

        @SerializedName("name")
        private String name;

        @SerializedName("payable_amount")
        private double payableAmount;

        @SerializedName("refundable_amount")
        private double refundableAmount;

        @SerializedName("rent_time")
        private String rentTime;

        @SerializedName("return_time")
        private String returnTime;

        @SerializedName("tax")
        private double tax;

        @SerializedName("teriff_plan")
        private String teriffPlan;

        @SerializedName("travel_distance")
        private double travelDistance;

        @SerializedName("travel_duration")
        private String travelDuration;

        @SerializedName("type")
        private String type;

        @SerializedName("vehicle_data")
        private ArrayList<String> vehicleData;

        @SerializedName("vehicle_name")
        private String vehicleName;

        public final String getAddress() {
            return this.address;
        }

        public final void setAddress(String address) {
            this.address = address;
        }

        public final ArrayList<ChargesEntity> getCharges() {
            return this.charges;
        }

        public final void setCharges(ArrayList<ChargesEntity> charges) {
            this.charges = charges;
        }

        public final String getCompanyLogoImageId() {
            return this.companyLogoImageId;
        }

        public final void setCompanyLogoImageId(String companyLogoImageId) {
            this.companyLogoImageId = companyLogoImageId;
        }

        public final String getContactNo() {
            return this.contactNo;
        }

        public final void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public final double getDiffrenceAmount() {
            return this.diffrenceAmount;
        }

        public final void setDiffrenceAmount(double diffrenceAmount) {
            this.diffrenceAmount = diffrenceAmount;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final void setDuration(String duration) {
            this.duration = duration;
        }

        public final String getEmail() {
            return this.email;
        }

        public final void setEmail(String email) {
            this.email = email;
        }

        public final double getInitialAmount() {
            return this.initialAmount;
        }

        public final void setInitialAmount(double initialAmount) {
            this.initialAmount = initialAmount;
        }

        public final double getInitialPayment() {
            return this.initialPayment;
        }

        public final void setInitialPayment(double initialPayment) {
            this.initialPayment = initialPayment;
        }

        public final String getInitialRentDuration() {
            return this.initialRentDuration;
        }

        public final void setInitialRentDuration(String initialRentDuration) {
            this.initialRentDuration = initialRentDuration;
        }

        public final String getInvoiceNumber() {
            return this.invoiceNumber;
        }

        public final void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public final boolean isAmountRefundable() {
            return this.isAmountRefundable;
        }

        public final void setAmountRefundable(boolean isAmountRefundable) {
            this.isAmountRefundable = isAmountRefundable;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final double getPayableAmount() {
            return this.payableAmount;
        }

        public final void setPayableAmount(double payableAmount) {
            this.payableAmount = payableAmount;
        }

        public final double getRefundableAmount() {
            return this.refundableAmount;
        }

        public final void setRefundableAmount(double refundableAmount) {
            this.refundableAmount = refundableAmount;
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

        public final double getTax() {
            return this.tax;
        }

        public final void setTax(double tax) {
            this.tax = tax;
        }

        public final String getTeriffPlan() {
            return this.teriffPlan;
        }

        public final void setTeriffPlan(String teriffPlan) {
            this.teriffPlan = teriffPlan;
        }

        public final double getTravelDistance() {
            return this.travelDistance;
        }

        public final void setTravelDistance(double travelDistance) {
            this.travelDistance = travelDistance;
        }

        public final String getTravelDuration() {
            return this.travelDuration;
        }

        public final void setTravelDuration(String travelDuration) {
            this.travelDuration = travelDuration;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final ArrayList<String> getVehicleData() {
            return this.vehicleData;
        }

        public final void setVehicleData(ArrayList<String> vehicleData) {
            this.vehicleData = vehicleData;
        }

        public final String getVehicleName() {
            return this.vehicleName;
        }

        public final void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }
    }

    public static final class ChargesEntity implements Serializable {

        @SerializedName("model_name")
        private String modelName;

        @SerializedName("vehicle_count")
        private int vehicleCount;

        @SerializedName("teriff_plan_type_all")
        private boolean teriffPlanTypeAll;

        @SerializedName("teriff_plan")
        private ArrayList<String> teriffPlan;

        @SerializedName("this_model_all_vehicle_total_charge")
        private double thisModelAllVehicleTotalCharge;

        @SerializedName("this_model_all_vehicle_total_charge_without_tax")
        private double thisModelAllVehicleTotalChargeWithoutTax;

        public final String getModelName() {
            return this.modelName;
        }

        public final void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public final int getVehicleCount() {
            return this.vehicleCount;
        }

        public final void setVehicleCount(int vehicleCount) {
            this.vehicleCount = vehicleCount;
        }

        public final boolean isTeriffPlanTypeAll() {
            return this.teriffPlanTypeAll;
        }

        public final void setTeriffPlanTypeAll(boolean teriffPlanTypeAll) {
            this.teriffPlanTypeAll = teriffPlanTypeAll;
        }

        public final ArrayList<String> getTeriffPlan() {
            return this.teriffPlan;
        }

        public final void setTeriffPlan(ArrayList<String> teriffPlan) {
            this.teriffPlan = teriffPlan;
        }

        public final double getThisModelAllVehicleTotalCharge() {
            return this.thisModelAllVehicleTotalCharge;
        }

        public final void setThisModelAllVehicleTotalCharge(double thisModelAllVehicleTotalCharge) {
            this.thisModelAllVehicleTotalCharge = thisModelAllVehicleTotalCharge;
        }

        public final double getThisModelAllVehicleTotalChargeWithoutTax() {
            return this.thisModelAllVehicleTotalChargeWithoutTax;
        }

        public final void setThisModelAllVehicleTotalChargeWithoutTax(double thisModelAllVehicleTotalChargeWithoutTax) {
            this.thisModelAllVehicleTotalChargeWithoutTax = thisModelAllVehicleTotalChargeWithoutTax;
        }
    }
}
