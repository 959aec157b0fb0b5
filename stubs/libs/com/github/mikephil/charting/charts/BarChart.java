// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    @Override
    protected boolean drawBarShadowEnabled() {
        return drawBarShadow;
    }

    /** Places the bars of the data sets side by side (see BarData.groupBars); needs data. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new IllegalStateException("groupBars needs chart data");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    protected BarData barData() {
        return mData;
    }
}
