package app.media2;

import com.quanevex.screen.recorder.editor.text.TextStyle;
import com.quanevex.screen.recorder.editor.text.TextStylePanel;

public class RecorderUpdateTask implements Runnable {

    public final TextStylePanel panel;

    public final TextStyle style;

    public RecorderUpdateTask(TextStylePanel owner, TextStyle session) {
        this.panel = owner;
        this.style = session;
    }

    /**
     * Skipped when the preview view is null. prepareStyle runs before applyStyle, and the overlay
     * is applied only when non-null. Any exception ends the run silently, so the later steps are
     * skipped.
     */
    @Override
    public void run() {
        if (TextStylePanel.getPreviewView(this.panel) != null) {
            try {
                TextStylePanel.prepareStyle(this.panel);
                TextStylePanel.getPreviewView(this.panel).applyStyle("m_xt02", 554.0d, 558, this.style);
                if (TextStylePanel.getOverlay(this.panel) != null) {
                    TextStylePanel.getPreviewView(this.panel).applyOverlay(1051.0f, TextStylePanel.getOverlay(this.panel));
                }
            } catch (Exception unused) {
            }
        }
    }
}
