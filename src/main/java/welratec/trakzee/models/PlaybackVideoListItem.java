/*
 * Describes one recorded video clip: its duration, start and end as text and as long values, file
 * name, video URL, channel number and channel status URL. Gson reads each field from its annotated
 * key. The only constructor takes all nine values in declaration order.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlaybackVideoListItem implements Serializable {

    @SerializedName("duration")
    private String duration;

    @SerializedName("from_date_time")
    private String fromDateTime;

    @SerializedName("to_date_time")
    private String toDateTime;

    @SerializedName("filename")
    private String fileName;

    /**
     * Held next to fromDateTime. Nothing here ties the long to the text, so one can change without
     * the other.
     */
    @SerializedName("from_time")
    private long fromTime;

    @SerializedName("to_time")
    private long toTime;

    /**
     * Stored as received; nothing here checks or builds the URL.
     */
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Text rather than a number, so a value such as "01" stays as sent.
     */
    @SerializedName("channel_number")
    private String channelNumber;

    @SerializedName("channel_status_url")
    private String channelStatusUrl;

    /**
     * Nine positional arguments with several String and long pairs. Swapping fromTime and toTime,
     * or the date texts, compiles without any error.
     */
    public PlaybackVideoListItem(String duration, String fromDateTime, String toDateTime, String fileName, long fromTime, long toTime, String videoUrl, String channelNumber, String channelStatusUrl) {
        this.duration = duration;
        this.fromDateTime = fromDateTime;
        this.toDateTime = toDateTime;
        this.fileName = fileName;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.videoUrl = videoUrl;
        this.channelNumber = channelNumber;
        this.channelStatusUrl = channelStatusUrl;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getFromDateTime() {
        return this.fromDateTime;
    }

    public final void setFromDateTime(String fromDateTime) {
        this.fromDateTime = fromDateTime;
    }

    public final String getToDateTime() {
        return this.toDateTime;
    }

    public final void setToDateTime(String toDateTime) {
        this.toDateTime = toDateTime;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final long getFromTime() {
        return this.fromTime;
    }

    public final void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public final long getToTime() {
        return this.toTime;
    }

    public final void setToTime(long toTime) {
        this.toTime = toTime;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getChannelNumber() {
        return this.channelNumber;
    }

    public final void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public final String getChannelStatusUrl() {
        return this.channelStatusUrl;
    }

    public final void setChannelStatusUrl(String channelStatusUrl) {
        this.channelStatusUrl = channelStatusUrl;
    }
}
