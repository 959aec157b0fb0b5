/*
 * Carries one error entry parsed from JSON by Gson: a title, a subtitle, a list of DtcDescription
 * objects under dtc_description, and plain string lists of symptoms and possible causes, each
 * readable and replaceable through a getter and setter.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class Error implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * No field has a starting value, so any list whose key is missing stays null rather than
     * empty; check before iterating.
     */
    @SerializedName("dtc_description")
    private ArrayList<DtcDescription> dtcDescription;
    /**
     * Setters store the given list itself, so later changes to that list show through the getters.
     */
    @SerializedName("symptoms")
    private ArrayList<String> symptoms;
    @SerializedName("possible_causes")
    private ArrayList<String> possibleCauses;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final ArrayList<DtcDescription> getDtcDescription() {
        return this.dtcDescription;
    }

    public final void setDtcDescription(ArrayList<DtcDescription> dtcDescription) {
        this.dtcDescription = dtcDescription;
    }

    public final ArrayList<String> getSymptoms() {
        return this.symptoms;
    }

    public final void setSymptoms(ArrayList<String> symptoms) {
        this.symptoms = symptoms;
    }

    public final ArrayList<String> getPossibleCauses() {
        return this.possibleCauses;
    }

    public final void setPossibleCauses(ArrayList<String> possibleCauses) {
        this.possibleCauses = possibleCauses;
    }
}
