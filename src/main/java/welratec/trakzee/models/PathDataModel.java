/*
 * Holds a travelled path: an encoded path_data string plus start and end blocks, each a time and a
 * location. Gson fills the nested StartInfo and EndInfo objects from their own annotated keys. The
 * three parts are independent, so one can be null while the others are set.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PathDataModel implements Serializable {

    @SerializedName("path_data")
    private String pathData;

    /**
     * Null when start_info is absent; callers must check before reading the depart time or
     * location.
     */
    @SerializedName("start_info")
    private StartInfo startInfo;

    @SerializedName("end_info")
    private EndInfo endInfo;

    public final String getPathData() {
        return this.pathData;
    }

    public final void setPathData(String pathData) {
        this.pathData = pathData;
    }

    public final StartInfo getStartInfo() {
        return this.startInfo;
    }

    public final void setStartInfo(StartInfo startInfo) {
        this.startInfo = startInfo;
    }

    public final EndInfo getEndInfo() {
        return this.endInfo;
    }

    public final void setEndInfo(EndInfo endInfo) {
        this.endInfo = endInfo;
    }

    /**
     * Must implement Serializable itself. Otherwise Java serialization of the outer model throws
     * NotSerializableException once this field is set.
     */
    public static final class StartInfo implements Serializable {

        /**
         * Kept as the raw string from the JSON; nothing here parses it.
         */
        @SerializedName("depart_time")
        private String departTime;

        @SerializedName("location")
        private String location;

        public final String getDepartTime() {
            return this.departTime;
        }

        public final void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public final String getLocation() {
            return this.location;
        }

        public final void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Mirrors StartInfo, but with reached_time in place of depart_time under the same location
     * key.
     */
    public static final class EndInfo implements Serializable {

        @SerializedName("reached_time")
        private String reachedTime;

        @SerializedName("location")
        private String location;

        public final String getReachedTime() {
            return this.reachedTime;
        }

        public final void setReachedTime(String reachedTime) {
            this.reachedTime = reachedTime;
        }

        public final String getLocation() {
            return this.location;
        }

        public final void setLocation(String location) {
            this.location = location;
        }
    }
}
