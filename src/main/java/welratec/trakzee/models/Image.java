/*
 * Carries one image entry read by Gson: its URL, a channel name and a caption, each a plain string
 * that stays null when its JSON key is absent or null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class Image implements Serializable {
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("image_caption")
    private String imageCaption;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getImageCaption() {
        return this.imageCaption;
    }

    public final void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }
}
