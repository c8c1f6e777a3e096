package app.recorder.ui;

import com.quanevex.screen.recorder.editor.clip.duration.widget.ClipDurationPanel;

public class OverlayCenterTask implements Runnable {
    public final ClipDurationPanel recorder;

    public OverlayCenterTask(ClipDurationPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Stores the overlay view's horizontal midpoint, using integer division. Valid only after
        // layout.
        ClipDurationPanel.setOverlayCenter(recorder, (recorder.overlayView.getLeft() + recorder.overlayView.getRight()) / 2);
    }
}
