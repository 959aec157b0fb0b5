package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class SystemLogReportItem implements Serializable {

    @SerializedName("error_statuses")
    private ArrayList<ErrorStatus> errorStatuses;

    @SerializedName("data_string")
    private String dataString;

    public final ArrayList<ErrorStatus> getErrorStatuses() {
        return this.errorStatuses;
    }

    public final void setErrorStatuses(ArrayList<ErrorStatus> errorStatuses) {
        this.errorStatuses = errorStatuses;
    }

    public final String getDataString() {
        return this.dataString;
    }

    public final void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public static final class ErrorStatus implements Serializable {

        @SerializedName("error_id")
        private String errorId;

        @SerializedName("error_msg")
        private String errorMsg;

        public final String getErrorId() {
            return this.errorId;
        }

        public final void setErrorId(String errorId) {
            this.errorId = errorId;
        }

        public final String getErrorMsg() {
            return this.errorMsg;
        }

        public final void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
