package app.media2;

import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

public class RecorderPauseTask implements Runnable {
    public final ItemReorderPanel recorder;

    public RecorderPauseTask(ItemReorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Calls onPause only if the panel has a listener at run time. Otherwise the task does
        // nothing.
        if (ItemReorderPanel.getListener(recorder) != null) {
            ItemReorderPanel.getListener(recorder).onPause();
        }
    }
}
