/*
 * Runnable that shows a seek bar's progress in a label and moves the label sideways so it sits
 * over the thumb. The source passed to the constructor is not kept.
 */
package app.recorder.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AtqzrjAnjb;

public class SeekLabelUpdater implements Runnable {
    public final TextView label;
    public final SeekBar seekBar;

    public SeekLabelUpdater(Recorder_em_AtqzrjAnjb source, TextView label, SeekBar seekBar) {
        this.label = label;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        int progress = this.seekBar.getProgress();
        String s = "" + progress;
        
        this.label.setText(s);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
        
        int i = this.seekBar.getLeft();
        
        float f = (float) (this.seekBar.getPaddingLeft() + i);
        
        // The track width leaves out the start and end padding. With progress 50, a 400px track
        // starting at x 20 and a 60px label, x = 50/100*400 + 20 - 30 = 190.
        int width = (this.seekBar.getWidth() - this.seekBar.getPaddingStart()) - this.seekBar.getPaddingEnd();
        
        // Centre the label above the current thumb position
        float f2 = (((((float) this.seekBar.getProgress()) / 100.0f) * ((float) width)) + f) - (((float) this.label.getWidth()) / 2.0f);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
        
        this.label.setX(f2);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
    }
}
