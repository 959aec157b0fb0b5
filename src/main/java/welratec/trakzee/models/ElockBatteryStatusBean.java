package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A dashboard widget of labelled values (its rows carry the drill-down table). */
public final class ElockBatteryStatusBean implements Serializable {
    @SerializedName("widget_header")
    private String widgetHeader = "";
    @SerializedName("widget_data")
    private ArrayList<WidgetData> widgetData = new ArrayList<>();

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public ArrayList<WidgetData> getWidgetData() {
        return widgetData;
    }
}
