/*
 * Wraps a health check response: a HealthIssue summary plus lists of OBD data and OBD parameter
 * icons, each bound by Gson to the JSON key in its annotation. Nothing here computes or checks
 * values, so callers get the lists exactly as they were deserialized. The two list fields have no
 * initializer, so they stay null when their key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class HealthIssueItem implements Serializable {
    @SerializedName("health_issue")
    private HealthIssue healthIssue;
    @SerializedName("obd_data")
    private ArrayList<ObdData> obdData;
    /** The icon grid of OBDParameterActivity. */
    @SerializedName("obd_parameters_icon")
    private ArrayList<ObdParametersIcon> obdParametersIcon;

    public final ArrayList<ObdParametersIcon> getObdParametersIcon() {
        return this.obdParametersIcon;
    }

    public final HealthIssue getHealthIssue() {
        return this.healthIssue;
    }

    public final void setHealthIssue(HealthIssue healthIssue) {
        this.healthIssue = healthIssue;
    }

    public final ArrayList<ObdData> getObdData() {
        return this.obdData;
    }

    public final void setObdData(ArrayList<ObdData> obdData) {
        this.obdData = obdData;
    }


    public static final class HealthIssue implements Serializable {
        @SerializedName("total")
        private int total;
        @SerializedName("errors")
        private ArrayList<Error> errors = new ArrayList<>();

        public final int getTotal() {
            return this.total;
        }

        public final void setTotal(int total) {
            this.total = total;
        }

        public final ArrayList<Error> getErrors() {
            return this.errors;
        }

        public final void setErrors(ArrayList<Error> errors) {
            this.errors = errors;
        }
    }
}
