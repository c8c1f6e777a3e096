package app.media2;

import app.sticker.MediaInfo;
import com.quanevex.screen.recorder.ui.panel.MediaPickerPanel;

/**
 * Both methods forward to static panel helpers with fixed arguments. Only the item varies, and the
 * check result is returned unchanged.
 */
public class RecorderSelectListenerC implements EffectListAdapter.OnItemActionListener {
    public final MediaPickerPanel recorder;

    public RecorderSelectListenerC(MediaPickerPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onItemClick(MediaInfo item) {
        MediaPickerPanel.applySelectionStatic(recorder, true, true, 'w', true, 468, item);
    }

    @Override
    public boolean onItemCheck(MediaInfo item) {
        return MediaPickerPanel.toggleItemStatic(recorder, 2053F, item);
    }
}
