// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Holds the chart's content area (set by the chart on each draw) and the zoom limit callers set. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float maxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float xScale) {
        this.maxScaleX = xScale;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
