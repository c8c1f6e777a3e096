/*
 * ClipAdapter.ClipListener implementation that only holds the recorder passed to its constructor
 * and declares no methods of its own.
 */
package app.media2;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

public class RecorderItemListenerB implements ClipAdapter.ClipListener {
    public final Recorder_em_RjinfUnhpjwFhynanyd recorder;

    public RecorderItemListenerB(Recorder_em_RjinfUnhpjwFhynanyd recorder) {
        this.recorder = recorder;
    }
}
