/*
 * Scrolls a list screen's recycler view to a fixed position when run, so it can be posted as a
 * Runnable. Afterwards it flips the screen's static toggleFlag twice, restoring its value, and
 * increments tickCount.
 */
package app.media;

import com.quanevex.screen.recorder.ui.RecorderListScreen;

public class ScrollToPositionTask implements Runnable {
    public final RecorderListScreen recorder;
    
    public final int position;

    public ScrollToPositionTask(RecorderListScreen recorder, int position) {
        this.recorder = recorder;
        this.position = position;
    }

    @Override
    public void run() {
        RecorderListScreen.getRecyclerView(this.recorder).scrollToPosition(this.position);
        RecorderListScreen.toggleFlag = !RecorderListScreen.toggleFlag;
        RecorderListScreen.tickCount++;
        RecorderListScreen.toggleFlag = !RecorderListScreen.toggleFlag;
    }
}
