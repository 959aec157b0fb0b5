/*
 * Holds four lists of ValueNameData read from JSON through Gson: schedule-for options, hours, days
 * of the week and condition-for options. None of the lists has an initializer, so any key missing
 * from the response leaves its list null. Callers check each list before use.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ScheduleCommandRawData implements Serializable {

    @SerializedName("schedule_for")
    private ArrayList<ValueNameData> scheduleFor;

    @SerializedName("hours")
    private ArrayList<ValueNameData> hours;

    @SerializedName("day_of_week")
    private ArrayList<ValueNameData> dayOfWeek;

    @SerializedName("condition_for")
    private ArrayList<ValueNameData> conditionFor;

    public final ArrayList<ValueNameData> getScheduleFor() {
        return this.scheduleFor;
    }

    /**
     * Each setter stores the given list itself, so later changes to the caller's list show up
     * here.
     */
    public final void setScheduleFor(ArrayList<ValueNameData> scheduleFor) {
        this.scheduleFor = scheduleFor;
    }

    public final ArrayList<ValueNameData> getHours() {
        return this.hours;
    }

    public final void setHours(ArrayList<ValueNameData> hours) {
        this.hours = hours;
    }

    public final ArrayList<ValueNameData> getDayOfWeek() {
        return this.dayOfWeek;
    }

    public final void setDayOfWeek(ArrayList<ValueNameData> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public final ArrayList<ValueNameData> getConditionFor() {
        return this.conditionFor;
    }

    public final void setConditionFor(ArrayList<ValueNameData> conditionFor) {
        this.conditionFor = conditionFor;
    }
}
