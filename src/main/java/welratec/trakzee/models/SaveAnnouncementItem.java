/*
 * Carries the fields of an announcement to be saved, with a nested type for each receiver entry;
 * Gson annotations map the fields to JSON keys. Every String field and the receiver list start
 * non-null. Gson leaves out null fields by default, so a fresh item serialized by Gson sends empty
 * strings instead of dropping those keys. Callers fill the item through the setters. No setter
 * checks its argument, so passing null makes Gson drop that key again.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class SaveAnnouncementItem implements Serializable {

    /**
     * This starts as an empty list, so callers can add receivers through the getter without
     * creating a list. The getter hands out this same list, and setReceiverData replaces the
     * reference without copying it.
     */
    @SerializedName("receiver_data")
    private ArrayList<ReceiverData> receiverData = new ArrayList<>();

    /**
     * Both int fields default to 0, and Gson writes primitive fields even when unset, so an item
     * whose mode or level was never set sends 0.
     */
    @SerializedName("mode")
    private int mode;

    @SerializedName("sender_user_structure_level")
    private int userLevelId;

    @SerializedName("priority")
    private String priority = "";

    @SerializedName("announcement_via")
    private String announcementVia = "";

    @SerializedName("subject")
    private String subject = "";

    @SerializedName("summary")
    private String summary = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("schedule")
    private String schedule = "";

    @SerializedName("days")
    private String days = "";

    @SerializedName("start_date")
    private String startDate = "";

    @SerializedName("end_date")
    private String endDate = "";

    @SerializedName("announcement_id")
    private String announcementId = "";

    /**
     * This field has no SerializedName. With a default Gson setup it is still written under its
     * Java field name, and it also takes part in Java serialization like the other fields.
     */
    private String fileAbsolutePath = "";

    /**
     * Gson uses this no-argument constructor when reading JSON, so the field initializers run.
     * Keys absent from the payload keep their empty defaults, but an explicit JSON null still
     * overwrites them.
     */
    public SaveAnnouncementItem() {
    }

    public final ArrayList<ReceiverData> getReceiverData() {
        return this.receiverData;
    }

    public final void setReceiverData(ArrayList<ReceiverData> receiverData) {
        this.receiverData = receiverData;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getUserLevelId() {
        return this.userLevelId;
    }

    public final void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final String getAnnouncementVia() {
        return this.announcementVia;
    }

    public final void setAnnouncementVia(String announcementVia) {
        this.announcementVia = announcementVia;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getSchedule() {
        return this.schedule;
    }

    public final void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public final String getDays() {
        return this.days;
    }

    public final void setDays(String days) {
        this.days = days;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final String getAnnouncementId() {
        return this.announcementId;
    }

    public final void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public final String getFileAbsolutePath() {
        return this.fileAbsolutePath;
    }

    public final void setFileAbsolutePath(String fileAbsolutePath) {
        this.fileAbsolutePath = fileAbsolutePath;
    }

    /**
     * One receiver entry. Both strings have no initializer, so they stay null until set, and Gson
     * omits them while null.
     */
    public static final class ReceiverData implements Serializable {

        @SerializedName("receiver")
        private String receiver;

        @SerializedName("ids")
        private String ids;

        public final String getReceiver() {
            return this.receiver;
        }

        public final void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public final String getIds() {
            return this.ids;
        }

        public final void setIds(String ids) {
            this.ids = ids;
        }
    }
}
