/*
 * Latches the newest frame into the held SurfaceTexture with updateTexImage, which must run on the
 * thread that owns the texture's GL context. Errors are logged and swallowed, and every run logs
 * afterwards, even with a null texture.
 */
package app.media2;

import android.graphics.SurfaceTexture;

import app.util.GlStringUtil;

public class FrameUpdateTask implements Runnable {

    public final SurfaceTexture task;

    public FrameUpdateTask(VideoPlaylistPlayer player, SurfaceTexture s) {
        this.task = s;
    }

    @Override
    public void run() {
        try {
            SurfaceTexture surfaceTexture = this.task;
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
            }
        } catch (Exception e) {
            DebugLog.track("Recorder_em_Uqfdjw", GlStringUtil.builder("onFrameAvailable Error:").append(e.getMessage()).toString());
        }
        DebugLog.track("Recorder_em_Uqfdjw", "onFrameAvailable");
    }
}
