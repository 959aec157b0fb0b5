/*
 * Holds a rent amount and a week-days text that Gson fills from the "Rent" and "Week Days" keys;
 * weekDays starts as an empty string, and its setter rejects null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VorRentDataModel {
    @Expose
    @SerializedName("Rent")
    private int rent;
    @Expose
    @SerializedName("Week Days")
    private String weekDays = "";

    public final int getRent() {
        return this.rent;
    }

    public final String getWeekDays() {
        return this.weekDays;
    }

    public final void setRent(int rent) {
        this.rent = rent;
    }

    public final void setWeekDays(String weekDays) {
        Intrinsics.checkNotNullParameter(weekDays, "<set-?>");
        this.weekDays = weekDays;
    }
}
