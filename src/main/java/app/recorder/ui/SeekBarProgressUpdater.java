/*
 * Turns the seek bar's progress into a whole number of seconds stored as the trim view's segments.
 * It shows that number as "Ns" in the label, then moves the label horizontally to follow the
 * thumb.
 */
package app.recorder.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class SeekBarProgressUpdater implements Runnable {
    public final SeekBar seekBar;
    public final TextView label;
    public final ClipTrimView recorder;

    public SeekBarProgressUpdater(ClipTrimView selectorView, SeekBar seekBar, TextView textView) {
        this.recorder = selectorView;
        this.seekBar = seekBar;
        this.label = textView;
    }

    @Override
    public void run() {
        // Progress is read as 0 to 100 and scaled to 0 to 10, then truncated: 37 gives 3.7, which
        // is stored as 3, and only 100 reaches 10.
        ClipTrimView.setSegments(this.recorder, (int) (10.0f * (((float) this.seekBar.getProgress()) / 100.0f)));
        // This reads back the stored value, so the label shows the truncated count.
        this.label.setText(ClipTrimView.getSegments(this.recorder) + "s");
        // centre the label above the seek bar thumb
        this.label.setX(((float) this.seekBar.getProgress()) / 100.0f * ((float) ((this.seekBar.getWidth() - this.seekBar.getPaddingStart()) - this.seekBar.getPaddingEnd())) + ((float) (this.seekBar.getPaddingLeft() + this.seekBar.getLeft())) - (((float) this.label.getWidth()) / 2.0f));
    }
}
