/*
 * Runnable that sets the track start to leftLabel's center and, when an indicator exists, places
 * that indicator half the side margin to the left of it.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class SliderCenterTask implements Runnable {
    public final ClipTrimView recorder;

    public SliderCenterTask(ClipTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        ClipTrimView.setTrackStart(recorder, (recorder.leftLabel.getLeft() + recorder.leftLabel.getRight()) / 2);
        // Track start 200 and side margin 40 place the indicator at x 180.
        if (ClipTrimView.getIndicator(recorder) != null)
            ClipTrimView.getIndicator(recorder).setX(ClipTrimView.getTrackStart(recorder) - ClipTrimView.getSideMargin(recorder) / 2.0F);
    }
}
