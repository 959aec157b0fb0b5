package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentHistoryItem implements Serializable {

    @SerializedName("object_list")
    private ArrayList<String> objectList;

    @SerializedName("recharge_date")
    private String rechargeDate;

    @SerializedName("currency_unit")
    private String currencyUnit;

    @SerializedName("billing_amount")
    private double billingAmount;

    @SerializedName("total_objects")
    private int totalObjects;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_phone")
    private String customerPhone;

    public final ArrayList<String> getObjectList() {
        return this.objectList;
    }

    public final void setObjectList(ArrayList<String> objectList) {
        this.objectList = objectList;
    }

    public final String getRechargeDate() {
        return this.rechargeDate;
    }

    public final void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public final double getBillingAmount() {
        return this.billingAmount;
    }

    public final void setBillingAmount(double billingAmount) {
        this.billingAmount = billingAmount;
    }

    public final int getTotalObjects() {
        return this.totalObjects;
    }

    public final void setTotalObjects(int totalObjects) {
        this.totalObjects = totalObjects;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getCustomerEmail() {
        return this.customerEmail;
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
