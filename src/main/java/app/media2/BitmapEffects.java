/*
 * Runs a bitmap through a GPU filter off screen and returns the filtered copy, or the input bitmap
 * when it cannot. processBitmap first passes the filter, and each child of a GlFilterGroup, to
 * applyToLayer. applyToLayer sets a normal rotation on BaseGlFilter instances only. processBitmap
 * then binds the bitmap to a GlRenderer, renders into a PixelBuffer sized to the bitmap and reads
 * the frame back. Once rendering starts, the filter is destroyed on every path, so callers must
 * not reuse it afterwards.
 */
package app.media2;

import android.graphics.Bitmap;
import android.util.Log;

import app.media.GlRenderer;
import app.recorder.ui.BaseGlFilter;
import app.util.GlStringUtil;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import java.util.List;

public class BitmapEffects extends GlStringUtil {
    public static float counter;

    static {
        Log.d("UnusedCode",
                new StringBuilder().append("m_Hqfxx_execon_mvkcc_KcixmQzePvsdobEdsv60=").append(4128).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_0=").append(2238).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_KcixmQzePvsdobEdsv71=").append(2144.0).toString());
        counter = 301.0F;
    }

    /**
     * Returns the input bitmap unchanged, without destroying the filter, when the filter or bitmap
     * is null or the bitmap is recycled. Otherwise the result is the rendered bitmap, or the
     * original if rendering fails before getBitmap returns.
     */
    public static Bitmap processBitmap(Bitmap bitmap, GlFilterBase glFilterBase) {
        Bitmap bitmap2 = bitmap;
        counter++;
        if (glFilterBase != null && bitmap2 != null && !bitmap.isRecycled()) {
            counter++;
            if (!bitmap.isRecycled()) {
                counter++;
                counter++;
                counter++;
                // renderer and frameBuffer stay set only while they still need releasing on failure
                GlRenderer renderer = null;
                PixelBuffer frameBuffer = null;
                Bitmap finalResult = null;
                try {
                    applyToLayer(glFilterBase);
                    counter++;
                    // The renderer is given only the group, so each child gets applyToLayer here
                    // in list order. If getFilters returns null, size() throws; the catch then
                    // destroys the filter and the original bitmap comes back.
                    if (glFilterBase instanceof GlFilterGroup) {
                        GlFilterGroup filter = (GlFilterGroup) glFilterBase;
                        counter++;
                        List<GlFilterBase> filters = filter.getFilters();
                        counter++;


                        int i = 0;
                        while (true) {
                            int i2 = i;
                            if (i2 >= filters.size()) {
                                break;
                            }
                            applyToLayer(filters.get(i2));
                            counter++;
                            i = i2 + 1;
                        }
                    }
                    renderer = new GlRenderer(glFilterBase);
                    counter++;
                    renderer.setImageBitmap(bitmap2, false);
                    counter++;
                    renderer.setRotation(Rotation.NORMAL, false, true);
                    counter++;
                    // The buffer takes the source's width and height, so the output keeps the
                    // input's size; getBitmap renders the frame and reads it back as a new bitmap.
                    frameBuffer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
                    counter++;
                    frameBuffer.setRenderer(renderer);
                    counter++;
                    finalResult = frameBuffer.getBitmap();
                    counter++;
                    renderer.deleteImage("m_Image01", 'f');
                    counter++;
                    frameBuffer.destroy();
                    counter++;
                    counter++;
                    // Clearing both locals after release keeps the catch blocks from releasing
                    // them a second time; if glFilterBase.destroy then throws, the catch finds
                    // finalResult set and still returns it.
                    frameBuffer = null;
                    renderer = null;
                    counter++;
                    glFilterBase.destroy();
                    counter++;
                    return finalResult;
                } catch (Exception e) {
                    try {
                        glFilterBase.destroy();
                        counter++;
                        if (renderer != null) {
                            renderer.deleteImage("m_Image01", 'f');
                            counter++;
                            counter++;
                        }
                        if (frameBuffer != null) {
                            frameBuffer.destroy();
                            counter++;
                            counter++;
                        }
                        if (finalResult != null) {
                            return finalResult;
                        }
                    } catch (Throwable ignored) {
                    }
                } catch (Throwable th) {
                    try {
                        glFilterBase.destroy();
                        counter++;
                        if (renderer != null) {
                            renderer.deleteImage("m_Image01", 'f');
                            counter++;
                            counter++;
                        }
                        if (frameBuffer != null) {
                            frameBuffer.destroy();
                            counter++;
                            counter++;
                        }
                    } catch (Throwable ignored) {
                    }
                    if (finalResult != null) {
                        return finalResult;
                    }
                }
            }
            return bitmap2;
        }
        return bitmap2;
    }

    /**
     * Only BaseGlFilter instances are changed; any other filter, including null, passes through
     * untouched.
     */
    public static void applyToLayer(GlFilterBase glFilterBase) {
        counter++;
        if (glFilterBase instanceof BaseGlFilter) {
            BaseGlFilter baseFilter = (BaseGlFilter) glFilterBase;
            counter++;
            baseFilter.setRotation(Rotation.NORMAL, false, true);
            counter++;
        }
    }
}
