/*
 * Describes one fuel price chart as Gson reads it: the header text, the two axis labels, the
 * petrol and diesel labels, and the list of FuelWidgetData entries under widget_data. All texts
 * are plain strings with no defaults, so a missing key leaves null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FuelPriceItem implements Serializable {
    @SerializedName("widget_header")
    private String widgetHeader;
    @SerializedName("x_label")
    private String xLabel;
    @SerializedName("y_label")
    private String yLabel;
    @SerializedName("petrol_label")
    private String petrolLabel;
    @SerializedName("diesel_label")
    private String dieselLabel;
    /**
     * Starts empty, so a response without widget_data yields an empty list; setWidgetData can
     * replace it with any list, null included.
     */
    @SerializedName("widget_data")
    private ArrayList<FuelWidgetData> widgetData = new ArrayList<>();

    public final String getWidgetHeader() {
        return this.widgetHeader;
    }

    public final void setWidgetHeader(String widgetHeader) {
        this.widgetHeader = widgetHeader;
    }

    /**
     * The accessors are spelled getXLabel and getYLabel, with a capital X and Y, while the JSON
     * keys stay x_label and y_label.
     */
    public final String getXLabel() {
        return this.xLabel;
    }

    public final void setXLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public final String getYLabel() {
        return this.yLabel;
    }

    public final void setYLabel(String yLabel) {
        this.yLabel = yLabel;
    }

    public final String getPetrolLabel() {
        return this.petrolLabel;
    }

    public final void setPetrolLabel(String petrolLabel) {
        this.petrolLabel = petrolLabel;
    }

    public final String getDieselLabel() {
        return this.dieselLabel;
    }

    public final void setDieselLabel(String dieselLabel) {
        this.dieselLabel = dieselLabel;
    }

    public final ArrayList<FuelWidgetData> getWidgetData() {
        return this.widgetData;
    }

    public final void setWidgetData(ArrayList<FuelWidgetData> widgetData) {
        this.widgetData = widgetData;
    }
}
