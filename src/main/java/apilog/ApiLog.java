/*
 * Mutable holder for one logged API call: the method, a time string and a millisecond timestamp,
 * user and project ids, app and device details, a sync flag and a row id. ApiLogDaoImpl binds
 * these fields into the api_log columns and rebuilds them from cursor rows. String fields start as
 * empty strings, but the setters accept null, and the DAO does pass null for NULL columns.
 */
package apilog;

public final class ApiLog {
    private int apiLevel;
    private String appVersion = "";
    /**
     * Stays 0 until the row is stored; the insert binds it through nullif(?, 0), so SQLite assigns
     * a new id for 0.
     */
    private int id;
    private String manufacturer = "";
    private String method = "";
    private String model = "";
    private String packageName = "";
    private int projectId;
    /**
     * Written as is_sync 1 or 0, and getUnsynced returns only rows where it is 0, so a fresh
     * instance counts as unsynced.
     */
    private boolean synced;
    private String time = "";
    /**
     * Kept alongside the time string with no check that the two agree; each is stored in its own
     * column.
     */
    private long timeMillis;
    private int userId;

    public final int getApiLevel() {
        return this.apiLevel;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getId() {
        return this.id;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final String getTime() {
        return this.time;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final boolean isSynced() {
        return this.synced;
    }

    public final void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public final void setSynced(boolean synced) {
        this.synced = synced;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
