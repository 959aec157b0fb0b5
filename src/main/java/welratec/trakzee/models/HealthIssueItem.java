package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class HealthIssueItem implements Serializable {
    @SerializedName("health_issue")
    private HealthIssue healthIssue;

    public final HealthIssue getHealthIssue() {
        return this.healthIssue;
    }

    public final void setHealthIssue(HealthIssue healthIssue) {
        this.healthIssue = healthIssue;
    }


    public static final class HealthIssue implements Serializable {
        @SerializedName("errors")
        private ArrayList<Error> errors = new ArrayList<>();

        public final ArrayList<Error> getErrors() {
            return this.errors;
        }

        public final void setErrors(ArrayList<Error> errors) {
            this.errors = errors;
        }
    }
}
