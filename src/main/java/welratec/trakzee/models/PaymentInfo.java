/*
 * Holds what a payment screen needs in one reply: the duration choices, the offline payment
 * methods, the payment types, the payer's name, email and mobile number, and a bill amount. Gson
 * fills each list from its annotated key, and a list stays null rather than empty when its key is
 * absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentInfo implements Serializable {

    /**
     * Choices listed under the duration key; their order is kept as the server sent them.
     */
    @SerializedName("duration")
    private ArrayList<SpinnerItem> duration;

    /**
     * A separate list from paymentType under its own key, though both share the element type.
     */
    @SerializedName("payment_method_offline")
    private ArrayList<PaymentTypeItem> paymentMethodOffline;

    @SerializedName("payment_type")
    private ArrayList<PaymentTypeItem> paymentType;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile_no")
    private String mobileNo;

    /**
     * 0.0 when bill_amount is missing, so 0.0 cannot tell a missing amount from a zero one.
     */
    @SerializedName("bill_amount")
    private double billAmount;

    public final ArrayList<SpinnerItem> getDuration() {
        return this.duration;
    }

    public final void setDuration(ArrayList<SpinnerItem> duration) {
        this.duration = duration;
    }

    public final ArrayList<PaymentTypeItem> getPaymentMethodOffline() {
        return this.paymentMethodOffline;
    }

    public final void setPaymentMethodOffline(ArrayList<PaymentTypeItem> paymentMethodOffline) {
        this.paymentMethodOffline = paymentMethodOffline;
    }

    public final ArrayList<PaymentTypeItem> getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(ArrayList<PaymentTypeItem> paymentType) {
        this.paymentType = paymentType;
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

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final double getBillAmount() {
        return this.billAmount;
    }

    public final void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }
}
