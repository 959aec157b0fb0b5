/*
 * Wraps a job's details from JSON: the outer object pairs the job_data object with a flag, and the
 * nested JobData holds point counts and a list of JobCheckPointData entries. Gson fills fields by
 * their @SerializedName keys, and absent keys leave Java defaults (null, 0, false). Every class in
 * the tree is Serializable, so the whole job can be written with Java serialization as one object.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class JobDetailBean implements Serializable {
    @SerializedName("job_data")
    private JobData jobData;

    /**
     * There is no setter for this flag, so after construction only deserialization gives it a
     * value; it is false when the key is missing.
     */
    @SerializedName("is_vehicle_on_job")
    private boolean isVehicleOnJob;

    public final boolean isVehicleOnJob() {
        return this.isVehicleOnJob;
    }

    public final JobData getJobData() {
        return this.jobData;
    }

    public final void setJobData(JobData jobData) {
        this.jobData = jobData;
    }


    public static final class JobData implements Serializable {
        @SerializedName("job_name")
        private String jobName;
        /**
         * The total, visited and upcoming counts are stored as sent. They are not checked against
         * each other or against the size of the checkpoint list.
         */
        @SerializedName("job_total_point")
        private int jobTotalPoint;
        @SerializedName("job_visited_point")
        private int jobVisitedPoint;
        @SerializedName("job_upcoming_point")
        private int jobUpcomingPoint;
        @SerializedName("job_point_eta_required")
        private boolean jobPointEtaRequired;
        /**
         * Starts as an empty list, so a reply without this key still yields a list;
         * setJobCheckPointData can still replace it with null.
         */
        @SerializedName("job_check_point_data")
        private ArrayList<JobCheckPointData> jobCheckPointData = new ArrayList<>();

        public final String getJobName() {
            return this.jobName;
        }

        public final void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public final int getJobTotalPoint() {
            return this.jobTotalPoint;
        }

        public final void setJobTotalPoint(int jobTotalPoint) {
            this.jobTotalPoint = jobTotalPoint;
        }

        public final int getJobVisitedPoint() {
            return this.jobVisitedPoint;
        }

        public final void setJobVisitedPoint(int jobVisitedPoint) {
            this.jobVisitedPoint = jobVisitedPoint;
        }

        public final int getJobUpcomingPoint() {
            return this.jobUpcomingPoint;
        }

        public final void setJobUpcomingPoint(int jobUpcomingPoint) {
            this.jobUpcomingPoint = jobUpcomingPoint;
        }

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
