package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

/**
 * Runnable whose only action is dismissing the given Recorder_em_XnslqjAnjb.
 */
public class RecorderStartTask2 implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public RecorderStartTask2(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.dismiss();
    }
}
