/*
 * Stores a RecyclerView and a position at construction. When run, it scrolls that view to the
 * position, so the scroll happens at run time rather than when the task is built.
 */
package app.media2;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class ScrollToPositionTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionTask(Recorder_em_XnslqjAnjb recorder, RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        recyclerView.scrollToPosition(position);
    }
}
