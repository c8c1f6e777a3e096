/*
 * Ties a seek bar to the adjust screen's preview view: each progress change sets the preview's
 * level from the inverted progress and then redraws it.
 */
package app.media;

import android.widget.SeekBar;

import com.quanevex.screen.recorder.ui.RecorderAdjustScreen;

public class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    public final RecorderAdjustScreen recorder;

    public SeekBarHandler(RecorderAdjustScreen recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // The last argument is 255 minus progress, so progress 0 gives 255 and progress 55 gives
        // 200; the other arguments are fixed.
        RecorderAdjustScreen.getPreviewView(recorder).setLevel(552, true, 650.0, 255 - progress);
        RecorderAdjustScreen.changeCount++;
        RecorderAdjustScreen.getPreviewView(recorder).invalidate();
        RecorderAdjustScreen.changeCount++;
    }

    /**
     * Touch start and stop are ignored; only progress changes update the preview.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
