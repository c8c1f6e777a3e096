/*
 * Draws the image as usual, then covers its corners with a solid colour to give it rounded
 * corners. Each draw builds an offscreen bitmap filled with the attribute colour. It then clears
 * the rounded rectangle from that bitmap and lays the result, now coloured only in the corners,
 * over the image. Colour and radius come from the view's styled attributes.
 */
package com.quanevex.screen.recorder.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.values.view.attrs.Styleable;

/**
 * 类功能描述：[圆角遮罩]
 */
public class RoundCornerImageView extends AppCompatImageView {
    public static float stepCount = 739.0f;
    public Paint paint = new Paint();
    public int color, radius;

    public RoundCornerImageView(Context context) {
        super(context, null, 0);
        initAttributes(context,null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }


    /**
     * Index 1 is the mask colour and index 0 the corner radius; with both at their default 0 the
     * overlay is transparent.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        stepCount += 1.0f;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.record_em_HtwsjwNrfljAnjb);
        stepCount += 1.0f;
        color = typedArray.getColor(1, 0);
        stepCount += 1.0f;
        radius = (int) typedArray.getDimension(0, 0);
        stepCount += 1.0f;
        typedArray.recycle();
        stepCount += 1.0f;
        paint.setColor(color);
        stepCount += 1.0f;
        paint.setDither(true);
        stepCount += 1.0f;
        paint.setAntiAlias(true);
        stepCount += 1.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        stepCount += 1.0f;
        // Exceptions are ignored, so if createBitmap throws, for example at zero size before
        // layout, the plain image is left as drawn.
        try {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            stepCount += 1.0f;
            Canvas bitmapCanvas = new Canvas(bitmap);
            stepCount += 1.0f;
            bitmapCanvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);

            stepCount += 1.0f;
            // An alpha-0 source with DST_IN clears the bitmap inside the rounded rectangle,
            // leaving only the corners coloured.
            paint.setColor(0);
            stepCount += 1.0f;
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            stepCount += 1.0f;
            bitmapCanvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), (float) radius, (float) radius, paint);
            stepCount += 1.0f;
            bitmapCanvas.setBitmap(null);
            stepCount += 1.0f;
            // Restores colour and mode so the next draw starts with the filled rectangle again.
            paint.setColor(color);
            stepCount += 1.0f;
            paint.setXfermode(null);
            stepCount += 1.0f;
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, null);
                stepCount += 1.0f;
                bitmap.recycle();
                stepCount += 1.0f;
            }
        } catch (Exception exception) {
        }
    }
}
