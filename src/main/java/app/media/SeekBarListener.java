/*
 * Sets the text view's glyph alpha to 255 − progress, so progress 0 gives 255 and 255 gives 0,
 * then redraws. fromUser is ignored, so changes made in code apply too, and touch start and stop
 * do nothing.
 */
package app.media;

import android.widget.SeekBar;

import com.quanevex.screen.recorder.editor.TextStylePanel;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextStylePanel recorder;

    public SeekBarListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextStylePanel.getTextView(recorder).setGlyphAlpha('i', 655.0F, 668.0, 255 - progress);
        TextStylePanel.getTextView(recorder).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
