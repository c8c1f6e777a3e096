package app.sticker;

import android.widget.SeekBar;

import com.quanevex.screen.recorder.Recorder;

import app.media2.ScreenMetrics;

/**
 * 滑块监听
 */
public class RecorderWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Recorder recorder;

    public RecorderWidthSeekListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is taken as dp and converted to pixels for the current screen density before
        // being applied.
        Recorder.getTextView(recorder).setLetterSpacing(1165.0f, 1200, (int) ScreenMetrics.dpToPx(recorder.getContext(), progress));
        // Redraw so the new spacing shows while dragging.
        Recorder.getTextView(recorder).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
