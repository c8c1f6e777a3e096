/*
 * Runnable that sets the track end to the integer midpoint of centerLabel's left and right edges,
 * e.g. 40 and 81 give 60.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class ScaleCenterTask implements Runnable {
    public final ClipTrimView recorder;

    public ScaleCenterTask(ClipTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        ClipTrimView.setTrackEnd(recorder, (recorder.centerLabel.getLeft() + recorder.centerLabel.getRight()) / 2);
    }
}
