/*
 * Forwards item events from the effect list to static methods of the recorder: a click goes to
 * applySelectionStatic and a check to toggleItemStatic. The check's boolean result is returned to
 * the adapter as is, and the remaining arguments are fixed literals.
 */
package app.media2;

import app.sticker.MediaInfo;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

public class RecorderSelectListenerA implements EffectListAdapter.OnItemActionListener {
    public final Recorder_em_RjinfUnhpjwFhynanyd recorder;

    public RecorderSelectListenerA(Recorder_em_RjinfUnhpjwFhynanyd recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onItemClick(MediaInfo item) {
        Recorder_em_RjinfUnhpjwFhynanyd.applySelectionStatic(recorder, true, true, 'w', true, 468, item);
    }

    @Override
    public boolean onItemCheck(MediaInfo item) {
        return Recorder_em_RjinfUnhpjwFhynanyd.toggleItemStatic(recorder, 2053F, item);
    }
}
