package app.recorder.ui;

import com.quanevex.screen.recorder.app.ui.editor.screens.VideoEditorActivity;

public class RecorderFrameTask implements Runnable {
    public final VideoEditorActivity recorder;

    public final int left;

    public final int top;

    public RecorderFrameTask(VideoEditorActivity recorder, int left, int top) {
        this.recorder = recorder;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        // The left and top values are captured when the task is built and passed on when it runs.
        VideoEditorActivity.getPlaylistPlayer(recorder).swapMedia(1723.0F,left,top);
    }
}
