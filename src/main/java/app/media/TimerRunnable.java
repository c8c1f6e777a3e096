/*
 * Refreshes the recorder's timeline. When a selection exists and the playhead in pixels plus the
 * start offset has reached the selection start, the selection end is stretched to the full
 * duration's pixel position. It then redraws the track view and removes the recorder's refresh
 * runnable.
 */
package app.media;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

public class TimerRunnable implements Runnable {
    public final Recorder_em_JkkjhyAnjb recorder;

    public TimerRunnable(Recorder_em_JkkjhyAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (Recorder_em_JkkjhyAnjb.getSelection(recorder) != null) {
            float localPosition = Timing.millisToPixels(Recorder_em_JkkjhyAnjb.getPlayer(recorder)
                    .getCurrentPosition()) + Recorder_em_JkkjhyAnjb.getStartOffset(recorder);
            // With start offset 20 and a playhead at 80 px, localPosition is 100. A selection
            // starting at 90 is extended, while one starting at 120 is left alone.
            if (Recorder_em_JkkjhyAnjb.getSelection(recorder).start <= localPosition) {
                Recorder_em_JkkjhyAnjb.getSelection(recorder).end = Timing.millisToPixels(Recorder_em_JkkjhyAnjb.getPlayer(recorder)
                        .getDuration()) + Recorder_em_JkkjhyAnjb.getStartOffset(recorder);
            }
        }
        if (Recorder_em_JkkjhyAnjb.getTrackView(recorder) != null) {
            Recorder_em_JkkjhyAnjb.getTrackView(recorder).invalidate();
        }
        recorder.removeCallbacks(Recorder_em_JkkjhyAnjb.getRefreshRunnable(recorder));
    }
}
