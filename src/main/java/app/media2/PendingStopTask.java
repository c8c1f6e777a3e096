package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

/**
 * Runnable that calls rotateMedia on the panel's listener. It does nothing when the listener is
 * null.
 */
public class PendingStopTask implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public PendingStopTask(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }
    @Override
    public void run() {
        if (Recorder_em_XnslqjAnjb.getListener(recorder) != null) {
            Recorder_em_XnslqjAnjb.getListener(recorder).rotateMedia();
        }
    }
}
