/*
 * Holds one payment record that Gson reads and writes through the keys named in @SerializedName:
 * ids for the plan, company, reseller and admin, contact text, gateway, status, bank and cheque
 * fields, a vehicle list and three double amounts. A key missing from the JSON leaves the
 * initializer value in place. That is an empty string for most text fields, the text "0" for
 * durationId, an empty list for vehicleList and zero for numbers. Every reference-type setter
 * rejects null through Intrinsics.checkNotNullParameter, while primitive setters store any value.
 * Getters hand back the stored references themselves, and the class implements Serializable.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every reference field starts non-null, but Gson writes fields directly without calling the
 * setters, so an explicit JSON null still leaves a null field behind; primitive fields ignore a
 * JSON null and keep their defaults.
 */
public final class PaymentOverviewItem implements Serializable {
    /**
     * amount, billAmount and totalTax are binary doubles, so a decimal such as 0.1 is not held
     * exactly: 0.1 + 0.2 evaluates to 0.30000000000000004, and values should be rounded before
     * formatting or equality checks.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    /**
     * The JSON key keeps the spelling "tarrif_plan_id"; changing it to match the Java name would
     * stop the value being read.
     */
    @Expose
    @SerializedName("tarrif_plan_id")
    private int tariffPlanId;
    @Expose
    @SerializedName("company_id")
    private int companyId;
    @Expose
    @SerializedName("admin_name")
    private String adminName = "";
    @Expose
    @SerializedName("reseller_name")
    private String resellerName = "";
    @Expose
    @SerializedName("reseller_id")
    private int resellerId;
    @SerializedName("admin_id")
    private int adminId;
    @Expose
    @SerializedName("company_name")
    private String companyName = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("email")
    private String email = "";
    @Expose
    @SerializedName("mobile_no")
    private String mobileNo = "";
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    /**
     * Defaults to the text "0" rather than an empty string, and is a String while tariffPlanId,
     * companyId and resellerId are ints, so comparisons on it must be done as text.
     */
    @SerializedName("duration_id")
    private String durationId = "0";

    /**
     * The Java name paymentId maps to the key payment_gateway_id, so trace this value by the JSON
     * key rather than by the field name.
     */
    @SerializedName("payment_gateway_id")
    private String paymentId = "";
    @SerializedName("payment_gateway_name")
    private String paymentGatewayName = "";
    @Expose
    @SerializedName("status")
    private String status = "";

    @Expose
    @SerializedName("bank_ref_id")
    private String bankRefId = "";

    /**
     * Kept as plain text; nothing in this class parses it, so any structure inside it is read by
     * callers.
     */
    @Expose
    @SerializedName("response_json")
    private String responseJson = "";

    /**
     * Starts as an empty list rather than null, so iterating it is valid on an item read without
     * this key; the elements are PaymentVehicleItem.VehicleDetail.
     */
    @Expose
    @SerializedName("vehicle_list")
    private ArrayList<PaymentVehicleItem.VehicleDetail> vehicleList = new ArrayList<>();

    @Expose
    @SerializedName("project_wise_pricing")
    private String projectWisePricing = "";

    @Expose
    @SerializedName("taxes_and_charges")
    private String taxesAndCharges = "";

    @Expose
    @SerializedName("payment_vulnerability")
    private String paymentVulnerability = "";

    @Expose
    @SerializedName("payment_mode")
    private String paymentMode = "";

    @Expose
    @SerializedName("currency_unit")
    private String currencyUnit = "";

    @Expose
    @SerializedName("bank_name")
    private String bankName = "";

    @Expose
    @SerializedName("cheque_no")
    private String chequeNo = "";

    /**
     * Dates here and in chequeDate are plain strings with no parsing or format check in this
     * class.
     */
    @Expose
    @SerializedName("extended_date")
    private String extendedDate = "";

    @Expose
    @SerializedName("cheque_date")
    private String chequeDate = "";

    @Expose
    @SerializedName("reference_no")
    private String referenceNo = "";

    @Expose
    @SerializedName("additional_info")
    private String additionalInfo = "";

    @Expose
    @SerializedName("recharge_for")
    private String rechargeFor = "";

    @Expose
    @SerializedName("payment_url")
    private String paymentUrl = "";

    /**
     * billAmount, totalTax and amount are stored independently; nothing here derives one from the
     * others, so setting one leaves the rest unchanged.
     */
    @Expose
    @SerializedName("bill_amount")
    private double billAmount;

    @Expose
    @SerializedName("total_tax")
    private double totalTax;

    @Expose
    @SerializedName("billing_history_id")
    private int billingHistoryId;

    /**
     * An int code kept apart from the string paymentMode; the class neither links nor checks the
     * two.
     */
    @Expose
    @SerializedName("payment_type")
    private int paymentType;

    public final int getBillingHistoryId() {
        return this.billingHistoryId;
    }

    public final void setBillingHistoryId(int billingHistoryId) {
        this.billingHistoryId = billingHistoryId;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Like every reference setter here, this throws when given null, so pass an empty string to
     * clear a value.
     */
    public final void setVehicleId(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
        this.vehicleId = vehicleId;
    }

    public final String getDurationId() {
        return this.durationId;
    }

    public final void setDurationId(String durationId) {
        Intrinsics.checkNotNullParameter(durationId, "<set-?>");
        this.durationId = durationId;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final void setPaymentId(String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "<set-?>");
        this.paymentId = paymentId;
    }

    public final String getPaymentGatewayName() {
        return this.paymentGatewayName;
    }

    public final void setPaymentGatewayName(String paymentGatewayName) {
        Intrinsics.checkNotNullParameter(paymentGatewayName, "<set-?>");
        this.paymentGatewayName = paymentGatewayName;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final String getAdminName() {
        return this.adminName;
    }

    public final void setAdminName(String adminName) {
        Intrinsics.checkNotNullParameter(adminName, "<set-?>");
        this.adminName = adminName;
    }

    public final String getResellerName() {
        return this.resellerName;
    }

    public final void setResellerName(String resellerName) {
        Intrinsics.checkNotNullParameter(resellerName, "<set-?>");
        this.resellerName = resellerName;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        Intrinsics.checkNotNullParameter(mobileNo, "<set-?>");
        this.mobileNo = mobileNo;
    }

    public final int getTariffPlanId() {
        return this.tariffPlanId;
    }

    public final void setTariffPlanId(int tariffPlanId) {
        this.tariffPlanId = tariffPlanId;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final int getResellerId() {
        return this.resellerId;
    }

    public final void setResellerId(int resellerId) {
        this.resellerId = resellerId;
    }

    public final int getAdminId() {
        return this.adminId;
    }

    public final void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final String getBankRefId() {
        return this.bankRefId;
    }

    public final void setBankRefId(String bankRefId) {
        Intrinsics.checkNotNullParameter(bankRefId, "<set-?>");
        this.bankRefId = bankRefId;
    }

    public final String getResponseJson() {
        return this.responseJson;
    }

    public final void setResponseJson(String responseJson) {
        Intrinsics.checkNotNullParameter(responseJson, "<set-?>");
        this.responseJson = responseJson;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this item.
     */
    public final ArrayList<PaymentVehicleItem.VehicleDetail> getVehicleList() {
        return this.vehicleList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up
     * here.
     */
    public final void setVehicleList(ArrayList<PaymentVehicleItem.VehicleDetail> vehicleList) {
        Intrinsics.checkNotNullParameter(vehicleList, "<set-?>");
        this.vehicleList = vehicleList;
    }

    public final String getProjectWisePricing() {
        return this.projectWisePricing;
    }

    public final void setProjectWisePricing(String projectWisePricing) {
        Intrinsics.checkNotNullParameter(projectWisePricing, "<set-?>");
        this.projectWisePricing = projectWisePricing;
    }

    public final String getTaxesAndCharges() {
        return this.taxesAndCharges;
    }

    public final void setTaxesAndCharges(String taxesAndCharges) {
        Intrinsics.checkNotNullParameter(taxesAndCharges, "<set-?>");
        this.taxesAndCharges = taxesAndCharges;
    }

    public final String getPaymentVulnerability() {
        return this.paymentVulnerability;
    }

    public final void setPaymentVulnerability(String paymentVulnerability) {
        Intrinsics.checkNotNullParameter(paymentVulnerability, "<set-?>");
        this.paymentVulnerability = paymentVulnerability;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final void setPaymentMode(String paymentMode) {
        Intrinsics.checkNotNullParameter(paymentMode, "<set-?>");
        this.paymentMode = paymentMode;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        Intrinsics.checkNotNullParameter(currencyUnit, "<set-?>");
        this.currencyUnit = currencyUnit;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(String bankName) {
        Intrinsics.checkNotNullParameter(bankName, "<set-?>");
        this.bankName = bankName;
    }

    public final String getChequeNo() {
        return this.chequeNo;
    }

    public final void setChequeNo(String chequeNo) {
        Intrinsics.checkNotNullParameter(chequeNo, "<set-?>");
        this.chequeNo = chequeNo;
    }

    public final String getChequeDate() {
        return this.chequeDate;
    }

    public final void setChequeDate(String chequeDate) {
        Intrinsics.checkNotNullParameter(chequeDate, "<set-?>");
        this.chequeDate = chequeDate;
    }

    public final String getReferenceNo() {
        return this.referenceNo;
    }

    public final void setReferenceNo(String referenceNo) {
        Intrinsics.checkNotNullParameter(referenceNo, "<set-?>");
        this.referenceNo = referenceNo;
    }

    public final String getAdditionalInfo() {
        return this.additionalInfo;
    }

    public final void setAdditionalInfo(String additionalInfo) {
        Intrinsics.checkNotNullParameter(additionalInfo, "<set-?>");
        this.additionalInfo = additionalInfo;
    }

    public final String getRechargeFor() {
        return this.rechargeFor;
    }

    public final void setRechargeFor(String rechargeFor) {
        Intrinsics.checkNotNullParameter(rechargeFor, "<set-?>");
        this.rechargeFor = rechargeFor;
    }

    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    public final void setPaymentUrl(String paymentUrl) {
        Intrinsics.checkNotNullParameter(paymentUrl, "<set-?>");
        this.paymentUrl = paymentUrl;
    }

    public final double getBillAmount() {
        return this.billAmount;
    }

    /**
     * Primitive setters have no check, so any double, including a negative value or NaN, is stored
     * as given.
     */
    public final void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public final double getTotalTax() {
        return this.totalTax;
    }

    public final void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public final int getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public final String getExtendedDate() {
        return this.extendedDate;
    }

    public final void setExtendedDate(String extendedDate) {
        Intrinsics.checkNotNullParameter(extendedDate, "<set-?>");
        this.extendedDate = extendedDate;
    }
}
