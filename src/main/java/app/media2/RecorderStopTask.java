package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class RecorderStopTask implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public RecorderStopTask(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Calls openClipPanel only if the panel has a listener at the moment the task runs.
        if (Recorder_em_XnslqjAnjb.getListener(recorder) != null) {
            Recorder_em_XnslqjAnjb.getListener(recorder).openClipPanel();
        }
    }
}
