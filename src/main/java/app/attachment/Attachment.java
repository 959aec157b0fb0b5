/*
 * Holds one attachment's metadata as a serializable object. Gson fills the annotated fields from
 * JSON keys such as attachment_id, path and expiry_date, while the id, vehicle, company, name and
 * flag fields are set in code. AttachmentDaoImpl copies these values to and from the
 * attachment_detail table. Each String setter runs a Kotlin null check that throws on a null
 * argument, and every String field starts as "".
 */
package app.attachment;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Attachment implements Serializable {
    /**
     * JSON key attachment_id; stored in the attachment_id column, separate from the local row id
     * below.
     */
    @SerializedName("attachment_id")
    @Expose
    private int attachmentId;
    /**
     * Has no Gson annotation, so it is filled in code and stored in the attachment_name column.
     */
    private String attachmentName = "";
    @SerializedName("path")
    @Expose
    private String attachmentPath = "";
    /**
     * Comes from the JSON key document_type_id and is stored in the attachment_type column, not
     * attachment_document_type.
     */
    @SerializedName("document_type_id")
    @Expose
    private int attachmentType;
    /**
     * AttachmentDaoImpl writes neither isDirty nor isPending to the table, so both read back as
     * false from getUnsynced.
     */
    private boolean isDirty;
    private boolean isPending;
    /**
     * Stored as 1 or 0 in is_sync; getUnsynced returns only rows where it is 0.
     */
    private boolean isSync;
    @SerializedName("issue_date")
    @Expose
    private String issueDate = "";
    private int vehicleId;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate = "";

    @SerializedName("document_name")
    @Expose
    private String documentName = "";
    private int attachmentDocumentType;
    /**
     * Local row key: the insert binds it through nullif, so an id of 0 is written as NULL, and
     * update matches rows by it.
     */
    private int id;
    private int companyId;

    public final String getAttachmentName() {
        return this.attachmentName;
    }

    public final void setAttachmentName(String str) {
        // Throws NullPointerException when str is null, so a null never reaches the field through
        // this setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.attachmentName = str;
    }

    public final String getAttachmentPath() {
        return this.attachmentPath;
    }

    public final void setAttachmentPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.attachmentPath = str;
    }

    public final boolean isDirty() {
        return this.isDirty;
    }

    public final void setDirty(boolean z) {
        this.isDirty = z;
    }

    public final boolean isPending() {
        return this.isPending;
    }

    public final void setPending(boolean z) {
        this.isPending = z;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final int getAttachmentType() {
        return this.attachmentType;
    }

    public final void setAttachmentType(int i) {
        this.attachmentType = i;
    }

    public final String getDocumentName() {
        return this.documentName;
    }

    public final void setDocumentName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.documentName = str;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int i) {
        this.companyId = i;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final void setExpiryDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.expiryDate = str;
    }

    public final int getAttachmentId() {
        return this.attachmentId;
    }

    public final void setAttachmentId(int i) {
        this.attachmentId = i;
    }

    public final String getIssueDate() {
        return this.issueDate;
    }

    public final void setIssueDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.issueDate = str;
    }

    public final int getAttachmentDocumentType() {
        return this.attachmentDocumentType;
    }

    public final void setAttachmentDocumentType(int i) {
        this.attachmentDocumentType = i;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int i) {
        this.vehicleId = i;
    }

    public final boolean isSync() {
        return this.isSync;
    }

    public final void setSync(boolean z) {
        this.isSync = z;
    }
}
