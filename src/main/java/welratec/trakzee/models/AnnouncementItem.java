/*
 * Holds one Gson-parsed announcement (id, subject, message, link, timestamp in millis, read flag)
 * plus a local isExpand flag. It is a plain Serializable holder with getters and setters and no
 * report-table role.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class AnnouncementItem implements Serializable {
    @SerializedName("announcement_id")
    private int announcementId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("message")
    private String message;
    @SerializedName("message_url")
    private String messageUrl;
    @SerializedName("millis")
    private long millis;
    /**
     * The getter for is_read is isRead() and the setter is setRead, so both differ from the field
     * name's usual getter and setter pattern.
     */
    @SerializedName("is_read")
    private boolean isRead;
    private boolean isExpand;

    public final int getAnnouncementId() {
        return this.announcementId;
    }

    public final void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessageUrl() {
        return this.messageUrl;
    }

    public final void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public final long getMillis() {
        return this.millis;
    }

    public final void setMillis(long millis) {
        this.millis = millis;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
