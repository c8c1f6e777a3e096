package app.media;

import com.quanevex.screen.recorder.editor.TimelineView;

public class TimerRunnable implements Runnable {
    public final TimelineView recorder;

    public TimerRunnable(TimelineView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // With no selection, only the redraw and callback removal below run.
        if (TimelineView.getSelection(recorder) != null) {
            float localPosition = ThumbnailAdapter.millisToPixels(TimelineView.getPlayer(recorder)
                    .getPosition()) + TimelineView.getStartOffset(recorder);
            // The playhead in pixels, shifted by the start offset, has reached the selection
            // start. The selection end is then stretched to the full duration.
            if (TimelineView.getSelection(recorder).start <= localPosition) {
                TimelineView.getSelection(recorder).end = ThumbnailAdapter.millisToPixels(TimelineView.getPlayer(recorder)
                        .getDuration()) + TimelineView.getStartOffset(recorder);
            }
        }
        if (TimelineView.getTrackView(recorder) != null) {
            TimelineView.getTrackView(recorder).invalidate();
        }
        // Drops any pending refresh runnable from the queue.
        recorder.removeCallbacks(TimelineView.getRefreshRunnable(recorder));
    }
}
