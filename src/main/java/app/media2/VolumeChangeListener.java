package app.media2;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhAnjb;

/**
 * The music panel's volume bar: progress is a whole percent. Each change shows it as "N%" and
 * keeps it as a fraction in the panel's progressRatio, which the confirm button writes to the
 * clip's speed, the field the player takes its volume from.
 */
public class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Recorder_em_RzxnhAnjb panel;
    public final TextView label;

    public VolumeChangeListener(Recorder_em_RzxnhAnjb panel, TextView label) {
        this.panel = panel;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        label.setText(progress + "%");
        Recorder_em_RzxnhAnjb.setProgressRatio(panel, progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
