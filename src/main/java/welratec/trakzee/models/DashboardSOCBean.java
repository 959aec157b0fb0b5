/*
 * Wraps one dashboard widget from JSON: a header string and a nested SOCChartData object, which
 * stays null when chart_data is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DashboardSOCBean implements Serializable {
    @SerializedName("widget_header")
    private String widgetHeader;
    /**
     * Java serialization of this bean also writes this object, which must then itself be
     * Serializable.
     */
    @SerializedName("chart_data")
    private SOCChartData chartData;

    public final String getWidgetHeader() {
        return this.widgetHeader;
    }

    public final void setWidgetHeader(String widgetHeader) {
        this.widgetHeader = widgetHeader;
    }

    public final SOCChartData getChartData() {
        return this.chartData;
    }

    public final void setChartData(SOCChartData chartData) {
        this.chartData = chartData;
    }
}
