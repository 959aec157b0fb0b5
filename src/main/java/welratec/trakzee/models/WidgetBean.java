/*
 * Carries the content of one widget as Gson reads it: a header, type, note, labels, a list of
 * WidgetData entries and optional chart, table and read-more parts. Only widgetId has a setter;
 * every other field comes from the constructor defaults or from deserialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class WidgetBean implements Serializable {
    @SerializedName("chart_data")
    private ChartData chartData;

    @SerializedName("label")
    private final ArrayList<String> labels;

    @SerializedName("note")
    private final String notes;

    @SerializedName("read_more")
    private TableData readMore;

    @SerializedName("table")
    private Table table;

    @SerializedName("widget_data")
    private final List<WidgetData> widgetData ;

    @SerializedName("widget_header")
    private final String widgetHeader;

    @SerializedName("widget_id")
    private int widgetId;

    @SerializedName("widget_type")
    private final String widgetType ;

    /**
     * Gives the final text and list fields non-null defaults; chartData, readMore and table get no
     * default and stay null unless the JSON provides them, so callers have to check them.
     */
    public WidgetBean() {
        this.notes = "";
        this.widgetData = new ArrayList();
        this.widgetHeader = "";
        this.widgetType = "";
        this.labels = new ArrayList<>();
    }

    public final ChartData getChartData() {
        return this.chartData;
    }

    /**
     * Returns the stored list, so changes made through it alter this bean; the same holds for
     * getWidgetData.
     */
    public final ArrayList<String> getLabels() {
        return this.labels;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final TableData getReadMore() {
        return this.readMore;
    }

    public final Table getTable() {
        return this.table;
    }

    public final List<WidgetData> getWidgetData() {
        return this.widgetData;
    }

    public final String getWidgetHeader() {
        return this.widgetHeader;
    }

    public final int getWidgetId() {
        return this.widgetId;
    }

    public final String getWidgetType() {
        return this.widgetType;
    }

    public final void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
}
