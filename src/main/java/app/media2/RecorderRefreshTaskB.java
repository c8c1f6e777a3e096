package app.media2;

import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

public class RecorderRefreshTaskB implements Runnable {
    public final ItemReorderPanel recorder;

    public RecorderRefreshTaskB(ItemReorderPanel recorder) {
        this.recorder = recorder;
    }

    /**
     * Dismisses the held panel when run and does nothing else.
     */
    @Override
    public void run() {
        recorder.dismiss();
    }
}
