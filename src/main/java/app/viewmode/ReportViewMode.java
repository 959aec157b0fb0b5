/*
 * Holds one stored report display mode per screen, read from JSON under the names screen_id and
 * report_mode and stored by the DAO with screenId in the id column.
 */
package app.viewmode;

import com.google.gson.annotations.SerializedName;

public final class ReportViewMode {
    @SerializedName("screen_id")
    private int screenId;
    @SerializedName("report_mode")
    private int reportMode;

    public final int getReportMode() {
        return reportMode;
    }

    public final int getScreenId() {
        return screenId;
    }

    public final void setReportMode(int reportMode) {
        this.reportMode = reportMode;
    }

    public final void setScreenId(int screenId) {
        this.screenId = screenId;
    }
}
