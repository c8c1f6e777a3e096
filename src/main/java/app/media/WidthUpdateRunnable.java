/*
 * Resizes the track view to fit the player's duration, then moves the accumulated scroll offset
 * onto the thumbnail list. The width is half the screen width plus the duration in pixels. It is
 * written to the track view's layout params and also stored as the recorder's content width. The
 * offset is read and zeroed, and the thumbnail list is then scrolled by that old offset.
 */
package app.media;

import android.view.ViewGroup;

import app.media2.ScreenMetrics;
import app.media2.VideoPlaylistPlayer;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

public class WidthUpdateRunnable implements Runnable {
    public final Recorder_em_JkkjhyAnjb recorder;
    public final VideoPlaylistPlayer callback;

    public WidthUpdateRunnable(Recorder_em_JkkjhyAnjb recorder, VideoPlaylistPlayer callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams lp = Recorder_em_JkkjhyAnjb.getTrackView(recorder).getLayoutParams();
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        final float widthMillis = Timing.millisToPixels(callback.getDuration());
        // For a 1080 px screen and a duration that maps to 600.7 px, the width is 540 + 600.7,
        // truncated to 1140.
        int totalWidth = (int) (ScreenMetrics.getScreenWidth(recorder.getContext()) / 2.0F + widthMillis);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        lp.width = totalWidth;
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        // Assigning lp.width alone does not relayout the view; re-setting the params requests the
        // layout pass that applies the new width.
        Recorder_em_JkkjhyAnjb.getTrackView(recorder).setLayoutParams(lp);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.setContentWidth(recorder, totalWidth);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        final int scrollX = Recorder_em_JkkjhyAnjb.getScrollOffset(recorder);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        // The offset is zeroed before the thumbnail list is scrolled, so scroll callbacks from
        // that scroll start counting from 0.
        Recorder_em_JkkjhyAnjb.setScrollOffset(recorder, 0);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.getThumbnailList(recorder).scrollBy(scrollX, 0);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
    }
}
