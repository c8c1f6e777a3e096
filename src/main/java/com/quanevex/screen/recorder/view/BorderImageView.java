/*
 * Image view that draws its bitmap masked to a circle or a rounded rectangle and can frame it with
 * a border. onDraw chooses one of three paths. Circle mode masks with a centred circle when radius
 * is 0 and with a rounded rectangle otherwise; rounded mode uses fixed 10 px corners; any other
 * mode lets the superclass draw. When there is no usable bitmap, the circle and rounded modes fill
 * their shape with backgroundColor instead. Borders are drawn only outside circle mode, and the
 * masked copy is created on each draw and recycled right after it is drawn.
 */
package com.quanevex.screen.recorder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.quanevex.screen.recorder.view.image.base.BaseImageView;

public class BorderImageView extends BaseImageView {
    public int borderColor = 0;
    public RectF borderRect = new RectF();
    /**
     * Upper bound on the radius of the round border stroke.
     */
    public float maxRadius = 50;
    /**
     * Kept in step with the displayed image by setImageBitmap; the masked paths draw from this
     * field.
     */
    public Bitmap bitmap = null;
    /**
     * Takes effect only when circle is false.
     */
    public boolean rounded = false;
    public float borderWidth = 5;
    public boolean hasBorder = false;
    /**
     * When true, borderBitmap is drawn and roundBorder is ignored.
     */
    public boolean useBitmapBorder = false;
    public boolean circle = false;
    public Paint paint = new Paint();
    public boolean roundBorder = false;
    public Bitmap borderBitmap = null;
    /**
     * In circle mode, 0 selects the circular mask; any other value is the corner radius of a
     * rounded-rectangle mask.
     */
    public int radius = 0;
    /**
     * 0 means nothing is filled when the bitmap is missing.
     */
    public int backgroundColor = 0;

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BorderImageView(Context context) {
        super(context);
    }


    /**
     * The masks work by painting an opaque shape into a fresh ARGB_8888 bitmap and then drawing
     * the source with SRC_IN. Only the shape's alpha matters, so the grey colour never shows in
     * the result.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (circle) {
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap output = null;
                if (radius == 0) {
                    output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(output);
                    final int color = 0xff424242;
                    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    paint.setAntiAlias(true);
                    canvas2.drawARGB(0, 0, 0, 0);
                    paint.setColor(color);
                    // The mask circle is centred in the bitmap with radius half the shorter side. A
                    // 200x300 bitmap gets a circle centred at (100,150) with radius 100.
                    canvas2.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2, paint);
                    // This xfermode stays on the shared paint until the reset further down.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (!bitmap.isRecycled()) canvas2.drawBitmap(bitmap, rect, rect, paint);
                } else {
                    output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(output);
                    final int color = 0xff424242;
                    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    paint.setAntiAlias(true);
                    canvas2.drawARGB(0, 0, 0, 0);
                    paint.setColor(color);
                    canvas2.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (!bitmap.isRecycled()) canvas2.drawBitmap(bitmap, rect, rect, paint);
                }


                final int w = output.getWidth();
                final int h = output.getHeight();
                // In circle mode only the centred square holding the circle is drawn, so it is not stretched.
                final Rect dstRect2 = radius == 0
                        ? new Rect((w - Math.min(w, h)) / 2, (h - Math.min(w, h)) / 2, (w + Math.min(w, h)) / 2, (h + Math.min(w, h)) / 2)
                        : new Rect(0, 0, w, h);

                // srcRect is actually the target on the view: the centred square with the shorter
                // side. A 400x300 view gives b2 = 50 and the square (50,0)-(350,300); a 300x400
                // view gives (0,50)-(300,350).
                int b2 = 0;
                final Rect dstRect = new Rect(0, 0, getWidth(), getWidth());
                Rect srcRect = null;
                if (getWidth() > getHeight()) {

                    b2 = (getWidth() - getHeight()) / 2;

                    srcRect = new Rect(b2, 0, getHeight() + (getWidth() - getHeight()) / 2, getHeight());
                } else {

                    b2 = (getHeight() - getWidth()) / 2;

                    srcRect = new Rect(0, b2, getWidth(), getWidth() + (getHeight() - getWidth()) / 2);
                }

                paint.reset();
                if (!output.isRecycled()) {
                    // The masked bitmap, or its centred square in circle mode, is scaled into the
                    // centred square target.
                    canvas.drawBitmap(output, dstRect2, srcRect, paint);
                    // output is always freshly created in this method, so it is recycled here
                    // after each draw.
                    if (output != bitmap) output.recycle();
                }
            } else {
                // With no usable bitmap, a circle of diameter equal to the view's shorter side is
                // filled with backgroundColor.
                if (backgroundColor != 0) {
                    paint.setAntiAlias(true);
                    final int color = backgroundColor;
                    canvas.drawARGB(0x00, 0, 0, 0);
                    paint.setColor(color);

                    int roundPx;
                    if (getWidth() > getHeight()) {
                        roundPx = getHeight();
                    } else {
                        roundPx = getWidth();
                    }

                    canvas.drawCircle(getWidth() / 2, getHeight() / 2, roundPx / 2, paint);
                }
            }
        } else {
            // Rounded mode uses fixed 10 px corners and ignores the radius field.
            if (rounded) {
                if (bitmap != null && !bitmap.isRecycled()) {


                    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(output);
                    final int color = 0xff424242;
                    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // Clears any xfermode left on the shared paint by an earlier draw before the
                    // mask is painted.
                    paint.reset();
                    paint.setAntiAlias(true);
                    canvas2.drawARGB(0, 0, 0, 0);
                    paint.setColor(color);
                    canvas2.drawRoundRect(new RectF(rect), 10, 10, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    if (!bitmap.isRecycled()) canvas2.drawBitmap(bitmap, rect, rect, paint);


                    final int w = output.getWidth();
                    final int h = output.getHeight();
                    final Rect dstRect2 = new Rect(0, 0, w, h);

                    int b2 = 0;
                    final Rect dstRect = new Rect(0, 0, getWidth(), getWidth());
                    Rect srcRect = null;
                    if (getWidth() > getHeight()) {

                        b2 = (getWidth() - getHeight()) / 2;
                        srcRect = new Rect(b2, 0, getHeight() + (getWidth() - getHeight()) / 2, getHeight());
                    } else {
                        b2 = (getHeight() - getWidth()) / 2;
                        srcRect = new Rect(0, b2, getWidth(), getWidth() + (getHeight() - getWidth()) / 2);
                    }

                    paint.reset();
                    if (!output.isRecycled()) {
                        // The whole masked bitmap, not a centred crop, is scaled into the centred
                        // square of the view.
                        canvas.drawBitmap(output, dstRect2, srcRect, paint);
                        if (output != bitmap) output.recycle();
                    }


                } else {
                    // Without a bitmap, a 10 px rounded rectangle covering the whole view is
                    // filled with backgroundColor.
                    if (backgroundColor != 0) {
                        paint.reset();
                        paint.setAntiAlias(true);
                        final int color = backgroundColor;
                        canvas.drawARGB(0x00, 0, 0, 0);
                        paint.setColor(color);
                        final Rect rect = new Rect(0, 0, getWidth(), getHeight());
                        canvas.drawRoundRect(new RectF(rect), 10, 10, paint);
                    }
                }
            } else if (bitmap != null && !bitmap.isRecycled()) {
                super.onDraw(canvas);
            }


            // The border is drawn over whatever the image path above produced.
            if (hasBorder) {
                // The frame bitmap is stretched to the full view bounds.
                if (useBitmapBorder) {
                    paint.reset();
                    paint.setAntiAlias(true);

                    borderRect.left = 0;
                    borderRect.top = 0;
                    borderRect.right = getWidth();
                    borderRect.bottom = getHeight();
                    if (borderBitmap != null && !borderBitmap.isRecycled())
                        canvas.drawBitmap(borderBitmap, null, borderRect, paint);
                } else {
                    // The stroke radius is half the shorter side, capped at maxRadius, minus 1.
                    // Example: a 200x120 view gives 60, which is capped to 50, so the circle
                    // centred at (100,60) has radius 49.
                    if (roundBorder) {
                        float roundPx;
                        if (getHeight() > getWidth()) {
                            roundPx = getWidth();
                        } else {
                            roundPx = getHeight();
                        }
                        roundPx = roundPx / 2;
                        if (roundPx > maxRadius) {
                            roundPx = maxRadius;
                        }

                        paint.reset();
                        paint.setAntiAlias(true);

                        paint.setColor(borderColor);        //Color
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderWidth);
                        canvas.drawCircle(getWidth() / 2, getHeight() / 2, roundPx - 1, paint);
                        //Canvas.drawCircle (float cx, float cy, float radius, Paint paint) Draw circle
                        //The first two parameters in the center, the third radius, and the last a Paint object
                    } else {
                        // The stroke is centred on the view edge, so about half of borderWidth
                        // falls outside the view bounds.
                        borderRect.left = 0;
                        borderRect.top = 0;
                        borderRect.right = getWidth();
                        borderRect.bottom = getHeight();

                        paint.reset();

                        paint.setAntiAlias(true);

                        paint.setColor(borderColor);        //Color
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderWidth);

                        canvas.drawRect(borderRect, paint);
                    }
                }
            }
        }
    }

    /**
     * Does not invalidate; the new value is used on the next draw. The border setters below behave
     * the same way.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }


    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }


    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only a non-null, unrecycled bitmap is stored in the bitmap field. For anything else the
        // field is cleared and the superclass is given null.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.bitmap = bitmap;
            super.setImageBitmap(bitmap);
        } else {
            this.bitmap = null;
            super.setImageBitmap(null);
        }

        invalidate();
    }

}
