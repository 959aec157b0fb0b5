/*
 * Holds the details of one scheduled report as read from JSON through Gson. These cover the report
 * name and type, timing, the company, branch and vehicle scope, message and mail fields, and host,
 * port and login values. It has no logic beyond getters and setters, which store or return each
 * field unchanged. Strings start as null and ints as 0, so a key missing from the JSON looks the
 * same as an explicit 0 in any int field. As a Serializable, all of its fields go into Java
 * serialization together.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ScheduleReportDetailItem implements Serializable {

    @SerializedName("report_name")
    private String reportName;

    @SerializedName("generation_time")
    private String generationTime;

    /**
     * Two separate ids are carried here. Nothing in this class relates personal_report_id to
     * schedule_id, and either one is 0 when absent.
     */
    @SerializedName("personal_report_id")
    private int personalReportId;

    @SerializedName("schedule_id")
    private int scheduleId;

    /**
     * schedule_type, relative_type, week_month_status and report_type are int codes that this
     * class never interprets; they are stored and returned unchanged.
     */
    @SerializedName("schedule_type")
    private int scheduleType;

    @SerializedName("company")
    private String company;

    @SerializedName("branch")
    private String branch;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("relative_type")
    private int relativeType;

    @SerializedName("message")
    private String message;

    @SerializedName("subject")
    private String subject;

    /**
     * The format, repeat time and action type are free strings, and no setter checks them against
     * a set of allowed values.
     */
    @SerializedName("format")
    private String format;

    @SerializedName("week_month_status")
    private int weekMonthStatus;

    @SerializedName("email")
    private String email;

    @SerializedName("repeat_time")
    private String repeatTime;

    @SerializedName("action_type")
    private String actionType;

    /**
     * Host, port, user name and password are plain fields. Each setter stores its value without
     * trimming or checking, and each getter returns exactly what was stored.
     */
    @SerializedName("host_address")
    private String hostAddress;

    @SerializedName("port")
    private int port;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("password")
    private String password;

    /**
     * Like the other int fields, report_type reads as 0 when the JSON does not include it.
     */
    @SerializedName("report_type")
    private int reportType;

    public final String getReportName() {
        return this.reportName;
    }

    public final void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public final String getGenerationTime() {
        return this.generationTime;
    }

    public final void setGenerationTime(String generationTime) {
        this.generationTime = generationTime;
    }

    public final int getPersonalReportId() {
        return this.personalReportId;
    }

    public final void setPersonalReportId(int personalReportId) {
        this.personalReportId = personalReportId;
    }

    public final int getScheduleId() {
        return this.scheduleId;
    }

    public final void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public final int getScheduleType() {
        return this.scheduleType;
    }

    public final void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final void setBranch(String branch) {
        this.branch = branch;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final int getRelativeType() {
        return this.relativeType;
    }

    public final void setRelativeType(int relativeType) {
        this.relativeType = relativeType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getFormat() {
        return this.format;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final int getWeekMonthStatus() {
        return this.weekMonthStatus;
    }

    public final void setWeekMonthStatus(int weekMonthStatus) {
        this.weekMonthStatus = weekMonthStatus;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getRepeatTime() {
        return this.repeatTime;
    }

    public final void setRepeatTime(String repeatTime) {
        this.repeatTime = repeatTime;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public final String getHostAddress() {
        return this.hostAddress;
    }

    public final void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public final int getPort() {
        return this.port;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final int getReportType() {
        return this.reportType;
    }

    public final void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
