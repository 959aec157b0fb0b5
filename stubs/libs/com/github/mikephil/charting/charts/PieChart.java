// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** A pie (or ring, with a hole) of the slices of one PieDataSet, started at the rotation angle. */
public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private boolean drawSlicesUnderHole;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private final RectF circle = new RectF();
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    /** Angle (degrees, clockwise from 3 o'clock) at which the first slice starts. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /** Kept for callers; the stand-in does not turn the pie by touch. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    /**
     * No marker and no legend are drawn for the pie, even when a marker is set or the legend is
     * enabled, unlike MPAndroidChart, which draws both over the chart.
     */
    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float shift = dp(6f);
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - dp(mExtraLeft) - dp(mExtraRight);
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - dp(mExtraTop) - dp(mExtraBottom);
        radius = Math.min(width, height) / 2f - shift;
        if (radius <= 0f) {
            return;
        }
        centerX = getPaddingLeft() + dp(mExtraLeft) + width / 2f;
        centerY = getPaddingTop() + dp(mExtraTop) + height / 2f;
        circle.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float sum = total(set);
        float phase = getAnimator().getPhaseY();
        float angle = rotationAngle;
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * phase;
            paint.setColor(set.getColor(i));
            // The selected slice grows by a fixed 6 dp on each side; the data set's selection
            // shift, which MPAndroidChart uses for this, is not read.
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                RectF bigger = new RectF(circle);
                bigger.inset(-shift, -shift);
                canvas.drawArc(bigger, angle, sweep, true, paint);
            } else {
                canvas.drawArc(circle, angle, sweep, true, paint);
            }
            // Only entry labels are written on the slices; data set values are never drawn here,
            // unlike MPAndroidChart, which draws them when the data set has value drawing enabled.
            if (drawEntryLabels && e.getLabel() != null && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float labelRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.7f;
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), centerX + (float) Math.cos(mid) * labelRadius,
                        centerY + (float) Math.sin(mid) * labelRadius, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            float transparentRadius = radius * transparentCircleRadiusPercent / 100f;
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, transparentRadius, paint);
            paint.setAlpha(255);
            if (!drawSlicesUnderHole) {
                paint.setColor(holeColor);
                canvas.drawCircle(centerX, centerY, holeRadius, paint);
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            int textWidth = (int) Math.max(1f, (drawHole ? holeRadius : radius) * 1.4f);
            centerTextPaint.setTextSize(dp(12f));
            centerTextPaint.setColor(Color.BLACK);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            int saved = canvas.save();
            canvas.translate(centerX - textWidth / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        if (set == null || radius <= 0f || !set.isHighlightEnabled()) {
            return null;
        }
        float dx = x - centerX;
        float dy = y - centerY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - rotationAngle) % 360f + 360f) % 360f;
        float sum = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (relative >= start && relative < start + sweep) {
                Highlight h = new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
                h.setDraw(x, y);
                return h;
            }
            start += sweep;
        }
        return null;
    }
}
