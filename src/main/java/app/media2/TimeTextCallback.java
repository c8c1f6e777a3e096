/*
 * Handles range-slider changes in the music trimmer. Both ends are stored as ratios on the
 * recorder, the player, when present, seeks to the new start, and the label shows the picked
 * length.
 */
package app.media2;

import android.widget.TextView;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhAnjb;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhHqnuAnjb.RangeSliderListener;

import app.media.MusicPlayerManager;
import app.sticker.MediaInfoReader;

public class TimeTextCallback implements RangeSliderListener {
    public final Recorder_em_RzxnhAnjb recorder;
    public final TextView textView;

    public TimeTextCallback(Recorder_em_RzxnhAnjb recorder, TextView textView) {
        this.recorder = recorder;
        this.textView = textView;
    }

    public void onRangeChanged(float startPos, float endPos) {
        Recorder_em_RzxnhAnjb.setStartRatio(recorder, startPos);
        Recorder_em_RzxnhAnjb.setEndRatio(recorder, endPos);

        if (Recorder_em_RzxnhAnjb.playerOf(recorder) != null) {
            final MusicPlayerManager musicPlayerManager = Recorder_em_RzxnhAnjb.playerOf(recorder);
            final float durationMs = Recorder_em_RzxnhAnjb.durationMsOf(recorder);

            // The seek position is the start ratio times durationMs; 0.25 of 40000 ms gives 10000.
            musicPlayerManager.setCurrentMs((long) (Recorder_em_RzxnhAnjb.startRatioOf(recorder) * durationMs));
        }

        final TextView textView = this.textView;
        if (textView != null) {
            final float durationMs = Recorder_em_RzxnhAnjb.durationMsOf(recorder);
            // (0.75 - 0.25) × 40000 = 20000 ms; the ratios are read back from the recorder rather
            // than taken from the parameters.
            final long pickDuration = (long) ((Recorder_em_RzxnhAnjb.endRatioOf(recorder) - Recorder_em_RzxnhAnjb.startRatioOf(recorder)) * durationMs);
            final String pickTimeText = MediaInfoReader.formatDuration(pickDuration);
            textView.setText(pickTimeText);
        }
    }
}
