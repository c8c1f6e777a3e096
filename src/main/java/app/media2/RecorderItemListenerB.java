package app.media2;

import com.quanevex.screen.recorder.ui.panel.MediaPickerPanel;

/**
 * Holds the picker panel and declares no methods of its own.
 */
public class RecorderItemListenerB implements ClipAdapter.ClipListener {
    public final MediaPickerPanel recorder;

    public RecorderItemListenerB(MediaPickerPanel recorder) {
        this.recorder = recorder;
    }
}
