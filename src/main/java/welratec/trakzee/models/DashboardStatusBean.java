/*
 * Filled only by Gson, since it has getters and no setters or data-taking constructors; the widget
 * total and a list of per-status entries come straight from the JSON.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The fleet status widget: a count per vehicle status. */
public final class DashboardStatusBean implements Serializable {
    /**
     * The empty-string and empty-list initialisers keep the getters from returning null when a key
     * is absent from the JSON.
     */
    @SerializedName("widget_header")
    private String widgetHeader = "";
    @SerializedName("total")
    private int total;
    @SerializedName("widget_data")
    private ArrayList<StatusItem> widgetData = new ArrayList<>();

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<StatusItem> getWidgetData() {
        return widgetData;
    }

    /** One status (RUNNING, IDLE, STOP, INACTIVE, NODATA) with its count. */
    public static final class StatusItem implements Serializable {
        @SerializedName("key_item")
        private String keyItem = "";
        @SerializedName("label")
        private String label = "";
        /**
         * The count arrives as text, while percentage is a whole number that reads 0 when absent.
         */
        @SerializedName("value")
        private String value = "";
        /**
         * Kept as the raw string from the JSON; nothing here parses it.
         */
        @SerializedName("value_color")
        private String valueColor = "";
        @SerializedName("percentage")
        private int percentage;

        public String getKeyItem() {
            return keyItem;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getValueColor() {
            return valueColor;
        }

        public int getPercentage() {
            return percentage;
        }
    }
}
