/*
 * Runnable that calls the recorder's renderer onDrawFrame twice with a null argument, then encodes
 * a frame through runEncodeFrame.
 */
package app.sticker;

public class RecorderStarter implements Runnable {
    public final VideoRecorder recorder;

    public RecorderStarter(VideoRecorder videoRecorder) {
        this.recorder = videoRecorder;
    }

    @Override
    public void run() {
        VideoRecorder.getRenderer(this.recorder).onDrawFrame(null);
        VideoRecorder.getRenderer(this.recorder).onDrawFrame(null);
        VideoRecorder.runEncodeFrame(this.recorder, 835.0f, 878.0d);
    }
}
