/*
 * Holds chart data that Gson maps from JSON. The data is a list of points, each a string x with a
 * float y1, plus two label strings. Both classes implement Serializable, so the object and its
 * point list can go through Java serialization together.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class SOCChartData implements Serializable {

    /**
     * This is null until it is set or read from JSON. A payload without chart_value leaves it
     * null, so callers check it before iterating.
     */
    @SerializedName("chart_value")
    private ArrayList<ChartValue> chartValue;

    @SerializedName("x_label")
    private String xLabel;

    @SerializedName("y1_label")
    private String y1Label;

    public final ArrayList<ChartValue> getChartValue() {
        return this.chartValue;
    }

    public final void setChartValue(ArrayList<ChartValue> chartValue) {
        this.chartValue = chartValue;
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

    public static final class ChartValue implements Serializable {

        @SerializedName("x")
        private String x;

        /**
         * A point whose JSON has no y1 keeps the float default 0.0f.
         */
        @SerializedName("y1")
        private float y1;

        public final String getX() {
            return this.x;
        }

        public final void setX(String x) {
            this.x = x;
        }

        public final float getY1() {
            return this.y1;
        }

        public final void setY1(float y1) {
            this.y1 = y1;
        }
    }
}
