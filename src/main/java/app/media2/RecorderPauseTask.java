package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class RecorderPauseTask implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public RecorderPauseTask(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Calls openCropPanel only if the panel has a listener at run time. Otherwise the task does
        // nothing.
        if (Recorder_em_XnslqjAnjb.getListener(recorder) != null) {
            Recorder_em_XnslqjAnjb.getListener(recorder).openCropPanel();
        }
    }
}
