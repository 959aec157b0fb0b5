/*
 * Holds three money figures from a billing reply: bill amount, amount and total tax. Nothing here
 * checks that they add up; each keeps the double the JSON sent, or 0.0 when its key is missing.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PaymentBillingAmount implements Serializable {

    /**
     * A double, so values such as 0.1 are stored inexact. Rounding for display is left to the
     * caller.
     */
    @SerializedName("bill_amount")
    private double billAmount;

    @SerializedName("amount")
    private double amount;

    @SerializedName("total_tax")
    private double totalTax;

    public final double getBillAmount() {
        return this.billAmount;
    }

    public final void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final double getTotalTax() {
        return this.totalTax;
    }

    public final void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }
}
