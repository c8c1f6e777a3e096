package app.recorder.ui;

import app.sticker.CropState;

import com.quanevex.screen.recorder.app.ui.screens.activity.EditorActivity;

public class NotifyAdapterTask implements Runnable {
    public final int position;
    public final CropState item;
    public final EditorActivity owner;

    public NotifyAdapterTask(EditorActivity owner, CropState item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    /**
     * Captures the clip and its index so the timeline update can run later. The index is not
     * checked again when the task runs.
     */
    public void run() { EditorActivity.getTimelineController(owner).updateClip(true, item, position); EditorActivity.counter += 1.0F; }
}
