package app.recorder.ui;

import com.quanevex.screen.recorder.app.ui.screens.activity.EditorActivity;

public class ScrollOffsetTask implements Runnable {
    public final int offset;
    public final EditorActivity owner;

    public ScrollOffsetTask(EditorActivity owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Scrolls by the difference so the view ends at offset. For example, offset 300 at
        // position 120 scrolls by 180.
        EditorActivity.getScrollView(owner).scrollBy(offset - EditorActivity.getScrollPosition(owner), 0);
        EditorActivity.counter += 1.0F;
    }
}
