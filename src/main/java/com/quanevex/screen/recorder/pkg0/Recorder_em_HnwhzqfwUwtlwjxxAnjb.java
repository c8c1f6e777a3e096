/*
 * Draws a faint full ring with a white arc over it, centred in the largest square that fits the
 * view. setProgress stores a clamped fraction and invalidates, so onDraw repaints the arc.
 */
package com.quanevex.screen.recorder.pkg0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress of one music row: a ring whose arc, drawn clockwise from the top, covers the
 * fraction set by setProgress (0 to 1).
 */
public class Recorder_em_HnwhzqfwUwtlwjxxAnjb extends View {
    public float progress;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public Recorder_em_HnwhzqfwUwtlwjxxAnjb(Context context) {
        this(context, null);
    }

    public Recorder_em_HnwhzqfwUwtlwjxxAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three dp in pixels: at density 2 the stroke is 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * Values outside 0..1 are clamped.
     */
    public void setProgress(float progress) {
        // 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset so the stroke, which is centred on the oval's edge, stays
        // inside the view. For a 100x60 view with a 6 px stroke, the bounds are 23, 3, 77, 57.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawOval(bounds, trackPaint);
        // The arc starts at 12 o'clock; progress 0.25 sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
    }
}
