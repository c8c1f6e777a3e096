/*
 * Seek bar listener that sets the volume of a CropState item, cast to Effect, once the user
 * releases the bar. It then asks the editor's adapter to redraw the selected row. The volume is
 * progress divided by max as floats, so 30 of 100 gives 0.3, while a max of 0 yields NaN or
 * infinity. The item must be an Effect or the cast throws. Touch start and intermediate progress
 * changes are ignored, so the volume is set once per drag.
 */
package app.media2;

import android.widget.SeekBar;

import app.recorder.ui.Effect;
import app.sticker.CropState;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Recorder_em_XnslqjAnjb recorder;
    public final CropState item;

    public SeekBarListener(Recorder_em_XnslqjAnjb editor, CropState item) {
        this.recorder = editor;
        this.item = item;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((Effect) this.item).setVolume(true, 762, 775.0F, (float) seekBar.getProgress() / (float) seekBar.getMax());
        Recorder_em_XnslqjAnjb.dummyCounter++;

        Recorder_em_XnslqjAnjb.dummyOffset += 1.0F;
        Recorder_em_XnslqjAnjb.dummyCounter++;
        // This pair flips dummyFlag and a later flip restores it, so each release changes only the
        // shared counters: dummyCounter rises by 8 and dummyOffset by 4.
        byte flagValue = (byte) (Recorder_em_XnslqjAnjb.dummyFlag ? 1 : 0);
        Recorder_em_XnslqjAnjb.dummyFlag = (flagValue == 0);
        Recorder_em_XnslqjAnjb.dummyCounter++;

        Recorder_em_XnslqjAnjb.dummyOffset += 1.0F;
        Recorder_em_XnslqjAnjb.dummyCounter++;
        // The adapter is notified for the selected index only when an adapter exists.
        if (Recorder_em_XnslqjAnjb.getAdapter(this.recorder) != null) {
            Recorder_em_XnslqjAnjb.getAdapter(this.recorder).notifyItemChanged(Recorder_em_XnslqjAnjb.getSelectedIndex(this.recorder));
        }

        Recorder_em_XnslqjAnjb.dummyCounter++;

        Recorder_em_XnslqjAnjb.dummyOffset += 1.0F;
        Recorder_em_XnslqjAnjb.dummyCounter++;
        Recorder_em_XnslqjAnjb.dummyFlag = !Recorder_em_XnslqjAnjb.dummyFlag;
        Recorder_em_XnslqjAnjb.dummyCounter++;

        Recorder_em_XnslqjAnjb.dummyOffset += 1.0F;
        Recorder_em_XnslqjAnjb.dummyCounter++;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
