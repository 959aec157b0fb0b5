// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of every chart: holds the data, the components, the marker and the selected value, and
 * draws a "no data" text when there is nothing to show. Subclasses draw the data in drawChart.
 * The stand-in charts draw themselves; a line or bar renderer set by callers limits them to its own kind of data.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlight;
    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    /**
     * Nothing in this class sizes this handler from the view, unlike MPAndroidChart, whose chart
     * sets the handler's dimensions when the view's size changes; drawing here works from
     * getWidth, getHeight and the padding instead.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator;
    private DataRenderer renderer;
    private IMarker marker;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    protected float mExtraLeft;
    protected float mExtraTop;
    protected float mExtraRight;
    protected float mExtraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new ChartAnimator(a -> postInvalidateOnAnimation());
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.mData = data;
        this.mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** Selects a value (null clears the selection). */
    public void highlightValue(Highlight highlight) {
        this.mHighlight = highlight;
        invalidate();
    }

    /**
     * Only one selected value is kept, so this gives null or a one-element array, while
     * MPAndroidChart's chart can hold several highlights at once.
     */
    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animateXY(durationMillisX, durationMillisY);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(description.getYOffset()), paint);
        }
    }

    /** Draws the data (called only when there is some). */
    protected abstract void drawChart(Canvas canvas);

    /** The value nearest to a touch, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Draws the marker for the selected value at its drawn position. */
    protected void drawMarker(Canvas canvas, Entry entry) {
        if (marker != null && mHighlight != null && entry != null) {
            marker.refreshContent(entry, mHighlight);
            marker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Unlike MPAndroidChart, no touch listener runs here: down and move both replace the
        // selection straight away, up only performs a click, and there is no dragging, zooming or
        // selection callback.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (highlightPerTap) {
                    mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
