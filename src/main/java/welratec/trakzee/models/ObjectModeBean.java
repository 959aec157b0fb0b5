/*
 * Groups one widget's data read from JSON: a header text, the chart data under "chart_data", and a
 * table under "table". Each part stays null when its key is missing from the JSON.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ObjectModeBean implements Serializable {

    @SerializedName("widget_header")
    private String widgetHeader;

    @SerializedName("chart_data")
    private ChartDataObjectMode chartData;

    @SerializedName("table")
    private Table table;

    public final String getWidgetHeader() {
        return this.widgetHeader;
    }

    public final void setWidgetHeader(String widgetHeader) {
        this.widgetHeader = widgetHeader;
    }

    public final ChartDataObjectMode getChartData() {
        return this.chartData;
    }

    public final void setChartData(ChartDataObjectMode chartData) {
        this.chartData = chartData;
    }

    public final Table getTable() {
        return this.table;
    }

    public final void setTable(Table table) {
        this.table = table;
    }
}
