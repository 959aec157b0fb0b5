// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the configured Maven registry does not serve.
// Written from the project's callers only (the members they use); the charts draw their data plainly with Canvas.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Animation phases (0..1) the charts multiply their drawing by; animateXY runs them from 0 to 1. */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(a -> phaseX = (float) a.getAnimatedValue());
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(a -> phaseY = (float) a.getAnimatedValue());
        // The longer one repaints the chart on every frame.
        if (durationMillisX > durationMillisY) {
            animatorX.addUpdateListener(listener);
        } else {
            animatorY.addUpdateListener(listener);
        }
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }
}
