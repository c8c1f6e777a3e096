package app.recorder.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.app.ui.page.screen.TimelineEditor;

import app.media.ThumbnailAdapter;
import app.media2.DebugLog;
import app.sticker.MediaInfoReader;

public class ScrollListener extends RecyclerView.OnScrollListener {

    public final TimelineEditor host;

    public ScrollListener(TimelineEditor host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
TimelineEditor.tickCounter += 1;
        // The offset adds up dx, so it matches the list only if every scroll of the list reaches
        // this listener.
        TimelineEditor.setScrollOffset(host, TimelineEditor.getScrollOffset(host) + dx);
TimelineEditor.tickCounter += 1;

        // Linked views get -dx, and any that is null is skipped.
        if(TimelineEditor.getWorks(host) != null) {
            TimelineEditor.getWorks(host).scrollBy(1002, true, -dx);
        }
TimelineEditor.tickCounter += 1;
        if(TimelineEditor.getViewPager(host) != null) {
            TimelineEditor.getViewPager(host).scrollBy(1002, true, -dx);
        }
TimelineEditor.tickCounter += 1;
        if(TimelineEditor.getTrackView(host) != null) {
            TimelineEditor.getTrackView(host).scrollBy(1002, true, -dx);
        }
TimelineEditor.tickCounter += 1;
        if(TimelineEditor.getDraftsAdapter(host) != null) {
            TimelineEditor.getDraftsAdapter(host).scrollBy(1002, true, -dx);
        }
TimelineEditor.tickCounter += 1;

        // Seeks only while dragging; a fling is not followed, and the final seek happens on IDLE.
        // Each thumbnail width maps to 3000 ms: an offset of 300 with thumbWidth 150 seeks to 6000
        // ms. The player must not be null.
        int newState = recyclerView.getScrollState();
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
            TimelineEditor.getPlayer(host).seekTo((long)(TimelineEditor.getScrollOffset(host)/ ThumbnailAdapter.thumbWidth*3000.0F));
TimelineEditor.tickCounter += 1;
            if(TimelineEditor.getTimeText(host) != null) {
                TimelineEditor.getTimeText(host).setText(MediaInfoReader.formatDuration(TimelineEditor.getPlayer(host).getCurrentPosition()));
            }
TimelineEditor.tickCounter += 1;
        }

        DebugLog.track("tag","onScrolled dx:" +dx+"  dy:"+dy);
TimelineEditor.tickCounter += 1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
TimelineEditor.tickCounter += 1;
        // Any state change pauses first, so playback does not run on while the user scrolls.
        if(TimelineEditor.getPlayer(host).isPlaying()){
            TimelineEditor.getPlayer(host).pause();
        }
TimelineEditor.tickCounter += 1;
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            TimelineEditor.getPlayer(host).seekToFinal('b', "m_last0", (long)(TimelineEditor.getScrollOffset(host)/ ThumbnailAdapter.thumbWidth*3000.0F));
TimelineEditor.tickCounter += 1;
            if(TimelineEditor.getTimeText(host) != null) {
                TimelineEditor.getTimeText(host).setText(MediaInfoReader.formatDuration(TimelineEditor.getPlayer(host).getCurrentPosition()));
            }
TimelineEditor.tickCounter += 1;
        }
        DebugLog.track("tag","onScrollStateChangedL:" +newState);
TimelineEditor.tickCounter += 1;

    }
}
