// Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which the configured Maven registry does not serve.
// Written from the project's callers only: a dialog with a grid of colour swatches that returns the chosen colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A grid of colour swatches: one column per hue (density columns) in three shades, plus a row of
 * greys. Tapping a swatch selects it (ringed) and tells the listener.
 */
public class ColorPickerView extends View {

    /** Layout of the colour wheel in the original widget; the stand-in always shows a grid. */
    public enum WHEEL_TYPE {
        /**
         * Only FLOWER is defined in this stub; the library's enum also has CIRCLE.
         */
        FLOWER
    }

    private static final float[] SHADES = {1f, 0.75f, 0.5f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int columns;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDensity(10);
    }

    /** Number of hues (columns) offered. */
    public void setDensity(int density) {
        columns = Math.max(2, density);
        int rows = SHADES.length + 1;
        colors = new int[columns * rows];
        for (int c = 0; c < columns; c++) {
            float hue = 360f * c / columns;
            for (int r = 0; r < SHADES.length; r++) {
                colors[r * columns + c] = Color.HSVToColor(new float[]{hue, r == 0 ? 0.6f : 1f, SHADES[r]});
            }
            int grey = Math.round(255f * c / (columns - 1));
            colors[SHADES.length * columns + c] = Color.rgb(grey, grey, grey);
        }
        selectedColor = colors[columns];
        requestLayout();
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Returns every swatch of the grid in this stub; the library returns its array of initial
     * colours, whose unset slots are null.
     */
    public Integer[] getAllColors() {
        Integer[] all = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            all[i] = colors[i];
        }
        return all;
    }

    private float cellSize() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (columns * 32 * getResources().getDisplayMetrics().density);
        }
        float cell = (float) (width - getPaddingLeft() - getPaddingRight()) / columns;
        int rows = colors.length / columns;
        setMeasuredDimension(width, (int) (cell * rows) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        float radius = cell * 0.4f;
        for (int i = 0; i < colors.length; i++) {
            float cx = getPaddingLeft() + (i % columns + 0.5f) * cell;
            float cy = getPaddingTop() + (i / columns + 0.5f) * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawCircle(cx, cy, radius, paint);
            if (colors[i] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell * 0.06f);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(cx, cy, cell * 0.46f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = cellSize();
            int column = (int) ((event.getX() - getPaddingLeft()) / cell);
            int row = (int) ((event.getY() - getPaddingTop()) / cell);
            int index = row * columns + column;
            if (column >= 0 && column < columns && index >= 0 && index < colors.length) {
                selectedColor = colors[index];
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(selectedColor);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
