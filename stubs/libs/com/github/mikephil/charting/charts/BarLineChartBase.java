// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Charts with an x axis and a left and right y axis. Draws grid, axes, labels and legend, maps
 * values to pixels, and draws bar and line data sets plainly (lines as straight segments).
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected float contentLeft;
    protected float contentTop;
    protected float contentRight;
    protected float contentBottom;
    protected float xMin;
    protected float xMax;
    private float leftMin;
    private float leftMax;
    private float rightMin;
    private float rightMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The flag is only stored and read back in this stub; in MPAndroidChart it turns double-tap
     * zooming on or off, while nothing here zooms.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /** Kept for callers; the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /**
     * Like the double-tap flag, both scale flags are only stored here; MPAndroidChart uses them to
     * allow touch scaling along each axis.
     */
    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    /** The bar data drawn by this chart, or null. */
    protected BarData barData() {
        return null;
    }

    /** The line data drawn by this chart, or null. */
    protected LineData lineData() {
        return null;
    }

    protected float pixelX(float x) {
        return contentLeft + (x - xMin) / (xMax - xMin) * (contentRight - contentLeft);
    }

    protected float pixelY(float y, YAxis.AxisDependency side) {
        float min = side == YAxis.AxisDependency.RIGHT ? rightMin : leftMin;
        float max = side == YAxis.AxisDependency.RIGHT ? rightMax : leftMax;
        return contentBottom - (y - min) / (max - min) * (contentBottom - contentTop);
    }

    private List<IDataSet<? extends Entry>> shownSets() {
        List<IDataSet<? extends Entry>> shown = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                shown.add(set);
            }
        }
        if (shown.isEmpty()) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getEntryCount() > 0) {
                    shown.add(set);
                }
            }
        }
        return shown;
    }

    private void computeRanges() {
        List<IDataSet<? extends Entry>> sets = shownSets();
        BarData bars = barData();
        float halfBar = bars != null ? bars.getBarWidth() / 2f : 0f;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float lMin = Float.MAX_VALUE;
        float lMax = -Float.MAX_VALUE;
        float rMin = Float.MAX_VALUE;
        float rMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : sets) {
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            float yMin = set.getYMin();
            float yMax = set.getYMax();
            if (set instanceof IBarDataSet) {
                yMin = Math.min(yMin, 0f);
                yMax = Math.max(yMax, 0f);
            }
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                rMin = Math.min(rMin, yMin);
                rMax = Math.max(rMax, yMax);
            } else {
                lMin = Math.min(lMin, yMin);
                lMax = Math.max(lMax, yMax);
            }
        }
        xMin -= halfBar;
        xMax += halfBar;
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        if (lMin > lMax) {
            lMin = rMin;
            lMax = rMax;
        }
        if (rMin > rMax) {
            rMin = lMin;
            rMax = lMax;
        }
        float[] left = axisRange(axisLeft, lMin, lMax);
        float[] right = axisRange(axisRight, rMin, rMax);
        leftMin = left[0];
        leftMax = left[1];
        rightMin = right[0];
        rightMax = right[1];
    }

    private static float[] axisRange(AxisBase axis, float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - range * 0.1f;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + range * 0.1f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** The values at which an axis over [min, max] gets a label. */
    private static List<Float> labelValues(AxisBase axis, float min, float max, boolean center) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double f : new double[]{1, 2, 5, 10}) {
            step = f * magnitude;
            if (step >= raw) {
                break;
            }
        }
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-4 && values.size() < 100; v += step) {
            values.add((float) (center ? v + step / 2 : v));
        }
        return values;
    }

    private float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float labelWidth(YAxis axis, List<Float> values) {
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        ValueFormatter formatter = axis.getValueFormatter();
        for (float v : values) {
            width = Math.max(width, paint.measureText(formatter.getAxisLabel(v, axis)));
        }
        return Math.max(dp(axis.getMinWidth()), width + dp(axis.getXOffset()));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        XAxis xAxis = getXAxis();
        Legend legend = getLegend();
        List<Float> leftLabels = labelValues(axisLeft, leftMin, leftMax, false);
        List<Float> rightLabels = labelValues(axisRight, rightMin, rightMax, false);
        List<Float> xLabels = labelValues(xAxis, xMin, xMax, xAxis.isCenterAxisLabelsEnabled());

        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? textHeight(paint) + dp(xAxis.getYOffset()) : 0f;
        paint.setTextSize(dp(legend.getTextSize()));
        boolean drawLegend = legend.isEnabled() && hasLabelledSets();
        float legendHeight = drawLegend ? textHeight(paint) + dp(legend.getYOffset()) : 0f;

        contentLeft = getPaddingLeft() + dp(mExtraLeft) + (axisLeft.isEnabled() ? labelWidth(axisLeft, leftLabels) : 0f);
        contentRight = getWidth() - getPaddingRight() - dp(mExtraRight)
                - (axisRight.isEnabled() ? labelWidth(axisRight, rightLabels) : 0f);
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        contentTop = getPaddingTop() + dp(mExtraTop) + (xOnTop ? xLabelHeight : dp(axisLeft.getTextSize()) / 2f);
        contentBottom = getHeight() - getPaddingBottom() - dp(mExtraBottom) - (xOnTop ? 0f : xLabelHeight) - legendHeight;
        if (contentRight <= contentLeft || contentBottom <= contentTop) {
            return;
        }
        getViewPortHandler().getContentRect().set(contentLeft, contentTop, contentRight, contentBottom);

        // Grid lines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float v : xLabels) {
                float x = pixelX(v);
                canvas.drawLine(x, contentTop, x, contentBottom, paint);
            }
        }
        drawYGrid(canvas, axisLeft, leftLabels);
        drawYGrid(canvas, axisRight, rightLabels);
        paint.setPathEffect(null);

        // Data.
        int saved = canvas.save();
        canvas.clipRect(contentLeft, contentTop - dp(2f), contentRight, contentBottom);
        Entry highlighted = null;
        // A line renderer set on the chart draws the lines only, a bar renderer the bars only.
        BarData bars = getRenderer() instanceof LineChartRenderer ? null : barData();
        if (bars != null) {
            Entry e = drawBars(canvas, bars);
            highlighted = e != null ? e : highlighted;
        }
        LineData lines = getRenderer() instanceof BarChartRenderer ? null : lineData();
        if (lines != null) {
            Entry e = drawLines(canvas, lines);
            highlighted = e != null ? e : highlighted;
        }
        canvas.restoreToCount(saved);

        // Axis lines and labels.
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                float y = xOnTop ? contentTop : contentBottom;
                canvas.drawLine(contentLeft, y, contentRight, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = xOnTop ? contentTop - dp(xAxis.getYOffset()) - paint.getFontMetrics().descent
                    : contentBottom + dp(xAxis.getYOffset()) - paint.getFontMetrics().ascent;
            for (float v : xLabels) {
                String text = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
                float half = paint.measureText(text) / 2f;
                float x = Math.max(half, Math.min(getWidth() - half, pixelX(v)));
                canvas.drawText(text, x, baseline, paint);
            }
        }
        drawYAxis(canvas, axisLeft, leftLabels, leftMin, leftMax, true);
        drawYAxis(canvas, axisRight, rightLabels, rightMin, rightMax, false);

        if (drawLegend) {
            drawLegend(canvas, legend);
        }
        drawMarker(canvas, highlighted);
    }

    private void drawYGrid(Canvas canvas, YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        paint.setColor(axis.getGridColor());
        paint.setPathEffect(axis.getGridDashPathEffect());
        for (float v : values) {
            float y = pixelY(v, axis.getAxisDependency());
            canvas.drawLine(contentLeft, y, contentRight, y, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = left ? contentLeft : contentRight;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, contentTop, x, contentBottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? x - dp(axis.getXOffset()) : x + dp(axis.getXOffset());
        float centre = (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2f;
        for (float v : values) {
            if (v < min || v > max) {
                continue;
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), textX,
                    pixelY(v, axis.getAxisDependency()) - centre, paint);
        }
    }

    private boolean hasLabelledSets() {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always lays the legend out in one row at the bottom left with square forms; MPAndroidChart
     * honours the legend's alignment, orientation and form settings, which this stub does not
     * read.
     */
    private void drawLegend(Canvas canvas, Legend legend) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float square = dp(8f);
        float x = getPaddingLeft() + dp(legend.getXOffset());
        float y = getHeight() - getPaddingBottom() - paint.getFontMetrics().descent;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - square, x + square, y, paint);
            x += square + dp(4f);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + dp(12f);
        }
    }

    private int visibleCount(int entryCount) {
        return (int) Math.ceil(entryCount * getAnimator().getPhaseX());
    }

    /** Draws the bars; returns the highlighted entry if it is a bar. */
    protected Entry drawBars(Canvas canvas, BarData data) {
        Entry highlighted = null;
        float halfBar = data.getBarWidth() / 2f;
        float phaseY = getAnimator().getPhaseY();
        List<? extends IDataSet<? extends Entry>> all = mData.getDataSets();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            int setIndex = all.indexOf(set);
            YAxis.AxisDependency side = set.getAxisDependency();
            float base = pixelY(Math.max(0f, side == YAxis.AxisDependency.RIGHT ? rightMin : leftMin), side);
            int count = visibleCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - halfBar);
                float right = pixelX(e.getX() + halfBar);
                if (drawBarShadowEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getBarShadowColor());
                    canvas.drawRect(left, contentTop, right, contentBottom, paint);
                }
                float top = pixelY(e.getY() * phaseY, side);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (isHighlighted(setIndex, e)) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                    paint.setAlpha(255);
                    mHighlight.setDraw((left + right) / 2f, top);
                    highlighted = e;
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, (left + right) / 2f, top - dp(4f));
                }
            }
        }
        return highlighted;
    }

    /** Bar charts say whether a grey track is drawn behind each bar. */
    protected boolean drawBarShadowEnabled() {
        return false;
    }

    /** Draws the lines; returns the highlighted entry if it is on a line. */
    protected Entry drawLines(Canvas canvas, LineData data) {
        Entry highlighted = null;
        float phaseY = getAnimator().getPhaseY();
        List<? extends IDataSet<? extends Entry>> all = mData.getDataSets();
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            int setIndex = all.indexOf(set);
            YAxis.AxisDependency side = set.getAxisDependency();
            int count = visibleCount(set.getEntryCount());
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY() * phaseY, side);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(dp(1f));
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY() * phaseY, side);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white here; MPAndroidChart fills it with the data
                        // set's circle hole colour.
                        paint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
                    }
                }
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                    icon.draw(canvas);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, x, y - dp(6f));
                }
                if (isHighlighted(setIndex, e)) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(set.getHighLightColor());
                    // Only the vertical highlight line is drawn; MPAndroidChart's line charts also
                    // draw a horizontal one unless it is turned off.
                    canvas.drawLine(x, contentTop, x, contentBottom, paint);
                    mHighlight.setDraw(x, y);
                    highlighted = e;
                }
            }
        }
        return highlighted;
    }

    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // Values are formatted with the left axis's formatter in this stub; MPAndroidChart formats
        // drawn values with the data set's own value formatter.
        canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y, paint);
    }

    private boolean isHighlighted(int setIndex, Entry e) {
        return mHighlight != null && mHighlight.getDataSetIndex() == setIndex && mHighlight.getX() == e.getX()
                && mHighlight.getY() == e.getY();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (contentRight <= contentLeft) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(pixelX(e.getX()) - x);
                float dy = Math.abs(pixelY(e.getY(), set.getAxisDependency()) - y);
                float distance = dx * 1000f + dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
