package app.media2;

import app.recorder.ui.PreviewManager;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

/**
 * Keeps the picker screen it was built with; the final field is never reassigned.
 */
public class RecorderBinding implements PreviewManager.PreviewListener {

    public final Recorder_em_RjinfUnhpjwFhynanyd recorder;

    public RecorderBinding(Recorder_em_RjinfUnhpjwFhynanyd recorder) {
        this.recorder = recorder;
    }

}
