package app.recorder.ui;

import com.quanevex.screen.recorder.module.ui.main.activity.EditActivity;

public class ScrollTask implements Runnable {
    public final EditActivity owner;
    public final int targetX;

    public ScrollTask(EditActivity owner, int targetX) {
        this.owner = owner;
        this.targetX = targetX;
    }

    @Override
    public void run() {
        // Scrolls by the gap from the current offset so the view ends at targetX: offset 40 and
        // target 100 scroll by 60.
        EditActivity.getScrollView(owner).scrollBy(targetX - EditActivity.getScrollOffset(owner), 0);
        EditActivity.tickCounter++;
    }
}
