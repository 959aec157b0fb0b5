/*
 * Bundles the option menu entries, video data and config data for one vehicle, along with a list
 * of immobilize types that its getter never returns as null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class SingleVehicleOptionItem implements Serializable {

    @SerializedName("options")
    private ArrayList<OptionMenuItem> options;

    @SerializedName("video_data")
    private VideoData videoData;

    @SerializedName("config_data")
    private ConfigData configData;

    /**
     * The only constructor, so Gson has no no-argument constructor to call and creates instances
     * without running field initializers.
     */
    public SingleVehicleOptionItem(ArrayList<OptionMenuItem> options, VideoData videoData, ConfigData configData) {
        this.options = options;
        this.videoData = videoData;
        this.configData = configData;
    }

    public final ArrayList<OptionMenuItem> getOptions() {
        return this.options;
    }

    public final void setOptions(ArrayList<OptionMenuItem> options) {
        this.options = options;
    }

    public final VideoData getVideoData() {
        return this.videoData;
    }

    public final void setVideoData(VideoData videoData) {
        this.videoData = videoData;
    }

    public final ConfigData getConfigData() {
        return this.configData;
    }

    public final void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
    /** The immobilize types offered for this vehicle, as the server sends them. */
    @SerializedName("immobilize_type")
    private ArrayList<ImmobilizeType> immobilizeType = new ArrayList<>();

    /**
     * Because Gson skips the field initializer, a response lacking "immobilize_type" can leave the
     * field null; this getter swaps in an empty list and returns the stored instance, so changes
     * the caller makes stay in this object.
     */
    public final ArrayList<ImmobilizeType> getImmobilizeType() {
        if (this.immobilizeType == null) {
            this.immobilizeType = new ArrayList<>();
        }
        return this.immobilizeType;
    }
}
