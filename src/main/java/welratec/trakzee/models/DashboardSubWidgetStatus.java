/*
 * Tracks one dashboard sub-widget by its id, with a progress flag held alongside it.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DashboardSubWidgetStatus implements Serializable {
    @SerializedName("widget_id")
    private int widgetId;
    /**
     * Has no SerializedName, so Gson uses the key isProgress; it starts false with either
     * constructor, and the no-argument one leaves widgetId at 0.
     */
    private boolean isProgress;

    public DashboardSubWidgetStatus(int widgetId) {
        this.widgetId = widgetId;
    }

    public DashboardSubWidgetStatus() {
    }

    public final int getWidgetId() {
        return this.widgetId;
    }

    public final void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public final boolean isProgress() {
        return this.isProgress;
    }

    public final void setProgress(boolean isProgress) {
        this.isProgress = isProgress;
    }
}
