/*
 * Holds one column header that Gson reads from a server response, with each field bound to the
 * JSON key in its annotation and exposed through plain getters and setters. The report item
 * classes pass a list of these to their getTitleItems, which reads only each header's name to pick
 * and order table columns. The other fields play no part there.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class Header implements Serializable {
    @SerializedName("index")
    private int index;
    @SerializedName("showable")
    private boolean showable;
    @SerializedName("printable")
    private boolean printable;
    @SerializedName("screen_id")
    private int screenId;
    /**
     * Compared against column key constants such as start_time or vehicle_no; a name that no
     * catalogue knows, or a null name, adds no column.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("caption")
    private String caption;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean getShowable() {
        return this.showable;
    }

    public final void setShowable(boolean showable) {
        this.showable = showable;
    }

    public final boolean getPrintable() {
        return this.printable;
    }

    public final void setPrintable(boolean printable) {
        this.printable = printable;
    }

    public final int getScreenId() {
        return this.screenId;
    }

    public final void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }
}
