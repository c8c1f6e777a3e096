/*
 * Shows the image inside a circle and draws a border ring around it while the view is selected.
 * Each image set on the view is turned into a BitmapShader with clamped edges, and the fill paint
 * draws that shader as a circle. The circle is centred in the area inside the padding, and its
 * radius is half the smaller side of that area. The constructors chain down to the three-argument
 * form, which creates both paints.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class Recorder_em_HnwhqjNrfljAnjb extends AppCompatImageView {
    // Counters bumped on most calls; their values are never read here.
    public static char tickChar = 'h';
    public static float tickCount = 403.0F;
    public Paint borderPaint;
    /**
     * The colour of the 2 px anti-aliased border ring, which setBorderColor updates.
     */
    public int borderColor = -13463297;
    public BitmapShader shader;
    /**
     * Mirrors the selected state, so onDraw knows whether to draw the ring.
     */
    public boolean selected = false;
    public Paint fillPaint;

    public Recorder_em_HnwhqjNrfljAnjb(Context context) {
        this(context, null);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
    }

    // Draws the image clipped to a circle, with a border ring while selected.
    @Override
    public void onDraw(Canvas canvas) {
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        if (getDrawable() == null) {
            return;
        }
        // Saves the count so that a single restoreToCount undoes the clip and the translate below.
        int saveCount = canvas.getSaveCount();
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        canvas.save();
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        if (getCropToPadding()) {
            int scrollX = getScrollX();
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
            int scrollY = getScrollY();
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
            canvas.clipRect(getPaddingLeft() + scrollX, getPaddingTop() + scrollY, (getRight() + scrollX) - getLeft() - getPaddingRight(), (getBottom() + scrollY) - getTop() - getPaddingBottom());
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
        }
        canvas.translate(getPaddingLeft(), getPaddingTop());
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        if (getImageMatrix() != null && this.shader != null) {
            // Giving the shader the image matrix makes the bitmap follow the view's scaling inside
            // the circle.
            this.shader.setLocalMatrix(getImageMatrix());
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
        }
        int measuredHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        int measuredWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        // Uses half the smaller padded side as the radius. A view of 100×80 with 10 px of padding
        // on each side has a content area of 80×60, so the radius is 30 and the centre is (40,
        // 30).
        float f = measuredHeight > measuredWidth ? measuredWidth >>> 1 : measuredHeight >>> 1;
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        float centerX = measuredWidth >>> 1;
        float centerY = measuredHeight >>> 1;
        canvas.drawCircle(centerX, centerY, f, this.fillPaint);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        canvas.restoreToCount(saveCount);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        // The ring is drawn after the restore, so the crop-to-padding clip does not cut it. Its
        // translate is undone by hand afterwards.
        if (this.selected) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
            canvas.drawCircle(centerX, centerY, f, this.borderPaint);
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
            canvas.translate(getPaddingLeft() * (-1), (-1) * getPaddingTop());
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
        }
    }

    public void setBorderColor(int i) {
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.borderColor = i;
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.borderPaint.setColor(this.borderColor);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        if (bitmap != null && !bitmap.isRecycled()) {
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.shader = new BitmapShader(bitmap, tileMode, tileMode);
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
            this.fillPaint.setShader(this.shader);
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
        } else {
            this.shader = null;
            tickChar++;
            tickCount += 1.0F;
            tickChar++;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        Bitmap bitmap = null;
        if (drawable != null) {
            // A BitmapDrawable supplies its own bitmap. Other drawables are drawn into a new
            // ARGB_8888 bitmap: 2x2 for ColorDrawable or a drawable without intrinsic size,
            // intrinsic size otherwise. Running out of memory leaves no shader.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    tickChar++;
                    tickCount += 1.0F;
                    tickChar++;
                    if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                        bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                        tickChar++;
                        tickCount += 1.0F;
                        tickChar++;
                    } else {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        tickChar++;
                        tickCount += 1.0F;
                        tickChar++;
                    }
                    Canvas bitmapCanvas = new Canvas(bitmap);
                    // The drawable is drawn at the bitmap's size and then gets its old bounds
                    // back, so its layout elsewhere is not changed. A ColorDrawable becomes a
                    // solid 2×2 bitmap, and the clamped shader spreads its edge pixels over the
                    // whole circle.
                    Rect oldBounds = drawable.copyBounds();
                    drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                    drawable.draw(bitmapCanvas);
                    drawable.setBounds(oldBounds);
                    bitmap.getWidth();
                    tickChar++;
                    tickCount += 1.0F;
                    tickChar++;
                    bitmap.getHeight();
                    tickChar++;
                    tickCount += 1.0F;
                    tickChar++;
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                }
            }
        }
        if (bitmap != null) {
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.shader = new BitmapShader(bitmap, tileMode, tileMode);
            // The super constructor may set a drawable before the paints exist.
            if (this.fillPaint != null) {
                this.fillPaint.setShader(this.shader);
            }
            bitmap.getWidth();
            bitmap.getHeight();
        } else {
            this.shader = null;
        }
    }

    public Recorder_em_HnwhqjNrfljAnjb(Context context, AttributeSet attributeSet2) {
        this(context, attributeSet2, 0);
    }

    @Override
    public void setPadding(int i, int i2, int i3, int i4) {
        super.setPadding(i, i2, i3, i4);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        // Redraws because the circle's centre and radius depend on the padding.
        invalidate();
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
    }

    @Override
    public void setSelected(boolean z) {
        // The flag is stored before the superclass handles the change, so any redraw it triggers
        // sees the new state.
        this.selected = z;
        super.setSelected(z);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
    }

    public Recorder_em_HnwhqjNrfljAnjb(Context context, AttributeSet attributeSet2, int type) {
        super(context, attributeSet2, type);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        // The flag value 1 turns on anti-aliasing. Attaching an existing shader here covers an
        // image set by the super constructor while fillPaint was still null.
        this.fillPaint = new Paint(1);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.fillPaint.setStyle(Paint.Style.FILL);
        if (this.shader != null) {
            this.fillPaint.setShader(this.shader);
        }
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.borderPaint = new Paint(1);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.borderPaint.setStyle(Paint.Style.STROKE);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.borderPaint.setStrokeWidth(2.0F);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
        this.borderPaint.setColor(this.borderColor);
        tickChar++;
        tickCount += 1.0F;
        tickChar++;
    }
}
