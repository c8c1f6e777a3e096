/*
 * Seek bar listener that keeps a label showing the progress above the thumb and pauses the player
 * when a drag starts. When the drag ends, it sets the volume from the bar's fraction on the
 * player's source effect, and also on the current media if that is an Effect.
 */
package app.recorder.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AtqzrjAnjb;

public class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;
    public final Recorder_em_AtqzrjAnjb player;

    public SeekProgressListener(Recorder_em_AtqzrjAnjb source, TextView label) {
        this.player = source;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so the label follows both drags and changes made in code.
        String s = "" + progress;
        
        this.label.setText(s);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
        
        int i = seekBar.getLeft();
        
        float f = (float) (seekBar.getPaddingLeft() + i);
        
        // The placement matches SeekLabelUpdater: progress 25 on a 200px track starting at x 10
        // with a 40px label gives 25/100*200 + 10 - 20 = 40.
        int width = (seekBar.getWidth() - seekBar.getPaddingStart()) - seekBar.getPaddingEnd();
        
        // Centre the label above the current thumb position
        float f2 = (((((float) seekBar.getProgress()) / 100.0f) * ((float) width)) + f) - (((float) this.label.getWidth()) / 2.0f);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
        
        this.label.setX(f2);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.player.pause();
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player's source must be an Effect; anything else throws ClassCastException before
        // any volume changes.
        Effect effect = (Effect) Recorder_em_AtqzrjAnjb.getSource(this.player);
        
        float max = (float) seekBar.getProgress();
        
        // The volume is progress over max: 30 of 100 gives 0.3. With max 0 and progress 0, the
        // result is NaN.
        float max2 = max / ((float) seekBar.getMax());
        
        effect.setVolume(true, 762, 775.0f, max2);
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
        
        // The cast below relies on the second getCurrentMedia call returning the same Effect that
        // passed this check.
        if (Recorder_em_AtqzrjAnjb.getPlayer(this.player).getCurrentMedia(781.0f, 870) instanceof Effect) {
            effect = (Effect) Recorder_em_AtqzrjAnjb.getPlayer(this.player).getCurrentMedia(781.0f, 870);
            
            float max3 = (float) seekBar.getProgress();
            
            max3 /= (float) seekBar.getMax();
            
            effect.setVolume(false, 1, 1.0f, max3);
            Recorder_em_AtqzrjAnjb.passThrough((String) null);
        }
    }
}
