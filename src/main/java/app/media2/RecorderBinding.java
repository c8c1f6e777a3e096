package app.media2;

import app.recorder.ui.PreviewManager;
import com.quanevex.screen.recorder.core.common.RecorderHost;

/**
 * Keeps the RecorderHost it was built with; the final field is never reassigned.
 */
public class RecorderBinding implements PreviewManager.PreviewListener {

    public final RecorderHost recorder;

    public RecorderBinding(RecorderHost recorder) {
        this.recorder = recorder;
    }

}
