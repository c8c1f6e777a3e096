/*
 * Posted by ScrollListener.onScrolled, it scrolls the recorder's track view horizontally by the
 * list's dx so the track follows the list; the vertical position is left unchanged.
 */
package app.media;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

public class ScrollRunnable implements Runnable {
    public final ScrollListener owner;
    public final int offset;

    public ScrollRunnable(ScrollListener owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        Recorder_em_JkkjhyAnjb.getTrackView(owner.recorder).scrollBy(offset, 0);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
    }
}
