/*
 * Holds one reminder type, an int id and a text label filled by Gson. There are no setters, so
 * both stay as parsed, or 0 and null when absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReminderTypeItem implements Serializable {

    @SerializedName("reminder_type_id")
    private int reminderTypeId;

    @SerializedName("reminder_type")
    private String reminderType;

    public final int getReminderTypeId() {
        return this.reminderTypeId;
    }

    public final String getReminderType() {
        return this.reminderType;
    }
}
