package app.media2;

import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

public class RecorderStopTask implements Runnable {
    public final ItemReorderPanel recorder;

    public RecorderStopTask(ItemReorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Calls onStop only if the panel has a listener at the moment the task runs.
        if (ItemReorderPanel.getListener(recorder) != null) {
            ItemReorderPanel.getListener(recorder).onStop();
        }
    }
}
