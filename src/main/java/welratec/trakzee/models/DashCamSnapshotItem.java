/*
 * Holds one dash camera snapshot from JSON, its image URL and insert time, plus a decoded Bitmap
 * that is set at run time.
 */
package welratec.trakzee.models;

import android.graphics.Bitmap;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DashCamSnapshotItem implements Serializable {
    @SerializedName("snap_shot_url")
    private String snapShotUrl;
    @SerializedName("inserted_time")
    private String insertedTime;
    /**
     * Transient, so both Java serialization and Gson skip it; after either round trip it is null
     * and has to be set again.
     */
    private transient Bitmap bitmap;

    public final String getSnapShotUrl() {
        return this.snapShotUrl;
    }

    public final void setSnapShotUrl(String snapShotUrl) {
        this.snapShotUrl = snapShotUrl;
    }

    public final String getInsertedTime() {
        return this.insertedTime;
    }

    public final void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
