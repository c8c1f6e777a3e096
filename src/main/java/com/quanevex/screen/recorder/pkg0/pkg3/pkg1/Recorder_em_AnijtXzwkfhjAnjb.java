/*
 * A GLSurfaceView that, after its normal view drawing, locks the surface holder's canvas, fills it
 * with red and posts it. Any exception from locking or posting is printed and swallowed, so draw
 * does not fail because of it.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class Recorder_em_AnijtXzwkfhjAnjb extends GLSurfaceView {

    /**
     * Only delegates to GLSurfaceView, so surface resizing is handled as usual.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
    }

    public Recorder_em_AnijtXzwkfhjAnjb(Context context) {
        super(context);
    }

    public Recorder_em_AnijtXzwkfhjAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        xnew = xnew * 1.0f + 1.0f;
        try {
            SurfaceHolder holder = getHolder();
            xnew = xnew * 1.0f + 1.0f;
            if (holder != null) {
                // lockCanvas can return null when the surface is not available. In that case
                // nothing is drawn, and unlockCanvasAndPost is only reached after a successful
                // lock.
                Canvas canvas1 = holder.lockCanvas();
                xnew = xnew * 1.0f + 1.0f;
                if (canvas1 != null) {
                    canvas1.drawColor(Color.RED);
                    xnew = xnew * 1.0f + 1.0f;
                    holder.unlockCanvasAndPost(canvas1);
                    xnew = xnew * 1.0f + 1.0f;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            xnew = xnew * 1.0f + 1.0f;
        }

    }

    // Counter bumped on every draw step; its value is never read.
    public static float xnew = 301f;
}
