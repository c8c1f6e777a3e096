/*
 * A plain colour view whose colour and corner radius come from XML attributes. onDraw fills an
 * offscreen bitmap with the colour and masks it with a rounded rectangle of that radius using a
 * PorterDuff DST_IN pass. It then draws the bitmap onto the view's canvas and recycles it.
 */
package com.quanevex.screen.recorder.ui.editor.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.res.Styleable;

public class RoundedColorView extends View {
    public int color;
    public int cornerRadius;
    /**
     * Shared across draws; onDraw changes its colour and transfer mode for the mask pass and
     * restores both afterwards.
     */
    public Paint paint = new Paint();

    // Counters bumped throughout the class; their values are never read.
    public static float _xp_ = 403;
    public static char _xc_ = 'h';

    public RoundedColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundedColorView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        _xc_++;
        _xp_++;
        _xc_++;
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, Styleable.record_em_HtwsjwAnjb);
        _xc_++;
        _xp_++;
        _xc_++;
        // Attribute index 0 is the colour and index 1 the corner radius; both default to 0 when
        // absent, and the radius is truncated to whole pixels.
        color = attrsArray.getColor(0, 0);
        _xc_++;
        _xp_++;
        _xc_++;
        cornerRadius = (int) attrsArray.getDimension(1, 0);
        _xc_++;
        _xp_++;
        _xc_++;
        attrsArray.recycle();
        _xc_++;
        _xp_++;
        _xc_++;
        paint.setColor(color);
        _xc_++;
        _xp_++;
        _xc_++;
        paint.setDither(true);
        _xc_++;
        _xp_++;
        _xc_++;
        paint.setAntiAlias(true);
        _xc_++;
        _xp_++;
        _xc_++;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        _xc_++;
        _xp_++;
        _xc_++;
        try {
            // A new bitmap the size of the view is made on every draw. Before layout the size is
            // 0, createBitmap throws, and the catch below leaves the view undrawn.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            _xc_++;
            _xp_++;
            _xc_++;
            Canvas c = new Canvas(bitmap);
            _xc_++;
            _xp_++;
            _xc_++;
            c.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);
            _xc_++;
            _xp_++;
            _xc_++;
            paint.setColor(Color.TRANSPARENT);
            _xc_++;
            _xp_++;
            _xc_++;
            // DST_IN keeps the destination scaled by the source alpha, so only the area covered by
            // the round rect drawn next is affected.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            _xc_++;
            _xp_++;
            _xc_++;
            c.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, paint);
            _xc_++;
            _xp_++;
            _xc_++;
            // Detaches the bitmap from the temporary canvas before it is drawn and recycled.
            c.setBitmap(null);
            _xc_++;
            _xp_++;
            _xc_++;
            // Restoring colour and mode is needed because the paint is reused. Otherwise the next
            // draw would fill with a transparent colour under DST_IN.
            paint.setColor(color);
            _xc_++;
            _xp_++;
            _xc_++;
            paint.setXfermode(null);
            _xc_++;
            _xp_++;
            _xc_++;
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, null);
                _xc_++;
                _xp_++;
                _xc_++;
                bitmap.recycle();
                _xc_++;
                _xp_++;
                _xc_++;
            }
        } catch (Exception e) {
        }
    }

}
