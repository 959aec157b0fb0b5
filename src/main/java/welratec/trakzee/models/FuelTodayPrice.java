/*
 * Holds one day's petrol and diesel prices as Gson reads them: a date, each fuel's price, and a
 * price_diff and a price_status value for each fuel. Every field is a String with no default, so a
 * missing key leaves null, and nothing here parses numbers or dates.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class FuelTodayPrice implements Serializable {
    @SerializedName("date")
    private String date;
    @SerializedName("petrol")
    private String petrol;
    /**
     * The diff and the status arrive as separate strings, and nothing in this class derives one
     * from the other, so a caller showing both has to read each one.
     */
    @SerializedName("petrol_price_diff")
    private String petrolPriceDiff;
    @SerializedName("petrol_price_status")
    private String petrolPriceStatus;
    /**
     * The diesel fields mirror the petrol ones key for key and differ only in their prefix.
     */
    @SerializedName("diesel")
    private String diesel;
    @SerializedName("diesel_price_diff")
    private String dieselPriceDiff;
    @SerializedName("diesel_price_status")
    private String dieselPriceStatus;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getPetrol() {
        return this.petrol;
    }

    public final void setPetrol(String petrol) {
        this.petrol = petrol;
    }

    public final String getPetrolPriceDiff() {
        return this.petrolPriceDiff;
    }

    public final void setPetrolPriceDiff(String petrolPriceDiff) {
        this.petrolPriceDiff = petrolPriceDiff;
    }

    public final String getPetrolPriceStatus() {
        return this.petrolPriceStatus;
    }

    public final void setPetrolPriceStatus(String petrolPriceStatus) {
        this.petrolPriceStatus = petrolPriceStatus;
    }

    public final String getDiesel() {
        return this.diesel;
    }

    public final void setDiesel(String diesel) {
        this.diesel = diesel;
    }

    public final String getDieselPriceDiff() {
        return this.dieselPriceDiff;
    }

    public final void setDieselPriceDiff(String dieselPriceDiff) {
        this.dieselPriceDiff = dieselPriceDiff;
    }

    public final String getDieselPriceStatus() {
        return this.dieselPriceStatus;
    }

    public final void setDieselPriceStatus(String dieselPriceStatus) {
        this.dieselPriceStatus = dieselPriceStatus;
    }
}
