package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class FuelWidgetData implements Serializable {
    @SerializedName("state")
    private String state;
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
