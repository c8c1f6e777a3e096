package app.media2;

import com.quanevex.screen.recorder.editor.text.TextStyle;
import com.quanevex.screen.recorder.editor.text.TextStylePanel;

public class RecorderStartTask implements Runnable {

    public final TextStylePanel panel;

    public final TextStyle style;

    public RecorderStartTask(TextStylePanel owner, TextStyle session) {
        this.panel = owner;
        this.style = session;
    }

    /**
     * setUpdating(false) runs only after applyStyle returns. An exception there, or a null preview
     * view, leaves the updating flag unchanged.
     */
    @Override
    public void run() {
        TextStylePanel.getPreviewView(this.panel).applyStyle("m_xt02", 554.0d, 558, this.style);
        TextStylePanel.setUpdating(this.panel, false);
    }
}
