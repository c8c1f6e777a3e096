/*
 * Runnable that calls dismiss on the recorder given at construction each time it runs. That
 * recorder must not be null.
 */
package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class RecorderRefreshTaskB implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public RecorderRefreshTaskB(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.dismiss();
    }
}
