/*
 * Runnable that passes the owner's selected item to its listener for deletion, but only if there
 * is a listener and the selection is a valid list index.
 */
package app.media2;

import app.sticker.CropState;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class ItemSelectTask implements Runnable {
    public final Recorder_em_XnslqjAnjb owner;

    public ItemSelectTask(Recorder_em_XnslqjAnjb host) {
        this.owner = host;
    }

    @Override
    public void run() {
        // An index of -1 or one at or past the end of the list skips the call, so get() cannot
        // throw.
        if (Recorder_em_XnslqjAnjb.getListener(owner) != null && Recorder_em_XnslqjAnjb.getSelectedIndex(owner) >= 0
                && Recorder_em_XnslqjAnjb.getSelectedIndex(owner) < Recorder_em_XnslqjAnjb.getItems(owner).size()) {
            Recorder_em_XnslqjAnjb.getListener(owner).deleteMedia((CropState) Recorder_em_XnslqjAnjb.getItems(owner).get(Recorder_em_XnslqjAnjb.getSelectedIndex(owner)));
        }
    }
}
