/*
 * If the panel's preview view exists, this prepares the panel's style, attaches the TextDrawer to
 * the view and, when the panel has an overlay, applies it to the view. An exception at any step is
 * swallowed, so the steps after it are skipped silently.
 */
package app.media2;

import com.quanevex.screen.recorder.widget.text.TextDrawer;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

public class RecorderUpdateTask implements Runnable {

    public final Recorder_em_RaNsxyfYjcyAnjb8 panel;

    public final TextDrawer style;

    public RecorderUpdateTask(Recorder_em_RaNsxyfYjcyAnjb8 owner, TextDrawer session) {
        this.panel = owner;
        this.style = session;
    }

    @Override
    public void run() {
        if (Recorder_em_RaNsxyfYjcyAnjb8.getPreviewView(this.panel) != null) {
            try {
                Recorder_em_RaNsxyfYjcyAnjb8.prepareStyle(this.panel);
                Recorder_em_RaNsxyfYjcyAnjb8.getPreviewView(this.panel).attach("m_xt02", 554.0d, 558, this.style);
                // A null overlay leaves the view's overlay untouched, and the task ends after
                // attach.
                if (Recorder_em_RaNsxyfYjcyAnjb8.getOverlay(this.panel) != null) {
                    Recorder_em_RaNsxyfYjcyAnjb8.getPreviewView(this.panel).applyOverlay(1051.0f, Recorder_em_RaNsxyfYjcyAnjb8.getOverlay(this.panel));
                }
            } catch (Exception unused) {
            }
        }
    }
}
