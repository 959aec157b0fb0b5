/*
 * Collects the parameters of a snapshot request for Gson to serialize under snake_case keys:
 * request time, IMEI, channel, camera type, device type, model id, video type and a topic name.
 * Callers create it empty and fill it through the setters, and every value is kept as a String
 * with no checks or conversion.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SnapShotRequestParam implements Serializable {

    /**
     * Each field stays null until its setter is called, and with Gson's default settings null
     * fields are left out of the JSON it writes.
     */
    @SerializedName("request_time")
    private String requestTime;

    /**
     * Held as a String here, so an IMEI is sent as text rather than as a JSON number.
     */
    @SerializedName("imei_no")
    private String imeiNo;

    @SerializedName("channel_no")
    private String channelNo;

    @SerializedName("camera_type")
    private String cameraType;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("model_id")
    private String modelId;

    @SerializedName("video_type")
    private String videoType;

    @SerializedName("topic_name")
    private String topicName;

    public SnapShotRequestParam() {
    }

    public final String getRequestTime() {
        return this.requestTime;
    }

    public final void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public final String getImeiNo() {
        return this.imeiNo;
    }

    public final void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final String getChannelNo() {
        return this.channelNo;
    }

    public final void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public final String getCameraType() {
        return this.cameraType;
    }

    public final void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public final String getVideoType() {
        return this.videoType;
    }

    public final void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
