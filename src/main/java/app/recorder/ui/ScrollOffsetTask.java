/*
 * Runnable that scrolls the owner's timeline horizontally by offset minus getScrollOffset.
 * Example: offset 300 with 120 scrolls by 180, and 400 with 300 scrolls back by 100.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class ScrollOffsetTask implements Runnable {
    public final int offset;
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public ScrollOffsetTask(Recorder_em_AnijtRfnsFhynanyd owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        Recorder_em_AnijtRfnsFhynanyd.getTimelineView(owner).scrollBy(offset - Recorder_em_AnijtRfnsFhynanyd.getScrollOffset(owner), 0);
        Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F;
    }
}
