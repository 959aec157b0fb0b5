/*
 * Describes one selectable notification sound. It holds a numeric id and a display name, read from
 * the JSON keys "sound_id" and "sound_name".
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NotificationSoundBean implements Serializable {

    @SerializedName("sound_id")
    private int soundId;

    @SerializedName("sound_name")
    private String soundName;

    public final int getSoundId() {
        return this.soundId;
    }

    public final void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public final String getSoundName() {
        return this.soundName;
    }

    public final void setSoundName(String soundName) {
        this.soundName = soundName;
    }
}
