/*
 * Holds one sticker bitmap together with its transform matrix, paints and style options, and draws
 * it onto a canvas. setBitmap takes ownership of incoming bitmaps and shrinks them to the maxWidth
 * by maxHeight limits unless useRawBitmap is set. drawContent chooses a path from useRawBitmap,
 * cacheMode, maskBitmap and fillColor; in cache mode it builds a shadowed copy through
 * createShadow and keeps it in cachedBitmap. setUseCache and setBitmap release that copy once it
 * can no longer match. Many calls change the static toggle and step fields as a side effect, but
 * drawing does not use them.
 */
package app.draft.media;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

public class StickerRenderer extends EmptyStubC {
    public static char step;
    public static boolean toggle;
    public Bitmap cachedBitmap;
    public int cacheSize;
    /**
     * Together with width, this sets the content rectangle that is outlined on the raw-bitmap
     * path, before the matrix maps it onto the canvas.
     */
    public float height;
    public int lastResult;
    /**
     * When it is set and not recycled, it is tiled over the sticker's opaque pixels in
     * drawContent, and it takes priority over fillColor.
     */
    public Bitmap maskBitmap;
    public int maxHeight;
    public int maxWidth;
    /**
     * Colour of the outline drawn on the raw-bitmap path; the stroke width is strokeWidth / 2 + 1,
     * so 4 gives 3.
     */
    public int strokeColor;
    public float strokeWidth;
    public float width;
    public float scale = 2.0f;
    public int flags = 0;
    /**
     * Maps sticker coordinates onto the canvas; every draw path in drawContent applies it,
     * including to the outline path and the corners.
     */
    public Matrix matrix = new Matrix();
    public Bitmap bitmap = null;
    /**
     * Zero means no tint; any other value fills the sticker's opaque shape with that colour when
     * no mask is set.
     */
    public int fillColor = 0;
    public boolean cacheMode = false;
    /**
     * Outer blur of radius 10 used for the shadow; createShadow pads its output by 10 pixels on
     * each side to hold it.
     */
    public BlurMaskFilter blurFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER);
    public boolean dirty = false;
    public int alpha = 255;
    public Paint bitmapPaint = new Paint();
    /**
     * When set, getScaledWidth and getScaledHeight report rotatedWidth and rotatedHeight instead
     * of the bitmap size.
     */
    public boolean rotated = false;
    public boolean useRawBitmap = false;
    public int shadowColor = -16777216;
    public Paint shadowPaint = new Paint();
    public boolean enabled = false;
    public String styleName = "default";
    public boolean showOutline = true;
    public Paint outlinePaint = new Paint();
    public int rotatedWidth = 0;
    public int rotatedHeight = 0;
    /**
     * A fixed sticker keeps its place when the sticker surface changes size (StickerOffsetTask).
     */
    public boolean fixed = false;

    static {
        // Logs three debug lines when the class loads, then seeds the static toggle and step
        // values.
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WfCdsmuob60=").append(3198).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mv0=").append(1838.0d).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_kcc_WfCdsmuob701=").append(1662).toString());
        toggle = true;
        step = 't';
    }

    /**
     * Turns on dithering, bitmap filtering and anti-aliasing for the bitmap paint, and uses the
     * argument as both size limits. The toggle flips come in pairs, so toggle ends unchanged while
     * step advances by six.
     */
    public StickerRenderer(int paramInt) {
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        this.bitmapPaint.setDither(true);
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        this.bitmapPaint.setFilterBitmap(true);
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        this.bitmapPaint.setAntiAlias(true);
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        this.maxWidth = paramInt;
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        this.maxHeight = paramInt;
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
    }

    /**
     * Records the cache flag. Turning it on keeps any cached copy for later draws. Turning it off
     * recycles the cached copy unless it is the live bitmap itself, then drops the reference so
     * the next cached draw rebuilds it.
     */
    public void setUseCache(boolean paramBoolean) {
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        Bitmap localBitmap = getBitmap();
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        this.cacheMode = paramBoolean;
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        if (this.cacheMode) {
            return;
        }
        if (this.cachedBitmap != null && this.cachedBitmap != localBitmap && !this.cachedBitmap.isRecycled()) {
            this.cachedBitmap.recycle();
            toggle = true ^ toggle;
            step = (char) (step + 1);
            toggle = true ^ toggle;
        }
        this.cachedBitmap = null;
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
    }

    /**
     * No scaling is applied here: it returns rotatedHeight when rotated is set, otherwise the
     * bitmap's height, or 0 when there is no bitmap.
     */
    public int getScaledHeight() {
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        Bitmap localBitmap = null;
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        localBitmap = getBitmap();
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        int i = localBitmap != null ? localBitmap.getHeight() : 0;
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        if (this.rotated) {
            return this.rotatedHeight;
        }
        return i;
    }

    /**
     * Works like getScaledHeight for width: rotatedWidth when rotated is set, else the bitmap
     * width, or 0 without a bitmap.
     */
    public int getScaledWidth() {
        Bitmap localBitmap = getBitmap();
        int i = 0;
        if (localBitmap != null) {
            i = localBitmap.getWidth();
        }
        if (this.rotated) {
            return this.rotatedWidth;
        }
        return i;
    }

    /**
     * Takes ownership of the argument. Null or recycled input is ignored and the current bitmap is
     * kept. Otherwise the argument is stored directly, or replaced by a downscaled copy and the
     * original recycled.
     */
    public void setBitmap(Bitmap paramBitmap) {
        if (paramBitmap == null) {
            return;
        }
        if (paramBitmap.isRecycled()) {
            return;
        }
        if (this.useRawBitmap) {
            // The old cached copy was built from the previous bitmap, so it is recycled unless it
            // is that bitmap, and createShadow runs again on the next cached draw.
            if (this.cachedBitmap != null && this.cachedBitmap != this.bitmap && !this.cachedBitmap.isRecycled()) {
                this.cachedBitmap.recycle();
                this.cachedBitmap = null;
            }
            this.bitmap = paramBitmap;
            return;
        }
        // Only bitmaps strictly smaller than both limits are kept as they are; a bitmap exactly at
        // a limit still goes through scaling with a ratio of 1.
        if (paramBitmap.getWidth() < this.maxWidth && paramBitmap.getHeight() < this.maxHeight) {
            this.bitmap = paramBitmap;
            return;
        }
        // Downscale by the larger ratio so the bitmap fits within the maximum size
        float f1 = (float) paramBitmap.getWidth() / this.maxWidth;
        // Example: with limits of 500, a 1000 by 600 bitmap gives ratios 2 and 1.2; the larger
        // ratio, 2, yields a 500 by 300 copy with the same aspect ratio.
        float f2 = (float) paramBitmap.getHeight() / this.maxHeight;
        float f3 = f1;
        if (f3 <= f2) {
            f3 = f2;
        }
        Bitmap localBitmap = Bitmap.createScaledBitmap(paramBitmap, (int) (paramBitmap.getWidth() / f3), (int) (paramBitmap.getHeight() / f3), false);
        // The identity check keeps the stored bitmap alive if createScaledBitmap returns the same
        // object.
        if (paramBitmap != localBitmap) {
            paramBitmap.recycle();
        }
        this.bitmap = localBitmap;
    }

    /**
     * Returns a new bitmap 20 pixels larger in each direction, so 100 by 80 gives 120 by 100. The
     * source is drawn 10 pixels in, and its outer blurred silhouette is drawn over it in
     * shadowColor; r is not read. When getScaledWidth or getScaledHeight is below 1, it returns
     * the input unchanged.
     */
    public Bitmap createShadow(float r, Bitmap bitmap, int width, int height, BlurMaskFilter filter) {
        if (getScaledWidth() >= 1 && getScaledHeight() >= 1) {
            // Padding around the bitmap so the outer blur is not clipped
            int i = (int) 10.5f;
            Bitmap localBitmap1 = Bitmap.createBitmap(width + (i * 2), (i * 2) + height, Bitmap.Config.ARGB_8888);
            this.shadowPaint.setAntiAlias(true);
            this.shadowPaint.setFilterBitmap(true);
            this.shadowPaint.setMaskFilter(filter);
            this.shadowPaint.setColor(this.shadowColor);
            Canvas localCanvas = new Canvas(localBitmap1);
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setFilterBitmap(true);
            int[] points1 = {bitmap.getWidth() / 2, bitmap.getHeight() / 2};
            // extractAlpha applies the blur mask filter and writes the alpha bitmap's offset into
            // points1, replacing its starting values.
            Bitmap localBitmap2 = bitmap.extractAlpha(this.shadowPaint, points1);
            Bitmap localBitmap3;
            if (bitmap != localBitmap2 && bitmap != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                localBitmap3 = null;
            } else {
                localBitmap3 = bitmap;
            }
            // The mask filter is cleared so that drawing the extracted alpha does not blur it a
            // second time.
            this.shadowPaint.setMaskFilter(null);
            if (!bitmap.isRecycled()) {
                localCanvas.drawBitmap(bitmap, null, new RectF(i, i, width + i, height + i), this.bitmapPaint);
            }
            if (localBitmap2 != null && !localBitmap2.isRecycled()) {
                localCanvas.drawBitmap(localBitmap2, 0.0f, 0.0f, this.shadowPaint);
                if (localBitmap2 != bitmap) {
                    // The temporary alpha bitmap is released once drawn; the padded result belongs
                    // to the caller, and drawContent keeps it in cachedBitmap.
                    localBitmap2.recycle();
                }
            }
            if (localBitmap3 != bitmap && localBitmap3 != null && !localBitmap3.isRecycled()) {
                localBitmap3.recycle();
            }
            return localBitmap1;
        }
        return bitmap;
    }

    /**
     * Returns the stored bitmap, which may be null or recycled; drawContent checks both before
     * drawing.
     */
    public Bitmap getBitmap() {
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        return this.bitmap;
    }

    /**
     * Draws in one of five ways. The raw-bitmap path is taken when useRawBitmap is set or the
     * bitmap is missing, and it draws nothing without a live bitmap. Within it, the bitmap is
     * drawn with its outline outside cache mode, or as the cached shadow copy inside cache mode.
     * Otherwise the sticker's shape is tiled with maskBitmap, filled with fillColor, or drawn
     * plain. The boolean argument is not read.
     */
    public void drawContent(boolean paramBoolean, Canvas canvas) {
        Bitmap localBitmap1 = getBitmap();
        if (this.useRawBitmap || localBitmap1 == null || localBitmap1.isRecycled()) {
            // Flags 1 and 2 turn on anti-aliasing and bitmap filtering for later draws on this
            // canvas; the 3 used below is the same pair.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 1 | 2));
            Path localPath = new Path();
            localPath.moveTo(0.0f, 0.0f);
            localPath.lineTo(this.width, 0.0f);
            localPath.lineTo(this.width, this.height);
            localPath.lineTo(0.0f, this.height);
            localPath.close();
            localPath.transform(this.matrix);
            this.outlinePaint.setAntiAlias(true);
            this.outlinePaint.setFilterBitmap(true);
            float f1 = this.strokeWidth;
            float oldX = 0.0f;
            float oldY = 0.0f;
            float f6 = 0.0f + this.width;
            float f7 = 0.0f;
            float f8 = this.height + 0.0f;
            float f9 = 0.0f + 0.0f;
            float f10 = this.height + 0.0f;
            // Corners of the content rectangle, mapped into canvas space
            float[] arrayOfFloat = {oldX, oldY, f6, f7, f6, f8, f9, f10};
            this.matrix.mapPoints(arrayOfFloat);
            if (localBitmap1 == null) {
                return;
            }
            // The recycled check is repeated inside the lock because the bitmap may have been
            // recycled after the earlier check.
            synchronized (localBitmap1) {
                if (localBitmap1.isRecycled()) {
                    return;
                }
                if (!this.cacheMode) {
                    // Outside cache mode a leftover shadow copy is recycled, so a stale copy can
                    // never be drawn later.
                    if (this.cachedBitmap != null && this.cachedBitmap != localBitmap1 && !this.cachedBitmap.isRecycled()) {
                        this.cachedBitmap.recycle();
                        this.cachedBitmap = null;
                    }

                    this.outlinePaint.setStyle(Paint.Style.STROKE);
                    this.outlinePaint.setStrokeWidth(this.strokeWidth / 2.0F + 1.0F);
                    this.outlinePaint.setColor(this.strokeColor);
                    if (this.showOutline) {
                        // The outline path is stroked under the bitmap, then the four edges are
                        // stroked again on top using the mapped corners.
                        canvas.drawPath(localPath, this.outlinePaint);
                    }
                    if (!localBitmap1.isRecycled()) {
                        canvas.drawBitmap(localBitmap1, this.matrix, this.bitmapPaint);
                    }
                    if (this.showOutline) {
                        this.outlinePaint.setStyle(Paint.Style.STROKE);
                        this.outlinePaint.setStrokeWidth(this.strokeWidth / 2.0F + 1.0F);
                        canvas.drawLine(arrayOfFloat[0], arrayOfFloat[1], arrayOfFloat[2], arrayOfFloat[3], this.outlinePaint);
                        canvas.drawLine(arrayOfFloat[2], arrayOfFloat[3], arrayOfFloat[4], arrayOfFloat[5], this.outlinePaint);
                        canvas.drawLine(arrayOfFloat[0], arrayOfFloat[1], arrayOfFloat[6], arrayOfFloat[7], this.outlinePaint);
                        canvas.drawLine(arrayOfFloat[6], arrayOfFloat[7], arrayOfFloat[4], arrayOfFloat[5], this.outlinePaint);
                    }

                    return;
                }
                // The shadow copy is built once and reused until something discards it.
                if (this.cachedBitmap == null) {
                    this.cachedBitmap = createShadow(
                            2185.0F,
                            localBitmap1,
                            localBitmap1.getWidth(),
                            localBitmap1.getHeight(),
                            this.blurFilter
                    );
                }
                if (this.cachedBitmap == null || this.cachedBitmap.isRecycled()) {
                    return;
                }
                canvas.drawBitmap(this.cachedBitmap, this.matrix, this.bitmapPaint);
            }

            return;
        }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            Bitmap localBitmap2 = Bitmap.createBitmap(localBitmap1.getWidth(), localBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            Rect localRect = new Rect(0, 0, localBitmap1.getWidth(), localBitmap1.getHeight());
            Canvas localCanvas2 = new Canvas(localBitmap2);
            localCanvas2.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint localPaint = new Paint();
            localPaint.setAntiAlias(true);
            // drawPaint with a default paint fills the whole scratch bitmap opaque, so the SRC_IN
            // draw that follows copies the sticker with its own alpha.
            localCanvas2.drawPaint(localPaint);
            localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            if (!localBitmap1.isRecycled()) {
                localCanvas2.drawBitmap(localBitmap1, localRect, localRect, localPaint);
            }
            if (this.maskBitmap != null) {
                try {
                    localPaint.setShader(new BitmapShader(this.maskBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    localCanvas2.translate(0.0f, 0.0f);
                    // With SRC_IN the tiled mask lands only where the copy is opaque, which keeps
                    // the sticker's outline and replaces its colours.
                    localCanvas2.drawRect(new RectF(0.0f, 0.0f, localBitmap1.getWidth(), localBitmap1.getHeight()), localPaint);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
            if (localBitmap2 != null && !localBitmap2.isRecycled()) {
                canvas.drawBitmap(localBitmap2, this.matrix, this.bitmapPaint);
                // The scratch bitmap is created and recycled on every call, so no mask result is
                // kept between draws.
                localBitmap2.recycle();
            }
        } else if (this.fillColor != 0) {
            Bitmap localBitmap2 = Bitmap.createBitmap(localBitmap1.getWidth(), localBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                Rect localRect = new Rect(0, 0, localBitmap1.getWidth(), localBitmap1.getHeight());
                Canvas localCanvas2 = new Canvas(localBitmap2);
                localCanvas2.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                Paint localPaint = new Paint();
                localPaint.setAntiAlias(true);
                localCanvas2.drawPaint(localPaint);
                localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                if (!localBitmap1.isRecycled()) {
                    localCanvas2.drawBitmap(localBitmap1, localRect, localRect, localPaint);
                }
                localPaint.setColor(this.fillColor);
                localCanvas2.translate(0.0f, 0.0f);
                // The same SRC_IN step fills the sticker's shape with fillColor instead of a
                // pattern.
                localCanvas2.drawRect(new RectF(0.0f, 0.0f, localBitmap1.getWidth(), localBitmap1.getHeight()), localPaint);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            if (localBitmap2 != null && !localBitmap2.isRecycled()) {
                canvas.drawBitmap(localBitmap2, this.matrix, this.bitmapPaint);
                localBitmap2.recycle();
            }
        } else if (!localBitmap1.isRecycled()) {
            canvas.drawBitmap(localBitmap1, this.matrix, this.bitmapPaint);
        }
    }

    /**
     * Returns the stored lastResult; the float argument is not read.
     */
    public int getLastResult(float paramFloat) {
        toggle = true ^ toggle;
        step = (char) (step + 1);
        toggle = true ^ toggle;
        return this.lastResult;
    }
}
