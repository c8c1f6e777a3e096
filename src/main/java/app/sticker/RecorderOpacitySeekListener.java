/*
 * Seek bar listener that passes slider progress as the second setShadowLayer argument of the
 * panel's text view and redraws it on every change, whether the user or code moved the slider.
 */
package app.sticker;

import android.widget.SeekBar;

import com.quanevex.screen.recorder.editor.TextStylePanel;

import app.media2.ScreenMetrics;

/**
 * 滑块监听
 */
public class RecorderOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextStylePanel recorder;

    public RecorderOpacitySeekListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress goes through dpToPx, and the int cast truncates the result, so 20.7 becomes 20.
        TextStylePanel.getTextView(recorder).setShadowLayer(2083.0f, (int) ScreenMetrics.dpToPx(recorder.getContext(), progress));
        TextStylePanel.getTextView(recorder).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
