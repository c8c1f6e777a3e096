package app.media2;

import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

public class RecorderStopTaskB implements Runnable {
    public final ItemReorderPanel recorder;

    public RecorderStopTaskB(ItemReorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Calls onFinish rather than onStop, and only when the panel has a listener.
        if (ItemReorderPanel.getListener(recorder) != null) {
            ItemReorderPanel.getListener(recorder).onFinish();
        }
    }
}
