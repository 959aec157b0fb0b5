/*
 * Carries a two-series chart from JSON: axis labels plus a list of points, each an x label with
 * two y values. Gson fills the fields directly by reflection, so fields that have a getter but no
 * setter still receive data.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class ChartData implements Serializable {
    @SerializedName("x_label")
    private String xLabel;
    @SerializedName("y1_label")
    private String y1Label;
    @SerializedName("y2_label")
    private String y2Label;
    /**
     * Starts as an empty list, so a response without chart_value leaves an empty list here rather
     * than null.
     */
    @SerializedName("chart_value")
    private ArrayList<ChartValue> chartValue = new ArrayList<>();

    public final String getY2Label() {
        return this.y2Label;
    }

    public final String getXLabel() {
        return this.xLabel;
    }

    public final void setXLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public final String getY1Label() {
        return this.y1Label;
    }

    public final void setY1Label(String y1Label) {
        this.y1Label = y1Label;
    }

    public final ArrayList<ChartValue> getChartValue() {
        return this.chartValue;
    }

    public final void setChartValue(ArrayList<ChartValue> chartValue) {
        this.chartValue = chartValue;
    }


    /**
     * One point of the chart; it implements Serializable too, so the point list serializes along
     * with its parent.
     */
    public static final class ChartValue implements Serializable {
        @SerializedName("x")
        private String x;
        /**
         * Primitive doubles stay 0.0 when the JSON omits y1 or y2.
         */
        @SerializedName("y1")
        private double y1;
        @SerializedName("y2")
        private double y2;

        public final double getY2() {
            return this.y2;
        }

        public final String getX() {
            return this.x;
        }

        public final void setX(String x) {
            this.x = x;
        }

        public final double getY1() {
            return this.y1;
        }

        public final void setY1(double y1) {
            this.y1 = y1;
        }
    }
}
