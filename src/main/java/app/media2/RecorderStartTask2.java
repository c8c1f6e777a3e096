package app.media2;

import com.quanevex.screen.recorder.main.ui.RecorderDialog;

/**
 * Runnable whose only action is dismissing the given RecorderDialog.
 */
public class RecorderStartTask2 implements Runnable {
    public final RecorderDialog recorder;

    public RecorderStartTask2(RecorderDialog recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.dismiss();
    }
}
