/*
 * Seek bar listener that passes slider progress as the third setFontWeight argument of the panel's
 * text view and redraws it on every change, whether the user or code moved the slider.
 */
package app.sticker;

import android.widget.SeekBar;

import com.quanevex.screen.recorder.editor.TextStylePanel;

import app.media2.ScreenMetrics;

/**
 * 滑块监听
 */
public class RecorderWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextStylePanel recorder;

    public RecorderWidthSeekListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The dpToPx result is truncated by the int cast, so 3.5 gives 3, while the first two
        // arguments stay fixed.
        TextStylePanel.getTextView(recorder).setFontWeight(1165.0f, 1200, (int) ScreenMetrics.dpToPx(recorder.getContext(), progress));
        TextStylePanel.getTextView(recorder).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
