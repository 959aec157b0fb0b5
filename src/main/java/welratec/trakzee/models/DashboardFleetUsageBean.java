/*
 * Holds one fleet usage dashboard widget as read by Gson: a type and a header string plus four
 * nested objects for driving time, distances and chart data, exposed through getters with no
 * setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class DashboardFleetUsageBean {
    @SerializedName("widget_type")
    private final String widgetType;

    @SerializedName("widget_header")
    private final String widgetHeader;

    @SerializedName("avg_driving_time")
    private AvgDrivingTime avgDrivingTime;

    @SerializedName("avg_distance")
    private AvgDistance avgDistance;

    @SerializedName("total_distance")
    private TotalDistance totalDistance;

    @SerializedName("chart_data")
    private ChartData chartData;

    /**
     * Sets both strings to empty so they read as empty when the JSON lacks those keys; the nested
     * objects stay null in that case.
     */
    public DashboardFleetUsageBean() {
        widgetHeader = "";
        widgetType = "";
    }

    public String getWidgetType() {
        return widgetType;
    }

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public AvgDrivingTime getAvgDrivingTime() {
        return avgDrivingTime;
    }

    public AvgDistance getAvgDistance() {
        return avgDistance;
    }

    public TotalDistance getTotalDistance() {
        return totalDistance;
    }

    public ChartData getChartData() {
        return chartData;
    }
}
