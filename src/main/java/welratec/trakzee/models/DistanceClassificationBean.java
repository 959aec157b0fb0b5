/*
 * Holds the data for one distance widget as read from JSON: a header string, a list of WidgetData
 * entries, a separate WidgetData under "total_distance", and one ChartData object. No field has an
 * initializer, so each stays null until Gson or its setter fills it.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public final class DistanceClassificationBean implements Serializable {
    @SerializedName("widget_header")
    private String widgetHeader;
    @SerializedName("widget_data")
    private List<WidgetData> widgetData;
    /**
     * A single entry, kept apart from the widgetData list rather than inside it.
     */
    @SerializedName("total_distance")
    private WidgetData totalDistance;
    @SerializedName("chart_data")
    private ChartData chartData;

    public final String getWidgetHeader() {
        return this.widgetHeader;
    }

    public final void setWidgetHeader(String widgetHeader) {
        this.widgetHeader = widgetHeader;
    }

    public final List<WidgetData> getWidgetData() {
        return this.widgetData;
    }

    public final void setWidgetData(List<WidgetData> widgetData) {
        this.widgetData = widgetData;
    }

    public final WidgetData getTotalDistance() {
        return this.totalDistance;
    }

    public final void setTotalDistance(WidgetData totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final ChartData getChartData() {
        return this.chartData;
    }

    public final void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }
}
