/*
 * Holds the link string Gson reads from the "link" key of a snapshot response; it is null when
 * that key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SnapShotResponse implements Serializable {

    @SerializedName("link")
    private String link;

    public final String getLink() {
        return this.link;
    }

    public final void setLink(String link) {
        this.link = link;
    }
}
