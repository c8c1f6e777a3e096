/*
 * Attaches the TextDrawer to the panel's preview view, then clears the panel's updating flag. The
 * preview view is not checked for null, so a missing view throws before setUpdating(false) is
 * reached.
 */
package app.media2;

import com.quanevex.screen.recorder.widget.text.TextDrawer;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

public class RecorderStartTask implements Runnable {

    public final Recorder_em_RaNsxyfYjcyAnjb8 panel;

    public final TextDrawer style;

    public RecorderStartTask(Recorder_em_RaNsxyfYjcyAnjb8 owner, TextDrawer session) {
        this.panel = owner;
        this.style = session;
    }

    @Override
    public void run() {
        Recorder_em_RaNsxyfYjcyAnjb8.getPreviewView(this.panel).attach("m_xt02", 554.0d, 558, this.style);
        Recorder_em_RaNsxyfYjcyAnjb8.setUpdating(this.panel, false);
    }
}
