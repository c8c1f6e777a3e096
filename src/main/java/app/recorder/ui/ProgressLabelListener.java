/*
 * Turns seek bar progress into a whole number of seconds on a ClipTrimView and moves a label
 * showing it to sit above the thumb.
 */
package app.recorder.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class ProgressLabelListener implements SeekBar.OnSeekBarChangeListener {
    public final ClipTrimView recorder;
    public final TextView label;

    public ProgressLabelListener(ClipTrimView recorder, TextView label) {
        this.recorder = recorder;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress is read as a percentage of ten seconds and truncated: 55 gives 5.5, stored as
        // 5.
        ClipTrimView.setSegments(recorder, (int) (i / 100.0f * 10.0f));
        label.setText(ClipTrimView.getSegments(recorder) + "s");
        float start = seekBar.getLeft() + seekBar.getPaddingLeft();
        float width = (seekBar.getWidth() - seekBar.getPaddingStart()) - seekBar.getPaddingEnd();
        float progressRatio = seekBar.getProgress() / 100.0f;
        // Centers the label on the thumb: a 0.5 ratio on a 400 px track starting at 20 puts a 60
        // px label at x 190.
        label.setX((progressRatio * width) + start - (label.getWidth() / 2.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
