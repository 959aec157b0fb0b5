/*
 * Pairs a device time zone id with its name, read from the "device_timezone_id" and
 * "device_timezone_name" JSON keys. Both are strings, the id included, and both stay null until
 * set.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DeviceTimezoneItem implements Serializable {
    @SerializedName("device_timezone_id")
    private String deviceTimezoneId;
    @SerializedName("device_timezone_name")
    private String deviceTimezoneName;

    public final String getDeviceTimezoneId() {
        return this.deviceTimezoneId;
    }

    public final void setDeviceTimezoneId(String deviceTimezoneId) {
        this.deviceTimezoneId = deviceTimezoneId;
    }

    public final String getDeviceTimezoneName() {
        return this.deviceTimezoneName;
    }

    public final void setDeviceTimezoneName(String deviceTimezoneName) {
        this.deviceTimezoneName = deviceTimezoneName;
    }
}
