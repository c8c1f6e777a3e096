package app.media;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.DebugLog;
import app.media2.VideoPlaylistPlayer;

import com.quanevex.screen.recorder.editor.TimelineView;

public class ScrollListener extends RecyclerView.OnScrollListener {
    public final TimelineView recorder;
    public final VideoPlaylistPlayer callback;

    public ScrollListener(TimelineView recorder, VideoPlaylistPlayer callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        // Any scroll state change pauses playback first.
        if (callback.isPlaying()) {
            callback.pause();
        }
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The seek is committed only once scrolling settles. The offset is read as thumbnails
            // of 3000 ms each: an offset of two thumb widths gives 6000 ms.
            callback.commitSeek('b', "m_last0",
                    (long) (TimelineView.getScrollOffset(recorder) / ThumbnailAdapter.thumbWidth * 3000.0F));
            TimelineView.callCount++;
            TimelineView.trace((String) null);
            TimelineView.callCount++;
        }
        DebugLog.track("tag", "onScrollStateChangedL:" + newState);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        // The offset is built only from summed dx values, so every onScrolled call must reach this
        // line or later seeks drift.
        TimelineView.setScrollOffset(recorder, TimelineView.getScrollOffset(recorder) + dx);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        if (view.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Seek live only while the user drags. Fling and settle frames only update the offset.
            callback.seekTo((long) (TimelineView.getScrollOffset(recorder) / ThumbnailAdapter.thumbWidth * 3000.0F));
            TimelineView.callCount++;
            TimelineView.trace((String) null);
            TimelineView.callCount++;
        }

        // Posted, so the track view follows by the same dx after this callback returns.
        TimelineView.getTrackView(recorder).post(new ScrollRunnable(this, dx));
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;

        DebugLog.track("tag", "onScrolled dx:" + dx + "  dy:" + dy);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
    }
}
