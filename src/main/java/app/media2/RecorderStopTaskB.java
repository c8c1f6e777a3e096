package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class RecorderStopTaskB implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public RecorderStopTaskB(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Calls flipMedia rather than openClipPanel, and only when the panel has a listener.
        if (Recorder_em_XnslqjAnjb.getListener(recorder) != null) {
            Recorder_em_XnslqjAnjb.getListener(recorder).flipMedia();
        }
    }
}
