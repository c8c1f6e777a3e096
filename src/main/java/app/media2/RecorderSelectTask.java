/*
 * Hands the recorder's selected item, together with its copy(), to the listener's onMediaAdded.
 * This happens only when a listener exists and the selected index lies within the items list.
 */
package app.media2;

import app.sticker.CropState;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class RecorderSelectTask implements Runnable {
    public final Recorder_em_XnslqjAnjb recorder;

    public RecorderSelectTask(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // With 3 items, indexes 0 to 2 pass, while -1 or 3 make the task do nothing. An item that
        // is not a CropState fails at the cast.
        if (Recorder_em_XnslqjAnjb.getListener(recorder) != null && Recorder_em_XnslqjAnjb.getSelectedIndex(recorder) >= 0 && Recorder_em_XnslqjAnjb.getSelectedIndex(recorder) < Recorder_em_XnslqjAnjb.getItems(recorder).size()) {
            Recorder_em_XnslqjAnjb.getListener(recorder).onMediaAdded((CropState) Recorder_em_XnslqjAnjb.getItems(recorder).get(Recorder_em_XnslqjAnjb.getSelectedIndex(recorder)), ((CropState) Recorder_em_XnslqjAnjb.getItems(recorder).get(Recorder_em_XnslqjAnjb.getSelectedIndex(recorder))).copy());
        }
    }
}
