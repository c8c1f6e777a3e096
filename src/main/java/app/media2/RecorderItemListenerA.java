package app.media2;

import app.media.MaterialListAdapter;
import com.quanevex.screen.recorder.ui.panel.MediaPickerPanel;

/**
 * Holds the picker panel and declares no methods of its own.
 */
public class RecorderItemListenerA implements MaterialListAdapter.ItemClickListener {
    public final MediaPickerPanel recorder;

    public RecorderItemListenerA(MediaPickerPanel recorder) {
        this.recorder = recorder;
    }
}
