/*
 * Runnable that ProgressListener posts to the recorder's handler, so that one throttled progress
 * value reaches VideoRecorder.runUpdateProgress on the handler's thread.
 */
package app.sticker;

public class FrameUpdateTask implements Runnable {
    public final ProgressListener listener;
    public final float progress;

    public FrameUpdateTask(ProgressListener listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        app.sticker.VideoRecorder.runUpdateProgress(listener.owner, 1711.0f, 1, progress);
    }
}
