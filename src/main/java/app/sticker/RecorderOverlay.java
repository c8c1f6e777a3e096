/*
 * Draws a text sticker as a bitmap on top of the base sticker image. rebuildBitmap must run before
 * the text appears, because it sizes bitmap2 and paints the TextDrawer into it. drawContent then
 * draws the base first and bitmap2 over it, scaled to fit the base image.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import app.draft.media.StickerRenderer;
import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

/**
 * Renders a TextDrawer into its own bitmap, bitmap2, which takes the place of the base sticker
 * bitmap when present.
 */
public class RecorderOverlay extends StickerRenderer
{
    public static float operationCount = 301.0F;
    public Bitmap bitmap2;
    public TextDrawer recorder;
    
    /**
     * Margin added on each side when the text has no background; the constructor replaces the
     * default 50 with a dimension resource, truncated to int.
     */
    public int padding = 50;
    
    public RecorderOverlay(TextDrawer recorderView, int cacheMode)
    {
        super(cacheMode);
        operationCount += 1.0F;
        recorder = recorderView;
        operationCount += 1.0F;
        Context context = recorder.context;
        operationCount += 1.0F;
        padding = (int)context.getResources().getDimension(R.dimen.record_em_xmtb_yjcy_ufiinsl);
        operationCount += 1.0F;
    }
    
    public void rebuildBitmap(int index, float scale)
    {
        int bitmapWidth = recorder.getWidth("m_alWidth1", 'd');
        TextDrawer rec = recorder;
        int bitmapHeight;
        if (rec.hasBackground)
        {
            bitmapHeight = rec.backgroundHeight;
        }
        else
        {
            bitmapHeight = rec.getContentBounds().height();
        }
        int contentWidth = recorder.contentRect.width();
        int contentHeight = recorder.contentRect.height();
        int left;
        int top;
        // With a background, the bitmap keeps the drawer's size and the content is centred using
        // its padding values. Without one, the bitmap grows by padding on every side: width 200
        // with padding 50 becomes 300, and content 180 wide starts at (300 - 180) / 2 = 60.
        if (recorder.hasBackground(true, 'e', true))
        {
            TextDrawer rec1 = recorder;
            left = (int)((rec1.paddingRight - contentWidth) / 2.0F + rec1.paddingLeft);
            top = (int)((rec1.paddingBottom - contentHeight) / 2.0F + rec1.paddingTop);
        }
        else
        {
            int pad = padding;
            bitmapWidth += pad * 2;
            bitmapHeight += pad * 2;
            left = (bitmapWidth - contentWidth) / 2;
            top = (bitmapHeight - contentHeight) / 2;
        }
        // A non-positive size leaves the previous bitmap in place; otherwise the old one is
        // recycled before it is replaced, so its pixel memory is released.
        if (bitmapWidth > 0 && bitmapHeight > 0)
        {
            Bitmap old = bitmap2;
            if (old != null)
            {
                if (!old.isRecycled()) bitmap2.recycle();
                bitmap2 = null;
            }
            bitmap2 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap2);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            recorder.draw(true, canvas, left, top);
        }
    }
    
    /**
     * Unlike getBitmap, the size getters do not fall back to the base bitmap and give 0 until
     * rebuildBitmap has run.
     */
    @Override
    public int getScaledHeight()
    {
        operationCount += 1.0F;
        Bitmap bitmap = bitmap2;
        if (bitmap != null) return bitmap.getHeight();
        
        return 0;
    }
    
    @Override
    public int getScaledWidth()
    {
        Bitmap bitmap = bitmap2;
        if (bitmap != null) return bitmap.getWidth();
        
        return 0;
    }
    
    @Override
    public Bitmap getBitmap()
    {
        operationCount += 1.0F;
        Bitmap bitmap = bitmap2;
        if (bitmap != null) return bitmap;
        
        return super.getBitmap();
    }
    
    @Override
    public void drawContent(boolean flag, Canvas canvas)
    {
        super.drawContent(true, canvas);
        operationCount += 1.0F;
        if (bitmap2 != null)
        {
            Matrix matrix = new Matrix(this.matrix);
            operationCount += 1.0F;
            // super.getBitmap() is needed here because this class's getBitmap returns bitmap2 once
            // it exists, which would make both ratios 1.
            Bitmap bitmap = super.getBitmap();
            operationCount += 1.0F;
            // Without a base bitmap the overlay is drawn with the unscaled matrix.
            if (bitmap != null)
            {
                // Each ratio is computed in float: 500 against 300 gives about 1.67.
                // The smaller ratio is used for both axes.
                float scaleX = (float)bitmap.getWidth() / bitmap2.getWidth();
                operationCount += 1.0F;
                float scaleY = (float)bitmap.getHeight() / bitmap2.getHeight();
                operationCount += 1.0F;
                operationCount += 1.0F;
                if (scaleX < scaleY)
                {
                    operationCount += 1.0F;
                    scaleY = scaleX;
                }
                else
                {
                    operationCount += 1.0F;
                }
                // postScale changes a copy of this.matrix, and that copy is then used to draw the
                // overlay.
                matrix.postScale(scaleY, scaleY);
                operationCount += 1.0F;
            }
            Paint paint = new Paint();
            operationCount += 1.0F;
            // The overlay takes the inherited alpha value.
            paint.setAlpha(alpha);
            operationCount += 1.0F;
            paint.setAntiAlias(true);
            operationCount += 1.0F;
            Bitmap overlay = bitmap2;
            if (overlay != null && !overlay.isRecycled())
            {
                canvas.drawBitmap(bitmap2, matrix, paint);
                operationCount += 1.0F;
            }
        }
    }
}
