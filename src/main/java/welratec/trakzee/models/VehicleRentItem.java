/*
 * Describes a rent charge as Gson parses it: an overall charge including tax, one invoice block,
 * and a list of per-model tariff entries that each hold their own list of tariff plans. The three
 * nested classes are static so Gson can build them without an enclosing VehicleRentItem. All of
 * them implement Serializable, as does ArrayList, so the whole tree survives Java serialization.
 * Boxed Double fields stay null when their key is absent, while primitive double and boolean
 * fields fall back to 0 and false. No amount is computed here; every total is taken as the server
 * sent it.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VehicleRentItem implements Serializable {

    /**
     * A null here means charge_incl_tax was absent or null in the JSON, so unboxing it needs a
     * null check first.
     */
    @SerializedName("charge_incl_tax")
    private Double chargeInclTax;

    /**
     * A single object, whereas the tariff data below is a list; either stays null when its key is
     * absent.
     */
    @SerializedName("invoice_data")
    private InvoiceDataEntity invoiceData;

    /**
     * The key string must match the server's key letter for letter; Gson does not report a
     * mismatch, it just leaves the list null.
     */
    @SerializedName("model_teriff_plan_data")
    private ArrayList<ModelTeriffPlanDataEntity> modelTeriffPlanData;

    public final Double getChargeInclTax() {
        return this.chargeInclTax;
    }

    public final void setChargeInclTax(Double chargeInclTax) {
        this.chargeInclTax = chargeInclTax;
    }

    public final InvoiceDataEntity getInvoiceData() {
        return this.invoiceData;
    }

    public final void setInvoiceData(InvoiceDataEntity invoiceData) {
        this.invoiceData = invoiceData;
    }

    public final ArrayList<ModelTeriffPlanDataEntity> getModelTeriffPlanData() {
        return this.modelTeriffPlanData;
    }

    public final void setModelTeriffPlanData(ArrayList<ModelTeriffPlanDataEntity> modelTeriffPlanData) {
        this.modelTeriffPlanData = modelTeriffPlanData;
    }

    /**
     * Invoice amounts: charges and tax are boxed and may be null, while the initial, payable and
     * refundable amounts and the refundable flag are primitives that read as 0 or false when
     * absent.
     */
    public static final class InvoiceDataEntity implements Serializable {

        @SerializedName("charges")
        private Double charges;

        @SerializedName("tax")
        private Double tax;

        @SerializedName("initial_amount")
        private double initialAmount;

        /**
         * Gson sets this field directly, so the isAmountRefundable and setAmountRefundable names
         * play no part in the JSON key.
         */
        @SerializedName("is_amount_refundable")
        private boolean isAmountRefundable;

        @SerializedName("payable_amount")
        private double payableAmount;

        @SerializedName("refundable_amount")
        private double refundableAmount;

        public final Double getCharges() {
            return this.charges;
        }

        public final void setCharges(Double charges) {
            this.charges = charges;
        }

        public final Double getTax() {
            return this.tax;
        }

        public final void setTax(Double tax) {
            this.tax = tax;
        }

        public final double getInitialAmount() {
            return this.initialAmount;
        }

        public final void setInitialAmount(double initialAmount) {
            this.initialAmount = initialAmount;
        }

        public final boolean isAmountRefundable() {
            return this.isAmountRefundable;
        }

        public final void setAmountRefundable(boolean isAmountRefundable) {
            this.isAmountRefundable = isAmountRefundable;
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
    }

    /**
     * One entry per model, holding its name, its vehicle count, an all-plans flag, a list of
     * tariff plans, and two totals for all the model's vehicles, with and without tax, each taken
     * as sent.
     */
    public static final class ModelTeriffPlanDataEntity implements Serializable {

        @SerializedName("model_name")
        private String modelName;

        @SerializedName("vehicle_count")
        private int vehicleCount;

        @SerializedName("teriff_plan_type_all")
        private boolean teriffPlanTypeAll;

        /**
         * Stays null, not empty, when teriff_plan is absent, so iterating it needs a null check.
         */
        @SerializedName("teriff_plan")
        private ArrayList<TeriffPlanEntity> teriffPlan;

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

        public final ArrayList<TeriffPlanEntity> getTeriffPlan() {
            return this.teriffPlan;
        }

        public final void setTeriffPlan(ArrayList<TeriffPlanEntity> teriffPlan) {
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

        /**
         * Returns the same field as isTeriffPlanTypeAll, so either name reads one value.
         */
        public final boolean getTeriffPlanTypeAll() {
            return this.teriffPlanTypeAll;
        }
    }

    /**
     * One tariff plan: a charge across all vehicles, its tax and a weekend flag, all primitives
     * that default to 0 or false.
     */
    public static final class TeriffPlanEntity implements Serializable {

        @SerializedName("all_vehicle_calculated_charges")
        private double allVehicleCalculatedCharges;

        @SerializedName("tax")
        private double tax;

        @SerializedName("no_week_end")
        private boolean noWeekEnd;

        public final double getAllVehicleCalculatedCharges() {
            return this.allVehicleCalculatedCharges;
        }

        public final void setAllVehicleCalculatedCharges(double allVehicleCalculatedCharges) {
            this.allVehicleCalculatedCharges = allVehicleCalculatedCharges;
        }

        public final double getTax() {
            return this.tax;
        }

        public final void setTax(double tax) {
            this.tax = tax;
        }

        public final boolean isNoWeekEnd() {
            return this.noWeekEnd;
        }

        public final void setNoWeekEnd(boolean noWeekEnd) {
            this.noWeekEnd = noWeekEnd;
        }

        /**
         * Reads the same field as isNoWeekEnd, so the two getters never differ.
         */
        public final boolean getNoWeekEnd() {
            return this.noWeekEnd;
        }
    }
}
