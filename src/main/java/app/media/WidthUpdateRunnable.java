package app.media;

import android.view.ViewGroup;

import app.media2.ScreenMetrics;
import app.media2.VideoPlaylistPlayer;

import com.quanevex.screen.recorder.editor.TimelineView;

public class WidthUpdateRunnable implements Runnable {
    public final TimelineView recorder;
    public final VideoPlaylistPlayer callback;

    public WidthUpdateRunnable(TimelineView recorder, VideoPlaylistPlayer callback) {
        this.recorder = recorder;
        this.callback = callback;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams lp = TimelineView.getTrackView(recorder).getLayoutParams();
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        final float widthMillis = ThumbnailAdapter.millisToPixels(callback.getDuration());
        // Track width is half the screen plus the video length in pixels. A 1080 px screen and
        // 3000 px of video give 3540.
        int totalWidth = (int) (ScreenMetrics.getScreenWidth(recorder.getContext()) / 2.0F + widthMillis);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        lp.width = totalWidth;
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        // Changing lp alone has no effect until it is set back on the view.
        TimelineView.getTrackView(recorder).setLayoutParams(lp);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        TimelineView.setContentWidth(recorder, totalWidth);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        // The offset is zeroed before scrollBy, so any scroll callbacks that follow rebuild it
        // from the distance the list actually moves instead of adding onto the old value.
        final int scrollX = TimelineView.getScrollOffset(recorder);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        TimelineView.setScrollOffset(recorder, 0);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
        TimelineView.getThumbnailList(recorder).scrollBy(scrollX, 0);
        TimelineView.callCount++;
        TimelineView.trace((String) null);
        TimelineView.callCount++;
    }
}
