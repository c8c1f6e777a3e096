package app.media;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.ui.FilterAdapter;

import com.quanevex.screen.recorder.view.FilterView;

/**
 * Scrolls the list to the adapter's selection.
 */
public class ScrollToPositionTask2 implements Runnable {
    public final RecyclerView list;
    public final FilterAdapter target;

    public ScrollToPositionTask2(FilterView b, RecyclerView recyclerView, FilterAdapter filterAdapter) {
        this.list = recyclerView;
        this.target = filterAdapter;
    }

    @Override
    public void run() {
        // selectedPosition is read when the task runs, not when it is created. Counter then grows
        // by 4, and the flag ends unchanged.
        this.list.scrollToPosition(this.target.selectedPosition);
        FilterView.counter += 1.0F;
        FilterView.flag ^= true;
        FilterView.counter += 1.0F;
        FilterView.identity((String) null);
        FilterView.counter += 1.0F;
        FilterView.flag ^= true;
        FilterView.counter += 1.0F;
    }
}
