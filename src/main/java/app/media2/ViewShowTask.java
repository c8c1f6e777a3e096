package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.editor.text.TextStylePanel;

public class ViewShowTask implements Runnable {

    public final TextStylePanel panel;

    public ViewShowTask(TextStylePanel owner) {
        panel = owner;
    }

    /**
     * Skipped when the preview view is null. An exception from refresh is swallowed, and the view
     * is then not made visible.
     */
    @Override
    public void run() {
        if (TextStylePanel.getPreviewView(panel) != null) {
            try {
                panel.controller.refresh(955.0f, 961.0f, "m_setSurf0", 4);
                TextStylePanel.getPreviewView(panel).setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }
    }
}
