package app.media;

import com.quanevex.screen.recorder.editor.TimelineView;

public class ScrollRunnable implements Runnable {
    public final ScrollListener owner;
    public final int offset;

    public ScrollRunnable(ScrollListener owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Moves the track view by the same dx the thumbnail list just scrolled, so the two stay
        // aligned.
        TimelineView.getTrackView(owner.recorder).scrollBy(offset, 0);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
    }
}
