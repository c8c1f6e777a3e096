/*
 * Runnable that scrolls the owner's timeline horizontally until its tracked offset reaches
 * targetX.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class ScrollTask implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd owner;
    public final int targetX;

    public ScrollTask(Recorder_em_AnijtRfnsFhynanyd owner, int targetX) {
        this.owner = owner;
        this.targetX = targetX;
    }

    @Override
    public void run() {
        // scrollBy is relative, so the delta is the target minus the current offset: a target of
        // 300 at offset 120 scrolls by 180, and a target below the offset scrolls left.
        Recorder_em_AnijtRfnsFhynanyd.getTimelineView(owner).scrollBy(targetX - Recorder_em_AnijtRfnsFhynanyd.getScrollOffset(owner), 0);
        Recorder_em_AnijtRfnsFhynanyd.tickCounter++;
    }
}
