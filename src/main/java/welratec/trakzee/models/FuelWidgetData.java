/*
 * Holds one state's fuel price data as bound from JSON: each field reads the key named in its
 * @SerializedName annotation, so the annotation strings, not the field names, must match the
 * payload. The getters and setters pass values through with no checks or copying.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FuelWidgetData implements Serializable {
    @SerializedName("state")
    private String state;
    @SerializedName("state_code")
    private String stateCode;
    /**
     * Starts as an empty list, so an object that never had this set still has a list rather than
     * null. The getter hands out this same list, so edits made through it change the object.
     */
    @SerializedName("date_wise_price")
    private ArrayList<FuelTodayPrice> dateWisePrice = new ArrayList<>();
    @SerializedName("unit")
    private String unit;
    @SerializedName("today_price")
    private FuelTodayPrice todayPrice;

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getStateCode() {
        return this.stateCode;
    }

    public final void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public final ArrayList<FuelTodayPrice> getDateWisePrice() {
        return this.dateWisePrice;
    }

    public final void setDateWisePrice(ArrayList<FuelTodayPrice> dateWisePrice) {
        this.dateWisePrice = dateWisePrice;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final FuelTodayPrice getTodayPrice() {
        return this.todayPrice;
    }

    public final void setTodayPrice(FuelTodayPrice todayPrice) {
        this.todayPrice = todayPrice;
    }
}
