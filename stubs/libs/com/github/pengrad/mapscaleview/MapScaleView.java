package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MapScaleView of the mapscaleview library (com.github.pengrad:mapscaleview, served
 * by JitPack only, not by this registry): the map scale bar of the two map layouts. Only update,
 * the member the app calls, is kept; it draws a plain bar with its length in metres or kilometres.
 */
public class MapScaleView extends View {
  private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float maxWidthPx;
  private float barWidthPx;
  private String label = "";

  public MapScaleView(Context context) {
    this(context, null);
  }

  public MapScaleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    maxWidthPx = 100 * density;
    paint.setColor(Color.DKGRAY);
    paint.setStrokeWidth(2 * density);
    paint.setTextSize(12 * density);
  }

  /** Recomputes the bar for a map at this zoom level, at this latitude (degrees). */
  public void update(float zoom, double latitude) {
    double metresPerPx = EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude))
        / (256 * Math.pow(2, zoom)) / getResources().getDisplayMetrics().density;
    double maxMetres = metresPerPx * maxWidthPx;
    double step = Math.pow(10, Math.floor(Math.log10(Math.max(maxMetres, 1))));
    double metres = step;
    for (double m : new double[] {step * 5, step * 2}) {
      if (m <= maxMetres) {
        metres = m;
        break;
      }
    }
    barWidthPx = (float) (metres / metresPerPx);
    label = metres >= 1000 ? ((long) (metres / 1000)) + " km" : ((long) metres) + " m";
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(resolveSize((int) maxWidthPx, widthMeasureSpec),
        resolveSize((int) (paint.getTextSize() * 2), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float y = getHeight() - paint.getStrokeWidth();
    canvas.drawLine(0, y, barWidthPx, y, paint);
    canvas.drawText(label, 0, paint.getTextSize(), paint);
  }
}
