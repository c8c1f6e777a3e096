package app.media;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

/**
 * Playback tick that reposts itself every 100 ms through the owner's ticker.
 */
public class ProgressTicker implements Runnable {

    public final Recorder_em_JkkjhyAnjb owner;

    public ProgressTicker(Recorder_em_JkkjhyAnjb owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (Recorder_em_JkkjhyAnjb.getSelection(this.owner) != null) {
            float position = Timing.millisToPixels(Recorder_em_JkkjhyAnjb.getPlayer(this.owner).getCurrentPosition()) + Recorder_em_JkkjhyAnjb.getStartOffset(this.owner);
            // The held segment's end follows the playhead once the playhead has reached its start.
            // The track is redrawn on every tick either way.
            if (Recorder_em_JkkjhyAnjb.getSelection(this.owner).start <= position) {
                Recorder_em_JkkjhyAnjb.getSelection(this.owner).end = position;
            }
        }

        Recorder_em_JkkjhyAnjb.getTrackView(this.owner).invalidate();
        Recorder_em_JkkjhyAnjb view = this.owner;
        view.postDelayed(Recorder_em_JkkjhyAnjb.getRefreshRunnable(view), 100L);
    }
}
