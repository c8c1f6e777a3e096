/*
 * Runnable that sets the track top to rightLabel's horizontal center; integer division drops
 * halves, so left 100 and right 151 give 125.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class OverlayCenterTask implements Runnable {
    public final ClipTrimView recorder;

    public OverlayCenterTask(ClipTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        ClipTrimView.setTrackTop(recorder, (recorder.rightLabel.getLeft() + recorder.rightLabel.getRight()) / 2);
    }
}
