/*
 * Keeps the editor timeline in step with horizontal scrolling of a RecyclerView. onScrolled adds
 * each dx to the host's scroll offset, shifts every non-null track by -dx and, while the user
 * drags, seeks the player to the matching time. onScrollStateChanged pauses playback on any state
 * change and, once scrolling stops, seeks with reset. Both methods refresh the current-time text
 * when that view exists.
 */
package app.recorder.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import app.media.Timing;
import app.media2.DebugLog;
import app.sticker.MediaInfoReader;

public class ScrollListener extends RecyclerView.OnScrollListener {

    public final Recorder_em_AnijtRfnsFhynanyd host;

    public ScrollListener(Recorder_em_AnijtRfnsFhynanyd host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        // The offset is the running sum of dx: scrolls of 20, 30 and -10 leave it 40 higher.
        Recorder_em_AnijtRfnsFhynanyd.setScrollOffset(host, Recorder_em_AnijtRfnsFhynanyd.getScrollOffset(host) + dx);
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;

        if(Recorder_em_AnijtRfnsFhynanyd.getVideoTrack(host) != null) {
            // Each track moves by the negated dx, so a dx of 12 shifts its items by -12; null
            // tracks are skipped.
            Recorder_em_AnijtRfnsFhynanyd.getVideoTrack(host).shiftItems(1002, true, -dx);
        }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        if(Recorder_em_AnijtRfnsFhynanyd.getMusicTrack(host) != null) {
            Recorder_em_AnijtRfnsFhynanyd.getMusicTrack(host).shiftItems(1002, true, -dx);
        }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        if(Recorder_em_AnijtRfnsFhynanyd.getTextTrack(host) != null) {
            Recorder_em_AnijtRfnsFhynanyd.getTextTrack(host).shiftItems(1002, true, -dx);
        }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        if(Recorder_em_AnijtRfnsFhynanyd.getStickerTrack(host) != null) {
            Recorder_em_AnijtRfnsFhynanyd.getStickerTrack(host).shiftItems(1002, true, -dx);
        }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;

        // Reads the view's current state, so only scrolls made while DRAGGING seek here; a fling
        // in SETTLING does not.
        int newState = recyclerView.getScrollState();
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
            // Each thumbnail width stands for 3000 ms: an offset of 120 with thumbWidth 60 seeks
            // to 6000 ms.
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(host).seekTo((long)(Recorder_em_AnijtRfnsFhynanyd.getScrollOffset(host)/ Timing.thumbWidth*3000.0F));
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
            if(Recorder_em_AnijtRfnsFhynanyd.getCurrentTimeText(host) != null) {
                Recorder_em_AnijtRfnsFhynanyd.getCurrentTimeText(host).setText(MediaInfoReader.formatDuration(Recorder_em_AnijtRfnsFhynanyd.getPlayer(host).getCurrentPosition()));
            }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        }

        DebugLog.track("tag","onScrolled dx:" +dx+"  dy:"+dy);
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        // Pausing happens on every state change, including the start of a drag.
        if(Recorder_em_AnijtRfnsFhynanyd.getPlayer(host).isPlaying()){
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(host).pause();
        }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        // When scrolling settles, the final offset is applied using the same rule of 3000 ms per
        // thumbnail.
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(host).seekWithReset('b', "m_last0", (long)(Recorder_em_AnijtRfnsFhynanyd.getScrollOffset(host)/ Timing.thumbWidth*3000.0F));
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
            if(Recorder_em_AnijtRfnsFhynanyd.getCurrentTimeText(host) != null) {
                Recorder_em_AnijtRfnsFhynanyd.getCurrentTimeText(host).setText(MediaInfoReader.formatDuration(Recorder_em_AnijtRfnsFhynanyd.getPlayer(host).getCurrentPosition()));
            }
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;
        }
        DebugLog.track("tag","onScrollStateChangedL:" +newState);
Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1;

    }
}
