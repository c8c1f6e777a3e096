/*
 * Runnable that loads a bitmap into the renderer's texture. If the width is odd, the bitmap is
 * first drawn into a new ARGB_8888 bitmap one column narrower, and stage is set to 1. If the width
 * is even, the source is uploaded directly and stage is 0. The temporary copy is recycled after
 * upload. The renderer's width and height are then set from the source and a renderer event is
 * fired.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.recorder.ui.GlTextureUtil;

/**
 * 从bitmap加载到纹理
 */
public class FrameCopyTask implements Runnable {

    public final GlRenderer renderer;
    public final Bitmap source;
    public final boolean preserveAlpha;

    /**
     * 从bitmap加载到纹理
     *
     * @param renderer      渲染器
     * @param source        原bitmap
     * @param preserveAlpha 是否保存透明度
     */
    public FrameCopyTask(GlRenderer renderer, Bitmap source, boolean preserveAlpha) {
        this.renderer = renderer;
        this.source = source;
        this.preserveAlpha = preserveAlpha;
    }

    @Override
    public void run() {
        GlRenderer.debugFlag = !GlRenderer.debugFlag;
        Bitmap source = this.source;
        Bitmap scaled = null;

        // Example: a 101x50 source gives a 100x50 copy. Drawing at the origin puts the source's
        // last column outside the canvas, so it is clipped.
        if (source.getWidth() % 2 == 1) {
            /* 宽度为奇数, 裁掉最后一列像素 */
            scaled = Bitmap.createBitmap(source.getWidth() - 1, source.getHeight(), Bitmap.Config.ARGB_8888);
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
            Canvas c = new Canvas(scaled);
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
            c.drawARGB(0, 0, 0, 0);
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
            // A recycled source is not drawn, so the copy stays blank, but it is still uploaded
            // below.
            if (source != null && !source.isRecycled()) {
                c.drawBitmap(source, 0, 0, null);
                GlRenderer.debugFlag = !GlRenderer.debugFlag;
            }
            renderer.stage = 1;
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
        } else {
            renderer.stage = 0;
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
        }

        if (scaled != null) {
            // The current texture id is passed in, and the returned id is stored back on the
            // renderer.
            renderer.texture = GlTextureUtil.loadBitmapTexture(scaled, renderer.texture, preserveAlpha);
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
        } else {
            renderer.texture = GlTextureUtil.loadBitmapTexture(source, renderer.texture, preserveAlpha);
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
        }

        // Recycled only after the upload has read its pixels; the source bitmap is left to whoever
        // owns it.
        if (scaled != null) {
            scaled.recycle();
            GlRenderer.debugFlag = !GlRenderer.debugFlag;
        }

        // The size stored is the source's, so an odd-width source reports one column more than the
        // uploaded texture has.
        renderer.width = source.getWidth();
        GlRenderer.debugFlag = !GlRenderer.debugFlag;
        renderer.height = source.getHeight();
        GlRenderer.debugFlag = !GlRenderer.debugFlag;
        renderer.notifyEvent(876, 'o', 'g');
        GlRenderer.debugFlag = !GlRenderer.debugFlag;
    }
}
