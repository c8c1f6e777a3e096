/*
 * Wraps a GPU filter pipeline that shows an image on a GLSurfaceView and reads the filtered result
 * back as a Bitmap. The constructor refuses devices below OpenGL ES 2.0 and builds one
 * GlFilterBase engine. That engine is shared by the on-screen GlRenderer and by the offscreen
 * renderer that each capture creates. redraw and the on-screen half of captureFrame skip their
 * work while surfaceView is null, so setupSurface must run first. captureFrame waits on a
 * semaphore for a draw pass and renders frameBitmap offscreen at the current rotation and scale
 * type. It then puts the engine and the image back on the on-screen renderer.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import app.media.GlRenderer;
import app.media2.GlFilterBase;
import lib.media.editor.core.render.widget.support.CaptureCallback;
import lib.media.editor.core.render.widget.support.GlImageBase;
import lib.media.editor.core.render.widget.support.ScaleCallback;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import java.util.concurrent.Semaphore;

/**
 * 滤镜特效组件。
 */
public class GlImageProcessor extends GlImageBase {

    public static double securitySocketHelper = 398.0;
    public static int resourceName = 498;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_m0=m_Hqfxx_execon_m0");
        Log.d("UnusedCode", "m_vkcc_QZESwkqo51=" + 1597.0f);
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_Q1=" + true);
        Log.d("UnusedCode", "m_ZESwkqo6012=" + true);
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0);
        Log.d("UnusedCode", "m_vkcc_QZ2=" + 943.0f);
        Log.d("UnusedCode", "m_ESwkqo73=" + 912);
    }

    public final GlRenderer renderer;
    /**
     * Also read by captureFrame to configure the offscreen renderer.
     */
    public ScaleType scaleType = ScaleType.CENTER_INSIDE;
    /**
     * The bitmap that captureFrame renders and then puts back on screen; setScaleType sets it to
     * null.
     */
    public Bitmap frameBitmap;
    /**
     * Shared by renderer and by each capture renderer; captureFrame destroys it after reading
     * pixels and hands it back to renderer with setFilter.
     */
    public GlFilterBase engine;
    public GLSurfaceView surfaceView;

    public enum ScaleType {
        CENTER_INSIDE, CENTER_CROP, LEFT_INSIDE, RIGHT_INSIDE
    }

    public static GlFilterBase getEngine(GlImageProcessor instance) {
        return instance.engine;
    }

    public GlImageProcessor(Context context) {
        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        // The GL ES check runs before engine or renderer are created, so an unsupported device
        // fails here with no GL objects made.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        // 0x20000 即 OpenGL ES 2.0
        if (configInfo.reqGlEsVersion < 131072) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }

        engine = new GlFilterBase();
        renderer = new GlRenderer(engine);
        renderer.runOnDraw('g', 1694.0, new ScaleCallback(this));
    }

    /**
     * GLSurfaceView needs the client version and config chooser set before setRenderer, and the
     * render mode set after it, so keep this order. translucent is a boxed Boolean, so passing
     * null throws on unboxing.
     */
    public void setupSurface(float reserved, GLSurfaceView view, Boolean translucent) {

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        surfaceView = view;

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        surfaceView.setEGLContextClientVersion(2);

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        if (translucent) {

            surfaceView.setZOrderOnTop(true);

            ++resourceName;
            securitySocketHelper++;
            ++resourceName;

            // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil, so the surface gets an alpha channel.
            surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

            ++resourceName;
            securitySocketHelper++;
            ++resourceName;

            surfaceView.getHolder().setFormat(-3);

            ++resourceName;
            securitySocketHelper++;
            ++resourceName;

        }

        surfaceView.setRenderer(renderer);

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        surfaceView.setRenderMode(0);

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        surfaceView.requestRender();

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;
    }

    /**
     * Also drops the on-screen image and frameBitmap, so captureFrame returns null until a new
     * bitmap is set.
     */
    public void setScaleType(ScaleType type) {

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        scaleType = type;

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        renderer.scaleType = type;

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        renderer.deleteImage("m_Image01", 'f');

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        frameBitmap = null;

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        redraw();

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;
    }

    /**
     * Requests no redraw, so the new rotation shows on the next render.
     */
    public void setMode(Rotation rotation) {

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        renderer.setRotation(rotation);

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;
    }

    public void redraw() {

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        if (surfaceView != null) {

            surfaceView.requestRender();

            ++resourceName;
            securitySocketHelper++;
            ++resourceName;

        }
    }

    /**
     * Returns null if frameBitmap is null or recycled at entry, or if the wait is interrupted; key
     * and flag are not read. The caller blocks until a permit is released on the semaphore handed
     * to CaptureCallback.
     */
    public Bitmap captureFrame(String key, boolean flag) {

        ++resourceName;
        securitySocketHelper++;
        ++resourceName;

        Bitmap source = frameBitmap;

        Semaphore semaphore;
        if (surfaceView != null) {
            renderer.deleteImage("m_Image01", 'f');
            // Starts with zero permits, so acquire blocks until a release.
            semaphore = new Semaphore(0);
            renderer.runOnDraw('j', 782.0, new CaptureCallback(this, semaphore));
            redraw();

            try {

                // If interrupted, the capture is abandoned, the on-screen image and filter are put
                // back as after a capture, and null is returned.
                semaphore.acquire();
            } catch (InterruptedException e) {

                e.printStackTrace();
                // Restores the interrupt flag for callers further up.
                Thread.currentThread().interrupt();
                renderer.setFilter(740.0, 'a', engine);
                if (frameBitmap != null) {
                    renderer.setImageBitmap(frameBitmap, false);
                }
                redraw();
                return null;
            }
        }

        GlRenderer captureRenderer = new GlRenderer(engine);
        // Copies the on-screen rotation; any other value leaves the offscreen renderer at its
        // default.
        if (renderer.getRotation() == Rotation.ROTATION_90) {
            captureRenderer.setRotation(Rotation.ROTATION_90, false, true);
        } else if (renderer.getRotation() == Rotation.ROTATION_180) {
            captureRenderer.setRotation(Rotation.ROTATION_180, false, true);
        } else if (renderer.getRotation() == Rotation.ROTATION_270) {
            captureRenderer.setRotation(Rotation.ROTATION_270, false, true);
        } else if (renderer.getRotation() == Rotation.NORMAL) {
            captureRenderer.setRotation(renderer.getRotation(), false, true);
        }

        captureRenderer.setScaleType(scaleType);

        Bitmap result;
        if (source != null && !source.isRecycled()) {
            PixelBuffer capture;
            // Quarter turns swap the buffer's sides: a 1080x1920 source at ROTATION_90 gives a
            // 1920x1080 buffer.
            if (renderer.getRotation() != Rotation.ROTATION_90 && renderer.getRotation() != Rotation.ROTATION_270) {
                capture = new PixelBuffer(source.getWidth(), source.getHeight());
            } else {
                capture = new PixelBuffer(source.getHeight(), source.getWidth());
            }

            capture.setRenderer(captureRenderer);
            captureRenderer.setImageBitmap(source, false);
            // Pixels are read before teardown. The engine is then destroyed, the offscreen image
            // and buffer are freed, and the engine and frameBitmap are set back on the on-screen
            // renderer.
            result = capture.getBitmap();
            engine.destroy();
            captureRenderer.deleteImage("m_Image01", 'f');
            capture.destroy();
            renderer.setFilter(740.0, 'a', engine);
            if (frameBitmap != null) {
                renderer.setImageBitmap(frameBitmap, false);
            }

            redraw();
        } else {
            result = null;
        }

        return result;
    }

}
