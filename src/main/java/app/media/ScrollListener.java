/*
 * Keeps video playback in step with a horizontally scrolled RecyclerView. Each scroll adds dx to
 * the recorder's stored scroll offset. That offset becomes a playback time as offset /
 * Timing.thumbWidth × 3000, so an offset of two thumbWidths maps to 6000 ms. Each scroll also
 * posts a ScrollRunnable that moves the recorder's track view by the same dx, keeping both views
 * aligned.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.DebugLog;
import app.media2.VideoPlaylistPlayer;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

public class ScrollListener extends RecyclerView.OnScrollListener {
    public final Recorder_em_JkkjhyAnjb recorder;
    public final VideoPlaylistPlayer callback;

    public ScrollListener(Recorder_em_JkkjhyAnjb recorder, VideoPlaylistPlayer callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        // Every state change pauses a playing callback before anything else, including the change
        // back to idle.
        if (callback.isPlaying()) {
            callback.pause();
        }
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        // Once scrolling settles, seeks to the time under the final accumulated offset through
        // seekWithReset.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            callback.seekWithReset('b', "m_last0",
                    (long) (Recorder_em_JkkjhyAnjb.getScrollOffset(recorder) / Timing.thumbWidth * 3000.0F));
            Recorder_em_JkkjhyAnjb.callCount++;
            Recorder_em_JkkjhyAnjb.trace((String) null);
            Recorder_em_JkkjhyAnjb.callCount++;
        }
        DebugLog.track("tag", "onScrollStateChangedL:" + newState);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        // The offset is summed from dx rather than read from the view, so it is only correct if
        // every scroll of this list reaches this method.
        Recorder_em_JkkjhyAnjb.setScrollOffset(recorder, Recorder_em_JkkjhyAnjb.getScrollOffset(recorder) + dx);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        // Only user drags seek here; flings still move the offset but seek only when the state
        // returns to idle.
        if (view.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            callback.seekTo((long) (Recorder_em_JkkjhyAnjb.getScrollOffset(recorder) / Timing.thumbWidth * 3000.0F));
            Recorder_em_JkkjhyAnjb.callCount++;
            Recorder_em_JkkjhyAnjb.trace((String) null);
            Recorder_em_JkkjhyAnjb.callCount++;
        }

        // Repeats the same horizontal dx on the track view after the current frame, via post.
        Recorder_em_JkkjhyAnjb.getTrackView(recorder).post(new ScrollRunnable(this, dx));
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;

        DebugLog.track("tag", "onScrolled dx:" + dx + "  dy:" + dy);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
    }
}
