/*
 * Carries the data for one video channel as Gson parses it from JSON, plus a selection flag with
 * no JSON name annotation. The camera's features come as a nested list of id and name pairs. Each
 * field is reached through a getter and setter pair, and nothing here checks or derives values.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VideoData implements Serializable {

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("channel_title")
    private String channelTitle;

    private boolean selected;

    /**
     * Held as a String, not a number, so no numeric parsing happens here.
     */
    @SerializedName("channel_number")
    private String channelNumber;

    @SerializedName("storage_server")
    private String storageServer;

    @SerializedName("streaming_server")
    private String streamingServer;

    @SerializedName("camera_type_name")
    private String cameraTypeName;

    /**
     * Feature ids held as one string next to the structured cameraFeature list. The two are set
     * independently, and nothing here keeps them in agreement.
     */
    @SerializedName("camera_feature_ids")
    private String cameraFeatureIds;

    @SerializedName("total_channel")
    private int totalChannel;

    /**
     * Stays null when the JSON has no camera_feature key, so callers should expect null as well as
     * an empty list.
     */
    @SerializedName("camera_feature")
    private ArrayList<CameraFeature> cameraFeature;

    /**
     * Public no-argument constructor. Every field starts at its Java default: null, 0 or false.
     */
    public VideoData() {
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getChannelTitle() {
        return this.channelTitle;
    }

    public final void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getChannelNumber() {
        return this.channelNumber;
    }

    public final void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public final String getStorageServer() {
        return this.storageServer;
    }

    public final void setStorageServer(String storageServer) {
        this.storageServer = storageServer;
    }

    public final String getStreamingServer() {
        return this.streamingServer;
    }

    public final void setStreamingServer(String streamingServer) {
        this.streamingServer = streamingServer;
    }

    public final String getCameraTypeName() {
        return this.cameraTypeName;
    }

    public final void setCameraTypeName(String cameraTypeName) {
        this.cameraTypeName = cameraTypeName;
    }

    public final String getCameraFeatureIds() {
        return this.cameraFeatureIds;
    }

    public final void setCameraFeatureIds(String cameraFeatureIds) {
        this.cameraFeatureIds = cameraFeatureIds;
    }

    public final int getTotalChannel() {
        return this.totalChannel;
    }

    public final void setTotalChannel(int totalChannel) {
        this.totalChannel = totalChannel;
    }

    public final ArrayList<CameraFeature> getCameraFeature() {
        return this.cameraFeature;
    }

    public final void setCameraFeature(ArrayList<CameraFeature> cameraFeature) {
        this.cameraFeature = cameraFeature;
    }

    /**
     * One entry of the camera_feature array. It is static, so it can be created without a
     * VideoData.
     */
    public static final class CameraFeature implements Serializable {

        @SerializedName("feature_id")
        private int featureId;

        @SerializedName("feature_name")
        private String featureName;

        public final int getFeatureId() {
            return this.featureId;
        }

        public final void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public final String getFeatureName() {
            return this.featureName;
        }

        public final void setFeatureName(String featureName) {
            this.featureName = featureName;
        }
    }
}
