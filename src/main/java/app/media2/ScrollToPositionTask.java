package app.media2;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

/**
 * Runnable for a later scroll. The panel argument is not kept, only the list and the position.
 */
public class ScrollToPositionTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionTask(ItemReorderPanel recorder, RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        recyclerView.scrollToPosition(position);
    }
}
