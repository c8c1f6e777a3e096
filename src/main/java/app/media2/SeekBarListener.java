package app.media2;

import android.widget.SeekBar;

import app.recorder.ui.Effect;
import app.sticker.CropState;

import com.quanevex.screen.recorder.ui.edit.EffectEditor;

/**
 * Writes the seek bar position to the item when the user lets go of the bar.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectEditor recorder;
    public final CropState item;

    public SeekBarListener(EffectEditor editor, CropState item) {
        this.recorder = editor;
        this.item = item;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((Effect) this.item).setProgressRatio(true, 762, 775.0F, (float) seekBar.getProgress() / (float) seekBar.getMax());
        EffectEditor.dummyCounter++;

        EffectEditor.dummyOffset += 1.0F;
        EffectEditor.dummyCounter++;
        byte flagValue = (byte) (EffectEditor.dummyFlag ? 1 : 0);
        EffectEditor.dummyFlag = (flagValue == 0);
        EffectEditor.dummyCounter++;

        EffectEditor.dummyOffset += 1.0F;
        EffectEditor.dummyCounter++;
        // The adapter is notified for the selected index only when an adapter exists.
        if (EffectEditor.getAdapter(this.recorder) != null) {
            EffectEditor.getAdapter(this.recorder).notifyItemChanged(EffectEditor.getSelectedIndex(this.recorder));
        }

        EffectEditor.dummyCounter++;

        EffectEditor.dummyOffset += 1.0F;
        EffectEditor.dummyCounter++;
        EffectEditor.dummyFlag = !EffectEditor.dummyFlag;
        EffectEditor.dummyCounter++;

        EffectEditor.dummyOffset += 1.0F;
        EffectEditor.dummyCounter++;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
