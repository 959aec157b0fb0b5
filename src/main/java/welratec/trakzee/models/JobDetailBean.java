package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class JobDetailBean implements Serializable {
    @SerializedName("job_data")
    private JobData jobData;

    public final JobData getJobData() {
        return this.jobData;
    }

    public final void setJobData(JobData jobData) {
        this.jobData = jobData;
    }


    public static final class JobData implements Serializable {
        @SerializedName("job_point_eta_required")
        private boolean jobPointEtaRequired;
        @SerializedName("job_check_point_data")
        private ArrayList<JobCheckPointData> jobCheckPointData = new ArrayList<>();

        public final boolean getJobPointEtaRequired() {
            return this.jobPointEtaRequired;
        }

        public final void setJobPointEtaRequired(boolean jobPointEtaRequired) {
            this.jobPointEtaRequired = jobPointEtaRequired;
        }

        public final ArrayList<JobCheckPointData> getJobCheckPointData() {
            return this.jobCheckPointData;
        }

        public final void setJobCheckPointData(ArrayList<JobCheckPointData> jobCheckPointData) {
            this.jobCheckPointData = jobCheckPointData;
        }
    }
}
