// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Which y axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency side;
    private float minWidth;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    /** Least width of the label area, in dp. */
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public float getMinWidth() {
        return minWidth;
    }
}
