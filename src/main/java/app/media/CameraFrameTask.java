/*
 * Runnable that takes one camera preview frame into the renderer. If the renderer is flagged dirty
 * or the frame width changed, it stores the new size, fires a renderer event and sets ready. While
 * the renderer is not ready, it converts the YUV frame to RGBA in the renderer's shared buffer and
 * uploads that buffer to the renderer's texture. Every run gives the buffer back to the camera.
 */
package app.media;

import android.hardware.Camera;

import app.recorder.ui.GlTextureUtil;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/**
 * 相机帧获取
 */
public class CameraFrameTask implements Runnable {

    public final GlRenderer renderer;
    public final Camera.Size size;
    public final byte[] data;
    public final Camera camera;

    /**
     * 相机帧获取
     *
     * @param renderer 渲染器
     * @param size     尺寸, 用于检查尺寸变化
     * @param data     帧数据buffer
     * @param camera   相机, 用于重新设置buffer
     */
    public CameraFrameTask(GlRenderer renderer, Camera.Size size, byte[] data, Camera camera) {
        this.renderer = renderer;
        this.size = size;
        this.data = data;
        this.camera = camera;
    }

    @Override
    public void run() {
        // Only the width is compared, so a change in height alone is caught only if dirty is set.
        // Setting ready here makes the conversion below skip this frame.
        if (renderer.dirty || renderer.width != size.width) {
            renderer.width = size.width;
            renderer.height = size.height;
            renderer.dirty = false;
            renderer.notifyEvent(876, 'o', (char) 103);
            renderer.ready = true;
        }

        if (!renderer.ready) {
            GPUImageNativeLibrary.YUVtoRBGA(data, size.width, size.height,
                    renderer.rgbaBuffer.array());
            renderer.texture = GlTextureUtil.uploadBuffer(renderer.rgbaBuffer, size, renderer.texture);
        }

        // Puts the byte array back in the camera's callback-buffer queue so it can be filled
        // again; this comes after the conversion has read it.
        camera.addCallbackBuffer(data);
    }
}
