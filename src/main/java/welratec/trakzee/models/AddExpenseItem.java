/*
 * Holds one expense entry as a mutable bean, and Gson maps each field to and from the snake_case
 * key in its @SerializedName. It can be built empty and filled through setters, built with every
 * value at once, or built through the masked constructor, which swaps chosen arguments for
 * defaults. The defaults are the same everywhere: "0" for the three string ids, an empty string
 * for the other text fields, and zero or false for numbers and the flag. No method checks or links
 * values, and each getter returns the field as last set.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddExpenseItem {
    @SerializedName("expense_id")
    private int expenseId;
    @SerializedName("company_id")
    private String companyId = "0";
    @SerializedName("branch_id")
    private String branchId = "0";
    @SerializedName("user_id")
    private int userId;
    @SerializedName("object_id")
    private String objectId = "0";
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("sub_type_id")
    private int subTypeId;
    @SerializedName("sub_type_name")
    private String subTypeName = "";
    @SerializedName("amount")
    private double amount;
    @SerializedName("reference_number")
    private String referenceNumber = "";
    @SerializedName("odometer")
    private double odometer;
    @SerializedName("filled_liter")
    private double filledLiter;
    @SerializedName("from_date")
    private long fromDate;
    @SerializedName("to_date")
    private long toDate;
    @SerializedName("work_hour")
    private int workHour;
    @SerializedName("description")
    private String description = "";
    @SerializedName("file_name")
    private String fileName = "";
    @SerializedName("is_image")
    private boolean isImage;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("file_absolute_path")
    private String fileAbsolutePath = "";

    /**
     * Copies each argument into its field, in declaration order, with no checks. A null string
     * passed here replaces the "0" or empty initializer, so the field ends up null.
     */
    public AddExpenseItem(int expenseId, String companyId, String branchId, int userId, String objectId, int categoryId, int typeId, int subTypeId, String subTypeName, double amount, String referenceNumber, double odometer, double filledLiter, long fromDate, long toDate, int workHour, String description, String fileName, boolean isImage, int projectId, String fileAbsolutePath) {
        this.expenseId = expenseId;
        this.companyId = companyId;
        this.branchId = branchId;
        this.userId = userId;
        this.objectId = objectId;
        this.categoryId = categoryId;
        this.typeId = typeId;
        this.subTypeId = subTypeId;
        this.subTypeName = subTypeName;
        this.amount = amount;
        this.referenceNumber = referenceNumber;
        this.odometer = odometer;
        this.filledLiter = filledLiter;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.workHour = workHour;
        this.description = description;
        this.fileName = fileName;
        this.isImage = isImage;
        this.projectId = projectId;
        this.fileAbsolutePath = fileAbsolutePath;
    }

    // Kotlin-style default-argument constructor: each set bit of mask replaces that argument by its default.
    public AddExpenseItem(int expenseId, String companyId, String branchId, int userId, String objectId, int categoryId, int typeId, int subTypeId, String subTypeName, double amount, String referenceNumber, double odometer, double filledLiter, long fromDate, long toDate, int workHour, String description, String fileName, boolean isImage, int projectId, String fileAbsolutePath, int mask, DefaultConstructorMarker marker) {
        // Worked example: mask 18 is 2 + 16, so bits 1 and 4 are set. companyId and objectId
        // become "0" whatever was passed, and every other field takes its argument.
        this.expenseId = (mask & 1) != 0 ? 0 : expenseId;
        this.companyId = (mask & 2) != 0 ? "0" : companyId;
        this.branchId = (mask & 4) != 0 ? "0" : branchId;
        this.userId = (mask & 8) != 0 ? 0 : userId;
        this.objectId = (mask & 16) != 0 ? "0" : objectId;
        this.categoryId = (mask & 32) != 0 ? 0 : categoryId;
        this.typeId = (mask & 64) != 0 ? 0 : typeId;
        this.subTypeId = (mask & 128) != 0 ? 0 : subTypeId;
        this.subTypeName = (mask & 256) != 0 ? "" : subTypeName;
        // Bit 9 (512) is amount. A set bit yields 0.0 even when a non-zero amount is passed.
        this.amount = (mask & 512) != 0 ? 0.0d : amount;
        this.referenceNumber = (mask & 1024) != 0 ? "" : referenceNumber;
        this.odometer = (mask & 2048) != 0 ? 0.0d : odometer;
        this.filledLiter = (mask & 4096) != 0 ? 0.0d : filledLiter;
        this.fromDate = (mask & 8192) != 0 ? 0L : fromDate;
        this.toDate = (mask & 16384) != 0 ? 0L : toDate;
        this.workHour = (mask & 32768) != 0 ? 0 : workHour;
        this.description = (mask & 65536) != 0 ? "" : description;
        this.fileName = (mask & 131072) != 0 ? "" : fileName;
        this.isImage = (mask & 262144) != 0 ? false : isImage;
        this.projectId = (mask & 524288) != 0 ? 0 : projectId;
        // The last bit used is 1048576 (bit 20), one bit for each of the 21 arguments. Any higher
        // bit has no effect, and marker is never read.
        this.fileAbsolutePath = (mask & 1048576) != 0 ? "" : fileAbsolutePath;
    }

    /**
     * Leaves every field at its initializer. This is the state that Gson fills and that setters
     * start from.
     */
    public AddExpenseItem() {
    }

    public final int getExpenseId() {
        return this.expenseId;
    }

    public final void setExpenseId(int expenseId) {
        this.expenseId = expenseId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final String getBranchId() {
        return this.branchId;
    }

    public final void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public final int getSubTypeId() {
        return this.subTypeId;
    }

    public final void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public final String getSubTypeName() {
        return this.subTypeName;
    }

    public final void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
    }

    public final void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public final double getOdometer() {
        return this.odometer;
    }

    public final void setOdometer(double odometer) {
        this.odometer = odometer;
    }

    public final double getFilledLiter() {
        return this.filledLiter;
    }

    public final void setFilledLiter(double filledLiter) {
        this.filledLiter = filledLiter;
    }

    public final long getFromDate() {
        return this.fromDate;
    }

    public final void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public final long getToDate() {
        return this.toDate;
    }

    public final void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public final int getWorkHour() {
        return this.workHour;
    }

    public final void setWorkHour(int workHour) {
        this.workHour = workHour;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The getter is isImage and the setter setImage, but the JSON key stays is_image from the
     * field annotation.
     */
    public final boolean isImage() {
        return this.isImage;
    }

    public final void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public final String getFileAbsolutePath() {
        return this.fileAbsolutePath;
    }

    /**
     * Gson writes every field of this class, so fileAbsolutePath goes out under file_absolute_path
     * along with fileName and isImage.
     */
    public final void setFileAbsolutePath(String fileAbsolutePath) {
        this.fileAbsolutePath = fileAbsolutePath;
    }
}
