package app.sticker;

import android.widget.SeekBar;

import com.quanevex.screen.recorder.Recorder;

import app.media2.ScreenMetrics;

/**
 * 滑块监听
 */
public class RecorderOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Recorder recorder;

    public RecorderOpacitySeekListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as dp and converted to pixels before it is applied as line spacing.
        Recorder.getTextView(recorder).setLineSpacing(2083.0f, (int) ScreenMetrics.dpToPx(recorder.getContext(), progress));
        // Redraw at once so each drag step is visible.
        Recorder.getTextView(recorder).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
