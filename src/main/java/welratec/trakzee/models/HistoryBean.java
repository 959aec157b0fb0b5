/*
 * Carries one entry of a command history as Gson reads it, with each field bound to the JSON key
 * in its annotation. All five values, time included, stay as the strings the server sent; nothing
 * here parses, checks or formats them. Any key missing from the JSON leaves its field null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class HistoryBean implements Serializable {
    @SerializedName("command")
    private String command;
    @SerializedName("remark")
    private String remark;
    @SerializedName("status")
    private String status;
    @SerializedName("time")
    private String time;
    @SerializedName("user_name")
    private String userName;

    public final String getCommand() {
        return this.command;
    }

    public final void setCommand(String command) {
        this.command = command;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
