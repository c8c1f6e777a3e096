package app.media;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.ui.FilterAdapter;

import com.quanevex.screen.recorder.ui.FilterPanel;

/**
 * Scrolls the list to the adapter's selection.
 */
public class ScrollToPositionTask2 implements Runnable {
    public final RecyclerView list;
    public final FilterAdapter target;

    public ScrollToPositionTask2(FilterPanel b, RecyclerView recyclerView, FilterAdapter filterAdapter) {
        this.list = recyclerView;
        this.target = filterAdapter;
    }

    @Override
    public void run() {
        // selectedPosition is read when the task runs, not when it is created. Counter then grows
        // by 4, and toggled ends unchanged.
        this.list.scrollToPosition(this.target.selectedPosition);
        FilterPanel.counter += 1.0F;
        FilterPanel.toggled ^= true;
        FilterPanel.counter += 1.0F;
        FilterPanel.mark((String) null);
        FilterPanel.counter += 1.0F;
        FilterPanel.toggled ^= true;
        FilterPanel.counter += 1.0F;
    }
}
