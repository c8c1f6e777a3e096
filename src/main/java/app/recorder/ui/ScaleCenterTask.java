package app.recorder.ui;

import com.quanevex.screen.recorder.editor.clip.duration.widget.ClipDurationPanel;

public class ScaleCenterTask implements Runnable {
    public final ClipDurationPanel recorder;

    public ScaleCenterTask(ClipDurationPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Stores the scale view's horizontal midpoint, using integer division. Valid only after
        // layout.
        ClipDurationPanel.setScaleCenter(recorder, (recorder.scaleView.getLeft() + recorder.scaleView.getRight()) / 2);
    }
}
