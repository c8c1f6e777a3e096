/*
 * Wraps a sticker bitmap with an alpha value, a mirrored flag and a Paint set for dithering and
 * bitmap filtering. The width and height setters record the current size and raise the stored
 * maximum, which starts at 640, whenever a larger value arrives, so the maximums only grow.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

public class StickerBitmap extends Placeholder {

    public Bitmap bitmap;
    public int alpha;

    public int maxHeight = 640;
    public boolean mirrored = false;
    public int currentWidth;
    public int currentHeight;
    public int maxWidth = 640;

    public Paint paint;
    public static boolean toggled = true;
    static {
        Log.d("UnusedCode","m_Hqfxx_execon_mvkcc_WfCdsmuobSwkqoLkmuqbyexn60="+'t');
        Log.d("UnusedCode","m_Hqfxx_execon_mvkcc_WfC0="+"m_Hqfxx_execon_mvkcc_WfC0");
        Log.d("UnusedCode","m_dsmuobSwkqoLkmuqbyexn71="+2563f);
    }
    public static float ticks = 301f;
    public StickerBitmap(Bitmap bitmap) {

        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        this.bitmap = bitmap;
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        // Each sticker gets its own Paint. Filtering smooths the bitmap when it is drawn scaled.
        paint = new Paint();
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        paint.setDither(true);
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        paint.setFilterBitmap(true);
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
    }

    public void setAlpha(int i) {
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        this.alpha = i;
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
    }

    public void setCurrentHeight(int height) {
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        this.currentHeight = height;
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        // The maximum never shrinks. Heights 800 then 500 leave it at 800, and a first height of
        // 300 keeps the initial 640.
        if (this.currentHeight > maxHeight) {
            this.maxHeight = this.currentHeight;
            toggled = !toggled;
            ticks++;
            toggled = !toggled;
        }
    }

    /**
     * Both arguments are ignored. The result is the largest width passed to setCurrentWidth, or
     * 640 if none exceeded it.
     */
    public int getMaxWidth(String tag, char contentChar) {
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        return maxWidth;
    }

    public void setCurrentWidth(int width) {
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        this.currentWidth = width;
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        // Same rule as for height: widths 700 then 600 leave maxWidth at 700.
        if (this.currentWidth > maxWidth) {
            this.maxWidth = this.currentWidth;
            toggled = !toggled;
            ticks++;
            toggled = !toggled;
        }
    }

    public int getCurrentWidth() {
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        return currentWidth;
    }

    /**
     * Only the boolean is stored; mode and tag have no effect.
     */
    public void setMirrored(char mode, String tag, boolean mirror) {
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
        this.mirrored = mirror;
        toggled = !toggled;
        ticks++;
        toggled = !toggled;
    }
}
