/*
 * Confirms a music trim. Ranges shorter than one second are rejected with a toast. Otherwise the
 * player is released, the selected track's clipSource gets its speed, offset and end time, and the
 * listener is asked to refresh playback. Nothing beyond the player release happens if the
 * selection, its clipSource or the listener is null.
 */
package app.media2;

import android.view.View;
import android.widget.Toast;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhAnjb;

import app.draft.media.MusicClipTrack;

public class MusicTrimConfirmListener implements View.OnClickListener {
    public final Recorder_em_RzxnhAnjb recorder;

    public MusicTrimConfirmListener(Recorder_em_RzxnhAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        final float durationMs = Recorder_em_RzxnhAnjb.durationMsOf(recorder);

        // The picked length is the span between the two ratios times durationMsOf; ratios 0.2 and
        // 0.25 of a 10000 ms track give 500 ms, which is rejected.
        final float selected = (Recorder_em_RzxnhAnjb.endRatioOf(recorder) - Recorder_em_RzxnhAnjb.startRatioOf(recorder)) * durationMs;
        if (selected < 1000) {
            Toast.makeText(recorder.getContext(), "music duration is at lease 1s", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The player is released only after the length check passes, so a rejected range leaves it
        // untouched.
        recorder.releasePlayer();

        //check null first
        if (Recorder_em_RzxnhAnjb.selectionOf(recorder) != null
                && Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource != null
                && Recorder_em_RzxnhAnjb.listenerOf(recorder) != null){
                    // Speed is taken from progressRatioOf.
                    Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource.setSpeed(Recorder_em_RzxnhAnjb.progressRatioOf(recorder));
                    // Start and end ms use clipSource's total duration, not durationMsOf; ratio
                    // 0.2 of 60000 gives 12000.
                    Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource.setOffset((long) (Recorder_em_RzxnhAnjb.startRatioOf(recorder) * Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource.getDuration()));
                    Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource.setEndTime((long) (Recorder_em_RzxnhAnjb.endRatioOf(recorder) * Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource.getDuration()));
                    final MusicClipTrack selection = Recorder_em_RzxnhAnjb.selectionOf(recorder);
                    final long startMs = Recorder_em_RzxnhAnjb.selectionOf(recorder).getStartTime("m_artMs1", 'm');
                    // The track's end is its start plus what getRemaining returns, which is why
                    // the speed, offset and end have to be set on clipSource first.
                    selection.setEndTime(true, Recorder_em_RzxnhAnjb.selectionOf(recorder).clipSource.getRemaining('l', "m_getCutD0") + startMs);

                    Recorder_em_RzxnhAnjb.listenerOf(recorder).refreshPlayback();
        }
    }
}
