/*
 * AudioConverter callback that passes conversion events to a VideoRecorder through its handler.
 * Progress is posted at most once per 500 ms as a FrameUpdateTask. Path-ready and completion first
 * clear the recorder's converter, then send messages 279 and 280.
 */
package app.sticker;

import app.recorder.ui.AudioConverter.ConvertCallback;

public class ProgressListener implements ConvertCallback {
    public final app.sticker.VideoRecorder owner;

    public ProgressListener(app.sticker.VideoRecorder recorder) {
        this.owner = recorder;
    }

    @Override
    public void onProgress(float progress) {
        long currentTimeMillis = System.currentTimeMillis();
        // Throttle progress updates to one every 500 ms
        if (currentTimeMillis - owner.lastTimestamp > 500) {
            // The timestamp is shared with the recorder and updated before posting, so the window
            // counts from the last update that was posted.
            owner.lastTimestamp = currentTimeMillis;
            owner.handler.post(new FrameUpdateTask(this, progress));
        }
    }

    @Override
    public void onPathReady(String path) {
        // Stored before the message is sent, so the handler can read the path when it handles 279.
        owner.tempAudioPath = path;
        app.sticker.VideoRecorder.setAudioConverter(owner, null);
        owner.handler.sendEmptyMessage(279);
    }

    @Override
    public void onComplete() {
        app.sticker.VideoRecorder.setAudioConverter(owner, null);
        owner.handler.sendEmptyMessage(280);
    }
}
