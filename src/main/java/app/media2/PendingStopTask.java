package app.media2;

import com.quanevex.screen.recorder.main.ui.RecorderDialog;

/**
 * Runnable that calls onPendingStop on the dialog's listener. It does nothing when the listener is
 * null.
 */
public class PendingStopTask implements Runnable {
    public final RecorderDialog recorder;

    public PendingStopTask(RecorderDialog recorder) {
        this.recorder = recorder;
    }
    @Override
    public void run() {
        if (RecorderDialog.getListener(recorder) != null) {
            RecorderDialog.getListener(recorder).onPendingStop();
        }
    }
}
