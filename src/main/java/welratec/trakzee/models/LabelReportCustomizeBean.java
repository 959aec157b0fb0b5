/*
 * Holds the header list read from the JSON key "header"; it stays null when that key is absent,
 * since the field has no initial value.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class LabelReportCustomizeBean implements Serializable {

    @SerializedName("header")
    private ArrayList<Header> header;

    public final ArrayList<Header> getHeader() {
        return this.header;
    }

    public final void setHeader(ArrayList<Header> header) {
        this.header = header;
    }
}
